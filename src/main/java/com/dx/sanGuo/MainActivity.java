/*
 * Hosts the game page in an X5 WebView and bridges it to the platform SDK. onCreate requests
 * permissions, applies full-screen window flags, registers the SySdk notifiers and then starts SDK
 * init; the page is only built when the init success notifier calls showWebView. The page calls
 * native code by navigating to URLs whose path starts with "SySdk", which the WebViewClient
 * intercepts and dispatches to login, role reporting or payment. Results go back to the page by
 * loading javascript: URLs that call page functions. Every lifecycle event is forwarded to
 * SDKManager, and the static instance field is how SySdk reaches this activity.
 */
package com.dx.sanGuo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dx.sanGuo.sdk.SySdk;
import com.sqk.sdk.SDKManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class MainActivity extends Activity {
    /**
     * Set in onCreate; SySdk's static methods and notifiers go through it, so it always refers to
     * the most recently created activity.
     */
    public static MainActivity instance;
    /**
     * Assigned only in showWebView, so it stays null until SDK init has succeeded.
     */
    private WebView webView; //资讯页面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //申请权限
        permissiongen();

        SDKManager.getInstance().onCreate(this);
        instance = this;
        setContentView(R.layout.activity_main);
        View decorView = getWindow().getDecorView();
        // The layout flags let content draw behind the system bars, the hide flags remove them,
        // and IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 允许窗口延伸进刘海区域
            getWindow().getAttributes().layoutInDisplayCutoutMode =WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        Window window = getWindow();
        // The window attributes get only the hide-navigation flag here; this is set apart from the
        // decor view flags applied above.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 隐藏导航栏
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(attributes);
        // Notifiers are registered before init so that the init success callback, which opens the
        // web view, is already in place when init reports back.
        SySdk.iniNotifier();
        SySdk.initSdk();
    }



    /**
     * Called from SySdk's init success notifier; it configures the view, installs the URL
     * interceptor that serves as the page-to-native bridge, and then loads the game page.
     */
    public void showWebView() {
        webView = findViewById(R.id.myWebWiew);
        webView.setHorizontalScrollBarEnabled(false); //水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        //获取WebSetting对象 配置webView的属性
        WebSettings webSettings = webView.getSettings();
        //开启DOM storage API 功能 开启local storage功能
        webSettings.setDomStorageEnabled(true);//开启DomStorage缓存 如果不开启网站加载不出来
        //设置javaScript可用
        webSettings.setJavaScriptEnabled(true);
        //设置网路加载模式 网络资源开启就加载可用快点
        webSettings.setBlockNetworkImage(false);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //加载客户端
        webView.setWebChromeClient(new WebChromeClient());
        //加载WebViewClient
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Log.d("初始化完成",  "setTimeMachine");
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                String path = url.substring(7);
                String[] segments = path.split("/");
                // Only the first segment is compared case-insensitively; the action name must
                // match exactly, and an unknown action is still swallowed by returning true.
                if (segments[0].equalsIgnoreCase("SySdk")) {
                    switch (segments[1]) {
                        case "login": {
                            // After an account switch the SDK has already supplied a uid and
                            // token, so they go straight to the page instead of opening the SDK
                            // login.
                            if (SySdk.isSwitchAccount){
                                loginCallback(SySdk.switchUid, SySdk.switchToken);
                            }else{
                                SySdk.login();
                            }

                        }
                        break;
                        case "gameRoleInfo": {
                            // segments[2] is the flag where "0" means a creation report and
                            // anything else a level-up; segments[3] is the URL-encoded role JSON.
                            SySdk.gameRoleInfo(segments[2], segments[3]);
                        }
                        break;
                        case "pay": {
                            // The order is fixed: segments[2] is the URL-encoded role JSON and
                            // segments[3] the URL-encoded order JSON.
                            SySdk.pay(segments[2], segments[3]);
                        }
                        break;
                    }
                    // Returning true keeps the web view from navigating to the bridge URL;
                    // returning false lets ordinary page URLs load.
                    return true;
                }
                return false;
            }
        });
        //加载的地址
        webView.loadUrl("https://game-cdn.example/bt6533_V0.0.1/index.html?yhSid=44&platForm=6533");
    }
    //登录回调 传入turi与token 给网页加载的地址
    public void loginCallback(String usid, String token){
        // Both values go into one string argument joined by a comma, so uid 42 with token ab
        // becomes setLoginData('42,ab').
        String js ="javascript:setLoginData('" + usid + "," + token+"')";
        webView.loadUrl(js);
        //清除切换账号登录标记
        SySdk.isSwitchAccount = false;
        SySdk.switchUid = "";
        SySdk.switchToken = "";
    }
    //登出回调      加载网页地址
    public void logoutCallback(){
        // Used both for a real logout and by the switch-account notifier to send the page back to
        // login before the stored uid and token are handed over.
        webView.loadUrl("javascript:logout()");
    }

    /**
     * 如何获取手机权限
     */
    private void permissiongen() {
        //此方法为简单例子
        PermissionGen.with(MainActivity.this)//requestCode对应@PermissionSuccess中requestCode 用与同一个Activity/Fragment中多个权限请求区分
                .addRequestCode(200)//这里为需要一次性请求的权限
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.INTERNET,
                        Manifest.permission.READ_PHONE_STATE,Manifest.permission.GET_TASKS,Manifest.permission.SYSTEM_ALERT_WINDOW
                ,Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .request();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //注建在onRequestPermissionsResult中
        PermissionGen.onRequestPermissionsResult(MainActivity.this,requestCode,permissions,grantResults);
    }
    /**
     * 权限请求成功
     * requestCode 对应请求权限时的requestCode用与同一个Activity/Fragment中多个权限请求区分
     */
    @PermissionSuccess(requestCode = 200)
    public void doSomething(){
        Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 权限被拒绝
     * requestCode 对应请求权限时的requestCode用与同一个Activity/Fragment中多个权限请求区分
     */
    @PermissionFail(requestCode = 200)
    public void doFailSomething(){
        Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each lifecycle callback calls the framework first and then forwards the same event to
     * SDKManager.
     */
    @Override
    protected void onStart() {
        super.onStart();
        SDKManager.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKManager.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Game music is stopped and restarted through page JavaScript on every pause and resume
        // once the page is shown; before the SDK init succeeds there is no page yet.
        if (webView != null) {
            webView.loadUrl("javascript:stopMusic()");
        }
        SDKManager.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.loadUrl("javascript:playMusic()");
        }
        SDKManager.getInstance().onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKManager.getInstance().onStop(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKManager.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents and activity results are passed on so that SDK flows started from this
        // activity receive their responses.
        SDKManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the activity directly; SySdk.exit shows
        // either the SDK's exit flow or the game's confirm dialog.
        SySdk.exit();
    }
}
