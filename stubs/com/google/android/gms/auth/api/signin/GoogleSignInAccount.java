/* Stand-in for Google Play services (not served here): a plain sign-in and leaderboards service with only what BaseActivity calls. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	private final String mEmail;

	/**
	 * Play services offers getEmail; this class has no getter.
	 */
	public GoogleSignInAccount(final String pEmail) { this.mEmail = pEmail; }
}
