/*
 * Walks the main menu by key presses: the rows wrap at both ends, the controls, help and hall of
 * fame screens each return to the menu on fire, and the sound row switches sound on with one press
 * and off with the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuTest {

	@Test
	public void rowsWrapAndOpenControlsHelpAndHallOfFame() {
		Phone.menu();
		// Up from the first row wraps to the last row, row 5, and down from there wraps back to
		// row 0.
		Phone.key(Phone.UP);
		assertEquals(5, Phone.row());
		Phone.key(Phone.DOWN);
		assertEquals(0, Phone.row());

		Phone.keys(Phone.DOWN, Phone.FIRE);
		assertEquals("controls", 3, GameCanvas.gameState);
		Phone.key(Phone.FIRE);
		assertEquals(1, GameCanvas.gameState);

		// Help has two pages: fire turns page 0 into page 1, and fire on page 1 returns to the
		// menu.
		Phone.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		GameCanvas game = Phone.midlet.canvas;
		assertEquals("help", 2, GameCanvas.gameState);
		assertEquals(0, game.helppage);
		Phone.key(Phone.FIRE);
		assertEquals(2, GameCanvas.gameState);
		assertEquals(1, game.helppage);
		Phone.key(Phone.FIRE);
		assertEquals(1, GameCanvas.gameState);

		Phone.keys(Phone.DOWN, Phone.FIRE);
		assertEquals("hall of fame", 5, GameCanvas.gameState);
		// The test expects an empty hall of fame here: no record name and a record score of 0.
		assertNull("No Records", GameCanvas.rname);
		assertEquals(0, game.rscore);
		Phone.key(Phone.FIRE);
		assertEquals(1, GameCanvas.gameState);
	}

	@Test
	public void soundRowTurnsSoundOnForShotsAndHitsThenOff() {
		Phone.menu();
		// The sound row is the third; choosing it turns sound on but leaves the menu showing, with
		// the shot and explosion sounds loaded.
		Phone.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertTrue(GameCanvas.sndEnable);
		assertEquals(1, GameCanvas.gameState);
		assertNotNull("shot", GameCanvas.gamesnds[0].sound);
		assertNotNull("explosion", GameCanvas.gamesnds[1].sound);

		GameCanvas game = Phone.play();
		int shells = GameCanvas.mShells;
		game.keyPressed(Canvas.KEY_NUM5);
		Phone.waitFor("shots after the first sound", () -> GameCanvas.mShells <= shells - 2);
		game.keyReleased(Canvas.KEY_NUM5);
		Plane plane = game.planes[0];
		// Even with the shot sound replaced by one built from a missing file, the hit check below
		// must still report a hit.
		GameCanvas.gamesnds[0] = new GameSound("missing.txt"); // a missing sound is silent
		assertTrue(plane.checkCollision(plane.x + 1, plane.y + 1));

		Phone.menu();
		Phone.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertFalse(GameCanvas.sndEnable);
	}
}
