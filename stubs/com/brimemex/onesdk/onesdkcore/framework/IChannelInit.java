/* Stand-in for the game SDK host's init callback (the host cannot be had). */
package com.brimemex.onesdk.onesdkcore.framework;

public interface IChannelInit {
    void onChannelInitSucceed();

    void onChannelInitFail(String msg);
}
