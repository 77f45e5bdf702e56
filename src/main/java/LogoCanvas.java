/*
 * A splash screen in which a 100 ms timer moves a ball, bounces a plate and slides in two title
 * images, each frame drawn into an offscreen image and then copied to the screen. When the titles
 * arrive, the timer asks the parent to create the game canvas. It then shows a bar of
 * GameCanvas.loadedMedia out of totalMedia. Once every item has loaded, ten more ticks pass before
 * finished is set. All animation state lives in fields that the timer thread changes and paint
 * reads.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class LogoCanvas extends FullCanvas 
{	
	int width,height;
	boolean loaded=false;
	
	Timer timer;
	TankAttack parent;
	
	Image offscreen;
	/**
	 * Set once the titles reach their final positions and game canvas creation has been requested.
	 */
	public static boolean logoAniDone = false;
	
	private Image plate;
	private Image ball;
	private Image shadow;
	private Image india;
	private Image games;
	
	int indiax=-99,gamesx=-99;
	int plateX=34,plateY=84,ballX=0,ballY=102,shadowX=90,shadowY=97;
	
	int phase=1;
	boolean animEnd=false;
	int speed=25;
	/**
	 * Counts the plate-bounce ticks; the shadow is drawn only after the first one.
	 */
	int cnt=0;
	
	int bkx=0,bky=15;
	
	boolean finished=false;
	
	LogoCanvas(TankAttack p)
	{		
		width=getWidth();height=getHeight();
		
		parent=p;
		
		timer=new Timer();
		// The first tick runs at once, but the animation waits until loaded is true after the
		// images load.
		timer.schedule(new TimeTick(this),0,100);
		
		offscreen = Image.createImage(width,height);
		
		try
		{
						
			india =Image.createImage("/india.png");
			games =Image.createImage("/games.png");
			plate =Image.createImage("/plate.png");
			ball =Image.createImage("/ball.png");
			shadow =Image.createImage("/shadow.png");
			
		}
		catch(Exception e)
		{
			System.out.println(""+e);
		}
		
		// start both title images just outside the screen edges
		indiax=0-india.getWidth()+4-9;
		gamesx=width-1+5+5;
		
		loaded=true;					
	}
	
	protected void paint(Graphics g1)
	{
		Graphics g=g1;
		
		// Each frame is drawn offscreen, so the screen receives it in one copy.
		if(offscreen!=null)
			g=offscreen.getGraphics();
		
		if(loaded)
		{
			
			g.setColor(0,0,0);
			g.fillRect(0,0,width,height);
		
			g.setClip(0,0,width,height);		
		
			g.drawImage(india,indiax,125,Graphics.TOP|Graphics.LEFT);
			g.drawImage(games,gamesx,125,Graphics.TOP|Graphics.LEFT);	
			
			g.drawImage(plate,plateX,plateY,Graphics.TOP|Graphics.LEFT);
			g.drawImage(ball,ballX,ballY,Graphics.TOP|Graphics.LEFT);
			if(cnt>0)
				g.drawImage(shadow,shadowX,shadowY,Graphics.TOP|Graphics.LEFT);	
			
			g.setColor(255,0,0);
			
			if(animEnd)
			{
				// loading progress bar
				g.setColor(255,255,255);
				g.fillRect(28,170,120,10);
				g.setColor(255,0,0);
				// The division happens first: with 7 items, each adds 120/7 = 17 pixels, so a full
				// bar is 119 wide.
				g.fillRect(28,170,120/GameCanvas.totalMedia*GameCanvas.loadedMedia,10);
				g.setColor(252,255,0);
				g.drawRect(28,170,120,10);		
			}
		}
		if(g!=g1)
			g1.drawImage(offscreen,0,0,Graphics.TOP|Graphics.LEFT);
	}
	
	public void destroy()
	{
		System.gc();
	}
	
	private static class TimeTick extends TimerTask
	{
	
		private final LogoCanvas owner;
		private int counter;

		public final void run()
		{			
			if(!owner.animEnd &&  owner.loaded)
			{
				// Phases 1 to 4 move the ball, 5 to 9 bounce the plate, and
				// 10 slides the titles in.
				if(owner.phase==1)
				{
					// With speed 25 the ball moves 5*25/10 = 12 pixels per tick on each axis. From
					// ballY 102 it reaches 186 after 7 ticks, which ends phase 1.
					owner.ballX+=(5*owner.speed/10);	
					owner.ballY+=(5*owner.speed/10);	
					
					if(owner.ballY>=183)
						owner.phase=2;
				}
				else if(owner.phase==2)
				{					
					owner.ballX+=(5*owner.speed/10);	
					owner.ballY-=(5*owner.speed/10);
					
					if(owner.ballX>=150)
						owner.phase=3;
				}
				else if(owner.phase==3)
				{					
					
					owner.ballX-=(5*owner.speed/10);	
					// 8*25/10 gives a 20-pixel climb per tick here.
					owner.ballY-=(8*owner.speed/10);	
					
					if(owner.ballY<=25)
						owner.phase=4;
				}
				else if(owner.phase==4)
				{
				
					owner.ballX-=1;
					owner.ballY+=(10*owner.speed/10);
					
					if(owner.ballY>=70){						
						owner.phase=5;
						owner.ballY=70;
						owner.ballX=80;
					}
				}
				else if(owner.phase==5)
				{	
					// Phases 5 to 9 each last one tick: the plate dips 8, rises 8, dips 5 and 5,
					// then snaps back to its rest position. The shadow follows the plate.
					owner.plateY+=8;
					owner.shadowY+=8;
					
					owner.ballY-=5;
					
					owner.phase=6;
					owner.cnt++;					
				}
				else if(owner.phase==6)
				{
					owner.plateY-=8;	
					owner.shadowY-=8;				
					
					owner.ballY-=7;				
					
					owner.phase=7;
					owner.cnt++;
				}
				else if(owner.phase==7)
				{
					owner.plateY+=5;
					owner.shadowY+=5;
					
					owner.ballY-=3;
					
					owner.phase=8;	
					owner.cnt++;				
				}
				else if(owner.phase==8)
				{
					owner.plateY+=5;
					owner.shadowY+=5;
					
					owner.ballY-=3;
					
					owner.phase=9;
					owner.cnt++;						
				}
				else if(owner.phase==9)
				{
					owner.plateY=84;
					owner.shadowY=97;
					
					owner.ballY=72;
					
					owner.phase=10;
					owner.cnt++;
				}
				else if(owner.phase==10)
				{																						
					// With a 176-pixel width, gamesx goes from 185 down to 85 in 10 steps of 10.
					// india moves 9 per step, then both snap to their final x.
					if(owner.gamesx>85)
					{
						owner.indiax+=9;
						owner.gamesx-=10;
					}
					else
					{
						owner.indiax=0;
						owner.gamesx=85;
						
						owner.repaint();
						
						owner.animEnd=true;			
						
						owner.finished=false;					
						
						// Runs only once, because animEnd stops further animation ticks.
						owner.parent.CreateGameCanvas();
						
						owner.repaint();
						
						logoAniDone = true;			
					}
				}
			}
			// Once every media item has loaded, 10 more ticks (about 1 s) pass before finished is
			// set.
			if(owner.parent.canvas!=null)
			{
				// counter counts up to 10 extra ticks after all media are loaded.
				if(GameCanvas.totalMedia==GameCanvas.loadedMedia)
				{				
					if(counter>=10)
					{
						owner.finished=true;
					}					
					else
					{
						owner.repaint();
						counter++;
					}		
				}
			}
			owner.repaint();
			
		}
		
		public TimeTick(LogoCanvas s){
			
			counter = 0;
			owner = s;
			
		}
		
	}
}
