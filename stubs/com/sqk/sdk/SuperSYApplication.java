/*
 * Stand-in for the channel SDK's base application (the SDK is not served by any registry). The
 * real one sets the SDK up for the process; this one has nothing to set up.
 */
package com.sqk.sdk;

import android.app.Application;

public class SuperSYApplication extends Application {
}
