/**
 * Keeps a boolean wall map over a grid of nodes, indexed x first and then y, and turns node
 * indices into pixel positions on a 1000 by 600 area. setLevelWalls fills in one fixed layout
 * whose largest indices are 24 and 14, so the grid must be at least 25 by 15.
 */
public class NodeGrid {

    private int gridWidth = 0;

    private int gridHeight = 0;

    private boolean[][] wallNodes;

    NodeGrid(int nx, int ny) {
        this.gridWidth = nx;
        this.gridHeight = ny;
        this.wallNodes = new boolean[nx][ny];
    }

    public int getNodeX(int x) {
        // The division is done first and truncates. With a width of 25 each node is 40 pixels, so
        // x=3 gives 120. With a width of 30 each node is 33 pixels, so x=29 gives 957. A width of
        // 0 throws ArithmeticException.
        return 1000/gridWidth*x;
    }

    public int getNodeY(int y) {
        // With a height of 15, y=14 gives 40*14=560.
        return 600/gridHeight*y;
    }

    public int gridWidth() {
        return this.gridWidth;
    }

    public int gridHeight() {
        return this.gridHeight;
    }

    /**
     * Returns the grid's own array, so a caller's writes change the walls.
     */
    public boolean[][] getWallNodes() {
        return this.wallNodes;
    }

    public boolean wallAt(int nx, int ny) {
        return this.wallNodes[nx][ny];
    }

    public void setWall(int nx, int ny) {
        this.wallNodes[nx][ny] = true;
    }

    /**
     * Both corners are inclusive. If nx1 is greater than nx2, or ny1 greater than ny2, nothing is
     * set.
     */
    public void setWallRectangle(int nx1, int ny1, int nx2, int ny2) {
        for (int i = nx1; i <= nx2; i++) {
            for (int j = ny1; j <= ny2; j++) {
                this.wallNodes[i][j] = true;
            }
        }
    }

    public void setLevelWalls() {
        // Hard-coded wall layout of the level

        setWall(0,0);
        setWall(4,0);
        setWall(4,1);
        setWallRectangle(1,2,1,4);
        setWallRectangle(3,2,3,4);
        setWallRectangle(6,0,9,1);
        setWall(8,2);
        setWall(6,3);
        setWall(6,4);
        setWall(7,4);
        setWall(11,0);
        setWall(11,1);
        setWall(14,0);
        setWall(10,3);
        setWall(12,3);
        setWall(13,3);
        setWall(13,2);
        setWall(15,0);
        setWall(15,1);
        setWallRectangle(21,3,22,4);
        setWall(21,3);
        setWall(22,4);

        setWallRectangle(0,5,0,14);
        setWall(1,9);
        setWall(4,6);
        setWall(4,7);
        setWallRectangle(5,7,6,8);
        setWallRectangle(8,9,9,10);
        setWallRectangle(15,5,16,6);
        setWall(23,6);
        setWall(23,7);
        setWallRectangle(23,9,24,10);
        setWallRectangle(1,10,3,14);
        setWallRectangle(4,11,6,12);
        setWallRectangle(4,13,5,14);
        setWallRectangle(5,14,11,14);
        setWall(12,10);
        setWall(12,11);
        setWallRectangle(14,13,15,14);
        setWall(17,11);
        setWall(17,12);
        setWall(22,13);
        setWall(22,14);

    }
}
