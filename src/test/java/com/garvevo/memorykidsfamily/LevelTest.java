/*
 * Each parameter row plays one level. From the main menu the test taps the game and level items
 * and checks the level class and both counters. It then plays rounds, watching the sequence and
 * tapping buttons, until every button has been tapped wrongly once. After each round it waits for
 * the next round's scene and checks the counts carried over; for game index 2 it also signs in
 * first and compares the scores sent to the level's leaderboard.
 */
package com.garvevo.memorykidsfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.annotation.Config;

/** Each of the eighteen levels, opened from the menus by taps: a right round, then a wrong round for each button. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class LevelTest extends GameTestCase {
	@Parameters(name = "{0}")
	public static Collection<Object[]> levels() {
		// Level items do not follow the names in game index 1: s2_3 is item 4, s2_4 is item 2 and
		// s2_5 is item 3.
		return Arrays.asList(new Object[][] {
			// level, game button, level menu item, class, buttons in the order of the values they stand for
			{ "s1_1", 0, 0, s1_1.class, buttons(a -> new TextureRegion[] { a.Textures1a, a.Textures1b }) },
			{ "s1_2", 0, 1, MemorySequenceScene2.class, buttons(a -> new TextureRegion[] { a.Textures1b_1, a.Textures1b_2, a.Textures1b_3 }) },
			{ "s1_3", 0, 2, s1_3.class, buttons(a -> new TextureRegion[] { a.Textures1b_4, a.Textures1b_5, a.Textures1b_6, a.Textures1b_7 }) },
			{ "s1_4", 0, 3, s1_4.class, buttons(a -> new TextureRegion[] { a.Textures1b_8, a.Textures1b_9, a.Textures1b_10 }) },
			{ "s1_5", 0, 4, s1_5.class, buttons(a -> new TextureRegion[] { a.Textures1b_11, a.Textures1b_12, a.Textures1b_13, a.Textures1b_14 }) },
			{ "s1_6", 0, 5, s1_6.class, buttons(a -> new TextureRegion[] { a.Textures1b_15, a.Textures1b_16, a.Textures1b_17, a.Textures1b_18, a.Textures1b_19 }) },
			{ "s2_1", 1, 0, s2_1.class, buttons(a -> new TextureRegion[] { a.Textures2b_1, a.Textures2b_2, a.Textures2b_3, a.Textures2b_4 }) },
			{ "s2_2", 1, 1, s2_2.class, buttons(a -> new TextureRegion[] { a.Textures2b_5, a.Textures2b_6, a.Textures2b_7, a.Textures2b_8 }) },
			{ "s2_3", 1, 4, s2_3.class, buttons(a -> new TextureRegion[] { a.Textures2b_9, a.Textures2b_10, a.Textures2b_11, a.Textures2b_12 }) },
			{ "s2_4", 1, 2, s2_4.class, buttons(a -> new TextureRegion[] { a.Textures2b_13, a.Textures2b_14, a.Textures2b_15, a.Textures2b_16, a.Textures2b_17 }) },
			{ "s2_5", 1, 3, s2_5.class, buttons(a -> new TextureRegion[] { a.Textures2b_18, a.Textures2b_19, a.Textures2b_20, a.Textures2b_21, a.Textures2b_22 }) },
			{ "s2_6", 1, 5, s2_6.class, buttons(a -> new TextureRegion[] { a.Textures2b_23, a.Textures2b_24, a.Textures2b_25, a.Textures2b_26, a.Textures2b_27 }) },
			{ "s3_1", 2, 0, s3_1.class, buttons(a -> new TextureRegion[] { a.Textures3b_1, a.Textures3b_2, a.Textures3b_3, a.Textures3b_4 }) },
			{ "s3_2", 2, 1, s3_2.class, buttons(a -> new TextureRegion[] { a.Textures3b_5, a.Textures3b_6, a.Textures3b_7, a.Textures3b_8, a.Textures3b_9 }) },
			{ "s3_3", 2, 2, s3_3.class, buttons(a -> new TextureRegion[] { a.Textures3b_10, a.Textures3b_11, a.Textures3b_12, a.Textures3b_13 }) },
			{ "s3_4", 2, 3, s3_4.class, buttons(a -> new TextureRegion[] { a.Textures3b_14, a.Textures3b_15, a.Textures3b_16, a.Textures3b_17, a.Textures3b_18 }) },
			{ "s3_5", 2, 4, s3_5.class, buttons(a -> new TextureRegion[] { a.Textures3b_19, a.Textures3b_20, a.Textures3b_21, a.Textures3b_22, a.Textures3b_23 }) },
			{ "s3_6", 2, 5, s3_6.class, buttons(a -> new TextureRegion[] { a.Textures3b_24, a.Textures3b_25, a.Textures3b_26, a.Textures3b_27, a.Textures3b_28 }) },
		});
	}

	/**
	 * Returns its argument unchanged. It only gives each lambda a functional target type, which a
	 * bare lambda inside an Object[] would lack.
	 */
	private static Function<BaseActivity, TextureRegion[]> buttons(Function<BaseActivity, TextureRegion[]> buttons) {
		return buttons;
	}

	/**
	 * Indexed by level menu item, so item 0 maps to LEADERBOARD_LEVEL_1.
	 */
	private static final String[] LEADERBOARDS = { BaseActivity.LEADERBOARD_LEVEL_1, BaseActivity.LEADERBOARD_LEVEL_2, BaseActivity.LEADERBOARD_LEVEL_3,
			BaseActivity.LEADERBOARD_LEVEL_4, BaseActivity.LEADERBOARD_LEVEL_5, BaseActivity.LEADERBOARD_LEVEL_6 };

	private final int game;
	private final int level;
	private final Class<?> levelClass;
	private final Function<BaseActivity, TextureRegion[]> buttons;

	/**
	 * name is used only for the test's display name.
	 */
	public LevelTest(String name, int game, int level, Class<?> levelClass, Function<BaseActivity, TextureRegion[]> buttons) {
		this.game = game;
		this.level = level;
		this.levelClass = levelClass;
		this.buttons = buttons;
	}

	@Test
	public void playsARightRoundThenAWrongRoundForEachButton() throws Exception {
		tap(item(game));
		// For game index 2 the test signs in before a level opens.
		if (game == 2) {
			signIn();
		}
		tap(item(level));
		assertEquals(levelClass, scene().getClass());
		// The misses show on their panel, as the hits do on theirs.
		child(Sprite.class, activity.Texturef);
		assertTrue(shows("text_fallos"));

		int hits = 0;
		int misses = 0;
		List<Long> sent = new ArrayList<>();
		// First a right round; then for each button a round repeated up to where that button is wrong.
		for (int wrong = -1; wrong < buttons.apply(activity).length;) {
			Scene round = scene();
			int[] shown = watchSequence();
			int i = 0;
			// Taps shown values while they equal wrong. With shown {0, 2, 1} and wrong 0, it taps
			// button 0 and stops at index 1; the else branch then taps button 0 again where 2 was
			// due, a miss that moves wrong to 1. A sequence made only of the wrong value counts as
			// a hit, and the round is replayed with the same wrong.
			while (i < shown.length && (wrong == -1 || shown[i] == wrong)) {
				tap(button(shown[i++]));
			}
			if (i == shown.length) {
				hits++;
				// Turns -1 into 0 after the right round; later hits leave wrong unchanged.
				wrong = Math.max(wrong, 0);
				run(0.05);
				assertEquals(String.valueOf(hits), text("text_aciertos"));
			} else {
				IEntity button = button(wrong++);
				tap(button);
				run(0.35);
				// After 0.35 s the wrongly tapped button must be turned more than one degree from
				// 0.
				assertNotEquals(0, button.getRotation(), 1);
				misses++;
				assertEquals(String.valueOf(misses), text("text_fallos"));
				if (game == 2) {
					// In game 3 a miss sends the streak of hits to the level's leaderboard and ends it.
					sent.add((long) hits);
					hits = 0;
				}
			}
			// The next round must arrive as a new scene instance of the same class, still showing
			// the carried counts.
			run(1.3);
			assertNotSame(round, scene());
			assertEquals(levelClass, scene().getClass());
			assertEquals(String.valueOf(hits), text("text_aciertos"));
			assertEquals(String.valueOf(misses), text("text_fallos"));
		}
		if (game == 2) {
			// The scores recorded for the level's board must equal the streaks noted at each miss,
			// in order.
			assertEquals(sent, activity.mLeaderboardsClient.getSubmittedScores(LEADERBOARDS[level]));
		}

		tapBack();
		// Back from a level returns to the level menu of its game index.
		assertEquals(Arrays.asList(s1.class, s2.class, s3.class).get(game), scene().getClass());
	}

	private IEntity button(int value) {
		// Finds a button by the region for its value, taken from the row's lambda.
		return child(Sprite.class, buttons.apply(activity)[value]);
	}

	/**
	 * Returns true when the public Text field is attached directly to the scene, compared by
	 * identity.
	 */
	private boolean shows(String field) throws Exception {
		Object text = scene().getClass().getField(field).get(scene());
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (scene().getChildByIndex(i) == text) {
				return true;
			}
		}
		return false;
	}

}
