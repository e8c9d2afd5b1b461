/*
 * The Android side of GLResourceManager. It builds textures as AndroidTexture objects, plays
 * sounds through a SampleMixer or through MediaPlayer objects, and keeps a static cache of
 * collision maps per sprite descriptor. initialize(Context) must run first: it stores the context,
 * initializes the base class and copies each sound asset into a private app file, which the bind
 * methods later read back. For every sound call the backend is picked from the descriptor's
 * SOUND_TYPE: type 5 goes to the mixer and any other type to MediaPlayer. A full wake lock is
 * released when the game pauses and taken again when it resumes.
 */
package platforms.Android;

import LorlaTro.tools.CollisionMap;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.SuperMath;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Debug;
import android.os.PowerManager;

import com.norrolio.platform.GLResourceManager;
import com.norrolio.platform.ImageDescriptor;
import com.norrolio.render.gl.GLAnimationDescriptor;
import com.norrolio.render.gl.GLRender;
import com.norrolio.render.gl.GLSubSpriteDesc;
import com.norrolio.render.gl.GLTexture;
import com.norrolio.runtime.IntCollisionMapArrMap;
import com.norrolio.support.MemorySupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Hashtable;

import platforms.Android.sound.SampleMixer;
import platforms.Android.tools.AndroidTexture;

public class AndroidResourceManager extends GLResourceManager {

	/**
	 * Keyed by sprite descriptor, then by animation number. Each value is an 8-entry array indexed
	 * by sprite number. The field is static, so every instance shares it, and only
	 * purgeSpritesCache empties it.
	 */
	private static Hashtable<GLSubSpriteDesc,IntCollisionMapArrMap> mCollisionMapCache = new Hashtable<GLSubSpriteDesc, IntCollisionMapArrMap>();
	/**
	 * Static and created on first need by getWakeLock once a context exists. Every acquire and
	 * release after that uses the same lock object.
	 */
	private static PowerManager.WakeLock mWakeLock = null;

	private int NATIVE_HEAP_THRESHOLD = 32 * 1024;
	private Context myContext;
	private SampleMixer mySampleMixer;
	
	public AndroidResourceManager(){
		super();
		//Images is a subfolder in android resources
		IMAGES_SUBFOLDER = "images";
	}
	
	/**
	 * Example: a descriptor whose SOUND_FILE_ID is "x" maps to the asset sounds/x.bin. The private
	 * copy is named by getSoundFileName instead, from the sound index.
	 */
	private String getSoundAssetName(int soundId){
		return "sounds" + File.separator + mySoundDescriptors[soundId][SOUND_FILE_ID] + ".bin";
	}

	/**
	 * Example: sound 3 is stored as the private file sound-3.
	 */
	private String getSoundFileName(int soundId){
		return "sound-" + soundId;
	}
	
	/**
	 * Returns null when the descriptor or the animation has no entry, or when that sprite's slot
	 * was never filled. A spriteNum outside 0..7 throws ArrayIndexOutOfBoundsException, because
	 * putSpritesCollisionMap creates every array with 8 entries.
	 */
	public static CollisionMap getSpritesCollisionMap(GLSubSpriteDesc myDescriptor, int animationNum, int spriteNum) {
		CollisionMap ret = null;
		if (mCollisionMapCache.containsKey(myDescriptor)) {
			IntCollisionMapArrMap myMap = mCollisionMapCache.get(myDescriptor);
			if (myMap.containsKey(animationNum)) {
				ret =  myMap.get(animationNum)[spriteNum];
			}
		}
		return ret;
	}
    
    private boolean getWakeLock(){
    	// Gives false when there is no context yet or the system returns no PowerManager. A lock,
    	// once made, is kept for all later calls.
    	if(myContext != null && mWakeLock == null){
    		PowerManager pm = (PowerManager) myContext.getSystemService(Context.POWER_SERVICE);
	        if (pm != null) {
	        	mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "LorlaTroWakeLock");
	        }
    	}
    	return mWakeLock != null;
    }
    
	/**
	 * Copies each sound asset into a private file so the bind methods can open it with
	 * openFileInput. An IOException on one sound leaves that file unwritten and the loop goes on
	 * to the next sound.
	 */
	private void initSounds(){
		//Copy audio tracks from assets to local directory
		AssetManager assetManager = myContext.getAssets();
		for(int i = 0; i < mySoundDescriptors.length; ++i){
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = assetManager.open(getSoundAssetName(i));
				fos = myContext.openFileOutput(getSoundFileName(i), Context.MODE_PRIVATE);
				byte[] buffer = new byte[1024];
				while(is.available() > 0){
					int count = is.read(buffer);
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
			} catch (IOException e) {
			} finally {
				if (fos != null) {
					try {fos.close();} catch (IOException e) {}
				}
				if (is != null) {
					try {is.close();} catch (IOException e) {}
				}
			}
		}
		
		//Init Sample Mixer
		mySampleMixer = new SampleMixer(22050, 16, 2, 8);
		// When the mixer reports a sample finished, the id it reports is used directly as the
		// index into myPlayerPlaying to clear the playing flag.
		mySampleMixer.setListener(new SampleMixer.Listener() {
			@Override public void onLoaded(int id) {}
			@Override public void onComplete(int id) {
				myPlayerPlaying[id] = false;
			}
		});
		
		// Volume category 0 takes the sounds volume and category 1 the music volume, both read
		// from Configuration.
		myCurrentCategoryVolume[0] = Configuration.getSoundsVolume();
		myCurrentCategoryVolume[1] = Configuration.getMusicVolume();
	}
	
	/**
	 * On first use this creates the descriptor's map and an 8-entry array, then stores the map at
	 * spriteNum. An array that already exists is updated in place, so it is inserted into the map
	 * only when new. spriteNum must be in 0..7.
	 */
	public static void putSpritesCollisionMap(GLSubSpriteDesc myDescriptor, int animationNum, int spriteNum, CollisionMap collisionMap) {
		IntCollisionMapArrMap myMap = null;
		if (!mCollisionMapCache.containsKey(myDescriptor)) {
			mCollisionMapCache.put(myDescriptor,(myMap = new IntCollisionMapArrMap(MemorySupport.IntMemory)));
		} else {
			myMap = mCollisionMapCache.get(myDescriptor);
		}
		CollisionMap[]cmapArr = (myMap.containsKey(animationNum))?(myMap.get(animationNum)):(new CollisionMap[8]);
		cmapArr[spriteNum] = collisionMap;
		if (!myMap.containsKey(animationNum)) {
			myMap.put(animationNum, cmapArr);
		}
	}
	
	/**
	 * Returns true only when this call took the lock. It returns false when no lock could be made
	 * or the lock was already held.
	 */
	public boolean acquireWakeLock(){
		if(getWakeLock() && !mWakeLock.isHeld()){
			mWakeLock.acquire();
			return true;
		}
		return false;
	}
	
	protected void bindAudioTrack(final int soundId, final int slot) {
		// Reads the whole private sound file into a direct ByteBuffer and gives it to the mixer
		// for this slot. This runs inside tryMemoryAction, sized by the descriptor's
		// SOUND_PIXEL_SIZE. Any failure is rethrown as a RuntimeException that carries only the
		// message.
		tryMemoryAction("bindAudioTrack(" + soundId + ")", mySoundDescriptors[soundId][SOUND_PIXEL_SIZE], new Runnable() {
			public void run() {
				FileInputStream fis = null;
				try{
					fis = myContext.openFileInput(getSoundFileName(soundId));
					
					byte[] dynamicBufer = new byte[fis.available()];
					fis.read(dynamicBufer);
					
					ByteBuffer buf = ByteBuffer.allocateDirect(dynamicBufer.length);
					buf.put(dynamicBufer);
					
					mySampleMixer.buffer(slot, buf, dynamicBufer.length);
					// The mixer has no player object, so the Runnable itself is stored to mark the
					// slot as bound; specificBindSlot only tests this entry against null.
					myPlayers[slot] = this;
				}
				catch (Throwable e){
					throw new RuntimeException(e.getMessage());
				}
				finally {
					if(fis != null) {
						try {fis.close();} catch (IOException e) {}
					}
				}
			}
		}, true);
	}
	
	protected void bindMediaPlayer(final int soundId, final int soundCategory, final int slot) {
		// Builds a MediaPlayer on the slot's private file and stores it in myPlayers[slot] only
		// after prepare and the volume probe succeed. On an Exception the player is released and
		// the slot stays empty. Any other Throwable is rethrown as a RuntimeException.
		tryMemoryAction("bindMediaPlayer(" + soundId + ")", mySoundDescriptors[soundId][SOUND_PIXEL_SIZE], new Runnable() {
			public void run() {
				FileInputStream fis = null;
				MediaPlayer player = null;
				try{
					player = new MediaPlayer();
					fis = myContext.openFileInput(getSoundFileName(soundId));
					
					player.setDataSource(fis.getFD());
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mediaPlayer) {
							
							synchronized (mySoundMonitor) {
								for (int i = 0; i < myPlayers.length; i++) {
									if (myPlayers[i] == mediaPlayer) {
										// On completion the playing flag takes the looping value,
										// so a looping player still counts as playing.
										myPlayerPlaying[i] = myPlayerLooping[i];
										break;
									}
								}
							}
						}
					});
					player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
						public void onSeekComplete(MediaPlayer mediaPlayer) {
							synchronized (mySoundMonitor) {
								for (int i = 0; i < myPlayers.length; i++) {
									if (myPlayers[i] == mediaPlayer) {

										mediaPlayer.setLooping(myPlayerLooping[i]);
										break;
									}
								}
								// Completes a start that specificStart put off for a positive
								// start time: playback begins once the seek lands, and the pending
								// time is then cleared.
								if (myPlayerStartTime[slot] > 0){
									mediaPlayer.start();
									myPlayerStartTime[slot] = 0;
								}
							}
						}
					});
					player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						@Override
						public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
							synchronized (mySoundMonitor) {
								for (int i = 0; i < myPlayers.length; i++)
								if (myPlayers[i] == mediaPlayer) {
									// On error the player is released and the slot is bound again
									// from scratch; the low 16 bits of the slot's unique id give
									// the sound index. Returning true marks the error as handled,
									// so MediaPlayer does not call the completion listener.
									mediaPlayer.release();
									myPlayers[i] = null;
									specificBindSlot(myPlayerConcreteUniqueIds[i] & 0xFFFF,soundCategory,i);
									break;
								}
							}
							return true;
						}
					});
					player.prepare();

					try{
						player.setVolume(0.0f, 0.0f); // probes the state of the player
					}catch (IllegalStateException e){
						// A player in the wrong state fails the probe and is released, and the
						// slot stays empty.
						player.release();
						return;
					}
					
					myPlayers[slot] = player;
				}
				catch (Exception e){
					if (player != null) {
						player.release();
					}
				}
				catch (Throwable t){
					if (player != null) {
						player.release();
					}
					throw new RuntimeException(t.getMessage());
				}
				finally {
					if (fis != null) {
						try {fis.close();} catch (IOException e) {}
					}
				}
			}
		}, true);
	}
	
	@Override
	public int createOnTheFlyAnimationForSprite(int animationNum, int sw, int sh, Object memoryBitmap) {
		final Bitmap[] bitmap = {(Bitmap)memoryBitmap};
		final short textureWidth = (short) SuperMath.alignUpPower2(bitmap[0].getWidth());
		final short textureHeight = (short) SuperMath.alignUpPower2(bitmap[0].getHeight());

		// A one-element array, so the Runnable can hand back the bitmap it creates. The memory
		// size requested is textureWidth times textureHeight.
		final Bitmap[] texture = new Bitmap[1];
		tryMemoryAction("ResourceManager.createOnTheFlyAnimationForSprite", textureWidth * textureHeight, new Runnable() {
			public void run() {
				texture[0] = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
			}
		}, false);
		
		Canvas c = new Canvas(texture[0]);
		c.drawBitmap(bitmap[0], 0, 0, null);
		
		AndroidTexture retTexture = AndroidTexture.createFromBitmap(texture[0]);

		// uv coordinates are scaled so that 16384 covers the whole (power of 2) texture
        short[] uv = new short[] {
                0,
                0,
                (short) (16384 * bitmap[0].getWidth() / textureWidth),
                (short) (16384 * bitmap[0].getHeight() / textureHeight)
        };
        
		short imageId = nextImageId();
        myImagesTable.put(imageId, new ImageDescriptor(retTexture, 0));
		GLRender.getFactory().getTextureManager().registerTexture(retTexture);

        int[] animationsArray = new int[]{0};
        GLSubSpriteDesc[] subSprites = new GLSubSpriteDesc[]{
                new GLSubSpriteDesc(imageId, animationsArray, sw, sh, 0, 0, 0, 0,  new short[][] {uv})
        };

        int animationId = nextAnimationId();
        GLAnimationDescriptor animation = new GLAnimationDescriptor(animationId, (short) 1000, (short) 1, subSprites);
        // The descriptor key is 65536 * animationId + animationNum. Example: animation id 3 with
        // animationNum 2 gives 196610.
        GLRender.getFactory().getGLDescriptors().createGLAnimationDescriptor(65536 * animationId + animationNum, animation);
		return animationId;
	}

	@Override
	protected long getNativeHeapFreeSize() {
		return Debug.getNativeHeapFreeSize();
	}

	/**
	 * The context is stored first because initSounds uses it to read assets and write files.
	 * initSounds runs after super.initialize and reads mySoundDescriptors.
	 */
	public void initialize(Context context) {
		myContext = context;
		super.initialize();
		initSounds();
	}

	@Override
	protected GLTexture loadFromLocation(String fileName)throws IOException {
		return AndroidTexture.loadTexture(fileName);
	}
	
	@Override
	public void onGameEnteringPause() {
		releaseWakeLock();
	}

	@Override
	public void onGameReturningFromPause() {
		acquireWakeLock();
	}
	
	@Override
	public void purgeSpritesCache() {
		// Clears the cached collision maps for every instance, since the cache is static.
		mCollisionMapCache.clear();
	}
	
	public boolean releaseWakeLock(){
    	if(getWakeLock() && mWakeLock.isHeld()){
    		mWakeLock.release();
    		return true;
    	}
    	return false;
    }

	/**
	 * Returns 6 when the slot ended up with a bound object and -7 otherwise. The MediaPlayer error
	 * listener also calls this to rebind a failed slot.
	 */
	@Override protected int specificBindSlot(int resIndex, int volCat, int slot) {
		if(mySoundDescriptors[resIndex][SOUND_TYPE] == 5){
			bindAudioTrack(resIndex, slot);
		}
		else{
			bindMediaPlayer(resIndex, volCat, slot);
		}
		return (myPlayers[slot] != null) ? (6) : (-7);
	}
	
	@Override protected int specificGetCurrentSeekTime(int slot) {
		// Stays -2 when a non-mixer slot has no player.
		int ret = -2;
		if (mySoundDescriptors[getSlotSoundId(slot)][SOUND_TYPE] != 5) {
			MediaPlayer player = (MediaPlayer)myPlayers[slot];
			if (player != null) {
				ret = player.getCurrentPosition();
			}
		}
		else{
			ret = mySampleMixer.getPosition(slot);
		}
		return ret;
	}
	
	@Override protected int specificGetLengthMillis(int slot) {
		if (mySoundDescriptors[getSlotSoundId(slot)][SOUND_TYPE] != 5) {
			return ((MediaPlayer)myPlayers[slot]).getDuration();
		}
		else{
			return mySampleMixer.getLength(slot);
		}
	}
	
	@Override protected void specificPause(int slot) {
		if (mySoundDescriptors[getSlotSoundId(slot)][SOUND_TYPE] != 5) {
			MediaPlayer player = (MediaPlayer)myPlayers[slot];
			if (player.isPlaying()) {
				// Looping is switched off before pausing; specificStart sets it again from its
				// loop argument.
				player.setLooping(false);
				player.pause();
			}
		}
		else{
			mySampleMixer.pause(slot);
		}
	}
	
	@Override protected void specificPurge(int slot) {
		specificUnBindSlot(slot);
	}
	
	@Override protected void specificSeek(int slot, int time) {
		
		if (mySoundDescriptors[getSlotSoundId(slot)][SOUND_TYPE] != 5) {
			MediaPlayer player = (MediaPlayer)myPlayers[slot];
			if (player != null) {
				player.seekTo(time);
			}
		}
		else{
			mySampleMixer.seek(slot, time);
		}
	}
	
	@Override protected void specificSetVolume(int slot, int level) {
		if (mySoundDescriptors[getSlotSoundId(slot)][SOUND_TYPE] != 5) {
			MediaPlayer player = (MediaPlayer)myPlayers[slot];
			if (player != null) {
				// level is a percentage for both channels; for example, 50 gives 0.5. The mixer
				// branch sets the volume with no slot argument.
				player.setVolume(level/100f, level/100f);
			}
		}
		else{
			mySampleMixer.setVolume(level/100f, level/100f);
		}
	}
	
	@Override protected void specificStart(int slot, int time, boolean loop) {
		if (mySoundDescriptors[getSlotSoundId(slot)][SOUND_TYPE] != 5) {
			MediaPlayer player = (MediaPlayer)myPlayers[slot];
			if (player != null) {
				// With a time of 0 or less playback starts at once. Otherwise the time is stored
				// and a seek is issued, and the seek listener starts playback when the seek
				// completes.
				if (time <= 0) {
					player.setLooping(loop);
					player.start();
				} else {
					myPlayerStartTime[slot] = time;
					player.seekTo(time);
				}
			}
		}
		else{
			// The mixer seeks and plays at once, even when time is 0.
			mySampleMixer.seek(slot, time);
			mySampleMixer.play(slot, loop);
		}
	}
	
	@Override protected void specificStop(int slot) {
		// Any exception is ignored, including one from a slot whose player is null.
		try {
			if (mySoundDescriptors[getSlotSoundId(slot)][SOUND_TYPE] != 5) {
				// The pending start time is cleared so that the seek listener does not restart the
				// player after seekTo(0).
				myPlayerStartTime[slot] = 0;
				((MediaPlayer)myPlayers[slot]).pause();
				((MediaPlayer)myPlayers[slot]).seekTo(0);
			}
			else{
				mySampleMixer.pause(slot);
				mySampleMixer.seek(slot, 0);
			}
		} catch (Exception e) {
		}
	}
	
	@Override protected int specificUnBindSlot(int slot) {
		// Releases the MediaPlayer, or frees the mixer slot, and always empties the entry. The
		// result is -8 in every case.
		if (mySoundDescriptors[getSlotSoundId(slot)][SOUND_TYPE] != 5) {
			if (myPlayers[slot] != null)
				((MediaPlayer)myPlayers[slot]).release();
		}
		else{
			mySampleMixer.free(slot);
		}
		myPlayers[slot] = null;
		return (-8);
	}
}
