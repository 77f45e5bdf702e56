import java.util.function.BooleanSupplier;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once per JVM in MicroEmulator's headless emulator, with the record store in
 * memory, and drives its canvas as the phone's keys do.
 */
class Phone {
	static final int FIRE = -5, UP = -1, DOWN = -2, OPTION = -6;
	static TankAttack midlet;

	static synchronized TankAttack start() {
		if (midlet == null) {
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "176", "208", "TankAttack"});
			midlet = (TankAttack) MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	/** The game canvas, once the title screen is up. */
	static GameCanvas game() {
		start();
		waitFor("the title screen", () -> midlet.canvas != null && midlet.display.getCurrent() == midlet.canvas);
		return midlet.canvas;
	}

	/** The chosen row of the main or pause menu. */
	static int row() {
		try {
			java.lang.reflect.Field field = GameCanvas.class.getDeclaredField("selRectPos");
			field.setAccessible(true);
			return field.getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static void key(int code) {
		midlet.canvas.keyPressed(code);
		midlet.canvas.keyReleased(code);
	}

	static void keys(int... codes) {
		for (int code : codes) {
			key(code);
		}
	}

	static boolean ended() {
		return MIDletBridge.getMIDletContext(midlet) == null;
	}

	static void frames(int n) {
		try {
			Thread.sleep(200L * n + 50);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** From any screen to the main menu, with its first row chosen. */
	static GameCanvas menu() {
		GameCanvas game = game();
		if (GameCanvas.gameState == 4) {
			key(OPTION);
		}
		key(OPTION);
		if (GameCanvas.gameState != 1) {
			throw new AssertionError("no main menu");
		}
		for (int i = 0; row() != 0 && i < 6; i++) {
			key(DOWN);
		}
		return game;
	}

	/** From any screen, starts a new game and waits for level 1 to begin. */
	static GameCanvas play() {
		GameCanvas game = menu();
		key(FIRE);
		waitFor("level 1 to start", () -> game.mStatus == 2);
		return game;
	}

	/** Plays a new game with the given score until a landing trooper takes the last health. */
	static GameCanvas gameOver(int score) {
		GameCanvas game = play();
		GameCanvas.mScore = score;
		GameCanvas.mHealth = 5;
		land(game);
		waitFor("game over", () -> game.mStatus == 6);
		return game;
	}

	/** Drops a trooper just above the ground, away from the tank, and waits until it has landed. */
	static void land(GameCanvas game) {
		Trooper lander = new Trooper(10, Trooper.mGameAreaHeight - 1, 4);
		game.mTroopers.add(lander);
		waitFor("the landing", () -> !game.mTroopers.contains(lander));
	}
}
