/*
 * Stand-in for the channel's sign-in and billing SDK (not served by any registry). It has no
 * server and no screens: init succeeds, answering later on the main looper as after its own
 * setup; login signs in a guest with a fresh token, logout succeeds, and pay never charges, so
 * every order comes back unpaid. What the real SDK's own screens would start (switching account,
 * a failed or cancelled login or payment), a test plays through the notifiers kept here.
 */
package com.sqk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sqk.sdk.data.GameRoleInfo;
import com.sqk.sdk.data.OrderInfo;
import com.sqk.sdk.notifier.ExitNotifier;
import com.sqk.sdk.notifier.InitNotifier;
import com.sqk.sdk.notifier.LoginNotifier;
import com.sqk.sdk.notifier.LogoutNotifier;
import com.sqk.sdk.notifier.PayNotifier;
import com.sqk.sdk.notifier.SwitchAccountNotifier;

import java.util.UUID;

public class SuperSYSDK {
    private static final SuperSYSDK INSTANCE = new SuperSYSDK();
    public InitNotifier initNotifier;
    public LoginNotifier loginNotifier;
    public LogoutNotifier logoutNotifier;
    public SwitchAccountNotifier switchAccountNotifier;
    public PayNotifier payNotifier;
    public ExitNotifier exitNotifier;
    /** The role last reported or paid for, whether that report was a level-up, and the last order. */
    public GameRoleInfo roleInfo;
    public boolean levelUp;
    public OrderInfo orderInfo;

    public static SuperSYSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appKey, String appId) {
        new Handler(Looper.getMainLooper()).post(initNotifier::onSuccess);
    }

    public void login(Activity activity) {
        loginNotifier.onSuccess("guest", UUID.randomUUID().toString());
    }

    public void logout(Activity activity) {
        logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean levelUp) {
        this.roleInfo = roleInfo;
        this.levelUp = levelUp;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        this.orderInfo = orderInfo;
        this.roleInfo = roleInfo;
        payNotifier.onFailed(orderInfo.cpOrderID, "unpaid", "this stand-in takes no payment");
    }

    /** No exit screen of its own: the game shows its own dialog. */
    public boolean isShowExitDialog() {
        return false;
    }

    public void exit(Activity activity) {
        exitNotifier.onSuccess();
    }

    public void setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
    }

    public void setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        this.switchAccountNotifier = switchAccountNotifier;
    }

    public void setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
    }

    public void setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
    }
}
