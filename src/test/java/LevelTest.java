import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelTest {

	@Test
	public void quotaShowsTheSummaryAndLeadsToLevelTwoWithChoppers() {
		GameCanvas game = Phone.play();
		TrooperVector.mDeadTroopers = game.mMaxTroopersOnThisLevel;
		Phone.waitFor("the summary", () -> game.mStatus == 5);
		Phone.waitFor("level 2 get ready", () -> game.mLevel == 2 && game.mStatus == 4);
		assertEquals(0, TrooperVector.mDeadTroopers);
		assertEquals(20, game.mMaxTroopersOnThisLevel);
		Phone.waitFor("level 2 to start", () -> game.mStatus == 2);
		int x = game.choppers[0].x;
		Phone.waitFor("the chopper to fly", () -> game.choppers[0].x != x);
	}

	@Test
	public void fromLevelTenTroopersZigZagDownAndStillLand() {
		GameCanvas game = Phone.play();
		game.mLevel = 9;
		TrooperVector.mDeadTroopers = game.mMaxTroopersOnThisLevel;
		Phone.waitFor("level 10 to start", () -> game.mLevel == 10 && game.mStatus == 2);
		assertTrue(TrooperVector.mZigZag);
		Phone.waitFor("a trooper", () -> !game.mTroopers.isEmpty());
		Trooper trooper = (Trooper) game.mTroopers.firstElement();
		int y = trooper.mYTroopPos;
		int[] last = {trooper.mXTroopPos};
		boolean[] moved = new boolean[2]; // left, right
		Phone.waitFor("the trooper to drift both ways", () -> {
			int now = trooper.mXTroopPos;
			moved[0] |= now < last[0];
			moved[1] |= now > last[0];
			last[0] = now;
			return moved[0] && moved[1];
		});
		assertTrue("comes down", trooper.mYTroopPos > y);

		int health = GameCanvas.mHealth;
		Phone.land(game);
		assertEquals(health - 5, GameCanvas.mHealth);
	}
}
