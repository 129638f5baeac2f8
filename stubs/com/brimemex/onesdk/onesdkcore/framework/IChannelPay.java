/* Stand-in for the game SDK host's pay callback (the host cannot be had). */
package com.brimemex.onesdk.onesdkcore.framework;

public interface IChannelPay {
    void onCommonChannelPaySucceed();

    void onCommonChannelPayFail(int errorCode, String msg);

    void onCommonChannelPayCancelled();
}
