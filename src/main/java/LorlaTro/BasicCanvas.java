/*
 * Runs the game screen as one shared canvas. It builds the menus and an ordered list of per-frame
 * event handlers, switches rooms, and reacts to changes in sprite properties. A room change goes
 * through levelChanged: it clears the manager, the input handlers, the timers and the screens,
 * pushes the hidden in-game menu where the room allows it, and runs that room's LevelInitData
 * setup. In the loading room it also preloads the target room's resources while stepping a
 * progress bar. Game code asks for a room with setNextLevel, and afterLogicRun carries the request
 * out once the frame's logic has run. variableChangedEvent routes a changed property id and the
 * sprite's group to one varHandler method, and these methods share the Variables state
 * (firstSprite, groupElement and the property maps).
 */
package LorlaTro;

import LorlaTro.events.AccelerometerEventHandler;
import LorlaTro.events.AnimationEndedEventHandler;
import LorlaTro.events.BackButtonEventHandler;
import LorlaTro.events.CollisionEventHandler;
import LorlaTro.events.ConditionsEventHandler;
import LorlaTro.events.CustomEventHandler;
import LorlaTro.events.FrameEventHandler;
import LorlaTro.events.GameManager;
import LorlaTro.events.KeyPressEventHandler;
import LorlaTro.events.OfferReceivedEventHandler;
import LorlaTro.events.PlayscapeInitEventHandler;
import LorlaTro.events.PositionEventHandler;
import LorlaTro.events.PurchaseDoneEventHandler;
import LorlaTro.events.TimerEventHandler;
import LorlaTro.events.TouchEventHandler;
import LorlaTro.menus.BasicMenu;
import LorlaTro.menus.BasicScreen;
import LorlaTro.menus.ChoiceGroup;
import LorlaTro.menus.Highscores;
import LorlaTro.menus.IMenuItemListener;
import LorlaTro.menus.MenuItem;
import LorlaTro.menus.TitlesScreen;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.CanvasManager;
import LorlaTro.tools.Command;
import LorlaTro.tools.CommandListener;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.TiledBackground;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.render.Canvas;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.BasicSpriteListBase;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.TaskDescList;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * The single instance lives in the static Canvas field and is created through init. It listens
 * both to its menu items and to its menus, so item clicks arrive in handleStateChange and soft
 * commands arrive in commandAction.
 */
public final  class BasicCanvas  extends  AbstractCanvas implements IMenuItemListener, CommandListener {

	/**
	 * The shared instance, null until init first runs. getInstance and the static preloadLevel
	 * methods read it, so those methods must not run before init.
	 */
	public static BasicCanvas Canvas;

	/**
	 * These three handlers are created when the class loads. The constructor pushes them near the
	 * end of the update list, after the position, timer and playscape handlers and before the last
	 * frame handler.
	 */
	public static PurchaseDoneEventHandler myPurchaseDoneEventHandler = new PurchaseDoneEventHandler();
	public static OfferReceivedEventHandler myOfferReceivedEventHandler = new OfferReceivedEventHandler();
	public static BackButtonEventHandler myBackButtonEventHandler = new BackButtonEventHandler();
	 
	/**
	 * Index of the loading room. levelChanged purges and preloads resources only when entering
	 * this room, and afterLogicRun backs up or loads the global variables only when a room change
	 * is requested from it.
	 */
	public static int LOADING_ROOM = 0;


	/**
	 * Returns the shared instance, which stays null until init has run once.
	 */
	public static final BasicCanvas getInstance() {
		return Canvas;
	}
	
	/**
	 * The first call creates the instance together with its update list. Later calls keep that
	 * instance, with all its menus, handlers and state, and only hand it the new platform canvas.
	 */
	public static void init(Canvas cnvas) {
		if (Canvas == null) {
			Canvas = new BasicCanvas(cnvas);
		}
		else {
			Canvas.setCanvas(cnvas);
		}
	}


	private MenuItem btnNewGam;
	private MenuItem btnOptions;
	private MenuItem btnAbout;
	private MenuItem btnInstructions;
	private MenuItem btnHighscores;
	private  MenuItem btnGetMoreGames;

	/**
	 * Music and sound volume pickers, each with the five entries 0, 25, 50, 75 and 100, so the
	 * index is the volume divided by 25. initMenusCommonComponents creates them once and
	 * initIngameMenu places them in the in-game menu.
	 */
	ChoiceGroup cgSound, cgMusic;
	/**
	 * Reassigned on every setYesNoMenuText call, because that method appends a fresh pair of
	 * buttons. After each call, these fields refer to the buttons now in the box.
	 */
	private MenuItem btnYes;
	private MenuItem btnNo;
	/**
	 * Set when initIngameMenu first builds the in-game menu. handleStateChange compares clicked
	 * items against them by identity.
	 */
	private MenuItem btnResume;
	private MenuItem btnRestartLevel;
	private MenuItem btnMainMenu;
	private MenuItem btnExitGame;
	/**
	 * Built by initMenusCommonComponents. A click on it opens the yes/no box with the clear-state
	 * question.
	 */
	private MenuItem btnClearState;

	/**
	 * cleanupMainMenuScreens drops the about, instructions, highscores, options and yes/no screens
	 * on every room change. Later code has to rebuild them before pushing them again, as
	 * afterLogicRun does for the about screen.
	 */
	private TitlesScreen myAboutMenu;
	private Highscores myHighscores;
	private TitlesScreen myInstructionsMenu;
	/**
	 * Pushed as the base screen of each room that allows the in-game menu. It is invisible and
	 * does not swallow keys, and both its soft commands open the in-game menu.
	 */
	private BasicMenu myInvisibleMenu;
	private BasicMenu myMenuInGame;
	private BasicMenu myOptionsMenu;
	private BasicMenu myYesnoMessageBox;

	/**
	 * Records whether an ad banner was showing when the in-game menu opened, so hideInGameMenu
	 * asks for the banner again only in that case.
	 */
	private boolean myShowBannerOnResume = false;
	
	/**
	 * Makes levelChanged fetch the back-buffer graphics only on its first call; later rooms reuse
	 * the same object.
	 */
	private boolean myIsBackBufferObtained = false;
	
	/**
	 * Timed tasks queued while a frame's logic runs. afterLogicRun passes each one to the
	 * TimerEventHandler and then empties the list, and levelChanged discards any that are still
	 * waiting.
	 */
	public TaskDescList myTimedTasksToAdd = new TaskDescList();

	/**
	 * The room the loading room is preparing. levelChanged picks the preload method by this value,
	 * and performProgressBarStep scales the bar target by it.
	 */
	public int myLevelToLoad = 0;
	
	/**
	 * When it equals myLevelToLoad, levelChanged skips both the purge of images and sprites and
	 * the preload, so resources already in memory are reused.
	 */
	public int myLevelWeCameFrom = 0;
	
	/**
	 * The room now running, or -1 before any room. isIngameMenuAllowed and the restart button read
	 * it.
	 */
	public  int myCurrentLevel = -1;

	/**
	 * The pending room request, where -1 means none. setNextLevel fills it and afterLogicRun takes
	 * it, so at most one room change is started per frame.
	 */
	private int myNextLevel = -1;
	
	/**
	 * Overwritten with the showAd argument of every request that setNextLevel accepts.
	 */
	public boolean myShowAd = false;
	
	public int myCurrentRoomLogicalWidth = 0;

	public int myCurrentRoomLogicalHeight = 0;
	
	/**
	 * Background colour passed to renderScene on every paint.
	 */
	public int myCurrentBackColor = 0x00FFFFFF;
	
	/**
	 * Lives, score and the three global arrays are saved here by backupGlobalContext and put back
	 * by restoreGlobalContext. Because they are static, they survive room changes.
	 */
	private static int myLivesBackup = 0;
	
	private static int myScoreBackup = 0;
	
	private static boolean myIsLoading = false;
	
	/**
	 * Each arraycopy uses the live array's length, so each backup must be at least as long as its
	 * source. A longer source array would make the copy throw IndexOutOfBoundsException.
	 */
	private static int[] global_intPersistentBackup = new int[ 11 ];
	private static int[] global_intVolatileBackup = new int[ 102 ];
	private static int[] global_intCloudBackup = new int[ 118 ];

	
	/**
	 * Kept in a static field so that levelChanged can clear its state. The constructor creates it
	 * and pushes it into the update list.
	 */
	public static AccelerometerEventHandler AccelerometerEventHandler = null;

	/**
	 * Set by the back command and by the resume button. At the end of the next frame,
	 * afterLogicRun pops the menu screens and clears the flag.
	 */
	boolean myMenuEnded = false;

	private final int MENU_BACKGROUND_COLOR = 0xFF000000;

	private boolean myFirstShow = true;

	/**
	 * When set, the next afterLogicRun outside the loading room pushes the about screen once,
	 * unless the frame ran in room 2. The flag is then cleared.
	 */
	public boolean myHighScoreRequested = false;

	public boolean myTitlesRequested = false;

	/**
	 * Set by the restart button and cleared again by gameStarting.
	 */
	public boolean myHasRestarted = false;

	/**
	 * Manager and myManager hold the same GameManager instance, so either name can be used.
	 */
	public GameManager Manager;

	private GameManager myManager;

	public LevelInitData myLevelInitData;


	/**
	 * Height of the band left above and below the in-game menu, computed on first use as a fifth
	 * of the internal height. With an internal height of 800 it becomes 160, so the menu is first
	 * given 800 - 2 * 160 = 480 pixels of height.
	 */
	public static int INGAME_STRIPE_HEIGHT = -1;

	/**
	 * A non-zero offset makes paintOnBuffer clear the whole platform screen before it renders the
	 * scene.
	 */
	public static int ScreenDrawingOffsetX = 0;
	public static int ScreenDrawingOffsetY = 0;
	
	public static int ScreenDrawingWidth = 0;
	public static int ScreenDrawingHeight = 0;
	
	public static int ScreenDrawingScaleRatioX = 2880;
	public static int ScreenDrawingScaleRatioY = 2880;


	/**
	 * Handlers are pushed in the order they are updated. The manager comes first, a
	 * FrameEventHandler created with true comes second, and a second one created with false comes
	 * last. CustomEventHandler is constructed with this canvas and the manager, but it is not
	 * pushed into the list.
	 */
	private BasicCanvas(Canvas cnvas) {
		super(cnvas);

		Manager = GameManager.getInstance();

		myManager = Manager;

		myUpdatables.push(Manager);

		myLevelInitData = new LevelInitData(this, Manager);
		
		TimerEventHandler.getInstance(Manager, this);
		
		myUpdatables.push(new FrameEventHandler(this, Manager, true));

		myUpdatables.push(AnimationEndedEventHandler.Instance);

		myUpdatables.push(new TouchEventHandler(this, myManager));

		myUpdatables.push(new KeyPressEventHandler(this, myManager));

		AccelerometerEventHandler = new AccelerometerEventHandler(this, Manager);
		
		myUpdatables.push(AccelerometerEventHandler);
		
		myUpdatables.push(ConditionsEventHandler.getInstance());
		
		myUpdatables.push(CollisionEventHandler.getInstance());

		myUpdatables.push(new PositionEventHandler(this, myManager));

		myUpdatables.push(TimerEventHandler.getInstance());
		
		myUpdatables.push(new PlayscapeInitEventHandler(this, Manager));

		new CustomEventHandler(this, Manager);

		myUpdatables.push(myPurchaseDoneEventHandler);
		
		myUpdatables.push(myOfferReceivedEventHandler);
		
		myUpdatables.push(myBackButtonEventHandler);

		myUpdatables.push(new FrameEventHandler(this, Manager, false));

		
	}

	/**
	 * Called by afterLogicRun when a room change is requested from the loading room and the cloud
	 * variables are loaded. The saved lives, score and globals are therefore the values in place
	 * just before the next room starts, and a restart returns to them. It also saves the
	 * persistent variables.
	 */
	private static final void backupGlobalContext() {
		myLivesBackup = AbstractCanvas.myLives;
		myScoreBackup = AbstractCanvas.myScore;

		System.arraycopy(Variables.global_intPersistent, 0, global_intPersistentBackup, 0, Variables.global_intPersistent.length);
		System.arraycopy(Variables.global_intVolatile, 0, global_intVolatileBackup, 0, Variables.global_intVolatile.length);
		System.arraycopy(Variables.global_intCloud, 0, global_intCloudBackup, 0, Variables.global_intCloud.length);
		
		Variables.savePersistentVariables();
	}
	
	/**
	 * Drops the main-menu screens and the yes/no box so each room builds its own. The in-game and
	 * invisible menus are kept and reused across rooms.
	 */
	private final void cleanupMainMenuScreens() {
		myAboutMenu = null;
		myInstructionsMenu = null;
		myHighscores = null;
		myOptionsMenu = null;
		myYesnoMessageBox = null;
	}
	

	/**
	 * Builds the titles screen over the full internal area from seven fixed lines, where the empty
	 * strings act as blank spacer lines.
	 */
	private final void initAboutScreen() {
		String[] aboutLines = new String[7];

		aboutLines[0] = "Love is in the air";
		aboutLines[1] = "";
		aboutLines[2] = "Help cupid hit the hearts";

		aboutLines[3] = " and bring the two lovers ";
		aboutLines[4] = "together";
		aboutLines[5] = "";
		aboutLines[6] = "Created by Sample Studio";

		String[] shownLines = aboutLines;

		myAboutMenu = new TitlesScreen((0), (0), getInstance().InternalWidth, getInstance().InternalHeight, shownLines, Canvas, com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_FONT_ID), true);


	}
	

	/**
	 * Builds the in-game menu on the first call; on later rooms it only invalidates the existing
	 * menu. The position given to the constructor is temporary, because setX and setY later centre
	 * the menu from its measured size.
	 */
	private final void initIngameMenu() {
		if (myMenuInGame != null) {
			myMenuInGame.invalidate();
			return;
		}
		else {
			// The stripe height may already have been set by paintOnBuffer; only a negative value
			// is replaced.
			if (INGAME_STRIPE_HEIGHT < 0) {
				INGAME_STRIPE_HEIGHT = InternalHeight / 5;
			}

			myMenuInGame = new BasicMenu(InternalWidth / 8, INGAME_STRIPE_HEIGHT,
					InternalWidth - InternalWidth / 4,
					InternalHeight - INGAME_STRIPE_HEIGHT * 2,
					2, 1, 7, this, com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_FONT_ID));
			
			
			
			btnResume = registerButtonToMainMenu(myMenuInGame, ResourceManager.Strings[483], 2, false);
			 
			// cgMusic and cgSound come from initMenusCommonComponents. They must exist by this
			// point, or null items would be appended between Resume and Restart.
			myMenuInGame.appendItem(cgMusic);
			myMenuInGame.appendItem(cgSound);					 
			
			btnRestartLevel = registerButtonToMainMenu(myMenuInGame, ResourceManager.Strings[484], 2, false);
			btnMainMenu = registerButtonToMainMenu(myMenuInGame, ResourceManager.Strings[485], 2, false);
			btnExitGame = registerButtonToMainMenu(myMenuInGame, ResourceManager.Strings[497], 2, false);
			
			

			myMenuInGame.enableBackground();

			// Centres the menu from its final size. With an internal height of 800 and a measured
			// menu height of 400, y = (800 - 400) / 2 = 200.
			myMenuInGame.setY((InternalHeight - myMenuInGame.getHeight()) / 2);
			myMenuInGame.setX((InternalWidth - myMenuInGame.getWidth()) / 2);

			myMenuInGame.setCommandListener(this);
			
		}
	}
	
	
	/**
	 * Built once and kept across rooms. The repeated getInstance calls return this same object, so
	 * the menu's bounds are the full internal size.
	 */
	private final void initInvisibleMenu() {
		if (myInvisibleMenu == null) {
			getInstance();
			myInvisibleMenu = new BasicMenu(0, 0,
					getInstance().InternalWidth,
					getInstance().InternalHeight,
					(3), (2), 0, Canvas, com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_FONT_ID));
			
			// Both soft keys issue cmdShowIngameMenu, which comes back through commandAction and
			// opens the in-game menu there.
			myInvisibleMenu.setLeftCommand(cmdShowIngameMenu);
			myInvisibleMenu.setRightCommand(cmdShowIngameMenu);
			myInvisibleMenu.setVisible(false);
			myInvisibleMenu.setSuppressKeys(false);
					
			myInvisibleMenu.setCommandListener(this);

		}
	}
	
	
	/**
	 * Linear search of the list of rooms without an in-game menu. It stops at the first entry
	 * equal to myCurrentLevel, and returns true when the list is empty or has no match.
	 */
	private final boolean isIngameMenuAllowed() {
		boolean retVal = true;
		int arrLen = myRoomsWithDisableInGameMenu.length;
		for (int i = 0; i < arrLen; i++) {
			if (myRoomsWithDisableInGameMenu[i] == myCurrentLevel) {
				retVal = false;
				break;
			}
		}
		return retVal;
	}
	
	/**
	 * Queues this room's resource requests, loads them all in one preloadResources call, then
	 * calls returnFromPause on the shared instance. Unlike the other preload methods, the second
	 * request here uses a fixed id and no fonts are preloaded.
	 */
	public static final void preloadLevel1() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[35], 0);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(5702105, 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * Same steps as the other preload methods: request the room's own entry, preload the font set
	 * from short entry 359, request a shared entry (45 here), run preloadResources, then
	 * returnFromPause. Only levelChanged's loading-room branch calls these methods.
	 */
	public static final void preloadLevel10() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[50], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel11() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[51], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel12() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[52], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel13() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[53], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * Uses shared entry 47 rather than 45, the same entry as preloadLevel7.
	 */
	public static final void preloadLevel14() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[54], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[47], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * Requests the same own entry, index 52, as preloadLevel12, so rooms 12 and 15 load identical
	 * resources.
	 */
	public static final void preloadLevel15() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[52], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * Uses shared entry 56, which preloadLevel17 also uses.
	 */
	public static final void preloadLevel16() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[55], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[56], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel17() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[57], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[56], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel18() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[58], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * The only room whose second request is entry 60.
	 */
	public static final void preloadLevel19() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[59], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[60], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * Uses font entry 352 and entry 38, a combination no other room uses.
	 */
	public static final void preloadLevel2() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[37], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[352]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[38], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel20() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[61], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel21() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[62], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel22() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[63], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel23() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[64], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * Requests entry 48, the same as preloadLevel8, so rooms 8 and 24 load the same set.
	 */
	public static final void preloadLevel24() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[48], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel25() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[65], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * Shared entry 67 is used here and by rooms 28, 29 and 30.
	 */
	public static final void preloadLevel26() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[66], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[67], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel27() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[68], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel28() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[69], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[67], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel29() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[70], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[67], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * Uses font entry 354 and entry 40, which only room 3 requests.
	 */
	public static final void preloadLevel3() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[39], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[354]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[40], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel30() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[71], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[67], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel31() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[72], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel32() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[73], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel33() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[74], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * The only room that preloads font entry 384, with its own second entry 76.
	 */
	public static final void preloadLevel34() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[75], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[384]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[76], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * Uses entry 43 as its second request, which only room 4 requests.
	 */
	public static final void preloadLevel4() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[42], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[43], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	/**
	 * Rooms 5 and 6 make identical requests, entries 44 and 45.
	 */
	public static final void preloadLevel5() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[44], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel6() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[44], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel7() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[46], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[47], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel8() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[48], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}

	public static final void preloadLevel9() {
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[49], 0);
	
		Platform.getFactory().getResourceManager().preloadFonts(Variables.__arraydataShort[359]);
	
		Platform.getFactory().getResourceManager().requestResourcePreload(Variables.__arraydataInt[45], 0);
	
		
		Platform.getFactory().getResourceManager().preloadResources();

		getInstance().returnFromPause();
	}


	/**
	 * Makes an item in the menu font and adds the inverse font only when inverse is true. It
	 * registers this canvas as the button listener, so clicks reach handleStateChange, and appends
	 * the item to the given menu. Callers keep the returned item for the identity checks in
	 * handleStateChange.
	 */
	private final MenuItem registerButtonToMainMenu(BasicMenu menu, String text, int type, boolean inverse) {
		MenuItem item = null;
		if (!inverse) {
			item = new MenuItem(text, type, com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_FONT_ID), null);
		}
		else {
			item = new MenuItem(text, type, com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_FONT_ID), com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_INVERSE_FONT_ID));
		}
		
		item.setButtonListener(this);
		menu.appendItem(item);
		
		return item;
	}

	
	/**
	 * Reverse of backupGlobalContext, except that it does not save the persistent variables. The
	 * restart button calls it right after requesting the same room again.
	 */
	private static final void restoreGlobalContext() {
		AbstractCanvas.myLives = myLivesBackup;
		// Sets the score through setScore, while lives are written to the field directly.
		setScore(myScoreBackup);
		
		System.arraycopy(global_intPersistentBackup, 0, Variables.global_intPersistent, 0, Variables.global_intPersistent.length);
		System.arraycopy(global_intVolatileBackup, 0, Variables.global_intVolatile, 0, Variables.global_intVolatile.length);
		System.arraycopy(global_intCloudBackup, 0, Variables.global_intCloud, 0, Variables.global_intCloud.length);

	}

	public static void setScore(int score) {
		AbstractCanvas.myScore = score;
	}

	/**
	 * The question now shown in the yes/no box. handleStateChange compares it with the exit and
	 * clear-state strings to tell which question a click answers, and sets it back to null after
	 * handling the click.
	 */
	private String myYesnoMessageBoxText;
	
	/**
	 * Creates the box at 80% of the internal width once per room, because cleanupMainMenuScreens
	 * drops it; on reuse it only empties it. It then appends the question as a static item and two
	 * new Yes and No buttons. With an internal width of 480 the box is created 384 wide, and if
	 * getWidth reports 384 it is placed at x = 48.
	 */
	private final void setYesNoMenuText(String text) {
		if (myYesnoMessageBox == null) {
			myYesnoMessageBox = new BasicMenu(0, 0,
					getInstance().InternalWidth * 8 / 10,
					getInstance().InternalHeight,
					(2), (1), 7, Canvas, com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_FONT_ID));
			
		}
		else {
			myYesnoMessageBox.clearItems();
		}

		MenuItem staticText = new MenuItem(text, 2, false, com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_FONT_ID));
		myYesnoMessageBox.appendItem(staticText);
		
		btnYes = registerButtonToMainMenu(myYesnoMessageBox, ResourceManager.Strings[487], 2, true);
		// Font inversing is turned off on both answers, although they were created with an inverse
		// font.
		btnYes.setUseFontInversing(false);
		btnNo = registerButtonToMainMenu(myYesnoMessageBox, ResourceManager.Strings[488], 2, true);
		btnNo.setUseFontInversing(false);

		myYesnoMessageBox.enableBackground();

		myYesnoMessageBox.setY((InternalHeight - myYesnoMessageBox.getHeight()) / 2);
		myYesnoMessageBox.setX((InternalWidth - myYesnoMessageBox.getWidth()) / 2);

		myYesnoMessageBoxText = text;
		
		
	}

	public boolean isIngameMenuVisible ( )
	{
		// True only while the in-game menu is the top screen; it stays false before the menu has
		// been built.
		return myMenuInGame != null && getBasicScreen() == myMenuInGame;
	}	
	/**
	 * Runs on every room change. It resets the engine, the input state and the screens, runs the
	 * new room's setup, and in the loading room preloads the target room while updating the
	 * progress bar. The steps run in order on the calling thread, and myIsLoading is true until
	 * they finish.
	 */
	public final void levelChanged(int currentLevel, int previousLevel) {
		// The back buffer is fetched on the first room change only. It is also published as
		// Defines.TargetGraphics for other code to draw into.
		if (!myIsBackBufferObtained) {
			myIsBackBufferObtained = true;
			myBackBuffer = com.norrolio.render.Render.getFactory().getGraphics();
			Defines.TargetGraphics = myBackBuffer;
		}
		myIsLoading = true;
		// Sounds are purged on every room change, while images and the sprite cache are purged
		// only in the branch further down.
		Platform.getFactory().getResourceManager().purgeAllSounds();
		Platform.getFactory().getResourceManager().initialize();

		myTotalTimeElapsed = 0;

		// Frozen time, pending destroy events, every sprite and the freeze state are cleared
		// before the new room's setup creates its own sprites.
		Manager.clearFrozenTime();
		Manager.clearDestoryedEventQueue();
		Manager.removeAll();
		Manager.clearFreezeState();
		// The dialogs and buttons that held the back button went with the room, without their
		// destroy handlers giving their layers (global 62) back.
		Variables.global_intVolatile[62] = 0;
		
		
		// Timer tasks from the old room are dropped so none of them fires on the new room's
		// sprites.
		TimerEventHandler.getInstance().clearTasksStack();

		// Entering the loading room for a different room discards images and sprite cache before
		// preloading. Going to the loading room with myLevelWeCameFrom 5 and myLevelToLoad 5 keeps
		// them; with myLevelToLoad 6 they are purged and preloadLevel6 reloads them below.
		if (currentLevel == LOADING_ROOM && myLevelToLoad != myLevelWeCameFrom) {
			Platform.getFactory().getResourceManager().purgeAllImages();
			Platform.getFactory().getResourceManager().purgeSpritesCache();
		}
		
		// Restarts canvas item ids from the beginning for the new room.
		CanvasManager.resetCanvasItemIdCount();

		CollisionEventHandler.getInstance().clearState();
		
		// Each of these handlers is cleared only when its instance exists.
		if (KeyPressEventHandler.getInstance() != null)
		{
			KeyPressEventHandler.getInstance().clearState();
		}

		if (TouchEventHandler.getInstance() != null)
		{
			TouchEventHandler.getInstance().clearState();
		}

		if (PositionEventHandler.getInstance() != null)
		{
			PositionEventHandler.getInstance().clearState();
		}

		if (AccelerometerEventHandler != null)
		{
			AccelerometerEventHandler.clearState();
		}

		// Stops world scrolling and removes any sprite used as the relative sprite, so the new
		// room starts without either.
		Manager.setWorldVelocityX(0);
		Manager.setWorldVelocityY( 0 );

		Manager.setRelativeSprite(null, false);

		// Clears both the current and the upcoming key masks so a key held during the switch does
		// not count in the new room.
		Defines.KeyMask = 0;
		Defines.UpcomingKeyMask = 0;

		
		myTimedTasksToAdd.clear();
		// Drops the tasks queued for the next frame, then removes every pushed screen, including
		// the old room's hidden menu.
		clearScreens();


		myCanvas.clearScreen();
		
		// Requests garbage collection, then waits 80 ms; an interrupt only ends the wait early.
		System.gc();
    	
    	try {
			Thread.sleep(80);
		} catch (InterruptedException e) {
		}
		
		cleanupMainMenuScreens();

		//InGameMenu
		if (isIngameMenuAllowed()) {
			// Enabling here cancels any earlier enableIngameMenu(false) from the previous room.
			enableIngameMenu(true);
			initInvisibleMenu();
			initIngameMenu();
			pushScreen(myInvisibleMenu);
		}
		
		
		// gameStarting resets the globals before levelChangedTo2 runs, so room 2's setup sees the
		// starting values.
		if (currentLevel == 2) {
			gameStarting();
		}
		// Dispatches to the setup of rooms 0 to 34. Any other number pops the top screen and
		// requests room 2 through the normal request path.
		if( currentLevel == 34 )
			LevelInitData.levelChangedTo34();
		else if( currentLevel == 33 )
			LevelInitData.levelChangedTo33();
		else if( currentLevel == 32 )
			LevelInitData.levelChangedTo32();
		else if( currentLevel == 31 )
			LevelInitData.levelChangedTo31();
		else if( currentLevel == 30 )
			LevelInitData.levelChangedTo30();
		else if( currentLevel == 29 )
			LevelInitData.levelChangedTo29();
		else if( currentLevel == 28 )
			LevelInitData.levelChangedTo28();
		else if( currentLevel == 27 )
			LevelInitData.levelChangedTo27();
		else if( currentLevel == 26 )
			LevelInitData.levelChangedTo26();
		else if( currentLevel == 25 )
			LevelInitData.levelChangedTo25();
		else if( currentLevel == 24 )
			LevelInitData.levelChangedTo24();
		else if( currentLevel == 23 )
			LevelInitData.levelChangedTo23();
		else if( currentLevel == 22 )
			LevelInitData.levelChangedTo22();
		else if( currentLevel == 21 )
			LevelInitData.levelChangedTo21();
		else if( currentLevel == 20 )
			LevelInitData.levelChangedTo20();
		else if( currentLevel == 19 )
			LevelInitData.levelChangedTo19();
		else if( currentLevel == 18 )
			LevelInitData.levelChangedTo18();
		else if( currentLevel == 17 )
			LevelInitData.levelChangedTo17();
		else if( currentLevel == 16 )
			LevelInitData.levelChangedTo16();
		else if( currentLevel == 15 )
			LevelInitData.levelChangedTo15();
		else if( currentLevel == 14 )
			LevelInitData.levelChangedTo14();
		else if( currentLevel == 13 )
			LevelInitData.levelChangedTo13();
		else if( currentLevel == 12 )
			LevelInitData.levelChangedTo12();
		else if( currentLevel == 11 )
			LevelInitData.levelChangedTo11();
		else if( currentLevel == 10 )
			LevelInitData.levelChangedTo10();
		else if( currentLevel == 9 )
			LevelInitData.levelChangedTo9();
		else if( currentLevel == 8 )
			LevelInitData.levelChangedTo8();
		else if( currentLevel == 7 )
			LevelInitData.levelChangedTo7();
		else if( currentLevel == 6 )
			LevelInitData.levelChangedTo6();
		else if( currentLevel == 5 )
			LevelInitData.levelChangedTo5();
		else if( currentLevel == 4 )
			LevelInitData.levelChangedTo4();
		else if( currentLevel == 3 )
			LevelInitData.levelChangedTo3();
		else if( currentLevel == 2 )
			LevelInitData.levelChangedTo2();
		else if( currentLevel == 1 )
			LevelInitData.levelChangedTo1();
		else if( currentLevel == 0 )
			LevelInitData.levelChangedTo0();
		else
		{
			popScreen();
			setNextLevel(2, true, false);
		}

		// The loading room paints and flushes once, then sets the bar to step 0 before the
		// blocking preload. After the preload it updates the bar again with the value 72000 * 4.
		if (currentLevel == LOADING_ROOM) {
			paintOnBuffer(myBackBuffer);
			myCanvas.flushGraphics();
			performProgressBarStep(0);
			if (myLevelToLoad != myLevelWeCameFrom) {
				if( myLevelToLoad == 34 )
					preloadLevel34();
				else if( myLevelToLoad == 33 )
					preloadLevel33();
				else if( myLevelToLoad == 32 )
					preloadLevel32();
				else if( myLevelToLoad == 31 )
					preloadLevel31();
				else if( myLevelToLoad == 30 )
					preloadLevel30();
				else if( myLevelToLoad == 29 )
					preloadLevel29();
				else if( myLevelToLoad == 28 )
					preloadLevel28();
				else if( myLevelToLoad == 27 )
					preloadLevel27();
				else if( myLevelToLoad == 26 )
					preloadLevel26();
				else if( myLevelToLoad == 25 )
					preloadLevel25();
				else if( myLevelToLoad == 24 )
					preloadLevel24();
				else if( myLevelToLoad == 23 )
					preloadLevel23();
				else if( myLevelToLoad == 22 )
					preloadLevel22();
				else if( myLevelToLoad == 21 )
					preloadLevel21();
				else if( myLevelToLoad == 20 )
					preloadLevel20();
				else if( myLevelToLoad == 19 )
					preloadLevel19();
				else if( myLevelToLoad == 18 )
					preloadLevel18();
				else if( myLevelToLoad == 17 )
					preloadLevel17();
				else if( myLevelToLoad == 16 )
					preloadLevel16();
				else if( myLevelToLoad == 15 )
					preloadLevel15();
				else if( myLevelToLoad == 14 )
					preloadLevel14();
				else if( myLevelToLoad == 13 )
					preloadLevel13();
				else if( myLevelToLoad == 12 )
					preloadLevel12();
				else if( myLevelToLoad == 11 )
					preloadLevel11();
				else if( myLevelToLoad == 10 )
					preloadLevel10();
				else if( myLevelToLoad == 9 )
					preloadLevel9();
				else if( myLevelToLoad == 8 )
					preloadLevel8();
				else if( myLevelToLoad == 7 )
					preloadLevel7();
				else if( myLevelToLoad == 6 )
					preloadLevel6();
				else if( myLevelToLoad == 5 )
					preloadLevel5();
				else if( myLevelToLoad == 4 )
					preloadLevel4();
				else if( myLevelToLoad == 3 )
					preloadLevel3();
				else if( myLevelToLoad == 2 )
					preloadLevel2();
				else if( myLevelToLoad == 1 )
					preloadLevel1();
			}
			performProgressBarStep(72000 * 4);
		}
		else if( currentLevel >= 2 )
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/room/").append(currentLevel - 2));
		
		// A second garbage collection and 80 ms wait after the setup and preloading.
		System.gc();
    	
    	try {
			Thread.sleep(80);
		} catch (InterruptedException e) {
		}
    	
    	// Loading ends here. The frame clock restarts from now and the room's logic iteration
    	// count returns to zero.
    	myIsLoading = false;
    	myLastUpdateTime = System.currentTimeMillis();
    	myLogicalIterationsInLevel = 0;
	}

	private boolean myEnableIngameMenu = true;

	
	/**
	 * Read by the cmdShowIngameMenu branch of commandAction. levelChanged sets it back to true in
	 * every room that allows the menu.
	 */
	public void enableIngameMenu(boolean value) {
		myEnableIngameMenu = value;
	}
	

	/**
	 * Called from gameEnteringPause. Unless the game is exiting, it opens the in-game menu when
	 * the room allows it and the menu is not already on top. Otherwise it sets the manager's
	 * DispatchPauseEvent flag.
	 */
	public final void onEnterMenuEvent () {
		if( !myExitedGame )
		{
			if( isIngameMenuAllowed() && !isIngameMenuVisible() )
			{
				showInGameMenu();
			}
			else
			{
				GameManager.getInstance().DispatchPauseEvent = true;
			}
		}
	}
	
	public void onExitGame() {
		myExitingGame = true;
	}
	

	/**
	 * Renders the scene over the room's background colour each frame. When the in-game menu or the
	 * yes/no box is the top screen, it reads the buffer colour, makes sure INGAME_STRIPE_HEIGHT is
	 * set, and writes the colour back.
	 */
	public final void paintOnBuffer(com.norrolio.render.Graphics g) {
		if (ScreenDrawingOffsetX != 0 || ScreenDrawingOffsetY != 0) {
			myCanvas.clearScreen();
		}

		Manager.renderScene(g, myCurrentBackColor);
		BasicMenu menu = null;
		BasicScreen currentScreen = getBasicScreen();
		if (currentScreen == myMenuInGame) {
			menu = myMenuInGame;
		}
		else if (currentScreen == myYesnoMessageBox) {
			menu = myYesnoMessageBox;
		}

		if (menu != null) {
			int currentColor = myBackBuffer.getColor();

			if (INGAME_STRIPE_HEIGHT < 0) {
				INGAME_STRIPE_HEIGHT = InternalHeight / 5;
			}

			myBackBuffer.setColor(currentColor);
		}
	}

	/**
	 * The bar target is (myLevelToLoad - 1) * 2880, never below zero, so preparing room 5 gives 4
	 * * 2880 = 11520. Each visible sprite in group 1 receives the step and the target through
	 * _progressUpdate__1, with firstSprite pointing at it and restored afterwards. Then one
	 * manager update with zero elapsed time runs, and the result is painted and flushed.
	 */
	public final void performProgressBarStep(int step) {
		int levelIndex = myLevelToLoad - 2 + 1;
		if (levelIndex < 0) {
			levelIndex = 0;
		}

		int progressBarTarget = levelIndex * 2880;
		

		BasicSprite firstSpriteSave = Variables.firstSprite;
		
		BasicSpriteLinkIterator iter = GameManager.groupsArray[1].linkIterator();
		while( iter.hasNext() )
		{
			BasicSprite spr = iter.next();
			if(GameManager.isVisibleToLogic( spr, false ) )
			{
				Variables.firstSprite = spr;
				CustomEventHandler._progressUpdate__1( Variables.firstSprite, step, progressBarTarget );
			}
			
		}
		
		Variables.firstSprite = firstSpriteSave;
		
		long timeDelta = 0;
		

		Manager.update(timeDelta);
		
		paintOnBuffer(myBackBuffer);
		myCanvas.flushGraphics();
	}

	/**
	 * Keeps the first request made in a frame, except that a request for room 2 replaces any
	 * pending one. Requests for 7 then 2 leave 2, and requests for 2 then 7 also leave 2.
	 */
	public final void setNextLevel(int newLevel, boolean forceChange, boolean showAd) {
		if (myNextLevel == -1 || 2 == newLevel) {//Main menu always wins
			myNextLevel = newLevel;
			myShowAd = showAd;
		}
	}
	
	/**
	 * Goes through the same command path as the soft keys, so the allow and enable checks of
	 * commandAction still apply.
	 */
	public final void showInGameMenu() {
		commandAction(cmdShowIngameMenu, null);
	}
	
	

	/**
	 * For each visible sprite linked through property 12 of firstSprite, it writes a fixed string
	 * to text slot 1 and the badge text for firstSprite's property 0 to slot 0. It then sets
	 * firstSprite's property 13 to 2880. groupElement is saved and restored around the loop.
	 */
	private final void varHandler_property_BadgeId_489__489() {
		{
			BasicSprite groupElementIndexSave = Variables.groupElement;


			BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 12 )).getSpriteIterator();
			while(iter.hasNext())
			{
				Variables.groupElement = iter.next();
				if( GameManager.isVisibleToLogic( Variables.groupElement ) )
				{
					Variables.groupElement.myCanvasManager.setText( 1, MemorySupport.Strings.get().append(ResourceManager.Strings[ 448 ] ), false );
					Variables.groupElement.myCanvasManager.setText( 0, MemorySupport.Strings.get().append(ResourceManager.getBadgeText(Defines.unPrecise( (long) Variables.numProperty.get(Variables.propertyKey( Variables.firstSprite, 0 )) ), 0 )), true );
				}

			}

			Variables.groupElement = groupElementIndexSave;
		}
		{
			Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 13 ), 2880 );
		}
	}
	
	/**
	 * Shows firstSprite when property 8 equals 2880 and hides it otherwise. The sprites linked
	 * through property 6 follow only when the first linked sprite's property 0 is 2880. If nothing
	 * is linked, tempProperty stays 0 and the linked sprites are left as they are.
	 */
	private final void varHandler_property_active_194__194() {
		long tempProperty = 0;

		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 8 )) == (2880))
		{
			{
				Actions.setVisibility(Variables.firstSprite, true);
			}
			if (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 6 )).retrieveFirstSprite() != null)
			{
				tempProperty = Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 6 )).retrieveFirstSprite(), 0 ));
			}
			if (tempProperty == (2880))
			{
				BasicSprite groupElementIndexSave = Variables.groupElement;


				BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 6 )).getSpriteIterator();
				while(iter.hasNext())
				{
					Variables.groupElement = iter.next();
					if( GameManager.isVisibleToLogic( Variables.groupElement ) )
					{
						{

							Actions.setVisibility(Variables.groupElement, true);
						}

					}

				}

				Variables.groupElement = groupElementIndexSave;
			}
		}
		else
		{
			{

				Actions.setVisibility(Variables.firstSprite, false);
			}
			if (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 6 )).retrieveFirstSprite() != null)
			{
				tempProperty = Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 6 )).retrieveFirstSprite(), 0 ));
			}
			if (tempProperty == (2880))
			{
				BasicSprite groupElementIndexSave = Variables.groupElement;


				BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 6 )).getSpriteIterator();
				while(iter.hasNext())
				{
					Variables.groupElement = iter.next();
					if( GameManager.isVisibleToLogic( Variables.groupElement ) )
					{
						{

							Actions.setVisibility(Variables.groupElement, false);
						}

					}

				}

				Variables.groupElement = groupElementIndexSave;
			}
		}
	}
	
	/**
	 * Shows firstSprite when property 92 equals 2880, and hides it for any other value.
	 */
	private final void varHandler_property_active_250__263() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 92 )) == (2880))
		{
			{
				Actions.setVisibility(Variables.firstSprite, true);
			}
		}
		else
		{
			{

				Actions.setVisibility(Variables.firstSprite, false);
			}
		}
	}
	
	/**
	 * Passes firstSprite's property 29 to every visible sprite of group 390 through
	 * _upd_on_change_direction__390. groupElement is left pointing at the last sprite handled.
	 */
	private final void varHandler_property_direction_391__391() {
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 390 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					CustomEventHandler._upd_on_change_direction__390( Variables.groupElement, ( int )(long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 29 )) );
				}

			}
		}
	}
	
	/**
	 * Acts only when property 2 equals -2880. In that case, property 4 equal to 2880 selects
	 * sequence 2 and shows the sprite, and any other value hides it. Any other value of property 2
	 * leaves the sprite unchanged.
	 */
	private final void varHandler_property_enable_left_461__461() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2 )) == ((-2880)))
		{
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4 )) == (2880))
			{
				{
					Actions.setAnimationSequence(Manager, Variables.firstSprite, (int) 2);
				}
				{

					Actions.setVisibility(Variables.firstSprite, true);
				}
			}
			else
			{
				{

					Actions.setVisibility(Variables.firstSprite, false);
				}
			}
		}
	}
	
	
	/**
	 * Mirror of the left handler: acts only when property 2 equals 2880, and then property 1
	 * decides between showing the sprite with sequence 2 and hiding it.
	 */
	private final void varHandler_property_enable_right_461__461() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2 )) == (2880))
		{
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1 )) == (2880))
			{
				{
					Actions.setAnimationSequence(Manager, Variables.firstSprite, (int) 2);
				}
				{

					Actions.setVisibility(Variables.firstSprite, true);
				}
			}
			else
			{
				{

					Actions.setVisibility(Variables.firstSprite, false);
				}
			}
		}
	}
	
	

	
	/**
	 * When property 75 is 11520 and property 88 is 2880, slot 1 gets a fixed text. Slots 4 and 0
	 * are chosen by the range of property 77, either 2880 to 11520 or 14400 to 23040, and slots 3
	 * and 2 by an exact match among the eight values 2880, 5760 and so on up to 23040. A property
	 * 77 of 4000 gets the range texts but no step texts. Otherwise, fallback strings fill slots 4,
	 * 2, 3, 0 and 1.
	 */
	private final void varHandler_property_id_249__257() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 75 )) == (5760*2)
				&& Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 88 )) == (2880))
		{
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[303]), false);
			}
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77 )) >= (2880) && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77 )) <= (5760*2))
			{
				{
					Variables.firstSprite.myCanvasManager.setText(4, MemorySupport.Strings.get().append(ResourceManager.Strings[304]), false);
				}
				{
					Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[305]), false);
				}
			}
			else if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77 )) >= ((5760*2) + (2880)) && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77 )) <= ((5760*4)))
			{
				{
					Variables.firstSprite.myCanvasManager.setText(4, MemorySupport.Strings.get().append(ResourceManager.Strings[306]), false);
				}
				{
					Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[307]), false);
				}
			}
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77)) == (2880))
				{
				{
					Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[308]), false);
				}
				{
					Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[309]), false);
				}
			}
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77)) == (5760))
				{
				{
					Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[310]), false);
				}
				{
					Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[311]), false);
				}
			}
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77)) == (8640))
				{
				{
					Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[312]), false);
				}
				{
					Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[313]), false);
				}
			}
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77)) == 5760*2)
				{
				{
					Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[314]), false);
				}
				{
					Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[315]), false);
				}
			}
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77)) == (5760)*2+2880)
				{
				{
					Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[316]), false);
				}
				{
					Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[317]), false);
				}
			}
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77)) == (5760)*3)
				{
				{
					Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[318]), false);
				}
				{
					Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[319]), false);
				}
			}
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77)) == 20160)
				{
				{
					Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[320]), false);
				}
				{
					Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[321]), false);
				}
			}
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 77)) == (5760)*4)
				{
				{
					Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[322]), false);
				}
				{
					Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[323]), false);
				}
			}
		}
		else
		{
			{
				Variables.firstSprite.myCanvasManager.setText(4, MemorySupport.Strings.get().append(ResourceManager.Strings[324]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[325]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[326]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[327]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[303]), false);
			}
		}
	}
	
	/**
	 * Shows property 6, converted with unPrecise, in text slot 0.
	 */
	private final void varHandler_property_id_390__390() {
		{
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise( (long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6 )) )), true);
		}
	}
	
	
	/**
	 * When property 94 equals 2880, creates sprite 425 and makes it the current sprite, with the
	 * old firstSprite as its father. It registers the sprite through onNewSprite, adds it to the
	 * father's property-1 list and places it at the father's position. Both context variables are
	 * then restored.
	 */
	private final void varHandler_property_init_67__145() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 94 )) == (2880))
		{
			LevelInitData lid = LevelInitData.Instance;

			BasicSprite created_spr = lid.createAnimatableSprite(425, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[425], true);

			BasicSprite firstSpriteSave = Variables.firstSprite;
			BasicSprite fatherSpriteSave = Variables.fatherSprite;
			Variables.fatherSprite = Variables.firstSprite;
			Variables.firstSprite = created_spr;

			LevelInitData.onNewSprite(created_spr);

			Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 1 )).addSprite(Variables.firstSprite);
			{

				Actions.setPosition(Variables.firstSprite, Indicators.getSpritePositionX(Variables.fatherSprite), Indicators.getSpritePositionY(Variables.fatherSprite));
			}
			Variables.firstSprite = firstSpriteSave;
			Variables.fatherSprite = fatherSpriteSave;
		}
	}
	
	/**
	 * Same steps as the other init handlers, but it creates sprite 150 and places it 11 * 2880 =
	 * 31680 left of and above the father's position.
	 */
	private final void varHandler_property_init_67__149() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 94 )) == (2880))
		{
			LevelInitData lid = LevelInitData.Instance;

			BasicSprite created_spr = lid.createAnimatableSprite(150, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[150], true);

			BasicSprite firstSpriteSave = Variables.firstSprite;
			BasicSprite fatherSpriteSave = Variables.fatherSprite;
			Variables.fatherSprite = Variables.firstSprite;
			Variables.firstSprite = created_spr;

			LevelInitData.onNewSprite(created_spr);

			Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 1 )).addSprite(Variables.firstSprite);
			{

				Actions.setPosition(Variables.firstSprite, ( int )(Indicators.getSpritePositionX(Variables.fatherSprite) - ( 11 * 2880)), ( int )(Indicators.getSpritePositionY(Variables.fatherSprite) - ( 11 * 2880)));
			}
			Variables.firstSprite = firstSpriteSave;
			Variables.fatherSprite = fatherSpriteSave;
		}
	}
	
	/**
	 * Creates sprite 154 and adds it to the father's property-2 list rather than property 1,
	 * offset 31680 up and left like sprite 150.
	 */
	private final void varHandler_property_init_67__152() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 94 )) == (2880))
		{
			LevelInitData lid = LevelInitData.Instance;

			BasicSprite created_spr = lid.createAnimatableSprite(154, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[154], true);

			BasicSprite firstSpriteSave = Variables.firstSprite;
			BasicSprite fatherSpriteSave = Variables.fatherSprite;
			Variables.fatherSprite = Variables.firstSprite;
			Variables.firstSprite = created_spr;

			LevelInitData.onNewSprite(created_spr);

			Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 2 )).addSprite(Variables.firstSprite);
			{

				Actions.setPosition(Variables.firstSprite, ( int )(Indicators.getSpritePositionX(Variables.fatherSprite) - ( 11 * 2880)), ( int )(Indicators.getSpritePositionY(Variables.fatherSprite) - ( 11 * 2880)));
			}
			Variables.firstSprite = firstSpriteSave;
			Variables.fatherSprite = fatherSpriteSave;
		}
	}
	
	/**
	 * Creates sprite 151, adds it to the father's property-1 list and applies the same 31680
	 * offset up and left.
	 */
	private final void varHandler_property_init_67__63() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 94 )) == (2880))
		{
			LevelInitData lid = LevelInitData.Instance;

			BasicSprite created_spr = lid.createAnimatableSprite(151, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[151], true);

			BasicSprite firstSpriteSave = Variables.firstSprite;
			BasicSprite fatherSpriteSave = Variables.fatherSprite;
			Variables.fatherSprite = Variables.firstSprite;
			Variables.firstSprite = created_spr;

			LevelInitData.onNewSprite(created_spr);

			Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 1 )).addSprite(Variables.firstSprite);
			{

				Actions.setPosition(Variables.firstSprite, ( int )(Indicators.getSpritePositionX(Variables.fatherSprite) - ( 11 * 2880)), ( int )(Indicators.getSpritePositionY(Variables.fatherSprite) - ( 11 * 2880)));
			}
			Variables.firstSprite = firstSpriteSave;
			Variables.fatherSprite = fatherSpriteSave;
		}
	}
	
	private final void varHandler_property_is_sfx_456__456() {
		// Place the knob between the min and max X properties according to the volume (0..100, fixed point)
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2 )) == (2880))
		{
			{

				Actions.setAnimationSequence(Manager, Variables.firstSprite, 15);
			}
			{

				// The knob x is min + volume * (max - min) / 288000 - width / 2, computed in long
				// so that volume * 2880 * span does not overflow. With min 0, max 576000 and a
				// volume of 144000, the knob is placed at 288000 minus half its width.
				Actions.setPositionX(Variables.firstSprite, ( int )(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) + Variables.global_intPersistent[5] * 2880L * ((long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1 )) - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 ))) / 288000L / 2880L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L));
			}
		}
		else
		{
			{

				Actions.setAnimationSequence(Manager, Variables.firstSprite, 80);
			}
			{

				// Same placement, but it uses persistent slot 4 and sequence 80 when property 2 is
				// not 2880.
				Actions.setPositionX(Variables.firstSprite, ( int )(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) + Variables.global_intPersistent[4] * 2880L * ((long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1 )) - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 ))) / 288000L / 2880L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L));
			}
		}
	}

	
	/**
	 * Copies property 78 into property 70 of each visible sprite linked through property 80. For
	 * each one whose value changed it fires variable 23, which runs the is_visible_251 handler on
	 * group-251 sprites. It then shows or hides firstSprite by property 78.
	 */
	private final void varHandler_property_is_visible_249__249() {
		{
			BasicSprite groupElementIndexSave = Variables.groupElement;
			
			BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 80 )).getSpriteIterator();
			while(iter.hasNext())
			{
				Variables.groupElement = iter.next();
				if(GameManager.isVisibleToLogic( Variables.groupElement ) )
				{
					{
						BasicSprite ownerFatherSprite = Variables.groupElement;
						int _oldPropVal = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 70 ));
						int _newPropVal = ( int )(long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 78 ));
						Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 70 ), _newPropVal);
						// Fires only on a real change, so setting the same value again does not
						// run the handler a second time.
						if (_newPropVal != _oldPropVal) getInstance().variableChangedEvent(23, ownerFatherSprite);
					}

				}

			}

			Variables.groupElement = groupElementIndexSave;
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 78 )) == (2880))
		{
			{
				Actions.setVisibility(Variables.firstSprite, true);
			}
		}
		else
		{
			{

				Actions.setVisibility(Variables.firstSprite, false);
			}
		}
	}
	
	/**
	 * Shows the sprite when property 70 equals 2880, the value that the is_visible_249 handler
	 * copies in.
	 */
	private final void varHandler_property_is_visible_251__251() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 70 )) == (2880))
		{
			{
				Actions.setVisibility(Variables.firstSprite, true);
			}
		}
		else
		{
			{

				Actions.setVisibility(Variables.firstSprite, false);
			}
		}
	}
	

	/**
	 * When property 0 is 2880, it hides the sprites linked through property 2 and shows sequence
	 * 77 with two fixed lock texts. Any other value shows the linked sprites, selects sequence 4
	 * and writes property 3 into both text slots, as the price handler does.
	 */
	private final void varHandler_property_locked_402__402() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (2880))
		{
			{
				BasicSprite groupElementIndexSave = Variables.groupElement;

				
				BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2 )).getSpriteIterator();
				while(iter.hasNext())
				{
					Variables.groupElement = iter.next();
					if( GameManager.isVisibleToLogic( Variables.groupElement ) )
					{
						{

							Actions.setVisibility(Variables.groupElement, false);
						}

					}

				}

				Variables.groupElement = groupElementIndexSave;
			}
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 77);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[403]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[404]), false);
			}
		}
		else
		{
			{
				BasicSprite groupElementIndexSave = Variables.groupElement;

				
				BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2 )).getSpriteIterator();
				while(iter.hasNext())
				{
					Variables.groupElement = iter.next();
					if( GameManager.isVisibleToLogic( Variables.groupElement ) )
					{
						{

							Actions.setVisibility(Variables.groupElement, true);
						}

					}

				}

				Variables.groupElement = groupElementIndexSave;
			}
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 4);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise( (long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3 )) )), true);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise( (long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3 )) )), true);
			}
		}
	}
	
	/**
	 * Expands group 80. While cloud flag 72 is 0, it gives group 182 a point at firstSprite's
	 * horizontal centre and 15 * 2880 above its y. It then spawns sprite 148 at 54720 left of and
	 * 37440 above firstSprite, plays sequence 41 on it once, and destroys firstSprite's drawing.
	 * The shredder_collision handler for group 145 runs the same steps.
	 */
	private final void varHandler_property_n_hit_67__145() {
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 80 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					CustomEventHandler._expand__80( Variables.groupElement );
				}

			}
		}
		if (Variables.global_intCloud[72 ] == 0)
		{
			{
				BasicSpriteLinkIterator iter = GameManager.groupsArray[ 182 ].linkIterator();
				while(iter.hasNext())
				{
					BasicSprite spr = iter.next();
					if (GameManager.isVisibleToLogic(spr))
					{
						Variables.groupElement = spr;
						CustomEventHandler._tutorial_first_safeguard__182( Variables.groupElement, ( int )(Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L), ( int )(Indicators.getSpritePositionY(Variables.firstSprite) - 15 * 2880) );
					}

				}
			}
		}
		LevelInitData lid = LevelInitData.Instance;

		BasicSprite created_spr = lid.createAnimatableSprite(148, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[148], true);

		// firstSprite points at the new sprite only inside this block, so that setPosition and the
		// run-once sequence apply to it. The restore must come before destroySpriteDrawing, which
		// targets the original sprite.
		BasicSprite firstSpriteSave = Variables.firstSprite;
		BasicSprite fatherSpriteSave = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = created_spr;

		LevelInitData.onNewSprite(created_spr);
		{

			Actions.setPosition(Variables.firstSprite, ( int )(Indicators.getSpritePositionX(Variables.fatherSprite) - 54720), ( int )(Indicators.getSpritePositionY(Variables.fatherSprite) - 37440));
		}
		{
			Actions.setAnimationSequenceRunOnce(Manager, Variables.firstSprite, 41, true);
		}
		Variables.firstSprite = firstSpriteSave;
		Variables.fatherSprite = fatherSpriteSave;
		{
			Actions.destroySpriteDrawing(Manager, Variables.firstSprite, true);
		}
	}
	
	/**
	 * Notifies group 330 of the hit. The sprites linked through property 1 get sequence 23 when
	 * property 81 is 2880 and sequence 42 otherwise, and timed task 28 is queued.
	 */
	private final void varHandler_property_n_hit_67__149() {
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 330 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					CustomEventHandler._increase_mega_score_hits__330( Variables.groupElement );
				}

			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 81 )) == (2880))
		{
			{
				BasicSprite groupElementIndexSave = Variables.groupElement;

				
				BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1 )).getSpriteIterator();
				while(iter.hasNext())
				{
					Variables.groupElement = iter.next();
					if( GameManager.isVisibleToLogic( Variables.groupElement ) )
					{
						{
							Actions.setAnimationSequence(Manager, Variables.groupElement, 23);
						}

					}

				}

				Variables.groupElement = groupElementIndexSave;
			}
		}
		else
		{
			{
				BasicSprite groupElementIndexSave = Variables.groupElement;

				
				BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1 )).getSpriteIterator();
				while(iter.hasNext())
				{
					Variables.groupElement = iter.next();
					if( GameManager.isVisibleToLogic( Variables.groupElement ) )
					{
						{
							Actions.setAnimationSequence(Manager, Variables.groupElement, 42);
						}

					}

				}

				Variables.groupElement = groupElementIndexSave;
			}
		}
		{

			Actions.addTimedTask(28, Variables.firstSprite, Defines.unPrecise(504000L), false);
		}
	}
	
	/**
	 * When the first sprite linked through property 8 has property 1 equal to 5760, firstSprite
	 * explodes at once. Otherwise, if property 81 is 2880, the sprites linked through property 2
	 * get sequence 44 and global volatile slot 51 rises by 2880. Task 30 is then queued with 900
	 * as its delay argument.
	 */
	private final void varHandler_property_n_hit_67__152() {
		long tempProperty = 0;

		if (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8 )).retrieveFirstSprite() != null)
		{
			tempProperty = Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8 )).retrieveFirstSprite(), 1 ));
		}
		if (tempProperty == (5760))
		{
			{
				CustomEventHandler._explosion__152( Variables.firstSprite );
			}
		}
		else
		{
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 81 )) == (2880))
			{
				{
					BasicSprite groupElementIndexSave = Variables.groupElement;

					
					BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2 )).getSpriteIterator();
					while(iter.hasNext())
					{
						Variables.groupElement = iter.next();
						if( GameManager.isVisibleToLogic( Variables.groupElement ) )
						{
							{
								Actions.setAnimationSequence(Manager, Variables.groupElement, 44);
							}

						}

					}

					Variables.groupElement = groupElementIndexSave;
				}
				{
					Variables.global_intVolatile[51] = (Variables.global_intVolatile[51] + (2880));
				}
			}
			{

				Actions.addTimedTask(30, Variables.firstSprite, 900, false);
			}
		}
	}
	

	/**
	 * When property 81 is 2880, the sprites linked through property 1 get sequence 23 and global
	 * volatile slot 10 is set to 5760. Otherwise they get sequence 42 and slot 10 is left alone.
	 * Task 29 is queued in both cases.
	 */
	private final void varHandler_property_n_hit_67__63() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 81 )) == (2880))
		{
			{
				BasicSprite groupElementIndexSave = Variables.groupElement;

				
				BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1 )).getSpriteIterator();
				while(iter.hasNext())
				{
					Variables.groupElement = iter.next();
					if( GameManager.isVisibleToLogic( Variables.groupElement ) )
					{
						{
							Actions.setAnimationSequence(Manager, Variables.groupElement, 23);
						}

					}

				}

				Variables.groupElement = groupElementIndexSave;
			}
			{
				Variables.global_intVolatile[10] = (5760);
			}
		}
		else
		{
			{
				BasicSprite groupElementIndexSave = Variables.groupElement;

				
				BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1 )).getSpriteIterator();
				while(iter.hasNext())
				{
					Variables.groupElement = iter.next();
					if( GameManager.isVisibleToLogic( Variables.groupElement ) )
					{
						{
							Actions.setAnimationSequence(Manager, Variables.groupElement, 42);
						}

					}

				}

				Variables.groupElement = groupElementIndexSave;
			}
		}
		{

			Actions.addTimedTask(29, Variables.firstSprite, Defines.unPrecise(504000L), false);
		}
	}
	

	/**
	 * A property 0 of 2880, 5760 or 8640, or anything above 8640, plays sequence 23, 24, 25 or 26
	 * once, and each case queues task 4. A value below 2880, or one between the steps such as
	 * 4000, does nothing.
	 */
	private final void varHandler_property_n_hit_70__70() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (2880))
		{
			{

				Actions.setAnimationSequenceRunOnce(Manager, Variables.firstSprite, 23, true);
			}
			{

				Actions.addTimedTask(4, Variables.firstSprite, Defines.unPrecise(504000L), false);
			}
		}
		else if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 5760)
		{
			{
				Actions.setAnimationSequenceRunOnce(Manager, Variables.firstSprite, 24, true);
			}
			{

				Actions.addTimedTask(4, Variables.firstSprite, Defines.unPrecise(504000L), false);
			}
		}
		else if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 8640)
		{
			{
				Actions.setAnimationSequenceRunOnce(Manager, Variables.firstSprite, 25, true);
			}
			{

				Actions.addTimedTask(4, Variables.firstSprite, Defines.unPrecise(504000L), false);
			}
		}
		else if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) > 8640)
		{
			{
				Actions.setAnimationSequenceRunOnce(Manager, Variables.firstSprite, 26, true);
			}
			{

				Actions.addTimedTask(4, Variables.firstSprite, Defines.unPrecise(504000L), false);
			}
		}
	}
	

	/**
	 * Writes property 3, converted with unPrecise, to both text slots.
	 */
	private final void varHandler_property_price_402__402() {
		{
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise( (long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3 )) )), true);
		}
		{
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise( (long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3 )) )), true);
		}
	}
	
	/**
	 * When property 4 is 2880 and property 3 has reached 0, tells each visible group-25 sprite to
	 * show the level-failed dialog.
	 */
	private final void varHandler_property_rain_cnt_423__423() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4 )) == (2880))
		{
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3 )) == 0)
			{
				{
					BasicSpriteLinkIterator iter = GameManager.groupsArray[ 25 ].linkIterator();
					while(iter.hasNext())
					{
						BasicSprite spr = iter.next();
						if (GameManager.isVisibleToLogic(spr))
						{
							Variables.groupElement = spr;
							CustomEventHandler._display_lvl_failed_dialog__25( Variables.groupElement );
						}

					}
				}
			}
		}
	}
	
	/**
	 * The same steps as the n_hit handler for group 145: expand, the tutorial hint while cloud
	 * flag 72 is 0, spawning sprite 148, and destroying firstSprite's drawing.
	 */
	private final void varHandler_property_shredder_collision_67__145() {
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 80 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					CustomEventHandler._expand__80( Variables.groupElement );
				}

			}
		}
		if (Variables.global_intCloud[72 ] == 0)
		{
			{
				BasicSpriteLinkIterator iter = GameManager.groupsArray[ 182 ].linkIterator();
				while(iter.hasNext())
				{
					BasicSprite spr = iter.next();
					if (GameManager.isVisibleToLogic(spr))
					{
						Variables.groupElement = spr;
						CustomEventHandler._tutorial_first_safeguard__182( Variables.groupElement, ( int )(Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L), ( int )(Indicators.getSpritePositionY(Variables.firstSprite) - 15 * 2880) );
					}

				}
			}
		}
		LevelInitData lid = LevelInitData.Instance;

		BasicSprite created_spr = lid.createAnimatableSprite(148, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[148], true);

		BasicSprite firstSpriteSave = Variables.firstSprite;
		BasicSprite fatherSpriteSave = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = created_spr;

		LevelInitData.onNewSprite(created_spr);
		{

			Actions.setPosition(Variables.firstSprite, ( int )(Indicators.getSpritePositionX(Variables.fatherSprite) - 54720), ( int )(Indicators.getSpritePositionY(Variables.fatherSprite) - 37440));
		}
		{
			Actions.setAnimationSequenceRunOnce(Manager, Variables.firstSprite, 41, true);
		}
		Variables.firstSprite = firstSpriteSave;
		Variables.fatherSprite = fatherSpriteSave;
		{
			Actions.destroySpriteDrawing(Manager, Variables.firstSprite, true);
		}
	}
	
	
	/**
	 * Adds 2880 to global volatile slot 51 and adds every visible group-122 sprite to
	 * firstSprite's property-93 list. It then explodes firstSprite whatever the list holds.
	 */
	private final void varHandler_property_shredder_collision_67__152() {
		{
			Variables.global_intVolatile[51] = (Variables.global_intVolatile[51] + (2880));
		}
		{
			// groupElementSecond, not groupElement, is the one saved and restored around
			// this loop.
			BasicSprite groupElementIndexSecondSave = Variables.groupElementSecond;

			
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 122 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElementSecond = spr;
					Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 93 )).addSprite( Variables.groupElementSecond );
				}

			}

			Variables.groupElementSecond = groupElementIndexSecondSave;
		}
		{
			CustomEventHandler._explosion__152( Variables.firstSprite );
		}
	}
	
	/**
	 * Copies firstSprite's property 26 into property 7 of every visible sprite in group 390.
	 */
	private final void varHandler_property_speed_factor_391__391() {
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 390 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 7 ), (int) (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 26 ))));
				}

			}
		}
	}
	
	/**
	 * When property 3 reaches 31680, it requests the room after the current one. setNextLevel
	 * ignores the request if another one is already pending this frame, unless the request is for
	 * room 2.
	 */
	private final void varHandler_property_status_5__5() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3 )) == (31680))
		{
			{
				getInstance().setNextLevel(getInstance().myCurrentLevel + 1, false, false);
			}
		}
	}
	
	/**
	 * When property 0 is 5760, sets two fixed texts; other values leave the texts unchanged.
	 */
	private final void varHandler_property_step_419__419() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (5760))
		{
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[417]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[418]), false);
			}
		}
	}
	
	/**
	 * Passes property 8 to every visible sprite in group 395 through _set__395.
	 */
	private final void varHandler_property_total_balls_391__391() {
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 395 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					CustomEventHandler._set__395( Variables.groupElement, ( int )(long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 8 )) );
				}

			}
		}
	}
	
	/**
	 * Adds a ball through group 391. Then, only when global volatile slot 20 is 5760 and cloud
	 * flag 103 is 0, it destroys groups 415, 416 and 432 and triggers add-ball on group 412.
	 * gameStarting sets slot 20 to 2880, so that second branch needs slot 20 to have been changed
	 * after the game started.
	 */
	private final void varHandler_property_trgr_end_91__396() {
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 391 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					CustomEventHandler._add_new_ball__391( Variables.groupElement );
				}

			}
		}
		if (Variables.global_intVolatile[20] == (5760))
		{
			if (Variables.global_intCloud[103 ] == 0)
			{
				{
					BasicSpriteLinkIterator iter = GameManager.groupsArray[ 415 ].linkIterator();
					while(iter.hasNext())
					{
						BasicSprite spr = iter.next();
						if (GameManager.isVisibleToLogic(spr))
						{
							Variables.groupElement = spr;
							Actions.destroySpriteDrawing(Manager, Variables.groupElement, true);
						}

					}
				}
				{
					BasicSpriteLinkIterator iter = GameManager.groupsArray[ 416 ].linkIterator();
					while(iter.hasNext())
					{
						BasicSprite spr = iter.next();
						if (GameManager.isVisibleToLogic(spr))
						{
							Variables.groupElement = spr;
							Actions.destroySpriteDrawing(Manager, Variables.groupElement, true);
						}

					}
				}
				{
					BasicSpriteLinkIterator iter = GameManager.groupsArray[ 432 ].linkIterator();
					while(iter.hasNext())
					{
						BasicSprite spr = iter.next();
						if (GameManager.isVisibleToLogic(spr))
						{
							Variables.groupElement = spr;
							Actions.destroySpriteDrawing(Manager, Variables.groupElement, true);
						}

					}
				}
				{
					BasicSpriteLinkIterator iter = GameManager.groupsArray[ 412 ].linkIterator();
					while(iter.hasNext())
					{
						BasicSprite spr = iter.next();
						if (GameManager.isVisibleToLogic(spr))
						{
							Variables.groupElement = spr;
							CustomEventHandler._on_add_ball_press__412( Variables.groupElement );
						}

					}
				}
			}
		}
	}
	
	/**
	 * Sends on_left to group 391, sets property 3 of group 451 to zero, and queues task 61 with
	 * 400 as its delay argument. The 451 handler below is its mirror image.
	 */
	private final void varHandler_property_trgr_start_91__393() {
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 391 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					CustomEventHandler._on_left__391( Variables.groupElement );
				}

			}
		}
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 451 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 3 ), 0);
				}

			}
		}
		{

			Actions.addTimedTask(61, Variables.firstSprite, 400, false);
		}
	}
	
	/**
	 * Mirror of the 393 handler: sends on_right to group 391, sets property 3 of group 393 to
	 * zero, and queues task 77.
	 */
	private final void varHandler_property_trgr_start_91__451() {
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 391 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					CustomEventHandler._on_right__391( Variables.groupElement );
				}

			}
		}
		{
			BasicSpriteLinkIterator iter = GameManager.groupsArray[ 393 ].linkIterator();
			while(iter.hasNext())
			{
				BasicSprite spr = iter.next();
				if (GameManager.isVisibleToLogic(spr))
				{
					Variables.groupElement = spr;
					Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 3 ), 0);
				}

			}
		}
		{

			Actions.addTimedTask(77, Variables.firstSprite, 400, false);
		}
	}
	
	/**
	 * When property 0 is 2880, it appends sprite 306 straight through the manager and centres it
	 * under the father, 164160 below the father's y. With the father at x 0 and width 100 and the
	 * child width 40, the child x is 0 + 50 - 20 = 30. Values 5760 and 8640 each set a text, a
	 * parameter and task 45.
	 */
	private final void varHandler_property_type_305__305() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (2880))
		{
			{
				BasicSprite created_spr = myManager.append( BasicSprite.CreateAnimatable( Variables.__arraydataShort[389], ( short )( 306 ), 
						ResourceManager.mySpriteToDefaultAnimationMapping[306], (5760 * 30), (5760 * 30), 0, 0, 
						Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, 
						null, false ) );
				
					BasicSprite firstSpriteSave = Variables.firstSprite;
					BasicSprite fatherSpriteSave = Variables.fatherSprite;
					BasicSprite groupElementIndexSave = Variables.groupElement;
					Variables.fatherSprite = Variables.firstSprite;
					Variables.firstSprite = created_spr;
					
					Variables.groupElement = created_spr;
					
				
				{

					Actions.setPosition(Variables.firstSprite, ( int )(Indicators.getSpritePositionX(Variables.fatherSprite) + ( 2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L) - ( 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L)), ( int )(Indicators.getSpritePositionY(Variables.fatherSprite) + 164160));
				}
				Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 2 )).addSprite(Variables.firstSprite);
				Variables.firstSprite = firstSpriteSave;
				Variables.fatherSprite = fatherSpriteSave;
				Variables.groupElement = groupElementIndexSave;
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (5760))
		{
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[340]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setParam(0, 2,  (2880*25), false);
			}
			{

				Actions.addTimedTask(45, Variables.firstSprite, 2000, false);
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 8640)
		{
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[341]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setParam(0, 2,  (2880*25), false);
			}
			{

				Actions.addTimedTask(45, Variables.firstSprite, 2000, false);
			}
		}
	}
	
	/**
	 * Property 10 selects run-once sequence 71, 72 or 73 for 2880, 5760 or 8640. For 5760 it also
	 * creates sprite 428 at the father's position, with its z lowered by 2880 from the father's.
	 */
	private final void varHandler_property_type_390__390() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 10 )) == (2880))
		{
			{
				Actions.setAnimationSequenceRunOnce(Manager, Variables.firstSprite, 71, true);
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 10 )) == (5760))
		{
			{
				Actions.setAnimationSequenceRunOnce(Manager, Variables.firstSprite, 72, true);
			}
			 
			
			
			{
				BasicSprite created_spr = myManager.append( BasicSprite.CreateAnimatable( Variables.__arraydataShort[388], ( short )( 428 ), 
						ResourceManager.mySpriteToDefaultAnimationMapping[428], (5760 * 153/2), (5760 * 253/2), (5760* 68/2), (5760 * 66/2), 
						Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, 
						null, false ) );
				
					BasicSprite firstSpriteSave = Variables.firstSprite;
					BasicSprite fatherSpriteSave = Variables.fatherSprite;
					BasicSprite groupElementIndexSave = Variables.groupElement;
					Variables.fatherSprite = Variables.firstSprite;
					Variables.firstSprite = created_spr;
					
					Variables.groupElement = created_spr;
					
					LevelInitData.onNewSprite(created_spr);
				
				{

					Actions.setPosition(Variables.firstSprite, ( int )(Indicators.getSpritePositionX(Variables.fatherSprite)), ( int )(Indicators.getSpritePositionY(Variables.fatherSprite)));
				}
					{

						Actions.setPositionZ(Manager, Variables.firstSprite, ( int )(Indicators.getSpritePositionZ(Variables.fatherSprite) -(5760/2)), false);
					}
				Variables.firstSprite = firstSpriteSave;
				Variables.fatherSprite = fatherSpriteSave;
				Variables.groupElement = groupElementIndexSave;
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 10 )) == (8640))
		{
			{
				Actions.setAnimationSequenceRunOnce(Manager, Variables.firstSprite, 73, true);
			}
		}
	}
	
	/**
	 * Maps property 4 to property 9: 2880 gives 5760, 8640 gives 8640, 5760 gives 11520 and 0
	 * gives 14400. Any other value leaves property 9 unchanged.
	 */
	private final void varHandler_property_type_402__402() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4 )) == (2880))
		{
			{
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9 ), (int) ((5760)));
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4 )) == (8640))
		{
			{
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9 ), (int) ((8640)));
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4 )) == (5760))
		{
			{
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9 ), (int) ((5760*2)));
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4 )) == 0)
		{
			{
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9 ), (int) ((14400)));
			}
		}
	}
	
	/**
	 * Property 0 selects a sequence: 0 gives 13, 2880 gives 74, 8640 gives 50 and 5760 gives 76.
	 * Other values keep the current sequence.
	 */
	private final void varHandler_property_type_403__403() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == 0)
		{
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 13);
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (2880))
		{
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 74);
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (8640))
		{
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 50);
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (5760))
		{
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 76);
			}
		}
	}
	
	/**
	 * The six matched values are 2880000 plus 0, 2880, 5760, 8640, 11520 and 14400. Each one sets
	 * a sequence and the same text in slots 0 and 1. The last also calls setParam on both slots
	 * with parameter 2 and -(33 * 5760) = -190080.
	 */
	private final void varHandler_property_type_405__405() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (2880000))
		{
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 10);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("1000 coins"), true);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append("1000 coins"), true);
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 2882880)
		{
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 33);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("5500 coins"), true);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append("5500 coins"), true);
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 2885760)
		{
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 34);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("11000 coins"), true);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append("11000 coins"), true);
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 2888640)
		{
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 35);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("22000 coins"), true);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append("22000 coins"), true);
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (2891520))
		{
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 14);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[409]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[410]), false);
			}
		}
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0 )) == (2894400))
		{
			{
				Actions.setAnimationSequence(Manager, Variables.firstSprite, 78);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[411]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[412]), false);
			}
			{
				Variables.firstSprite.myCanvasManager.setParam( 0, 2, -( 33 * 5760 ), true );
			}
			{
				Variables.firstSprite.myCanvasManager.setParam( 1, 2, -( 33 * 5760 ), true );
			}
		}
	}
	
	/**
	 * Shows the sprite when property 4 equals 2880, and hides it otherwise.
	 */
	private final void varHandler_property_visible_91__91() {
		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4 )) == (2880))
		{
			{
				Actions.setVisibility(Variables.firstSprite, true);
			}
		}
		else
		{
			{

				Actions.setVisibility(Variables.firstSprite, false);
			}
		}
	}
    
	
	/**
	 * Runs at the end of each frame's logic, in this order: world position, flushing destroyed
	 * events and removals, the pending room change, handing over queued timed tasks, the titles
	 * request, and closing menus.
	 */
	protected final void afterLogicRun() {

		myManager.updateWorldPosition();
		// Captured before the room change below, so the titles check tests the room this frame ran
		// in even if myCurrentLevel changes.
		int currentLevel = myCurrentLevel;
		Manager.flushDestroyedEventQueue();
		Manager.flushRemovalQueue();
		getUnprecisedScore();
		if (myNextLevel != -1) {
			int newNextLevel = myNextLevel;
			// Cleared before the change runs, so a request made while it runs is kept for the next
			// frame.
			myNextLevel = -1;
			
			// A change requested from the loading room saves the globals when the cloud variables
			// are loaded, and otherwise starts loading them; in that case nothing is backed up
			// this time.
			if( myCurrentLevel == LOADING_ROOM )
			{
				if( Variables.CloudVariabledLoaded )
					backupGlobalContext();
				else
					Variables.loadCloudVariables();
			}
			
			Actions.setLevelAction(newNextLevel);
		}
		
		GenericIterator<TimerEventHandler.TaskDesc> taskDescIter = myTimedTasksToAdd.iterator();
		while (taskDescIter.hasNext()) {
			TimerEventHandler.TaskDesc task = taskDescIter.next();
			TimerEventHandler.getInstance().addTask(task);
		}
		
		myTimedTasksToAdd.clear();
		
		if( myTitlesRequested && myCurrentLevel != LOADING_ROOM )
		{
			if( currentLevel != 2 )//Don't show the titles screen when leaving the main menu
			{
				if (myAboutMenu == null) {
					initAboutScreen();
				}
				pushScreen(myAboutMenu);
			}
			myTitlesRequested = false;
		}
		
		// Pops the top screen. If the in-game menu is then on top, as when the yes/no box was open
		// above it, that is popped too. The screen is cleared and the thread waits 10 ms.
		if (myMenuEnded) {
			Platform.getFactory().getResourceManager().onGameReturningFromPause();
			popScreen();
			if (getBasicScreen() == myMenuInGame) {
				popScreen();
			}
			myCanvas.clearScreen();
			try {
				Thread.sleep(10);
			} catch (InterruptedException ex) {
			}
			myMenuEnded = false;
		}

	}

	/**
	 * Routes soft-key commands. The select and change commands cast the top screen to BasicMenu,
	 * so they expect a menu on top, and they click the hovered item with mode 256, the value
	 * handleStateChange checks for buttons.
	 */
	public final void commandAction(Command cmd, Object source) {
		if (cmd == cmdExit) {
			setYesNoMenuText(ResourceManager.Strings[476]);

			pushScreen(myYesnoMessageBox);
		}
		else if (cmd == cmdSelect || cmd == cmdChange) {
			MenuItem item = ((BasicMenu)getBasicScreen()).getHoveredItem();
			if (item != null) {
				item.handleClick(256);
			}
		}
		else if (cmd == cmdBack) {
			myMenuEnded = true;

			// Configuration is stored when a menu is closed with back; a failure is ignored and
			// the menu still closes.
			try {
				Configuration.storeConfiguration();
			}
			catch (Exception ex) {
			}
		}
		
		else if (cmd == cmdShowIngameMenu) {
			// Opens only when the room allows the menu and enableIngameMenu has not turned it off.
			// The banner state is remembered before the banner is hidden.
			if (isIngameMenuAllowed() && myEnableIngameMenu) {
				myShowBannerOnResume = com.norrolio.platform.Platform.getFactory().getAds().isBannerShown();
				com.norrolio.platform.Platform.getFactory().getAds().hideBanner();
				Platform.getFactory().getResourceManager().onGameEnteringPause();
				
				
				// Sets the pickers from the stored volumes before showing them; a volume of 75
				// selects index 3.
				if (cgSound != null) {
					cgSound.setIndex(Configuration.getSoundsVolume() / 25);
				}
				if (cgMusic != null) {
					cgMusic.setIndex(Configuration.getMusicVolume() / 25);
				}
				
				pushScreen(myMenuInGame);
			}
		}
	}
	
	/**
	 * Runs under the pause monitor. It notifies resources, opens the menu or sets the pause flag,
	 * marks the game paused, pauses and purges all sound under the exit monitor, and clears held
	 * keys.
	 */
	public final void gameEnteringPause() {
		synchronized (myPauseMonitor) {
			Platform.getFactory().getResourceManager().onGameEnteringPause();

			onEnterMenuEvent();

			myIsPaused = true;
			synchronized (myExitMonitor) {
				Platform.getFactory().getResourceManager().pauseAll();
				Platform.getFactory().getResourceManager().purgeAllSounds();
			} // ends synchronized(myExitMonitor)

			clearKeyPresses();
		} // ends synchronized(myPauseMonitor)
	}
	
	/**
	 * Reverse of gameEnteringPause under the same monitor. notifyAll wakes any thread waiting on
	 * myPauseMonitor once myIsPaused is false.
	 */
	public final void gameReturningFromPause() {
		synchronized (myPauseMonitor) {
			Platform.getFactory().getResourceManager().onGameReturningFromPause();

			
			returnFromPause();

			synchronized (myExitMonitor) {
				Platform.getFactory().getResourceManager().resumeAll();
			}

			clearKeyPresses();

			myIsPaused = false;
			myIsGainVisibility = true;
			myPauseMonitor.notifyAll();
		}
	}
	
	/**
	 * Resets score, lives, the restart flag and global volatile slots 0 to 101. All of these are
	 * zero except slot 1 (51840), slot 2 (25920, half of slot 1), slot 13 (8640), and slots 6, 17,
	 * 19, 20, 24 and 83 (2880 each).
	 */
	public final void gameStarting() {
		
		Actions.setScoreAction(0);
		AbstractCanvas.myLives = ( byte )( 0 );
		
		myHasRestarted = false;
		Variables.global_intVolatile[ 0 ] = ( 0 );
		
		Variables.global_intVolatile[ 1] = ( 9*5760 );
		Variables.global_intVolatile[ 2 ] = ( 9*5760/2 );
		Variables.global_intVolatile[ 3 ] = ( 0 );
		Variables.global_intVolatile[ 4 ] = ( 0 );
		Variables.global_intVolatile[ 5 ] = ( 0 );
		Variables.global_intVolatile[ 6 ] = ( 2880 );
		Variables.global_intVolatile[ 7 ] = ( 0 );
		Variables.global_intVolatile[ 8 ] = ( 0 );
		Variables.global_intVolatile[ 9 ] = ( 0 );
		Variables.global_intVolatile[ 10 ] = ( 0 );
		Variables.global_intVolatile[ 11 ] = ( 0 );
		Variables.global_intVolatile[ 12 ] = ( 0 );
		Variables.global_intVolatile[ 13 ] = ( 8640 );
		Variables.global_intVolatile[ 14 ] = ( 0 );
		Variables.global_intVolatile[ 15 ] = ( 0 );
		Variables.global_intVolatile[ 16 ] = ( 0 );
		Variables.global_intVolatile[ 17] = ( 2880 );
		Variables.global_intVolatile[ 18 ] = ( 0 );
		Variables.global_intVolatile[ 19 ] = ( 2880 );
		Variables.global_intVolatile[ 20 ] = ( 2880 );
		Variables.global_intVolatile[ 21 ] = ( 0 );
		Variables.global_intVolatile[ 22 ] = ( 0 );
		Variables.global_intVolatile[ 23 ] = ( 0 );
		Variables.global_intVolatile[ 24 ] = ( 2880 );
		Variables.global_intVolatile[ 25 ] = ( 0 );
		Variables.global_intVolatile[ 26 ] = ( 0 );
		Variables.global_intVolatile[ 27] = ( 0 );
		Variables.global_intVolatile[ 28 ] = ( 0 );
		Variables.global_intVolatile[ 29 ] = ( 0 );
		Variables.global_intVolatile[ 30 ] = ( 0 );
		Variables.global_intVolatile[ 31 ] = ( 0 );
		Variables.global_intVolatile[ 32 ] = ( 0 );
		Variables.global_intVolatile[ 33 ] = ( 0 );
		Variables.global_intVolatile[ 34 ] = ( 0 );
		Variables.global_intVolatile[ 35 ] = ( 0 );
		Variables.global_intVolatile[ 36 ] = ( 0 );
		Variables.global_intVolatile[ 37] = ( 0 );
		Variables.global_intVolatile[ 38 ] = ( 0 );
		Variables.global_intVolatile[ 39 ] = ( 0 );
		Variables.global_intVolatile[ 40 ] = ( 0 );
		Variables.global_intVolatile[ 41 ] = ( 0 );
		Variables.global_intVolatile[ 42 ] = ( 0 );
		Variables.global_intVolatile[ 43 ] = ( 0 );
		Variables.global_intVolatile[ 44 ] = ( 0 );
		Variables.global_intVolatile[ 45 ] = ( 0 );
		Variables.global_intVolatile[ 46 ] = ( 0 );
		Variables.global_intVolatile[ 47] = ( 0 );
		Variables.global_intVolatile[ 48 ] = ( 0 );
		Variables.global_intVolatile[ 49 ] = ( 0 );
		Variables.global_intVolatile[ 50 ] = ( 0 );
		Variables.global_intVolatile[ 51 ] = ( 0 );
		Variables.global_intVolatile[ 52 ] = ( 0 );
		Variables.global_intVolatile[ 53 ] = ( 0 );
		Variables.global_intVolatile[ 54 ] = ( 0 );
		Variables.global_intVolatile[ 55 ] = ( 0 );
		Variables.global_intVolatile[ 56 ] = ( 0 );
		Variables.global_intVolatile[ 57 ] = ( 0 );
		Variables.global_intVolatile[ 58 ] = ( 0 );
		Variables.global_intVolatile[ 59 ] = ( 0 );
		Variables.global_intVolatile[ 60 ] = ( 0 );
		Variables.global_intVolatile[ 61 ] = ( 0 );
		Variables.global_intVolatile[ 62 ] = ( 0 );
		Variables.global_intVolatile[ 63 ] = ( 0 );
		Variables.global_intVolatile[ 64 ] = ( 0 );
		Variables.global_intVolatile[ 65 ] = ( 0 );
		Variables.global_intVolatile[ 66 ] = ( 0 );
		Variables.global_intVolatile[ 67 ] = ( 0 );
		Variables.global_intVolatile[ 68 ] = ( 0 );
		Variables.global_intVolatile[ 69 ] = ( 0 );
		Variables.global_intVolatile[ 70 ] = ( 0 );
		Variables.global_intVolatile[ 71 ] = ( 0 );
		Variables.global_intVolatile[ 72 ] = ( 0 );
		Variables.global_intVolatile[ 73 ] = ( 0 );
		Variables.global_intVolatile[ 74 ] = ( 0 );
		Variables.global_intVolatile[ 75 ] = ( 0 );
		Variables.global_intVolatile[ 76 ] = ( 0 );
		Variables.global_intVolatile[ 77] = ( 0 );
		Variables.global_intVolatile[ 78 ] = ( 0 );
		Variables.global_intVolatile[ 79 ] = ( 0 );
		Variables.global_intVolatile[ 80 ] = ( 0 );
		Variables.global_intVolatile[ 81 ] = ( 0 );
		Variables.global_intVolatile[ 82 ] = ( 0 );
		
		Variables.global_intVolatile[ 83] = ( 2880 );
		Variables.global_intVolatile[ 84 ] = ( 0 );
		Variables.global_intVolatile[ 85 ] = ( 0 );
		Variables.global_intVolatile[ 86 ] = ( 0 );
		Variables.global_intVolatile[ 87 ] = ( 0 );
		Variables.global_intVolatile[ 88 ] = ( 0 );
		Variables.global_intVolatile[ 89 ] = ( 0 );
		Variables.global_intVolatile[ 90 ] = ( 0 );
		Variables.global_intVolatile[ 91 ] = ( 0 );
		Variables.global_intVolatile[ 92] = ( 0 );
		Variables.global_intVolatile[ 93 ] = ( 0 );
		Variables.global_intVolatile[ 94 ] = ( 0 );
		Variables.global_intVolatile[ 95 ] = ( 0 );
		Variables.global_intVolatile[ 96 ] = ( 0 );
		Variables.global_intVolatile[ 97 ] = ( 0 );
		Variables.global_intVolatile[ 98 ] = ( 0 );
		Variables.global_intVolatile[ 99 ] = ( 0 );
		Variables.global_intVolatile[ 100 ] = ( 0 );
		Variables.global_intVolatile[ 101 ] = ( 0 );
		
	}
	 
	public final void variableChangedEvent(final int varId, BasicSprite fatherSprite) {
		// firstSprite, groupElement and groupElements are restored on exit. This lets a
		// handler call back in, as the is_visible_249 handler does, without losing its own
		// context.
		BasicSprite firstSpriteSave = Variables.firstSprite;
		BasicSprite groupElementIndexSave = Variables.groupElement;
		
		BasicSpriteListBase groupElement1Save = Variables.groupElements;
		
		// The changed property id and the sprite's groups select the handlers. Each test is
		// independent, so a sprite in several groups runs every matching handler in the order
		// written. For example, variable 28 on a sprite in groups 145 and 152 runs both n_hit
		// handlers.
		Variables.firstSprite = fatherSprite;

		if (varId == 30 && fatherSprite.isInGroup((short)70 )) {
			varHandler_property_n_hit_70__70();
		}
		if (varId == 29 && fatherSprite.isInGroup((short)91 )) {
			varHandler_property_visible_91__91();
		}
		if (varId == 28) {
			if (fatherSprite.isInGroup((short)145 )) {
				varHandler_property_n_hit_67__145();
			}
			if (fatherSprite.isInGroup((short)149 )) {
				varHandler_property_n_hit_67__149();
			}
			if (fatherSprite.isInGroup((short)63 )) {
				varHandler_property_n_hit_67__63();
			}
			if (fatherSprite.isInGroup((short)152 )) {
				varHandler_property_n_hit_67__152();
			}
		}
		if (varId == 27) {
			if (fatherSprite.isInGroup((short)145 )) {
				varHandler_property_shredder_collision_67__145();
			}
			if (fatherSprite.isInGroup((short)152 )) {
				varHandler_property_shredder_collision_67__152();
			}
		}
		if (varId == 26) {
			if (fatherSprite.isInGroup((short)145 )) {
				varHandler_property_init_67__145();
			}
			if (fatherSprite.isInGroup((short)149 )) {
				varHandler_property_init_67__149();
			}
			if (fatherSprite.isInGroup((short)63 )) {
				varHandler_property_init_67__63();
			}
			if (fatherSprite.isInGroup((short)152 )) {
				varHandler_property_init_67__152();
			}
		}
		if (varId == 25 && fatherSprite.isInGroup((short)194 )) {
			varHandler_property_active_194__194();
		}
		if (varId == 24 && fatherSprite.isInGroup((short)249 )) {
			varHandler_property_is_visible_249__249();
		}
		if (varId == 23 && fatherSprite.isInGroup((short)251 )) {
			varHandler_property_is_visible_251__251();
		}
		if (varId == 22 && fatherSprite.isInGroup((short)257 )) {
			varHandler_property_id_249__257();
		}
		if (varId == 21 && fatherSprite.isInGroup((short)263 )) {
			varHandler_property_active_250__263();
		}
		if (varId == 20 && fatherSprite.isInGroup((short)305 )) {
			varHandler_property_type_305__305();
		}
		if (varId == 19 && fatherSprite.isInGroup((short)390 )) {
			varHandler_property_id_390__390();
		}
		if (varId == 18 && fatherSprite.isInGroup((short)390 )) {
			varHandler_property_type_390__390();
		}
		if (varId == 17 && fatherSprite.isInGroup((short)391 )) {
			varHandler_property_total_balls_391__391();
		}
		if (varId == 16 && fatherSprite.isInGroup((short)391 )) {
			varHandler_property_direction_391__391();
		}
		if (varId == 15 && fatherSprite.isInGroup((short)391 )) {
			varHandler_property_speed_factor_391__391();
		}
		if (varId == 14 && fatherSprite.isInGroup((short)396 )) {
			varHandler_property_trgr_end_91__396();
		}
		if (varId == 13 && fatherSprite.isInGroup((short)402 )) {
			varHandler_property_price_402__402();
		}
		if (varId == 12 && fatherSprite.isInGroup((short)402 )) {
			varHandler_property_locked_402__402();
		}
		if (varId == 11 && fatherSprite.isInGroup((short)402 )) {
			varHandler_property_type_402__402();
		}
		if (varId == 10 && fatherSprite.isInGroup((short)403 )) {
			varHandler_property_type_403__403();
		}
		if (varId == 9 && fatherSprite.isInGroup((short)405 )) {
			varHandler_property_type_405__405();
		}
		
		if (varId == 8 && fatherSprite.isInGroup((short)419 )) {
			varHandler_property_step_419__419();
		}
		if (varId == 7 && fatherSprite.isInGroup((short)423 )) {
			varHandler_property_rain_cnt_423__423();
		}
		if (varId == 6) {
			if (fatherSprite.isInGroup((short)393 )) {
				varHandler_property_trgr_start_91__393();
			}
			if (fatherSprite.isInGroup((short)451 )) {
				varHandler_property_trgr_start_91__451();
			}
		}
		if (varId == 5 && fatherSprite.isInGroup((short)456 )) {
			varHandler_property_is_sfx_456__456();
		}
		if(varId == 4 && fatherSprite.isInGroup((short)461 )) {
			varHandler_property_enable_right_461__461();
		}
		if(varId == 3 && fatherSprite.isInGroup((short)461 )) {
			varHandler_property_enable_left_461__461();
		}
		if(varId == 2 && fatherSprite.isInGroup((short)5 )) {
			varHandler_property_status_5__5();
		}
		if (varId == 1 && fatherSprite.isInGroup((short)489 )) {
			varHandler_property_BadgeId_489__489();
		}
		
		
		Variables.firstSprite = firstSpriteSave;
		Variables.groupElement = groupElementIndexSave;
		Variables.groupElements = groupElement1Save;
	}
	
	/**
	 * Marks the menu to be closed by the next afterLogicRun, resumes all sound, and shows the
	 * banner again only if it was showing when the menu opened.
	 */
	public final void hideInGameMenu() {
		myMenuEnded = true;
		Platform.getFactory().getResourceManager().resumeAll();
		if( myShowBannerOnResume )
			com.norrolio.platform.Platform.getFactory().getAds().reshowBanner();
	}

	protected final void initMenusCommonComponents() {
		// Built once: the in-game menu, also built once, holds these groups and handleStateChange
		// compares against them, so new ones on a later resize would never match.
		if (cgMusic != null) return;
		// The five entries make index = volume / 25. A stored volume of 60 selects index 2, and
		// choosing that entry writes 50 back.
		cgMusic = new ChoiceGroup(ResourceManager.Strings[486], 2,
				com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_FONT_ID), null);
		cgMusic.append("0");
		cgMusic.append("25");
		cgMusic.append("50");
		cgMusic.append("75");
		cgMusic.append("100");
		cgMusic.setIndex(Configuration.getMusicVolume() / 25);
		cgMusic.setButtonListener(this);

		cgSound = new ChoiceGroup(ResourceManager.Strings[489], 2,
				com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_FONT_ID), null);
		cgSound.append("0");
		cgSound.append("25");
		cgSound.append("50");
		cgSound.append("75");
		cgSound.append("100");
		cgSound.setIndex(Configuration.getSoundsVolume() / 25);
		cgSound.setButtonListener(this);
		
		// Built along with the pickers so that the identity check in handleStateChange has a fixed
		// object to compare against.
		btnClearState = new MenuItem(ResourceManager.Strings[510], 2,
				com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_FONT_ID),
				com.norrolio.render.Render.getFactory().getFontManager().getFont(com.norrolio.render.Font.MENU_INVERSE_FONT_ID));
		btnClearState.setButtonListener(this);

	}

	/**
	 * An open yes/no question takes priority, so any click is read as its answer, and the question
	 * text is cleared afterwards even when neither button was clicked. Without a question, buttons
	 * react only to mode 256, while the volume pickers react to any mode.
	 */
	public final void handleStateChange(MenuItem item, int mode) {
		if (ResourceManager.Strings[476]
				.equals(myYesnoMessageBoxText)) {
			if (item == btnYes) {
				Actions.exitGame();
				popScreen();
			}
			else if (item == btnNo) {
				popScreen();
			}
			myYesnoMessageBoxText = null;
		}
		else if (ResourceManager.Strings[510]
				.equals(myYesnoMessageBoxText)) {
			if (item == btnNo) {
				popScreen();
			}
			else if (item == btnYes) {
				Variables.resetPersistentVariables();
				getInstance().setNextLevel( 2, true, false);
			}
			myYesnoMessageBoxText = null;
		}
		else {
			if (item == btnNewGam && mode == 256) {
				setNextLevel( 3, true, false);
			}

			else if (item == btnOptions && mode == 256) {
				cgMusic.setUseFontInversing(true);
				cgSound.setUseFontInversing(true);
				pushScreen(myOptionsMenu);
			}

			else if (item == btnAbout && mode == 256) {
				myAboutMenu.initRuntime();
				pushScreen(myAboutMenu);
			}

			else if (item == btnInstructions && mode == 256) {
				myInstructionsMenu.initRuntime();
				pushScreen(myInstructionsMenu);
			}

			else if (item == btnHighscores && mode == 256) {
				pushScreen(myHighscores);
			}

			else if (item == btnGetMoreGames && mode == 256) {
			}

			else if (item == btnResume && mode == 256) {
				hideInGameMenu();
			}
			else if (item == btnMainMenu && mode == 256) {
				Platform.getFactory().getResourceManager().onGameReturningFromPause();
				setNextLevel( 2, true, false);
			}
			else if (item == btnRestartLevel && mode == 256) {
				
				// Requests the current room again and then restores the globals saved when it was
				// entered. The reload itself waits for the next afterLogicRun.
				myHasRestarted = true;

				Platform.getFactory().getResourceManager().onGameReturningFromPause();
				getInstance().setNextLevel(myCurrentLevel, true, false);
				restoreGlobalContext();
			}
			else if (item == cgSound) {

				// The stored volume is the index times 25 and is applied to category 0 for sounds
				// and category 1 for music. Store failures are ignored, and the new volume applies
				// for this session either way.
				Configuration.setSoundsVolume(cgSound.getIndex() * 25);
				Platform.getFactory().getResourceManager().setCategoryVolume(0, Configuration.getSoundsVolume());
				try {
					Configuration.storeConfiguration();
				}
				catch (Exception ex) {
				}
			}
			else if (item == cgMusic) {
				Configuration.setMusicVolume(cgMusic.getIndex() * 25);
				Platform.getFactory().getResourceManager().setCategoryVolume(1, Configuration.getMusicVolume());
				try {
					Configuration.storeConfiguration();
				}
				catch (Exception ex) {
				}
			}
			else if (item == btnExitGame) {
				setYesNoMenuText(ResourceManager.Strings[476]);
				pushScreen(myYesnoMessageBox);
			}
			else if (item == btnClearState) {
				setYesNoMenuText(ResourceManager.Strings[510]);
				pushScreen(myYesnoMessageBox);
			}
		}
	}

	/**
	 * Command labels are read from ResourceManager.Strings when the instance is created, so those
	 * strings must already be loaded.
	 */
	private Command cmdShowIngameMenu = new Command(ResourceManager.Strings[496], 8, 1);
	
	private Command cmdExit = new Command(ResourceManager.Strings[497], 7, 1);

	private Command cmdSelect = new Command(ResourceManager.Strings[498], 8, 1);

	private Command cmdBack = new Command(ResourceManager.Strings[470], 2, 1);

	private Command cmdChange = new Command(ResourceManager.Strings[499], 8, 1);

	private boolean myDisplayGetMoreGames = false;
	private TiledBackground myInGameMenuBackground = null;

	/**
	 * List of rooms that get no in-game menu, read from the shared array data when the instance is
	 * created.
	 */
	private int[] myRoomsWithDisableInGameMenu = Variables.__arraydataInt[80];

}
