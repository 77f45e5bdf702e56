/*
 * Plays level 1 through the canvas's key events. It checks the get-ready state before play, gun
 * turns one step per key, and the tank holding at each screen edge and stopping on release. It
 * also checks that firing ends when the shells run out, and that a hit trooper scores while a
 * landing one costs health.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PlayTest {

	@Test
	public void playStartsLevelOneAfterGetReady() {
		GameCanvas game = Phone.menu();
		Phone.key(Phone.FIRE);
		assertEquals(4, GameCanvas.gameState);
		assertEquals(1, game.mLevel);
		assertEquals("get ready", 4, game.mStatus);
		Phone.waitFor("level 1 to start", () -> game.mStatus == 2);
	}

	@Test
	public void keysTurnTheGunMoveTheTankAndFire() {
		GameCanvas game = Phone.play();
		// Each press of 1 starts a turn that must finish before the next press, so the three turns
		// each count.
		for (int i = 0; i < 3; i++) {
			Phone.key(Canvas.KEY_NUM1);
			Phone.waitFor("the gun to turn", () -> !game.mTurningLeft);
		}
		assertEquals(1, game.mDirection);
		// Five turns right from direction 1 end at 5, so any turn past the limit is ignored.
		for (int i = 0; i < 5; i++) {
			Phone.key(Canvas.KEY_NUM3);
			Phone.waitFor("the gun to turn", () -> !game.mTurningRight);
		}
		assertEquals(5, game.mDirection);
		// Key 2 sets direction 3 at once, with no turn to wait for.
		Phone.key(Canvas.KEY_NUM2);
		assertEquals(3, game.mDirection);

		// The tank's x stops half a tank width from each edge and holds there while the key stays
		// down.
		moveTo(game, Canvas.KEY_NUM4, game.tankWidth / 2);
		moveTo(game, Canvas.KEY_NUM6, game.WIDTH - game.tankWidth / 2);

		// no troopers, and shells fired to the left stay below the planes
		game.mMaxTroopersOnScreen = 0;
		game.mTroopers.removeAllElements();
		Phone.key(Canvas.KEY_NUM1);
		Phone.waitFor("the gun to turn", () -> !game.mTurningLeft);
		// With 3 shells and the key held, firing must stop at 0, and stay at 0 for two more frames
		// before release.
		GameCanvas.mShells = 3;
		game.keyPressed(Canvas.KEY_NUM5);
		Phone.waitFor("the shells to run out", () -> GameCanvas.mShells == 0);
		Phone.frames(2);
		game.keyReleased(Canvas.KEY_NUM5);
		assertEquals(0, GameCanvas.mShells);
		assertFalse(game.mShooting);
	}

	/** Holds the key until the tank reaches the edge, and sees it stay there. */
	private static void moveTo(GameCanvas game, int key, int x) {
		game.keyPressed(key);
		Phone.waitFor("the tank to reach " + x, () -> GameCanvas.mGunX == x);
		Phone.frames(2);
		game.keyReleased(key);
		assertEquals(x, GameCanvas.mGunX);
	}

	@Test
	public void tankStopsWhenFourIsReleased() {
		GameCanvas game = Phone.play();
		int start = GameCanvas.mGunX;
		game.keyPressed(Canvas.KEY_NUM4);
		// The position is read one frame after release, so a step already under way does not fail
		// the test.
		Phone.waitFor("the tank to move left", () -> GameCanvas.mGunX <= start - 10);
		game.keyReleased(Canvas.KEY_NUM4);
		Phone.frames(1);
		int x = GameCanvas.mGunX;
		Phone.frames(3);
		assertEquals(x, GameCanvas.mGunX);
		assertTrue("stopped before the edge", x > game.tankWidth / 2);
	}

	@Test
	public void shellHitsTrooperAndLandingTrooperCostsHealth() {
		GameCanvas game = Phone.play();
		game.mMaxTroopersOnScreen = 0;
		game.mTroopers.removeAllElements();
		// a trooper hanging still where the upright gun's fifth shell step lands in its body
		int shellY = GameCanvas.mGunY - 10 - 5 * 15;
		Trooper target = new Trooper(GameCanvas.mGunX - 6, shellY + 6, 0);
		game.mTroopers.add(target);
		int score = GameCanvas.mScore;
		int shells = GameCanvas.mShells;
		game.keyPressed(Canvas.KEY_NUM5);
		Phone.waitFor("a shot", () -> GameCanvas.mShells < shells);
		game.keyReleased(Canvas.KEY_NUM5);
		Phone.waitFor("the hit", () -> target.mStatus == Trooper.DEAD);
		// The kill scores 5 points and gives back 2 shells, on top of the one shell the shot
		// spent.
		assertEquals(score + 5, GameCanvas.mScore);
		assertEquals(shells - 1 + 2, GameCanvas.mShells);
		assertFalse(game.mTroopers.contains(target));

		int health = GameCanvas.mHealth;
		// A trooper landing costs 5 health.
		Phone.land(game);
		assertEquals(health - 5, GameCanvas.mHealth);
	}
}
