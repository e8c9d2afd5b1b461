/*
 * Draws a sprite made of several textured sub sprites through a shared batch painter, keeping one
 * texture and one pivot offset per sub sprite of the current animation. initMovableSprite and
 * setAnimation both call rebuildAnimation. It releases the outgoing animation's images, looks up
 * the GL animation descriptor, takes a texture for each sub sprite and copies the raw offsets,
 * then setTransform recomputes those offsets for the current transform. paint reads textures and
 * offsets in the same index order as the sub sprite descriptors. resetToNew and dispose release
 * the images and drop the arrays, so an animation must be set again before setTransform or paint,
 * which both loop over the descriptor array.
 */
package com.norrolio.render.gl;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.CanvasManager;
import LorlaTro.tools.collision.OrientedBox;

import com.norrolio.platform.Platform;
import com.norrolio.render.Graphics;
import com.norrolio.render.MovableSprite;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

public abstract class GLMovableSprite extends MovableSprite {


	/**
	 * This static allows to not create a temporal one every time, will be used in:<br>
	 * {@link #setTransform(int)}
	 */
	private final static int[] sTransformRelativePositionBuffer=new int[5];

	/**
	 * Shared batch painter used to draw the sub sprites
	 */
	private static BatchPainter batch=GLRender.getFactory().getBatchPainter();


	/**
	 * Relative positions of {@link #myCurrentSubSpriteDescriptors}, already transformed
	 */
	protected int[] myRelativeX,myRelativeY;
	/**
	 * un-transformed subsprites of current animation, remember, only normal animation is stored here to save memory
	 */
	protected GLSubSpriteDesc[] myCurrentSubSpriteDescriptors;


	/**
	 * Descriptor found by the last rebuildAnimation; myCurrentSubSpriteDescriptors is taken from
	 * its normal sub sprites.
	 */
	protected GLAnimationDescriptor myGLCurrentAnimationDescriptor;

	/**
	 * Textures indexed like myCurrentSubSpriteDescriptors; the array only grows, so after a switch
	 * from 4 sub sprites to 2 it keeps length 4, and slots 2 and 3 are never reached because every
	 * loop stops at the descriptor count.
	 */
	protected GLTexture[] mTextures;

	private void rebuildAnimation(int animId){
		// The lookup key becomes (animation id << 16) + sprite descriptor id, because the sprite
		// id is passed first and animId second.
		GLAnimationDescriptor descriptor = GLRender.getFactory().getGLDescriptors().getGLAnimationDescriptor(mySpriteDescriptor.getId(),animId);




		// Images of the outgoing animation are released before the new ones are requested; on the
		// first call the array is null and nothing is released.
		if (myCurrentSubSpriteDescriptors!=null){
			for (GLSubSpriteDesc subSprite : myCurrentSubSpriteDescriptors){
				Platform.getFactory().getResourceManager().releaseImage(subSprite.ImageId);
			}
		}

		myGLCurrentAnimationDescriptor = descriptor;

		myCurrentSubSpriteDescriptors = myGLCurrentAnimationDescriptor.getNormalSubSprites();



		// Texture and offset arrays are reallocated only when they are missing or shorter than the
		// new sub sprite count, and the old ones go back through MemorySupport first.
		if (mTextures==null || mTextures.length< myCurrentSubSpriteDescriptors.length ){
			MemorySupport.release(mTextures);
			mTextures=new GLTexture[myCurrentSubSpriteDescriptors.length];
		}

		//2 stored relative positions in respect to the pivot
		if (    myRelativeX ==null ||    myRelativeX . length< myCurrentSubSpriteDescriptors.length){
			MemorySupport.release(myRelativeX );
			myRelativeX= new int[ myCurrentSubSpriteDescriptors.length];
			MemorySupport.release(myRelativeY );
			myRelativeY= new int[ myCurrentSubSpriteDescriptors.length];
		}


		// Offsets start as the untransformed RelX/RelY values, and the setTransform call below
		// overwrites every entry that is not a full-size frame at the pivot.
		for (int i=0;i<myCurrentSubSpriteDescriptors.length;i++){
			GLTexture tex=(GLTexture) Platform.getFactory().getResourceManager().getImage(myCurrentSubSpriteDescriptors[i].ImageId, ResourceManager.IMAGES_SUBFOLDER, true);
			mTextures[i]=tex;


			myRelativeX[i]=myCurrentSubSpriteDescriptors[i].RelX;
			myRelativeY[i]=myCurrentSubSpriteDescriptors[i].RelY;

		}

		setTransform(getCurrentTransform());

	}





	/**
	 * Recomputes one offset from the untransformed descriptor values, so repeated transforms never
	 * compound.
	 */
	private void transformRelativePosition(int subsprite){
		GLSubSpriteDesc desc=myCurrentSubSpriteDescriptors[subsprite];


		// A frame at offset 0,0 with the sprite's full width and height keeps its stored offset,
		// which rebuildAnimation set to 0,0.
		if (myCurrentSubSpriteDescriptors[subsprite].RelX==0 && myCurrentSubSpriteDescriptors[subsprite].RelY==0
				&& desc.FrameWidth==mySpriteDescriptor.getWidth() && desc.FrameHeight==mySpriteDescriptor.getHeight())
		{
			//center frame unmodified
			return;
		}




		//relative positions are doubled for higher precision while being transformed
		int[] posRel=sTransformRelativePositionBuffer;
		// The static buffer is shared by all instances; its contents only mean something between
		// this fill and the read-back below, within one call.
		posRel[0]=0;
		posRel[1]=myCurrentSubSpriteDescriptors[subsprite].RelX*2;
		posRel[2]=myCurrentSubSpriteDescriptors[subsprite].RelY*2;
		posRel[3]=desc.FrameWidth*2;
		posRel[4]=desc.FrameHeight*2;



		// Transforms the doubled offset and size in place against the sprite's size; RelX 3 goes
		// in as 6, and a result of -6 is stored as -3 (halving truncates toward zero).
		CanvasManager.transformShape(posRel, getCurrentTransform(), mySpriteDescriptor.getWidth(), mySpriteDescriptor.getHeight(),null);
		myRelativeX[subsprite]=posRel[1]/2;
		myRelativeY[subsprite]=posRel[2]/2;

	}




	/**
	 *Sets the given transform to this MovableSprite and
	 *rebuilds the relative positions of this MovableSprite's sub sprites.
	 * @param spriteTransform the new transform type
	 */
	@Override
	public void setTransform(int spriteTransform) {
		// super runs first because transformRelativePosition reads getCurrentTransform(), not the
		// argument.
		super.setTransform(spriteTransform);
		for (int i=0;i<myCurrentSubSpriteDescriptors.length;i++){
			transformRelativePosition(i);
		}
	}

	@Override
	public void resetToNew() {
		// Releases every image of the current animation and drops all arrays, so the next
		// rebuildAnimation allocates them afresh.
		super.resetToNew();
		if (myCurrentSubSpriteDescriptors!=null){
			for (GLSubSpriteDesc subSprite : myCurrentSubSpriteDescriptors){
				Platform.getFactory().getResourceManager().releaseImage(subSprite.ImageId);
			}
		}
		MemorySupport.release(mTextures);
		mTextures=null;

		myCurrentSubSpriteDescriptors=null;

		MemorySupport.release(myRelativeY );
		myRelativeY =null;
		MemorySupport.release(myRelativeX );
		myRelativeX =null;
	}

	@Override
	public void setAnimation(int spriteAnimation) {
		// The rebuild runs after super and reads the sprite descriptor and the current transform
		// from the base class.
		super.setAnimation(spriteAnimation);


		rebuildAnimation(spriteAnimation);

	}

	@Override
	public void    initMovableSprite(int id, int spriteAnimation, BasicSprite physicalSprite) {
		// Base initialisation comes first because rebuildAnimation finds the descriptor through
		// mySpriteDescriptor.
		super.initMovableSprite(id, spriteAnimation, physicalSprite);

		rebuildAnimation(spriteAnimation);

	}



	/**
	 * GL sprites are compared only with other GL sprites; the overload below casts, so any other
	 * MovableSprite throws ClassCastException.
	 */
	public abstract boolean pixelLevelCollidesWith(GLMovableSprite other);


	@Override
	public boolean pixelLevelCollidesWith(MovableSprite other) {
		return pixelLevelCollidesWith((GLMovableSprite)other);
	}

	@Override
	public void paint(Graphics g) {
		final int[] myRelativeX= this.myRelativeX;
		final int[] myRelativeY= this.myRelativeY;

		// The physical sprite's screen oriented box places sub sprites when no transform is set.
		OrientedBox box = myFather.myPhysicalSprite.getScreenOBB();

		for (int i=0;i<myCurrentSubSpriteDescriptors.length;i++){
			GLSubSpriteDesc desc = myCurrentSubSpriteDescriptors[i];
			GLTexture  tex = mTextures[i];



			// A sequence with one entry always uses entry 0; otherwise the current frame picks the
			// UV set, so sequence {4,5,6} at frame 1 uses FramesUVMapping[5].
			int graphicMapping = desc.FrameSequence.length>1? desc.FrameSequence[ myCurrentFrame] : desc.FrameSequence[0];
			// Absolute screen position, used only by the transformed cases; case 0 submits just
			// the offset because its batch is anchored to the box.
			int x = mX+myRelativeX[i]+BasicCanvas.ScreenDrawingOffsetX;
			int y = mY+myRelativeY[i]+BasicCanvas.ScreenDrawingOffsetY;
			short[] uv = desc.FramesUVMapping[graphicMapping];

			// Transform 0 starts the batch on the oriented box; every other transform starts it at
			// 0,0 and relies on the absolute x and y.
			if (myCurrentTransform==0){
				batch.batchBegin(tex,box);
			}else{
				batch.batchBegin(tex,0,0);
			}


			// Default falls through to case 0, so a transform value not listed paints like
			// transform 0; the last submit argument is a fixed code for each transform.
			switch(myCurrentTransform){
				default:
				case 0:{
					//this actually paints the whole thing
					batch.submit(myRelativeX[i], myRelativeY[i], desc.FrameWidth, desc.FrameHeight, uv[0], uv[1], uv[2], uv[3], myFather.A8R8G8B8, 0);
					break;
				}
				case 1:{
					batch.submit(x, y, desc.FrameWidth, desc.FrameHeight, uv[0], uv[1], uv[2], uv[3], myFather.A8R8G8B8, 10);
					break;
				}
				case 2:{
					batch.submit(x, y, desc.FrameWidth, desc.FrameHeight, uv[0], uv[1], uv[2], uv[3], myFather.A8R8G8B8, 2);
					break;
				}
				case 3:{
					batch.submit(x, y, desc.FrameWidth, desc.FrameHeight, uv[0], uv[1], uv[2], uv[3], myFather.A8R8G8B8, 8);
					break;
				}
				case 4:{
					batch.submit(x, y, desc.FrameWidth, desc.FrameHeight, uv[0], uv[1], uv[2], uv[3], myFather.A8R8G8B8, 18);
					break;
				}
				case 5:{
					batch.submit(x, y, desc.FrameWidth, desc.FrameHeight, uv[0], uv[1], uv[2], uv[3], myFather.A8R8G8B8, 4);
					break;
				}
				case 6:{
					batch.submit(x, y, desc.FrameWidth, desc.FrameHeight, uv[0], uv[1], uv[2], uv[3], myFather.A8R8G8B8, 16);
					break;
				}
				case 7:{
					batch.submit(x, y, desc.FrameWidth, desc.FrameHeight, uv[0], uv[1], uv[2], uv[3], myFather.A8R8G8B8, 6);
					break;
				}

			}

		}


	}

	/**
	 * Flushes the batch and releases the images and buffers held by this sprite
	 */
	@Override
	public void dispose() {
		// The batch is flushed before any image is released.
		GLRender.getFactory().getBatchPainter().batchFlush();
		for (int i=0;i<myCurrentSubSpriteDescriptors.length;i++){
			GLSubSpriteDesc desc = myCurrentSubSpriteDescriptors[i];
			Platform.getFactory().getResourceManager().releaseImage(desc.ImageId);
		}
		myCurrentAnimationDescriptor=null;

		MemorySupport.release(myRelativeX );
		myRelativeX =null;
		MemorySupport.release(myRelativeY );
		myRelativeY =null;


		myCurrentSubSpriteDescriptors=null;

		myCurrentSubSpriteDescriptors=null;

		MemorySupport.release(mTextures);
		mTextures=null;

	}


}
