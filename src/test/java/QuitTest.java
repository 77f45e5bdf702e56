/*
 * Checks that choosing the last main-menu row, reached by wrapping up from the first, ends the
 * MIDlet.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuitTest {

	@Test
	public void lastMenuRowEndsTheMidlet() {
		Phone.menu();
		Phone.key(Phone.UP);
		assertEquals(5, Phone.row());
		Phone.key(Phone.FIRE);
		Phone.waitFor("the MIDlet to end", Phone::ended);
	}
}
