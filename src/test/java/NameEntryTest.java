import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NameEntryTest {

	@Test
	public void typedNameIsSavedWithTheScore() {
		int score = Phone.game().rscore + 12;
		GameCanvas game = Phone.gameOver(score);
		GameDataManager gdm = GameCanvas.gdm;
		Phone.waitFor("the keyboard to slide up", () -> game.keyboardmode && !gdm.moving && gdm.kby < game.HEIGHT);

		type(Phone.FIRE); // row 0: the digit 0
		type(Phone.DOWN, game.rightKey, Phone.FIRE); // b
		type(Phone.DOWN, Phone.FIRE); // l
		type(game.rightKey, Phone.FIRE); // m
		type(Phone.DOWN, game.rightKey, game.rightKey, game.rightKey, game.rightKey, Phone.FIRE); // backspace
		assertEquals("0bl", gdm.nameStr);
		// down from column 8 to clear and submit, then back up to backspace and left
		type(Phone.UP, game.rightKey, game.rightKey, Phone.DOWN, Phone.DOWN, Phone.UP, game.leftKey);
		assertEquals("cursor drawn on column 5", 20 + 5 * 12, gdm.curx);
		type(game.rightKey);
		type(Phone.DOWN, Phone.FIRE); // submit
		Phone.waitFor("the keyboard to slide away", () -> GameCanvas.gameState == 5 && !game.keyboardmode);

		GameCanvas.rname = "";
		game.rscore = 0;
		Phone.menu();
		Phone.keys(Phone.UP, Phone.UP, Phone.FIRE);
		assertEquals("hall of fame", 5, GameCanvas.gameState);
		assertEquals("0bl", GameCanvas.rname);
		assertEquals(score, game.rscore);
	}

	/** Keys at a person's pace, a frame apart. */
	private static void type(int... codes) {
		for (int code : codes) {
			Phone.key(code);
			Phone.frames(1);
		}
	}
}
