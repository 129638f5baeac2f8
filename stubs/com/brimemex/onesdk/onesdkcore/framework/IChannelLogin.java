/* Stand-in for the game SDK host's login callback (the host cannot be had): the channel's own login,
 * then the OneSDK login. */
package com.brimemex.onesdk.onesdkcore.framework;

public interface IChannelLogin {
    void onCommonChannelLoginSucceed();

    void onCommonChannelLoginFail(int errorCode, String msg);

    void onCommonChannelLoginCancelled();

    void onOneSDKLoginSucceed();

    void onOneSDKLoginFail(int errorCode, String msg);
}
