import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A Vector holding Trooper objects. Its statics are shared across instances.
 */
class TrooperVector extends Vector {
	static int PCanvasHeight;
	static int mDeadTroopers;
	static GameCanvas mGame;
	static boolean mZigZag = false;

	//checkBulletHits
	//Check to see which bullets have hit which troopers and / or chutes
	//and calculate the results
	public void checkBulletHits(Bullet[] mBullets, int size)
	{
		for (int i = 0; i < size(); i++) {
			//Iterate through the bullets to check for hits on this trooper
			for (int j = 0; j < size; j++) {

				Trooper t = (Trooper)(elementAt(i));
				//Check to see if this bullet has hit this trooper
				if (mBullets[j].mStatus == 1) {

					if (t.checkCollision(mBullets[j].mXPos, mBullets[j].mYPos)) {
						mBullets[j].hide();
						// This counts chute hits too, since checkCollision returns true for both.
						mDeadTroopers++;
					}
				}
			}
		}

		//Clear up the vector of troopers that have died
		for (int i = 0; i < size(); i++) {
			if (((Trooper)(elementAt(i))).mStatus == Trooper.DEAD) {
				 removeElementAt (i);
				 // Stepping back re-checks the element that shifted into slot i.
				 i--;
			}
		}
	}

	public void draw (Graphics g) {
		for (int i = 0; i < this.size(); i++) {
			((Trooper)(elementAt(i))).draw(g);
		}
	}

	public void add (Trooper t){
		addElement(t);
	 }

	/**
	 * Both flags are set so that spawning and movement agree.
	 */
	public void setZigZag (boolean zigzag){
		mZigZag = zigzag;
		Trooper.mZigZag = zigzag;
	}
	 // clear the trooper vector
	public void clear () {
		removeAllElements();
		mDeadTroopers = 0;
	}

	public void delete (Trooper t){
		removeElement(t);
	}

	TrooperVector(int y, GameCanvas game){
		PCanvasHeight = y;
		mGame = game;
	}

	public void move()	{
		if(!mZigZag){
			// Backwards, so a trooper that removes itself does not make the next one skip a step.
			for (int i = this.size() - 1; i >= 0; i--) {
				((Trooper)(elementAt(i))).move();
			}
		}
		else{
			for (int i = this.size() - 1; i >= 0; i--) {
				((Trooper)(elementAt(i))).moveZigZag();
			}
		}
	}
}
