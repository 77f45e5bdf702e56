/*
 * Follows start-up from the logo animation and the loading bar to the title screen, where a
 * joystick press opens the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest {

	@Test
	public void logoAnimationAndLoadingBarLeadToTheTitleScreen() {
		TankAttack midlet = Phone.start();
		LogoCanvas logo = midlet.lg;
		Phone.waitFor("the logo", () -> midlet.display.getCurrent() == logo);
		Phone.waitFor("the plate to bounce", () -> logo.phase >= 6);
		Phone.waitFor("the titles to slide in", () -> logo.animEnd);
		// Once the animation ends, the titles rest at x 0 and x 85.
		assertEquals(0, logo.indiax);
		assertEquals(85, logo.gamesx);
		Phone.waitFor("the loading bar to fill", () -> GameCanvas.loadedMedia == GameCanvas.totalMedia);
		// The logo is still showing even after all media have loaded.
		assertSame(logo, midlet.display.getCurrent());

		GameCanvas game = Phone.game();
		assertEquals(0, GameCanvas.gameState);
		// On the title screen the logo canvas has been dropped, and the canvas is the 176 by 208
		// size the emulator was started with.
		assertNull(midlet.lg);
		assertEquals(176, game.WIDTH);
		assertEquals(208, game.HEIGHT);
		Phone.key(Phone.FIRE);
		assertEquals("the joystick opens the menu", 1, GameCanvas.gameState);
	}
}
