/* Stand-in for AndEngine GLES2 (not served here): only what the game calls. */
package org.andengine.audio.music;

/** There is no audio device here: the music keeps whether it is playing. */
public class Music {
	private boolean mPlaying;

	public boolean isPlaying() { return this.mPlaying; }
	/**
	 * Only sets the flag; nothing plays.
	 */
	public void play() { this.mPlaying = true; }
	public void pause() { this.mPlaying = false; }
}
