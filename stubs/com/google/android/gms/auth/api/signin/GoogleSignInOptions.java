/* Stand-in for Google Play services (not served here): a plain sign-in and leaderboards service with only what BaseActivity calls. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
	/**
	 * Carries no settings, unlike the Play services games sign-in options.
	 */
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();
}
