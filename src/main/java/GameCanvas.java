/*
 * Runs a tank shooting game on a full-screen canvas. The constructor loads images and sounds,
 * advancing a progress counter and repainting the parent's logo screen after each step, then
 * builds the object pools. A nested timer task runs every 200 ms: during play it turns, moves or
 * fires the gun, and on every tick it requests a repaint. paint both draws and advances the game,
 * so trooper deployment, movement, hit checks and phase changes happen once per painted frame. Key
 * presses set flags that the timer and paint read, and key releases pick menu items and clear held
 * actions; gameState picks the screen and mStatus the phase of play.
 */
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Fields below are read and written by the constructor, the key callbacks, paint and the timer
 * task; the static ones are shared by every instance and reachable from other classes without a
 * canvas reference.
 */
class GameCanvas extends FullCanvas {
    // MASTER GAME VARIABLES
    protected int leftKey;
    protected int rightKey;
    /**
     * Screen selector used by paint and the key handlers: 0 title, 1 main menu, 2 help, 3
     * controls, 4 play, 5 hall of fame, 25 in-game submenu.
     */
    public static int gameState = 0;
    public int WIDTH;
    public int HEIGHT;
    protected int upKey;
    protected int downKey;
    /**
     * Created only when the platform does not double-buffer; paint then draws into it and copies
     * it to the screen in one step.
     */
    Image offscreen;

    /**
     * Drives GameTimer every 200 ms from the constructor onward, including the loading and logo
     * phases.
     */
    Timer timer;
    public TankAttack parent;

    public Image bg;
    public Image title;
    static final int TOTAL_MENU_ITEM = 5;

    // GAME OBJECTS
    public Image planeImg;
    public Image tankImg;
    public int tankWidth;
    public int tankHeight;
    /**
     * Built by init, not createGame, so planes and choppers exist only after Play has been chosen
     * from the menu; paint, checkBulletHits and startAfterExploding all index into them.
     */
    Plane[] planes;    //array of plane objects
    Plane[] choppers;   //array of chopper objects
    public static int MAX_PLANES = 2;
    public static int MAX_CHOPPERS = 2;
    public Image[] trooperImgs;
    /**
     * Index into dirx, diry and the gun images; turning keys keep it between 1 and 5, and 3 points
     * straight up.
     */
    int mDirection;   //direction of gun
    static final int mGunLength = 10;
    static int mGunX;  //gun x pos
    static int mGunY;  //gun y pos
    boolean mTurningLeft;
    boolean mTurningRight;
    boolean mShooting;
    /**
     * newWave sets 300 and each newLevel adds 25, capped at 700.
     */
    int mDelayBetweenPlanes;   //delay between planes

    //maximum bullets on screen
    int mMaxBullets;
    /**
     * Bullets form a ring: handleGun wraps this back to 0 once it reaches mMaxBullets, so a new
     * shot reuses the oldest slot.
     */
    int mLastBullet;  //index of the next bullet to fire

    //maximum explosions on screen
    int mMaxExplosions;
    /**
     * Next explosion slot, wrapped by addExplosion and reset to 0 by newLevel.
     */
    int mLastExplosion;

    /**
     * Slot 0 holds the shot sound and slot 1 the explosion sound; handleGun stops every slot
     * before playing a shot.
     */
    public static GameSound[] gamesnds;
    public static int MAX_SND = 2;
    /**
     * Flipped by the Sound menu entry; when false, handleGun plays no shot sound.
     */
    public static boolean sndEnable = false;

    int mMaxBomb;   //total bombs;
    int mLastBomb;

    // LEVEL INFO
    int mLevel;  //level
    /**
     * Score, shells and health are static, so other classes can change them directly; newGame
     * resets all three.
     */
    static int mScore; //score
    int mBestScore;
    int mWave;   //wave number
    int mLives;  //lives remaining

    static int mShells; //player's shells
    static int mHealth;  //player's heath
    int mMaxTroopersOnScreen;  //maximum troopers you can see on screen (this goes up as levels increase)
    /**
     * Set by newLevel to ten times the wave, capped at 50; the level ends when
     * TrooperVector.mDeadTroopers reaches it.
     */
    int mMaxTroopersOnThisLevel;  //maximum troopers you have to kill
    int mNumTroopersKilled;   //number of troopers killed so far
    int mNumTroopersToBeDeployedAtATime;  //troopers dropped in one deployment
    /**
     * Counts painted frames spent in the current phase; each phase advances once it passes its own
     * limit and then resets it.
     */
    int mStatusTimer;
    /**
     * Fall speed handed to each new Trooper; newWave resets it and newLevel raises it.
     */
    static int mTrooperYSpeed = 3;

    // TIMING INFO
    long mLastTime;
    long mCurrentTime;
    long mDeltaTime;
    long mDelay;
    int mDelayBetweenTroopers;
    int mMaxDelayBetweenTroopers;

    int mStatus;  //0=start, 1=player exploding, 2=player alive, 3=reserved, 4=get ready, 5=level completed, 6=game over
    Image mBgrImage;
    static Image mTitleImage;

    Image bgImage;
    Image expImg;
    static Image mTroop1Image;
    static Image mTroop2Image;
    Explosion[] mExplosions;
    Bullet[] mBullets;
    Bullet[] mBombs;
    /**
     * Live troopers; deployTroopers adds to it and paint draws, moves and hit-tests it each frame.
     */
    TrooperVector mTroopers;
    public Image kbImg;

    /**
     * Handles the stored record and the on-screen name keyboard; created in createGame.
     */
    static GameDataManager gdm;
    /**
     * Name and score of the stored record, shown by DrawHighScore; the game-over screen compares
     * the final score against rscore.
     */
    static String rname = new String();
    int rscore;

    // GFX VARIABLES
    int[] gunx;
    int[] guny;

    //menu Variables
    Image inside;




    public static int MAX_EXP_IMGS = 5;
    public Image[] expImgs;
    public Image heliImg;
    public Image missImg;


    public Image[] gunImgs;
    Random random;
    /**
     * Progress counter advanced during loading, each step followed by a repaint of parent.lg; it
     * finishes at totalMedia.
     */
    public static int totalMedia = 40;
    public static int loadedMedia = 0;

    //Bullet & Bomb Images
    Image[] bulletImgs;


    /**
     * Per-direction bullet velocity: index 0 is (-3, 0) leftward, 3 is (0, -3) straight up, 6 is
     * (3, 0) rightward, and those between mix the two.
     */
    int[] dirx;
    int[] diry;
    int maxdir = 7;

    int atx;
    int aty;
    /**
     * GameTimer will not switch to this canvas until this is true.
     */
    public static boolean medialoaded = false;
    int paraDown;
    int planeDown;
    int chopperDown;
    int paraEscaped;
    int tac;


    int delay = 0;
    /**
     * True while the name-entry keyboard is shown: paint stops the world step, and released keys
     * go to gdm.
     */
    boolean keyboardmode = false;
    int inx = 0;
    int in1x = 0;
    /**
     * Menu cursor shared by the main menu (0 to 5) and the submenu (0 to 2); the key handlers wrap
     * it within the active menu's range.
     */
    private static int selRectPos = 0;
    /**
     * 1 while a key is down; keyPressed only acts when it is 0 and keyReleased only acts when it
     * is 1.
     */
    static int keyLatch = 0;
    int maxMove = 5;
    int mcounter = 0;
    boolean mMoveLeft = false;
    boolean mMoveRight = false;

    static int mDX = 0;
    static int mDY = -1;

    /**
     * Bomb settings that newWave resets each wave.
     */
    static int mMaxBombOnScreen;
    static int mMaxDelayBetweenBombs = 10;
    static int mBombYSpeed = 5;
    static int mNumBombsToBeDeployedAtATime = 1;

    /**
     * 0 shows the first help page and 1 the second; a fire release moves from page 0 to 1, and
     * from 1 back to the menu.
     */
    int helppage = 0;




    /**
     * Runs the full load and setup, so it must finish before the game is playable; parent.lg has
     * to be non-null throughout, since every progress step repaints it.
     */
    public GameCanvas(TankAttack parent) {
        this.parent = parent;
        timer = new Timer();
        // Scheduled before loading starts, but GameTimer waits for medialoaded before it shows
        // this canvas.
        timer.schedule(new GameTimer(this), 0L, 200L);

        bulletImgs = new Image[5];
        random = new Random();
        WIDTH = getWidth();
        HEIGHT = getHeight();
        // Key codes for the navigation keys are read once here; the handlers compare raw key codes
        // against them.
        this.fireKey = super.getKeyCode(Canvas.FIRE);
        leftKey = super.getKeyCode(Canvas.LEFT);
        rightKey = super.getKeyCode(Canvas.RIGHT);
        upKey = super.getKeyCode(Canvas.UP);
        downKey = super.getKeyCode(Canvas.DOWN);
        try {
            kbImg = Image.createImage("/keyboard.png");
            bulletImgs[0] = Image.createImage("/bom0.png");
            bulletImgs[1] = Image.createImage("/bom1.png");
            bulletImgs[2] = Image.createImage("/bom2.png");
            bulletImgs[3] = Image.createImage("/bom3.png");
            bulletImgs[4] = Image.createImage("/bom4.png");
            // Bullet receives its images here, before createGame builds any Bullet.
            Bullet.Setup(bulletImgs);
            loadedMedia = 1;
            parent.lg.repaint();


            loadedMedia = 2;
            parent.lg.repaint();
            bg = Image.createImage("/Background.png");

            loadedMedia = 3;
            parent.lg.repaint();
            System.out.println("sasA2");
            title = Image.createImage("/title.png");
            loadedMedia = 4;
            parent.lg.repaint();
            inside = Image.createImage("/inside.png");

            loadedMedia = 5;
            parent.lg.repaint();
            System.out.println("sasA4");

            planeImg = Image.createImage("/Plane.png");
            loadedMedia = 6;
            parent.lg.repaint();

            loadedMedia = 7;
            parent.lg.repaint();
            tankImg = Image.createImage("/tank.png");

            loadedMedia = 8;
            parent.lg.repaint();
            missImg = Image.createImage("/missile.png");

            loadedMedia = 9;
            parent.lg.repaint();

            heliImg = Image.createImage("/h1.png");
            loadedMedia = 10;
            parent.lg.repaint();
            loadedMedia = 11;
            parent.lg.repaint();

            loadedMedia = 12;
            parent.lg.repaint();
            System.out.println("sasA32");
            trooperImgs = new Image[4];
            trooperImgs[0] = Image.createImage("/troop.png");
            loadedMedia = 13;
            parent.lg.repaint();
            trooperImgs[1] = Image.createImage("/troop2.png");
            loadedMedia = 14;
            parent.lg.repaint();
            trooperImgs[2] = Image.createImage("/troopd.png");

            loadedMedia = 15;
            parent.lg.repaint();
            trooperImgs[3] = Image.createImage("/parasuit.png");
            loadedMedia = 16;
            parent.lg.repaint();
            expImg = Image.createImage("/fire.png");
            loadedMedia = 17;
            parent.lg.repaint();
            // A second buffer is only needed when the platform has none; offscreen stays null
            // otherwise and paint draws straight to the screen.
            if (!isDoubleBuffered()) {
                offscreen = Image.createImage(WIDTH, HEIGHT);
                loadedMedia = 18;
                parent.lg.repaint();
            }
            gunImgs = new Image[5];
            gunx = new int[maxdir];
            guny = new int[maxdir];
            // This loop does no loading; it only steps the progress counter from 19 to 23.
            for (int i1 = 0; i1 < 5; i1++) {
                loadedMedia = 19 + i1;
                parent.lg.repaint();
            }
            for (int i = 0; i < 5; i++) {
                gunImgs[i] = Image.createImage("/gun" + i + ".png");
                loadedMedia = 24 + i;
                parent.lg.repaint();
            }
            expImgs = new Image[MAX_EXP_IMGS];
            for (int i = 0; i < MAX_EXP_IMGS; i++) {
                // Loads exp-1.png to exp-5.png into slots 0 to 4.
                expImgs[i] = Image.createImage("/exp-" + (i + 1) + ".png");
                loadedMedia = 30 + i;
                parent.lg.repaint();
            }
            gamesnds = new GameSound[MAX_SND];
            gamesnds[0] = new GameSound("shot.txt");
            gamesnds[1] = new GameSound("explosion.txt");
        } catch (Exception e) {
            System.out.println(e);
            System.out.println("ERROR LOADING IMAGES");
        }
        // createGame and initBGS rely on the images above, so they run only after the loading
        // block.
        createGame();
        initBGS();
        loadedMedia = totalMedia;
        parent.lg.repaint();
        // Set last, after createGame and initBGS, because GameTimer shows this canvas as soon as
        // the flag is true.
        medialoaded = true;
    }

    /**
     * Puts the tank 50 pixels above the bottom edge and 5 pixels left of centre; newLevel calls
     * this at the start of every level.
     */
    public void ResetGun() {
        mGunY = HEIGHT - 50;
        mGunX = WIDTH / 2 - 5;
    }

    /**
     * Builds the parts that last for the whole run: gun tables, direction vectors, pools of 20
     * bullets, 10 bombs and 18 explosions, the trooper list and the record manager. Pools are
     * created once and reused, so later code hides or re-fires slots instead of allocating.
     */
    public void createGame() {

        WIDTH = getWidth();
        HEIGHT = getHeight();

        paraDown = 0;
        planeDown = 0;
        chopperDown = 0;
        paraEscaped = 0;
        // Half the tank width is the left and right limit for mGunX in handleGun.
        tankWidth = tankImg.getWidth();
        tankHeight = tankImg.getHeight();
        mGunY = HEIGHT - 50;
        mStatus = 3;
        mGunX = WIDTH / 2;
        mShells = 50;
        mHealth = 100;
        gunx[0] = 11;
        gunx[1] = 11;
        gunx[2] = 15;
        gunx[3] = 24;
        gunx[4] = 23;
        gunx[5] = 11;
        gunx[6] = tankWidth / 2;
        guny[0] = 0;
        guny[1] = 1;
        guny[2] = 10;
        guny[3] = 10;
        guny[4] = 5;
        guny[5] = 4;
        guny[6] = 0;
        // The record manager needs the keyboard image and loads the stored record before any menu
        // can show it.
        gdm = new GameDataManager(this);
        gdm.SetupKeyBoard(kbImg);
        gdm.GetRecords();

        dirx = new int[maxdir];
        diry = new int[maxdir];

        atx = 50;
        aty = 100;

        dirx[0] = -3;
        diry[0] = 0;
        dirx[1] = -2;
        diry[1] = -1;
        dirx[2] = -1;
        diry[2] = -2;
        dirx[3] = 0;
        diry[3] = -3;
        dirx[4] = 1;
        diry[4] = -2;
        dirx[5] = 2;
        diry[5] = -1;
        dirx[6] = 3;
        diry[6] = 0;

        // Bullet pool size; firing past the last slot wraps to slot 0.
        mMaxBullets = 20;

        mBullets = new Bullet[mMaxBullets];
        for (int i = 0; i < mMaxBullets; i++) {
            mBullets[i] = new Bullet();
        }
        mLastBullet = 0;

        mMaxBomb = 10;

        mLastBomb = 0;

        mBombs = new Bullet[mMaxBomb];
        for (int i = 0; i < mMaxBomb; i++) {
            mBombs[i] = new Bullet();
        }
        // Trooper.setup links the shared trooper images to this canvas and list, so the list must
        // exist first.
        mTroopers = new TrooperVector(HEIGHT, this);

        Trooper.setup(trooperImgs, this, mTroopers);
        Explosion.setup(expImg, expImgs);
        mMaxExplosions = 18;
        mExplosions = new Explosion[mMaxExplosions];
        for (int i = 0; i < mMaxExplosions; i++) {
            mExplosions[i] = new Explosion();
        }
    }

    /**
     * Replaces the planes and choppers with fresh ones on every Play: two planes and two choppers,
     * one of each built with -1 and the other with 1.
     */
    public void init() {    //creates the planes and choppers for a new game
        planes = new Plane[MAX_PLANES];
        planes[0] = new Plane(this, planeImg, -1, 1);
        planes[1] = new Plane(this, planeImg, 1, 1);
        choppers = new Plane[MAX_CHOPPERS];
        choppers[0] = new Plane(this, heliImg, -1, 0);
        choppers[1] = new Plane(this, heliImg, 1, 0);

    }

    protected int fireKey;

    /**
     * Draws the screen selected by gameState. In play it also advances the game one step, so
     * calling repaint paces the game.
     */
    public void paint(Graphics g1) {

        Graphics g = g1;
        // With no platform double buffering, everything is drawn into offscreen and copied to the
        // screen at the end.
        if (offscreen != null) {
            g = offscreen.getGraphics();
        }
        g.setClip(0, 0, WIDTH, HEIGHT);
        switch (gameState) {


            case 0:
                DrawBGS(g);
                // Centres the title image horizontally at the top edge.
                g.drawImage(title, (WIDTH / 2) - (title.getWidth() / 2), 0, Graphics.LEFT | Graphics.TOP);
                g.setColor(0, 0, 0);
                g.drawString("Press joystick", 70, 190, g.TOP | g.LEFT);
                break;


            case 1:
                drawMenu(g);
                break;
            case 2:
                DrawGamePlay(g);
                break;
            case 3:
                DrawControls(g);
                break;
            // Play screen: the background first, then the phase in mStatus, then the shared world
            // step, and finally the HUD.
            case 4:
                g.drawImage(bg, 0, 0, Graphics.LEFT | Graphics.TOP);
                //check if need to show screen instead of game

                if (mStatus == 1) {// EXPLODING

                    for (int i = 0; i < mMaxExplosions; i++) {
                        mExplosions[i].move();
                        mExplosions[i].draw(g);
                    }
                    mStatusTimer++;
                    if (mStatusTimer > 5) {
                        // A negative lives count is clamped to 0 before the game-over screen.
                        if (mLives <= 0) {
                            mLives = 0;
                            removeAllBullets();
                            removeAllBombs();
                            mStatus = 6;  //game over

                        } else {
                            startAfterExploding();
                            mStatus = 4;  //get ready
                        }
                        mStatusTimer = 0;
                    }
                } else if (mStatus == 6 && !keyboardmode) {
                    // Panel inset from the screen edges: on a 176-by-208 screen NW is 140 and NH
                    // is 130, which centres it at NX 18, NY 39.
                    int NW = getWidth() - 36;
                    int NH = getHeight() - 78;

                    int NX = (getWidth() / 2) - (NW / 2);

                    int NY = (getHeight() / 2) - (NH / 2);
                    g.setColor(0, 0, 0);
                    g.fillRoundRect(NX, NY, NW, NH, 10, 10);
                    g.setColor(255, 255, 204);
                    // The light box is shifted up-left by one pixel and is two pixels smaller, so
                    // the black box shows as a border along the right and bottom.
                    g.fillRoundRect(NX - 1, NY - 1, NW - 2, NH - 2, 10, 10);
                    g.setColor(175, 39, 202);
                    g.drawString("GAME OVER", NX + 30, NY + 5, g.TOP | g.LEFT);
                    g.drawImage(trooperImgs[3], NX + 5, NY + 20, g.TOP | g.LEFT);
                    g.drawImage(trooperImgs[0], NX + 5, NY + 20 + 20, g.TOP | g.LEFT);
                    g.drawString("X  2   = " + paraDown, NX + 50, NY + 20, g.TOP | g.LEFT);
                    g.drawImage(planeImg, NX + 5, NY + 60, g.TOP | g.LEFT);
                    g.drawString("X  2   = " + planeDown, NX + 50, NY + 60, g.TOP | g.LEFT);
                    // Chopper counts are shown only from level 2, the level at which choppers
                    // start to fly.
                    if (mLevel > 1) {
                        g.drawImage(heliImg, NX + 5, NY + 75, g.TOP | g.LEFT);
                        g.drawString("X  2   = " + chopperDown, NX + 50, NY + 75, g.TOP | g.LEFT);
                    }
                    g.drawString("Total Score =" + mScore, NX + 10, NY + 110, g.TOP | g.LEFT);
                    mStatusTimer++;
                    // After ten more frames, a score that does not beat a non-zero stored record
                    // returns to the menu; otherwise the score becomes rscore and name entry
                    // opens. Example: rscore 120 and mScore 90 go to the menu; mScore 150 opens
                    // the keyboard.
                    if (mStatusTimer > 10) {

                        mStatusTimer = 0;
                        if (rscore != 0 && (mScore <= rscore)) {
                            gameState = 1;
                        } else {
                            rscore = mScore;
                            if (gdm != null) {
                                gdm.nameStr = "";
                                keyboardmode = true;
                            }
                        }
                    }
                } else if (mStatus == 4) {  // GET READY
                    g.setColor(0, 0, 0);
                    g.drawString("LEVEL " + mLevel, 60, 80, g.TOP | g.LEFT);
                    g.drawString("GET READY", 50, 100, g.TOP | g.LEFT);
                    mStatusTimer++;
                    if (mStatusTimer > 5) {
                        mStatus = 2; //Start Level
                        mStatusTimer = 0;
                    }
                } else if (mStatus == 2 || mStatus == 4) {
                    DrawTank(g);


                }

                // World step: skipped during get ready, while exploding, and while the name
                // keyboard is up. Objects are drawn before they update, so each frame shows their
                // previous positions.
                if ((mStatus != 4) && (mStatus != 1) && !keyboardmode) {
                    mTroopers.draw(g);
                    for (int i = 0; i < MAX_PLANES; i++) {
                        planes[i].draw(g);
                        planes[i].update();   //move airplanes
                    }
                    // Choppers are drawn and updated only from level 2.
                    if (mLevel > 1) {
                        for (int i = 0; i < MAX_CHOPPERS; i++) {
                            choppers[i].draw(g);
                            choppers[i].update();
                        }
                    }
                    // At game over, objects are still drawn but nothing deploys, moves or
                    // collides.
                    if (mStatus != 6) { //game over stops the game
                        // Troopers spawn and move before the hit checks, so a trooper is tested at
                        // its new position against bullets from the previous frame; bullets move
                        // only after every target has been checked.
                        deployTroopers();
                        mTroopers.move();
                        mTroopers.checkBulletHits(mBullets, mMaxBullets);
                        for (int i = 0; i < MAX_PLANES; i++) {
                            planes[i].checkBulletHits(mBullets, mMaxBullets);
                        }
                        if (mLevel > 1) {
                            for (int i = 0; i < MAX_CHOPPERS; i++) {
                                choppers[i].checkBulletHits(mBullets, mMaxBullets);
                            }
                        }

                        for (int i = 0; i < mMaxBullets; i++) {
                            mBullets[i].handle(g);
                        }
                        for (int i = 0; i < mMaxBomb; i++) {
                            mBombs[i].handle(g);
                        }
                        for (int i = 0; i < mMaxExplosions; i++) {
                            mExplosions[i].drawStationary(g);
                        }

                    }
                    // Level complete: the first frame switches status 2 to 5, then after ten more
                    // frames the field is cleared and newLevel starts the next level in get ready.
                    if (TrooperVector.mDeadTroopers >= mMaxTroopersOnThisLevel) {
                        int NW = getWidth() - 36;
                        int NH = getHeight() - 78;

                        int NX = (getWidth() / 2) - (NW / 2);

                        int NY = (getHeight() / 2) - (NH / 2);
                        g.setColor(0, 0, 0);
                        g.fillRoundRect(NX, NY, NW, NH, 10, 10);
                        g.setColor(255, 255, 204);
                        g.fillRoundRect(NX - 1, NY - 1, NW - 2, NH - 2, 10, 10);
                        g.setColor(175, 39, 202);
                        g.drawString("Level" + mLevel + "Completed", NX + 10, NY + 5, g.TOP | g.LEFT);
                        g.drawImage(trooperImgs[3], NX + 5, NY + 20, g.TOP | g.LEFT);
                        g.drawImage(trooperImgs[0], NX + 5, NY + 20 + 20, g.TOP | g.LEFT);
                        g.drawString("X  2   = " + paraDown, NX + 50, NY + 20, g.TOP | g.LEFT);
                        g.drawImage(planeImg, NX + 5, NY + 60, g.TOP | g.LEFT);
                        g.drawString("X  2   = " + planeDown, NX + 50, NY + 60, g.TOP | g.LEFT);
                        if (mLevel > 1) {
                            g.drawImage(heliImg, NX + 5, NY + 75, g.TOP | g.LEFT);
                            g.drawString("X  2   = " + chopperDown, NX + 50, NY + 75, g.TOP | g.LEFT);
                        }
                        g.drawString("Total Score =" + mScore, NX + 10, NY + 110, g.TOP | g.LEFT);
                        if (mStatus == 2) {
                            mStatus = 5; //completed level success
                            mStatusTimer = 0;
                        } else {
                            mStatusTimer++;
                            if (mStatusTimer > 10) {
                                startAfterExploding();
                                mStatus = 4;  //get ready for next level
                                newLevel();
                            }
                        }
                    }
                }
                //draw HUD
                g.setColor(255, 255, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                int yo = 3;
                g.drawString("" + mShells, 88, 195 - yo, g.TOP | g.LEFT);
                g.drawString("" + mScore, 33, 195 - yo, g.TOP | g.LEFT);
                g.drawString("" + mHealth + "%", 150, 195 - yo, g.TOP | g.LEFT);

                // The keyboard is drawn last so it covers the play field and the HUD.
                if (keyboardmode) {
                    gdm.ShowKeyBoard(g);
                }
                break;
            case 5:
                DrawHighScore(g);
                break;
            case 25:
                DrawSubMenu(g);
                break;
        }

        g.setColor(0, 1, 255);
        // g differs from g1 only when offscreen is in use; the finished frame is copied in one
        // draw.
        if (g != g1) {
            g1.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Shows the stored record, read by GetRecords when the menu entry is picked.
     */
    private void DrawHighScore(Graphics g) {
        DrawBGS(g);     //draw the backgounds here

        int yoffset = 50;
        int sz = 17;
        int topborder = 20;
        int lborder = topborder;
        int pos = yoffset + sz + sz;

        g.setColor(0, 102, 204);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

        if (rname == null) {

            g.drawString("No Records", lborder, 50, g.TOP | g.LEFT);
        } else {
            g.drawString("Name :" + rname, lborder, 50, g.TOP | g.LEFT);
            g.drawString("Score:" + rscore, lborder, 70, g.TOP | g.LEFT);
        }

    }

    /**
     * Draws the barrel image gunImgs[mDirection - 1] above the tank, with each direction shifted
     * sideways to line up with the hull; a direction outside 1 to 5 draws no barrel. The barrel
     * overlaps the hull top by ofs pixels.
     */
    private void DrawTank(Graphics g) {
        //draw the gun
        g.setColor(102, 102, 102);
        int ofs = 4;
        DirectUtils.getDirectGraphics(g);
        switch (mDirection) {
            case 1:
                g.drawImage(gunImgs[0], mGunX - gunImgs[0].getWidth() / 2 - 3, mGunY - gunImgs[0].getHeight() + ofs, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawImage(gunImgs[1], mGunX - gunImgs[1].getWidth() / 4 - 5, mGunY - gunImgs[1].getHeight() + ofs, Graphics.TOP | Graphics.LEFT);
                break;
            case 3:
                g.drawImage(gunImgs[2], mGunX - gunImgs[2].getWidth() / 2, mGunY - gunImgs[2].getHeight() + ofs, Graphics.TOP | Graphics.LEFT);
                break;
            case 4:
                g.drawImage(gunImgs[3], mGunX + gunImgs[3].getWidth() / 4 - 7, mGunY - gunImgs[3].getHeight() + ofs, Graphics.TOP | Graphics.LEFT);
                break;
            case 5:
                g.drawImage(gunImgs[4], mGunX + gunImgs[4].getWidth() / 4 - 7, mGunY - gunImgs[4].getHeight() + ofs, Graphics.TOP | Graphics.LEFT);
                break;
        }
        // The hull is centred on mGunX with its top edge at mGunY.
        g.drawImage(tankImg, mGunX - tankWidth / 2, mGunY, Graphics.TOP | Graphics.LEFT);

        g.setColor(255, 255, 0);
        // One yellow pixel marks the gun point (mGunX, mGunY).
        g.fillRect(mGunX, mGunY, 1, 1);

    }

    /**
     * Sets action flags during play and moves the menu cursor elsewhere; the actions themselves
     * run later in handleGun, keyReleased or paint.
     */
    protected void keyPressed(int keyCode) {
        // keyLatch is set on the first key down, and keyReleased frees it on any release. A second
        // key pressed while one is held is ignored.
        if (keyLatch == 0) {
            keyLatch = 1;
            if (gameState == 4) {
                // Play keys are taken in status 2, and in status 4 only while the name keyboard is
                // not shown.
                if ((mStatus == 2) || ((mStatus == 4) && (!keyboardmode))) {    //START LEVEL
                    // Each key clears the other motion flags, so only one of turn, move or shoot
                    // is active at a time; 1 and 3 turn, 4 and 6 move, 5 shoots, and 2 points the
                    // gun straight up.
                    if (keyCode == Canvas.KEY_NUM1) {
                        mMoveRight = false;
                        mMoveLeft = false;
                        mTurningRight = false;
                        mTurningLeft = true;

                    } else if (keyCode == Canvas.KEY_NUM3) {
                        mMoveRight = false;
                        mMoveLeft = false;
                        mTurningLeft = false;
                        mTurningRight = true;
                    } else if (keyCode == Canvas.KEY_NUM4) {
                        mTurningLeft = false;
                        mTurningRight = false;
                        mMoveRight = false;
                        mMoveLeft = true;
                    } else if (keyCode == Canvas.KEY_NUM6) {
                        mTurningLeft = false;
                        mTurningRight = false;
                        mMoveLeft = false;
                        mMoveRight = true;
                    } else if (keyCode == Canvas.KEY_NUM5) {
                        mMoveRight = false;
                        mMoveLeft = false;
                        mTurningRight = false;
                        mTurningLeft = false;
                        mShooting = true;
                    } else if (keyCode == Canvas.KEY_NUM2) {
                        mMoveRight = false;
                        mMoveLeft = false;
                        mTurningRight = false;
                        mTurningLeft = false;
                        mShooting = false;
                        mDirection = 3;
                    }
                } else if ((mStatus == 0)) {   //INTRO SCREEN
                    if (keyCode == fireKey) {

                        newGame();
                        newWave();
                        newLevel();
                    }
                }
            } else if (gameState == 1) {
                if (keyCode == upKey) {
                    if (selRectPos > 0) {
                        selRectPos--;
                    } else {
                        selRectPos = 5;
                    }
                } else if (keyCode == downKey) {
                    if (selRectPos < 5) {
                        selRectPos++;
                    } else {
                        selRectPos = 0;
                    }
                }
            } else if (gameState == 25) {
                if (keyCode == upKey) {
                    if (selRectPos > 0) {
                        selRectPos--;
                    } else {
                        selRectPos = 2;
                    }
                } else if (keyCode == downKey) {
                    if (selRectPos < 2) {
                        selRectPos++;
                    } else {
                        selRectPos = 0;
                    }
                }
            }
            // Key code -6 opens the submenu from play, and the main menu from any other screen.
            if (keyCode == -6) {
                if (gameState == 4) {
                    gameState = 25;
                } else {
                    gameState = 1;
                }
            }
            // Key code -11 exits the application from any screen.
            if (keyCode == -11) {
                parent.exitMIDlet();
            }

        }
    }

    /**
     * Acts on the release of the key that set the latch. A fire release picks the highlighted item
     * or leaves an info screen; during play, releasing a shoot or move key stops that action.
     */
    protected void keyReleased(int keyCode) {
        if (keyLatch == 1) {
            keyLatch = 0;
            if (keyCode == fireKey) {
                if ((gameState == 0) || (gameState == 3) || (gameState == 5)) {
                    gameState = 1;
                } else if (gameState == 2) {
                    if (helppage == 0) {
                        helppage = 1;
                    } else {
                        helppage = 0;
                        gameState = 1;
                        repaint();
                    }
                } else if (gameState == 1) {
                    // The cursor index chooses the action: 0 play, 1 controls, 2 toggle sound, 3
                    // help, 4 hall of fame, 5 exit.
                    switch (selRectPos) {
                        case 0:
                            // Order matters: init builds the aircraft, newGame clears the
                            // counters, newWave sets the difficulty, and newLevel raises the level
                            // from 0 to 1 and enters get ready.
                            init();
                            newGame();
                            newWave();
                            newLevel();
                            System.gc();
                            gameState = 4;
                            break;
                        case 1:
                            gameState = 3;
                            break;
                        case 2:
                            sndEnable = !sndEnable;
                            break;
                        case 3:
                            helppage = 0;
                            gameState = 2;
                            break;
                        case 4:
                            // Reloads the record so the hall of fame shows the latest stored
                            // values.
                            gdm.GetRecords();
                            gameState = 5;
                            break;
                        case 5:
                            parent.exitMIDlet();
                            break;
                    }
                } else if (gameState == 25) {
                    switch (selRectPos) {
                        case 0:
                            gameState = 4;
                            break;
                        case 1:
                            gameState = 1;
                            break;
                        case 2:
                            parent.exitMIDlet();
                            break;
                    }
                }
            }
            if (gameState == 4) {
                if ((mStatus == 2) || (mStatus == 4)) {//PLAY
                    // Turning flags are not cleared here because handleGun clears them after a
                    // single step; shooting and moving last until the key is released.
                    if (keyCode == fireKey || keyCode == Canvas.KEY_NUM5) {
                        mShooting = false;
                    }
                    if (keyCode == Canvas.KEY_NUM4 || keyCode == Canvas.KEY_NUM6) {
                        mMoveLeft = false;
                        mMoveRight = false;
                    }
                }
                // While the keyboard is up, released keys go to gdm and the screen is redrawn at
                // once rather than on the next tick.
                if (keyboardmode) {
                    gdm.HandleKeyInput(keyCode);
                    repaint();
                }
            }
        }
    }

    /**
     * Clears every held action so no motion carries over into a new phase.
     */
    public void resetMovement() {
        mShooting = false;
        mTurningRight = false;
        mTurningLeft = false;
        mMoveRight = false;
        mMoveLeft = false;
    }

    /**
     * Called by the timer once per tick during play. A turn moves the gun one step and then ends;
     * a held move shifts the tank 5 pixels per tick; shooting fires one shell per tick, but only
     * in status 2.
     */
    private void handleGun() {
        if (mStatus == 2 || mStatus == 4) {  //turn or shoot
            if (mTurningLeft) {
                if (mDirection > 1) {
                    mDirection--;   //direction stays between 1 and 5
                }
                mTurningLeft = false;
            } else if (mTurningRight) {
                if (mDirection < 5) {
                    mDirection++;
                }
                mTurningRight = false;
            } else if (mMoveLeft) {
                // Keeps the hull on screen: with a 30-pixel tank, mGunX stops at 15 on the left
                // and at width minus 15 on the right, and a step that passes a limit is pulled
                // back to it on the next tick.
                if (mGunX > tankWidth / 2) {
                    mGunX -= 5;
                } else {
                    mGunX = tankWidth / 2;
                }
            } else if (mMoveRight) {
                if (mGunX < getWidth() - tankWidth / 2) {
                    mGunX += 5;
                } else {
                    mGunX = getWidth() - tankWidth / 2;
                }

            }
            if (mShooting && mStatus == 2) {
                // With no shells left, nothing fires and no sound plays.
                if (mShells == 0) {
                    return;
                }
                if (mLastBullet >= mMaxBullets) {
                    mLastBullet = 0;
                }
                // Muzzle offsets per direction; for example, direction 3 fires from (mGunX - 2,
                // mGunY - 10) with velocity (0, -3), and direction 5 fires from (mGunX + 8, mGunY
                // - 14) with velocity (2, -1).
                switch (mDirection) {

                    case 0:
                        mBullets[mLastBullet].fire(mGunX - 10 + 2, mGunY - 2, dirx[mDirection], diry[mDirection], mDirection);
                        break;
                    case 1:
                        mBullets[mLastBullet].fire(mGunX - 10 + 2, mGunY - 13, dirx[mDirection], diry[mDirection], mDirection);
                        break;
                    case 2:
                        mBullets[mLastBullet].fire(mGunX - 10, mGunY - 15, dirx[mDirection], diry[mDirection], mDirection);
                        break;
                    case 3:
                        mBullets[mLastBullet].fire(mGunX - 2, mGunY - 10, dirx[mDirection], diry[mDirection], mDirection);
                        break;
                    case 4:
                        mBullets[mLastBullet].fire(mGunX + 10, mGunY - 15, dirx[mDirection], diry[mDirection], mDirection);
                        break;
                    case 5:
                        mBullets[mLastBullet].fire(mGunX + 8, mGunY - 14, dirx[mDirection], diry[mDirection], mDirection);
                        break;
                    case 6:
                        mBullets[mLastBullet].fire(mGunX + 10, mGunY + 2, dirx[mDirection], diry[mDirection], mDirection);
                        break;
                }
                // Every sound is stopped before the shot plays, so shots never overlap.
                if (sndEnable) {
                    for (int i = 0; i < MAX_SND; i++) {
                        gamesnds[i].stop();
                    }
                    gamesnds[0].play(1);
                }
                mLastBullet++;

                mShells--;
            }
        }
    }

    /**
     * Reuses explosion slots as a ring of 18; when more explode at once, the oldest is restarted
     * at the new spot.
     */
    void addExplosion(int ax, int ay) {
        if (mLastExplosion >= mMaxExplosions) {
            mLastExplosion = 0;
        }
        mExplosions[mLastExplosion].stationary(ax, ay);
        mLastExplosion++;
    }


    /**
     * Clears the field for a fresh start: held actions, all bullets, bombs and explosions,
     * aircraft and troopers, with the gun pointed up. planes must exist, so init has to have run.
     */
    void startAfterExploding() {
        resetMovement();
        mDirection = 3; //center
        removeAllBullets();
        removeAllBombs();
        removeAllExplosions();

//make planes restart
        for (int i = 0; i < MAX_PLANES; i++) {
            planes[i].stop();
        }
        // Choppers are only active from level 2, so they are stopped only then.
        if (mLevel > 1) {
            for (int i = 0; i < MAX_CHOPPERS; i++) {
                choppers[i].stop();
            }
        }
        mStatusTimer = 0;
        mTroopers.removeAllElements();
    }

    private void removeAllExplosions() {
        for (int i = 0; i < mMaxExplosions; i++) {
            mExplosions[i].mStatus = Explosion.DEAD;
        }
    }

    /**
     * Resets the difficulty to its starting values; called at game start and again at levels 10
     * and 20, where newLevel then raises some values.
     */
    public void newWave() {
        mMaxBombOnScreen = 5;
        mMaxDelayBetweenBombs = 10;
        mBombYSpeed = 5;
        mNumBombsToBeDeployedAtATime = 1;
        mTrooperYSpeed = 3;
        mMaxTroopersOnScreen = 5;
        mMaxDelayBetweenTroopers = 20;

        mDelayBetweenPlanes = 300;
        mNumTroopersToBeDeployedAtATime = 1;

        // newLevel adds 1 right after this, so a reset wave counts from 1.
        mWave = 0;
    }

    private void removeAllBullets() {
        for (int i = 0; i < mMaxBullets; i++) {
            mBullets[i].hide();
        }
    }

    private void removeAllBombs() {
        for (int i = 0; i < mMaxBomb; i++) {
            mBombs[i].hide();
        }
    }

    /**
     * Level 0 here means the newLevel call that follows starts level 1; lives are set to 3 and the
     * kill counters are cleared.
     */
    public void newGame() {
        mLevel = 0;
        mLives = 3;
        mWave = 0;
        mScore = 0;
        mHealth = 100;
        mShells = 50;
        paraDown = 0;
        planeDown = 0;
        chopperDown = 0;
        paraEscaped = 0;
        Trooper.mTroopImage = trooperImgs[0];
    }


    /**
     * Raises the level and derives its settings. Example, from a new game: level 1, wave 1, plane
     * delay 325, trooper delay limit 19, 10 troopers to clear, fall speed 4. At level 2 the wave
     * is 2, so 20 troopers and 6 on screen at once.
     */
    public void newLevel() {
        mLevel++;
        if (mLevel == 1) {
            mTroopers.setZigZag(false);
        }
        // Troopers per drop: 1 on levels 1 to 3, 2 on levels 4 to 6, 1 on levels 7 to 12, then 2.
        if (mLevel == 4) {
            mNumTroopersToBeDeployedAtATime = 2;  //drop 2 troopers at a time from level 4 onwards
        }
        if (mLevel > 6) {
            mNumTroopersToBeDeployedAtATime = 1;  //reset to 1 after level 6
        }
        if (mLevel >= 13) {
            mNumTroopersToBeDeployedAtATime = 2;  //deploy 2 troopers every time from this level
        }
        if (mLevel == 20) {
            mNumTroopersToBeDeployedAtATime = 2;  //deploy 2 troopers every time on this level
        }

        // At level 10, newWave resets the difficulty and the fall speed becomes 6, and 7 after the
        // usual increment below; troopers start to zigzag.
        if (mLevel == 10) {
            newWave();
            mTrooperYSpeed += 3;
            mTroopers.setZigZag(true);
            Trooper.mTroopImage = trooperImgs[0];

        }
        // At level 20, the fall speed is set to 5 after newWave, and becomes 6 after the increment
        // below.
        if (mLevel == 20) {
            newWave();
            mTrooperYSpeed = 5;
            mTroopers.setZigZag(true);

        }
        mWave++;
        ResetGun();
        mDelayBetweenPlanes += 25;
        if (mDelayBetweenPlanes > 700) {
            mDelayBetweenPlanes = 700;
        }

        // Every even wave allows one more trooper on screen, up to 15.
        if (mWave % 2 == 0) {
            mMaxTroopersOnScreen++;
            if (mMaxTroopersOnScreen > 15) {
                mMaxTroopersOnScreen = 15;
            }
        }
        // The spawn gap shrinks by one frame per level, down to 3, and starts full so the first
        // trooper comes without a wait.
        mMaxDelayBetweenTroopers--;
        if (mMaxDelayBetweenTroopers < 3) {
            mMaxDelayBetweenTroopers = 3;
        }
        mDelayBetweenTroopers = mMaxDelayBetweenTroopers;
        mMaxTroopersOnThisLevel = mWave * 10;  //10 troopers  on wave 1, 20 on wave2, 30 on wave3, 40 on wave 4, etc.
        if (mMaxTroopersOnThisLevel > 50) {
            mMaxTroopersOnThisLevel = 50;  //max 50 troopers on any level
        }

        mNumTroopersKilled = 0; //troopers killed
        // Fall speed rises by one per level and is capped at 10.
        mTrooperYSpeed++;
        if (mTrooperYSpeed > 10) {
            mTrooperYSpeed = 10;
        }
        mTroopers.clear(); //remove first otherwise there will be extra troopers!
        // Each level opens in get ready, with the timer reset and the gun pointed up.
        mStatus = 4; //GET READY
        mStatusTimer = 0;
        mDirection = 3; //center
        resetMovement();
        mLastExplosion = 0;
    }

    /**
     * Counts frames since the last drop and, once the gap passes the limit and the screen has
     * room, drops a batch at random x along the top. The level total caps the batch: with 10 to
     * clear, 8 dead and 2 falling, nothing more is added.
     */
    private void deployTroopers() {
        mDelayBetweenTroopers++;
        if (mDelayBetweenTroopers > mMaxDelayBetweenTroopers && mTroopers.size() < mMaxTroopersOnScreen) {
            mDelayBetweenTroopers = 0;
            // Dead and falling troopers both count against the level total, so a level never drops
            // more than mMaxTroopersOnThisLevel.
            int troopers = TrooperVector.mDeadTroopers + mTroopers.size();
            int count = 0;
            int x;   //trooper x pos
            while (count < mNumTroopersToBeDeployedAtATime) {
                if (troopers < mMaxTroopersOnThisLevel) {
                    // The unsigned shift clears the sign bit, so the remainder lands in 0 to WIDTH
                    // - 1.
                    x = (random.nextInt() >>> 1) % WIDTH;
                    // A zero x is moved right by a chute width plus 25 pixels.
                    if (x <= 0) {
                        x = 0 + Trooper.mChuteWidth + 25;
                    }
                    if (x >= WIDTH) {
                        x = WIDTH - 25;
                    }
                    mTroopers.add(new Trooper(x, 0, mTrooperYSpeed));
                    troopers++;
                    count++;
                } else {
                    break;
                }
            }
        }
    }


    /**
     * Draws the three submenu items and then highlights the one at selRectPos.
     */
    public void DrawSubMenu(Graphics g) {
        DrawBGS(g);     //draw the backgounds here


        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        int yoffset = 25;
        g.setColor(175, 39, 202);
        g.drawString("1    Continue", 25, 65 - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString("2    MainMenu", 25, 85 - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString("3    Quit", 25, 105 - yoffset, Graphics.TOP | Graphics.LEFT);
        // The highlight fills a rounded bar in the current text colour, then redraws the item in
        // light text over it.
        switch (selRectPos) {
            case 0:
                g.fillRoundRect(20, 60 - yoffset, 136, 18, 5, 5);
                g.setColor(255, 255, 204);

                g.drawString("1    Continue", 25, 65 - yoffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                g.fillRoundRect(20, 80 - yoffset, 136, 18, 5, 5);
                g.setColor(255, 255, 204);


                g.drawString("2    MainMenu", 25, 85 - yoffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.fillRoundRect(20, 100 - yoffset, 136, 18, 5, 5);
                g.setColor(255, 255, 204);

                g.drawString("3    Quit", 25, 105 - yoffset, Graphics.TOP | Graphics.LEFT);
                break;

        }
    }

    /**
     * Shows help page 0 or page 1, in 13-pixel lines starting 15 pixels from the top.
     */
    private void DrawGamePlay(Graphics g) {
        DrawBGS(g);     //draw the backgounds here
        g.setColor(0, 102, 204);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        int lineHeight = 13;
        int left = 10;
        int top = 15;
        int lineup = 0;
        if (helppage == 0) {
            g.drawString("You, the  leader  of a tank", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("unit,are the sole  survivor", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("of brutal enemy  air attack", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("and are stuck  behind enemy", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("lines.Your orders are to be", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("there  till  reinforcements", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("arrive, irrespective of the", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("consequences! When you have", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("no choice left,  attack  is", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("the best form  of  defence!", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.setColor(0, 0, 0);
            g.drawString("Press joystick", 90, 150, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawString("Maneuver your tank         ", left + 30, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("to fend  off  the attacking", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("paratroopers  and  aim well", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("blow to off the planes  and", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("paratroopers  out  of   the", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("skies.Its time to launch  a", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.drawString("Tank Attack.", left, top + lineHeight * lineup, Graphics.TOP | Graphics.LEFT);
            lineup++;
            g.setColor(0, 0, 0);
            g.drawString("Press joystick", 90, 150, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Lists one control per row, 15 pixels apart; row y is 65 + ypos - 50, so the heading sits at
     * 15 and the first key at 30.
     */
    private void DrawControls(Graphics g) {
        DrawBGS(g);     //draw the backgounds here
        int yoffset = 50;
        int xoffset = 10;
        int ypos = 0;
        int indent = 10;
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0, 102, 204);
        g.drawString("Number Keys", 25 - xoffset, 65 - yoffset, Graphics.TOP | Graphics.LEFT);
        ypos = 15;
        g.drawString("Num3", 25 - xoffset, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString(": Move Gun Right", 60 + indent, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);


        ypos += 15;
        g.drawString("Num1", 25 - xoffset, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString(": Move Gun Left", 60 + indent, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);

        ypos += 15;
        g.drawString("Num4", 25 - xoffset, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString(": Move Tank Left", 60 + indent, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);

        ypos += 15;
        g.drawString("Num6", 25 - xoffset, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString(": Move Tank Right", 60 + indent, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);

        ypos += 15;
        g.drawString("Num5", 25 - xoffset, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString(": Shoot", 60 + indent, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);

        ypos += 15;
        g.drawString("Num2", 25 - xoffset, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString(": Hold gun vertically", 60 + indent, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);

        ypos += 15;
        g.drawString("Option Key", 25 - xoffset, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString(": Menu", 60 + indent, 65 + ypos - yoffset, Graphics.TOP | Graphics.LEFT);

        g.setColor(0, 0, 0);
        g.drawString("Press joystick", 90, 150, Graphics.TOP | Graphics.LEFT);

    }


    /**
     * Must run after the inside image has loaded, since it reads its width.
     */
    public void initBGS() {
        inx = 0;
        in1x = inside.getWidth();
    }

    /**
     * Draws the menu background at inx, which initBGS sets to 0.
     */
    public void DrawBGS(Graphics g) {
        g.drawImage(inside, inx, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws the six main menu items with the sound state beside item 3, then highlights the item
     * at selRectPos in the same way as the submenu.
     */
    public void drawMenu(Graphics g) {
        DrawBGS(g);     //draw the backgounds here


        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0, 102, 204);
        g.setColor(175, 39, 202);
        int yoffset = 40;
        g.drawString("1    Play", 25, 65 - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString("2    Controls", 25, 85 - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString("3    Sound", 25, 105 - yoffset, Graphics.TOP | Graphics.LEFT);
        if (sndEnable) {
            g.drawString("(On)", 90, 105 - yoffset, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawString("(Off)", 90, 105 - yoffset, Graphics.TOP | Graphics.LEFT);
        }
        g.drawString("4    Help", 25, 125 - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString("5    Hall Of Fame", 25, 145 - yoffset, Graphics.TOP | Graphics.LEFT);
        g.drawString("6    Quit", 25, 165 - yoffset, Graphics.TOP | Graphics.LEFT);
        switch (selRectPos) {
            case 0:
                g.fillRoundRect(20, 60 - yoffset, 136, 18, 5, 5);
                g.setColor(255, 255, 204);

                g.drawString("1    Play", 25, 65 - yoffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                g.fillRoundRect(20, 80 - yoffset, 136, 18, 5, 5);
                g.setColor(255, 255, 204);


                g.drawString("2    Controls", 25, 85 - yoffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.fillRoundRect(20, 100 - yoffset, 136, 18, 5, 5);
                g.setColor(255, 255, 204);
                g.drawString("3    Sound", 25, 105 - yoffset, Graphics.TOP | Graphics.LEFT);
                if (sndEnable) {
                    g.drawString("(On)", 90, 105 - yoffset, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawString("(Off)", 90, 105 - yoffset, Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 3:
                g.fillRoundRect(20, 120 - yoffset, 136, 18, 5, 5);
                g.setColor(255, 255, 204);
                g.drawString("4    Help", 25, 125 - yoffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 4:
                g.fillRoundRect(20, 140 - yoffset, 136, 18, 5, 5);
                g.setColor(255, 255, 204);
                g.drawString("5    Hall Of Fame", 25, 145 - yoffset, Graphics.TOP | Graphics.LEFT);

                break;

            case 5:
                g.fillRoundRect(20, 160 - yoffset, 136, 18, 5, 5);
                g.setColor(255, 255, 204);
                g.drawString("6    Quit", 25, 165 - yoffset, Graphics.TOP | Graphics.LEFT);
                break;
        }

    }

    // game timer
    static class GameTimer extends TimerTask {
        /**
         * The canvas this task drives; the task reads its parent to learn whether the logo screen
         * is still active.
         */
        private final GameCanvas owner;

        public GameTimer(GameCanvas canvas) {
            owner = canvas;
        }

        /**
         * Before the switch, each tick checks that the logo is finished, its animation ended, all
         * media loaded and the logo animation done, then shows this canvas at the title screen and
         * drops the logo. After that, parent.lg is null and each tick runs handleGun during play.
         */
        public final void run() {
            if (owner.parent.lg == null) {  //logo finished, game loop
                if (gameState == 4) {
                    owner.handleGun();
                }
            } else {
                if (owner.parent.lg.finished) {  //logo done
                    if (owner.parent.lg.animEnd) {
                        if (medialoaded) {   //all game images loaded
                            if (LogoCanvas.logoAniDone) {  //don't change gamestate & display before this point.
                                gameState = 0;
                                owner.parent.display.setCurrent(owner);  ///to game
                                owner.parent.lg = null;  //release logo object
                                gameState = 0;
                            }
                        }
                    }
                }
            }
            // Repaints on every tick in every phase; since paint advances the game, this call
            // paces play at about one step per 200 ms.
            owner.repaint();
        }
    }


}
