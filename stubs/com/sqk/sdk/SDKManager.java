/*
 * Stand-in for the channel SDK's lifecycle manager (the SDK is not served by any registry). It
 * only notes, in order, each activity lifecycle call that the game forwards to it.
 */
package com.sqk.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class SDKManager {
    private static final SDKManager INSTANCE = new SDKManager();
    public final List<String> calls = new ArrayList<>();

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    public void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public void onStart(Activity activity) {
        calls.add("onStart");
    }

    public void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        calls.add("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }
}
