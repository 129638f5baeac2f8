/* Stand-in for the game SDK host's locale config (the host cannot be had). */
package com.brimemex.onesdk.onesdkcore.locale;

public final class OneSDKLocalConfig {
    public enum LocaleMode { MAINLAND, TRADITIONAL_CHINESE, US, KOREA }
}
