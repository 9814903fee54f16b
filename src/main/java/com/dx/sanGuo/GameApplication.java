/*
 * Application class that runs the base SDK setup, then starts the X5 web kernel initialization.
 */
package com.dx.sanGuo;

import com.dx.sanGuo.sdk.X5Sdk;
import com.sqk.sdk.SuperSYApplication;

public class GameApplication extends SuperSYApplication{
    @Override
    public void onCreate() {
        super.onCreate();
        X5Sdk.initX5(this);
    }
}
