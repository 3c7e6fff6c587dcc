/*
 * Robolectric tests that launch the game's activity and drive it through ZPJNI's static calls and
 * its own public members, checking the views, ads, sign-in, leaderboards, intents, vibration,
 * network state and device id that result. Each test gets a fresh activity from start(), found
 * through the launcher intent. Scores are read back from the games client's map. Sign-in is driven
 * by answering the request GameHelper started, so any test that needs a signed-in user must call
 * signIn before it checks the boards.
 */
package gsn.game.zingplaynew5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.example.games.basegameutils.GameHelper;
import com.zaltatia.pokerhk.ZPJNI;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {
    private ActivityController<HelloCpp> controller;
    private HelloCpp activity;
    private ShadowActivity shadow;

    // Starts the app as the launcher does: the launcher intent of the manifest names the activity.
    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The cast is unchecked, so a launcher naming a class other than HelloCpp fails only when
        // controller.get() is assigned to activity.
        Class<HelloCpp> started = (Class<HelloCpp>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the views, ads and GameHelper listener exist
        // before any test body runs.
        controller = Robolectric.buildActivity(started, launch).setup();
        activity = controller.get();
        shadow = shadowOf(activity);
    }

    /**
     * This is the live map the client keeps, keyed by leaderboard id, and submitScore puts into
     * it, so a later score for the same board replaces the earlier one.
     */
    private Map<String, Long> boards() {
        return activity.gameHelper.getApiClient().scores;
    }

    // Answers the sign-in activity that GameHelper started, and returns what started next.
    private Intent signIn(int resultCode) {
        // Takes the oldest pending start-for-result, so the sign-in request must be the next one
        // started.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(GameHelper.RC_SIGN_IN, request.requestCode);
        // The result goes through the activity's onActivityResult. On RESULT_OK, GameHelper
        // connects and calls onSignInSucceeded, where the tests expect any pending leaderboard or
        // achievements screen to start.
        shadow.receiveResult(request.intent, resultCode, null);
        // This is null when the callback started nothing, as after a cancelled sign-in.
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    @Test
    public void startShowsGameAndAds() {
        assertSame(activity, Game.getInstance().cocosGame);
        // The content view's first child is the frame the engine activity fills. Index 0 holds the
        // GL view and index 1 the container of the banner.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        AdView banner = ReflectionHelpers.getField(activity, "adView");
        assertSame(frame.getChildAt(1), banner.getParent());
        // getRules() is indexed by rule verb, so TRUE at both verbs pins the banner to the bottom
        // and centres it.
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        // A non-null loaded request shows that loadAd was called on the banner during setup.
        assertNotNull(ReflectionHelpers.getField(banner, "loaded"));
        assertTrue(((InterstitialAd) ReflectionHelpers.getField(activity, "interstitial")).isLoaded());
        assertSame(activity, ReflectionHelpers.getField(activity.gameHelper, "listener"));
        // Runs the rest of the lifecycle, pausing twice, to check that no callback throws.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void bannerShowsOnlyForOne() {
        View banner = ReflectionHelpers.getField(activity, "adView");
        // Only 1 shows the banner. 2 leaves it INVISIBLE rather than GONE, so it keeps its place
        // in the layout.
        ZPJNI.showAdsBanner(2);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        ZPJNI.showAdsBanner(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsWhenLoadedAndReloadsWhenClosed() {
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitial");
        Object first = ReflectionHelpers.getField(interstitial, "loaded");
        // show() clears the loaded request and calls onAdClosed. The activity's close handler must
        // then call loadAd again, so the new request differs by identity from the first.
        ZPJNI.showAdsFull();
        Object second = ReflectionHelpers.getField(interstitial, "loaded");
        assertNotNull(second);
        assertFalse(first == second);
        ReflectionHelpers.setField(interstitial, "loaded", null);
        // With nothing loaded, showAdsFull must neither show nor load, so isLoaded stays false.
        ZPJNI.showAdsFull();
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void openUrlStartsView() {
        ZPJNI.openURL("http://localhost/page");
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://localhost/page"), intent.getData());
    }

    @Test
    public void vibrateFor500Ms() {
        ZPJNI.vibrate();
        assertEquals(500, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void submitScoreSendsOnlyWhenSignedIn() {
        // When signed out, the score is only kept in highscore. The second argument picks the
        // board: 0 gives LEADERBOARD_ID and 1 gives LEADERBOARD_ID2.
        ZPJNI.submitScore(30, 0);
        assertEquals(30, activity.highscore);
        assertTrue(boards().isEmpty());
        activity.gameHelper.beginUserInitiatedSignIn();
        signIn(Activity.RESULT_OK);
        ZPJNI.submitScore(40, 0);
        ZPJNI.submitScore(50, 1);
        assertEquals(Long.valueOf(40), boards().get(activity.LEADERBOARD_ID));
        assertEquals(Long.valueOf(50), boards().get(activity.LEADERBOARD_ID2));
    }

    @Test
    public void leaderboardSignsInThenOpensOnce() {
        // When signed out, the call toasts and begins sign-in. On success, board 1 opens with 70
        // sent, and getLeaderBoard is cleared so the board opens only once.
        ZPJNI.openLeaderboard(1, 70);
        assertEquals("Wait a few second", ShadowToast.getTextOfLatestToast());
        Intent board = signIn(Activity.RESULT_OK);
        assertEquals(activity.LEADERBOARD_ID2, board.getStringExtra("leaderboardId"));
        assertEquals(Long.valueOf(70), boards().get(activity.LEADERBOARD_ID2));
        assertFalse(activity.getLeaderBoard);
        // Once signed in, the board opens at once under request code 101, and the score is still
        // sent.
        ZPJNI.openLeaderboard(0, 80);
        ShadowActivity.IntentForResult shown = shadow.getNextStartedActivityForResult();
        assertEquals(101, shown.requestCode);
        assertEquals(activity.LEADERBOARD_ID, shown.intent.getStringExtra("leaderboardId"));
        assertEquals(Long.valueOf(80), boards().get(activity.LEADERBOARD_ID));
    }

    @Test
    public void achievementsSignInThenShow() {
        activity.getAchievements();
        assertEquals("games.SHOW_ACHIEVEMENTS", signIn(Activity.RESULT_OK).getAction());
        // Stopping disconnects the client. The restart's onStart reconnects it because the earlier
        // sign-in succeeded, so no second sign-in request appears.
        controller.pause().stop();
        assertFalse(activity.gameHelper.isSignedIn());
        controller.restart().resume();
        activity.getAchievements();
        assertEquals("games.SHOW_ACHIEVEMENTS", shadow.getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void cancelledSignInOpensNothing() {
        activity.getAchievements();
        assertNull(signIn(Activity.RESULT_CANCELED));
        assertFalse(activity.gameHelper.isSignedIn());
    }

    @Test
    public void networkUpOrConnecting() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A CONNECTING network counts as up, so checkNetwork returns 1 for it and 0 when there is
        // no active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertEquals(1, activity.checkNetwork());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, activity.checkNetwork());
    }

    @Test
    public void deviceIdIsAndroidId() {
        // getDeviceId_2 returns ANDROID_ID exactly as stored.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        assertEquals("abc123", activity.getDeviceId_2());
    }
}
