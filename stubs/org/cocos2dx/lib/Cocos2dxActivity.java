// Stand-in for the game engine's activity: there is no engine, GL view or GL thread here.
package org.cocos2dx.lib;

import androidx.fragment.app.FragmentActivity;

public class Cocos2dxActivity extends FragmentActivity {

    /** With no GL thread, the task runs on the caller's thread. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
