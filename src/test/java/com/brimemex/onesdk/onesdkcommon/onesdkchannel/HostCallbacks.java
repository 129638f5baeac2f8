/*
 * Records each callback from the init, login, pay, logout and completion listeners as one string
 * in events, in arrival order. Any error code and message are appended after spaces, so a test can
 * compare the whole sequence with an expected list.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkchannel;

import com.brimemex.onesdk.onesdkcore.framework.IChannelInit;
import com.brimemex.onesdk.onesdkcore.framework.IChannelLogin;
import com.brimemex.onesdk.onesdkcore.framework.IChannelLogout;
import com.brimemex.onesdk.onesdkcore.framework.IChannelPay;
import com.brimemex.onesdk.onesdkcore.onesdk.IOneSDKAPICallback;

import java.util.ArrayList;
import java.util.List;

/** The game's side of the host's callbacks: each callback it gets is kept in events, in order. */
class HostCallbacks implements IChannelInit, IChannelLogin, IChannelPay, IChannelLogout,
        IOneSDKAPICallback.ICompleteCallback {
    /**
     * Tests read and clear this list directly; nothing here clears it, so events pile up across
     * steps until a caller does.
     */
    final List<String> events = new ArrayList<>();

    @Override
    public void onChannelInitSucceed() {
        events.add("onChannelInitSucceed");
    }

    @Override
    public void onChannelInitFail(String msg) {
        events.add("onChannelInitFail " + msg);
    }

    @Override
    public void onCommonChannelLoginSucceed() {
        events.add("onCommonChannelLoginSucceed");
    }

    @Override
    public void onCommonChannelLoginFail(int errorCode, String msg) {
        // For example, a failed platform login arrives as code -1 with the message fastLoginFail
        // and is kept as "onCommonChannelLoginFail -1 fastLoginFail".
        events.add("onCommonChannelLoginFail " + errorCode + " " + msg);
    }

    @Override
    public void onCommonChannelLoginCancelled() {
        events.add("onCommonChannelLoginCancelled");
    }

    @Override
    public void onOneSDKLoginSucceed() {
        events.add("onOneSDKLoginSucceed");
    }

    @Override
    public void onOneSDKLoginFail(int errorCode, String msg) {
        events.add("onOneSDKLoginFail " + errorCode + " " + msg);
    }

    @Override
    public void onCommonChannelPaySucceed() {
        events.add("onCommonChannelPaySucceed");
    }

    @Override
    public void onCommonChannelPayFail(int errorCode, String msg) {
        events.add("onCommonChannelPayFail " + errorCode + " " + msg);
    }

    @Override
    public void onCommonChannelPayCancelled() {
        events.add("onCommonChannelPayCancelled");
    }

    @Override
    public void onChannelLogoutSucceed() {
        events.add("onChannelLogoutSucceed");
    }

    /**
     * Carries no detail, so repeated completions are identical strings and the tests compare them
     * by count.
     */
    @Override
    public void onComplete() {
        events.add("onComplete");
    }
}
