/*
 * Manages the resources the whole program shares: the decoded string table, preload queues for
 * animations and sounds, a pixel budget, and a pool of eight sound slots that are bound to players
 * and mapped onto eight play channels. All slot and channel bookkeeping lives in static parallel
 * arrays, so every instance shares it. Subclasses do the platform work through the abstract
 * specific* methods and the image methods. A sound gets a slot through loadSound; playSound then
 * picks a channel, stops whatever was playing on it and starts the slot there. Pausing or muting
 * turns playback into queued PlayRequest records, which resumeAll later replays, and initialize
 * must run first to load strings and empty every slot.
 */
package platforms.base;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.render.Image;
import com.norrolio.runtime.IntIntVectorMap;
import com.norrolio.runtime.IntIterator;
import com.norrolio.runtime.IntVector;
import com.norrolio.runtime.PlayRequestList;
import com.norrolio.support.MemorySupport;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ResourceManager {
	/**
	 * Budget that canLoadImage and tryMemoryAction compare against myAllocatedPixels plus a
	 * requested amount; tryMemoryAction lowers it when an action fails while still under the
	 * budget.
	 */
	public static int myPixelSoftLimit = 13290700;
	/**
	 * Pixel total that bindPlayer raises for each loaded sound and that unloadSlot and
	 * purgeAllSounds lower again.
	 */
	public static int myAllocatedPixels = 0;
	public final static int[] mySpriteToDefaultAnimationMapping = Variables.__arraydataInt[86];
	
	private static boolean mySoundsPaused = false;
	/**
	 * Queue of deferred plays. The loops below pop from the back and push back to the front, so
	 * popping getSize() times visits each queued request once and keeps the order of those pushed
	 * back.
	 */
	protected final static PlayRequestList mPlayRequestCollection = new PlayRequestList();
	/**
	 * Volume per category, indexed 0 and 1. It starts at zero, so until setCategoryVolume runs,
	 * loadSound refuses and playSound only queues.
	 */
	protected final static int[] myCurrentCategoryVolume = new int[2];
	protected final static Object mySoundMonitor = new Object();
	/**
	 * The arrays from here to myPlayerStartTime run in parallel, indexed by load slot 0 to 7. A
	 * slot is empty when its unique id is -10, and a timestamp of Long.MAX_VALUE means it has not
	 * been started since it was loaded.
	 */
	protected static final Object[] myPlayers = new Object[8];// players we'd be using
	protected static final long[] myPlayerTimeStamps = new long[8];
	protected static final int[] myPlayerConcreteUniqueIds = new int[8];
	protected static final boolean[] myPlayerPlaying = new boolean[8];
	protected static final int[] myPlayerCategoryIds = new int[8];
	protected static final boolean[] myPlayerLooping = new boolean[8];
	protected static final int[] myPlayerStartTime = new int[8];
	protected static final int[][] mySoundDescriptors = Variables.__arraydataInt2D[139];// per sound: type, file id, pixel size
	/**
	 * Indexed by play channel, not by slot; each entry names the slot sounding on that channel,
	 * and pauseAll, purgeAllSounds and initialize free channels here.
	 */
	protected static final int[] myChannelLoadSlots = new int[8];// may contain slot indexes of channel allocated to certain channel, or -2 if not allocated
	/**
	 * Column indexes into each mySoundDescriptors row; a type value of 2 is treated as music by
	 * the channel and unload pickers.
	 */
	protected static int SOUND_TYPE = 0;
	protected static int SOUND_FILE_ID = 1;
	protected static int SOUND_PIXEL_SIZE = 2;
	protected static int[][] myIngamMenuBackgroundDescriptors = null;
	public static String[] Strings = null;
	/**
	 * Both counters hand out ids by post-increment, so each call returns the current value and
	 * then advances it by one.
	 */
	private static short mNextNewImageId = 31659;
	private static int mNextNewAnimationId = 31659;
	
	private final static int[][] BadgeTextStringIds = Variables.__arraydataInt2D[128];
	
	/**
	 * Maps a category and badge to an index in the loaded string table, so loadStrings must have
	 * run first or Strings is null.
	 */
	public static final String getBadgeText(int _category, int _badge) {
		return Strings[BadgeTextStringIds[_category][_badge]];
	}
	
	/**	strings file is organized like so:
	 * 		25 bytes key header (long multiplier, long increment, byte shift, long seed), everything after it is XOR encoded
	 * 		2 short count of strings
	 * 		2 bytes short charset string length
	 * 		x bytes charset name
	 * 		2 short string length
	 * 		x bytes used string bytes
	 * 
	 */
	protected void loadStrings() {
		// Loads only once; later calls find the table already set and return.
		if (Strings == null) {
			try {
				byte[] bytes = Platform.getFactory().getStorage().readFileBytes("/data/strings.bin");
				ByteBuffer buf = ByteBuffer.wrap(bytes);
				
				long mult = buf.getLong();
				long inc = buf.getLong();
				byte shift = buf.get();
				long key = buf.getLong();
				// Bytes 0 to 24 hold the key header read just above and stay plain. Every later
				// byte is XORed with the low 8 bits of a linear congruential sequence, which
				// advances by key = key*mult + inc before each byte and is shifted right by shift
				// bits. Long overflow wraps in Java, and the sequence relies on that.
				for (int it = 25; it < bytes.length; ++it) {
					key = (key * mult) + inc;
					bytes[it] = (byte) ((bytes[it] ^ ((key >> shift) & 0xFF)) & 0xFF);
				}
				MemorySupport.release(buf);

				// Wrapping the same array again, now decoded, and skipping the 25-byte header
				// gives the plain layout described above.
				buf = ByteBuffer.wrap(bytes);
				((Buffer) buf).position(25);
				// count is a signed short, so the table holds at most 32767 strings; the loop
				// index below is also a short.
				int count = buf.getShort();
				byte[] encBytes = new byte[buf.getShort()];
				buf.get(encBytes);
				// The charset name is itself read as ISO8859_1 and then used to decode every
				// string. An unknown name makes the String constructor throw
				// UnsupportedEncodingException, an IOException, which ends in the RuntimeException
				// below.
				String enc = MemorySupport.markInConstPool(new String(encBytes, "ISO8859_1"));
				MemorySupport.release(encBytes);
				
				Strings = new String[count];
				for (short i = 0; i < count; ++i) {
					byte[] strBytes = new byte[buf.getShort()];
					buf.get(strBytes);
					Strings[i] = MemorySupport.markInConstPool(new String(strBytes, enc));
					MemorySupport.release(strBytes);
				}
				MemorySupport.release(enc);
				MemorySupport.release(buf);
				MemorySupport.release(bytes);
			} catch (IOException _e) {
				// Turns any read or decode failure into an unchecked error, so callers of
				// initialize never have to handle a checked exception.
				throw new RuntimeException("Cannot load strings file: /data/strings.bin");
			}
		}
	}
	
	/**
	 * Snapshot of a sound to replay: its id, its category, whether it loops, and its play position
	 * in milliseconds. Timestamp records when it was created, so the elapsed time can be added on
	 * replay.
	 */
	public static class PlayRequest {
		public int UniqueId;
		public int Category;
		boolean Looping;
		public long Timestamp;
		public int SeekTime;
		
		public PlayRequest() {
			Timestamp = System.currentTimeMillis();
		}
	}
	
	public static String IMAGES_SUBFOLDER = "";
	/**
	 * Keyed by request type: 0 holds animation ids and 1 holds sound id and category pairs.
	 * requestResourcePreload fills it and preloadResources drains it.
	 */
	protected static final IntIntVectorMap myPreloadRequests = new IntIntVectorMap(MemorySupport.IntMemory);

	protected int nextAnimationId() {
		return (mNextNewAnimationId++);
	}
	protected short nextImageId() { return (mNextNewImageId++); }
	
	public abstract int createOnTheFlyAnimationForSprite(int _animationTiming, int _looping, int _spriteId, Object _extraData);
	
	/**
	 * Takes every queued request once. Requests of another category, or with id -10, are pushed
	 * back untouched. For the chosen category with _resume false, only looping requests survive
	 * and the rest are dropped. With _resume true, each one is replayed through playSound if it
	 * loops or its start position is still within the length bound; otherwise it is dropped.
	 */
	protected void dequeueMaturePlayRequestsOfCategory(int _category, boolean _resume) {
		int size = mPlayRequestCollection.getSize();
		for(int i = 0; i < size; ++i) {
			PlayRequest pr = mPlayRequestCollection.popBack();
			final int soundId = (pr.UniqueId & 0xFFFF);
			if (pr.UniqueId == -10 || pr.Category != _category) {
				enqueuePlayRequest(pr);
				continue;
			}
			
			// The length bound is the descriptor size doubled; when that is zero, the loaded
			// player is asked for its real length instead.
			int soundLengthX2 = mySoundDescriptors[soundId][SOUND_PIXEL_SIZE]*2;
			if (soundLengthX2 == 0) {
				int index = indexOf(myPlayerConcreteUniqueIds, pr.UniqueId, 0);
				if (index != -2) {
					if (myPlayers[index] != null) {
						soundLengthX2 = specificGetLengthMillis(index);
					} else {
						// release all resources -- this sound isn't loaded
						myPlayerPlaying[index] = false;
						myPlayerCategoryIds[index] = -2;
						myPlayerLooping[index] = false;
						myPlayerConcreteUniqueIds[index] = -10;
						myPlayerTimeStamps[index] = Long.MAX_VALUE;
						int ind2 = indexOf(myChannelLoadSlots, index, 0);
						if(ind2 != -2) myChannelLoadSlots[ind2] = -2;
					}
				}
			}
			
			long dt = System.currentTimeMillis() - pr.Timestamp;
			if (_resume) {
				// Example: a SeekTime of 1200 on a request created 3000 ms ago gives 4200 when
				// sounds are not paused, but 1200 while paused, since a paused sound did not move
				// on.
				int seekStartTime = (int)(mySoundsPaused ? pr.SeekTime : (pr.SeekTime + dt));
				if (pr.Looping || seekStartTime < soundLengthX2) {
					playSound(pr.UniqueId, pr.Category, pr.Looping, seekStartTime);
				}
			} else {
				if (pr.Looping) {
					enqueuePlayRequest(pr);
				}
			}
		}
	}
	
	protected void enqueuePlayRequest(PlayRequest _pr) { mPlayRequestCollection.pushFront(_pr); }
	
	public abstract Image getImage(short imageId, String optionalPlatformData, boolean _encoded);
	
	/**
	 * Each descriptor row holds width, height and room. The first row matching the canvas internal
	 * size wins, and 0 is returned when none matches.
	 */
	public int getIngameMenuBgRoomNumber() {
		int res = 0;
		myIngamMenuBackgroundDescriptors = Variables.__arraydataInt2D[138];
		for(int i = 0; i < myIngamMenuBackgroundDescriptors.length; ++i) {
			if (myIngamMenuBackgroundDescriptors[i][0] == AbstractCanvas.InternalWidth && myIngamMenuBackgroundDescriptors[i][1] == AbstractCanvas.InternalHeight) {
				res = myIngamMenuBackgroundDescriptors[i][2];
				break;
			}
		}
		
		return res;
	}
	
	/**
	 * Scores every slot that passes the filters as one long and keeps the highest, whose low byte
	 * is the slot index. Every score is non-negative, so -2 survives only when no slot qualified.
	 */
	protected int getLoadSlotCandidates(int _byCategoryId, boolean byCanReplaceIdenticalSound, int _uniqueSoundId) {
		long result = -2L;
		long now = System.currentTimeMillis();

		for(int i = 0; i < 8; ++i) {
			// Both filters require a category no higher than the requester's; when replacement is
			// not allowed, the slot must also be idle. Empty slots carry category -2 after
			// initialize, so they pass.
			if (!(byCanReplaceIdenticalSound || ((myPlayerCategoryIds[i] <= _byCategoryId) && !myPlayerPlaying[i]))) continue;
			if (!(!byCanReplaceIdenticalSound || (myPlayerCategoryIds[i] <= _byCategoryId))) continue;

			long val = 0;
			// Priority, from the highest bits down: an idle slot already holding this same sound,
			// then an empty slot, then a lower category (category 0 gives 3, category 1 gives 2),
			// then the longest time since it started.
			if(byCanReplaceIdenticalSound && ((myPlayerConcreteUniqueIds[i] & 0xFFFF) == _uniqueSoundId) && !myPlayerPlaying[i]) {
				val |= (1l << 61);
			}
			if(myPlayerConcreteUniqueIds[i] == -10) {
				val |= (1l << 60);
			}
			val |= (((long)((3 - myPlayerCategoryIds[i]) & 0x03)) << 58);
			// A slot never started keeps Long.MAX_VALUE, which is not below now, so it gets the
			// maximum age value and ranks above any slot that has played.
			val |= ((0xFFFFFFFFFFFFFl & ((myPlayerTimeStamps[i] < now) ? (now - myPlayerTimeStamps[i]) : 0xFFFFFFFFFFFFFl)) << 8);
			val |= (i & 0xFF);
			if (val > result) {
				result = val;
			}
		}
		
		return (int)((result != -2L) ? (result & 0xFF) : -2);
	}
	
	/**
	 * Returns a play channel index, not a slot. Channels whose slot is playing at a higher
	 * category are skipped. When music is requested while some music already plays, only channels
	 * holding a music slot may be taken.
	 */
	protected int getPlayChannelCandidates(int _byCategoryId, boolean byMusic) {
		boolean oneOnly = false;
		
		// check whether a music is already being played
		if (byMusic) {
			int playingMusic = 0;
			for(int i = 0; i < myChannelLoadSlots.length; ++i) {
				if (myChannelLoadSlots[i] == -2) {
					continue;
				}
				final int slot = myChannelLoadSlots[i];
				final int uid = myPlayerConcreteUniqueIds[slot] & 0xFFFF;
				if(myPlayerPlaying[slot] && (mySoundDescriptors[uid][SOUND_TYPE] == 2)) {
					++playingMusic;
				}
			}
			
			oneOnly = (playingMusic >= 1);
		}
		
		long result = -2L;
		long now = System.currentTimeMillis();

		for(int i = 0; i < 8; ++i) {
			int slot = myChannelLoadSlots[i];
			
			if((slot != -2)) {
				int uid = myPlayerConcreteUniqueIds[slot] & 0xFFFF;
				
				if((myPlayerCategoryIds[slot] > _byCategoryId) && myPlayerPlaying[slot]) continue;
				if(oneOnly && ((myPlayerConcreteUniqueIds[slot] == -10) || (mySoundDescriptors[uid][SOUND_TYPE] != 2))) continue;
			} else if (oneOnly) {
				// a music is already playing, only its channel may be reused
				continue;
			}
			
			long val = 0;
			// Without the music restriction, a free channel ranks above any occupied one.
			// Otherwise a lower category and a longer running time decide, with the channel index
			// in the low byte.
			if(!oneOnly && (slot == -2)) {
				val |= (1l << 61);
			}
			if(slot != -2) {
				val |= (((long)((3 - myPlayerCategoryIds[slot]) & 0x03)) << 59);
				val |= ((0x1FFFFFFFFFFFFFl & ((myPlayerTimeStamps[slot] < Long.MAX_VALUE) ? (now - myPlayerTimeStamps[slot]) : 0x1FFFFFFFFFFFFFl)) << 8);
			}
			val |= (i & 0xFF);
			if (val > result) {
				result = val;
			}
		}
		
		return (int)((result != -2L) ? (result & 0xFF) : -2);
	}
	
	/**
	 * Masks off the upper bits kept in the stored id, leaving the index into mySoundDescriptors.
	 */
	protected int getSlotSoundId(int _slotIdx) {
		return myPlayerConcreteUniqueIds[_slotIdx] & 0xFFFF;
	}
	
	/**
	 * Returns all eight entries: the loaded slot indexes in the order they should be unloaded,
	 * followed by -2 padding. Empty slots and slots playing at a category above _thanCategory are
	 * left out, and with atMusic only music slots remain.
	 */
	protected int[] getSlotsToUnload(int _thanCategory, boolean atMusic) {
		long[] slotsIds = new long[8];
		long now = System.currentTimeMillis();

		// we skip already allocated channels that are still playing from having their players unallocated, we act slot-by-slot
		for(int i = 0; i < 8; ++i) {
			slotsIds[i] = -2L;

			if (((myPlayerCategoryIds[i] > _thanCategory) && myPlayerPlaying[i]) || (myPlayerConcreteUniqueIds[i] == -10)) continue;// cant demolish everything
			int uid = myPlayerConcreteUniqueIds[i] & 0xFFFF;
			if (atMusic && (mySoundDescriptors[uid][SOUND_TYPE] != 2)) continue;
			
			// Ranking: a lower category first, then idle before playing, then the longest time
			// since it started. Excluded entries stay -2, so they sort below every score and end
			// up at the tail.
			long val = 0;
			long ts = (myPlayerTimeStamps[i] < now) ? (now - myPlayerTimeStamps[i]) : 0x1FFFFFFFFFFFFFl;
			val |= (((long)((3 - myPlayerCategoryIds[i]) & 0x03)) << 60);
			if (!myPlayerPlaying[i])
				val |= (1l << 59);
			val |= ((0x1FFFFFFFFFFFFFl & ts) << 8);
			val |= (i & 0xFF);
			slotsIds[i] = val;
		}
		
		// we should now have all potential sound slots that can be unloaded in order in which they'd be picked
		bubbleSortHighToLow(slotsIds);
		int[] result = new int[slotsIds.length];
		for(int i = 0; i < slotsIds.length; ++i) {
			if (slotsIds[i] != -2L) {
				result[i] = (int)(slotsIds[i] & 0xFF);
			} else {
				result[i] = -2;
			}
		}
		
		return result;
	}
	
	/**
	 * Linear search starting at _startSearchFrom; it returns -2 when nothing matches, the same
	 * value used to mark free entries.
	 */
	protected int indexOf(int[] _searchIn, int _searchFor, int _startSearchFrom) {
		for(int i = _startSearchFrom; i < _searchIn.length; ++i) {
			if(_searchIn[i] == _searchFor) {
				return i;
			}
		}
		
		return -2;
	}
	
	/**
	 * Must run before any sound call. Every slot is marked empty with no player, category -2 and
	 * timestamp Long.MAX_VALUE; every channel is freed and the queue is cleared.
	 */
	public void initialize() {
		loadStrings();

		synchronized(mySoundMonitor) {
			for(int i = 0; i < myPlayers.length; ++i) {
				myPlayers[i] = null;
				myPlayerPlaying[i] = false;
				myPlayerCategoryIds[i] = -2;
				myPlayerLooping[i] = false;
				myPlayerConcreteUniqueIds[i] = -10;
				myPlayerTimeStamps[i] = Long.MAX_VALUE;
			}
			
			for(int i = 0; i < myChannelLoadSlots.length; ++i) {
				myChannelLoadSlots[i] = -2;
			}
			
			mPlayRequestCollection.clear();
			mySoundsPaused = false;
		}
	}
	
	/**
	 * specificBindSlot reports 6 when it loaded the sound, which charges the sound's descriptor
	 * size to the pixel total, and 5 when the slot already held it. Any other code means the bind
	 * failed.
	 */
	protected boolean bindPlayer(int _uniqueSoundId, int _categoryId, int _loadSlot) {
		int bindRet = 0;
		bindRet = specificBindSlot(_uniqueSoundId, _categoryId, _loadSlot);		
		boolean result = true;
		
		if(bindRet == 6) {
			// we loaded the allocated sound, we took up some pixels
			myAllocatedPixels += mySoundDescriptors[_uniqueSoundId][SOUND_PIXEL_SIZE];
		} else {
			if(bindRet == 5) {
				// already bound, slot is the same, it seems
			} else result = false;// did not bind sound
		}
		
		return result;
	}
	
	/**
	 * Example: at the initial limit, with 13,000,000 pixels already allocated, a 640 by 480 image
	 * adds 307,200 and is refused, because the sum is not below 13,290,700.
	 */
	public boolean canLoadImage(Image _image) {
		int approxPixels = _image.getWidth() * _image.getHeight();
		if(myAllocatedPixels + approxPixels < myPixelSoftLimit) {
			return true;
		}
		
		return false;
	}
	
	public abstract void onGameEnteringPause();
	public abstract void onGameReturningFromPause();
	
	/**
	 * Matches on the low 16 bits of the id plus the exact category and playing state, across all
	 * eight slots.
	 */
	public boolean isSound(int _uniqueSoundId, int _categoryId, boolean _playing) {
		synchronized (mySoundMonitor) {
			boolean found = false;
			for(int i = 0; i < 8; ++i) {
				if(((myPlayerConcreteUniqueIds[i] & 0xFFFF) == _uniqueSoundId) && (myPlayerCategoryIds[i] == _categoryId) && (myPlayerPlaying[i] == _playing)) {
					found = true;
					break;
				}
			}
			return found;
		}
	}
	
	/**
	 * Returns a slot index whose sound is bound and idle, or -2. The id is masked to find its
	 * descriptor and to compare, but the full id is what gets stored in the slot.
	 */
	public int loadSound(int _uniqueSoundId, int _byCategoryId, boolean byCanReplaceIdenticalSound) {
		int result = -2;
		int uniqueSoundId = (_uniqueSoundId & 0xFFFF);
		
		if(myCurrentCategoryVolume[_byCategoryId] == 0) {
			// sounds of this category are disabled
			return -2;
		}
		synchronized(mySoundMonitor) {
			int loadCand = getLoadSlotCandidates(_byCategoryId, byCanReplaceIdenticalSound, uniqueSoundId);
			if(loadCand != -2) {
				// A different sound occupies the chosen slot, so any player there is unloaded
				// before binding. If the bind fails, nothing more is recorded and -2 is returned.
				if ((myPlayerConcreteUniqueIds[loadCand] & 0xFFFF) != uniqueSoundId) {
					// did not preload this sound, release whatever might be in the slot
					if (myPlayers[loadCand] != null) {
						unloadSlot(loadCand);
					}
					if (bindPlayer(uniqueSoundId, _byCategoryId, loadCand)) {
						myPlayerConcreteUniqueIds[loadCand] = _uniqueSoundId;
						myPlayerPlaying[loadCand] = false;
						myPlayerTimeStamps[loadCand] = Long.MAX_VALUE;
						myPlayerCategoryIds[loadCand] = _byCategoryId;
						result = loadCand;
					}
				} else {
					// The same sound is already bound; it is rewound if playing and reset to idle
					// so that playSound can start it again.
					if (myPlayerPlaying[loadCand]) {// rewind the sound before it gets reused
						specificSeek(loadCand, 0);
					}
					myPlayerPlaying[loadCand] = false;
					myPlayerTimeStamps[loadCand] = Long.MAX_VALUE;
					myPlayerCategoryIds[loadCand] = _byCategoryId;
					result = loadCand;
				}
			}
		}
		return result;
	}
	
	/**
	 * Only channels with a loaded, playing slot are touched. Each is paused and queued with its
	 * current position so resumeAll can continue it. The channel is freed but the slot stays
	 * loaded, so the replay can reuse it. Calling again while already paused does nothing.
	 */
	public void pauseAll() {
		if (!mySoundsPaused) {
			synchronized (mySoundMonitor) {
				for(int i = 0; i < myChannelLoadSlots.length; ++i) {
					int index = myChannelLoadSlots[i];
					
					if (index == -2 || !myPlayerPlaying[index] || (myPlayers[index] == null)) continue;

					int uniqueId = myPlayerConcreteUniqueIds[index];
					specificPause(index);
					
					// store it, as we were playing something
					PlayRequest pr = new PlayRequest();
					pr.UniqueId = uniqueId;
					pr.Category = myPlayerCategoryIds[index];
					pr.Looping = myPlayerLooping[index];
					pr.SeekTime = specificGetCurrentSeekTime(index);
					enqueuePlayRequest(pr);
					
					// and set the currently playing to not playing
					myPlayerLooping[index] = false;
					myPlayerPlaying[index] = false;
					myChannelLoadSlots[i] = -2;
				}
				
				mySoundsPaused = true;
			}
		}
	}
	
	/**
	 * Returns the play channel index, or -2 when the id is -10, the category is muted, or no slot
	 * or channel can be found.
	 */
	public int playSound(int _uniqueSoundId, int _categoryId, boolean _looping, int _seekTime) {
		int result;
		if(_uniqueSoundId == -10) {
			// not existing sound
			result = -2;
		} else {
			final int uniqueSoundId = (_uniqueSoundId & 0xFFFF);
			int catVolume = myCurrentCategoryVolume[_categoryId];
			
			// Muted: before queuing, non-looping requests of both categories are dropped, so
			// one-shot sounds do not pile up in the queue.
			if(catVolume == 0) {
				// queue everything, categories muted
				// first remove mature
				dequeueMaturePlayRequestsOfCategory(0, false);
				dequeueMaturePlayRequestsOfCategory(1, false);
				
				PlayRequest pr = new PlayRequest();
				pr.UniqueId = _uniqueSoundId;
				pr.Looping = _looping;
				pr.Category = _categoryId;
				pr.SeekTime = _seekTime;
				enqueuePlayRequest(pr);

				result = -2;
			} else {
				synchronized(mySoundMonitor) {
					// Java monitors are reentrant, so calling loadSound here while holding
					// mySoundMonitor does not block.
					int softPreloadedSlot = loadSound(uniqueSoundId, _categoryId, true);
					// here we did our best to make sure the sound is loaded
					int loadSId = softPreloadedSlot;
					if(loadSId == -2) {
						// we need to loadSound something
						int[] unloadCandIds = getSlotsToUnload(_categoryId, mySoundDescriptors[uniqueSoundId][SOUND_TYPE] == 2);
						// Unloads candidates one at a time, best first, retrying the load after
						// each one, and stops at the first success so no more is unloaded than
						// needed.
						for(int i = 0; i < unloadCandIds.length; ++i) {
							if(unloadCandIds[i] != -2) {
								// unload the used resources
								unloadSlot(unloadCandIds[i]);
								loadSId = loadSound(uniqueSoundId, _categoryId, true);
								if(loadSId != -2) break;
							}
						}
					}
					if(loadSId == -2) {
						result = -2;
					} else {
						long handle = getPlayChannelCandidates(_categoryId, mySoundDescriptors[uniqueSoundId][SOUND_TYPE] == 2);
						if(handle == -2) {
							result = -2;
						} else {
							int playChannelId = (int)handle;
							// if occupied, free it up
							if ((myChannelLoadSlots[playChannelId] != -2) && myPlayerPlaying[myChannelLoadSlots[playChannelId]]) {
								// The channel's previous slot is stopped only while it is still
								// playing; its binding is kept, so that slot stays available for
								// reuse.
								int slotIdx = myChannelLoadSlots[playChannelId];
								if (myPlayers[slotIdx] != null) {// stop the sound if loaded
									myPlayerPlaying[slotIdx] = false;
								specificStop(slotIdx);
								}
							}
							
							specificSetVolume(loadSId, catVolume);
							
							specificStart(loadSId, _seekTime, _looping);
							
							// The channel now points at the new slot, and the fresh timestamp
							// starts the age that the pickers rank by.
							myChannelLoadSlots[playChannelId] = loadSId;
							myPlayerTimeStamps[loadSId] = System.currentTimeMillis();
							myPlayerPlaying[loadSId] = true;
							myPlayerConcreteUniqueIds[loadSId] = _uniqueSoundId;
							myPlayerLooping[loadSId] = _looping;
							myPlayerCategoryIds[loadSId] = _categoryId;
							
							result = playChannelId; 
						}
					}
				}
			}
		}
		
		return result;
	}
	
	protected abstract void preloadAnimation(int _animationId);
	
	public abstract void preloadFonts(short[] _fontIds);
	
	/**
	 * Animations load first, then sounds, and each queue is cleared afterwards. Progress counts
	 * requests against the total and is reported each time it climbs by at least 10 percentage
	 * points. Example: with 40 requests, the fourth reaches 10 and sends 10 * 2880. When both
	 * queues are empty the loops never run, so the division is never reached.
	 */
	public void preloadResources() {
		int requestSizeTotal = 0;
		int requestSize0 = 0;
		int requestSize1 = 0;
		IntVector v0 = null, v1 = null;
		// type 0 holds animation ids
		if (myPreloadRequests.containsKey(0)) {
			v0 = myPreloadRequests.get(0);
			requestSize0 = v0.getSize();
			requestSizeTotal += requestSize0;
		}
		// type 1 holds (sound id, category) pairs
		if (myPreloadRequests.containsKey(1)) {
			v1 = myPreloadRequests.get(1);
			requestSize1 = v1.getSize() / 2;
			requestSizeTotal += requestSize1;
		}
		int requestCount = 0;
		int step = 0;
		if (null != v0) {
			IntIterator it = v0.iterator();
			while (it.hasNext()) {
				final int id = it.next();
				preloadAnimation(id);
				++requestCount;
				int newStep = (int)((requestCount * 100) / requestSizeTotal);
				if(newStep - step >= 10) {
					step = newStep;
					BasicCanvas.Canvas.performProgressBarStep(newStep * 2880);
				}
			}
			v0.clear();
		}
		if (null != v1) {
			int maxCount = v1.getSize();
			// Entries are read as id and category pairs, and a trailing unpaired entry is skipped
			// by the j + 1 bound. Sounds load without the identical-sound replacement option.
			for (int j = 0; j + 1 < maxCount; j += 2) {
				final int uid = v1.get(j);
				final int cid = v1.get(j + 1);
				loadSound(uid, cid, false);
				++requestCount;
				int newStep = (int)((requestCount * 100) / requestSizeTotal);
				if(newStep - step >= 10) {
					step = newStep;
					BasicCanvas.Canvas.performProgressBarStep(newStep * 2880);
				}
			}
			v1.clear();
		}
	}
	
	public abstract void purgeAllImages();
	
	/**
	 * Pixel sizes are subtracted only for slots that have both a player and a sound. Afterwards
	 * every slot is marked empty and unstarted, and every channel is freed.
	 */
	public void purgeAllSounds() {
		for(int i = 0; i < myPlayers.length; ++i) {
			if(myPlayers[i] != null) {
				if (myPlayerConcreteUniqueIds[i] != -10) {
					myAllocatedPixels -= mySoundDescriptors[myPlayerConcreteUniqueIds[i] & 0xFFFF][SOUND_PIXEL_SIZE];
				}
				specificPurge(i);
				myPlayers[i] = null;
			}
		}
		
		synchronized(mySoundMonitor) {
			for(int i = 0; i < myPlayers.length; ++i) {
				myPlayerConcreteUniqueIds[i] = -10;
				myPlayerTimeStamps[i] = Long.MAX_VALUE;
			}
			
			for(int i = 0; i < myChannelLoadSlots.length; ++i) {
				myChannelLoadSlots[i] = -2;
			}
		}
	}

	public abstract void purgeSpritesCache();
	
	public abstract void releaseImage(short imageId);
	
	protected abstract void releaseUnusedImages(boolean fullPurge, int _overshootBytes);
	
	/**
	 * Creates and registers the vector for a type on first use, so later requests of that type
	 * append to it.
	 */
	private final IntVector getResourcePreloadRequests(int _type) {
		IntVector res;
		if(!myPreloadRequests.containsKey(_type)) {
			res = new IntVector();
			myPreloadRequests.put(_type, res);
		} else res = myPreloadRequests.get(_type);
		
		return res;
	}
	
	/**
	 * For type 1 the caller pushes the sound id and then its category, since preloadResources
	 * reads them as pairs; the array overload keeps that order.
	 */
	public void requestResourcePreload(int _id, int _type) {
		IntVector v = getResourcePreloadRequests(_type);
		v.push(_id);
	}
	
	public void requestResourcePreload(int[] _ids, int _type) {
		for(int i = 0; i < _ids.length; ++i) {
			requestResourcePreload(_ids[i], _type);
		}
	}
	
	/**
	 * Replays queued requests only for categories whose volume is above zero; requests of a muted
	 * category stay in the queue.
	 */
	public void resumeAll() {
		if (mySoundsPaused) {
			if (myCurrentCategoryVolume[0] > 0)
				dequeueMaturePlayRequestsOfCategory(0, true);
			if (myCurrentCategoryVolume[1] > 0)
				dequeueMaturePlayRequestsOfCategory(1, true);
			mySoundsPaused = false;
		}
	}
	
	/**
	 * Applies the new volume at once to playing slots of this category and stores it for later
	 * plays; a volume of zero makes loadSound refuse and playSound queue for this category.
	 */
	public void setCategoryVolume(int _categoryId, int _volume) {
		synchronized(mySoundMonitor) {
			for(int i = 0; i < myChannelLoadSlots.length; ++i) {
				int index = myChannelLoadSlots[i];
				if(-2 != index && (0xFFFF & myPlayerConcreteUniqueIds[index]) != -10 && (myPlayerCategoryIds[index] == _categoryId) && myPlayerPlaying[index]) {
					specificSetVolume(index, _volume);
				}
			}
			
			myCurrentCategoryVolume[_categoryId] = _volume;
		}
	}

	protected abstract int specificBindSlot(int _uniqueSoundId, int _categoryId, int _loadSlot);

	protected abstract int specificGetCurrentSeekTime(int _playerIdx);

	protected abstract int specificGetLengthMillis(int _playerIdx);
	
	protected abstract void specificPause(int _index);
	
	protected abstract void specificPurge(int _playerIndex);
	
	protected abstract void specificSeek(int _playerIndex, int _timeFromBeginningMillis);
	
	protected abstract void specificSetVolume(int _index, int _volume);

	protected abstract void specificStart(int _playerIdx, int _timeFromBeginningMillis, boolean _looping);
	
	protected abstract void specificStop(int _index);
	
	protected abstract int specificUnBindSlot(int _loadSlot);
	
	/**
	 * Compares the full stored id, not its low 16 bits. Matching channels are stopped and marked
	 * idle but keep their channel mapping and loaded slot. Queued requests with the same id and
	 * category are then removed, so a later resume will not restart them.
	 */
	public void stopSound(int _uniqueSoundId, int _categoryId) {
		for(int i = 0; i < myChannelLoadSlots.length; ++i) {
			final int slot = myChannelLoadSlots[i];
			if(-2 != slot) {
				if((_uniqueSoundId == myPlayerConcreteUniqueIds[slot]) && (myPlayerCategoryIds[slot] == _categoryId)) {
					if (myPlayers[slot] != null) {
						specificStop(slot);
					}
					synchronized(mySoundMonitor) {
						myPlayerPlaying[slot] = false;
					}
				}
			}
		}
		
		// purge all play requests
		int size = mPlayRequestCollection.getSize();
		for(int i = 0; i < size; ++i) {
			PlayRequest pr = mPlayRequestCollection.popBack();
			if (_uniqueSoundId == pr.UniqueId && pr.Category == _categoryId) {
				continue;
			}
			enqueuePlayRequest(pr);
		}
	}

	/**
	 * Stops each channel of this category by its stored id, which also clears queued requests for
	 * those ids.
	 */
	public void stopSoundCategory(int _categoryId) {
		synchronized(mySoundMonitor) {
			for(int i = 0; i < myChannelLoadSlots.length; ++i) {
				final int slot = myChannelLoadSlots[i];
				if(-2 != slot) {
					if(myPlayerCategoryIds[slot] == _categoryId) {
						int uniqueSoundId = myPlayerConcreteUniqueIds[slot];
						stopSound(uniqueSoundId, _categoryId);
					}
				}
			}
		}
	}
	
	/**
	 * Runs _r, freeing memory in stages until it succeeds. Each pass first tries _r if the budget
	 * has room, then moves to the next stage: stage 1 releases unused images, stage 2 forces a
	 * full image release, and stage 3 unloads sound slots. The last stage tries once more
	 * regardless of the budget and returns false if that also throws.
	 */
	public boolean tryMemoryAction(String _s, int _memoryPeakBytes, Runnable _r, boolean _releaseEverything) {
		int nextStage = 1;
		boolean result = true;

		while(true) {
			if(myAllocatedPixels + _memoryPeakBytes < myPixelSoftLimit) {
				try {
					_r.run();// try to perform the actual action
					return result;
				} catch (Throwable _e) {
					// free up memory and try again
					if(nextStage == 1 && myAllocatedPixels < myPixelSoftLimit) {// must be OOM this is reached only if we don't meet internal memory boundary conditions
						// A throw at the first stage while under the budget means the real limit
						// is lower, so the budget drops to three quarters of what is allocated.
						// Example: 8,000,000 allocated gives a new limit of 6,000,000.
						myPixelSoftLimit = myAllocatedPixels * 3 / 4;
					}
				}
			}
			
			switch(nextStage) {
				case 1:
					releaseUnusedImages(false, _memoryPeakBytes * 4);
					break;
				case 2:
					releaseUnusedImages(true, _memoryPeakBytes * 4);
					break;
				case 3:
					// let's check audio channels
					int[] unloadCandIds = getSlotsToUnload(1, false);
					// Candidates arrive in unload order. Playing ones are kept unless
					// _releaseEverything is set, and _r is retried after each candidate, here
					// without the budget check. The loop ends at the first -2 because the padding
					// follows every real entry.
					int j = 0;
					while(j < unloadCandIds.length && unloadCandIds[j] != -2) {
						if (myPlayers[unloadCandIds[j]] != null) {
							if (_releaseEverything || (!myPlayerPlaying[unloadCandIds[j]])) {
								unloadSlot(unloadCandIds[j]);
							} else {
								// maybe next time
								++j;
								continue;
							}
						}
						try {
							_r.run();// try to perform the actual action
							return result;
						} catch(Throwable _e) {
							// free up memory and try again, check next sound
							++j;
						}
					}
					break;
				default:
					try {
						_r.run();// one final try, in case nothing managed to be unloaded
					} catch(Throwable _e) {
						result = false;// the job cannot be performed
					}
					return result;
			}
			++nextStage;
		}
	}
	
	/**
	 * Does nothing for an empty slot. An unbind status of -8 means something was bound, so its
	 * size is returned to the pixel total. The slot is then marked empty with category 0, and its
	 * channel mapping is not cleared here.
	 */
	protected void unloadSlot(int _slotId) {
		if (myPlayerConcreteUniqueIds[_slotId] != -10) {
			if(myPlayerPlaying[_slotId] && (myPlayers[_slotId] != null)) {
				myPlayerPlaying[_slotId] = false;
			}
			
			int origUid = myPlayerConcreteUniqueIds[_slotId];	
			int uid = (origUid & 0xFFFF);
			if (mySoundDescriptors[uid][SOUND_PIXEL_SIZE] * 2 == 0) {
				specificGetLengthMillis(_slotId);
			}
			// specific unbind slot MUST be called before modifying any state of the slot
			final int status = specificUnBindSlot(_slotId);
			if(status == -8) {
				myAllocatedPixels -= mySoundDescriptors[uid][SOUND_PIXEL_SIZE];
			} else {
				// there was nothing to unbind -- we never bound the slot
			}
			
			myPlayerConcreteUniqueIds[_slotId] = -10;
			myPlayerCategoryIds[_slotId] = 0;
		}
	}

// HELPER
	public void bubbleSortHighToLow(long[] _a) {
		// Repeats adjacent-swap passes until one makes no swap, leaving the array in descending
		// order; with eight entries the cost stays small.
		int i,n;
		boolean swapped;
		n = _a.length;
		do {
			swapped = false;
			for(i = 1; i < n; ++i) {
				if (_a[i - 1] < _a[i]) {
					long t = _a[i - 1];
					_a[i - 1] = _a[i];
					_a[i] = t;
					swapped = true;
				}
			}
		} while (swapped);
	}
}
