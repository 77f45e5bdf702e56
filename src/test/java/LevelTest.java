/*
 * Forces each level change by setting the dead-trooper count to the level's quota instead of
 * shooting, then checks what the next level brings: choppers that bomb the gun on level 2, and
 * troopers that zig-zag from level 10.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelTest {

	@Test
	public void quotaShowsTheSummaryAndLeadsToLevelTwoWithBombingChoppers() {
		GameCanvas game = Phone.play();
		// Meeting the quota directly is enough to end level 1 and bring on the summary, mStatus 5.
		TrooperVector.mDeadTroopers = game.mMaxTroopersOnThisLevel;
		Phone.waitFor("the summary", () -> game.mStatus == 5);
		Phone.waitFor("level 2 get ready", () -> game.mLevel == 2 && game.mStatus == 4);
		// After the summary the count starts again from 0, and level 2's quota is 20.
		assertEquals(0, TrooperVector.mDeadTroopers);
		assertEquals(20, game.mMaxTroopersOnThisLevel);
		Phone.waitFor("level 2 to start", () -> game.mStatus == 2);
		int x = game.choppers[0].x;
		Phone.waitFor("the chopper to fly", () -> game.choppers[0].x != x);

		// With no troopers on screen or allowed to come, only the bomb can lower the health.
		game.mMaxTroopersOnScreen = 0;
		game.mTroopers.removeAllElements();
		Plane chopper = game.choppers[0];
		int health = GameCanvas.mHealth;
		// Putting the bomb at the gun's own position makes its next fall step land on the gun.
		chopper.bombX = GameCanvas.mGunX;
		chopper.bombY = GameCanvas.mGunY;
		chopper.bombDrop = false; // its bomb is falling
		// A bombY far below zero is what the test takes as the bomb having hit and been cleared.
		Phone.waitFor("the bomb to hit the gun", () -> chopper.bombY < -999);
		assertTrue(GameCanvas.mHealth <= health - 5);
		Phone.waitFor("the chopper to bomb again", () -> chopper.bombY > 0 && chopper.bombY < game.HEIGHT);
	}

	@Test
	public void fromLevelTenTroopersZigZagDownAndStillLand() {
		GameCanvas game = Phone.play();
		// Starting from level 9, meeting the quota leads straight into level 10.
		game.mLevel = 9;
		TrooperVector.mDeadTroopers = game.mMaxTroopersOnThisLevel;
		Phone.waitFor("level 10 to start", () -> game.mLevel == 10 && game.mStatus == 2);
		assertTrue(TrooperVector.mZigZag);
		Phone.waitFor("a trooper", () -> !game.mTroopers.isEmpty());
		Trooper trooper = (Trooper) game.mTroopers.firstElement();
		int y = trooper.mYTroopPos;
		int[] last = {trooper.mXTroopPos};
		boolean[] moved = new boolean[2]; // left, right
		// Compares each polled x with the last one, recording any move left and any move right
		// until both have been seen.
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
