/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.ui.activity;

import java.io.IOException;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Creates the engine, the resources and the first scene, shows a plain view that hands its touches
 * to the engine, and runs the engine while the activity is resumed. */
public abstract class SimpleBaseGameActivity extends Activity {
	protected Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Resources and scene are made right here in onCreate, whereas AndEngine makes them only
		// once its GL surface exists, on the GL thread.
		this.mEngine = new Engine(this.onCreateEngineOptions());
		try {
			this.onCreateResources();
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
		this.mEngine.setScene(this.onCreateScene());
		final View view = new View(this);
		view.setOnTouchListener((v, event) -> this.mEngine.onTouch(event, v.getWidth(), v.getHeight()));
		this.setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		this.mEngine.stop();
		super.onPause();
	}

	public Engine getEngine() { return this.mEngine; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mEngine.getVertexBufferObjectManager(); }
	public TextureManager getTextureManager() { return this.mEngine.getTextureManager(); }
	public FontManager getFontManager() { return this.mEngine.getFontManager(); }
	public SoundManager getSoundManager() { return this.mEngine.getSoundManager(); }
	public MusicManager getMusicManager() { return this.mEngine.getMusicManager(); }
}
