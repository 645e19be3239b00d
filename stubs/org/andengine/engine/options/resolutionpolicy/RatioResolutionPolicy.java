/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.engine.options.resolutionpolicy;

/** The stand-in's view fills the window; touches are scaled to the camera. */
public class RatioResolutionPolicy {
	/**
	 * Both ratios are dropped, while AndEngine sizes the view to keep them.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
