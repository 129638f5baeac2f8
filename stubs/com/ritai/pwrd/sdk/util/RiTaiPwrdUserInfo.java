/* Stand-in for the third-party platform SDK's signed-in user (the platform cannot be had). */
package com.ritai.pwrd.sdk.util;

public final class RiTaiPwrdUserInfo {
    private static final RiTaiPwrdUserInfo INSTANCE = new RiTaiPwrdUserInfo();

    public String playid;
    public String gameToken;

    public static RiTaiPwrdUserInfo getIntantce() {
        return INSTANCE;
    }
}
