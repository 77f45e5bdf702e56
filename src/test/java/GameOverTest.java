import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class GameOverTest {

	@Test
	public void noHealthShowsGameOverThenNameEntryForABetterScore() {
		GameCanvas game = Phone.play();
		GameCanvas.mScore = game.rscore + 7;
		GameCanvas.mHealth = 5;
		game.mTroopers.add(new Trooper(10, Trooper.mGameAreaHeight - 1, 4));
		Phone.waitFor("game over", () -> game.mStatus == 6);
		assertEquals(0, GameCanvas.mHealth);
		assertFalse(game.keyboardmode);
		Phone.waitFor("name entry", () -> game.keyboardmode);
		assertEquals(GameCanvas.mScore, game.rscore);
	}
}
