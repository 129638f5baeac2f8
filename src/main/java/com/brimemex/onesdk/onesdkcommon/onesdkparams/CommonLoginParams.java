/*
 * Keeps a channel user id and token that callers set, and returns them through the base
 * login-params init hooks, while extra params pass through unchanged.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkparams;

import com.brimemex.onesdk.onesdkcore.param.BaseLoginParams;

import java.util.HashMap;

public class CommonLoginParams extends BaseLoginParams {
    private String mChannelUid;
    private String mChannelToken;
    @Override
    public String initChannelUid() {
        return mChannelUid;
    }

    public void setChannelUid(String channelUid) {
        mChannelUid = channelUid;
    }

    @Override
    public String initChannelToken() {
        return mChannelToken;
    }

    public void setChannelToken(String channelToken) {
        mChannelToken = channelToken;
    }

    /**
     * Returns the given map as is, adding nothing to it.
     */
    @Override
    protected HashMap<String, String> initExtraParams(HashMap<String, String> extraParams) {
        return extraParams;
    }


}
