/*
 * Static bridge between the web page and the platform SDK. MainActivity calls iniNotifier and then
 * initSdk, and the notifiers send SDK results back through MainActivity.instance: init success
 * opens the web view and login success hands uid and token to the page. Role and pay requests
 * arrive as URL-encoded JSON strings, are parsed into SDK data objects and forwarded. The
 * switch-account fields are shared state: the switch notifier fills them and sets the flag,
 * MainActivity's login route reads them, and loginCallback clears them. Every call depends on
 * MainActivity.instance having been set.
 */
package com.dx.sanGuo.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.dx.sanGuo.MainActivity;
import com.sqk.sdk.SuperSYSDK;
import com.sqk.sdk.data.GameRoleInfo;
import com.sqk.sdk.data.OrderInfo;
import com.sqk.sdk.notifier.ExitNotifier;
import com.sqk.sdk.notifier.InitNotifier;
import com.sqk.sdk.notifier.LoginNotifier;
import com.sqk.sdk.notifier.LogoutNotifier;
import com.sqk.sdk.notifier.PayNotifier;
import com.sqk.sdk.notifier.SwitchAccountNotifier;

import java.net.URLDecoder;

import org.json.JSONObject;

public class SySdk {
    /**
     * Holds the uid and token from a successful account switch until the page next asks to log in;
     * empty strings mean no switch is pending.
     */
    public static String switchUid = "";
    public static String switchToken = "";
    public static  boolean isSwitchAccount = false;//是否为切换登录
    public  static void initSdk(){
        // The init result arrives only through the InitNotifier, so iniNotifier has to run before
        // this call.
        SuperSYSDK.getInstance().init(MainActivity.instance, "YOUR_APP_KEY", "YOUR_APP_ID");
    }

    public static void login(){
        SuperSYSDK.getInstance().login(MainActivity.instance);
    }

    //游戏角色信息接口分解传值
    private static GameRoleInfo generateRoleInfo(String json) {
        // Each field is read as a string, so a number such as a level comes through as its text.
        // A missing key throws; the error is printed and the object comes back with only the
        // fields set before that point.
        GameRoleInfo roleInfo = new GameRoleInfo();
        try {
            // URLDecoder.decode turns percent escapes back into characters and '+' into spaces
            // before parsing; the single-argument form uses the platform default charset.
            JSONObject object = new JSONObject(URLDecoder.decode(json));
            roleInfo.setServerID(object.getString("serverId"));    //角色所在服务器id
            roleInfo.setServerName(object.getString("serverName"));
            roleInfo.setGameRoleName(object.getString("gameRoleName"));
            roleInfo.setGameRoleID(object.getString("gameRoleID"));            //用户所在服务器角色ID
            roleInfo.setGameBalance(object.getString("gameRoleBalance"));             //用户所在服务器游戏币余额
            roleInfo.setVipLevel(object.getString("vipLevel"));
            roleInfo.setGameUserLevel(object.getString("gameRoleLevel"));     //用户所在服务器游戏角色等级
            roleInfo.setPartyName(object.getString("partyName"));  //用户所在服务器帮派
            roleInfo.setRoleCreateTime(object.getString("roleCreateTime"));    //创建角色的时间
            roleInfo.setPartyId(object.getString("partyId"));    //partyId,角色帮派id
            roleInfo.setGameRoleGender(object.getString("gameRoleGender"));              //角色性别
            roleInfo.setGameRolePower(object.getString("gameRolePower"));            //   角色战力
            roleInfo.setPartyRoleId(object.getString("partyRoleId"));            //     partyRoleId,用户所在帮派内角色ID
            roleInfo.setPartyRoleName(object.getString("partyRoleName"));            //     partyRoleName,用户所在帮派内角色昵称
            roleInfo.setProfessionId(object.getString("professionId"));        //    职业ID
            roleInfo.setProfession(object.getString("profession"));          //     职业名称（具体到每个服务器）
            roleInfo.setFriendlist(object.getString("friendlist"));            //    游戏好友关系列表
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roleInfo;
    }
    // 支付信息接口分解传值
    private static OrderInfo generateOrderInfo(String json) {

        // As with role info, a missing key or bad value is printed, and the order comes back with
        // only the fields set before the failure.
        OrderInfo orderInfo = new OrderInfo();
        try {
            JSONObject object = new JSONObject(URLDecoder.decode(json));
            orderInfo.setCpOrderID(object.getString("cpOrderID"));    //cpOrderID
            orderInfo.setGoodsName(object.getString("goodsName"));            //goodsName
            // count is cast directly from the parsed value, so the JSON must hold a plain integer
            // such as 1; a string "1" or 1.5 makes the cast throw, and the fields after it stay
            // unset.
            orderInfo.setCount((Integer) object.get("count"));
            // amount is read as a double, so 6 becomes 6.0 and 6.5 stays 6.5.
            orderInfo.setAmount(object.getDouble("amount"));
            orderInfo.setGoodsID(object.getString("goodsID"));    //goodsID
            orderInfo.setGoodsDesc(object.getString("goodsdesc"));            //goodsdesc
            orderInfo.setExtrasParams(object.getString("extrasParams"));   //extrasParams
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderInfo;
    }
    /**
     * 游戏角色数据上报
     */
    public static void gameRoleInfo(String lvData , String roleData) {
        // Only the exact string "0" counts as a creation report; any other value, such as "1" or
        // "", is sent as a level-up report.
        GameRoleInfo gameRoleInfo = generateRoleInfo(roleData);
        //true为角色升级上报 false为角色创建上报
        SuperSYSDK.getInstance().setGameRoleInfo(MainActivity.instance, gameRoleInfo, !lvData.equals("0"));
    }

    /**
     * 支付
     */
    public static void pay(String roleData , String orderData) {
        // Role data comes with each pay request and is parsed anew each time, separately from any
        // earlier role report.
        GameRoleInfo gameRoleInfo = generateRoleInfo(roleData); //角色信息
        OrderInfo orderInfo = generateOrderInfo(orderData);     //订单商品信息
        // The outcome comes back through the PayNotifier registered in iniNotifier.
        SuperSYSDK.getInstance().pay(MainActivity.instance, orderInfo, gameRoleInfo);
    }

    public static void logout() {
        // A successful logout is reported through the LogoutNotifier, which calls the page's
        // logout.
        SuperSYSDK.getInstance().logout(MainActivity.instance);
    }

    public static void exit() {
        if (SuperSYSDK.getInstance().isShowExitDialog()) {//如果厂商没有退出界面，使用游戏默认退出界面
            SuperSYSDK.getInstance().exit(MainActivity.instance);
        } else {
            new AlertDialog.Builder(MainActivity.instance)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    try {
                                        // On confirm, the activity is finished and the process is
                                        // ended; the cancel button only dismisses the dialog.
                                        MainActivity.instance.finish();
                                        System.exit(0); // 退出
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        SuperSYSDK.getInstance().exit(MainActivity.instance);
                                    } catch (Exception e) {
                                        Log.i("error", e.getMessage());
                                    }
                                }
                            }).setNegativeButton("取消", null).show();
        }
    }

    public static void iniNotifier() {
        // Init success is what creates and loads the web view; on init failure nothing happens, so
        // the page is never shown.
        SuperSYSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.d("ContentValues", "初始化成功");
                MainActivity.instance.showWebView();
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });

        SuperSYSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(String uid, String token) {
                // Passes the SDK uid and token to the page through setLoginData.
                MainActivity.instance.loginCallback(uid, token);
            }

            @Override
            public void onFailed(String msg1,  String msg2) {
                // A failed login shows a toast and immediately opens the SDK login again, so it
                // repeats until it succeeds or the user cancels; cancel does nothing.
                Toast.makeText(MainActivity.instance,"登录失败!" , Toast.LENGTH_LONG).show();
                SySdk.login();
            }

            @Override
            public void onCancel() {

            }
        });

        SuperSYSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                // Mirrors the SDK logout in the page by calling its logout function.
                MainActivity.instance.logoutCallback();

            }

            @Override
            public void onFailed(String msg1, String msg2) {

            }
        });

        SuperSYSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(String uid, String token) {
                //调出登录界面，玩家可以登录其它账号
                MainActivity.instance.logoutCallback();
                // Stored rather than sent now: the next login request from the page finds
                // isSwitchAccount set and uses these values instead of opening the SDK login.
                switchUid = uid;
                switchToken = token;
                isSwitchAccount = true;
            }

            @Override
            public void onFailed(String msg1, String msg2) {
                //(nothing to do)
            }

            @Override
            public void onCancel() {
                //(nothing to do)
            }
        });

        SuperSYSDK.getInstance().setPayNotifier(new PayNotifier() {


            @Override
            public void onSuccess(String tip1, String tip2, String tip3) {

            }

            // Pay failure and cancel only show a toast; pay success does nothing on this side.
            @Override
            public void onFailed(String msg, String msg1, String msg2) {
                Toast.makeText(MainActivity.instance,"支付失败" , Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(String tip) {
                Toast.makeText(MainActivity.instance,"支付取消" , Toast.LENGTH_LONG).show();
            }
        });

        // Exit success only writes a log line; exit failure is ignored.
        SuperSYSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.d("ContentValues", "onSuccess: " + "ExitNotifier");
            }

            @Override
            public void onFailed(String code, String message) {
            }
        });
    }

}
