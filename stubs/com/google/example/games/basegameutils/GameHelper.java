// Stand-in for the games sign-in helper: signed out at first; a user's sign-in starts a sign-in
// activity for result, and its result signs in or fails. Stop disconnects the client, and start
// connects it again once the user has signed in.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    public static final int RC_SIGN_IN = 9001;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final Activity activity;
    private final GoogleApiClient apiClient = new GoogleApiClient();
    private GameHelperListener listener;
    private boolean signedIn;

    public GameHelper(Activity activity, int clientsToUse) {
        this.activity = activity;
    }

    public void enableDebugLog(boolean enabled) {}

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public boolean isSignedIn() {
        return apiClient.isConnected();
    }

    public void onStart(Activity activity) {
        if (!signedIn) return;
        apiClient.connect();
        listener.onSignInSucceeded();
    }

    public void onStop() {
        apiClient.disconnect();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void beginUserInitiatedSignIn() {
        activity.startActivityForResult(new Intent("games.SIGN_IN"), RC_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) return;
        signedIn = resultCode == Activity.RESULT_OK;
        if (signedIn) {
            apiClient.connect();
            listener.onSignInSucceeded();
        } else {
            listener.onSignInFailed();
        }
    }
}
