/**
 * An entity which represents one of our space invader aliens.
 * 
 */
public class AlienEntity extends Entity {
	/** The game in which this entity exists */
	private Game game;

	/**
	 * Create a new alien entity
	 * 
	 * @param game The game in which the alien is being created
	 * @param ref The sprite which should be displayed for the alien
	 * @param x The initial x location of the alien
	 * @param y The initial y location of the alien
	 */
	public AlienEntity(Game game,String ref,int x,int y) {
		super(ref,x,y);
		
		this.game = game;
	}

	double originalX;
	double originalY;
		
	@Override
	public void move(long delta) {
		// Position before this step's movement is stored here; nothing in this class reads it
		// back, and the collision handling below works from the current position.
		originalX = x;
		originalY = y;
		super.move(delta);
	}
	
	/**
	 * Notification that this alien has collided with another entity
	 * 
	 * @param other The other entity
	 *
	 * The alien is pushed out of the other entity along the axis
	 * on which they are furthest apart
	 */
	@Override
	public void collidedWith(Entity other) {
		// Offsets are measured between top-left corners; on an exact tie of the two distances, or
		// when corners coincide, the alien is not moved.
		if (Math.abs(x - other.x) > Math.abs(y - other.y)) {
			if (x - other.x > 0) {
				// Pushing right uses the other entity's width, pushing left uses this alien's own
				// width, so both cases end edge to edge.
				x = other.x + other.sprite.getWidth();
			}
			else if (x - other.x < 0) {
				x = other.x - sprite.getWidth();

			}
		} else if (Math.abs(x - other.x) < Math.abs(y - other.y)) {
			if (y - other.y > 0) {
				y = other.y + other.sprite.getHeight();
			}
			else if (y - other.y < 0) {
				y = other.y - sprite.getHeight();

			}

		}
	}
}
