/* Stand-in for the game SDK host's logout callback (the host cannot be had). */
package com.brimemex.onesdk.onesdkcore.framework;

public interface IChannelLogout {
    void onChannelLogoutSucceed();
}
