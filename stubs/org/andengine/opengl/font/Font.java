/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.opengl.font;

public class Font {
	private final FontManager mFontManager;

	public Font(final FontManager pFontManager) {
		this.mFontManager = pFontManager;
	}

	public void load() { this.mFontManager.loadFont(this); }
}
