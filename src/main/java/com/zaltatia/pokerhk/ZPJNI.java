/*
 * Static entry points that forward ad, URL, vibration and leaderboard requests to the activity
 * held in Game.getInstance().cocosGame, posting work that touches views to that activity's UI
 * thread.
 */
package com.zaltatia.pokerhk;

import android.content.Intent;
import android.net.Uri;

import gsn.game.zingplaynew5.Game;

public class ZPJNI {
    public static void sendMessage(String phonenumber, String msg) {}
    public static void showAdsFull() {
    	Game.getInstance().cocosGame.showAdsFull();
    }

    public static void showAdsBanner(int showAds) {
    	Game.getInstance().cocosGame.showAdsBanner(showAds);
	}

    /**
     * The intent is built on the calling thread, but startActivity is posted to the activity's UI
     * thread.
     */
    public static void openURL(String url) {
    	final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	Game.getInstance().cocosGame.runOnUiThread(new Runnable() {
    		public void run() {
    			Game.getInstance().cocosGame.startActivity(browserIntent);
    		}
    	});
	}  
    public static void shareFacebook () {
    }
    public static void vibrate() {
    	Game.getInstance().cocosGame.vibrate(); 
    }
    public static void submitScore(int score, int type) {
    	 System.out.println("JAVA INI " + score + "  " + type);
    	 Game.getInstance().cocosGame.submitScore(score, type);
    }
    /**
     * highscore must be stored before getLeaderboard runs, because that method submits highscore
     * again before it opens the board.
     */
    public static void openLeaderboard(int type, int score) {
    	Game.getInstance().cocosGame.highscore = score;
    	Game.getInstance().cocosGame.getLeaderboard(type);
    }
}
