/*
 * Replaces the Nokia phone's own com.nokia.mid.ui.DirectGraphics so the game runs in
 * MicroEmulator: drawing with a flip, got from DirectUtils.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

	int FLIP_HORIZONTAL = 0x2000;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
