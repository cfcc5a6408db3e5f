/**
 * The entity that represents our player
 * 
 */
public class ShipEntity extends Entity {
	/** The game in which the ship exists */
	private Game game;


	/**
	 * Initialised here but not read or changed by any code in this class.
	 */
	int frameCounter = 100;


	/**
	 * Create a new entity to represent the players ship
	 *  
	 * @param game The game in which the ship is being created
	 * @param ref The reference to the sprite to show for the ship
	 * @param x The initial x location of the player's ship
	 * @param y The initial y location of the player's ship
	 */
	public ShipEntity(Game game,String ref,int x,int y) {
		super(ref,x,y);
		
		this.game = game;
	}
	
	double originalX;
	double originalY;

	/**
	 * Request that the ship move itself based on a certain ammount
	 * of time passing.
	 * 
	 * @param delta The ammount of time thats passed in milliseconds
	 */
	@Override
	public void move(long delta) {
		// if we're moving left and have reached the left hand side
		// of the screen, don't move
		if ((dx < 0) && (x < 10)) {
			return;
		}
		// if we're moving right and have reached the right hand side
		// of the screen, don't move
		if ((dx > 0) && (x > 950)) {
			return;
		}
		// same for the bottom and top of the screen
		if ((dy > 0) && (y > 560)) {
			return;
		}
		if ((dy < 0) && (y < 0)) {
			return;
		}
		super.move(delta);
	}
	
	/**
	 * Notification that the player's ship has collided with something
	 * 
	 * @param other The entity with which the ship has collided
	 */
	@Override
	public void collidedWith(Entity other) {
		// if its an alien and the player isn't invincible, count a death,
		// let the game check for game over and remove the alien
		if ((game.invincibilityFrameCounter <=0) && (other instanceof AlienEntity)) {
			// The counter is set before removing the alien, so further alien hits are ignored
			// until the game brings it back to zero or below.
			game.invincibilityFrameCounter = 80;
			game.deaths++;
			game.checkDeath();
			game.removeEntity(other);
		}

		// push the ship out of the wall along the axis of greater separation
		if (other instanceof WallEntity) {
			// Same push-out rule as for aliens: on a tie in distance the ship stays where it is.
			if (Math.abs(x - other.x) > Math.abs(y - other.y)) {
				if (x - other.x > 0) {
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
}
