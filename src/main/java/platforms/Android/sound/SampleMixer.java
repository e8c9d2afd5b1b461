package platforms.Android.sound;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Plays short sounds by mixing them in software into one streaming AudioTrack. Each sound is kept
 * by the id it was buffered under (the caller's player slot). A mixer thread sums up to maxVoices
 * playing sounds, clips the sum to 16 bits and writes it to the track; it waits while nothing
 * plays.
 * <p>
 * A buffer holds raw little-endian PCM in the mixer's format, or a RIFF/WAVE file whose fmt
 * chunk gives the channel count and sample size of its data chunk.
 */
public class SampleMixer {

	public interface Listener {
		/** Called on the buffering thread once the sound is ready to play. */
		void onLoaded(int id);

		/** Called on the mixer thread when a sound that does not loop reaches its end. */
		void onComplete(int id);
	}

	private static final String TAG = "SampleMixer";
	private static final int CHUNK_FRAMES = 512;

	private static final class Sample {
		final short[] mData;
		final int mChannels;
		final int mFrames;
		int mPosition;
		boolean mPlaying;
		boolean mLoop;

		Sample(short[] aData, int aChannels) {
			mData = aData;
			mChannels = aChannels;
			mFrames = aData.length / aChannels;
		}
	}

	private final int mSampleRate;
	private final int mBitsPerSample;
	private final int mChannels;
	private final int mMaxVoices;
	private final Map<Integer, Sample> mSamples = new TreeMap<Integer, Sample>();
	private Listener mListener;
	private float mLeftVolume = 1f;
	private float mRightVolume = 1f;
	private Thread mMixerThread;
	private AudioTrack mTrack;

	public SampleMixer(int sampleRate, int bitsPerSample, int channels, int maxVoices) {
		mSampleRate = sampleRate;
		mBitsPerSample = bitsPerSample;
		mChannels = channels;
		mMaxVoices = maxVoices;
	}

	public synchronized void setListener(Listener aListener) {
		mListener = aListener;
	}

	/**
	 * Decodes the first length bytes of data as the sound of the given id, replacing any sound
	 * held under that id.
	 */
	public void buffer(int id, ByteBuffer data, int length) {
		Sample sample = decode(data, length);
		Listener listener;
		synchronized (this) {
			mSamples.put(id, sample);
			listener = mListener;
		}
		if (listener != null) {
			listener.onLoaded(id);
		}
	}

	public synchronized void free(int id) {
		mSamples.remove(id);
	}

	/** Length of the sound in milliseconds, 0 for an unknown id. */
	public synchronized int getLength(int id) {
		Sample sample = mSamples.get(id);
		return (sample == null) ? 0 : (int) ((sample.mFrames * 1000L + mSampleRate / 2) / mSampleRate);
	}

	/** Play position in milliseconds, 0 for an unknown id. */
	public synchronized int getPosition(int id) {
		Sample sample = mSamples.get(id);
		return (sample == null) ? 0 : (int) ((sample.mPosition * 1000L + mSampleRate / 2) / mSampleRate);
	}

	public synchronized void pause(int id) {
		Sample sample = mSamples.get(id);
		if (sample != null) {
			sample.mPlaying = false;
		}
	}

	/** Moves the play position to timeMs, clamped to the sound's length. */
	public synchronized void seek(int id, int timeMs) {
		Sample sample = mSamples.get(id);
		if (sample != null) {
			long frame = ((long) timeMs * mSampleRate + 500) / 1000;
			sample.mPosition = (int) Math.max(0, Math.min(frame, sample.mFrames));
		}
	}

	/** Volume of the whole mix, 0..1 per side. */
	public synchronized void setVolume(float left, float right) {
		mLeftVolume = left;
		mRightVolume = right;
	}

	/** Plays from the current position; a sound that had reached its end starts over. */
	public synchronized void play(int id, boolean loop) {
		Sample sample = mSamples.get(id);
		if (sample == null) {
			return;
		}
		if (sample.mPosition >= sample.mFrames) {
			sample.mPosition = 0;
		}
		sample.mLoop = loop;
		sample.mPlaying = true;
		if (mMixerThread == null) {
			mMixerThread = new Thread(new Runnable() {
				@Override
				public void run() {
					mixLoop();
				}
			}, "SampleMixer");
			mMixerThread.setDaemon(true);
			mMixerThread.start();
		}
		notifyAll();
	}

	private Sample decode(ByteBuffer data, int length) {
		data.order(ByteOrder.LITTLE_ENDIAN);
		int offset = 0;
		int size = length;
		int channels = mChannels;
		int bits = mBitsPerSample;
		if (length >= 12 && data.getInt(0) == 0x46464952 /* RIFF */ && data.getInt(8) == 0x45564157 /* WAVE */) {
			size = 0;
			int chunk = 12;
			while (chunk + 8 <= length) {
				int chunkId = data.getInt(chunk);
				int chunkSize = data.getInt(chunk + 4);
				int body = chunk + 8;
				if (chunkId == 0x20746d66 /* fmt */ && body + 16 <= length) {
					channels = data.getShort(body + 2);
					bits = data.getShort(body + 14);
				} else if (chunkId == 0x61746164 /* data */) {
					offset = body;
					size = Math.min(chunkSize, length - body);
					break;
				}
				chunk = body + chunkSize + (chunkSize & 1);
			}
		}
		if (channels < 1) {
			channels = 1;
		}
		short[] pcm;
		if (bits == 8) {
			pcm = new short[size - size % channels];
			for (int i = 0; i < pcm.length; i++) {
				pcm[i] = (short) (((data.get(offset + i) & 0xff) - 128) << 8);
			}
		} else {
			int count = size / 2;
			pcm = new short[count - count % channels];
			for (int i = 0; i < pcm.length; i++) {
				pcm[i] = data.getShort(offset + 2 * i);
			}
		}
		return new Sample(pcm, channels);
	}

	/**
	 * Mixes the next chunk of every playing sound into aOut (interleaved, mChannels per frame) and
	 * collects the ids of the sounds that ended. Returns false when nothing plays.
	 */
	private boolean mixChunk(short[] aOut, int[] aSum, List<Integer> aCompleted) {
		java.util.Arrays.fill(aSum, 0);
		int voices = 0;
		for (Map.Entry<Integer, Sample> entry : mSamples.entrySet()) {
			Sample sample = entry.getValue();
			if (!sample.mPlaying || voices >= mMaxVoices) {
				continue;
			}
			voices++;
			for (int f = 0; f < CHUNK_FRAMES; f++) {
				if (sample.mPosition >= sample.mFrames) {
					if (sample.mLoop && sample.mFrames > 0) {
						sample.mPosition = 0;
					} else {
						sample.mPlaying = false;
						aCompleted.add(entry.getKey());
						break;
					}
				}
				int base = sample.mPosition * sample.mChannels;
				for (int c = 0; c < mChannels; c++) {
					aSum[f * mChannels + c] += sample.mData[base + Math.min(c, sample.mChannels - 1)];
				}
				sample.mPosition++;
			}
		}
		if (voices == 0) {
			return false;
		}
		for (int i = 0; i < aSum.length; i++) {
			float volume = (mChannels > 1 && (i % mChannels) == 1) ? mRightVolume : mLeftVolume;
			int value = (int) (aSum[i] * volume);
			aOut[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
		}
		return true;
	}

	private void mixLoop() {
		short[] out = new short[CHUNK_FRAMES * mChannels];
		int[] sum = new int[out.length];
		List<Integer> completed = new ArrayList<Integer>();
		long startNanos = 0;
		long framesWritten = 0;
		boolean running = false;
		while (true) {
			boolean mixed;
			Listener listener;
			synchronized (this) {
				completed.clear();
				mixed = mixChunk(out, sum, completed);
				listener = mListener;
				if (!mixed && completed.isEmpty()) {
					if (running && mTrack != null) {
						mTrack.pause();
					}
					running = false;
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
					continue;
				}
			}
			if (mixed) {
				if (!running) {
					running = true;
					startNanos = System.nanoTime();
					framesWritten = 0;
					startTrack();
				}
				if (mTrack != null) {
					mTrack.write(out, 0, out.length);
				}
				framesWritten += CHUNK_FRAMES;
				// Stays at most one chunk ahead of real time, also where the track does not block.
				long aheadMs = framesWritten * 1000L / mSampleRate - (System.nanoTime() - startNanos) / 1000000L
						- CHUNK_FRAMES * 1000L / mSampleRate;
				if (aheadMs > 0) {
					try {
						Thread.sleep(aheadMs);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
			if (listener != null) {
				for (int id : completed) {
					listener.onComplete(id);
				}
			}
		}
	}

	private void startTrack() {
		if (mTrack == null) {
			int channelConfig = (mChannels == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
			int minBuffer = AudioTrack.getMinBufferSize(mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
			int bufferBytes = Math.max(minBuffer, CHUNK_FRAMES * mChannels * 2 * 2);
			try {
				mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, channelConfig,
						AudioFormat.ENCODING_PCM_16BIT, bufferBytes, AudioTrack.MODE_STREAM);
			} catch (RuntimeException e) {
				// Without an audio output the sounds are still mixed in real time, so they end on time.
				Log.w(TAG, "No audio track: " + e);
				return;
			}
		}
		mTrack.play();
	}
}
