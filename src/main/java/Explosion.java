/*
 * An explosion drawn at a fixed top-left point from one static image shared by every instance.
 * setup stores that image and its larger side as the starting size. drawStationary lowers the size
 * by 5 per call and marks the explosion DEAD once it reaches 1 or less, so a 20-pixel image is
 * drawn 4 times: sizes 20, 15, 10 and 5. The size never scales the drawing, and draw() never
 * changes the status.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Explosion {
	int mXPos,mYPos,mDirection;
	int mSpeed=5;
	int mStatus;
	static final int DEAD=0;
	static final int ALIVE=1;
	int mLiveTime;
	int mAccelSpeed;
	int mCurrentSize;
	static Image mImage;
	static int mSize;
	static int mSizeSpeed;
	Explosion()
	{
		// The default instance starts DEAD, so draw skips it until fire or stationary revives it.
		fire(0,0,0);
		mStatus=DEAD;
	}
	Explosion(int x,int y,int direction)
	{
		fire(x,y,direction);
	}

	static void setup(Image image,Image expImages[])
	{
		mImage=image;
		int w=image.getWidth();
		int h=image.getHeight();
		if(w>h)
			mSize=w;
		else
			mSize=h;
		mSizeSpeed=5;
	}

	public void fire(int x,int y,int direction)
	{
		mXPos=x;
		mYPos=y;
		mDirection=direction;
		mStatus=ALIVE;
		mAccelSpeed=1;
		mLiveTime=0;
		mCurrentSize=mSize;
	}

	void move()
	{
	}

	void draw(Graphics g)
	{
		if(mStatus==DEAD)
			return;
		g.drawImage(mImage,mXPos,mYPos,g.TOP|g.LEFT);
		
	}

	public void stationary(int x,int y)
	{
		mXPos=x;
		mYPos=y;
		mStatus=ALIVE;
		mCurrentSize=mSize;
	}

	void drawStationary(Graphics g)
	{
		if(mStatus==DEAD)
			return;
		g.drawImage(mImage,mXPos,mYPos,g.TOP|g.LEFT);
		mCurrentSize-=5;
		if(mCurrentSize<=1)
			mStatus=DEAD;
	}
}
