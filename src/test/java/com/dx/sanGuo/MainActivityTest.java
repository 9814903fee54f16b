package com.dx.sanGuo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dx.sanGuo.sdk.SySdk;
import com.sqk.sdk.SDKManager;
import com.sqk.sdk.SuperSYSDK;
import com.sqk.sdk.data.GameRoleInfo;
import com.sqk.sdk.data.OrderInfo;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;

/**
 * Jobs 2 to 11: MainActivity as the app starts it, with the page's commands sent in through the
 * WebView's client and the page's scripts read back from the WebView that Robolectric records.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A JavaScript-style object literal with unquoted keys and single-quoted values. Its 17 values
     * are distinct short tags, so the role check can tell which key fed which GameRoleInfo field.
     * Some keys differ from the field names: serverId feeds serverID, gameRoleBalance feeds
     * gameBalance and gameRoleLevel feeds gameUserLevel.
     */
    private static final String ROLE = "{serverId:'s',serverName:'sn',gameRoleName:'rn',gameRoleID:'r',"
            + "gameRoleBalance:'b',vipLevel:'v',gameRoleLevel:'l',partyName:'pn',roleCreateTime:'t',"
            + "partyId:'p',gameRoleGender:'g',gameRolePower:'pw',partyRoleId:'pr',partyRoleName:'prn',"
            + "professionId:'pf',profession:'pfn',friendlist:'f'}";
    /**
     * One process-wide instance: tests read what the activity handed it (roleInfo, levelUp,
     * orderInfo) and call the notifiers set on it to play SDK answers.
     */
    private final SuperSYSDK sdk = SuperSYSDK.getInstance();
    private ActivityController<MainActivity> controller;
    private android.webkit.WebView page;

    /**
     * Must run before send, lastScript or any notifier call, because it fills controller and page;
     * setup() takes the activity through create, start and resume in one call.
     */
    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The SDK's init answers on the main looper, after the first resume.
        ShadowLooper.idleMainLooper();
        // The com.tencent.smtt WebView is a wrapper, and its inner view is cast to the system
        // WebView because Robolectric's shadowOf only reaches a system WebView's client and its
        // loaded URLs.
        page = (android.webkit.WebView) ((WebView) controller.get().findViewById(R.id.myWebWiew)).getView();
        return controller.get();
    }

    /**
     * Plays the page navigating to url without loading anything. The client answers true when it
     * took the URL as a command and false when the WebView should load it, as the unknown-action
     * test shows for both cases.
     */
    private boolean send(String url) {
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
    }

    /**
     * Scripts reach the page as javascript: URLs, so the last recorded URL is the last script. A
     * callback that sends nothing leaves the previous value in place, which the cancel checks rely
     * on.
     */
    private String lastScript() {
        return shadowOf(page).getLastLoadedUrl();
    }

    /**
     * Form-encodes the JSON so its braces, quotes, colons and commas stay inside the one path
     * segment between the slashes that separate a command's parts.
     */
    private static String encode(String json) throws Exception {
        return URLEncoder.encode(json, "UTF-8");
    }

    @Test
    public void permissionsAreAskedOnceAndTheAnswerIsToasted() {
        MainActivity activity = open();
        // Only the last request is checked, so together with the fixed list this shows all eight
        // permissions were asked for in one call under code 200.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.REQUEST_INSTALL_PACKAGES},
                request.requestedPermissions);

        // PERMISSION_GRANTED is 0, so a fresh int[8] reads as all eight granted. Setting index 5
        // (GET_TASKS in the order above) to denied makes a single refusal, which must be enough to
        // give the failure toast.
        int[] granted = new int[8];
        activity.onRequestPermissionsResult(200, request.requestedPermissions, granted);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        granted[5] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(200, request.requestedPermissions, granted);
        assertEquals("失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initSuccessLoadsTheGamePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        ShadowLooper.idleMainLooper();
        WebView webView = activity.findViewById(R.id.myWebWiew);
        assertEquals("https://game-cdn.example/bt6533_V0.0.1/index.html?yhSid=44&platForm=6533", webView.getUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void pageLoginGetsTheSdkAccountAndAFailedLoginRetries() {
        open();
        assertTrue(send("http://SySdk/login"));
        String first = lastScript();
        assertTrue(first.matches("javascript:setLoginData\\('guest,[-0-9a-f]{36}'\\)"));

        // A failed login must toast and ask the SDK again. The retry gets a fresh UUID, so its
        // script differs from the first.
        sdk.loginNotifier.onFailed("1", "failed");
        assertEquals("登录失败!", ShadowToast.getTextOfLatestToast());
        String retried = lastScript();
        assertTrue(retried.startsWith("javascript:setLoginData('guest,"));
        assertFalse(retried.equals(first));

        // A cancel sends nothing to the page, so the last script is still the retried one.
        sdk.loginNotifier.onCancel();
        assertEquals(retried, lastScript());
    }

    @Test
    public void switchedAccountReachesTheNextPageLoginOnce() {
        open();
        // After a switch the page is logged out first, and the new account is held for the page's
        // next login instead of asking the SDK.
        sdk.switchAccountNotifier.onSuccess("u2", "t2");
        assertEquals("javascript:logout()", lastScript());
        // The lowercase host shows the command host matches without regard to case. This login
        // takes the held u2,t2 pair; the next one goes back to the SDK's guest login, so the pair
        // is used once.
        send("http://sysdk/login");
        assertEquals("javascript:setLoginData('u2,t2')", lastScript());
        send("http://SySdk/login");
        assertTrue(lastScript().startsWith("javascript:setLoginData('guest,"));
    }

    @Test
    public void roleReportReachesTheSdkWithItsFieldsAndFlag() throws Exception {
        open();
        // The path shape is gameRoleInfo/<number>/<encoded role>, and the URL must be consumed.
        assertTrue(send("http://SySdk/gameRoleInfo/0/" + encode(ROLE)));
        GameRoleInfo role = sdk.roleInfo;
        assertEquals(Arrays.asList("s", "sn", "rn", "r", "b", "v", "l", "pn", "t", "p", "g", "pw", "pr", "prn",
                "pf", "pfn", "f"), Arrays.asList(role.serverID, role.serverName, role.gameRoleName, role.gameRoleID,
                role.gameBalance, role.vipLevel, role.gameUserLevel, role.partyName, role.roleCreateTime,
                role.partyId, role.gameRoleGender, role.gameRolePower, role.partyRoleId, role.partyRoleName,
                role.professionId, role.profession, role.friendlist));
        assertFalse(sdk.levelUp);

        // With 12 in place of 0, the same report reaches the SDK with levelUp true.
        send("http://SySdk/gameRoleInfo/12/" + encode(ROLE));
        assertTrue(sdk.levelUp);
    }

    @Test
    public void payHandsTheSdkTheOrderAndToastsItsAnswer() throws Exception {
        open();
        // count and amount are bare numbers. count must arrive as the Integer 2 and amount as the
        // Double 6.0, because list equality compares boxed types and an Integer 6 would not equal
        // 6.0. The key goodsdesc feeds the field goodsDesc.
        String order = "{cpOrderID:'o1',goodsName:'gold',count:2,amount:6,goodsID:'g1',goodsdesc:'d',extrasParams:'x'}";
        // The path shape is pay/<encoded role>/<encoded order>. The role name is swapped to buyer,
        // so the check below proves pay sent this URL's role rather than any role left on the
        // shared SDK.
        assertTrue(send("http://SySdk/pay/" + encode(ROLE.replace("'rn'", "'buyer'")) + "/" + encode(order)));
        OrderInfo sent = sdk.orderInfo;
        assertEquals(Arrays.asList("o1", "gold", 2, 6.0, "g1", "d", "x"), Arrays.asList(sent.cpOrderID,
                sent.goodsName, sent.count, sent.amount, sent.goodsID, sent.goodsDesc, sent.extrasParams));
        assertEquals("buyer", sdk.roleInfo.gameRoleName);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        sdk.payNotifier.onCancel("o1");
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownSdkActionIsConsumedAndOtherUrlsLoad() {
        open();
        // An unknown action under the SySdk host is still consumed, so the WebView never loads it;
        // any other URL returns false and loads as usual.
        assertTrue(send("http://SySdk/share"));
        assertFalse(send("https://game-cdn.example/bt6533_V0.0.1/news.html"));
    }

    @Test
    public void sdkLogoutLogsThePageOut() {
        open();
        SySdk.logout();
        assertEquals("javascript:logout()", lastScript());
    }

    @Test
    public void lifecycleStopsAndPlaysMusicAndReachesTheSdk() {
        // Paused and resumed before the SDK's init has answered, while no page is shown yet.
        Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().resume();
        // SDKManager is one instance for every activity, so the first activity's create, start,
        // resume and pause are dropped here. Otherwise they alone could satisfy containsAll below.
        SDKManager.getInstance().calls.clear();
        MainActivity activity = open();
        // Pausing must stop the page's music, and resuming must restart it.
        controller.pause();
        assertEquals("javascript:stopMusic()", lastScript());
        controller.resume();
        assertEquals("javascript:playMusic()", lastScript());

        controller.newIntent(new Intent());
        // A null result Intent must still be forwarded to the SDK.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        controller.pause().stop().restart().pause().stop().destroy();
        // containsAll only checks that each call was forwarded at least once, not their order or
        // their count.
        assertTrue(SDKManager.getInstance().calls.containsAll(Arrays.asList("onCreate", "onStart", "onRestart",
                "onPause", "onResume", "onStop", "onDestroy", "onNewIntent", "onActivityResult")));
    }

    @Test
    public void backAsksBeforeExitAndCancelKeepsTheGame() {
        MainActivity activity = open();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());

        // Cancel is the negative button. Idling lets the dismissal run before the checks, and the
        // activity must not start finishing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
