/* Stand-in for the game SDK host's role report from the game (the host cannot be had). */
package com.brimemex.onesdk.onesdkcore.openonesdk;

public class OneSDKUserInfo {
    private final String mRoleId;
    private final String mRoleName;
    private final String mRoleCreateTime;
    private final String mLv;
    private final String mVip;
    private final String mBalance;
    private final String mPartyName;
    private final int mZoneId;
    private final String mZoneName;

    public OneSDKUserInfo(String roleId, String roleName, String roleCreateTime, String lv, String vip,
                          String balance, String partyName, int zoneId, String zoneName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mRoleCreateTime = roleCreateTime;
        mLv = lv;
        mVip = vip;
        mBalance = balance;
        mPartyName = partyName;
        mZoneId = zoneId;
        mZoneName = zoneName;
    }

    public String getRoleId() {
        return mRoleId;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public String getRoleCreateTime() {
        return mRoleCreateTime;
    }

    public String getLv() {
        return mLv;
    }

    public String getVip() {
        return mVip;
    }

    public String getBalance() {
        return mBalance;
    }

    public String getPartyName() {
        return mPartyName;
    }

    public int getZoneId() {
        return mZoneId;
    }

    public String getZoneName() {
        return mZoneName;
    }
}
