import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The main class of the game: it builds the level, runs the game loop
 * and takes the player's arrow keys.
 * 
 */
public class Game extends KeyAdapter {
	/** The number of lives the player starts with */
	static final int LIVES = 3;
	/** The speed at which the player's ship moves (pixels/sec) */
	static final double SHIP_SPEED = 200;
	/** The speed at which the aliens follow the ship, below the ship's (pixels/sec) */
	static final double ALIEN_SPEED = 100;
	/** The nodes at which the aliens start, away from the ship */
	static final int[][] ALIEN_NODES = {{24,0},{19,2},{2,7},{13,13},{24,14}};

	/** The level's grid of wall nodes */
	NodeGrid grid = new NodeGrid(25,15);
	/** Every entity in the game */
	ArrayList<Entity> entities = new ArrayList<>();
	/** The entities to remove once the collision pass is over */
	ArrayList<Entity> removeList = new ArrayList<>();
	/** The hearts showing the lives left */
	ArrayList<Entity> hearts = new ArrayList<>();
	/** The player's ship */
	ShipEntity ship;
	/** Frames left during which aliens don't hurt the ship */
	int invincibilityFrameCounter;
	/** The number of times the ship has been caught */
	int deaths;
	/** True once all the lives are lost */
	boolean gameOver;

	/**
	 * Create the level: its walls, the ship, the aliens and the hearts
	 */
	public Game() {
		grid.setLevelWalls();
		for (int i = 0; i < grid.gridWidth(); i++) {
			for (int j = 0; j < grid.gridHeight(); j++) {
				if (grid.wallAt(i,j)) {
					entities.add(new WallEntity(this,"sprites/wall.png",grid.getNodeX(i),grid.getNodeY(j)));
				}
			}
		}
		ship = new ShipEntity(this,"sprites/ship.png",grid.getNodeX(12),grid.getNodeY(7));
		entities.add(ship);
		for (int[] node : ALIEN_NODES) {
			entities.add(new AlienEntity(this,"sprites/alien.png",grid.getNodeX(node[0]),grid.getNodeY(node[1])));
		}
		for (int i = 1; i <= LIVES; i++) {
			hearts.add(new HeartEntity(this,"sprites/heart.png",grid.getNodeX(i),grid.getNodeY(0)));
		}
		entities.addAll(hearts);
	}

	/**
	 * Advance the game by one frame: point the aliens at the ship, move
	 * every entity and tell each overlapping pair of their collision
	 * 
	 * @param delta The time that has passed since the last frame in milliseconds
	 */
	public void update(long delta) {
		if (gameOver) {
			return;
		}
		// This counts frames, not time, and keeps going below zero, so any value of zero or less
		// means the ship can be hurt.
		invincibilityFrameCounter--;
		for (Entity entity : entities) {
			if (entity instanceof AlienEntity) {
				// The aim is reset every frame toward where the ship is now. The ship sits before
				// the aliens in the list, so it has already moved this frame.
				double distance = Math.hypot(ship.x - entity.x,ship.y - entity.y);
				// Skipped when the alien sits exactly on the ship, where dividing by zero would
				// give NaN speeds.
				if (distance > 0) {
					// A unit vector times ALIEN_SPEED: from (540,200) to a ship at (480,280) the
					// gap is (-60,80) and the distance is 100, so dx is -60 and dy is 80.
					entity.dx = (ship.x - entity.x) / distance * ALIEN_SPEED;
					entity.dy = (ship.y - entity.y) / distance * ALIEN_SPEED;
				}
			}
			entity.move(delta);
		}
		// Each unordered pair is checked once, after all moves, and both sides are told.
		for (int i = 0; i < entities.size(); i++) {
			for (int j = i + 1; j < entities.size(); j++) {
				Entity a = entities.get(i);
				Entity b = entities.get(j);
				if (a.collidesWith(b)) {
					a.collidedWith(b);
					b.collidedWith(a);
				}
			}
		}
		// Removals wait until here so that the index loops above don't shift while they run.
		entities.removeAll(removeList);
		removeList.clear();
	}

	/**
	 * Remove an entity from the game once the current collision pass is over
	 * 
	 * @param entity The entity to remove
	 */
	public void removeEntity(Entity entity) {
		removeList.add(entity);
	}

	/**
	 * Notification that the ship was caught: take a heart away and end
	 * the game when no lives are left
	 */
	public void checkDeath() {
		// Takes the last heart, the rightmost one, and throws when none are left. deaths is not
		// changed here, so it must already count this catch.
		removeEntity(hearts.remove(hearts.size() - 1));
		if (deaths >= LIVES) {
			gameOver = true;
		}
	}

	/**
	 * Draw the game: every entity, and "Game Over" once it is over
	 * 
	 * @param g The graphics context on which to draw
	 */
	public void draw(Graphics g) {
		g.setColor(Color.black);
		// Clears the same 1000x600 area the panel is sized to.
		g.fillRect(0,0,1000,600);
		for (Entity entity : entities) {
			entity.draw(g);
		}
		if (gameOver) {
			g.setColor(Color.white);
			g.drawString("Game Over",470,300);
		}
	}

	/**
	 * An arrow key held down moves the ship that way
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {
			case KeyEvent.VK_LEFT: ship.dx = -SHIP_SPEED; break;
			case KeyEvent.VK_RIGHT: ship.dx = SHIP_SPEED; break;
			case KeyEvent.VK_UP: ship.dy = -SHIP_SPEED; break;
			case KeyEvent.VK_DOWN: ship.dy = SHIP_SPEED; break;
		}
	}

	/**
	 * An arrow key released stops the ship moving that way
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {
			// Only stops the ship if it still moves this way, so releasing left after pressing
			// right keeps it going right.
			case KeyEvent.VK_LEFT: if (ship.dx < 0) ship.dx = 0; break;
			case KeyEvent.VK_RIGHT: if (ship.dx > 0) ship.dx = 0; break;
			case KeyEvent.VK_UP: if (ship.dy < 0) ship.dy = 0; break;
			case KeyEvent.VK_DOWN: if (ship.dy > 0) ship.dy = 0; break;
		}
	}

	/**
	 * Open the window and run the game loop until the window is closed
	 */
	public static void main(String[] args) throws Exception {
		Game game = new Game();
		JPanel panel = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				game.draw(g);
			}
		};
		panel.setPreferredSize(new Dimension(1000,600));
		JFrame frame = new JFrame("Game");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(panel);
		frame.addKeyListener(game);
		frame.setResizable(false);
		frame.pack();
		frame.setVisible(true);
		long lastLoopTime = System.currentTimeMillis();
		while (true) {
			long delta = System.currentTimeMillis() - lastLoopTime;
			// Adding delta rather than reading the clock again loses no time between frames.
			lastLoopTime += delta;
			// Runs the update on the event thread, where key events and painting also run, and
			// waits for it before repainting.
			SwingUtilities.invokeAndWait(() -> game.update(delta));
			panel.repaint();
			Thread.sleep(10);
		}
	}
}
