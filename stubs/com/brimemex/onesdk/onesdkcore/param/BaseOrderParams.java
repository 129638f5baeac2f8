/* Stand-in for the game SDK host's order params (the host cannot be had): what its order service reads. */
package com.brimemex.onesdk.onesdkcore.param;

import java.util.HashMap;

public abstract class BaseOrderParams {
    public abstract String initOrderNum();

    public abstract int initPrice();

    public abstract int initServerId();

    public abstract String initProductName();

    public abstract String initProductId();

    protected abstract HashMap<String, String> initExtraParams(HashMap<String, String> extraParams);

    public abstract String initExtraGame();
}
