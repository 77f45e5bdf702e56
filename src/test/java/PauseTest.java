/*
 * Opens the pause menu with the option key during play and checks its three rows: continue, back
 * to the main menu, and quit.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PauseTest {

	@Test
	public void optionKeyPausesAndItsMenuContinuesLeavesOrQuits() {
		GameCanvas game = Phone.play();
		Phone.key(Phone.OPTION);
		assertEquals("pause menu", 25, GameCanvas.gameState);
		assertEquals(0, Phone.row());
		Phone.key(Phone.FIRE);
		assertEquals("continue", 4, GameCanvas.gameState);
		assertEquals(2, game.mStatus);

		Phone.keys(Phone.OPTION, Phone.DOWN, Phone.FIRE);
		assertEquals("main menu", 1, GameCanvas.gameState);

		Phone.play();
		// Up from the first pause row wraps to row 2, the quit row.
		Phone.keys(Phone.OPTION, Phone.UP);
		assertEquals(2, Phone.row());
		Phone.key(Phone.FIRE);
		Phone.waitFor("the MIDlet to end", Phone::ended);
	}
}
