/*
 * Replaces the Nokia phone's own com.nokia.mid.ui.FullCanvas so the game runs in MicroEmulator:
 * a Canvas that takes the whole screen.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
