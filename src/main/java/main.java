/*
 * Runs a ten-pin bowling game on a single MIDP canvas and also shows ad banners and a full-screen
 * ad page around it. The constructor opens the record store, reads the saved high score, asks
 * GetAds for an ad, loads every image and sound, and starts in state 14 (the startup ad page).
 * After that, paint() is the frame loop: it draws whatever the integer state selects, runs the
 * lane physics, pin sweeper and scoring inline while state is 3, then sleeps and calls repaint()
 * to schedule the next frame. Touch and key handlers change state or pass input to the game
 * object, while adsReceived fills adList and the static banner images and URLs. These methods
 * share the normalized-coordinate scale playWidth/playHeight, the scores and bonusSlots arrays,
 * and the static banner fields.
 */
import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

import smapps.CommanFunctions;
import smapps.ConfigValue;
import smapps.Constants;

/**
 * Canvas that is both the renderer and the game loop. As an AdsObserver it receives ad deliveries,
 * and as a Runnable its run() only triggers another repaint.
 */
public  final  class main extends Canvas implements  AdsObserver, Runnable{
	
	/**
	 * Passed to GetAds and used for notifyDestroyed when the player leaves through the exit ad
	 * page.
	 */
	private MIDlet midlet;
	/**
	 * Index 0 is played when the ball knocks a pin and index 1 when a throw starts. An entry stays
	 * null if its player could not be created.
	 */
	protected Player[] sounds;
	private RecordStore recordStore = null;
	boolean soundOn = true;
	/**
	 * Values used here: 1 splash, 2 menu, 3 playing, 6 high score, 8 help, 10 pause, 11 game over,
	 * 12 about, 13 logo shown for one frame before the splash, 14 startup ad page, 15 exit ad
	 * page.
	 */
	int state;
	/**
	 * While this is 0, paint holds the frame for 1.5 s once and then sets it to 1. Leaving state
	 * 13 sets it back to 0, so the splash gets the same hold.
	 */
	private int delayPhase;
	int highScore;
	/**
	 * Menu rows run 1 to 6 (new game, about, help, score, sound, exit). Key handling parks the
	 * index at -1 when the top banner has focus and at 7 when the bottom one does. A touch press
	 * sets it to 0 when no row is hit.
	 */
	int menuIndex = 1;
	/**
	 * Holds 35 cells, and -1 marks an empty cell that paint skips. Cells 0-20 hold pins per throw
	 * (throw n goes to n-1), where 11 marks a spare. Cells 21-30 hold running frame totals, and
	 * scores[30] is read as the final score.
	 */
	int[] scores;
	/**
	 * Each non-zero entry is the scores index of a frame total that still waits for strike bonus
	 * pins. Entries fill from the front, and 0 marks a free slot.
	 */
	int[] bonusSlots;
	/**
	 * Pixel size that converts the normalized 0..1 positions of ball, pins and sweeper into screen
	 * coordinates. playHeight is rewritten by drawBottom and gamead.
	 */
	float playWidth = 240f,playHeight = 320f; 
	public static  int screenWidth ;
	public static int screenHeight ;
	private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private game gameScreen;
	private Image logo;
	Image pin, pinShadow, selectionBar,strike,spare,gutter,background;
	private Image scoreboard;
	Image helpText,yourScoreImage,highScoreImage;
	Image pinboardColor,gameOver;
	/**
	 * digits holds 13 slices cut from font.png by loadDigits. floors[0] is drawn under the lane
	 * objects and floors[1] over them.
	 */
	Image[] floors, digits,stars,ballFrames,continueButtons;
	/**
	 * Sixteen rows of five falling-pin frames. A knocked pin picks a row through its kind field
	 * and a frame through its frame field.
	 */
	Image[][] pinFrames;
	Image[] hanger;
	Image[] soundButtons;
	Image pause, backArrow,newGame,help,exit,score,aboutUs;
	Image[] arrows;
	private Image splash;
	Ball ball;
	/**
	 * The ten pins, placed in a 4-3-2-1 rack by resetGame.
	 */
	Guli[] gulis;
	Animation[] animations;
	private Animation startAnimation,endAnimation;
	/**
	 * Drives the pin sweeper (the hanger image). Its frame field is used as a phase number from 0
	 * to 7 in paint.
	 */
	Animation pinAnimation;
	/**
	 * Latest delivery kept for the ad page: element 0 is read as the ad Image and element 1 as its
	 * URL String.
	 */
	private Vector adList;
	private Image adViewImages[];
    private Image adExitImages[];
    private Image adSkipImages[];
    /**
     * 0 means nothing is focused, 1 the view button and 2 the skip or exit button. It chooses
     * which of the two image variants gamead draws.
     */
    private int  adFocus;
    private Image adImage;
    /**
     * Elapsed seconds gate the ad pages: skip and exit work only after 10 s, and gamead gives up
     * waiting for an ad after 30 s.
     */
    private Timerskip timer;
    /**
     * Cycles 0, 1, 2 while the ad page waits for an image.
     */
    private int adWaitFrame=0;
    /**
     * Keeps the last value parsed by readFile, so a failed read returns the previous result (0
     * before any read).
     */
    private int savedScore;
	//ads fields 
	public  GetAds getAds ;
	/**
	 * Set by the direction keys and read by the select key to decide which banner URL to open.
	 * They also turn on the highlight fill in drawTop and drawBottom.
	 */
	private static boolean topAdFocused,bottomAdFocused;
	public  static Image topAdd,bottomAdd,messageBox1;
	/**
	 * Empty until adsReceived stores a URL from a banner delivery.
	 */
	public  static String topAddURL="",bottomAddURL=""; 
	/**
	 * topAddHeight is the vertical offset at which the floor and the small pin board are drawn. It
	 * is forced to 0 on screens 320 pixels tall or less.
	 */
	public  static int topAddHeight=40,bottamAddHeight=40;
	/**
	 * True while the next delivery is meant for the full-screen ad page. Once false, deliveries
	 * fill the top and bottom banners instead.
	 */
	private boolean adsActive =true;
	/**
	 * The parity of this count decides whether a banner delivery replaces the top (odd) or bottom
	 * (even) banner.
	 */
	private int adsCount=1;
	/**
	 * Distance of the bottom banner from the screen bottom, saved by drawBottom for the hit test
	 * in pointerPressed.
	 */
	private static int bottomAddOffset = 0;

    /**
     * The order of steps matters: the record store must be open before readFile, the screen sizes
     * must be known before GetAds and loadImages, and the game object is built last because it
     * takes this fully loaded canvas.
     */
    public main(MIDlet midlet) throws IOException, RecordStoreNotOpenException, MediaException {
		setFullScreenMode(true);
    	getWidth();
		getHeight();
		
		getAds = null;
		this.midlet = midlet;
		
		openRecStore();

		playWidth=getWidth();
		playHeight=getHeight()-40;	 //room for the bottom banner

		screenWidth = getWidth();	
		screenHeight = getHeight();	
		// Short screens get no top banner space, so the floor starts at y 0.
		if(screenHeight<=320)	{	topAddHeight=0;}
		// Asks for an ad. The result arrives later, through adsReceived or adsReceivedError, on
		// whatever thread GetAds uses.
		getAds = new GetAds(midlet,ConfigValue.SmIdint,screenWidth,screenHeight,ConfigValue.OnOffPath,this);
		highScore = readFile();
		getAds.getAdsBannerInThread(true); //ads
		// The first frames show the startup ad page drawn by gamead.
		state = 14; 	
	    ADImgLoad();
		// The timer is reset and started here so that the 10 s skip and 30 s timeout thresholds
		// count from startup.
		timer = new Timerskip();
		timer.resetTime();
		timer.start();
		try {
			loadImages() ;
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		LoadSound();
		loadDigits();
		gameScreen = new game(this);
		Display.getDisplay(midlet);
		
		new GameCanvas(this).hasPointerEvents();
	}
    
  /************************************************************ADS STARTS*****************************************************************************/
    
    private void startAdThread() {
    	
		 //Create an Instance of Runnable and pass it to the Thread Constructor.
		  	Thread th=new Thread(new SaveTimer(this));
		  	//Start the Thread
		  	th.start();
	 }


	/**
	 * Requests another banner delivery, which returns through adsReceived. Every path that leaves
	 * the ad page calls it.
	 */
	private void refreshAds()
	{
		getAds.getAdsBannerInThread(false);

	}

	/**
	 * The first delivery, while adsActive is true, is kept whole for the ad page. If that Vector
	 * has no element 0 (empty, or null so elementAt throws), the page is dropped at once: state
	 * 13, banner mode, new request. Later deliveries with at least an image and a URL go to the
	 * banners, and their slot alternates by adsCount.
	 */
	public final void adsReceived(Vector ads)
	{
		try
		{
			if(adsActive)
			{
				adList = ads;
				System.out.println("Ad  "+adList);
				try
				{
					adList.elementAt(0);
				
				} catch(Exception e1)
				{
					state = 13;
					adsActive = false;
					refreshAds();
					startAdThread();
					
				}
			}

			System.out.println("adsReceived "+ads);
			if( ads!=null && ads.size()>=2 && !adsActive) 
			{   
				// adsCount also counts the delivery kept for the ad page. Example: that first call
				// moves the count from 1 to 2, so the next banner delivery, at count 2, replaces
				// the bottom banner, and the one after that, at count 3, replaces the top.
				if( adsCount%2!=0)
				{
					
					topAdd=(Image)ads.elementAt(0); 
					// Two pixels of margin are added under the banner image.
					topAddHeight=topAdd.getHeight()+2;
					if(screenHeight<=320)	{	topAddHeight=0;}
					topAddURL =(String)ads.elementAt(1);
					System.out.println("topAddURL recive "+topAddURL);
				}
				else
				{	
					
					bottomAdd=(Image)ads.elementAt(0); 
					bottamAddHeight=bottomAdd.getHeight()+2;
					bottomAddURL=(String)ads.elementAt(1);
					System.out.println("bottomAddURL recive "+bottomAddURL);
				}

			 }
			// An Exception thrown by one of the casts reaches the empty catch before this point,
			// so that delivery does not advance adsCount.
			repaint();
			adsCount++;
		}

		catch (Exception e) 
		{
		}

		catch(Error e)
		{
			// An Error raised while handling the delivery also abandons the ad page (only when it
			// is the startup one) and falls back to banner mode.
			if(state == 14)state = 13;
			adsActive = false;
			refreshAds();
			startAdThread();
			System.out.println("Error in adsReceived "+e);
		}

	}

	/**
	 * Nothing happens on failure. The ad page keeps showing its waiting text until the 30 s
	 * timeout in gamead moves on.
	 */
	public final void adsReceivedError(int errorCode)
	{
		// if adServer get failed to fetch adds from Server

	}
	

    /**
     * Each button has two variants: index 0 is drawn while the button has focus and index 1
     * otherwise. loadImage adds the leading slash, and a missing file leaves a null entry.
     */
    public final void ADImgLoad()
	   
	{
		System.out.println("ADIMG22222222222222");
		adViewImages = new Image[2];
		adExitImages = new Image[2];
		adSkipImages = new Image[2];

		adViewImages[0] = loadImage("viewadde0.png");
		adViewImages[1] = loadImage("viewadde1.png");
		adExitImages[0] = loadImage("exit0.png");
		adExitImages[1] = loadImage("exit1.png");
		adSkipImages[0] = loadImage("skip0.png");
		adSkipImages[1] = loadImage("skip1.png");
		
		
	
	}

    
   
  /**************************************************************ADS ENDS***********************************************************************************/

    private void loadImages() throws IOException {
    	
    	if(screenWidth>128){ //ads below 128 size image to opt memory
    		//ads  topadd,bottamab
    		int topAddRSize=CommanFunctions.getPercentage(screenHeight,10);
    	
    	  	if(topAddRSize>40) topAddRSize=40;
    		// These bundled images fill the banner slots until adsReceived replaces them, and the
    		// URLs stay empty until then. On screens 128 pixels wide or less nothing is loaded
    		// here, so topAdd stays null and drawTop keeps topAddHeight at 0.
    		topAdd=Image.createImage("/topadd.png");
    		topAdd=CommanFunctions.scale(topAdd, screenWidth-40,topAddRSize); 
    		
    		bottomAdd =Image.createImage("/bottamad.png");
    		bottomAdd=CommanFunctions.scale(bottomAdd, screenWidth-40,topAddRSize);
    	}   		
    	logo=loadImage("/logo.png");
    	background = loadImage("/bg.jpg");
    	splash = loadImage("/splash1.jpg");
    	// playHeight still has 40 pixels taken off here. Example: on a 240x320 screen it is 280,
    	// so a 240x320 splash fails the test and is scaled to the full 240x320 screen anyway. The
    	// background is scaled only in the same branch.
    	if(splash.getHeight()!=playHeight||splash.getWidth()!=playWidth)
		{
    	splash=CommanFunctions.scale(splash, screenWidth, screenHeight);
    	background=CommanFunctions.scale(background, screenWidth, screenHeight);
    	}
    	selectionBar = loadImage("/selectionbar.png");
		strike= loadImage("/strike.png");
		spare= loadImage("/spare.png");
		gutter= loadImage("/gutter.png");
		stars=new Image[7];
		
		for (int i = 0; i < stars.length; i++) {
			stars[i]=loadImage("/star"+i+".png");		
		}
	    	scoreboard = loadImage("/scoreboard.png");
	    	// The scoreboard is scaled to full width and 16% of the height on any screen other
	    	// than 240x320.
	    	if(screenWidth!=240||screenHeight!=320){  //for other devices images are scaled
	    	scoreboard=CommanFunctions.scale(scoreboard, screenWidth, CommanFunctions.getPercentage(screenHeight,16));		
	    	}
	    	floors = new Image[3];
	    	floors[0] = loadImage("/floor0.png");
	    	floors[1] =	loadImage("/floor1.png");
	    	if(floors[0].getHeight()!=playHeight || floors[0].getWidth()!=playWidth)  //scale only when the floor does not match the play area
			{
	    		floors[0]=CommanFunctions.scale(	floors[0], screenWidth, screenHeight);
	    		floors[1]=CommanFunctions.scale(floors[1],screenWidth,screenHeight);
					
			}
	    	
	    	helpText = loadImage("/helptext.png");
			yourScoreImage = loadImage("/yourscore.png");
			highScoreImage = loadImage("/highscore.png");
			gameOver = loadImage("/gameover.png");
			hanger = new Image[2];
			hanger[0] = loadImage("/hanger.png");
			hanger[1] = loadImage("/hangershadow.png");
			continueButtons = new Image[2];
			continueButtons[0] = loadImage("/continue0.png");
			continueButtons[1] = loadImage("/continue1.png");
			pinboardColor=loadImage("/pinboardcolor.png");
			// 22 rolling-ball frames. paint selects one with ballFrame modulo this length.
			ballFrames = new Image[22];
			for (int i = 0; i < ballFrames .length; i++) {
			ballFrames[i] = loadImage("/vc"+i+".png");
				
			}
			pin = loadImage("/pin/0.png");
			pinShadow = loadImage("/pin/shadow.png");		
			newGame=loadImage("/newgame.png");
			help=loadImage("/help.png");
			score=loadImage("/score.png");
			exit=loadImage("/exit.png");
			aboutUs=loadImage("/aboutus.png");
			soundButtons = new Image[2];
			soundButtons[0] =loadImage("/soundon.png");
			soundButtons[1] = loadImage("/soundoff.png");
			backArrow = loadImage("/backarrow.png");
			pause = loadImage("/pause.png");
			loadImage("/continue.png");
			// 119 aiming-arrow frames. The arrow swings between index 0 and 118.
			arrows = new Image[119];
			for (int i = 0; i < arrows .length; i++) {
				arrows[i] = loadImage("/arrow/"+i+".png");
					
				}
			
			gulis = new Guli[10];
			for (int i = 0; i < gulis .length; i++) {
				gulis[i] = new Guli();
			}
			ball = new Ball();
			animations = new Animation[50];
			for (int i = 0; i < animations .length; i++) {
				animations[i] = new Animation();
					
				}
			startAnimation = new Animation();
			endAnimation = new Animation();
			pinAnimation = new Animation();
			
			// The row index picks the file letter. Rows 2, 4 through 14 are copies of an earlier
			// letter turned 180 degrees; row 14 reuses letter g, as row 12 does. A missing file or
			// a failed rotation leaves that cell null.
			pinFrames = new Image[16][5];
			// Thirty-five cells cover 21 throws, ten frame totals and spares up to index 34. There
			// are 15 bonus slots.
			scores = new int[35];
			bonusSlots = new int[15];
			for (int i = 0; i < bonusSlots.length; i++) {
				bonusSlots[i] = 0;
			}
			for (int i = 0; i < pinFrames.length; i++) { // rows
				for (int j = 0; j < pinFrames[i].length; j++) { // colums
					if (i == 0)
						pinFrames[i][j] = loadImage("/pin/a" + j + ".png");
					if (i == 1) // right direction forward
						pinFrames[i][j] = loadImage("/pin/b" + j + ".png");
					if (i == 2) {
						// backward rotated by 180 deg from right direction
						Image img;
						try {
							img = loadImage("/pin/b" + j + ".png");
							pinFrames[i][j] = rotateImage(img, 180);
						} catch (Exception e) {
						}
					}
					if (i == 3) // right direction tilt forward
						pinFrames[i][j] = loadImage("/pin/c" + j + ".png");
					if (i == 4) {
						// backward rotaed 180 deg from right direction
						Image img;
						try {
							img = loadImage("/pin/c" + j + ".png");
							pinFrames[i][j] = rotateImage(img, 180);
						} catch (Exception e) {
						}
					}
					if (i == 5)
						pinFrames[i][j] = loadImage("/pin/d" + j + ".png");
					if (i == 6) {
						// backward rotated by 180 deg. from fwd pos.
						Image img;
						try {
							img = loadImage("/pin/d" + j + ".png");
							pinFrames[i][j] = rotateImage(img, 180);
						} catch (Exception e) {
						}
					}
					if (i == 7)
						pinFrames[i][j] = loadImage("/pin/e" + j + ".png");
					if (i == 8) {
						Image img;
						try {
							img = loadImage("/pin/e" + j + ".png"); // rotated by 180 deg. from fwd pos.
							pinFrames[i][j] = rotateImage(img, 180);
						} catch (Exception e) {
						}
					}
					if (i == 9)
						pinFrames[i][j] = loadImage("/pin/f" + j + ".png");
					if (i == 10) {
						Image img;
						try {
							img = loadImage("/pin/f" + j + ".png"); // rotated by 180 deg. from fwd pos.
							pinFrames[i][j] = rotateImage(img, 180);
						} catch (Exception e) {
						}
					}
					if (i == 11)
						pinFrames[i][j] = loadImage("/pin/g" + j + ".png");
					if (i == 12) {
						Image img;
						try {
							img = loadImage("/pin/g" + j + ".png"); // rotated by 180 deg. from fwd pos.
							pinFrames[i][j] = rotateImage(img, 180);
						} catch (Exception e) {
						}
					}
					if (i == 13)
						pinFrames[i][j] = loadImage("/pin/h" + j + ".png");
					if (i == 14) {
						Image img = loadImage("/pin/g" + j + ".png");
						try{
							pinFrames[i][j] = rotateImage(img, 180);
						} catch (Exception e) {
						}
					}
					if (i == 15)
						pinFrames[i][j] = loadImage("/pin/i" + j + ".png");
				}

			}
		// Must run last, because resetGame fills scores and bonusSlots and places the pins and
		// ball created above.
		resetGame();
		 
			
	}
    
    /**
     * Both clips are created from jar resources as WAV players. Any failure stops creation,
     * leaving the rest of the array null, and SoundPlay's catch absorbs that later.
     */
    public final void LoadSound()
	{
		try
		{
			sounds = new Player[2];
			sounds[0] = Manager.createPlayer(this.getClass().getResourceAsStream("/bol.wav"), "audio/x-wav");
			sounds[1] = Manager.createPlayer(this.getClass().getResourceAsStream("/ing.wav"), "audio/x-wav");
						
		}
		catch (Exception	e) {
		}
		
	}

   
    /**
     * A leading slash is added when missing, so "exit0.png" and "/exit0.png" name the same jar
     * resource. Any failure returns null instead of throwing, so callers get null for a missing
     * image.
     */
    private static Image loadImage(String name) {
		try {
			return Image.createImage(name.startsWith("/") ? name : "/" + name);
		} catch (Exception ex) {
			return null;
		}
	}

	 /**
	  * Clears the score sheet to -1 and the bonus slots to 0, then racks the pins in rows of 4, 3,
	  * 2 and 1. Example: pin 5 is the second of the three-pin row, at x 0.44 + 1*0.066 = 0.506 and
	  * y 0.302. The ball goes to the centre at y 0.9, and the sweeper is parked at y 3, below the
	  * visible 0..1 range.
	  */
	 final void resetGame() {
		for (int i = 0; i < scores.length; i++) {
			scores[i] = -1;
		}
		for (int i = 0; i < bonusSlots.length; i++) {
			bonusSlots[i] = 0;
		}
		for (int i = 0; i < gulis.length; i++) {
			if (i < 4)
				gulis[i].init( 0.410f + i * 0.064f,0.29f, 0, 0);
			else if (i < 7)
				gulis[i].init( 0.44f + (i - 4) * 0.066f,0.302f, 0, 0);
			else if (i < 9)
				gulis[i].init( 0.472f + (i - 7) * 0.07f,0.312f, 0, 0);
			else
				gulis[i].init( 0.505f + (i - 9) * 0.072f,0.330f, 0, 0);
		}
		ball.reset( 0.5,0.90f, 0, 0);
		startAnimation.setState( 0.05000001f, 0.35f, 0, 0, 0);
		endAnimation.setState( 0.95f, 0.35f, 0, 0, 0);
		pinAnimation.setState( 0.5f, 3, 0, 0.008f, 0);
	}

	/**
	 * Drags matter only during play. Touch handlers take press type 0 for press, 1 for drag and 2
	 * for release.
	 */
	protected final void pointerDragged(int x, int y) {
		switch (state) {
		
		case 3:// first frame game playing on device
			gameScreen.handleTouch(1, x, y );
			break;
		}
	}

	public final void pointerReleased(int x, int y) {
		
		// On an ad page the release is handled by Handlead2 first. That may change state, so the
		// switch below then sees the new state.
		if(state==14||state==15)
		{
			if(adList!=null)
				Handlead2(x,y);
		}

		switch (state) {	
		
	
		case 2:// Menu released
			handleMenuTouch(2, x, y);
			break;		
		case 3: // first frame game playing on device
			gameScreen.handleTouch(2, x, y);
			break;
		case 6: // high score released
			gameScreen.handleNextTouch(2, x, y);
			break;
		case 8:// Help released
		case 12: // Abt released
			gameScreen.handleBackTouch(2, x, y);
			break;
		case 10: //Game Pause released
			gameScreen.handleLevelTouch(2, x, y);
			break;
		case 11: // Game Over Released
			gameScreen.handleStartTouch(2, x, y);
			break;
		}
	}

	/**
	 * The banner hit tests run in every state, the ad pages included. The top banner box is
	 * horizontally centred and runs from y 1 to the image height. The bottom box spans the image
	 * height above bottomAddOffset, and it opens nothing on the splash.
	 */
	public final void pointerPressed(int x, int y) {
		
		if(state==14||state==15)
		{
			if(adList!=null)
				Handlead(x,y);
		}
		
		if(topAdd!=null)//ads
		{
			if(y>1&&y<topAdd.getHeight()&&x>(screenWidth/2)-(topAdd.getWidth()/2)&&x<(screenWidth/2)+(topAdd.getWidth()/2))
			{
				System.out.println("click on top add");
				Bowling.instance.iOpenUrl(topAddURL); 
			}

		}

		if(bottomAdd!=null)
		{
			if(y>screenHeight-(bottomAdd.getHeight()+bottomAddOffset) && y<screenHeight-bottomAddOffset && x<screenWidth)
			{
				System.out.println("click on bottom add");
				if(state!=1)
				{Bowling.instance.iOpenUrl(bottomAddURL);  }//ads end
			}

		}
		switch (state) {
	
		case 1:
			// leave the splash screen for the main menu
			state = 2;
			menuIndex = 0;
			break;

		case 2:
			handleMenuTouch(0, x, y);
			break;		
		case 3: // first frame game playing on device
			gameScreen.handleTouch(0, x, y);
			break;
		case 6: // highscore released
			gameScreen.handleNextTouch(0, x, y);
			break;
		case 8: // Help Released
		case 12:// Abt released
			gameScreen.handleBackTouch(0, x, y);
			break;
		case 10:
			gameScreen.handleLevelTouch(0, x, y);
			break;
		case 11:
			gameScreen.handleStartTouch(0, x, y);
			break;
		}

	}
	
	/**
	 * A press on an ad page only moves focus, except for a 300x50 box around the play-area centre,
	 * which opens the ad URL at once. Example: on 240x320 with playHeight 320, that box is x from
	 * -30 to 270 and y from 135 to 185. The skip area is tested only after 10 s.
	 */
	public final void Handlead(int x, int y){

		adFocus=0;
		if(check_touch(x,y, ((int)playWidth/2)-150,((int)playHeight/2)-(25),300,50))
		{
			GOadView();
		}
		if(check_touch(x,y, (0),(int)playHeight-adViewImages[0].getHeight(),adViewImages[0].getWidth(),adViewImages[0].getHeight()))
		{
			adFocus=1;
		}
		if(timer.getElapsedTimeSecs()>10)
		{
			if(check_touch(x,y, (int)playWidth-adSkipImages[0].getWidth(),(int)playHeight-adSkipImages[0].getHeight(),adSkipImages[0].getWidth(),adSkipImages[0].getHeight()))
			{
				adFocus=2;
			}
		}
		
		}

	/**
	 * A release on the view button opens the ad and switches to banner mode. After 10 s, any
	 * release in state 14 goes to state 13. In state 15, a release outside the bottom-right button
	 * also goes to 13; only a release inside it keeps state 15 and closes the MIDlet.
	 */
	public final void Handlead2(int x, int y){

		adFocus=0;
		if(check_touch(x,y, (0),(int)playHeight-adViewImages[0].getHeight(),adViewImages[0].getWidth(),adViewImages[0].getHeight()))
		{
			GOadView();
			adsActive = false;
			refreshAds();
			startAdThread();
		}

		if(timer.getElapsedTimeSecs()>10)
		{
			if(!check_touch(x,y, (int)playWidth-adSkipImages[0].getWidth(),(int)playHeight-adSkipImages[0].getHeight(),adSkipImages[0].getWidth(),adSkipImages[0].getHeight()) || state == 14)
			{
				state = 13;
				adsActive = false;
				refreshAds();
				startAdThread();
			}
			
			if(state == 15)
			{
				midlet.notifyDestroyed();
			}
		}

	}

	/**
	 * Requests a repaint and then blocks the calling thread for one second. An interrupt becomes a
	 * RuntimeException.
	 */
	public final void public_late()
	{
		try
		{
			this.repaint();
			java.lang.Thread.sleep(1000);
		}
		catch (InterruptedException e) 
		{
			throw new RuntimeException(e.toString());
		}

	}
	
    public final void handle_menu(int x1,int y1,int x2 ) 
	{

    }
	
	/**
	 * Box test with strict bounds, so the edges themselves miss. Example: with par 10 and width
	 * 20, x from 11 to 29 hits, while 10 and 30 do not.
	 */
	public final boolean check_touch(int intx, int inty, int par, int par2, int par3, int par4) {
		if (intx > par && intx < par + par3) {
			if (inty > par2 && inty < par2 + par4)
				return true;
			else
				return false;

			
			
		} else {

			return false;
		}
	}

	protected final void keyReleased(int keyCode) {
		getGameAction(keyCode);
	}

	/**
	 * The first switch works on raw key codes and only moves banner focus or opens a banner.
	 * Afterwards, the splash is left on any key; soft keys change state or go to the ad handlers;
	 * and game actions move the ball, move the menu cursor or fire.
	 */
	protected final void keyPressed(int keyCode) {
		
		//ads
		switch (keyCode) {
		// The bottom banner wins when both flags are set, but its URL is not opened on the splash.
		case -5: // select key opens the focused banner
			if( bottomAdFocused && state != 1)
			{	Bowling.instance.iOpenUrl(bottomAddURL);}
			else if(topAdFocused)
			{ 
				Bowling.instance.iOpenUrl(topAddURL); 
			}

			break;
		case -4:
		case -3:
			bottomAdFocused=false;
			topAdFocused=false;
			break;


		// In the menu, up and down move the cursor instead; banner focus there comes from
		// menuIndex going past either end.
		case -2:// focus the bottom banner
			if(state!=2)
			{
				bottomAdFocused=true;
				topAdFocused=false; 
			}
			break;
		case -1:// focus the top banner
			if(state!=2)
			{
				bottomAdFocused=false;
				topAdFocused=true;
			}
			break;
		}
		int action = getGameAction(keyCode);
		// On the splash, the key only opens the menu and is not handled any further.
		if (state == 1) {
			state = 2;
			return;
		}
		else  //soft keys
		if(keyCode == -7)
		{
			// From play, pause, high score, about, help or game over this goes back to the menu.
			// menuIndex is reset to 1 after this check in every case.
			if(state == 10 || state ==11|| state == 6 || state == 12 || state == 8 || state == 3)state = 2;
			if(state== 14)
			{
				handleAdKey(keyCode);
			}
			if(state == 15)//Exit Game Page
			{
				handleExitAdKey(keyCode);
			}
			menuIndex = 1;
		}
		if(keyCode == -6)
		{  
			// During play this pauses. A second press does nothing here, because state is no
			// longer 3.
			if(state == 3)state = 10;
			if(state== 14)
			{
				handleAdKey(keyCode);
			}
			if(state == 15)//Exit Game Page
			{
				handleExitAdKey(keyCode);
			}
		}
		
		switch(action != 0 ? action : keyCode) { // a number key with no game action goes by its code
		case Canvas.LEFT:
			// The ball moves 0.05 per press before the throw and is clamped once it goes below
			// 0.15. Example: 0.20 goes to 0.15 and is kept; the next press gives 0.10, which is
			// moved to 0.155.
			if (state == 3) {
				if (ball.thrown)
					return;
				gameScreen.ballFrame = 0;
				ball.posX -= 0.05f;
				if (ball.posX < 0.15) {
					ball.posX = 0.155f;
				}
			}
			break;
		case Canvas.RIGHT:
		case Canvas.KEY_NUM6:
			if (state == 3) {
				if (ball.thrown)
					return;
				gameScreen.ballFrame = 0;
				ball.posX += 0.05f;
				if (ball.posX > 0.85) {
					ball.posX = 0.845f;
				}
			}
			break;
		case Canvas.UP:
		case Canvas.KEY_NUM2:
			
			// menuIndex changes in every state, but only the menu maps its ends to banner focus.
			// Example: from row 1, UP gives 0, which becomes -1 with the top banner focused; a
			// further UP gives -2, which is set back to -1.
			menuIndex--;
			if( state == 2)
			{
				if (menuIndex <= 0)
					{	menuIndex = -1; topAdFocused=true;bottomAdFocused=false;}
				else 
					{topAdFocused=false;bottomAdFocused=false;  }
				
			}
			break;
		case Canvas.DOWN: 
		case Canvas.KEY_NUM8:
			
			menuIndex++;
			if(state == 2)
			{
				// Going past row 6 parks the cursor at 7 and focuses the bottom banner.
				if (menuIndex > 6)
					{menuIndex = 7;  topAdFocused=false;bottomAdFocused=true;}
				else 
					{
					topAdFocused=false;bottomAdFocused=false;
					}
				
			}
			
			break;

		case Canvas.FIRE:
		case Canvas.KEY_NUM5:
			// The aim comes from the current arrow frame: a point offset from the ball by a third
			// of the arrow width less 0.55 per frame, and half the arrow height above it. The
			// angle to that point splits a fixed speed of 0.025 into x and y velocity. rolls is
			// counted here, before the throw's result is known.
			if (state == 3) {
				if (ball.thrown)
					return;
				int arrX = (int) (ball.posX * playWidth
						+ arrows[gameScreen.arrowFrame].getWidth() / 3 - gameScreen.arrowFrame * 0.55f);
				int arrY = (int) (ball.posY * playHeight - arrows[gameScreen.arrowFrame]
						.getHeight()
						/ 2);
				double angle = game.angleOf(arrY - ball.posY * playHeight, arrX
						- ball.posX * playWidth);
				ball.velY = -Math.cos(angle) * 0.025;
				ball.velX = Math.sin(angle) * 0.025;
				pinAnimation.posY = 0;
				gameScreen.ballFrame = 0;
				ball.thrown = true;
				gameScreen.rolls++;
				SoundPlay(1);
				return;
			}
			// FIRE resumes from pause. The menu switch below then runs with state 3, so none of
			// its menu cases act.
			if (state == 10)
				state = 3;

			switch (menuIndex) {
			case 1: // newgame
				switch (state) {
				case 2:	// In Menu
					try 
					{
						// A new game object is built for a fresh game. If construction fails, the
						// previous one is reset and reused.
						gameScreen = new game(this);
					} 
					catch (Exception e) {
					}
					gameScreen.resetState();
					gameScreen.starReset( -100f, -100f);
					state = 3;
					break;
				}
				break;
			case 2: // about us
				switch (state) {
				case 2: // In Menu
					state = 12;
					break;
				}
				break;
			case 3: // help
				switch (state) {
				case 2: // In Menu
					state = 8;
					break;
				}
				break;
			case 4: // score
				switch (state) {
				case 2: // In Menu

					// The best score is saved before the high-score screen opens, taking
					// scores[30], the tenth-frame total, as the final score.
					if (highScore < scores[30]) {
						highScore = scores[30];

						HighScoreWrite("" + scores[30]);  //Save Your Score
				
					}
					state = 6;
					break;
				}
				break;
			case 5: // sound
				switch (state) {
				case 2: // In Menu
					soundOn = !soundOn;

					break;
				}
				break;

			case 6: // exit

				switch (state) 
				{
				case 2: // In Menu

					// The exit ad page restarts the timer so that its 10 s and 30 s thresholds
					// count from now.
					state=15;
					timer.resetTime();

					break;
				}
				break;
			}
			if(state == 2)
			{
				// The cursor stays on the sound row so repeated presses keep toggling. Every other
				// choice, and FIRE while a banner has focus, puts the cursor back on row 1.
				if (menuIndex == 5)
					menuIndex = 5;
				else
					menuIndex = 1;
			}
			else
				menuIndex = 1;
			
			break;
		}
	}
	
	
	/**
	 * After 10 s, -7 skips the startup ad page to the logo and banner mode. -6 opens the ad URL
	 * and switches to banner mode while the state stays 14.
	 */
	private void handleAdKey(int keyCode)
	{
		this.getGameAction(keyCode);

	    if(timer.getElapsedTimeSecs()>10 && keyCode == -7)
		{
	    	 
	    	 state = 13;
	    	 adsActive = false;
	    	 refreshAds();
	    	 startAdThread();
		}


		if(keyCode == -6)
		{
			GOadView();
			 
			adsActive = false;
			refreshAds();
			startAdThread();
		 
		}
	}
	
	/**
	 * On the exit ad page, -7 after 10 s closes the MIDlet, and -6 opens the ad URL without
	 * leaving the page.
	 */
	private void handleExitAdKey(int keyCode)
	{
		this.getGameAction(keyCode);

	    if(timer.getElapsedTimeSecs()>10 && keyCode == -7)
		{   
	    	midlet.notifyDestroyed();
		}
		if(keyCode == -6)
		{
			GOadView();
		 
		}
	}
	
	
	/**
	 * Each digit is drawn centred and spaced by the width of one glyph. Example: 27 draws '2' at x
	 * and '7' at x plus that width. With tall set, 10 draws glyph 10, 0 draws glyph 11 and 11 (the
	 * spare mark) draws glyph 12. Characters outside 0-9, such as a minus sign, are skipped.
	 */
	final void drawNumber(Graphics g, int number, int x, int y, boolean tall) {
		String str = number + "";
		float width = digits[0].getWidth();
		
		if (tall) {
			if (number == 10) {

				g.drawImage(digits[10], x, y,
						Graphics.HCENTER | Graphics.VCENTER);
				return;
			} else if (number == 0) {
				g.drawImage(digits[11], x, y,
						Graphics.HCENTER | Graphics.VCENTER);
				return;
			} else if (number == 11) {
				g.drawImage(digits[12], x, y,
						Graphics.HCENTER | Graphics.VCENTER);
				return;
			} else {
				for (int i = 0; i < str.length(); i++) {
					int s = str.charAt(i) - '0';

					if (s >= 0 && s < digits.length)
						g.drawImage(digits[s], (int) (x + i * width), y,
								Graphics.HCENTER | Graphics.VCENTER);
				}
			}

		} else {

			for (int i = 0; i < str.length(); i++) {
				int s = str.charAt(i) - '0';

				if (s >= 0 && s < digits.length)
					g.drawImage(digits[s], (int) (x + i * width), y,
							Graphics.HCENTER | Graphics.VCENTER);
			}
		}
	}

	/**
	 * font.png is cut into 13 equal columns using integer division. Example: a width of 131 gives
	 * 10-pixel slices, and slice 12 starts at 12*131/13 = 120.
	 */
	private void loadDigits() {
		digits = new Image[13];

		Image img = loadImage("/font.png");
		for (int i = 0; i < digits.length; i++) {

			digits[i] = Image.createImage(img, i * img.getWidth()
					/ digits.length, 0, img.getWidth() / digits.length, img
					.getHeight(), Sprite.TRANS_NONE);
		}
	}

	/**
	 * Each call draws one frame and, while playing, advances the simulation one step. It then
	 * sleeps and calls repaint(), so the sleep lengths set the frame rate (20 ms in the normal
	 * case).
	 */
	public final void paint(Graphics g) {
		// The two ad pages are drawn only by gamead, without the black clear or the banners.
		if(state != 14 && state !=15)
		{
			g.setColor(0,0,0);
			g.fillRect(0,0,getWidth(),getHeight());
			
			switch (state) {
			case 1: //Splash Release
				g.drawImage(splash,0,0,Graphics.TOP|Graphics.LEFT);
				g.setColor(0);	
				// A black strip at the bottom of the splash holds the prompt text.
				g.fillRect(0, screenHeight-(smallFont.getHeight()+20), screenWidth, smallFont.getHeight()+20);
				g.setColor(0xffffff);
				g.drawString("Press Any Key/Touch Screen",screenWidth/2,screenHeight-(smallFont.getHeight()+10),Graphics.TOP|Graphics.HCENTER);
				break;
			case 2: // menu
				 gameScreen.DrawMenu(g);	
				break;
			case 3: // first frame game playing on device
			case 10: // Game Pause
			{
				game play = gameScreen;
				main owner = play.app;
				// ballFrame is clamped to the last ball image.
				if (play.ballFrame > owner.ballFrames.length - 1)
					play.ballFrame = owner.ballFrames.length - 1;
				// swing the aiming arrow back and forth
				if (owner.state == 3) {
					if (play.arrowDirection == 0) {
						play.arrowFrame--;
						if (play.arrowFrame <= 0)
							play.arrowDirection = 1;
					} else if (play.arrowDirection == 1) {
						play.arrowFrame++;
						if (play.arrowFrame >= owner.arrows.length - 1)
							play.arrowDirection = 0;
					}
				}
				// pins falling backwards are drawn behind the floor
				for (int i = 0; i < owner.gulis.length; i++) {
					// Knocked pins moving up the screen are drawn before the floor.
					if (owner.gulis[i].frame > 0 && owner.gulis[i].velY < 0.0f && owner.state == 3)
						g.drawImage(owner.pinFrames[owner.gulis[i].kind % owner.pinFrames.length][(owner.gulis[i].frame - 1) % 5],
								(int) (owner.gulis[i].posX * owner.playWidth), (int) (owner.gulis[i].posY * owner.playHeight),
								Graphics.HCENTER | Graphics.VCENTER);
				}
				// The ball is drawn under the floor while its vertical velocity is negative.
				if (owner.ball.velY < 0.0)
					g.drawImage(owner.ballFrames[play.ballFrame % owner.ballFrames.length], (int) (owner.ball.posX * owner.playWidth),
							(int) (owner.ball.posY * owner.playHeight), Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(owner.hanger[0], (int) (owner.pinAnimation.posX * owner.playWidth),
						(int) (owner.pinAnimation.posY * owner.playHeight), Graphics.HCENTER | Graphics.VCENTER);
				// Both floor layers are pushed down by the top banner height. floors[1] is drawn
				// over a ball that is in the gutter.
				g.drawImage(owner.floors[0], 0, topAddHeight, Graphics.TOP | Graphics.LEFT);
				if (owner.ball.inGutter)
					g.drawImage(owner.ballFrames[play.ballFrame % owner.ballFrames.length], (int) (owner.ball.posX * owner.playWidth),
							(int) (owner.ball.posY * owner.playHeight), Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(owner.floors[1], 0, topAddHeight, Graphics.TOP | Graphics.LEFT);
				for (int i = 0; i < owner.gulis.length; i++) {
					if (owner.gulis[i].frame > 0) {
						// While a knocked pin falls with no countdown, its kind rises each paint
						// where phase is a multiple of 4, so it cycles through the pinFrames rows.
						if (owner.gulis[i].countdown == 0 && owner.gulis[i].velY <= 0.0f && owner.gulis[i].phase % 4 == 0)
							owner.gulis[i].kind++;
					} else if (owner.pinAnimation.frame != 2 && owner.pinAnimation.frame != 6) {
						g.drawImage(owner.pinShadow, (int) (owner.gulis[i].posX * owner.playWidth),
								(int) (owner.gulis[i].posY * owner.playHeight) + owner.pin.getHeight(),
								Graphics.HCENTER | Graphics.VCENTER);
					}
				}
				for (int i = 0; i < owner.gulis.length; i++) {
					if (owner.gulis[i].frame > 0) {
						if (owner.gulis[i].countdown == 0 && owner.gulis[i].velY <= 0.0f && owner.state == 3)
							g.drawImage(owner.pinFrames[owner.gulis[i].kind % owner.pinFrames.length][(owner.gulis[i].frame - 1) % 5],
									(int) (owner.gulis[i].posX * owner.playWidth), (int) (owner.gulis[i].posY * owner.playHeight),
									Graphics.HCENTER | Graphics.VCENTER);
					} else {
						g.drawImage(owner.pin, (int) (owner.gulis[i].posX * owner.playWidth),
								(int) (owner.gulis[i].posY * owner.playHeight), Graphics.HCENTER | Graphics.VCENTER);
					}
				}
				// The hanger is drawn again so that it covers the pins.
				g.drawImage(owner.hanger[0], (int) (owner.pinAnimation.posX * owner.playWidth),
						(int) (owner.pinAnimation.posY * owner.playHeight), Graphics.HCENTER | Graphics.VCENTER);
				// standing pins on the small pin board
				for (int i = 0; i < owner.gulis.length; i++) {
					if (owner.gulis[i].frame == 0) {
						switch (i) {
						case 0:
							g.drawImage(owner.pinboardColor, (int) (0.08000001f * owner.playWidth),
									(int) (0.17f * screenHeight) + topAddHeight, Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 1:
							g.drawImage(owner.pinboardColor, (int) (0.14f * owner.playWidth),
									(int) (0.17f * screenHeight) + topAddHeight, Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 2:
							g.drawImage(owner.pinboardColor, (int) (0.2f * owner.playWidth),
									(int) (0.17f * screenHeight) + topAddHeight, Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 3:
							g.drawImage(owner.pinboardColor, (int) (0.26f * owner.playWidth),
									(int) (0.17f * screenHeight) + topAddHeight, Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 4:
							g.drawImage(owner.pinboardColor, (int) (0.11 * owner.playWidth),
									(int) (0.185f * screenHeight) + topAddHeight, Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 5:
							g.drawImage(owner.pinboardColor, (int) (0.17 * owner.playWidth),
									(int) (0.185f * screenHeight) + topAddHeight, Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 6:
							g.drawImage(owner.pinboardColor, (int) (0.2275 * owner.playWidth),
									(int) (0.185f * screenHeight) + topAddHeight, Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 7:
							g.drawImage(owner.pinboardColor, (int) (0.14f * owner.playWidth),
									(int) (0.205f * screenHeight) + topAddHeight, Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 8:
							g.drawImage(owner.pinboardColor, (int) (0.2f * owner.playWidth),
									(int) (0.205f * screenHeight) + topAddHeight, Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 9:
							g.drawImage(owner.pinboardColor, (int) (0.17f * owner.playWidth),
									(int) (0.2225f * screenHeight) + topAddHeight, Graphics.HCENTER | Graphics.VCENTER);
							break;
						}
					}
				}
				// A ball moving up the lane is drawn last, over the pins. A ball at rest (velY 0)
				// is drawn with the aiming arrow above it, and the arrow is shown only while
				// playing.
				if (owner.ball.velY >= 0.0 && !owner.ball.inGutter) {
					if (owner.ball.velY != 0.0) {
						g.drawImage(owner.ballFrames[play.ballFrame % owner.ballFrames.length], (int) (owner.ball.posX * owner.playWidth),
								(int) (owner.ball.posY * owner.playHeight), Graphics.HCENTER | Graphics.VCENTER);
					} else {
						if (owner.state == 3)
							g.drawImage(owner.arrows[play.arrowFrame], (int) (owner.ball.posX * owner.playWidth),
									(int) (owner.ball.posY * owner.playHeight - owner.arrows[play.arrowFrame].getHeight() / 2),
									Graphics.HCENTER | Graphics.VCENTER);
						g.drawImage(owner.ballFrames[0], (int) (owner.ball.posX * owner.playWidth),
								(int) (owner.ball.posY * owner.playHeight), Graphics.HCENTER | Graphics.VCENTER);
					}
				}
				// score sheet
				for (int i = 0; i < 10; i++) {
					if (owner.scores[i] >= 0)
						owner.drawNumber(g, owner.scores[i], (int) ((0.06999999f + i * 0.2f) / 2.0f * owner.playWidth),
								(int) (0.02000000000000002 * owner.playHeight), true);
					if (owner.scores[i + 10] >= 0) {
						if (i < 8)
							owner.drawNumber(g, owner.scores[i + 10], (int) ((0.06999999f + i * 0.2f) / 2.0f * owner.playWidth),
									(int) (0.09000000000000002 * owner.playHeight), true);
						else
							owner.drawNumber(g, owner.scores[i + 10], (int) ((0.55f + i * 0.14f) / 2.0f * owner.playWidth),
									(int) (0.09000000000000002 * owner.playHeight), true);
					}
					if (owner.scores[i + 21] >= 0) {
						if (i < 5)
							owner.drawNumber(g, owner.scores[i + 21], (int) ((0.185f + i * 0.4f) / 2.0f * owner.playWidth),
									(int) (0.05499999999999999 * owner.playHeight), false);
						if (i >= 5)
							owner.drawNumber(g, owner.scores[i + 21], (int) ((-1.855f + i * 0.4f) * owner.playWidth) / 2,
									(int) (0.125 * owner.playHeight), false);
					}
				}
				// The 21st throw (tenth-frame bonus) is drawn on its own near the right edge.
				if (owner.scores[20] >= 0)
					owner.drawNumber(g, owner.scores[20], (int) (0.96f * owner.playWidth), (int) (0.115 * owner.playHeight), true);
				// Each message raises play.speed by 0.05 per paint until it reaches 1. The spare
				// message lasts while tick is under 50, and tick is set to 0 when the spare is
				// scored.
				if (play.strike) {
					if (play.speed < 1.0f)
						play.speed += 0.05f;
					g.drawImage(owner.strike, (int) (owner.playWidth / 2.0f), (int) (owner.playHeight / 2.0f),
							Graphics.HCENTER | Graphics.VCENTER);
				}
				if (play.spare && play.tick < 50) {
					if (play.speed < 1.0f)
						play.speed += 0.05f;
					g.drawImage(owner.spare, (int) (owner.playWidth / 2.0f), (int) (owner.playHeight / 2.0f),
							Graphics.HCENTER | Graphics.VCENTER);
				}
				if (owner.ball.inGutter) {
					if (play.speed < 1.0f)
						play.speed += 0.05f;
					g.drawImage(owner.gutter, (int) (owner.playWidth / 2.0f), (int) (owner.playHeight / 2.0f),
							Graphics.HCENTER | Graphics.VCENTER);
				}
				if (owner.state == 10) {
					play.tick++;
					if (play.tick % 5 == 0)
						play.blinkCount++;
					// While paused, the continue button switches between its two images every 5
					// ticks.
					g.drawImage(owner.continueButtons[play.blinkCount % 2], (int) (owner.playWidth / 2.0f),
							(int) (0.75f * owner.playHeight), Graphics.HCENTER | Graphics.VCENTER);
				} else {
					g.drawImage(owner.pause, owner.pause.getWidth() / 2,
							(int) (owner.playHeight - owner.pause.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(owner.backArrow, (int) (owner.playWidth - owner.backArrow.getWidth() / 2),
							(int) (owner.playHeight - owner.backArrow.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
				}
				play.drawStars(g);
				// advance the game while it is running
				if (owner.state == 3) {
					play.tick++;
					play.ballFrame++;
					// When the ball passes y 0.28 its vertical speed is set to 0. It then drops by
					// 0.02 per paint, so posY grows again, and the throw is recorded once posY
					// passes 0.38.
					if (owner.ball.posY < 0.28 && !owner.ball.moving) {
						owner.ball.moving = true;
						owner.ball.velY = 0.0;
					}
					if (play.arrowDirection == 0) {
						play.arrowFrame--;
						if (play.arrowFrame <= 0)
							play.arrowDirection = 1;
					} else if (play.arrowDirection == 1) {
						play.arrowFrame++;
						if (play.arrowFrame >= owner.arrows.length - 1)
							play.arrowDirection = 0;
					}
					if (owner.ball.moving) {
						owner.ball.velY -= 0.02f;
						if (owner.ball.posY > 0.38) {
							// the ball has left the lane: record the throw
							owner.ball.reset(0.5, 1.4f, 0.0, 0.0);
							owner.ball.thrown = true;
							// The result of throw number rolls is written to cell rolls-1. Example: the
							// 3rd throw goes to scores[2].
							owner.scores[play.rolls - 1] = play.pinsThisThrow;
							play.arrowDirection = 0;
							play.arrowFrame = owner.arrows.length - 1;
							// A spare is an even (second) throw whose two throws make 10. Its cell
							// gets 11, which drawNumber shows as the spare glyph. In the tenth
							// frame it also grants the bonus throw.
							if (play.rolls % 2 == 0 && play.pinsLastThrow + play.pinsThisThrow == 10) {
								if (play.rolls > 19)
									play.bonusThrow = true;
								play.spare = true;
								play.speed = 0.1f;
								play.tick = 0;
								owner.scores[play.rolls - 1] = 11;
							}
							play.pinsLastThrow = play.pinsThisThrow;
							// Pending strike bonuses are settled when a frame closes without a new
							// strike, and always on throw 21. Note the grouping: (no strike, no
							// bonus throw and an even throw) or throw 21.
							if (!play.strike && !play.bonusThrow && play.rolls % 2 == 0 || play.rolls == 21) {
								// For each pending slot, the run of following pending slots counts
								// 10 pins each. Three or more in a row give a fixed 30. Otherwise
								// the bonus is the pins of this frame's two throws. Example: a
								// strike on throw 1 fills slot 21; then throws 3 and 4 hit 3 and 4
								// pins, so scores[21] = 10+3+4 = 17 and scores[22] = 4+3+17 = 24.
								for (int i = 0; i < owner.bonusSlots.length && owner.bonusSlots[i] != 0; i++) {
									int strikePins = 0;
									int j = i;
									while (j < owner.bonusSlots.length) {
										if (owner.bonusSlots[j] != 0) {
											strikePins += 10;
											j++;
											continue;
										}
										int previous = 0;
										if (owner.scores[owner.bonusSlots[i] - 1] > 0 && owner.bonusSlots[i] > 21)
											previous = owner.scores[owner.bonusSlots[i] - 1];
										if (strikePins > 29) {
											owner.scores[owner.bonusSlots[i]] = previous + 30;
										} else {
											if (owner.scores[play.rolls - 2] > 0)
												previous += owner.scores[play.rolls - 2];
											owner.scores[owner.bonusSlots[i]] = strikePins + previous + play.pinsThisThrow;
										}
										break;
									}
								}
								// Every slot is cleared after settling, whether or not it was
								// used.
								for (int i = 0; i < owner.bonusSlots.length; i++) {
									owner.bonusSlots[i] = 0;
								}
								if (play.rolls % 2 == 0 && !play.spare) {
									int previous = 0;
									if (play.rolls / 2 + 20 > 21)
										previous = owner.scores[play.rolls / 2 + 19];
									// Frame totals live at rolls/2+20. Example: rolls=4 writes scores[22]
									// = throw + scores[2] + scores[21].
									owner.scores[play.rolls / 2 + 20] = play.pinsThisThrow + owner.scores[play.rolls - 2] + previous;
								}
							} else if (play.rolls % 2 == 1 && play.spare) {
								play.spare = false;
								int previous = 0;
								if (owner.scores[play.rolls / 2 + 19] > 0)
									previous = owner.scores[play.rolls / 2 + 19];
								owner.scores[play.rolls / 2 + 20] = play.pinsThisThrow + 10 + previous;
							}
							// After throw 21, missing totals 28-30 are each filled as the previous
							// total plus 20, and cell 31 becomes cell 30 plus 20. Both end cells
							// are then capped at 300.
							if (play.rolls >= 21 && owner.scores[31] == -1) {
								if (owner.scores[28] == -1)
									owner.scores[28] = owner.scores[27] + 20;
								if (owner.scores[29] == -1)
									owner.scores[29] = owner.scores[28] + 20;
								if (owner.scores[30] == -1)
									owner.scores[30] = owner.scores[29] + 20;
								owner.scores[31] = owner.scores[30] + 20;
							}
							if (owner.scores[31] > 300)
								owner.scores[31] = 300;
							if (owner.scores[30] > 300)
								owner.scores[30] = 300;
							// Starts the sweeper cycle at phase 1 from near the top.
							owner.pinAnimation.setState(0.5f, 0.05f, 0.0f, 0.018f, 1);
							play.pinsThisThrow = 0;
							// A strike on the first ball of a frame before throw 19 skips the
							// frame's second throw.
							if (play.rolls % 2 == 1 && play.strike && play.rolls < 19)
								play.rolls++;
						}
					}
					for (int i = 0; i < owner.gulis.length; i++) {
						// ball hits a standing pin
						if (game.hitTestD(owner.gulis[i].posX, owner.gulis[i].posY, owner.pin.getWidth() / owner.playWidth / 2.0f,
								owner.pin.getHeight() / owner.playHeight / 2.0f, owner.ball.posX, owner.ball.posY,
								owner.ballFrames[0].getWidth() / owner.playWidth / 8.0f)
								&& owner.gulis[i].frame == 0 && !owner.ball.inGutter && owner.ball.velY > 0.0) {
							owner.SoundPlay(0);
							// A struck pin is thrown up in about half the cases, lives for a
							// random 0-9 frames, uses a random frame row and drifts sideways away
							// from the ball's side.
							if (play.randomBoolean()) {
								owner.gulis[i].velY = 0.03f;
								owner.gulis[i].countdown = 1;
							}
							owner.gulis[i].life = Math.abs(game.randomInt() % 10);
							owner.gulis[i].frame = 1;
							owner.gulis[i].kind = Math.abs(game.randomInt() % owner.pinFrames.length);
							if (owner.ball.posX > owner.gulis[i].posX)
								owner.gulis[i].velX = game.randomFloat() * 0.05f;
							else
								owner.gulis[i].velX = -game.randomFloat() * 0.05f;
							play.pinsThisThrow++;
							// a dead-centre hit knocks down every pin
							if (owner.ball.posX > 0.495f && owner.ball.posX < 0.505f) {
								int slot = 0;
								// A strike is recorded only on a first ball, or on throw 20 after
								// 10 pins on throw 19, and it takes the first free slot.
								while (slot < owner.bonusSlots.length && (play.rolls % 2 == 1 || play.pinsLastThrow == 10 && play.rolls == 20)) {
									if (owner.bonusSlots[slot] != 0) {
										slot++;
										continue;
									}
									if (play.rolls > 18)
										play.bonusThrow = true;
									play.strike = true;
									play.speed = 0.1f;
									// The slot stores the index of the frame-total cell. Example:
									// rolls=3 gives 3/2+21 = 22; on an even throw (tenth frame) it
									// gives rolls/2+20.
									owner.bonusSlots[slot] = play.rolls / 2 + 21;
									if (play.rolls % 2 == 0)
										owner.bonusSlots[slot] = play.rolls / 2 + 20;
									break;
								}
								// Every other standing pin also falls and is counted, so with a
								// full rack pinsThisThrow ends at 10. Drift direction for all of
								// them follows the pin that was hit first.
								for (int j = 0; j < owner.gulis.length; j++) {
									if (owner.gulis[j].frame == 0) {
										play.pinsThisThrow++;
										if (play.randomBoolean()) {
											owner.gulis[j].velY = 0.03f;
											owner.gulis[j].countdown = 1;
										}
										owner.gulis[j].life = Math.abs(game.randomInt() % 4 + 1);
										owner.gulis[j].frame = 1;
										owner.gulis[j].kind = Math.abs(game.randomInt() % owner.pinFrames.length);
										if (owner.ball.posX > owner.gulis[i].posX)
											owner.gulis[j].velX = game.randomFloat() * 0.05f;
										else
											owner.gulis[j].velX = -game.randomFloat() * 0.05f;
									}
								}
							}
						}
						// In phase 2, standing pins rise with the sweeper until y 0.1, which
						// starts phase 3.
						if (owner.pinAnimation.frame == 2 && owner.gulis[i].frame == 0) {
							if (owner.gulis[i].posY > 0.09999999f)
								owner.gulis[i].posY -= owner.pinAnimation.velY;
							else
								owner.pinAnimation.frame = 3;
						}
						if (owner.pinAnimation.frame == 6 && owner.gulis[i].frame == 0) {
							// In phase 6, the pins come back down to y 0.34. Then phase 7 starts,
							// the ball is reset and the standing pins are lined up. If the game is
							// over, the high score is saved and the game-over screen opens.
							if (owner.gulis[i].posY < 0.34) {
								owner.gulis[i].posY += owner.pinAnimation.velY;
							} else {
								owner.pinAnimation.frame = 7;
								owner.ball.reset(0.5, 0.9f, 0.0, 0.0);
								for (int j = 0; j < owner.gulis.length; j++) {
									if (owner.gulis[j].frame == 0)
										play.positionItem(0.23f, j);
								}
								if (play.rolls == 20 && !play.bonusThrow || play.rolls == 21) {
									if (owner.highScore < owner.scores[30]) {
										owner.highScore = owner.scores[30];
										owner.HighScoreWrite("" + owner.scores[30]);
									}
									owner.state = 11;
								}
							}
						}
						// In phase 4, frame 20 marks a fallen pin as swept. Phase 5 starts once a
						// swept pin is at y 0.45 or beyond.
						if (owner.pinAnimation.frame == 4 && owner.gulis[i].frame != 0 && owner.gulis[i].countdown == 0) {
							owner.gulis[i].frame = 20;
							if (owner.gulis[i].posY < 0.45f)
								owner.gulis[i].posY -= owner.pinAnimation.velY;
							else
								owner.pinAnimation.frame = 5;
						}
						if (owner.pinAnimation.frame == 5 && owner.gulis[i].frame != 0) {
							owner.gulis[i].countdown = 1;
							owner.gulis[i].posY += owner.pinAnimation.velY;
						}
						// Falling pins step through frames 1 to 5 once every 4 ticks. Swept pins
						// (frame 20 or more) are moved off screen to y -11.
						if (owner.gulis[i].frame > 0) {
							if (owner.gulis[i].frame < 20) {
								if (owner.gulis[i].frame < 5 && play.tick % 4 == 0)
									owner.gulis[i].frame++;
								// velY shrinks by 0.028 each paint, so a tossed pin rises and then
								// falls. It drifts sideways only between x 0.4 and 0.6; outside
								// that range its phase is set to 1.
								if (owner.gulis[i].posY < 0.33f && owner.gulis[i].frame < owner.gulis[i].life
										|| owner.gulis[i].countdown == 1)
									owner.gulis[i].posY -= owner.gulis[i].velY;
								if (owner.gulis[i].posX > 0.4f && owner.gulis[i].posX < 0.6f
										&& owner.gulis[i].frame < owner.gulis[i].life)
									owner.gulis[i].posX += owner.gulis[i].velX;
								else
									owner.gulis[i].phase = 1;
								owner.gulis[i].velY -= 0.028f;
							} else {
								owner.gulis[i].posY = -11.0f;
							}
						}
					}
					// pin sweeper movement
					if (owner.pinAnimation.frame == 2) {
						owner.pinAnimation.posY -= owner.pinAnimation.velY;
						if (owner.pinAnimation.posY < 0.07499999f)
							owner.pinAnimation.frame = 3;
					}
					if (owner.pinAnimation.frame == 4 || owner.pinAnimation.frame == 5 || owner.pinAnimation.frame == 7) {
						owner.pinAnimation.posY -= owner.pinAnimation.velY;
						if (owner.pinAnimation.posY < 0.07499999f) {
							if (owner.pinAnimation.frame == 7) {
								owner.pinAnimation.frame = 0;
							} else if (owner.pinAnimation.frame == 4) {
								owner.pinAnimation.frame = 5;
							} else {
								owner.pinAnimation.frame = 6;
								if (play.rolls % 2 == 0 || play.strike) {
									for (int i = 0; i < owner.gulis.length; i++) {
										play.positionItem(0.07499999f, i);
									}
								}
								play.strike = false;
							}
						}
					}
					if (owner.pinAnimation.frame == 1) {
						if (owner.pinAnimation.posY < 0.26f)
							owner.pinAnimation.posY += owner.pinAnimation.velY;
						else
							owner.pinAnimation.frame = 2;
					}
					if (owner.pinAnimation.frame == 3) {
						if (owner.pinAnimation.posY < 0.26)
							owner.pinAnimation.posY += owner.pinAnimation.velY;
						else
							owner.pinAnimation.frame = 4;
					}
					if (owner.pinAnimation.frame == 6)
						owner.pinAnimation.posY += owner.pinAnimation.velY;
					// ball bounces off the left gutter edge
					if (game.isNearLine(0.0, 0.95f, 0.315f, 0.3f, owner.ball.posX, owner.ball.posY, 0.05) && !owner.ball.bounced) {
						owner.ball.bounced = true;
						owner.ball.velX = 0.012f;
						owner.ball.velY = 0.024f;
						if (owner.ball.posY > 0.36) {
							owner.ball.inGutter = true;
							play.speed = 0.1f;
						}
					}
					// ball bounces off the right gutter edge
					if (game.isNearLine(0.96, 0.95f, 0.675f, 0.3f, owner.ball.posX, owner.ball.posY, 0.05) && !owner.ball.bounced) {
						owner.ball.bounced = true;
						owner.ball.velX = -0.012f;
						owner.ball.velY = 0.024f;
						if (owner.ball.posY > 0.35) {
							owner.ball.inGutter = true;
							play.speed = 0.1f;
						}
					}
					// Positive velY moves the ball up the screen, because y decreases as it rises.
					owner.ball.posX += owner.ball.velX;
					owner.ball.posY -= owner.ball.velY;
				}
				break;
			}
			case 6: // high score
				gameScreen.DrawHighScore(g);			
				break;	
			case 8:  // help
				gameScreen.DrawHelp(g);
				break;
			case 12://About us page
				gameScreen.DrawAbt(g);
				break;
			case 11: // Game Over page
				gameScreen.DrawGameOver(g);
				break;
			case 13:
				drawLogo(g); break;
			}
			
			// Tall screens always show the top banner. Short screens hide it during play and
			// pause, where topAddHeight is 0.
			if(screenHeight > 320)  //ads for balance devices
			{
				drawTop(g);
			}
			else
			{
				  if(state == 3 || state == 10 )   
				  {  
					// draw nothing
				  }
				  else
				  {
					 drawTop(g);	
				  }
			
			}
			
			// drawBottom also resizes playHeight to the space above the banner.
			if(state!=1)//for splash screen
			{
		    drawBottom(g,0);
			}

		}
		else
		{
			gamead(g);
			// The ad page uses the whole screen height for its layout.
			if(playHeight!=screenHeight){
				
				playHeight=screenHeight; 
			}
		} 	
			
					    
		
		try 
		{
			// The logo is shown for one paint, and then the splash starts with a fresh 1.5 s hold.
			// While the splash stays up, each later paint builds a new game object. All other
			// paints sleep 20 ms.
			if (state == 13) //Splash screen From Ad page
			{
				java.lang.Thread.sleep(50);
				state = 1;
				delayPhase = 0;
			}
			else if (delayPhase == 0) 
			{		
				java.lang.Thread.sleep(1500);
				delayPhase = 1;								
			}
			else if (state == 1) 
			{			
				try {
					gameScreen = new game(this);
				} catch (IOException e) {
				}
				delayPhase = 1;			
			}
			else
				java.lang.Thread.sleep(20);
		} catch (InterruptedException e) {
		}

		// Schedules the next paint, which keeps the loop going without a separate thread.
		repaint();		
	}

	
	/**
	 * On tall screens the top offset follows the banner height. With no banner the offset becomes
	 * 0, so the floor moves up to the screen top.
	 */
	public  final void drawTop(Graphics g)
	{
		
		if(topAdd!=null)
		{
			if(topAdFocused)
			{
				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(0,0,screenWidth,topAdd.getHeight()+5);
			}

			g.drawImage(topAdd,screenWidth/2,1,Graphics.TOP|Graphics.HCENTER);
			if(screenHeight > 320) topAddHeight=topAdd.getHeight() ; 

		}
		else  //no Top Add
		{
			topAddHeight= 0;
		}

	}
	
	public  final void drawBottom(Graphics g, int offset)
	{
		// The offset is saved so that pointerPressed tests the same area that is drawn.
		bottomAddOffset = offset;
		if(bottomAdd!=null)
		{
			if(bottomAdFocused)
			{
				g.setColor(0x96C800);
				g.fillRect(0,screenHeight-(bottomAdd.getHeight()+offset+2),screenWidth,bottomAdd.getHeight()+4);
			}
			// Example: a 40-pixel banner on a 320-tall screen leaves playHeight at 280, so
			// normalized positions scale to the area above the banner.
			playHeight=screenHeight-bottomAdd.getHeight();
	
			g.drawImage(bottomAdd,screenWidth/2,screenHeight-offset,Graphics.BOTTOM|Graphics.HCENTER);
		}
		else  //No Bottom Add
		{
			playHeight=screenHeight;
		}
		
	}

	/**
	 * Draws the ad page: a black background, the app name, the ad image centred, a view button at
	 * bottom left, and skip (state 14) or exit (state 15) at bottom right. With no image yet it
	 * shows waiting text, and after 30 s it leaves the page by itself.
	 */
	public final void gamead(Graphics g) {
		g.setColor(0);
		g.fillRect(0,0,(int)playWidth,(int)playHeight);

		g.setColor(255,255,255);
		g.drawString(ConfigValue.AppNAme, screenWidth/2,1,Graphics.TOP|Graphics.HCENTER);
		Image retImg =null;
		
		if(state == 14 || state ==15)
		{
			if(adList != null)
			{
				try{

					retImg = (Image)adList.elementAt(0);
			
				} 
				catch(Exception e1)
				{	}
			}
			
			if(retImg != null)
			{
				// An immutable copy of the delivered image is made on every paint.
				adImage = Image.createImage(retImg);
				if(adImage != null)
				g.drawImage(adImage,(int)playWidth/2 - adImage.getWidth()/2,(int)playHeight/2 - adImage.getHeight()/2,0);	
			}
			else
			{
				g.setColor(255,255,255);
				
				switch(adWaitFrame)
				{
				case 0:
					g.drawString("Getting Add Please Wait",screenWidth/2,screenHeight/2,Graphics.TOP|Graphics.HCENTER);
					break;
				case 1:
					g.drawString("Getting Add Please Wait",screenWidth/2,screenHeight/2,Graphics.TOP|Graphics.HCENTER);
					break;
				case 2:
					g.drawString("Getting Add Please Wait",screenWidth/2,screenHeight/2,Graphics.TOP|Graphics.HCENTER);
					break;
				}
				
				if(timer.getElapsedTimeSecs()>30)
				{
					System.out.println("skip from here");
					
					// On the exit page the timeout closes the app. On the startup page it moves on
					// to the logo and banner mode.
					if(state == 15)
					Bowling.instance.destroyApp(true);
					else 
					{
						state = 13;
						adsActive = false;
						refreshAds();
						startAdThread();
					}
					
				}

				 adWaitFrame++;

				if(adWaitFrame>2)
				{
					adWaitFrame=0;
				}
				
				System.out.println("retImg is null");
			}

			if(retImg != null)
			{
				g.drawImage(adViewImages[0],0,(int)playHeight-adViewImages[0].getHeight(),0);
				
				if(adFocus==1)
				{
					g.drawImage(adViewImages[0],0,(int)playHeight-adViewImages[0].getHeight(),0);
				}
				else if(adFocus!=1)
				{
					g.drawImage(adViewImages[1],0,(int)playHeight-adViewImages[0].getHeight(),0);
				}
			}
			
		}
		
		if(retImg != null)
		{
			if(adFocus==2)
			{
				g.drawImage(adSkipImages[0],(int)playWidth-adExitImages[0].getWidth(),(int)playHeight-adExitImages[0].getHeight(),0);
			}
			else if(adFocus!=2)
			{
				g.drawImage(adSkipImages[1],(int)playWidth-adExitImages[0].getWidth(),(int)playHeight-adExitImages[0].getHeight(),0);
			}
		
		
			if(state == 14)
			{
				if(adFocus==2)
				{
					g.drawImage(adSkipImages[0],(int)playWidth-adExitImages[0].getWidth(),(int)playHeight-adExitImages[0].getHeight(),0);
				}
				else if(adFocus!=2)
				{
					g.drawImage(adSkipImages[1],(int)playWidth-adExitImages[0].getWidth(),(int)playHeight-adExitImages[0].getHeight(),0);
				}
			}
			
			// On the exit page the exit button is drawn last, over the skip button in the same
			// place.
			if(state == 15)
			{
				// ads Exit page
				if(adFocus==2)
				{
				g.drawImage(adExitImages[0],(int)playWidth-adExitImages[0].getWidth(),(int)playHeight-adExitImages[0].getHeight(),0);
				}
				else if(adFocus!=2)
				{
				g.drawImage(adExitImages[1],(int)playWidth-adExitImages[0].getWidth(),(int)playHeight-adExitImages[0].getHeight(),0);
				}
			}

		}
	}

	
	
	
	
	
	/**
	 * Only requests another repaint. It does not loop.
	 */
	public final void run()
	{
		try
		{
			java.lang.Thread.sleep(0);

			this.repaint();
		} 
		catch (InterruptedException e)
		{
		}
	}
	
	public final void drawLogo(Graphics g) {//Splash Screen
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
	
		g.drawImage(logo, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
		
	}
		
	
	public final void move_up() {
	}

	public final void move_down() {
	}
	
	/**
	 * On press, each of the six stacked rows is hit-tested: rows start at playHeight/3-15 and are
	 * spaced by newGame's height plus 10. The star marker moves only when the selection changes.
	 * On release, a row acts only if the release lands on the row chosen by the press. Example:
	 * with playHeight 280 and 30-pixel buttons, row 3 sits at y 78+80 = 158.
	 */
	private boolean handleMenuTouch(int pressType, int x, int y) {		
		
		int lastMenuIndex = menuIndex;
		if(pressType == 0)
		{
			menuIndex = 0;
			if (game.hitTest(playWidth - newGame.getWidth() - 10, playHeight / 3 - 15, newGame.getWidth() / 2, newGame.getHeight() / 2, x, y, 5f)) {				
			menuIndex = 1;
			if(lastMenuIndex != menuIndex)
			gameScreen.starReset((playWidth - newGame.getWidth() - 10)/playWidth, (playHeight / 3 - 15)/playHeight);			
			}
			if (game.hitTest(playWidth - aboutUs.getWidth() - 10, playHeight / 3 - 15+newGame.getHeight()+10, newGame.getWidth() / 2, newGame.getHeight() / 2, x, y, 5f)) {				
			menuIndex = 2;
			if(lastMenuIndex != menuIndex)
			gameScreen.starReset((playWidth - aboutUs.getWidth() - 10)/playWidth, (playHeight / 3 - 15+newGame.getHeight()+10)/playHeight);
			}
			if (game.hitTest(playWidth - help.getWidth() - 10, playHeight / 3 - 15+2*newGame.getHeight()+20, newGame.getWidth() / 2, newGame.getHeight() / 2, x, y, 5f)) {				
			menuIndex = 3;
			if(lastMenuIndex != menuIndex)
			gameScreen.starReset((playWidth - newGame.getWidth() - 10)/playWidth, (playHeight / 3 - 15+2*newGame.getHeight()+20)/playHeight);
			}
			if (game.hitTest(playWidth - score.getWidth() - 10, playHeight / 3 - 15+3*newGame.getHeight()+30, newGame.getWidth() / 2, newGame.getHeight() / 2, x, y, 5f)) {				
			menuIndex = 4;
			if(lastMenuIndex != menuIndex)
			gameScreen.starReset((playWidth - exit.getWidth() - 10)/playWidth, (playHeight / 3 - 15+3*newGame.getHeight()+30)/playHeight);
			}	
			if (game.hitTest(playWidth - soundButtons[0].getWidth() - 10, playHeight / 3 - 15+4*newGame.getHeight()+40, newGame.getWidth() / 2, newGame.getHeight() / 2, x, y, 5f)) {				
			menuIndex = 5;
			if(lastMenuIndex != menuIndex)
			gameScreen.starReset((playWidth - soundButtons[0].getWidth() - 10)/playWidth, (playHeight / 3 - 15+4*soundButtons[0].getHeight()+40)/playHeight);
			}
			if (game.hitTest(playWidth - exit.getWidth() - 10, playHeight / 3 - 15+5*newGame.getHeight()+50, newGame.getWidth() / 2, newGame.getHeight() / 2, x, y, 5f)) {				
			menuIndex = 6;
			if(lastMenuIndex != menuIndex)
			gameScreen.starReset((playWidth - exit.getWidth() - 10)/playWidth, (playHeight / 3 - 15+5*newGame.getHeight()+50)/playHeight);
			}
		}
		if (pressType == 2) 
		{
			switch (menuIndex) 
			{
			case 1: // newgame
				if (game.hitTest(playWidth - newGame.getWidth() - 10, playHeight / 3 - 15, newGame.getWidth() / 2, newGame.getHeight() / 2, x, y, 5f)) 
				{
					gameScreen.resetState();
					state = 3;
				}
			break;
			case 2: //About Us
				if (game.hitTest(playWidth - aboutUs.getWidth() - 10, playHeight / 3 - 15+newGame.getHeight()+10, aboutUs.getWidth() / 2, aboutUs.getHeight() / 2, x, y, 5f)) 
				{
					state = 12;
				}
			break;
			case 3://Help
				if (game.hitTest(playWidth - help.getWidth() - 10, playHeight / 3 - 15+2*newGame.getHeight()+20, help.getWidth() / 2, help.getHeight() / 2, x, y, 5f)) 
				{
					state = 8;
				}
			break;
			case 4://Score
				if (game.hitTest(playWidth - score.getWidth() - 10, playHeight / 3 - 15+3*newGame.getHeight()+30, newGame.getWidth() / 2, newGame.getHeight() / 2, x, y, 5f)) 
				{
					if (highScore < scores[30]) 
					{
						highScore = scores[30];
						HighScoreWrite("" + scores[30]);  //Save Your Score
					}
					state = 6;
				}
			break;
			case 5://Sound
				if (game.hitTest(playWidth - soundButtons[0].getWidth() - 10, playHeight / 3 - 15+4*newGame.getHeight()+40, newGame.getWidth() / 2, newGame.getHeight() / 2, x, y, 5f)) 
				{
					soundOn = !soundOn;
				}
			break;
			case 6: //Exit 
				if (game.hitTest(playWidth - exit.getWidth() - 10, playHeight / 3 - 15+5*newGame.getHeight()+50, newGame.getWidth() / 2, newGame.getHeight() / 2, x, y, 5f)) 
				{
					state=15; //Exit Game Screen
				}
				// The timer is reset even when the release misses the exit row.
				timer.resetTime();				
			break;				
			}
			menuIndex = 0;
		}
		return true;
	}
	/**
	 * Plays only while sound is on. A null or failing player is absorbed by the catch.
	 */
	public final void SoundPlay(int i) {
		try {
			
			if(soundOn)
				sounds[i].start();
		} catch (Exception ex) {
		}
	}

	public final void SoundStop(int i) {
		try {
			sounds[i].stop();
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Reads every record as decimal text, and the last record read wins. The buffer grows to fit
	 * larger records. Example: a record holding "150" returns 150. Any failure returns the
	 * previous savedScore.
	 */
	public final int readFile() {
		try {
			byte[] bytes = new byte[5]; // order needn't be maintained
			for (int i = 1; i <= recordStore.getNumRecords(); i++) {
				if (recordStore.getRecordSize(i) > bytes.length) {
					bytes = new byte[recordStore.getRecordSize(i)]; // increase the array size   
				}
				int len = recordStore.getRecord(i, bytes, 0);
				savedScore  =Integer.parseInt(new String(bytes, 0, len));
				
			}
		} catch (Exception ex) {
		}
		return savedScore;
	}
	
    /**
     * Only a score above the stored one is written, and the store is recreated so that it holds
     * just that one record. A non-numeric string makes parseInt throw to the caller.
     */
    public final void HighScoreWrite(String s) {	
			int score =Integer.parseInt(s);
    	if(score > readFile())
    	{
    		deleteFile();
    		writeFile(""+score);
    	}
    }
    
    /**
     * Opens the store named "Bowling", creating it if it is missing. On failure recordStore stays
     * null.
     */
    public final void openRecStore() {
		try {
			recordStore = recordStore.openRecordStore("Bowling", true);
		} catch (Exception ex) {
		}
	}

	public final void deleteFile() {
		
		// The delete is skipped when the device lists no record stores at all. An open store
		// can't be deleted: it is closed first, and opened afresh for the write that follows.
		if (recordStore.listRecordStores() != null) {
			try {
				recordStore.closeRecordStore();
				recordStore.deleteRecordStore("Bowling");
			} catch (Exception ex) {
			}
			openRecStore();
		}
	}
	
    /**
     * The score text becomes the bytes of a new record. The digits are ASCII, so the platform's
     * default encoding keeps readFile's parse valid.
     */
    public final void writeFile(String textData) {
		byte[] storeData = textData.getBytes();

		try {
			recordStore.addRecord(storeData, 0, storeData.length);
		} catch (Exception ex) {
		}
	}
    
    public final Image flip(Image src) {//converted to Mirroring
     return Image.createImage(src, 0, 0, src.getWidth(), src.getHeight(), Sprite.TRANS_MIRROR) ;
    }
    
    /**
     * Copies the pixels row by row into a new image with alpha kept. 90 and 270 swap width and
     * height, and any other non-zero angle is treated as 180 by reversing the pixel order.
     * Example: for a 4x3 image at 270, pixel (0,0) goes to index 0+3*3 = 9, the bottom-left of the
     * 3x4 result.
     */
    public static Image rotateImage(Image src, int degrees)   //converted to rotation

    {

        if (degrees == 0)

        {

            return src;

        }



        int srcw = src.getWidth();

        int srch = src.getHeight();



        int dim = srch;



        int[] argbBuf = new int[srcw];



        int[] pixels1d = new int[srcw * srch];


        for (int y = 0; y < srch; y++)
        {
        	src.getRGB(argbBuf, 0, srcw, 0, y, srcw, 1);



            for (int x = 0; x < srcw; x++)

            {

                int newX = 0;

                int newY = 0;



                if (degrees == 270)

                {

                    newX = y;

                    newY = (srcw - x - 1);

                }

                else if (degrees == 90)

                {

                    newX = (srch - y - 1);

                    newY = x;

                }

                else

                {

                    newX = (srch * srcw - (y * srcw + x) - 1);

                }



                pixels1d[newX + newY * dim] = argbBuf[x];

            }

        }



        if (degrees == 90 || degrees == 270)

        {

            return Image.createRGBImage(pixels1d, srch, srcw, true);

        }



        return Image.createRGBImage(pixels1d, srcw, srch, true);

    }

    /**
     * Opens element 1 of the ad delivery through the platform request of the MIDlet. A null or
     * empty URL is skipped, and request failures are absorbed.
     */
    public final void GOadView()
    {
    	if(adList != null)
		{
			String url = (String)adList.elementAt(1);
			if( url != null && !url.equals(""))
			{
			
				try
				{
					Bowling.instance.platformRequest(url);

				}catch(Exception e){
					
				}
			}			
		}
    }

    // lets the ad refresh runnable trigger a banner refresh
    static void autoRefreshAds(main owner)
    {
    	owner.refreshAds();
    }

}
