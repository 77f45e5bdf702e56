/*
 * Models one enemy aircraft, a chopper or a plane chosen by ID, that crosses the screen
 * horizontally and re-enters from off screen after leaving it. update() moves it while it flies,
 * and draw() renders it, releases and moves its single bomb from level 2 up, and tests that bomb
 * against the gun. checkCollision() tests one bullet point against the aircraft and then against
 * its bomb. The field state is 1 while flying and 2 while exploding; the last explosion frame
 * calls init() to respawn it. Score, shells, health and gun position are static GameCanvas values
 * shared with other game objects.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Plane{
	public int PWIDTH;
	public int PHEIGHT;
	public int width;
	public int height;
	private GameCanvas parent;

	public int x;
	public int y;
	/**
	 * A negative value moves right (x grows) and draws the image as is; zero or above moves left
	 * and draws it flipped.
	 */
	public int dir; // direction of plane movement
	boolean bombDrop = true;
	int expCtr = 0;
	public int state = 1;

	public int speed = 10;

	// bomb
	public int bombX;
	public int bombY;

	private Image image;
	public int ID; // 0 = chopper	1 - plane
	Random rnd;
	int bheight = 5;
	int bwidth = 5;

	private int frame = 0;

	//===========================================================================
	public Plane(GameCanvas parent, Image image, int dir, int ID){
		this.parent = parent;
		rnd = new Random();
		PWIDTH = this.parent.WIDTH;
		PHEIGHT = this.parent.HEIGHT;
		this.dir = dir;
		this.ID = ID;
		this.image = image;
		width = this.image.getWidth();
		height = this.image.getHeight();
		init();
		bheight = this.parent.missImg.getHeight();
		this.bwidth = this.parent.missImg.getWidth();
	}

	public void init(){
		if(ID == 1){ // plane
			if(dir < 0){ // means planes fly left to right
				int gap = (rnd.nextInt() >>> 1) % 5;
				if(gap < 0) gap = -1 * gap;
				gap += 1;
				// The aircraft starts 130 pixels beyond the edge it enters from, so it flies into
				// view.
				x = -130;
				y = PHEIGHT /8;
			}else if(dir >= 0){
				int gap = (rnd.nextInt() >>> 1) % 5;
				if(gap < 0) gap = -1 * gap;
				gap += 1;

				x = PWIDTH + 130;
				y = PHEIGHT/10;
			}
		}else{
			if(dir < 0){ // means chopper fly left to right
				int gap = (rnd.nextInt() >>> 1) % 5;
				if(gap < 0) gap = -1 * gap;
				gap += 1;

				x = -130;
				y = PHEIGHT / 5;
			}else if(dir >= 0){
				int gap = (rnd.nextInt() >>> 1) % 2;
				if(gap < 0) gap = -1 * gap;
				gap += 1;
				x = PWIDTH + 130;
				y = PHEIGHT/7;
			}
		}

		// bomb and speed
		if(parent.mLevel > 1){
			bombDrop = true;
		}else{
			bombDrop = false;
		}
		state = 1;
		// gap2 ends in 0..4, so speed is mTrooperYSpeed plus up to 4; with mTrooperYSpeed 5 it is
		// 5 to 9.
		int gap2 = (rnd.nextInt() >> 1) % 5;
				if(gap2 < 0) gap2 = -1 * gap2;
		speed = GameCanvas.mTrooperYSpeed + gap2;
	}

	public void draw(Graphics g){
		if(state == 1){
			if(dir < 0){ // moving left to right
				g.drawImage(image, x , y, Graphics.TOP|Graphics.LEFT);
			}else if(dir >= 0){ // moving right to left
				DirectGraphics d = DirectUtils.getDirectGraphics(g);
				d.drawImage(image, x , y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
			}

			// bombing
			if(parent.mLevel > 1){
				// drop is 0..9, and only 6..9 release the bomb, so a release happens on 4 of 10
				// possible values for each draw call.
				int drop = (rnd.nextInt() >> 1) % 10;
				if(drop < 0) drop = -1 * drop;
				if(bombDrop){
					if(dir < 0){
						if(x >= 40){
							if(drop > 5){
								bombX = x - width / 2;
								bombY = y + height;
								bombDrop = false;
							}
						}
					}else if(dir >= 0){
						// A plane moving left releases its bomb only once it is more than 40
						// pixels inside the right edge.
						if(x < (parent.WIDTH - 40)){
							if(drop > 5){
								bombX = x + width / 2;
								bombY = y + height;
								bombDrop = false;
							}
						}
					}
				}else{
					// The bomb falls mTrooperYSpeed pixels on each draw call, so its speed is tied
					// to the frame rate.
					bombY += GameCanvas.mTrooperYSpeed;
					g.setColor(255, 0, 0);
					g.drawImage(parent.missImg, bombX, bombY, Graphics.TOP | Graphics.LEFT);
					// A bomb past the bottom is parked far off screen and bombDrop is set again,
					// so the next bomb can be released.
					if(bombY > parent.HEIGHT){
						bombY = -9999;
						bombX = -999;
						bombDrop = true;
					}

					// check for gun hits
					if(	(bombX > (GameCanvas.mGunX - 23)) &&
						(bombX < (GameCanvas.mGunX + 23)) &&
						(bombY > GameCanvas.mGunY) &&
						(bombY < (GameCanvas.mGunY + 20)) &&
						(((parent.mStatus != 1) && (parent.mStatus != 0)) &&
						(parent.mLives > 0))){

						// Every explosion is fired at the gun, with the third argument 0, -10, -20
						// and so on for each index.
						for (int i = 0; i < parent.mMaxExplosions; i++){
							parent.mExplosions[i].fire(GameCanvas.mGunX, GameCanvas.mGunY, -i*10);
						}
						GameCanvas.mHealth -= 5;
						bombY = -9999;
						bombX = -999;
						bombDrop = true;
						// Health is clamped at 0 and the canvas status is set to 6.
						if(GameCanvas.mHealth <= 0){
							GameCanvas.mHealth = 0;
							parent.mStatus = 6;
						}
					}
				}
			}
		}else if(state == 2){
			DirectGraphics d = DirectUtils.getDirectGraphics(g);
			if(dir < 0){ // moving left to right
				g.drawImage(image, x , y, Graphics.TOP|Graphics.LEFT);
			}else if(dir >= 0){ // moving right to left
				d.drawImage(image, x , y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
			}

			// for explosion
			g.drawImage(parent.expImgs[expCtr], x, y, Graphics.TOP|Graphics.LEFT);
			// One explosion image is shown per draw call; after MAX_EXP_IMGS images, init() resets
			// state to 1.
			expCtr++;
			if(expCtr > GameCanvas.MAX_EXP_IMGS -1){
				expCtr = 0;
				init();
			}
		}
	}

	public void update(){
		if(state == 1){
			// The unsigned shift makes the value non-negative, so rand is 0..WIDTH-1. With WIDTH
			// 240 and rand 50, a right-moving plane re-enters at x = -160.
			int rand = (rnd.nextInt() >>> 1) % parent.WIDTH;
			if(rand < 0) rand = -1 * rand;
			if(dir < 0){
				x += speed;
				if(x >= PWIDTH + 30){
					x = -( 110 + rand);
					rand = (rnd.nextInt() >> 1) % 5;
					if(rand < 0) rand = -1 * rand;
					speed = GameCanvas.mTrooperYSpeed + rand;
				}
			}else{
				x -= speed;
				// The left-moving aircraft wraps once all but 10 pixels of it have left the
				// screen.
				if(x <= -width+10){
					x = PWIDTH + 100 + 2*rand;
					rand = (rnd.nextInt() >> 1) % 5;
					if(rand < 0) rand = -1 * rand;
					speed = GameCanvas.mTrooperYSpeed + rand;
				}
			}
		}
	}

	/**
	 * Parks the aircraft off screen and stops bombing, with the bomb moved off screen too.
	 */
	public void stop(){
		if(dir > 0){
			x = -180;
			y = PHEIGHT/10;
		}else{
			x = PWIDTH + 180;
			y = PHEIGHT/12;
		}

		bombDrop = false;
		bombX = -999;
		bombY = -999;
	}

	/**
	 * Only bullets with mStatus 1 are tested. Only a hit on the aircraft hides the bullet; a bomb
	 * hit leaves the bullet active.
	 */
	public void checkBulletHits(Bullet[] mBullets, int size){
		for (int i = 0; i < size; i++){
			if(mBullets[i].mStatus == 1){
				if (checkCollision(mBullets[i].mXPos, mBullets[i].mYPos)){
					mBullets[i].mXPos = -999;
					mBullets[i].mYPos = -999;
					mBullets[i].hide();
				}
			}
		}
	}

	public boolean checkCollision(int bx, int by){
		// Requiring state 1 means an exploding aircraft cannot be scored twice; the edges are
		// strict, so a point on the border misses.
		if((state == 1) && (by < (y + height)) && (by > y) && (bx > x) && (bx < (x + width))){
			state = 2;
			// All sounds are stopped first, so the hit sound gamesnds[1] plays alone.
			if(GameCanvas.sndEnable){
				for(int i=0;i<GameCanvas.MAX_SND;i++){
					GameCanvas.gamesnds[i].stop();
				}
				GameCanvas.gamesnds[1].play(1);
			}
			// A chopper scores 1 and a plane 2; both give 2 shells.
			if (ID == 0){
				GameCanvas.mScore++;
				GameCanvas.mShells+=2;
				parent.chopperDown++;
			}else if(ID == 1){
				GameCanvas.mScore+=2;
				GameCanvas.mShells+=2;
				parent.planeDown++;
			}

			parent.addExplosion( (x+(width/2)), (y+(height/2)) );
			return true;
		}else if((parent.mLevel > 1) && (state == 1) && (by < (bombY + bheight)) && (by > bombY) && (bx > bombX) && (bx < (bombX + bwidth))){
			parent.addExplosion( (bombX+(width/2)), (bombY+(height/2)) );
			bombX = -999;
			bombY = -999;
			bombDrop = true;
			return false;
		}
		return false;
	}
}
