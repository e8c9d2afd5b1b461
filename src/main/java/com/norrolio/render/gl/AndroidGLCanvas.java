/*
 * Hosts the game's GL output and input on an Android SurfaceView. Surface callbacks set flags, and
 * onPause and onResume toggle mPaused. handleGraphicsEvents turns those flags into EGL start and
 * finish, window-surface creation and size notification to the game logic. All flag access goes
 * through synchronized methods on this object's monitor. surfaceDestroyed waits on that monitor
 * until handleGraphicsEvents sees the lost surface and calls notifyAll. The BasicCanvas logic is
 * created and started on the first surfaceCreated. Touch events go to it through a dispatcher
 * chosen by SDK level, and drawing goes through the GLGraphics obtained from the GLRender factory.
 */
package com.norrolio.render.gl;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.norrolio.render.Canvas;

import javax.microedition.khronos.egl.EGL10;

import platforms.Android.LorlaTro_2;
import platforms.Android.tools.EglHelper;
import platforms.Android.tools.Utils;

public class AndroidGLCanvas extends SurfaceView implements SurfaceHolder.Callback, Canvas {

	/**
	 * Shared by all instances, and each construction takes the next value. The most recently built
	 * canvas therefore holds the current value, which surfaceDestroyed compares against.
	 */
	private static int sLastSurfaceId = 0;    
	private int mCurrentSurfaceId = 0;

    /**
     * Guards BasicCanvas initialisation so it runs once per instance, even when the surface is
     * created again after being destroyed.
     */
    private boolean mStarted;
    
    /**
     * Stays null until the first surfaceCreated, and onTouchEvent drops events while it is null.
     */
    private BasicCanvas mLogic;
    private GLGraphics mGraphics;

    private TouchDispatcher mTouchDispatcher;

    private boolean mIsTracking = false;

    private EglHelper mEglHelper;
    /**
     * True between EglHelper.start and EglHelper.finish; handleGraphicsEvents uses it to decide
     * whether to start or tear down EGL.
     */
    private boolean mIsGLInitialized;

    /**
     * Starts true, so no EGL context exists until onResume clears it and handleGraphicsEvents
     * runs.
     */
    private boolean mPaused;
    
    //Surface specific stuff
    private boolean mSurfaceInitialized;
    /**
     * Cleared only by surfaceDestroyed on the newest canvas. While false, handleGraphicsEvents
     * does nothing except wake waiters.
     */
    private boolean mHasSurface;
    /**
     * Forces the window surface to be created again on the next handleGraphicsEvents pass; it is
     * set whenever EGL is started.
     */
    private boolean mSurfaceChanged;
    /**
     * Set by surfaceChanged when the new dimensions match the manifest orientation. It triggers
     * the same surface rebuild as mSurfaceChanged.
     */
    private boolean mSurfaceSizeChanged;

    private SurfaceHolder mHolder;
    /**
     * Holds the manifest screenOrientation of LorlaTro_2, read in the constructor and used by
     * surfaceChanged to recognise a real rotation.
     */
    private int mOrientation;

    /**
     * The array holds attribute/value pairs and must end with EGL_NONE.
     */
    private int[] myEglConfig = new  int[] { // Depth size 0: no depth buffer required
    		EGL10.EGL_DEPTH_SIZE, 0,
    		EGL10.EGL_NONE
    };
    
	private Context mContext;

	public AndroidGLCanvas(Context context) {
		super(context);

		mEglHelper = new EglHelper();
        mIsGLInitialized = false;
        // Starting paused, with mSurfaceChanged set, means the first resumed handleGraphicsEvents
        // pass both starts EGL and builds the surface.
        mPaused = true;

        mSurfaceChanged = true;
        mSurfaceSizeChanged = false;
        mSurfaceInitialized = false;
        mHasSurface = false;
        mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        mContext = context;
        
        // The id is taken before anything else that can outlive this canvas, so the newest
        // instance owns sLastSurfaceId from construction on.
        sLastSurfaceId += 1;
      	mCurrentSurfaceId = sLastSurfaceId;
        
        // The dispatcher must exist before any touch can arrive; onTouchEvent calls it without a
        // null check once mLogic is set.
        createTouchDispatcher();       
        

        // Registers this object as the holder callback and connects the graphics object to the
        // canvas before focus is requested.
        init();
        setFocusableInTouchMode(true);
        requestFocus();

        // The manifest orientation of LorlaTro_2 replaces the portrait default; if the lookup
        // fails, portrait stays and surfaceChanged compares against it.
        try {
            final PackageManager manager = context.getPackageManager();
            if (manager != null) {
                final ActivityInfo info = manager.getActivityInfo(new ComponentName(context, LorlaTro_2.class), 0);
                if (info != null) {
                    mOrientation = info.screenOrientation;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {}
    }
	
	private void createTouchDispatcher() {
		// Build.VERSION.SDK is a string, so it is parsed first. Below ECLAIR_MR1 the
		// single-pointer dispatcher is used, and it always reports pointer id 0.
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR_MR1) {
			mTouchDispatcher = new CupcakeTouchDispatcher();
		} else {
			mTouchDispatcher = new EclairTouchDispatcher();
		}		
	}
		
	private void init() {
		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);

		// The graphics object comes from the shared factory, so the same instance is reached
		// through GLRender elsewhere.
		mGraphics = GLRender.getFactory().getGLGraphics();
	
		mGraphics.setCanvas(this);
	}	
	
	@Override
	public void clearScreen() {
		mGraphics.clearScreen();
	}

	/**
	 * Pending drawing is flushed before the buffer swap, so it lands in the frame being presented.
	 */
	@Override
	public void flushGraphics() {
		mGraphics.flushPendingGraphics();
		mEglHelper.swap();
	}

	@Override
	public synchronized void handleGraphicsEvents() {
		
		// Without a surface no GL work is possible. notifyAll releases a surfaceDestroyed call
		// that is blocked in wait().
		if (!mHasSurface) {
            notifyAll();
            return;
        }

        // pause handling
        if (mPaused && mIsGLInitialized) {	            	
            try {	            	
            	mEglHelper.swap();
            } catch (Exception e) {
            }
            mEglHelper.finish();
            mIsGLInitialized = false;
        }

        // resume handling
        if (!mPaused && !mIsGLInitialized) {
        	// Marking the surface changed and uninitialised makes the block below build a new
        	// window surface in this same pass.
        	mEglHelper.start(myEglConfig);
        	mIsGLInitialized = true;
        	mSurfaceChanged = true;
        	mSurfaceInitialized = false;
        }

        // Surface and screen dimension change handling
        if (isValid() && (mSurfaceChanged || mSurfaceSizeChanged) && mIsGLInitialized && mGraphics.Width > 0 && mGraphics.Height > 0) {                
        	// A new window surface is created on each rebuild, and its GL is wrapped so all later
        	// drawing goes through the new context.
        	mGraphics.setGL(new AndroidGL(mEglHelper.createSurface(mHolder)));
        	BasicCanvas.getInstance().sizeChanged(mGraphics.Width, mGraphics.Height);               
        	
        	// With a software renderer the vertex offset is forced to 0.0f.
        	if (Utils.isSoftwareRenderer() ) {
				mGraphics.setVertexOffset(0.0f);
			}
        	
        	GLRender.getFactory().getTextureManager().invalidateTextures(false);

            // Flags are cleared only after a successful rebuild. Setting mSurfaceInitialized makes
            // isRendererReady true and makes surfaceDestroyed wait for the render side.
            mSurfaceChanged = false;
            mSurfaceSizeChanged = false;
            mSurfaceInitialized = true;              
        }
	}

	@Override
	public synchronized boolean isRendererReady() {
		// Drawing should proceed only when the surface exists, EGL is up, the surface was rebuilt
		// and the graphics object holds a GL wrapper.
		return  mHasSurface && mIsGLInitialized && mSurfaceInitialized && mGraphics.getGL() != null;
	}

	public boolean isValid() {
		// The surface is checked for null before isValid is called on it.
		return mHolder.getSurface() != null && mHolder.getSurface().isValid();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		// Only a default branch exists. Menu and back are consumed (true is returned) even when no
		// handler is registered, and any other key goes to the SurfaceView.
		switch(keyCode) {	
			default: {
				if (keyCode == KeyEvent.KEYCODE_MENU) {			    	
			    	if (BasicCanvas.Canvas != null) {
			    		BasicCanvas.Canvas.onEnterMenuEvent();
			    	}
			    }
				else if (keyCode == KeyEvent.KEYCODE_BACK) {			    	
			    	if (BasicCanvas.myBackButtonEventHandler != null) {
			    		BasicCanvas.myBackButtonEventHandler.requestBackButton();
			    	}
			    }
			    else
			    {
			    	return super.onKeyDown(keyCode, msg);
			    }
			}
		}
		return true;		
	}

	
	
	/**
	 * Only records the state; the EGL teardown happens in the next handleGraphicsEvents pass.
	 */
	public synchronized void onPause() {
		mPaused = true;
	}

	/**
	 * Only records the state; EGL is started in the next handleGraphicsEvents pass.
	 */
	public synchronized void onResume() {
        mPaused = false;
	}

	@Override
	public void onSizeChanged() {

		// Offsets are copied from the BasicCanvas statics before updateSize, so the size update
		// sees the current offsets.
		mGraphics.setDrawOffsetX(BasicCanvas.ScreenDrawingOffsetX);
		mGraphics.setDrawOffsetY(BasicCanvas.ScreenDrawingOffsetY);
	
		mGraphics.updateSize();
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Touches that arrive before the logic exists are still reported as consumed, but they are
		// dropped.
		if (mLogic != null) {
			mTouchDispatcher.onTouchEvent(motionEvent);
		}
		return true;
	}
	
	private abstract class TouchDispatcher {
		
		public abstract void onTouchEvent(MotionEvent motionEvent);				
	}
	
	private class CupcakeTouchDispatcher extends TouchDispatcher {

		@Override
		public void onTouchEvent(MotionEvent motionEvent) {			

			// screenToInternal writes its result into the static Defines.TransformedCoords, which
			// must be read right after it and before any other conversion.
			Defines.screenToInternal((int) motionEvent.getX(), (int) motionEvent.getY(), 0, 0);
			// The full action value is compared, so other actions such as cancel are ignored.
			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					mLogic.pointerPressed(Defines.TransformedCoords[0],
							Defines.TransformedCoords[1], 0);
					break;
				}

				case MotionEvent.ACTION_UP: {
					mLogic.pointerReleased(Defines.TransformedCoords[0],
							Defines.TransformedCoords[1], 0);
					break;
				}

				case MotionEvent.ACTION_MOVE: {
					mLogic.pointerDragged(Defines.TransformedCoords[0],
							Defines.TransformedCoords[1], 0);
					break;
				}
			}
		}
		
	}
	
	private class EclairTouchDispatcher extends TouchDispatcher {

	    @Override
	    public void onTouchEvent(MotionEvent motionEvent) {
	    	
	    	final int pointerCount = motionEvent.getPointerCount();
			final int action = motionEvent.getAction();
			// For example, action 0x0105 gives pointer index 1, and the masked action is
			// ACTION_POINTER_DOWN.
			final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			// The pointer id stays the same for a finger across events, unlike the index, so the
			// logic can match press, drag and release by it.
			final int pointerId = motionEvent.getPointerId(pointerIndex);
			
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:

				Defines.screenToInternal((int) motionEvent
						.getX(pointerIndex), (int) motionEvent
						.getY(pointerIndex), 0, 0);

				mLogic.pointerPressed(Defines.TransformedCoords[0],
						Defines.TransformedCoords[1], pointerId);

				break;

			case MotionEvent.ACTION_POINTER_DOWN:

				Defines.screenToInternal((int) motionEvent
						.getX(pointerIndex), (int) motionEvent
						.getY(pointerIndex), 0, 0);

				mLogic.pointerPressed(Defines.TransformedCoords[0],
						Defines.TransformedCoords[1], pointerId);

				break;

			case MotionEvent.ACTION_UP:

				Defines.screenToInternal((int) motionEvent
						.getX(pointerIndex), (int) motionEvent
						.getY(pointerIndex), 0, 0);

				mLogic.pointerReleased(Defines.TransformedCoords[0],
						Defines.TransformedCoords[1], pointerId);
				break;
			case MotionEvent.ACTION_POINTER_UP:

				Defines.screenToInternal((int) motionEvent
						.getX(pointerIndex), (int) motionEvent
						.getY(pointerIndex), 0, 0);

				mLogic.pointerReleased(Defines.TransformedCoords[0],
						Defines.TransformedCoords[1], pointerId);

				break;

			// A move event carries every active pointer and encodes no index in its action, so
			// each pointer is converted and reported with its own id.
			case MotionEvent.ACTION_MOVE:

				for (int i = 0; i < pointerCount; ++i) {

					Defines.screenToInternal((int) motionEvent
							.getX(i), (int) motionEvent.getY(i),
							0, 0);

					mLogic.pointerDragged(Defines.TransformedCoords[0],
							Defines.TransformedCoords[1],
							motionEvent.getPointerId(i));
				}

				break;

			}	    	
	    }
	}

	@Override
	public void setViewPort(int x, int y, int width, int height) {
		mGraphics.setViewPort(x, y, width, height);
	}

	@Override
	public synchronized void surfaceChanged(SurfaceHolder surfaceHolder, int format, int newWidth, int newHeight) {
	   boolean viewHasBeenRotated = false;
       // Example with a portrait manifest: 480x800 counts as a rotation into the expected shape
       // and is handled, while 800x480 is ignored. Any orientation other than landscape is treated
       // as portrait.
       viewHasBeenRotated = (mOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ? (newWidth > newHeight) : (newWidth <= newHeight);

       // surfaceChanged is always called, not only when viewport changes - so we should check if window is really rotated
       if(viewHasBeenRotated)
       {
            mSurfaceSizeChanged = true;
            // The new size goes to the graphics object now. The surface itself is rebuilt on the
            // next handleGraphicsEvents pass through mSurfaceSizeChanged.
            mGraphics.onResize(newWidth, newHeight);
       }
	}

	@Override
	public synchronized void surfaceCreated(SurfaceHolder holder) {
		mHasSurface = true;
		// Forces isRendererReady false until handleGraphicsEvents has built a surface for the new
		// window.
		mSurfaceInitialized = false;		
		// Only the first creation initialises and starts the logic; later creations just update
		// the flags above.
		if (!mStarted) {
			BasicCanvas.init(this);
			mLogic = BasicCanvas.getInstance();
			mLogic.start();
			mStarted = true;	
	    }		
	}

	@Override
	public synchronized void surfaceDestroyed(SurfaceHolder holder) {
		
		// Only if the current canvas is the last canvas created, then set the state.
	    // This avoids that when this Canvas quits, wipes out the state from the new Canvas created by
	    // the Activity Stack
		if (sLastSurfaceId == mCurrentSurfaceId) {
			// Clearing the flag makes the next handleGraphicsEvents call return early and
			// notifyAll.
			mHasSurface = false;
		
			// wait() releases the monitor and blocks until handleGraphicsEvents calls notifyAll,
			// so the surface is not torn down while a rebuilt surface may still be in use. An
			// interrupt ends the wait silently.
			if (mSurfaceInitialized) {
				try {
					wait();
				} catch (InterruptedException e) {			
				}
			}
			mSurfaceInitialized = false;
		}
	}

}
