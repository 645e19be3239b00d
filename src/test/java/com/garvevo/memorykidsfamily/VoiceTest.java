/*
 * Runs one case for each pairing of the levels s2_2 to s2_5 with a language in LANGUAGES, twelve
 * in all, on an 800 by 480 dp screen. Each case picks the language on the main menu, opens item 1
 * and then the level's item, and watches the shown sequence. Every voice sound of the level, in
 * every language, must have been played exactly as often as its value was shown in the chosen
 * language, and never in the others.
 */
package com.garvevo.memorykidsfamily;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.annotation.Config;

/** Levels s2_2 to s2_5 speak the sequence in the language chosen on the main menu. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class VoiceTest extends GameTestCase {
	private static final String[] LANGUAGES = { "en", "es", "de" };

	@Parameters(name = "{0} {1}")
	public static Collection<Object[]> levels() {
		List<Object[]> levels = new ArrayList<>();
		// level, its item in the s2 menu, the suffix of its voices, how many values it draws
		for (Object[] level : new Object[][] { { "s2_2", 1, "", 4 }, { "s2_3", 4, "_a", 4 }, { "s2_4", 2, "_b", 5 }, { "s2_5", 3, "_c", 5 } }) {
			for (String language : LANGUAGES) {
				levels.add(new Object[] { level[0], language, level[1], level[2], level[3] });
			}
		}
		return levels;
	}

	private final String language;
	private final int item;
	private final String suffix;
	private final int values;

	public VoiceTest(String level, String language, int item, String suffix, int values) {
		this.language = language;
		this.item = item;
		this.suffix = suffix;
		this.values = values;
	}

	@Test
	public void speaksTheSequenceInTheChosenLanguage() throws Exception {
		// Item 6 is en, item 7 is es and item 8 is de, following the order of LANGUAGES.
		tap(item(6 + List.of(LANGUAGES).indexOf(language)));
		tap(item(1));
		tap(item(item));
		int[] shown = watchSequence();
		for (String voice : LANGUAGES) {
			for (int value = 0; value < values; value++) {
				int times = 0;
				for (int v : shown) {
					times += (v == value && voice.equals(language)) ? 1 : 0;
				}
				// The field name joins s2, the voice, the value plus one and the suffix, so value
				// 2 of s2_4 in de reads s2de3_b. A public field that does not exist throws and
				// fails the case.
				Sound sound = (Sound) BaseActivity.class.getField("s2" + voice + (value + 1) + suffix).get(activity);
				assertEquals(voice + (value + 1) + suffix, times, sound.getPlayCount());
			}
		}
	}
}
