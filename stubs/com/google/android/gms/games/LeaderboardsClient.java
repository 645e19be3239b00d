/* Stand-in for Google Play services (not served here): a plain sign-in and leaderboards service with only what BaseActivity calls. */
package com.google.android.gms.games;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/** Keeps the scores submitted to each leaderboard id. */
public class LeaderboardsClient {
	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";

	private final Map<String, List<Long>> mScores = new HashMap<>();

	/**
	 * Kept in memory only; Play services sends the score to its servers.
	 */
	public void submitScore(final String pLeaderboardId, final long pScore) {
		this.mScores.computeIfAbsent(pLeaderboardId, id -> new ArrayList<>()).add(pScore);
	}

	public List<Long> getSubmittedScores(final String pLeaderboardId) {
		return this.mScores.getOrDefault(pLeaderboardId, new ArrayList<>());
	}

	public Task<Intent> getAllLeaderboardsIntent() { return new Task<>(true, new Intent(ACTION_SHOW_LEADERBOARDS)); }
}
