/*
 * Base for the Robolectric game tests. Before each test the language is reset and a fresh
 * BaseActivity is built on an 800x480 dp screen. Tests drive it through tap, which turns camera
 * points into touches on the engine's view, and run, which advances the main looper's clock so
 * engine time passes. child, item and the reflection helpers read the current scene's direct
 * children and public fields, so they see whatever scene the last tap or run left in place.
 */
package com.garvevo.memorykidsfamily;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts BaseActivity as Android does and plays it as a player would: taps on the view and the engine's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public abstract class GameTestCase {
	protected BaseActivity activity;

	@Before
	public void startGame() {
		// language is static and outlives a test, so it is reset before the activity is built to
		// keep results independent of test order.
		MenuInicialScene.language = 0;
		// setup() drives create, start, postCreate, resume and visible in order, as Android would.
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected void run(double seconds) {
		// Rounds to whole milliseconds: 0.016 s idles 16 ms, and every task due in that span runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** Touches down and lifts at a point of the 800x480 camera. */
	protected void tap(float x, float y) {
		// The content view's first child is the view that receives the engine's touches.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera units to view pixels: if the view were 1600 pixels wide, camera x 400
		// would land at pixel 800.
		float viewX = x * view.getWidth() / BaseActivity.CAMERA_WIDTH;
		float viewY = y * view.getHeight() / BaseActivity.CAMERA_HEIGHT;
		long now = SystemClock.uptimeMillis();
		// Down and up share one time and one point, so the engine sees a tap with no movement.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
	}

	protected void tap(IEntity entity) {
		tap(entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
	}

	/**
	 * Searches only the current scene's direct children and returns the first with that id, or
	 * throws AssertionError if none has it.
	 */
	protected IMenuItem item(int id) {
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (scene().getChildByIndex(i) instanceof IMenuItem && ((IMenuItem) scene().getChildByIndex(i)).getID() == id) {
				return (IMenuItem) scene().getChildByIndex(i);
			}
		}
		throw new AssertionError("no menu item " + id);
	}

	/** The scene's child of that kind (not a subclass of it), with that picture if one is given. */
	protected <T extends Sprite> T child(Class<T> kind, TextureRegion picture) {
		for (int i = 0; i < scene().getChildCount(); i++) {
			IEntity child = scene().getChildByIndex(i);
			// Accepts the exact class or a class one step below it, such as an anonymous subclass.
			// Because AnimatedSprite's superclass is TiledSprite, a search for TiledSprite also
			// matches an AnimatedSprite, and child order decides which is returned.
			if (child.getClass() == kind || child.getClass().getSuperclass() == kind) {
				// Compares region objects by identity, which works because every scene takes its
				// regions from the same BaseActivity fields.
				if (picture == null || ((Sprite) child).getTextureRegion() == picture) {
					return kind.cast(child);
				}
			}
		}
		throw new AssertionError("no " + kind.getSimpleName() + " in " + scene().getClass().getSimpleName());
	}

	protected void tapBack() {
		tap(child(AnimatedSprite.class, null));
	}

	/** Taps sign-in in s3 and plays the sign-in screen, which hands back an account. */
	protected void signIn() {
		tap(item(6));
		// receiveResult looks up the request code from this intent, so the result arrives in
		// onActivityResult under RC_RESOLVE.
		Intent signInScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(signInScreen, Activity.RESULT_OK, new Intent().putExtra(GoogleSignInClient.EXTRA_ACCOUNT, "player@example.com"));
	}

	/** Watches the tile until the buttons are on, noting each tile shown. */
	protected int[] watchSequence() throws Exception {
		TiledSprite tile = child(TiledSprite.class, null);
		List<Integer> shown = new ArrayList<>();
		boolean wasVisible = false;
		// activaboton is read by reflection on each tick; 1000 ticks of 16 ms cap the wait at 16
		// seconds of game time.
		for (int ticks = 0; !scene().getClass().getField("activaboton").getBoolean(scene()); ticks++) {
			if (ticks == 1000) {
				throw new AssertionError("the buttons never came on");
			}
			run(0.016);
			// A tile is counted only when it turns visible, so a tile shown over many ticks is
			// recorded once per showing.
			if (tile.isVisible() && !wasVisible) {
				shown.add(tile.getCurrentTileIndex());
			}
			wasVisible = tile.isVisible();
		}
		return shown.stream().mapToInt(Integer::intValue).toArray();
	}

	protected String text(String field) throws Exception {
		return ((Text) scene().getClass().getField(field).get(scene())).getText().toString().trim();
	}
}
