/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers one after another, handing the time one leaves over to the next. */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	/**
	 * An empty list is accepted and counts as finished, while AndEngine throws
	 * IllegalArgumentException.
	 */
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this.mModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while (used < pSecondsElapsed && !this.isFinished()) {
			used += this.mModifiers[this.mCurrent].onUpdate(pSecondsElapsed - used, pItem);
			if (this.mModifiers[this.mCurrent].isFinished()) {
				this.mCurrent++;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() { return this.mCurrent == this.mModifiers.length; }
}
