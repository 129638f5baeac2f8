/* Stand-in for the game SDK host's toast helper (the host cannot be had): shows a real Toast. */
package com.brimemex.onesdk.onesdkcore.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    public static void makeToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
