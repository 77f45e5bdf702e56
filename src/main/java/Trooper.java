import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A paratrooper. Static fields are shared by all troopers, and setup must run before any
 * constructor, because land() uses the image sizes.
 */
class Trooper{
	static GameCanvas mGame;
	int mXChutePos;
	int mYChutePos;
	int mXTroopPos;
	int mYTroopPos;
	int mYSpeed = 5;
	int mXSpeed;
	int mZigZagSpeed = 2;
	static int mAbsoluteXSpeed;
	static int mAbsoluteZigZagSpeed = 2;

	/**
	 * Troopers marked DEAD are removed by TrooperVector.checkBulletHits.
	 */
	static final int DEAD = 0;
	static final int PARACHUTING = 1;
	static final int FALLING = 2;
	static final int WALKINGTOTARGET = 3;
	static final int WALKINGFROMTARGET = 4;
	static final int DYING = 5;

	int mStatus;
	int mStatusTimer;
	static Image mTroopImage;
	static Image mTroopDeadImage;
	static Image mChuteImage;
	static int mChuteWidth;
	static int mChuteHeight;
	static int mTroopWidth;
	static int mTroopHeight;
	static int mGameAreaWidth;
	static int mGameAreaHeight;
	static int mTroopAtGunPos;
	static TrooperVector mTrooperVector;
	static int mChuteXOffset;
	static boolean mZigZag;

    void draw(Graphics g){
    	//Draw the chute?
    	if (mStatus == PARACHUTING){
	        g.drawImage(mChuteImage, mXChutePos-2, mYChutePos, Graphics.TOP|Graphics.LEFT);
    	}

    	//Draw the trooper only if it is not dying.  If it is dying then draw the dead image
    	if ((mStatus != DYING)) {
	        g.drawImage(mTroopImage, mXTroopPos, mYTroopPos, Graphics.TOP|Graphics.LEFT);
    	} else if (mStatus == DYING){
    		g.drawImage(mTroopDeadImage, mXTroopPos, mYTroopPos, Graphics.TOP|Graphics.LEFT);
    	}
    }

	boolean checkCollision(int x, int y){
		// A trooper hit is tested before a chute hit. Any trooper not yet DEAD can be hit,
		// including a DYING one.
		if ((mStatus != DEAD) && (y > mYTroopPos) && (y < (mYTroopPos + mTroopHeight)) && (x > mXTroopPos) && (x < (mXTroopPos + mTroopWidth))) {
			//Trooper has been hit
			mStatus = DEAD;
			GameCanvas.mScore += 5;
			GameCanvas.mShells+=2;
			//Set explosion where the trooper was
			mGame.addExplosion(mXTroopPos, mYTroopPos);
			return true;  //Hit
		} else if ((mStatus == PARACHUTING) && (y > mYChutePos) && (y < (mYChutePos + mChuteHeight)) && (x > mXChutePos) && (x < (mXChutePos + mChuteWidth))) {
			//Chute has been hit
			mStatus = FALLING;
			GameCanvas.mScore += 5;
			GameCanvas.mShells+=2;
			//Set explosion where the parachute was
			mGame.addExplosion(mXChutePos, mYChutePos);
			return true;
		} else {
			return false;
		}
	}

   	/**
   	 * This trooper starts DEAD, so it is removed at the next cleanup.
   	 */
   	Trooper(){
		land (0,0,0);
   		mStatus = DEAD;
   	}

	/**
	 * The array needs at least 4 entries; indices 0, 2 and 3 are used. The ground line lies 30 px
	 * above the canvas bottom.
	 */
	static void setup(Image[] trooperImages, GameCanvas mGame, TrooperVector trooperVector) {
		Trooper.mGame = mGame;
		mTroopImage = trooperImages[0];
		mTroopDeadImage = trooperImages[2];
		mChuteImage = trooperImages[3];
		mTrooperVector = trooperVector;
		mChuteHeight = trooperImages[3].getHeight();
		mChuteWidth = trooperImages[3].getWidth();
		mTroopHeight = mTroopImage.getHeight();
		mTroopWidth = mTroopImage.getWidth();
		mGameAreaWidth = mGame.WIDTH;
		mGameAreaHeight = mGame.HEIGHT - 30;
		mAbsoluteXSpeed = 5;
		mTroopAtGunPos = GameCanvas.mGunX;
	}

	Trooper(int x, int y, int yspeed) {
	if (mZigZag) {
		landZigZag (x, y, yspeed);
	} else {
		land (x, y, yspeed);
	}

	}

	void landZigZag (int x, int y, int yspeed) {
		mXChutePos = x - mChuteXOffset;
		mXTroopPos = x;
		// y is the trooper's feet, and the chute sits directly above the trooper.
		mYTroopPos = y  - mTroopHeight;
		mYChutePos = mYTroopPos - mChuteHeight;
		mYSpeed = yspeed;
		mStatus = PARACHUTING;
		mZigZagSpeed = -mAbsoluteZigZagSpeed;
	}

	void land (int x, int y, int yspeed) {
		mXChutePos = x - mChuteXOffset;
		mXTroopPos = x;
		mYTroopPos = y  - mTroopHeight;
		mYChutePos = mYTroopPos - mChuteHeight;
		mYSpeed = yspeed;
		mStatus = PARACHUTING;
	}

	/**
	 * A parachuting trooper also steps sideways, turning back at the game area's edges and every
	 * 4 steps. The rest is move().
	 */
	public void moveZigZag() {
		if (mStatus == PARACHUTING) {
			mXChutePos = mXChutePos + mZigZagSpeed;
			mXTroopPos = mXTroopPos + mZigZagSpeed;
			if ((mZigZagSpeed < 0 && mXChutePos <= 0) || (mZigZagSpeed > 0 && mXChutePos + mChuteWidth >= mGameAreaWidth) || (++mStatusTimer % 4 == 0)) {
				mZigZagSpeed = -mZigZagSpeed;
			}
		}
		move();
	}

	//Advance the trooper one step according to its status
	void move()	{
		if (mStatus == PARACHUTING)	{
			mYChutePos = mYChutePos + mYSpeed;
			mYTroopPos = mYTroopPos + mYSpeed;

			//Check for collision with gun
			if ((mYTroopPos + mTroopHeight > GameCanvas.mGunY) &&
				(mYTroopPos < (GameCanvas.mGunY + 20)) &&
				(mXTroopPos > (GameCanvas.mGunX - 23)) &&
				(mXTroopPos < GameCanvas.mGunX + 23)){
				//Collided with gun
				GameCanvas.mShells+=2;
				GameCanvas.mScore++;
				mGame.paraDown++;
				mTrooperVector.delete(this);
				return;
			}

			// A trooper landing under its chute costs 5 health, and status 6 is set at zero.
			if (mYTroopPos + mTroopHeight >= mGameAreaHeight) {
				//Landed: damage the player and remove the troop
				if(GameCanvas.mScore < 0) GameCanvas.mScore = 0;
				GameCanvas.mHealth -= 5;
				if(GameCanvas.mHealth <= 0){
					GameCanvas.mHealth = 0;
					mGame.mStatus = 6;
				}
				mTrooperVector.delete(this);
				return;
			}

		} else if (mStatus == FALLING) {
			// Speed rises after each step: from 5, the trooper falls 5, then 6, then 7 px.
			mYTroopPos = mYTroopPos + (mYSpeed++);

			//Are we about to collide?   If so, correct the position and then start over in kill mode
			if (mYTroopPos + mTroopHeight >= mGameAreaHeight) {
				// The position is clamped to the ground so the dead image is not drawn below it.
				mYTroopPos = mGameAreaHeight - mTroopHeight;
				mStatus = DYING;
				//Change the image to the dead trooper image
				mStatusTimer = 0;
			}
		} else {
			// Walking troopers follow the gun's current x on every move.
			mTroopAtGunPos = GameCanvas.mGunX;

			if (mStatus == WALKINGTOTARGET){  //Walking to the target
				// The trooper arrives when within one step (5 px) and snaps onto the gun.
				if (Math.abs(mXTroopPos-mTroopAtGunPos) < mAbsoluteXSpeed) {
					//Arrived
					mXTroopPos = mTroopAtGunPos;
					//Shoot the user
					if((mGame.mStatus != 1) && (mGame.mStatus != 0) && (mGame.mLives > 0)){
						for (int i = 0; i < mGame.mMaxExplosions; i++){
							mGame.mExplosions[i].fire(GameCanvas.mGunX, GameCanvas.mGunY, -i*10);
						}
						mGame.mStatusTimer = 0;
						mGame.mStatus = 1;
						mGame.resetMovement();
						mGame.mLives--;
					}
					//Flip direction
					mStatus = WALKINGFROMTARGET;
					mXSpeed = -mXSpeed;
				} else {
					mXTroopPos = mXTroopPos + mXSpeed;
				}
			} else if (mStatus == WALKINGFROMTARGET) {  //Walk off and get away
				mXTroopPos = mXTroopPos + mXSpeed;

				//Are we still on the screen?
				if ((mXTroopPos + mTroopWidth > mGameAreaWidth) || (mXTroopPos + mTroopWidth < 0)) {
					mTrooperVector.delete(this);
				}
			} else if (mStatus == DYING){
				//End the animation after 5 frames
				mStatusTimer++;
				// The dead image stays for 5 moves before removal.
				if (mStatusTimer >= 5) {
					mTrooperVector.delete(this);
				}
			}
		}
	}
}
