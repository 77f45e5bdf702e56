/*
 * Checks that a game lost with a record-beating score goes on to name entry.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class GameOverTest {

	@Test
	public void noHealthShowsGameOverThenNameEntryForABetterScore() {
		GameCanvas game = Phone.gameOver(Phone.game().rscore + 7);
		assertEquals(0, GameCanvas.mHealth);
		assertFalse(game.keyboardmode);
		Phone.waitFor("name entry", () -> game.keyboardmode);
		// The record score already matches the game's score once name entry opens.
		assertEquals(GameCanvas.mScore, game.rscore);
	}
}
