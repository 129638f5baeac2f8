/* Stand-in for the game SDK host's argument to extra channel functions (the host cannot be had). */
package com.brimemex.onesdk.onesdkcore.openonesdk;

public class OneSDKParam {
}
