package com.veltazo.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the game has received: the scripts handed to the engine stand-in's evalString. */
final class JsAnswers {

    static List<String> received() {
        shadowOf(Looper.getMainLooper()).idle();
        return logged(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** The messages logged under a stand-in's tag. */
    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
