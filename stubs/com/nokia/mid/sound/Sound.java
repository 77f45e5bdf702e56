/*
 * Replaces the Nokia phone's own com.nokia.mid.sound.Sound so the game runs in MicroEmulator: the
 * WAV bytes are handed on to MicroEmulator's MMAPI player.
 */
package com.nokia.mid.sound;

import java.io.ByteArrayInputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class Sound {

	public static final int FORMAT_WAV = 5;

	private final byte[] data;
	private Player player;

	public Sound(byte[] data, int type) {
		this.data = data;
	}

	public void play(int loop) {
		stop();
		try {
			player = Manager.createPlayer(new ByteArrayInputStream(data), "audio/x-wav");
			player.setLoopCount(loop);
			player.start();
		} catch (Exception e) {
			// a machine with no audio device plays nothing, as a phone with its sound off does
		}
	}

	public void stop() {
		if (player != null) {
			try {
				player.stop();
			} catch (Exception e) {
			}
			player.close();
			player = null;
		}
	}
}
