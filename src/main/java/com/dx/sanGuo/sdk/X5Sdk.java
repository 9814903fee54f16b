/*
 * Sets up the X5 web kernel used by the game's WebView. It allows the kernel to download without
 * Wi-Fi and turns on the speedy classloader and dex loader service options, then starts
 * asynchronous initialization, whose callbacks only log.
 */
package com.dx.sanGuo.sdk;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.Map;

public class X5Sdk {
    //初始化X5内核
    public static void initX5(Context context){
        QbSdk.setDownloadWithoutWifi(true);// 非wifi条件下允许下载X5内核
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.w("X5内核", "开启TBS===X5加速成功");
            }
            @Override
            public void onCoreInitFinished() {
                Log.w("X5内核", "开启TBS===X5加速失败");
            }
        };
        // x5内核初始化接口
        Map<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // These settings are applied before initX5Environment so they take effect for this
        // initialization.
        QbSdk.initTbsSettings(map);
        Log.e("ContentValues", "initX5: 初始化");
        QbSdk.initX5Environment(context, cb);
    }
}
