/*
 * Splash screen that opens the main game activity when the inherited splash stops, then finishes
 * itself, on a white background.
 */
package com.dx.sanGuo.Splash;

import android.content.Intent;
import android.graphics.Color;

import com.dx.sanGuo.MainActivity;
import com.zhsgxiaomi.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {
    @Override
    public void onSplashStop() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }


    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

}
