/*
 * Checks the s3 menu, which each test opens by tapping item 2. Item 6 starts the sign-in screen,
 * item 7 signs out and item 8 opens the leaderboards. The online and offline icons must follow
 * activity.isSignedIn(), and each icon is read after 0.05 s of run.
 */
package com.garvevo.memorykidsfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Sign-in, sign-out and the leaderboards, from the menu of game 3. */
public class SignInTest extends GameTestCase {
	@Before
	public void openGame3() {
		tap(item(2));
	}

	@Test
	public void showsTheOnlineIconOnlyWhileSignedIn() {
		s3 menu = (s3) scene();
		run(0.05);
		assertFalse(menu.online.isVisible());
		assertTrue(menu.offline.isVisible());
		signIn();
		run(0.05);
		assertTrue(menu.online.isVisible());
		assertFalse(menu.offline.isVisible());
	}

	@Test
	public void signsInOnlyOnASuccessfulResultAndSignsOut() {
		tap(item(6));
		IntentForResult signInScreen = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signInScreen.intent.getAction());
		// A cancel with null data gives GoogleSignIn.getSignedInAccountFromIntent no e-mail, so it
		// returns a failed task and nobody is signed in.
		shadowOf(activity).receiveResult(signInScreen.intent, Activity.RESULT_CANCELED, null);
		assertFalse(activity.isSignedIn());

		signIn();
		assertTrue(activity.isSignedIn());
		tap(item(7));
		assertFalse(activity.isSignedIn());
	}

	@Test
	public void leaderboardsOpenOnlyWhileSignedIn() {
		// While signed out, item 8 must only raise a13's play count by one and start no activity.
		int played = activity.a13.getPlayCount();
		tap(item(8));
		assertEquals(played + 1, activity.a13.getPlayCount());
		assertNull(shadowOf(activity).getNextStartedActivity());

		signIn();
		tap(item(8));
		IntentForResult leaderboards = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, leaderboards.intent.getAction());
		assertEquals(BaseActivity.RC_UNUSED, leaderboards.requestCode);
	}
}
