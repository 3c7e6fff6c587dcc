// Stand-in for the cocos2d-x engine's activity: it puts the game's GL view in mFrameLayout and
// shows the frame. The engine itself is not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.addView(onCreateView());
        setContentView(mFrameLayout);
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();
}
