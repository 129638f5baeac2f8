/*
 * Stand-in for the third-party platform SDK (the platform cannot be had; its sign-in and billing
 * are not rebuilt). Login signs in a guest with generated ids, or resumes the signed-in user. Every
 * pay call answers unpaid unless a test's own call to answerPay says otherwise. Each call that
 * carries data is recorded in calls, for tests to read.
 */
package com.ritai.pwrd.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ritai.pwrd.sdk.util.RiTaiPwrdCallBack;
import com.ritai.pwrd.sdk.util.RiTaiPwrdUserInfo;
import com.ritai.pwrd.sdk.util.bean.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class RITAIPWRDPlatform {
    public enum Answer { SUCCESS, FAIL, CANCEL }

    private static RITAIPWRDPlatform sInstance = new RITAIPWRDPlatform();

    public final List<String> calls = new ArrayList<>();
    private Integer mInitFailCode;
    private Answer mLoginAnswer = Answer.SUCCESS;
    private Answer mPayAnswer = Answer.FAIL;
    private RiTaiPwrdCallBack.RiTaiPwrdInterfaceLoginOutCallBack mLoginOutCallBack;

    public static RITAIPWRDPlatform getInstance() {
        return sInstance;
    }

    /** A fresh platform with no one signed in, as in a new app process. */
    public static void reset() {
        sInstance = new RITAIPWRDPlatform();
        sInstance.loginOut(null);
        sInstance.calls.clear();
    }

    public void failInit(int code) {
        mInitFailCode = code;
    }

    public void answerLogin(Answer answer) {
        mLoginAnswer = answer;
    }

    public void answerPay(Answer answer) {
        mPayAnswer = answer;
    }

    /** The player logs out on the platform's own screens. */
    public void logOutOnPlatform() {
        loginOut(null);
        mLoginOutCallBack.loginOut();
    }

    public void setUserGp(boolean userGp) {
        record("setUserGp", userGp);
    }

    public void setPayThird(Context context, boolean payThird) {
        record("setPayThird", payThird);
    }

    public void setIsUseFBVisitBtn(Context context, boolean useFBVisitBtn) {
        record("setIsUseFBVisitBtn", useFBVisitBtn);
    }

    public void accessToken(Activity activity, RiTaiPwrdCallBack.RiTaiPwrdInitCallBack callBack) {
        if (mInitFailCode == null) {
            callBack.success();
        } else {
            callBack.fail(mInitFailCode);
        }
    }

    public void loginOutCallBack(RiTaiPwrdCallBack.RiTaiPwrdInterfaceLoginOutCallBack callBack) {
        mLoginOutCallBack = callBack;
    }

    public void login(Activity activity, RiTaiPwrdCallBack.RiTaiPwrdLoginCallBack callBack) {
        if (mLoginAnswer == Answer.FAIL) {
            callBack.fastLoginFail();
        } else if (mLoginAnswer == Answer.CANCEL) {
            callBack.fastLoginCancle();
        } else {
            RiTaiPwrdUserInfo user = RiTaiPwrdUserInfo.getIntantce();
            if (user.playid == null) {
                user.playid = "guest-" + UUID.randomUUID().toString().substring(0, 8);
                user.gameToken = UUID.randomUUID().toString();
            }
            callBack.fastLoginSuccess();
        }
    }

    public void loginOut(Activity activity) {
        record("loginOut");
        RiTaiPwrdUserInfo.getIntantce().playid = null;
        RiTaiPwrdUserInfo.getIntantce().gameToken = null;
    }

    public void payOrderForm(Activity activity, String orderId, String productId, String price,
                             RiTaiPwrdCallBack.RiTaiPwrdPayCallBack callBack) {
        record("payOrderForm", orderId, productId, price);
        if (mPayAnswer == Answer.SUCCESS) {
            callBack.paySuccess();
        } else if (mPayAnswer == Answer.CANCEL) {
            callBack.payCancel();
        } else {
            callBack.parError();
        }
    }

    public void wxPay(Activity activity, String orderId, String productId, String price, String desc,
                      RiTaiPwrdCallBack.RiTaiPwrdInterfacePayCallBack callBack) {
        providerPay("wxPay", orderId, productId, price, desc, callBack);
    }

    public void aliPay(Activity activity, String orderId, String productId, String price, String desc,
                       RiTaiPwrdCallBack.RiTaiPwrdInterfacePayCallBack callBack) {
        providerPay("aliPay", orderId, productId, price, desc, callBack);
    }

    public void payPal(Activity activity, String orderId, String productId, String price, String desc,
                       RiTaiPwrdCallBack.RiTaiPwrdInterfacePayCallBack callBack) {
        providerPay("payPal", orderId, productId, price, desc, callBack);
    }

    private void providerPay(String provider, String orderId, String productId, String price, String desc,
                             RiTaiPwrdCallBack.RiTaiPwrdInterfacePayCallBack callBack) {
        record(provider, orderId, productId, price, desc);
        if (mPayAnswer == Answer.SUCCESS) {
            callBack.paySuccess(orderId);
        } else if (mPayAnswer == Answer.CANCEL) {
            callBack.failByDialog(new Response());
        } else {
            callBack.payFail(-1);
        }
    }

    public void loginSuccess(Activity activity, String roleId, String roleName, String zoneId, String zoneName,
                             int level, int vip) {
        record("loginSuccess", roleId, roleName, zoneId, zoneName, level, vip);
    }

    public void resumeToken(Activity activity) {
        record("resumeToken");
    }

    public void onStopToken(Activity activity) {
        record("onStopToken");
    }

    public void destroyToken(Activity activity) {
        record("destroyToken");
    }

    /** The stand-in starts no activity of its own, so it handles no result. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void record(String call, Object... args) {
        calls.add(call + Arrays.toString(args));
    }
}
