/* Stand-in for Google Play services (not served here): a plain sign-in and leaderboards service with only what BaseActivity calls. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
	/**
	 * Ignores both arguments, while Play services builds the client from the options.
	 */
	public static GoogleSignInClient getClient(final Activity pActivity, final GoogleSignInOptions pOptions) {
		return new GoogleSignInClient();
	}

	/** Succeeds only when the sign-in screen handed back an account. */
	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(final Intent pData) {
		final String email = (pData == null) ? null : pData.getStringExtra(GoogleSignInClient.EXTRA_ACCOUNT);
		return new Task<>(email != null, (email == null) ? null : new GoogleSignInAccount(email));
	}
}
