/* Stand-in for the game SDK host's order from the game (the host cannot be had). Prices are in cents. */
package com.brimemex.onesdk.onesdkcore.openonesdk;

public class OneSDKOrderParams {
    private final String mOrderNum;
    private final int mPrice;
    private final int mServerId;
    private final String mProductName;
    private final String mProductId;
    private final String mProductDesc;
    private final String mExt;

    public OneSDKOrderParams(String orderNum, int price, int serverId, String productName, String productId,
                             String productDesc, String ext) {
        mOrderNum = orderNum;
        mPrice = price;
        mServerId = serverId;
        mProductName = productName;
        mProductId = productId;
        mProductDesc = productDesc;
        mExt = ext;
    }

    public String getOrderNum() {
        return mOrderNum;
    }

    public int getPrice() {
        return mPrice;
    }

    public int getServerId() {
        return mServerId;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductDesc() {
        return mProductDesc;
    }

    public String getExt() {
        return mExt;
    }
}
