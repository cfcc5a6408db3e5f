/**
 * Sprite entity with an empty collision handler; colliding ships and aliens push themselves out
 * instead.
 */
public class WallEntity extends Entity {
	
	private Game game;



	public WallEntity(Game game, String ref, int x, int y) {
		super(ref, x, y);
		this.x = x;
		this.y = y;
		this.game = game;
	}

	@Override
	public void collidedWith(Entity other) {

	}
}
