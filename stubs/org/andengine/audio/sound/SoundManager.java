/* Stand-in for AndEngine GLES2 (not served here): only what the game calls. */
package org.andengine.audio.sound;

/** There is no audio device here: nothing to manage. */
public class SoundManager {
}
