/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends DurationEntityModifier {
	private final float mFromRotation;
	private final float mToRotation;
	private final IEaseFunction mEaseFunction;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation, final IEaseFunction pEaseFunction) {
		super(pDuration, null);
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final float pDuration, final IEntity pItem) {
		final float percentage = (this.mEaseFunction == null) ? pSecondsElapsed / pDuration : this.mEaseFunction.getPercentage(pSecondsElapsed, pDuration);
		pItem.setRotation(this.mFromRotation + (this.mToRotation - this.mFromRotation) * percentage);
	}
}
