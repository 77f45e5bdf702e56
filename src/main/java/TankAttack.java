/*
 * MIDlet entry point: startApp shows the logo canvas, and the game canvas exists only after
 * CreateGameCanvas is called.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TankAttack extends MIDlet{
    public Display display;
    public GameCanvas canvas;
    
    public LogoCanvas lg=null;
    public TankAttack(){
        display = Display.getDisplay(this);
        lg = new LogoCanvas(this);
    }
     
    protected void startApp(){
        display.setCurrent(lg);
    }
    
    public void CreateGameCanvas(){
        canvas = new GameCanvas(this);
    }
    
    protected void pauseApp(){ }
    
    protected void destroyApp(boolean unconditional){
    	System.gc();
        display.setCurrent(null);
    }

    /**
     * Runs the cleanup in destroyApp and then tells the platform to end the MIDlet.
     */
    public void exitMIDlet(){
    	destroyApp(true);
        notifyDestroyed();
    }
}
