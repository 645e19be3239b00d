/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		// Reading the typeface fails on a missing asset, as the real loader does; nothing draws with it here.
		Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath);
		// Size, colour, antialiasing and texture size are ignored; AndEngine builds its glyph
		// texture from them.
		return new Font(pFontManager);
	}
}
