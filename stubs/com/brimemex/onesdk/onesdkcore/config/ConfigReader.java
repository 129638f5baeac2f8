/* Stand-in for the game SDK host's config reader base (the host cannot be had). The host hands the
 * config's "init", "login" and "pay" objects to the three readers; a JSONException fails init. */
package com.brimemex.onesdk.onesdkcore.config;

import android.content.Context;

import com.brimemex.onesdk.onesdkcore.param.Param;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigReader {
    protected final Context mContext;

    public ConfigReader(Context context) {
        mContext = context;
    }

    public abstract HashMap<String, Param> readChannelInitParams(JSONObject initJson) throws JSONException;

    public abstract HashMap<String, Param> readChannelLoginParams(JSONObject loginJson) throws JSONException;

    public abstract HashMap<String, Param> readChannelPayParams(JSONObject payJson) throws JSONException;
}
