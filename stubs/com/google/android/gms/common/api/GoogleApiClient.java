// Stand-in for Google Play services' client: it holds the score last sent to each leaderboard.
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    public final Map<String, Long> scores = new HashMap<>();
}
