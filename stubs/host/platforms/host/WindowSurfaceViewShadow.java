/*
 * Host stand-in for the window system's part of a SurfaceView, as a Robolectric shadow (registered in
 * src/test/resources/robolectric.properties). Robolectric's own SurfaceView holder has no Surface and never calls its
 * callbacks; this one gives the holder a valid Surface and, once the view is attached to its window, calls
 * surfaceCreated and then surfaceChanged with the window's size, as a device does.
 */
package platforms.host;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowView;

@Implements(SurfaceView.class)
public class WindowSurfaceViewShadow extends ShadowView {

	private final WindowHolder mHolder = new WindowHolder();

	@Implementation
	protected void onAttachedToWindow() {
		DisplayMetrics metrics = realView.getResources().getDisplayMetrics();
		mHolder.mFrame.set(0, 0, metrics.widthPixels, metrics.heightPixels);
		realView.post(() -> {
			for (SurfaceHolder.Callback callback : mHolder.getCallbacks()) {
				callback.surfaceCreated(mHolder);
			}
			for (SurfaceHolder.Callback callback : mHolder.getCallbacks()) {
				callback.surfaceChanged(mHolder, PixelFormat.RGB_565, mHolder.mFrame.width(), mHolder.mFrame.height());
			}
		});
	}

	@Implementation
	protected SurfaceHolder getHolder() {
		return mHolder;
	}

	private static class WindowHolder extends ShadowSurfaceView.FakeSurfaceHolder {
		private final Rect mFrame = new Rect();
		private Surface mSurface;

		@Override
		public Surface getSurface() {
			if (mSurface == null) {
				mSurface = new Surface(new SurfaceTexture(0));
			}
			return mSurface;
		}

		@Override
		public Rect getSurfaceFrame() {
			return mFrame;
		}
	}
}
