/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs over a duration: tells its listener when it starts (first update) and when its time is up. */
public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		this.mDuration = pDuration;
		this.mListener = pListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		// Passes the total time run so far, capped at the duration, where AndEngine passes only
		// the time used this step.
		this.onManagedUpdate(this.mSecondsElapsed, this.mDuration, pItem);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			if (this.mListener != null) {
				this.mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	protected void onManagedUpdate(final float pSecondsElapsed, final float pDuration, final IEntity pItem) {
	}

	@Override
	public boolean isFinished() { return this.mFinished; }
}
