/*
 * Loads a resource holding WAV data written as hex text, turns each pair of hex digits into one
 * byte, and wraps the bytes in a Nokia Sound object. Any failure during loading is swallowed and
 * leaves sound null. play stops the sound and restarts it; stop skips a null sound.
 */
import com.nokia.mid.sound.Sound;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GameSound {

	public Sound sound = null;
	private byte[] music = null;
	/**
	 * Static, so each new instance overwrites the previous instance's text.
	 */
	private static String waveData;

	public GameSound(String soundfile){
		
		try {
			// A missing resource yields null, which makes convertHexToBinary throw; the catch
			// leaves sound null.
			waveData = loadFile("/" + soundfile);
			music = convertHexToBinary(waveData);
			sound = new Sound(music, Sound.FORMAT_WAV);
			} catch (Exception e) {
		}
	}
	
	 private String loadFile(String filename) {
		  StringBuffer buffer = new StringBuffer();
		  InputStream is = this.getClass().getResourceAsStream(filename);
		  if (is != null) {
			  InputStreamReader isr = new InputStreamReader(is);
			  int ch;
			  buffer.setLength(0);
			  try {
				  // The file is read one character at a time into the buffer.
				  while ((ch = isr.read()) != -1) 
				  		buffer.append( (char) ch);
				  isr.close();
				  } 
			  catch (IOException e) {
				  System.out.println("# read " + filename + " Error!");
				  }
			return buffer.toString();
		  	}
		  else return null;
	}	

	 private static byte[] convertHexToBinary(String hexCode) throws Exception 
	 {
	        if (hexCode.length() % 2 != 0) {
	            throw new Exception("Must be an even number of hex digits");
	        }
	        byte[] result = new byte[hexCode.length() / 2];
	        for (int i = 0; i < result.length; i++) {
	            // For example, "0a1F" gives the bytes 0x0A and 0x1F.
	            String byteCode = hexCode.substring(i * 2, (i * 2) + 2);
	            // Integer.parseInt would accept a leading minus, as in "-1", so that case is
	            // rejected here.
	            if(byteCode.charAt(0) == '-') 
	            {
	                throw new Exception("Invalid hex digit: " + byteCode.charAt(0));
	            }
	            int value = 0;
	            try {
	                value = Integer.parseInt(byteCode, 16);
	            } catch (NumberFormatException nfe) {
	                throw new Exception("Invalid hex digits: " + byteCode);
	            }
	            // The cast keeps the low 8 bits, so "ff", which parses to 255, is stored as -1.
	            result[i] = (byte) value;
	        }
	        return result;
	 }

	public void play(int loop){
		try{
			// Stopping first makes a repeated play restart the sound. A null sound throws here,
			// and the catch prints the error.
			sound.stop();
			sound.play(loop);
		}
		catch(Exception e){
			System.out.println("Error in sound play" + e);
		};
	}
		
	public void stop(){
		if (sound != null)
			sound.stop();
	}
}
