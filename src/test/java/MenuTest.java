import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MenuTest {

	@Test
	public void rowsWrapAndOpenControlsHelpAndHallOfFame() {
		Phone.game();
		Phone.key(Phone.FIRE);
		assertEquals("title leads to the menu", 1, GameCanvas.gameState);
		Phone.menu();
		Phone.key(Phone.UP);
		assertEquals(5, Phone.row());
		Phone.key(Phone.DOWN);
		assertEquals(0, Phone.row());

		Phone.keys(Phone.DOWN, Phone.FIRE);
		assertEquals("controls", 3, GameCanvas.gameState);
		Phone.key(Phone.FIRE);
		assertEquals(1, GameCanvas.gameState);

		Phone.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		GameCanvas game = Phone.midlet.canvas;
		assertEquals("help", 2, GameCanvas.gameState);
		assertEquals(0, game.helppage);
		Phone.key(Phone.FIRE);
		assertEquals(2, GameCanvas.gameState);
		assertEquals(1, game.helppage);
		Phone.key(Phone.FIRE);
		assertEquals(1, GameCanvas.gameState);

		Phone.keys(Phone.DOWN, Phone.FIRE);
		assertEquals("hall of fame", 5, GameCanvas.gameState);
		assertNull("No Records", GameCanvas.rname);
		assertEquals(0, game.rscore);
		Phone.key(Phone.FIRE);
		assertEquals(1, GameCanvas.gameState);
	}
}
