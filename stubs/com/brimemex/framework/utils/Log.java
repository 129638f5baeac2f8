/* Stand-in for the game SDK host's logger (the host cannot be had): writes to android.util.Log. */
package com.brimemex.framework.utils;

public final class Log {
    private final String mTag;

    private Log(String tag) {
        mTag = tag;
    }

    /** Logs under the simple class name of the given owner. */
    public static Log getLog(Object owner) {
        return new Log(owner.getClass().getSimpleName());
    }

    public void d(String msg) {
        android.util.Log.d(mTag, msg);
    }

    public void e(String msg) {
        android.util.Log.e(mTag, msg);
    }
}
