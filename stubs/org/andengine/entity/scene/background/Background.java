/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.entity.scene.background;

/** Nothing is drawn here: the colour is not kept. */
public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
