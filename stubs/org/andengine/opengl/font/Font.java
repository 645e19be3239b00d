/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final FontManager mFontManager;
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(final FontManager pFontManager, final Typeface pTypeface, final float pSize, final int pColor) {
		this.mFontManager = pFontManager;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mColor = pColor;
	}

	public void load() { this.mFontManager.loadFont(this); }
}
