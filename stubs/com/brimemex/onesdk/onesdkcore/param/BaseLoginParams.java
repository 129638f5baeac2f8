/* Stand-in for the game SDK host's login params (the host cannot be had): what the OneSDK login reads. */
package com.brimemex.onesdk.onesdkcore.param;

import java.util.HashMap;

public abstract class BaseLoginParams {
    public abstract String initChannelUid();

    public abstract String initChannelToken();

    protected abstract HashMap<String, String> initExtraParams(HashMap<String, String> extraParams);
}
