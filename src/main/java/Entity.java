import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * An entity is any element of the game: it has a position, a speed
 * and a sprite, and is told when it collides with another entity.
 */
public abstract class Entity {
	/** The current x location of this entity */
	protected double x;
	/** The current y location of this entity */
	protected double y;
	/** The horizontal speed of this entity (pixels/sec) */
	protected double dx;
	/** The vertical speed of this entity (pixels/sec) */
	protected double dy;
	/** The sprite that represents this entity */
	protected Sprite sprite;

	/**
	 * Construct an entity based on a sprite image and a location
	 * 
	 * @param ref The reference to the image to be displayed for this entity
	 * @param x The initial x location of this entity
	 * @param y The initial y location of this entity
	 */
	public Entity(String ref,int x,int y) {
		this.sprite = Sprite.get(ref);
		this.x = x;
		this.y = y;
	}

	/**
	 * Move this entity by its speed over a certain amount of time
	 * 
	 * @param delta The amount of time that has passed in milliseconds
	 */
	public void move(long delta) {
		// delta is in milliseconds and speeds are in pixels per second, so 20 ms at dx -60 moves x
		// by -1.2. Positions stay double so that fractions add up across frames.
		x += (delta * dx) / 1000;
		y += (delta * dy) / 1000;
	}

	/**
	 * Draw this entity to the graphics context provided
	 * 
	 * @param g The graphics context on which to draw
	 */
	public void draw(Graphics g) {
		sprite.draw(g,(int) x,(int) y);
	}

	/**
	 * Check if this entity's sprite overlaps another's
	 * 
	 * @param other The other entity to check against
	 * @return True if the two sprites' rectangles overlap
	 */
	public boolean collidesWith(Entity other) {
		// Positions are truncated to whole pixels and the box is the sprite's size.
		// Rectangle.intersects finds no overlap for boxes that only touch at an edge.
		Rectangle me = new Rectangle((int) x,(int) y,sprite.getWidth(),sprite.getHeight());
		return me.intersects(new Rectangle((int) other.x,(int) other.y,other.sprite.getWidth(),other.sprite.getHeight()));
	}

	/**
	 * Notification that this entity collided with another
	 * 
	 * @param other The entity with which this entity collided
	 */
	public abstract void collidedWith(Entity other);
}
