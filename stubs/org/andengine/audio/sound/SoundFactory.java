/* Stand-in for AndEngine GLES2 (not served here): only what the game calls. */
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	/** A missing asset fails with an IOException, as the real loader does. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		// Only checks that the asset opens; nothing is loaded into a SoundPool.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
