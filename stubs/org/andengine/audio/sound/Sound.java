/* Stand-in for AndEngine GLES2 (not served here): only what the game calls. */
package org.andengine.audio.sound;

/** There is no audio device here: the sound counts how often it was played. */
public class Sound {
	private int mPlayCount;

	public int getPlayCount() { return this.mPlayCount; }

	/**
	 * Only counts; nothing plays.
	 */
	public void play() { this.mPlayCount++; }
}
