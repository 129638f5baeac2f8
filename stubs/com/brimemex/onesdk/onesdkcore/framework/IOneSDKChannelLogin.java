/* Stand-in for the game SDK host's OneSDK login answer (the host cannot be had). */
package com.brimemex.onesdk.onesdkcore.framework;

public interface IOneSDKChannelLogin {
    void onOneSDKChannelLoginSucceed(String msg);

    void onOneSDKChannelLoginFailed(int errorCode, String msg);
}
