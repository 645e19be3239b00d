/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Runs the modifier for up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);
	boolean isFinished();
}
