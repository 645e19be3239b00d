/* Stand-in for Google Play services (not served here): a plain sign-in and leaderboards service with only what BaseActivity calls. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	/** The sign-in screen: it answers RESULT_OK with the account's e-mail in EXTRA_ACCOUNT, or cancels. */
	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
	public static final String EXTRA_ACCOUNT = "googleSignInAccount";

	public Intent getSignInIntent() { return new Intent(ACTION_SIGN_IN); }

	/**
	 * Clears nothing, while Play services signs the account out before completing.
	 */
	public Task<Void> signOut() { return new Task<>(true, null); }
}
