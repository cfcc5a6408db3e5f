/*
 * Tests drive Game without opening a window: each builds a game, may add aliens, runs update with
 * fixed deltas and feeds synthetic key events, then checks positions, entity counts and the game's
 * state fields.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import javax.swing.JPanel;
import org.junit.jupiter.api.Test;

class GameTest {

	/** A game as main creates it, less its aliens, the ship at (480,280) */
	private static Game withoutAliens() {
		Game game = new Game();
		// Drops the aliens placed at ALIEN_NODES, so only aliens a test adds can reach the ship;
		// walls, ship and hearts stay.
		game.entities.removeIf(e -> e instanceof AlienEntity);
		return game;
	}

	private static KeyEvent key(int code) {
		// The event is always KEY_PRESSED, but Game reads only getKeyCode, so the same event also
		// serves keyReleased.
		return new KeyEvent(new JPanel(),KeyEvent.KEY_PRESSED,0,0,code,KeyEvent.CHAR_UNDEFINED);
	}

	private static void run(Game game,int frames) {
		for (int i = 0; i < frames; i++) {
			// At 10 ms per frame and SHIP_SPEED 200, the ship moves 2 pixels a frame, so 300
			// frames would carry it 600 pixels if nothing stopped it.
			game.update(10);
		}
	}

	/** Put a new alien over the ship and play one frame */
	private static AlienEntity alienOnTheShip(Game game) {
		AlienEntity alien = new AlienEntity(game,"sprites/alien.png",490,280);
		game.entities.add(alien);
		// A zero delta moves nothing, so this frame runs only the collision pass with the alien
		// overlapping the ship.
		game.update(0);
		return alien;
	}

	private static long count(Game game,Class<?> kind) {
		return game.entities.stream().filter(kind::isInstance).count();
	}

	@Test
	void wallsStandWhereNodeGridPutsThem() {
		Game game = new Game();
		int wallNodes = 0;
		for (int i = 0; i < 25; i++) {
			for (int j = 0; j < 15; j++) {
				wallNodes += game.grid.wallAt(i,j) ? 1 : 0;
			}
		}
		assertEquals(wallNodes,count(game,WallEntity.class));
		// node (3,4) is a wall, node (2,0) is not
		assertTrue(game.entities.stream().anyMatch(e -> e instanceof WallEntity && e.x == 120 && e.y == 160));
		assertFalse(game.entities.stream().anyMatch(e -> e instanceof WallEntity && e.x == 80 && e.y == 0));
	}

	@Test
	void heldArrowKeyMovesTheShipUntilAWallOrTheScreenEdge() {
		Game game = withoutAliens();
		game.keyPressed(key(KeyEvent.VK_LEFT));
		run(game,300);
		// pushed out of the wall at node (6,7)
		assertEquals(280,game.ship.x);
		assertEquals(280,game.ship.y);

		game.keyReleased(key(KeyEvent.VK_LEFT));
		game.ship.x = 400;
		run(game,10);
		assertEquals(400,game.ship.x);

		game.ship.y = 320;
		game.keyPressed(key(KeyEvent.VK_RIGHT));
		run(game,400);
		assertEquals(952,game.ship.x);
	}

	@Test
	void alienHeadsForTheShipAndIsPushedOutOfAWall() {
		Game game = withoutAliens();
		AlienEntity chaser = new AlienEntity(game,"sprites/alien.png",540,200);
		// just below the wall at node (12,11)
		AlienEntity blocked = new AlienEntity(game,"sprites/alien.png",480,481);
		game.entities.add(chaser);
		game.entities.add(blocked);
		// Ship minus chaser is (-60,80) with distance 100, so speed is (-60,80); over 20 ms x
		// moves -1.2 to 538.8 and y moves 1.6 to 201.6.
		game.update(20);
		assertEquals(-60,chaser.dx,1e-9);
		assertEquals(80,chaser.dy,1e-9);
		assertEquals(538.8,chaser.x,1e-9);
		assertEquals(201.6,chaser.y,1e-9);
		assertEquals(480,blocked.x);
		assertEquals(480,blocked.y);
	}

	@Test
	void eachAlienThatReachesTheShipCostsAHeartUntilGameOver() {
		Game game = withoutAliens();
		AlienEntity first = alienOnTheShip(game);
		assertEquals(1,game.deaths);
		assertEquals(80,game.invincibilityFrameCounter);
		assertFalse(game.entities.contains(first));
		assertEquals(2,count(game,HeartEntity.class));

		AlienEntity second = alienOnTheShip(game);
		assertEquals(1,game.deaths);
		// update decrements the counter each frame, so 80 becomes 79; while it is still positive
		// this alien costs no heart and stays.
		assertEquals(79,game.invincibilityFrameCounter);
		assertTrue(game.entities.contains(second));
		assertEquals(2,count(game,HeartEntity.class));

		for (int death = 2; death <= 3; death++) {
			assertFalse(game.gameOver);
			game.invincibilityFrameCounter = 0;
			alienOnTheShip(game);
		}
		assertEquals(3,game.deaths);
		assertTrue(game.gameOver);
		assertEquals(0,count(game,HeartEntity.class));
		game.keyPressed(key(KeyEvent.VK_RIGHT));
		// update returns at once after game over, so the pressed key no longer moves the ship.
		run(game,10);
		assertEquals(480,game.ship.x);
	}
}
