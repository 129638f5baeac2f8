/*
 * Adapts the OneSDK channel framework to the RITAIPWRDPlatform singleton for one overseas channel.
 * Init values read by OneSDKChannelConfigReader drive two things: the dev environment, where
 * language picks the locale, and onInitImpl, which passes the flags to the platform and reports
 * the outcome of its token request. Login runs in two stages, reported through the IChannelLogin
 * saved by onLoginImpl. The first is the platform login callback; the second is loginOneSDK,
 * called with the platform's player id and token. Payment is routed by pay_type, either to the
 * platform order form or to a provider named in the order ext. Lifecycle events and role info go
 * to the platform before the base class.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkchannel;

import android.content.Intent;

import com.brimemex.framework.utils.Log;
import com.brimemex.onesdk.onesdkcommon.onesdkparams.CommonLoginParams;
import com.brimemex.onesdk.onesdkcommon.onesdkparams.CommonOrderParams;
import com.brimemex.onesdk.onesdkcore.config.ConfigReader;
import com.brimemex.onesdk.onesdkcore.framework.IChannelInit;
import com.brimemex.onesdk.onesdkcore.framework.IChannelLogin;
import com.brimemex.onesdk.onesdkcore.framework.IChannelLogout;
import com.brimemex.onesdk.onesdkcore.framework.IChannelPay;
import com.brimemex.onesdk.onesdkcore.framework.IOneSDKChannelLogin;
import com.brimemex.onesdk.onesdkcore.framework.OneSDKChannelBase;
import com.brimemex.onesdk.onesdkcore.framework.OneSDKDevConfig;
import com.brimemex.onesdk.onesdkcore.locale.OneSDKLocalConfig;
import com.brimemex.onesdk.onesdkcore.net.DownloadParams;
import com.brimemex.onesdk.onesdkcore.onesdk.IOneSDKAPICallback;
import com.brimemex.onesdk.onesdkcore.openonesdk.IOneSDKListener;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKOrderParams;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKParam;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKUserInfo;
import com.brimemex.onesdk.onesdkcore.param.BaseOrderParams;
import com.brimemex.onesdk.onesdkcore.param.Param;
import com.brimemex.onesdk.onesdkcore.util.ToastUtil;
import com.ritai.pwrd.sdk.RITAIPWRDPlatform;
import com.ritai.pwrd.sdk.util.RiTaiPwrdCallBack;
import com.ritai.pwrd.sdk.util.RiTaiPwrdUserInfo;
import com.ritai.pwrd.sdk.util.bean.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public final class OneSDKChannel extends OneSDKChannelBase {
    /**
     * Fixed identity returned by getChannelId, getChannelName and getChannelVersion. The version
     * string joins two version numbers around the channel name, giving "4.1.0_intl_4.7.0".
     */
    private static final int CHANNEL_ID = 4;
    private static final String CHANNEL_NAME = "intl";
    private static final String CHANNEL_VERSION = "4.1.0" + "_" + CHANNEL_NAME + "_" + "4.7.0";

    /**
     * Values of the pay_type init setting; onInitImpl and onPayImpl compare against these
     * constants.
     */
    private static final int PAY_GOOGLE = 0;
    private static final int PAY_OFFICIAL = 1;
    private static final int PAY_THIRD = 2;

    /**
     * 0:google支付
     * 1:official payment内支付
     * 2：thirdparty第三方支付
     **/
    private int pay_type;

    /**
     * Init flags copied from config in onInitImpl and passed to the platform there; both stay
     * false until that call.
     */
    private boolean setUserGp;
    private boolean isUseFBVisitBtn;

    /**
     * Language code from config, which stays -1 until initOneSDKDevEnv reads it; only 0 to 3 are
     * accepted.
     */
    private int language = -1;

    /**
     * Builds the dev config with a fixed North America network mode and a locale chosen by the
     * language code. For example, language 2 selects LocaleMode.US and 3 selects KOREA. Any code
     * outside 0 to 3, including a missing value, throws IllegalArgumentException, so a bad
     * language setting stops setup here.
     */
    public OneSDKDevConfig initOneSDKDevEnv() {

        // getInitConfig must already hold the LANGUAGE entry that OneSDKChannelConfigReader stores
        // as text.
        language = getInitConfig().get(OneSDKChannelConfigReader.LANGUAGE).getIntValue();
        Log.getLog(this).d("initOneSDKDevEnv:::language= " + language);

        OneSDKDevConfig devConfig;
        OneSDKDevConfig.Builder devConfigBuilder = new OneSDKDevConfig.Builder(DownloadParams.NetMode.OVERSEAS_NorthAmerica);

        switch (language) {
            case 0:
                devConfig = devConfigBuilder.localeMode(OneSDKLocalConfig.LocaleMode.MAINLAND).build();
                break;
            case 1:
                devConfig = devConfigBuilder.localeMode(OneSDKLocalConfig.LocaleMode.TRADITIONAL_CHINESE).build();
                break;
            case 2:
                devConfig = devConfigBuilder.localeMode(OneSDKLocalConfig.LocaleMode.US).build();
                break;
            case 3:
                devConfig = devConfigBuilder.localeMode(OneSDKLocalConfig.LocaleMode.KOREA).build();
                break;
            default:
                throw new IllegalArgumentException("language 配置错误!!!");
        }
        return devConfig;
    }

    @Override
    public void onInitImpl(final IChannelInit iChannelInit) {
        setUserGp = getInitConfig().get(OneSDKChannelConfigReader.SET_USER_GP).getBooleanValue();
        isUseFBVisitBtn = getInitConfig().get(OneSDKChannelConfigReader.IS_USE_FB_VISIT_BTN).getBooleanValue();
        pay_type = getInitConfig().get(OneSDKChannelConfigReader.PAY_TYPE).getIntValue();
        Log.getLog(this).e("setUserGp:" + setUserGp + "\n isUseFBVisitBtn:" + isUseFBVisitBtn + "\n pay_type:" + pay_type);
        RITAIPWRDPlatform.getInstance().setUserGp(setUserGp);
        // Only PAY_GOOGLE turns third-party pay off; PAY_OFFICIAL and PAY_THIRD both turn it on.
        if (pay_type == PAY_GOOGLE) {
            RITAIPWRDPlatform.getInstance().setPayThird(getActivity(), false);
        } else {
            RITAIPWRDPlatform.getInstance().setPayThird(getActivity(), true);
        }
        RITAIPWRDPlatform.getInstance().setIsUseFBVisitBtn(getActivity(), isUseFBVisitBtn);
        RITAIPWRDPlatform.getInstance().accessToken(getActivity(), new RiTaiPwrdCallBack.RiTaiPwrdInitCallBack() {
            @Override
            public void success() {
                iChannelInit.onChannelInitSucceed();
            }

            @Override
            public void fail(int i) {
                iChannelInit.onChannelInitFail("" + i);
            }
        });
        // Each init registers the platform logout listener, so a logout started inside the
        // platform is reported through onesdkChannelLogoutSuccess.
        registerLogoutListener();
    }

    private void registerLogoutListener() {
        RITAIPWRDPlatform.getInstance().loginOutCallBack(new RiTaiPwrdCallBack.RiTaiPwrdInterfaceLoginOutCallBack() {
            @Override
            public void loginOut() {
                onesdkChannelLogoutSuccess();
            }
        });
    }

    /**
     * Listener of the latest login request. onLoginImpl sets it before the platform login starts,
     * and every login callback below and onIWLoginSucceed report through it.
     */
    private IChannelLogin mChannelLogin;
    /**
     * One shared callback for platform login. Success starts the second-stage OneSDK login, fail
     * ends the flow with code -1 and "fastLoginFail", and cancel reports a cancelled login.
     */
    private RiTaiPwrdCallBack.RiTaiPwrdLoginCallBack loginCallBack = new RiTaiPwrdCallBack.RiTaiPwrdLoginCallBack() {
        @Override
        public void fastLoginSuccess() {
            // The channel stage is reported as succeeded before the OneSDK stage starts, so a full
            // login gives the listener two success events.
            mChannelLogin.onCommonChannelLoginSucceed();
            onIWLoginSucceed();
        }

        @Override
        public void fastLoginFail() {
            mChannelLogin.onCommonChannelLoginFail(-1, "fastLoginFail");
        }

        @Override
        public void fastLoginCancle() {
            mChannelLogin.onCommonChannelLoginCancelled();
        }
    };

    /**
     * Second login stage. It reads the player id and game token from the platform's user info
     * singleton and sends them to loginOneSDK. That result reaches mChannelLogin either as a
     * OneSDK login success or as a failure carrying the returned code and message.
     */
    private void onIWLoginSucceed() {
        String channelUid = RiTaiPwrdUserInfo.getIntantce().playid;
        String channelToken = RiTaiPwrdUserInfo.getIntantce().gameToken;
        Log.getLog(this).d("login params: uid" + channelUid);
        CommonLoginParams params = new CommonLoginParams();
        params.setChannelUid(channelUid);
        params.setChannelToken(channelToken);
        loginOneSDK(getActivity(), params, new IOneSDKChannelLogin() {
            @Override
            public void onOneSDKChannelLoginSucceed(String msg) {
                Log.getLog(OneSDKChannel.this).d("login iwplay succeed, msg = " + msg);
                mChannelLogin.onOneSDKLoginSucceed();
            }

            @Override
            public void onOneSDKChannelLoginFailed(int errorCode, String msg) {
                Log.getLog(OneSDKChannel.this).e("login iwplay failed: errorCode = " + errorCode + "msg = " + msg);
                mChannelLogin.onOneSDKLoginFail(errorCode, msg);
            }
        });
    }

    @Override
    public void onLoginImpl(IChannelLogin iChannelLogin) {
        // Must be stored before login() is called, because the shared loginCallBack reports
        // through this field.
        mChannelLogin = iChannelLogin;
        Log.getLog(this).d("onesdk login start");
        RITAIPWRDPlatform.getInstance().login(getActivity(), loginCallBack);
    }

    @Override
    public BaseOrderParams onPayInit(OneSDKOrderParams onesdkOrderParams) {
        CommonOrderParams orderParams =
                new CommonOrderParams(
                        onesdkOrderParams.getOrderNum(),
                        onesdkOrderParams.getPrice(),
                        onesdkOrderParams.getServerId(),
                        onesdkOrderParams.getProductName(),
                        onesdkOrderParams.getProductId(),
                        onesdkOrderParams.getExt());
        return orderParams;
    }

    @Override
    public void onPayImpl(final OneSDKOrderParams onesdkOrderParams, String ext, final IChannelPay iChannelPay) {
        if (pay_type == PAY_GOOGLE || pay_type == PAY_OFFICIAL) {
            iwPlayPay(onesdkOrderParams, iChannelPay);
        } else if (pay_type == PAY_THIRD) {
            thirdPay(onesdkOrderParams, iChannelPay);
        }
    }

    /**
     * Pays through the platform order form, using the order id from getOneSDKOrderId. paySuccess,
     * parError and payCancel map to success, failure (-1, "parError") and cancel.
     */
    private void iwPlayPay(OneSDKOrderParams onesdkOrderParams, final IChannelPay iChannelPay) {
        String orderid = getOneSDKOrderId();
        Log.getLog(this).d("pay params: orderid:" + orderid + "\n productid:" + onesdkOrderParams.getProductId());
        // The price arrives in cents and is sent in whole units, keeping any cents. For example, 699
        // is sent as "6.99" and 600 as "6".
        RITAIPWRDPlatform.getInstance().payOrderForm(getActivity(),
                orderid,
                onesdkOrderParams.getProductId(),
                new BigDecimal(onesdkOrderParams.getPrice()).movePointLeft(2).stripTrailingZeros().toPlainString(),
                new RiTaiPwrdCallBack.RiTaiPwrdPayCallBack() {
                    @Override
                    public void paySuccess() {
                        Log.getLog(OneSDKChannel.this).d("paySuccess");
                        iChannelPay.onCommonChannelPaySucceed();
                    }

                    @Override
                    public void parError() {
                        Log.getLog(OneSDKChannel.this).d("parError");
                        iChannelPay.onCommonChannelPayFail(-1, "parError");
                    }

                    @Override
                    public void payCancel() {
                        Log.getLog(OneSDKChannel.this).d("payCancel");
                        iChannelPay.onCommonChannelPayCancelled();
                    }
                });
    }

    /**
     * Pays through one named provider. The ext may be plain text such as "alipay" or JSON whose
     * "sdkExt" key holds the name, and matching ignores case, so "PayPal" selects the paypal case.
     * Unlike the order form, the price is sent through Float.toString in whole units: 699 becomes
     * "6.99" and 600 becomes "6.0".
     */
    private void thirdPay(OneSDKOrderParams onesdkOrderParams, final IChannelPay iChannelPay) {
        String orderid = getOneSDKOrderId();
        Log.getLog(this).d("pay params: orderid:" + orderid +
                "\n productid:" + onesdkOrderParams.getProductId() +
                "\n productPrice:" + onesdkOrderParams.getPrice() +
                "\n productPrice(Yuan):" + Float.toString(onesdkOrderParams.getPrice() / 100f) +
                "\n payType from EXT:" + onesdkOrderParams.getExt());
        String thirdPayType = onesdkOrderParams.getExt();

        // A null ext shows a toast and reports the pay as failed.
        if (thirdPayType == null) {
            Log.getLog(this).e("payType error.");
            ToastUtil.makeToast(getActivity(), "Please Check the Paytype in ext.");
            iChannelPay.onCommonChannelPayFail(-1, "payType error.");
        } else {
            try {
                // When the JSON has no "sdkExt" key, getString throws JSONException. The catch
                // then leaves thirdPayType as the whole JSON text, and that text falls to the
                // default branch.
                JSONObject object = new JSONObject(thirdPayType);
                thirdPayType = object.getString("sdkExt");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Every provider case sends the same order id, product id, price and description. Each
            // maps paySuccess to success and failByDialog to a cancel, and payFail to a failure
            // (-1, "parError") whose provider code is only logged.
            switch (thirdPayType.toLowerCase()) {
                case "wechat":
                    RITAIPWRDPlatform.getInstance().wxPay(getActivity(), orderid,
                            onesdkOrderParams.getProductId(),
                            Float.toString(onesdkOrderParams.getPrice() / 100f),
                            onesdkOrderParams.getProductDesc(),
                            new RiTaiPwrdCallBack.RiTaiPwrdInterfacePayCallBack() {
                                @Override
                                public void paySuccess(String s) {
                                    Log.getLog(OneSDKChannel.this).d("paySuccess");
                                    iChannelPay.onCommonChannelPaySucceed();
                                }

                                @Override
                                public void payFail(int i) {
                                    Log.getLog(OneSDKChannel.this).d("parError:" + i);
                                    iChannelPay.onCommonChannelPayFail(-1, "parError");
                                }

                                @Override
                                public void failByDialog(Response response) {
                                    Log.getLog(OneSDKChannel.this).d("payCancel");
                                    iChannelPay.onCommonChannelPayCancelled();
                                }
                            });
                    break;
                case "alipay":
                    RITAIPWRDPlatform.getInstance().aliPay(getActivity(), orderid,
                            onesdkOrderParams.getProductId(),
                            Float.toString(onesdkOrderParams.getPrice() / 100f),
                            onesdkOrderParams.getProductDesc(),
                            new RiTaiPwrdCallBack.RiTaiPwrdInterfacePayCallBack() {
                                @Override
                                public void paySuccess(String s) {
                                    Log.getLog(OneSDKChannel.this).d("paySuccess");
                                    iChannelPay.onCommonChannelPaySucceed();
                                }

                                @Override
                                public void payFail(int i) {
                                    Log.getLog(OneSDKChannel.this).d("parError:" + i);
                                    iChannelPay.onCommonChannelPayFail(-1, "parError");
                                }

                                @Override
                                public void failByDialog(Response response) {
                                    Log.getLog(OneSDKChannel.this).d("payCancel");
                                    iChannelPay.onCommonChannelPayCancelled();
                                }
                            });
                    break;
                case "paypal":
                    RITAIPWRDPlatform.getInstance().payPal(getActivity(), orderid,
                            onesdkOrderParams.getProductId(),
                            Float.toString(onesdkOrderParams.getPrice() / 100f),
                            onesdkOrderParams.getProductDesc(),
                            new RiTaiPwrdCallBack.RiTaiPwrdInterfacePayCallBack() {
                                @Override
                                public void paySuccess(String s) {
                                    Log.getLog(OneSDKChannel.this).d("paySuccess");
                                    iChannelPay.onCommonChannelPaySucceed();
                                }

                                @Override
                                public void payFail(int i) {
                                    Log.getLog(OneSDKChannel.this).d("parError:" + i);
                                    iChannelPay.onCommonChannelPayFail(-1, "parError");
                                }

                                @Override
                                public void failByDialog(Response response) {
                                    Log.getLog(OneSDKChannel.this).d("payCancel");
                                    iChannelPay.onCommonChannelPayCancelled();
                                }
                            });
                    break;
                // An unknown provider shows a toast and reports the pay as failed.
                default:
                    Log.getLog(this).e("payType error.");
                    ToastUtil.makeToast(getActivity(), "Please Check the Paytype in ext.");
                    iChannelPay.onCommonChannelPayFail(-1, "payType error.");
                    break;
            }
        }
    }

    @Override
    public void onLogoutImpl(IChannelLogout iChannelLogout) {
        Log.getLog(this).d("onLogoutImpl");
        // Logs out of the platform, then reports logout success right away, since loginOut takes
        // no callback; iChannelLogout itself is never called.
        RITAIPWRDPlatform.getInstance().loginOut(getActivity());
        onesdkChannelLogoutSuccess();
    }

    @Override
    public int getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    @Override
    public ConfigReader getConfigReader() {
        // Makes a new reader on each call, bound to the current activity.
        return new OneSDKChannelConfigReader(getActivity());
    }

    @Override
    public String getChannelVersion() {
        return CHANNEL_VERSION;
    }

    @Override
    public boolean commonIsSupportFunction(String clazz, String function) {
        return false;
    }

    @Override
    public void commonCallFunction(String clazz, String function, Class[] classes, OneSDKParam onesdkParam, IOneSDKListener... ionesdkListeners) {

    }

    private void callChannelFunctions(String function, OneSDKParam onesdkParam, IOneSDKListener... ionesdkListeners) {

    }


    @Override
    protected void submitCreateRoleUserinfo(OneSDKUserInfo oneSDKUserInfo, IOneSDKAPICallback.ICompleteCallback iCompleteCallback) {
        RITAIPWRDPlatform.getInstance().loginSuccess(getActivity(), oneSDKUserInfo.getRoleId(),
                oneSDKUserInfo.getRoleName(), oneSDKUserInfo.getZoneId() + "", oneSDKUserInfo.getZoneName(), Integer.parseInt(oneSDKUserInfo.getLv()),
                Integer.parseInt(oneSDKUserInfo.getVip()));
        super.submitCreateRoleUserinfo(oneSDKUserInfo, iCompleteCallback);
        printUserInfo(oneSDKUserInfo);
    }

    @Override
    protected void submitEnterServerUserinfo(OneSDKUserInfo oneSDKUserInfo, IOneSDKAPICallback.ICompleteCallback iCompleteCallback) {
        RITAIPWRDPlatform.getInstance().loginSuccess(getActivity(), oneSDKUserInfo.getRoleId(),
                oneSDKUserInfo.getRoleName(), oneSDKUserInfo.getZoneId() + "", oneSDKUserInfo.getZoneName(), Integer.parseInt(oneSDKUserInfo.getLv()),
                Integer.parseInt(oneSDKUserInfo.getVip()));
        super.submitEnterServerUserinfo(oneSDKUserInfo, iCompleteCallback);
        printUserInfo(oneSDKUserInfo);
    }

    @Override
    protected void submitLevelUpUserinfo(OneSDKUserInfo oneSDKUserInfo, IOneSDKAPICallback.ICompleteCallback iCompleteCallback) {
        super.submitLevelUpUserinfo(oneSDKUserInfo, iCompleteCallback);
        printUserInfo(oneSDKUserInfo);
    }

    @Override
    protected void submitExitServerUserinfo(OneSDKUserInfo oneSDKUserInfo, IOneSDKAPICallback.ICompleteCallback iCompleteCallback) {
        super.submitExitServerUserinfo(oneSDKUserInfo, iCompleteCallback);
        printUserInfo(oneSDKUserInfo);
    }

    /**
     * Builds a multi-line debug dump of the role fields, one "name:value" line each, and logs it
     * at debug level.
     */
    private void printUserInfo(OneSDKUserInfo oneSDKUserInfo) {
        StringBuffer roleInfo = new StringBuffer();
        roleInfo.append("roleId:")
                .append(oneSDKUserInfo.getRoleId()).append("\n")
                .append("roleName:")
                .append(oneSDKUserInfo.getRoleName()).append("\n")
                .append("roleCreateTime:")
                .append(oneSDKUserInfo.getRoleCreateTime()).append("\n")
                .append("lv:")
                .append(oneSDKUserInfo.getLv()).append("\n")
                .append("vip:")
                .append(oneSDKUserInfo.getVip()).append("\n")
                .append("balance:")
                .append(oneSDKUserInfo.getBalance()).append("\n")
                .append("partyName(帮会):")
                .append(oneSDKUserInfo.getPartyName()).append("\n")
                .append("zoneid(区服id):")
                .append(oneSDKUserInfo.getZoneId()).append("\n")
                .append("zoneName(区服name):")
                .append(oneSDKUserInfo.getZoneName());
        Log.getLog(this).d(roleInfo.toString());
    }

    @Override
    public void onResume(IOneSDKAPICallback.ICompleteCallback iCompleteCallBack) {
        RITAIPWRDPlatform.getInstance().resumeToken(getActivity());
        super.onResume(iCompleteCallBack);
    }

    @Override
    public void onStop(IOneSDKAPICallback.ICompleteCallback iCompleteCallBack) {
        RITAIPWRDPlatform.getInstance().onStopToken(getActivity());
        super.onStop(iCompleteCallBack);
    }

    @Override
    public void onDestroy(IOneSDKAPICallback.ICompleteCallback iCompleteCallBack) {
        RITAIPWRDPlatform.getInstance().destroyToken(getActivity());
        super.onDestroy(iCompleteCallBack);
    }


    @Override
    public void onRelease(IOneSDKAPICallback.ICompleteCallback iCompleteCallBack) {
        Log.getLog(this).d("onRelease()");
        super.onRelease(iCompleteCallBack);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, IOneSDKAPICallback.ICompleteCallback iCompleteCallBack) {
        if (!RITAIPWRDPlatform.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data, iCompleteCallBack);
        }
    }

    /**
     * 参数可以修改：true---关闭崩溃捕获  false---开启崩溃捕获
     */
    @Override
    public boolean closeCrashHandler() {
        return true;
    }
}
