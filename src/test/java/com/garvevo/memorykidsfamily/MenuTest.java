/*
 * Checks the main menu: it starts with music_1 playing, its language items switch and highlight
 * the language, and quit finishes the activity. The logo and rate items open their pages with
 * ACTION_VIEW, and each game item opens a level menu whose back button brings back the menu and
 * its music.
 */
package com.garvevo.memorykidsfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import android.content.Intent;

import org.andengine.audio.sound.Sound;
import org.junit.Test;

/** The main menu and the way to and from the level menus. */
public class MenuTest extends GameTestCase {
	@Test
	public void startsOnTheMainMenuWithItsMusic() {
		assertTrue(scene() instanceof MenuInicialScene);
		assertTrue(activity.music_1.isPlaying());
		System.out.println("BaseActivity started: " + scene().getClass().getSimpleName() + " is up, music_1 playing");
	}

	@Test
	public void languageButtonsSetTheLanguageAndANewMenuKeepsIt() {
		Sound[] voices = { activity.a10, activity.a11, activity.a12 };
		// Covers each language and ends on 1, so the check after reopening the menu proves a
		// non-default language is kept.
		for (int language : new int[] { 1, 2, 0, 1 }) {
			int played = voices[language].getPlayCount();
			// Language items are 6, 7 and 8 for languages 0, 1 and 2.
			tap(item(6 + language));
			assertEquals(language, MenuInicialScene.language);
			assertEquals(played + 1, voices[language].getPlayCount());
			assertHighlighted(language);
		}
		tap(item(0));
		tapBack();
		assertTrue(scene() instanceof MenuInicialScene);
		assertHighlighted(1);
	}

	private void assertHighlighted(int language) {
		for (int i = 0; i < 3; i++) {
			// The chosen language item is fully opaque and the other two sit at 0.4 alpha.
			assertEquals(i == language ? 1f : 0.4f, item(6 + i).getAlpha(), 0.001);
		}
	}

	@Test
	public void quitFinishesTheActivity() {
		tap(item(3));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void logoAndRateOpenTheStorePages() {
		String[] pages = { MenuInicialScene.URL_MARKET_MAURO, MenuInicialScene.URL_MARKET_RATE };
		for (int i = 0; i < 2; i++) {
			// Played again before each tap so the pause check holds for the second item too.
			activity.music_1.play();
			tap(item(4 + i));
			assertFalse(activity.music_1.isPlaying());
			// getNextStartedActivity consumes the intent, so each pass reads its own.
			Intent store = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals(pages[i], store.getDataString());
		}
	}

	@Test
	public void gameButtonsPauseTheMusicAndOpenTheLevelMenusWhoseBackButtonReturns() {
		for (Class<?> menu : Arrays.asList(s1.class, s2.class, s3.class)) {
			tap(item(Arrays.asList(s1.class, s2.class, s3.class).indexOf(menu)));
			assertEquals(menu, scene().getClass());
			assertFalse(activity.music_1.isPlaying());
			tapBack();
			assertTrue(scene() instanceof MenuInicialScene);
			assertTrue(activity.music_1.isPlaying());
		}
	}
}
