/*
 * Turns the flat array tables of an asset set into GL descriptors for sub sprites, animations,
 * room backgrounds and fonts, and serves them by id. initAssetSet fills the set from Variables
 * tables only when the internal canvas is 800 by 480; at any other size every table stays null.
 * Each loader reads parallel rows by index. Animations point at the sub sprite objects built just
 * before them in the same loader. Animation lookups use a key with a sprite graphic index in the
 * upper 16 bits and an animation id in the lower 16.
 */
package com.norrolio.render.gl;

import LorlaTro.AbstractCanvas;
import LorlaTro.tools.Variables;

import com.norrolio.render.AnimationDescriptor;
import com.norrolio.render.BackgroundDescriptor;
import com.norrolio.render.FontDescriptor;
import com.norrolio.render.RenderDescriptors;
import com.norrolio.runtime.IntGLAnimationDescriptorMap;
import com.norrolio.support.MemorySupport;

public class GLRenderDescriptors extends RenderDescriptors {


	private IntGLAnimationDescriptorMap myAnimationDescriptors;

	/**
	 * Keeps tile descriptors, for room painting
	 */
	private GLBackgroundDescriptor[] mBackgrounds;
	

	/**
	 * Font descriptors indexed by logical font id
	 */
	private GLFontDescriptor[] myFontDescriptors;
	
	
	
	/**
	 * Keeps subsprites combinations associated with animations
	 */
	private GLSubSpriteDesc[] myAnimationSubSprites;   
	
	/**
	 * Raw tables for one asset set; rows with the same index in related arrays describe the same
	 * item.
	 */
	protected static class GLAssetSet extends AssetSet{
		public short[][] SubSpriteDescriptors;
		public int[][] SubSpriteFrameSequences;
		public short[][][] SubSpriteTextureMapping;

		public int[][] AnimationDescriptors,BackgroundDescriptors,BackgroundIndexMapping;
		public short[][] AnimationNormalDescriptors;


		public int[][] /* TileDesc class    */ BackgroundTileDescriptors;
		public short[][][] /* tile uv mapping */ BackgroundTileUVMappings;
		public int[][][] RoomCells; 



		public int[][][] /* class LogicalFontDescriptor */ LogicalFontDescriptors;
		public int[][] /* class FontDescriptor */ FontDescriptors;
		public int[][][] FontLetterDescriptors;


	}




	protected void loadAnimationDescriptors(AssetSet aSet){
		GLAssetSet set = (GLAssetSet) aSet;
		short[][] subSprite = set.SubSpriteDescriptors;
		int[][] subSpriteSequence = set.SubSpriteFrameSequences;
		short[][][] uvDesc = set.SubSpriteTextureMapping;
		
		myAnimationSubSprites= new GLSubSpriteDesc[subSprite.length];
		if (subSprite.length>0){
			for (int i=0;i<subSprite.length;i++){
				// Sub sprite row i is paired with frame sequence i and UV table i, so those three
				// arrays must share length and order.
				myAnimationSubSprites[i]=new GLSubSpriteDesc(subSprite[i][0], subSpriteSequence[i], 
						subSprite[i][1], subSprite[i][2], subSprite[i][3], subSprite[i][4], subSprite[i][5], subSprite[i][6],uvDesc[i]);
			}
		}
		
		

		int[][] anims = set.AnimationDescriptors;
		short[][] animsMappings = set.AnimationNormalDescriptors;


		// With no animation rows this call does not create the map.
		if (anims.length>0){
			myAnimationDescriptors=new IntGLAnimationDescriptorMap(	anims.length,MemorySupport.IntMemory);
			for (int i=0;i<anims.length;i++){

				GLSubSpriteDesc[] mapping = null;
				
				// A first entry of -1 marks an animation with no normal sub sprite list, and its
				// mapping stays null; otherwise each short indexes myAnimationSubSprites, so
				// animations share the same sub sprite objects.
				if ( animsMappings[i][0]!=-1){
					mapping = new GLSubSpriteDesc[ animsMappings[i].length];
					for (int j=0;j< mapping.length;j++){
						mapping[j]=myAnimationSubSprites[animsMappings[i][j]];
					}
				}


				
				// The full id is the key and its upper 16 bits are the first constructor argument,
				// so id 0x00030005 passes 3; the short casts keep the low 16 bits of slots 1 and
				// 2.
				myAnimationDescriptors.put(
						anims[i][0],//id						
						new GLAnimationDescriptor(anims[i][0]>>16 & 0x0000ffff, 
											(short)anims[i][1], 
											(short)anims[i][2], 
											mapping));
				
			}
		}

	}
	
	protected void loadBackgroundDescriptors(AssetSet aSet){
		GLAssetSet set = (GLAssetSet) aSet;
	
				
				mBackgrounds =new GLBackgroundDescriptor[set.BackgroundDescriptors.length];
				int index=0;
				// Tile descriptors and UV mappings form one flat list that a running index
				// consumes; if background 0 declares 2 tiles in slot 6 and background 1 declares
				// 3, they take entries 0-1 and 2-4.
				for (int i=0;i<set.BackgroundDescriptors.length;i++){
					int maxTiles = set.BackgroundDescriptors[i][6];
					
					GLTileSetDescriptor[] tileSet = new GLTileSetDescriptor[maxTiles];
					for (int k=0;k<maxTiles;k++){
						int[] desc = set.BackgroundTileDescriptors[index];
						short[][] mapping = set.BackgroundTileUVMappings[index];
						index++;
						tileSet[k]=new GLTileSetDescriptor(desc[0], desc[1], (short)desc[2], mapping);
					}
					mBackgrounds[i]=new GLBackgroundDescriptor(set.BackgroundDescriptors[i], set.RoomCells[i], tileSet, set.BackgroundIndexMapping[i]);
				}
				
		
	}
	
	protected void loadFontDescriptors(AssetSet aSet) {
		GLAssetSet set = (GLAssetSet) aSet;
		// Font i joins FontDescriptors[i], LogicalFontDescriptors[i] and FontLetterDescriptors[i];
		// the count comes from LogicalFontDescriptors.
		myFontDescriptors=new GLFontDescriptor[set.LogicalFontDescriptors.length];
			for (int i=0;i<myFontDescriptors.length;i++){
				myFontDescriptors[i]=new GLFontDescriptor(set.FontDescriptors[i], set.LogicalFontDescriptors[i], set.FontLetterDescriptors[i]);
			}
	}

	@Override
	public AssetSet initAssetSet() {
		GLAssetSet set = new GLAssetSet();
		
		// Table indices are fixed positions in Variables for this resolution.
		if (AbstractCanvas.InternalWidth ==800   && AbstractCanvas.InternalHeight==480){
			set.BackgroundDescriptors=Variables.__arraydataInt2D[137];
		    set.BackgroundIndexMapping=Variables.__arraydataInt2D[135];
		    set.BackgroundTileDescriptors=Variables.__arraydataInt2D[136];
		    set.BackgroundTileUVMappings=Variables.__arraydataShort3D[1];
		    set.RoomCells=Variables.__arraydataInt3D[2];
		}
		if (AbstractCanvas.InternalWidth ==800   && AbstractCanvas.InternalHeight==480){
			set.SubSpriteDescriptors=Variables.__arraydataShort2D[1];
			set.SubSpriteFrameSequences=Variables.__arraydataInt2D[133];
			set.SubSpriteTextureMapping=Variables.__arraydataShort3D[0];
			set.AnimationDescriptors=Variables.__arraydataInt2D[134];
			set.AnimationNormalDescriptors=Variables.__arraydataShort2D[0];
		}
		if (AbstractCanvas.InternalWidth ==800   && AbstractCanvas.InternalHeight==480){
			set.LogicalFontDescriptors=Variables.__arraydataInt3D[0];
			set.FontDescriptors=Variables.__arraydataInt2D[132];
			set.FontLetterDescriptors=Variables.__arraydataInt3D[1];
		}
		return set;
	}
	
	

	/**
	 * Stores under the same combined key that getGLAnimationDescriptor(int,int) builds.
	 */
	public GLAnimationDescriptor createGLAnimationDescriptor(int animId, GLAnimationDescriptor anim) {
		return myAnimationDescriptors.put(animId, anim);
	}
	
	public GLAnimationDescriptor getGLAnimationDescriptor(int animId) {
		return myAnimationDescriptors.get(animId);
	}
	public GLAnimationDescriptor getGLAnimationDescriptor(int animId, int spriteGraphicIndex) {
		// Spriteindex 3 and animId 5 give 3<<16 + 5 = 196613; since this adds rather than masks,
		// an animId of 65536 or more would spill into the upper half.
		return getGLAnimationDescriptor((spriteGraphicIndex<<16)+animId);
	}
	
	
	/**
	 * Plain array index, so an id out of range throws ArrayIndexOutOfBoundsException.
	 */
	public GLFontDescriptor getGLFontDescriptor(int id) {
		return myFontDescriptors[id];
	}
	
	public GLBackgroundDescriptor getGLRoomBackground(int id) {
		return mBackgrounds[id];
	}
	


	/**
	 * The base-type getters pass through to the GL versions, so callers of the base class get GL
	 * descriptor instances.
	 */
	@Override
	public AnimationDescriptor getAnimationDescriptor(int animId, int spriteGraphicIndex) {
		return getGLAnimationDescriptor(animId, spriteGraphicIndex);
	}
	
	@Override
	public FontDescriptor getLogicalFontDescriptor(int id) {
		return getGLFontDescriptor(id);
	}

	@Override
	public BackgroundDescriptor getRoomBackground(int id) {
		return getGLRoomBackground(id);
	}

	@Override
	public int[][] getRoomTiles(int room) {
		// Returns the descriptor's own RoomCells array, so changes the caller makes show up in the
		// descriptor.
		return getGLRoomBackground(room).RoomCells;
	}

	
}
