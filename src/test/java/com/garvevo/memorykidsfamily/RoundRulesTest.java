/*
 * Checks how level s1_1 counts taps on its buttons b1 and b2, through the counters text_aciertos
 * and text_fallos and the scene that follows. Before each test, tapping item 0 twice must land on
 * s1_1, and that scene is kept in round. Each test then taps, lets time pass with run, and
 * compares the counters and the scene.
 */
package com.garvevo.memorykidsfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;

/** The rules a round rests on, played in level 1 of game 1. */
public class RoundRulesTest extends GameTestCase {
	private s1_1 round;

	@Before
	public void openLevel() {
		tap(item(0));
		tap(item(0));
		round = (s1_1) scene();
	}

	@Test
	public void tapsWhileTheSequenceShowsCountNothing() throws Exception {
		run(2.3);
		tap(round.b1);
		tap(round.b2);
		watchSequence();
		run(1.5);
		assertSame(round, scene());
		assertEquals("0", text("text_aciertos"));
		assertEquals("0", text("text_fallos"));
	}

	@Test
	public void aRoundCountsOnlyItsFirstWrongTap() throws Exception {
		int[] shown = watchSequence();
		tap(shown[0] == 0 ? round.b2 : round.b1);
		tap(shown[0] == 0 ? round.b1 : round.b2);
		tap(shown[0] == 0 ? round.b2 : round.b1);
		run(1.35);
		Scene next = scene();
		assertEquals("1", text("text_fallos"));
		assertEquals("0", text("text_aciertos"));
		// A further 1.35 s must leave the scene as it was, so the later wrong taps started no
		// second change.
		run(1.35);
		assertSame(next, scene());
	}

	@Test
	public void theBackButtonLeavesWhileTheSequenceShows() {
		run(2.3);
		tapBack();
		assertEquals(s1.class, scene().getClass());
	}
}
