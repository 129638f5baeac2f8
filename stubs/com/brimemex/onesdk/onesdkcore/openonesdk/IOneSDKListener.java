/* Stand-in for the game SDK host's listener for extra channel functions (the host cannot be had). */
package com.brimemex.onesdk.onesdkcore.openonesdk;

public interface IOneSDKListener {
}
