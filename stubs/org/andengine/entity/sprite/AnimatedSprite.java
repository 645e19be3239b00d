/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Cycles the frames pFirstTileIndex..pLastTileIndex, one duration (ms) a frame. */
public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private long mAnimationMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("pFrameDurations must have the same length as the frames.");
		}
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationMilliseconds = 0;
		this.setCurrentTileIndex(pFirstTileIndex);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mFrameDurations == null) {
			return;
		}
		long total = 0;
		for (final long duration : this.mFrameDurations) {
			total += duration;
		}
		// Whole milliseconds only: each update drops its fraction, where AndEngine counts in
		// nanoseconds, so very short updates never advance the frame here.
		this.mAnimationMilliseconds += (long) (pSecondsElapsed * 1000);
		long time = this.mLoop ? this.mAnimationMilliseconds % total : Math.min(this.mAnimationMilliseconds, total - 1);
		int frame = 0;
		while (time >= this.mFrameDurations[frame]) {
			time -= this.mFrameDurations[frame++];
		}
		this.setCurrentTileIndex(this.mFirstTileIndex + frame);
	}
}
