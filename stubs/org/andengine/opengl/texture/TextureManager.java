/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

/** Keeps the loaded textures; there is no hardware to send them to. */
public class TextureManager {
	private final List<BitmapTexture> mTexturesLoaded = new ArrayList<>();

	public void loadTexture(final BitmapTexture pTexture) { this.mTexturesLoaded.add(pTexture); }
}
