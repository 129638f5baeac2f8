/* Stand-in for the game SDK host's network params (the host cannot be had). */
package com.brimemex.onesdk.onesdkcore.net;

public final class DownloadParams {
    public enum NetMode { OVERSEAS_NorthAmerica }
}
