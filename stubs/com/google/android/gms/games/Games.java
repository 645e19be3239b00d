/* Stand-in for Google Play services (not served here): a plain sign-in and leaderboards service with only what BaseActivity calls. */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Games {
	/**
	 * Each call gives a fresh client, so scores sent through an earlier client are not seen.
	 */
	public static LeaderboardsClient getLeaderboardsClient(final Activity pActivity, final GoogleSignInAccount pAccount) {
		return new LeaderboardsClient();
	}
}
