/*
 * A Cocos2d-x activity that loads the native library, creates the GL view, shows a banner ad at
 * the bottom of the screen and an interstitial that reloads itself, and reaches Google Play Games
 * leaderboards and achievements through GameHelper. onCreate builds the ads and sets up
 * GameHelper, and onStart, onStop and onActivityResult pass lifecycle events on to it. If a
 * leaderboard or achievements screen is requested while signed out, a flag is set and sign-in
 * begins; onSignInSucceeded opens the requested screen and clears the flags. submitScore,
 * getLeaderboard and that callback share the highscore and type fields.
 */
package gsn.game.zingplaynew5;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HelloCpp extends Cocos2dxActivity implements GameHelper.GameHelperListener{
    private Handler handler = new Handler();
    private AdView adView;
    private InterstitialAd interstitial;
    private String MY_AD_UNIT_ID;
    private String MY_AD_UNIT_ID_BANNER;

    
	static{
        // Runs once when the class loads, before any instance exists, so the native library is
        // present before onCreate.
        System.loadLibrary("cocos2dcpp");
    }
	boolean isNetwork = false;
	protected GameHelper gameHelper;
	/**
	 * Last score passed to submitScore or set by openLeaderboard; getLeaderboard submits this
	 * value again before it opens the board.
	 */
	public int highscore ;
	/**
	 * Set when a leaderboard is requested while signed out; onSignInSucceeded opens that
	 * leaderboard once and then clears the flag.
	 */
	public boolean getLeaderBoard = false;

	/**
	 * Leaderboard selector: 0 picks LEADERBOARD_ID, and any other value picks LEADERBOARD_ID2.
	 */
	int type;
	
	public static boolean getAccess;
	
	public HelloCpp(){
		MY_AD_UNIT_ID =  "ca-app-pub-0000000000000000/0000000000";
		MY_AD_UNIT_ID_BANNER =  "ca-app-pub-0000000000000000/1111111111";

	}

	/**
	 * Picks the size query by SDK level: API 11 and later use Display.getSize, and older levels
	 * use the reflective getWidth/getHeight path.
	 */
	private Point getDisplaySize(final Display display) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		return getDisplaySizeGE11(display);
		}
		else {
		return getDisplaySizeLT11(display);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private Point getDisplaySizeGE11(Display display) {
		Point size = new Point(0, 0);
		display.getSize(size);
		return size;
	}

	@SuppressWarnings("deprecation")
	private Point getDisplaySizeLT11(Display display) {
		// Looks the methods up by reflection. Each failure returns a point whose two coordinates
		// hold a distinct negative code, from -1 for a missing method to -4 for an exception
		// thrown inside the call, so errors can be told apart from real sizes.
		try {
		Method getWidth = Display.class.getMethod("getWidth");
		Method getHeight = Display.class.getMethod("getHeight");
		return new Point(((Integer) getWidth.invoke(display)).intValue(),
		((Integer) getHeight.invoke(display)).intValue());
		} catch (NoSuchMethodException e)
		{
			return new Point(-1, -1);
		} catch (IllegalArgumentException e) {
			return new Point(-2, -2);
		} catch (IllegalAccessException e) {
			return new Point(-3, -3);
		} catch (InvocationTargetException e) {
			return new Point(-4, -4);
		}
	}
    
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Game.getInstance().initGame(this);

        // Registers the emulator as a test device for the banner request.
        AdRequest adRequest = new AdRequest.Builder()  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("")
        .build();

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(MY_AD_UNIT_ID_BANNER);
        RelativeLayout layout = new RelativeLayout(this);

        // The banner sits in its own RelativeLayout added over the inherited mFrameLayout, so
        // layout rules can pin it to the bottom centre.
        mFrameLayout.addView(layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(adView, params);
        adView.loadAd(adRequest);

        // The second call replaces the first, so the banner background ends up transparent.
        adView.setBackgroundColor(Color.BLACK);
        adView.setBackgroundColor(Color.TRANSPARENT);
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(MY_AD_UNIT_ID);
 
        AdRequest interstitialRequest = new AdRequest.Builder()  
        .build();
        
        // The first interstitial is requested at once, so showAdsFull can find one that is already
        // loaded.
        interstitial.loadAd(interstitialRequest);

        // Each closed interstitial starts a fresh request, so a later showAdsFull has a new ad to
        // show once loading finishes.
        interstitial.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
            	AdRequest adRequest = new AdRequest.Builder()  
                .build();
            
            	interstitial.loadAd(adRequest);

            }
        });
        
        
        
        
        gameHelper = new GameHelper(this, 15);
        gameHelper.enableDebugLog(true);
        // Registers this activity as the listener, so GameHelper calls onSignInSucceeded and
        // onSignInFailed.
        gameHelper.setup(this);
        
    }
	
	private Cocos2dxGLSurfaceView glSurfaceView;
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // HelloCpp should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8); 
    	return glSurfaceView;
    }
    
    
    @Override
    protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
	}
	
    @Override
    protected void onResume(){
        super.onResume();
        // An exception from the ad view is swallowed, so the lifecycle callback still completes.
        try {
        	if (adView != null)
                adView.resume();
        	
        } catch (Exception e) {}

    }
    
    @Override
    protected void onPause(){
        super.onPause();
        try {
        	if (adView != null)
        		adView.pause();
            
        } catch (Exception e) {}

     
    }
   
    @Override   
    protected void onDestroy() {
		super.onDestroy();
		try {
			if (adView != null) {
				adView.removeAllViews();
				adView.destroy();
			}

		} catch (Exception e) {
		}

	}
    
    public String getDeviceId_2(){
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 
	}
    
 /**
  * Returns 1 when an active network is connected or connecting, and 0 when no network is active or
  * the active one is down.
  */
 public int checkNetwork(){
    	
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return 1;
        }
        return 0;
        
    }
 
 
 
 	public void openWebview(String url){
 	}
    
 	
 	
 	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// GameHelper sees the result first, so it can finish a sign-in started by
		// beginUserInitiatedSignIn.
		gameHelper.onActivityResult(requestCode, resultCode, data);
		 super.onActivityResult(requestCode, resultCode, data);	 
	}
    
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Forwards the start to GameHelper; onStop below forwards the matching stop.
		gameHelper.onStart(this);
	}
    
	@Override
	public void onStop() {
		super.onStop();
		gameHelper.onStop();
	}
	
	
  	@Override
  	public void finish() {
  		super.finish();
  	}

  	

  	/**
  	 * Posts the change to the UI thread. A value of 1 shows the banner; any other value makes it
  	 * INVISIBLE, so it keeps its layout space.
  	 */
  	public void showAdsBanner (final int showAds) {
  		runOnUiThread(new Runnable() {
  			public void run() {		
  				if (showAds == 1) {
  					adView.setVisibility(View.VISIBLE);
  				}
  				else {
  					adView.setVisibility(View.INVISIBLE);
  				}
  			}
  		});
  	}
  	
  	
  	/**
  	 * If no interstitial has finished loading, the request is dropped and not queued.
  	 */
  	public void showAdsFull () {
  		runOnUiThread(new Runnable() {
  			public void run() {			
  				if(interstitial.isLoaded()){
  	              System.out.println("SHOW ADS FULL ");
  					interstitial.show();
  	            }
  			}
  		});
  	}
  	
  	public void vibrate() {
	  	 Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	   	 // Vibrates for 500 ms.
	   	 v.vibrate(500);
  	}
  	
  	/**
  	 * Stores score and type for a later getLeaderboard. The score is sent only while signed in;
  	 * otherwise it stays in highscore.
  	 */
  	public void submitScore(int score, int type) {
  		highscore = score;
  		this.type = type;
  		String leaderboardId;
  		if(type == 0)
  		{
  			leaderboardId = LEADERBOARD_ID;
  		}
  		else
  		{
  			leaderboardId = LEADERBOARD_ID2;

  		}
  		
		if (gameHelper.isSignedIn()) {
			Games.Leaderboards.submitScore(gameHelper.getApiClient(),
					leaderboardId, score);
		}
  	}

  	//GOOGLE
	@Override
	public void onSignInFailed() {
	}
	
	
	
	@Override
	public void onSignInSucceeded() {
		System.out.println("SIGN IN SUCCESS");
		// Both deferred requests use the stored type. Clearing the flags afterwards stops a later
		// sign-in from reopening these screens.
		if (getLeaderBoard)
			getLeaderboard(type);
		if (getAchievement)
			getAchievements();

		getLeaderBoard = false;
		getAchievement = false;
		
	}
	
	/**
	 * The achievements counterpart of getLeaderBoard, set by getAchievements while signed out.
	 */
	private boolean getAchievement = false;
	
	
	public String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID_1";
	public String LEADERBOARD_ID2 = "YOUR_LEADERBOARD_ID_2";
	/**
	 * Shows a toast and picks the board from type. If signed in, it submits highscore and opens
	 * the board with request code 101; if not, it sets getLeaderBoard and starts sign-in, so
	 * onSignInSucceeded calls this method again.
	 */
	public void getLeaderboard(int type) 
	{
		runOnUiThread(new Runnable() {
			public void run() {		
		Toast.makeText(HelloCpp.this, "Wait a few second", Toast.LENGTH_LONG).show();
			}});
		
		this.type = type;
		String leaderboardId;
		 
		if(this.type == 0)
		{
			leaderboardId = LEADERBOARD_ID;
		}
		else
		{
			leaderboardId = LEADERBOARD_ID2;

		}
		
		if (gameHelper.isSignedIn()) {
			runOnUiThread(new Runnable() {
				public void run() {			 
					
					Games.Leaderboards.submitScore(gameHelper.getApiClient(),
							leaderboardId, highscore);
					
					 startActivityForResult(
					   Games.Leaderboards.getLeaderboardIntent(
					     gameHelper.getApiClient(),
					      leaderboardId),
					   101); 
				}
			});
		} else {
			// Set before sign-in starts, so the success callback finds the flag already set.
			getLeaderBoard = true;
			runOnUiThread(new Runnable() {
				public void run() {			 

					gameHelper.beginUserInitiatedSignIn();
				}
			});
			
		}
	}

	public void unlockAchievement(int achi) {
		
	}
	
	/**
	 * Opens the achievements screen when signed in. Otherwise it defers through the getAchievement
	 * flag and sign-in, in the same way as getLeaderboard.
	 */
	public void getAchievements() {
		if (gameHelper.isSignedIn()) {
			startActivityForResult(
					Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()),
					101);
		} else {
			// Sign-in success shows the board once.
			getAchievement = true;
			runOnUiThread(new Runnable() {
				public void run() {
					gameHelper.beginUserInitiatedSignIn();
				}
			});
		}
	}
	
}
