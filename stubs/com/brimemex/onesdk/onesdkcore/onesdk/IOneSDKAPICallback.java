/* Stand-in for the game SDK host's API callbacks (the host cannot be had). */
package com.brimemex.onesdk.onesdkcore.onesdk;

public interface IOneSDKAPICallback {
    interface ICompleteCallback {
        void onComplete();
    }
}
