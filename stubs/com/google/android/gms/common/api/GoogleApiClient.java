// Stand-in for Google Play services' client: it connects and disconnects, and holds the score last
// sent to each leaderboard.
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    public final Map<String, Long> scores = new HashMap<>();
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
