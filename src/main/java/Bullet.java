/*
 * A projectile that fire() starts at a point with an integer direction vector and a sprite number,
 * and that each handle() call moves by speed times that vector and then draws. The sprite images
 * are static and shared by every bullet, so Setup must run before any bullet is drawn. hide()
 * parks the bullet at -999,-999 with status 0, and handle() then does nothing until the next
 * fire().
 */
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Bullet
{
int mXPos,mYPos,mSpeed ;
/**
 * 1 while in flight, 0 while idle.
 */
int mStatus;
int mDirection=3;
int mSin;
int mCos;
static Image []images;

static void Setup(Image bullets[]){
images=bullets;
}

Bullet()
{
	mSpeed=5;
	hide();
}

void draw(Graphics g)
{
	DirectUtils.getDirectGraphics(g);
	// Directions 1 to 5 pick images[0] to images[4]; any other value draws nothing.
	switch(mDirection)
	{
	case 1:
		g.drawImage(images[0],mXPos,mYPos,Graphics.TOP|Graphics.LEFT);
		break;
	case 2:
		g.drawImage(images[1],mXPos,mYPos,Graphics.TOP|Graphics.LEFT);
		break;
	case 3:
		g.drawImage(images[2],mXPos,mYPos,Graphics.TOP|Graphics.LEFT);
		break;
	case 4:
		g.drawImage(images[3],mXPos,mYPos,Graphics.TOP|Graphics.LEFT);
		break;
	case 5:
		g.drawImage(images[4],mXPos,mYPos,Graphics.TOP|Graphics.LEFT);
		break;
	}
}

public void hide()
{
	mXPos=-999;
	mYPos=-999;
	mStatus=0;
}

void handle(Graphics g)
{
	if (mStatus == 0) return;
	move();
	draw(g);
}

public void fire(int x, int y,int cos,int sine,int direction)
{
	mDirection=direction;
	mXPos=x;
	mYPos=y;
	mSin=sine;
	mCos=cos;
	mStatus=1;
}

void move()
{
	// With speed 5, a cos of 1 and a sine of -1 move the bullet 5 right and 5 up per call.
	mXPos += mSpeed * mCos;
	mYPos += mSpeed * mSin;
	
	// off screen: left, right or top edge
	if (mXPos < 0 || mXPos > 176||mYPos<0)
		hide();
}
}
