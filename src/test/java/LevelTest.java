import static org.junit.Assert.assertEquals;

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
}
