/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

/** The texture split into columns x rows tiles; its size is one tile's. */
public class TiledTextureRegion extends TextureRegion {
	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(final BitmapTexture pTexture, final int pTileColumns, final int pTileRows) {
		super(pTexture.getWidth() / pTileColumns, pTexture.getHeight() / pTileRows);
		this.mTextureRegions = new TextureRegion[pTileColumns * pTileRows];
		for (int i = 0; i < this.mTextureRegions.length; i++) {
			this.mTextureRegions[i] = new TextureRegion(this.getWidth(), this.getHeight());
		}
	}

	public TextureRegion getTextureRegion(final int pTileIndex) { return this.mTextureRegions[pTileIndex]; }
}
