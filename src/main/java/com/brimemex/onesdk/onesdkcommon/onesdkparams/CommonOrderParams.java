/*
 * Carries one order's number, price, server id, product name, product id and a game extra string,
 * all set in the constructor, and returns each through the matching base order-params init hook.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkparams;

import com.brimemex.onesdk.onesdkcore.param.BaseOrderParams;

import java.util.HashMap;

public final class CommonOrderParams extends BaseOrderParams {
    private String mOrderNum;
    private int mPrice;
    private int mServerId;
    private String mProductName;
    private String mProductId;
    private HashMap<String, String> mExtraParams;

    private String mToken;
    private String mExt;

    /**
     * extraGame is stored as mExt, and that value is what initExtraGame returns.
     */
    public CommonOrderParams(String orderNum, int price, int serverId, String productName, String productId, String extraGame) {
        mOrderNum = orderNum;
        mPrice = price;
        mServerId = serverId;
        mProductName = productName;
        mProductId = productId;
        mExt = extraGame;
    }
    @Override
    public String initOrderNum() {
        return mOrderNum;
    }

    @Override
    public int initPrice() {
        return mPrice;
    }

    @Override
    public int initServerId() {
        return mServerId;
    }

    @Override
    public String initProductName() {
        return mProductName;
    }

    @Override
    public String initProductId() {
        return mProductId;
    }

    public void setExtraParams(HashMap<String, String> extraParams) {
        mExtraParams = extraParams;
    }

    public void setToken(String token){
        mToken = token;
    }

    /**
     * Returns the map passed in unchanged, so nothing from this object is added to it.
     */
    @Override
    protected HashMap<String, String> initExtraParams(HashMap<String, String> extraParams) {
        return extraParams;
    }

    /**
     * Replaces the product id given to the constructor, so later initProductId calls return this
     * new value.
     */
    public void setProductId(String productId) {
        mProductId = productId;
    }

    @Override
    public String initExtraGame() {
        return mExt;
    }
}
