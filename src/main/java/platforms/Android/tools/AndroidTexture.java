/*
 * Describes a texture whose pixels come either from an in-memory Bitmap or from a named resource
 * stream. For a named resource, the constructor decodes only the image bounds to fill Width and
 * Height, and the full decode waits until getBitmap runs. getTextureLoader hands out one static
 * loader bound to this texture: its bitmap runnable decodes first, then getTextureStreamer passes
 * that bitmap to the GPU runnable, which uploads it, and dispose drops the references. The loader,
 * both decode option sets and the scratch buffer are static and shared by every instance, so
 * overlapping loads would overwrite one another's state.
 */
package platforms.Android.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.norrolio.render.gl.GLCheck;
import com.norrolio.render.gl.GLRender;
import com.norrolio.render.gl.GLTexture;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import platforms.Android.LorlaTro_2;

public class AndroidTexture extends GLTexture
{
	/*
	 * Holds the state needed to load the bitmap and stream the texture to the GPU.
	 * reset() binds the loader to the texture being loaded.
	 */
	private static final class AndroidTextureLoader implements TextureLoader
	{
		private final BitmapLoader bitmapLoader;
		private final GPUTextureLoader textureLoader;
		
		public AndroidTextureLoader()
		{	
			bitmapLoader = new BitmapLoader();
			textureLoader = new GPUTextureLoader();
		}
		
		public AndroidTextureLoader reset(AndroidTexture texture)
		{
			bitmapLoader.Texture = texture;
			return this;
		}
		
		@Override
		public Runnable getBitmapLoader()
		{
			return bitmapLoader;
		}
		
		@Override
		public Runnable getTextureStreamer()
		{
			// The bitmap is copied when this method is called, so the bitmap runnable must already
			// have finished; an earlier call would stream whatever LoadedBitmap held at that
			// moment.
			textureLoader.Bitmap = bitmapLoader.LoadedBitmap;
			return textureLoader;
		}
		
		@Override
		public void dispose()
		{
			textureLoader.Bitmap = null;
			
			// Only bitmaps decoded from a resource are recycled; a bitmap given to
			// createFromBitmap is kept, because getBitmap returns that same object on every later
			// load.
			if (bitmapLoader.Texture.mSourceBitmap == null)
				bitmapLoader.LoadedBitmap.recycle();
			
			bitmapLoader.LoadedBitmap = null;
			bitmapLoader.Texture = null;
		}
	}
	
	/*
	 * Loads the Bitmap.
	 */
	private static final class BitmapLoader implements Runnable
	{
		public Bitmap LoadedBitmap;
		public AndroidTexture Texture;
		
		@Override
		public void run()
		{	
			try
			{
				LoadedBitmap = Texture.getBitmap();
			}
			catch (IOException ex)
			{
				// Runnable.run cannot throw checked exceptions, so the IOException is wrapped to
				// carry it out.
				throw new RuntimeException(ex);
			}
		}
	}
	
	/*
	 * Streams the texture to GPU.
	 */
	private static final class GPUTextureLoader implements Runnable
	{
		public Bitmap Bitmap;
		
		@Override
		public void run()
		{
			// Pending errors are cleared first so that the check after the upload reports only
			// errors raised by texImage2D.
			GLRender.getFactory().getGLGraphics().getGL().glGetError(); // clear error status
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, Bitmap, 0);
			
			GLCheck.check("Texture.GPUTextureLoader.run()", "GLUtils.texImage2D", true); // throw exception if sth wrong
		}
	}

	/**
	 * This 16384-byte scratch buffer is used as inTempStorage by both the bounds and the full
	 * decode options.
	 */
	private final static byte[] sTempStorage = new byte[16384];

	private static final AndroidTextureLoader sTextureLoader = new AndroidTextureLoader();
	
	private static BitmapFactory.Options sBoundsDecodeOptions;
	private static BitmapFactory.Options sFullDecodeOptions;
	
	private Bitmap mSourceBitmap = null;
	
	public static AndroidTexture createFromBitmap(Bitmap bitmap)
	{
		return new AndroidTexture(bitmap);
	}
	
	public static AndroidTexture loadTexture(String texName) throws IOException
	{
		return new AndroidTexture(texName);
	}
	
	private AndroidTexture(Bitmap bitmap) 
	{
		super(null); // id-less textures are created from memory bitmaps directly
		mSourceBitmap = bitmap;
		Width = bitmap.getWidth();
		Height = bitmap.getHeight();
	}
	
	private AndroidTexture(String resourceName) throws IOException
	{
		super(resourceName);
		
		// The options are created once and reused; inJustDecodeBounds makes decodeStream read only
		// the image header and fill outWidth and outHeight without allocating pixels.
		if (sBoundsDecodeOptions == null)
		{
			sBoundsDecodeOptions = new BitmapFactory.Options();
			sBoundsDecodeOptions.inJustDecodeBounds = true;
			sBoundsDecodeOptions.inTempStorage = sTempStorage;
		}
		
		InputStream inputStream = LorlaTro_2.openInputStream(resourceName);
		BitmapFactory.decodeStream(inputStream, null, sBoundsDecodeOptions);
		inputStream.close();
		
		Width = sBoundsDecodeOptions.outWidth;
		Height = sBoundsDecodeOptions.outHeight;
	}

	@Override
	protected TextureLoader getTextureLoader()
	{
		// Every texture receives the same loader object, rebound to itself, so a call here
		// replaces the texture of any earlier load.
		return sTextureLoader.reset(this);
	}
	
	// this method is called by BitmapLoader
	public Bitmap getBitmap() throws IOException
	{
		Bitmap bitmap = null;
		
		if (mSourceBitmap != null) 
		{
			bitmap = mSourceBitmap;
		}
		else
		{
			if (sFullDecodeOptions == null)
			{
				// Unlike the bounds options, these options decode full pixels, and they share the
				// same scratch buffer.
				sFullDecodeOptions = new BitmapFactory.Options();
				sFullDecodeOptions.inTempStorage = sTempStorage;
			}
			
			InputStream inputStream = LorlaTro_2.openInputStream(mIdentifier);

			try
			{
				// BitmapFactory returns null when the stream cannot be decoded, and that null is
				// passed straight back to BitmapLoader.
				bitmap = BitmapFactory.decodeStream(inputStream, null, sFullDecodeOptions);
			}
			finally
			{
				inputStream.close();
			}
		}
		
		return bitmap;
	}
}
