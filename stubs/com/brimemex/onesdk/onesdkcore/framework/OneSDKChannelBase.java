/*
 * Stand-in for the game SDK host's channel base (the host, with its OneSDK login and order servers,
 * cannot be had). The entry points init, login, pay, logout and submitUserInfo do the host's work
 * around the channel's hooks; the OneSDK login and order id are made here instead of on a server.
 */
package com.brimemex.onesdk.onesdkcore.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brimemex.onesdk.onesdkcore.config.ConfigReader;
import com.brimemex.onesdk.onesdkcore.onesdk.IOneSDKAPICallback;
import com.brimemex.onesdk.onesdkcore.openonesdk.IOneSDKListener;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKOrderParams;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKParam;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKUserInfo;
import com.brimemex.onesdk.onesdkcore.param.BaseLoginParams;
import com.brimemex.onesdk.onesdkcore.param.BaseOrderParams;
import com.brimemex.onesdk.onesdkcore.param.Param;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OneSDKChannelBase {
    public static final int USERINFO_CREATE_ROLE = 1;
    public static final int USERINFO_ENTER_SERVER = 2;
    public static final int USERINFO_LEVEL_UP = 3;
    public static final int USERINFO_EXIT_SERVER = 4;
    public static final int ERROR_ONESDK_LOGIN = -2;

    private Activity mActivity;
    private IChannelLogout mLogoutListener;
    private HashMap<String, Param> mInitConfig;
    private OneSDKDevConfig mDevConfig;
    private String mOneSDKUid;
    private String mOneSDKOrderId;

    /** Reads the config's "init", "login" and "pay" objects, sets up the dev environment, then inits the channel. */
    public void init(Activity activity, JSONObject config, IChannelInit iChannelInit, IChannelLogout iChannelLogout) {
        mActivity = activity;
        mLogoutListener = iChannelLogout;
        ConfigReader reader = getConfigReader();
        try {
            mInitConfig = reader.readChannelInitParams(config.getJSONObject("init"));
            reader.readChannelLoginParams(config.getJSONObject("login"));
            reader.readChannelPayParams(config.getJSONObject("pay"));
        } catch (JSONException e) {
            iChannelInit.onChannelInitFail(e.getMessage());
            return;
        }
        mDevConfig = initOneSDKDevEnv();
        onInitImpl(iChannelInit);
    }

    public void login(IChannelLogin iChannelLogin) {
        onLoginImpl(iChannelLogin);
    }

    public void logout() {
        onLogoutImpl(mLogoutListener);
    }

    /** The order service's id is made from the channel id and the channel's order number. */
    public void pay(OneSDKOrderParams params, IChannelPay iChannelPay) {
        BaseOrderParams order = onPayInit(params);
        mOneSDKOrderId = "onesdk_" + getChannelId() + "_" + order.initOrderNum();
        onPayImpl(params, order.initExtraGame(), iChannelPay);
    }

    public void submitUserInfo(int type, OneSDKUserInfo userInfo, IOneSDKAPICallback.ICompleteCallback callback) {
        switch (type) {
            case USERINFO_CREATE_ROLE:
                submitCreateRoleUserinfo(userInfo, callback);
                break;
            case USERINFO_ENTER_SERVER:
                submitEnterServerUserinfo(userInfo, callback);
                break;
            case USERINFO_LEVEL_UP:
                submitLevelUpUserinfo(userInfo, callback);
                break;
            case USERINFO_EXIT_SERVER:
                submitExitServerUserinfo(userInfo, callback);
                break;
        }
    }

    /** Stands in for the OneSDK login server: a channel uid and token are both needed. */
    public void loginOneSDK(Context context, BaseLoginParams params, IOneSDKChannelLogin callback) {
        if (TextUtils.isEmpty(params.initChannelUid()) || TextUtils.isEmpty(params.initChannelToken())) {
            callback.onOneSDKChannelLoginFailed(ERROR_ONESDK_LOGIN, "channel uid or token is empty");
            return;
        }
        mOneSDKUid = getChannelId() + "_" + params.initChannelUid();
        callback.onOneSDKChannelLoginSucceed("oneSDKUid=" + mOneSDKUid);
    }

    public void onesdkChannelLogoutSuccess() {
        mOneSDKUid = null;
        mLogoutListener.onChannelLogoutSucceed();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public HashMap<String, Param> getInitConfig() {
        return mInitConfig;
    }

    public OneSDKDevConfig getDevConfig() {
        return mDevConfig;
    }

    /** The logged-in OneSDK user, or null. */
    public String getOneSDKUid() {
        return mOneSDKUid;
    }

    public String getOneSDKOrderId() {
        return mOneSDKOrderId;
    }

    protected void submitCreateRoleUserinfo(OneSDKUserInfo userInfo, IOneSDKAPICallback.ICompleteCallback callback) {
        callback.onComplete();
    }

    protected void submitEnterServerUserinfo(OneSDKUserInfo userInfo, IOneSDKAPICallback.ICompleteCallback callback) {
        callback.onComplete();
    }

    protected void submitLevelUpUserinfo(OneSDKUserInfo userInfo, IOneSDKAPICallback.ICompleteCallback callback) {
        callback.onComplete();
    }

    protected void submitExitServerUserinfo(OneSDKUserInfo userInfo, IOneSDKAPICallback.ICompleteCallback callback) {
        callback.onComplete();
    }

    public void onResume(IOneSDKAPICallback.ICompleteCallback callback) {
        callback.onComplete();
    }

    public void onStop(IOneSDKAPICallback.ICompleteCallback callback) {
        callback.onComplete();
    }

    public void onDestroy(IOneSDKAPICallback.ICompleteCallback callback) {
        callback.onComplete();
    }

    public void onRelease(IOneSDKAPICallback.ICompleteCallback callback) {
        callback.onComplete();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, IOneSDKAPICallback.ICompleteCallback callback) {
        callback.onComplete();
    }

    public boolean closeCrashHandler() {
        return false;
    }

    public abstract OneSDKDevConfig initOneSDKDevEnv();

    public abstract void onInitImpl(IChannelInit iChannelInit);

    public abstract void onLoginImpl(IChannelLogin iChannelLogin);

    public abstract BaseOrderParams onPayInit(OneSDKOrderParams onesdkOrderParams);

    public abstract void onPayImpl(OneSDKOrderParams onesdkOrderParams, String ext, IChannelPay iChannelPay);

    public abstract void onLogoutImpl(IChannelLogout iChannelLogout);

    public abstract int getChannelId();

    public abstract String getChannelName();

    public abstract ConfigReader getConfigReader();

    public abstract String getChannelVersion();

    public abstract boolean commonIsSupportFunction(String clazz, String function);

    public abstract void commonCallFunction(String clazz, String function, Class[] classes, OneSDKParam onesdkParam,
                                            IOneSDKListener... ionesdkListeners);
}
