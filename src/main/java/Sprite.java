import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * An image to be drawn on screen, read from the classpath.
 * 
 */
public class Sprite {
	/** The sprites read so far by reference, so that each image is read once */
	private static final Map<String,Sprite> sprites = new HashMap<>();

	/** The image to be drawn for this sprite */
	private BufferedImage image;

	/**
	 * Get the sprite for a reference, reading its image the first time
	 * 
	 * @param ref The classpath reference to the image, e.g. sprites/wall.png
	 * @return The sprite showing that image
	 */
	public static Sprite get(String ref) {
		// Each reference is read once and then shared by every entity that uses it. If reading
		// fails nothing is stored, so the next call tries again.
		return sprites.computeIfAbsent(ref,r -> {
			Sprite sprite = new Sprite();
			try {
				sprite.image = ImageIO.read(Sprite.class.getClassLoader().getResource(r));
			} catch (IOException e) {
				// Wrapped because the computeIfAbsent lambda can't throw a checked exception.
				throw new UncheckedIOException("Can't read sprite " + r,e);
			}
			return sprite;
		});
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	/**
	 * Draw the sprite onto the graphics context provided
	 * 
	 * @param g The graphics context on which to draw the sprite
	 * @param x The x location at which to draw the sprite
	 * @param y The y location at which to draw the sprite
	 */
	public void draw(Graphics g,int x,int y) {
		g.drawImage(image,x,y,null);
	}
}
