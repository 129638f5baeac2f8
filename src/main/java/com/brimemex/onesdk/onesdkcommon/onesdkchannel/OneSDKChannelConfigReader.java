/*
 * Defines the config keys for this channel and reads the four init values from the channel's init
 * JSON into Param entries stored as text under those keys. Login and pay use no channel params, so
 * their readers return empty maps. OneSDKChannel reads the entries back with getIntValue or
 * getBooleanValue.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkchannel;

import android.content.Context;

import com.brimemex.onesdk.onesdkcore.config.ConfigReader;
import com.brimemex.onesdk.onesdkcore.param.Param;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSDKChannelConfigReader extends ConfigReader {

    /**
     * 0:google支付
     * 1:official payment内支付
     * 2：thirdparty第三方支付
     **/
    public static final String PAY_TYPE = "pay_type";
    /**
     * 0简体  1繁体  2美国  3韩国
     **/
    public static final String LANGUAGE = "language";
    public static final String SET_USER_GP = "setUserGp";
    public static final String IS_USE_FB_VISIT_BTN = "isUseFBVisitBtn";

    public OneSDKChannelConfigReader(Context context) {
        super(context);
    }

    @Override
    public HashMap<String, Param> readChannelInitParams(JSONObject initJson) throws JSONException {
        HashMap<String, Param> initParams = new HashMap<>();
        initParams.put(IS_USE_FB_VISIT_BTN, new Param(IS_USE_FB_VISIT_BTN, String.valueOf(initJson.getBoolean(IS_USE_FB_VISIT_BTN)), true));
        //pay_type
        initParams.put(PAY_TYPE, new Param(PAY_TYPE, String.valueOf(initJson.getInt(PAY_TYPE)), true));
        //SET_USER_GP
        initParams.put(SET_USER_GP, new Param(SET_USER_GP, String.valueOf(initJson.getBoolean(SET_USER_GP)), true));

        initParams.put(LANGUAGE, new Param(LANGUAGE, String.valueOf(initJson.getInt(LANGUAGE)), true));
        return initParams;
    }

    @Override
    public HashMap<String, Param> readChannelLoginParams(JSONObject loginJson) throws JSONException {
        return new HashMap<>();
    }

    @Override
    public HashMap<String, Param> readChannelPayParams(JSONObject payJson) throws JSONException {
        return new HashMap<>();
    }
}
