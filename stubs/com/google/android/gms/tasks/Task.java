/* Stand-in for Google Play services (not served here): a plain sign-in and leaderboards service with only what BaseActivity calls. */
package com.google.android.gms.tasks;

/** Completes at once: successful with a result, or failed with none. */
public class Task<TResult> {
	private final boolean mSuccessful;
	private final TResult mResult;

	public Task(final boolean pSuccessful, final TResult pResult) {
		this.mSuccessful = pSuccessful;
		this.mResult = pResult;
	}

	public boolean isSuccessful() { return this.mSuccessful; }

	/**
	 * A failed task gives null here, where Play services throws RuntimeExecutionException.
	 */
	public TResult getResult() { return this.mResult; }

	public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> pListener) {
		if (this.mSuccessful) {
			pListener.onSuccess(this.mResult);
		}
		return this;
	}
}
