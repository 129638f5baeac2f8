/* Stand-in for the game SDK host's config value (the host cannot be had): a string parsed on read. */
package com.brimemex.onesdk.onesdkcore.param;

public class Param {
    private final String mValue;

    /** The key and the required flag are the host's bookkeeping; the stand-in keeps the value only. */
    public Param(String key, String value, boolean required) {
        mValue = value;
    }

    public int getIntValue() {
        return Integer.parseInt(mValue);
    }

    public boolean getBooleanValue() {
        return Boolean.parseBoolean(mValue);
    }
}
