/*
 * Tests OneSDKChannel on Robolectric one entry point at a time by comparing two logs: the
 * callbacks the host recorded and the platform's calls, written as "method[args]". Most tests call
 * init first, which inits the channel with a config built in code and then empties both logs. The
 * assertions therefore see only the step under test, and each test sets the platform's answers to
 * login and pay with answerLogin and answerPay.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkchannel;

import static com.brimemex.onesdk.onesdkcore.framework.OneSDKChannelBase.*;
import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static org.junit.Assert.*;

import android.app.Activity;

import com.brimemex.onesdk.onesdkcommon.onesdkparams.CommonOrderParams;
import com.brimemex.onesdk.onesdkcore.locale.OneSDKLocalConfig.LocaleMode;
import com.brimemex.onesdk.onesdkcore.net.DownloadParams;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKOrderParams;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKUserInfo;
import com.brimemex.onesdk.onesdkcore.param.Param;
import com.ritai.pwrd.sdk.RITAIPWRDPlatform;
import com.ritai.pwrd.sdk.util.RiTaiPwrdUserInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneSDKChannelTest {
    /**
     * The exact toast text that a third-party payment without a known provider must show.
     */
    private static final String PAYTYPE_TOAST = "Please Check the Paytype in ext.";
    /**
     * JUnit makes a new test instance for each test method, so host and channel start fresh every
     * time.
     */
    private final HostCallbacks host = new HostCallbacks();
    private final OneSDKChannel channel = new OneSDKChannel();
    private Activity activity;
    private RITAIPWRDPlatform platform;
    private List<String> events;

    @Before
    public void setUp() {
        // The platform is one shared instance across tests, so it is reset before each test and
        // only then fetched.
        RITAIPWRDPlatform.reset();
        platform = RITAIPWRDPlatform.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        events = host.events;
    }

    /**
     * As the tests use them, pay_type 0 is Google or official pay, 1 also turns third pay on, 2
     * takes the provider from the order's ext, and language 0 to 3 selects a locale. The "login"
     * and "pay" objects must be present even when empty, because init reads all three with
     * getJSONObject.
     */
    private static JSONObject config(int payType, int language) throws JSONException {
        JSONObject init = new JSONObject().put("pay_type", payType).put("language", language)
                .put("setUserGp", true).put("isUseFBVisitBtn", false);
        return new JSONObject().put("init", init).put("login", new JSONObject()).put("pay", new JSONObject());
    }

    /** Inits the channel, then forgets what init reported. */
    private void init(int payType) throws JSONException {
        channel.init(activity, config(payType, 2), host, host);
        events.clear();
        platform.calls.clear();
    }

    private void pay(int payType, String ext) throws JSONException {
        init(payType);
        // The order is 699 cents on server 3; only payType and ext differ between tests.
        channel.pay(new OneSDKOrderParams("o1", 699, 3, "Gems", "gems", "60 gems", ext), host);
    }

    private OneSDKUserInfo role(String lv) {
        return new OneSDKUserInfo("r1", "Hero", "1700000000", lv, "3", "500", "Guild", 7, "Zone 7");
    }

    @Test
    public void configReaderKeepsTheInitKeysAndNoLoginOrPayParams() throws JSONException {
        channel.init(activity, config(1, 3), host, host);
        HashMap<String, Param> params = channel.getInitConfig();
        assertEquals(1, params.get(OneSDKChannelConfigReader.PAY_TYPE).getIntValue());
        assertEquals(3, params.get(OneSDKChannelConfigReader.LANGUAGE).getIntValue());
        assertTrue(params.get(OneSDKChannelConfigReader.SET_USER_GP).getBooleanValue());
        assertFalse(params.get(OneSDKChannelConfigReader.IS_USE_FB_VISIT_BTN).getBooleanValue());
        // The login and pay readers ignore their input: even a non-empty object gives an empty
        // map.
        assertTrue(channel.getConfigReader().readChannelLoginParams(new JSONObject().put("k", 1)).isEmpty());
        assertTrue(channel.getConfigReader().readChannelPayParams(new JSONObject().put("k", 1)).isEmpty());
    }

    @Test
    public void aMissingConfigKeyFailsInitBeforeThePlatformIsTouched() throws JSONException {
        JSONObject config = config(0, 2);
        // Without this key, the init reader throws JSONException. Init catches it and reports the
        // message, which names the key, and returns before the channel's own init runs.
        config.getJSONObject("init").remove("setUserGp");
        channel.init(activity, config, host, host);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).matches("onChannelInitFail .*setUserGp.*"));
        assertTrue(platform.calls.isEmpty());
    }

    @Test
    public void languageSelectsTheLocaleOnNorthAmericaNet() throws JSONException {
        LocaleMode[] expected = {LocaleMode.MAINLAND, LocaleMode.TRADITIONAL_CHINESE, LocaleMode.US, LocaleMode.KOREA};
        // The loop index is the language code, so expected[language] is that code's locale; the
        // net mode is the same for every language.
        for (int language = 0; language < expected.length; language++) {
            channel.init(activity, config(0, language), host, host);
            assertEquals(expected[language], channel.getDevConfig().getLocaleMode());
            assertEquals(DownloadParams.NetMode.OVERSEAS_NorthAmerica, channel.getDevConfig().getNetMode());
        }
        // Language 4 is out of range, and the exception escapes init instead of reaching
        // onChannelInitFail, because init catches only JSONException.
        assertThrows(IllegalArgumentException.class, () -> channel.init(activity, config(0, 4), host, host));
    }

    @Test
    public void initHandsTheFlagsToThePlatformAndReportsSuccess() throws JSONException {
        channel.init(activity, config(0, 2), host, host);
        // The calls come in this order, each carrying its config value; pay_type 0 turns third pay
        // off.
        assertEquals(asList("setUserGp[true]", "setPayThird[false]", "setIsUseFBVisitBtn[false]"), platform.calls);
        assertEquals(asList("onChannelInitSucceed"), events);
        for (int payType : new int[] {1, 2}) {
            platform.calls.clear();
            channel.init(activity, config(payType, 2), host, host);
            assertEquals("setPayThird[true]", platform.calls.get(1));
        }
    }

    @Test
    public void platformInitFailCodeReachesTheHostAsAString() throws JSONException {
        // Makes the platform's init fail with code 7, which the host receives as the message "7".
        platform.failInit(7);
        channel.init(activity, config(0, 2), host, host);
        assertEquals(asList("onChannelInitFail 7"), events);
    }

    @Test
    public void aPlatformStartedLogoutIsAChannelLogout() throws JSONException {
        init(0);
        channel.login(host);
        // A logout begun by the platform must reach the host's logout listener and clear the
        // OneSDK uid, just like a logout begun by the game.
        platform.logOutOnPlatform();
        assertEquals(asList("onCommonChannelLoginSucceed", "onOneSDKLoginSucceed", "onChannelLogoutSucceed"), events);
        assertNull(channel.getOneSDKUid());
    }

    @Test
    public void loginSucceedsOnTheChannelThenOnOneSDKWithThePlatformUid() throws JSONException {
        init(0);
        channel.login(host);
        assertEquals(asList("onCommonChannelLoginSucceed", "onOneSDKLoginSucceed"), events);
        // The OneSDK uid is the channel id, an underscore and the platform's player id, so player
        // id p1 gives 4_p1.
        assertEquals("4_" + RiTaiPwrdUserInfo.getIntantce().playid, channel.getOneSDKUid());
    }

    @Test
    public void platformLoginFailAndCancelAreReported() throws JSONException {
        init(0);
        // A failed login arrives with code -1 and the message fastLoginFail; a cancelled login has
        // its own callback.
        platform.answerLogin(RITAIPWRDPlatform.Answer.FAIL);
        channel.login(host);
        platform.answerLogin(RITAIPWRDPlatform.Answer.CANCEL);
        channel.login(host);
        assertEquals(asList("onCommonChannelLoginFail -1 fastLoginFail", "onCommonChannelLoginCancelled"), events);
    }

    @Test
    public void anEmptyPlatformTokenFailsTheOneSDKLogin() throws JSONException {
        init(0);
        // The channel login still succeeds with these values. The OneSDK login then fails with -2
        // because the token is empty, and no uid is set.
        RiTaiPwrdUserInfo.getIntantce().playid = "p1";
        RiTaiPwrdUserInfo.getIntantce().gameToken = "";
        channel.login(host);
        assertEquals(asList("onCommonChannelLoginSucceed", "onOneSDKLoginFail -2 channel uid or token is empty"), events);
        assertNull(channel.getOneSDKUid());
    }

    @Test
    public void payInitCopiesTheGameOrder() {
        // Called without init; the assertion covers every order field except the description.
        CommonOrderParams order = (CommonOrderParams) channel.onPayInit(
                new OneSDKOrderParams("o1", 699, 3, "Gems", "gems", "60 gems", "ext"));
        assertEquals(asList("o1", 699, 3, "Gems", "gems", "ext"), asList(order.initOrderNum(), order.initPrice(),
                order.initServerId(), order.initProductName(), order.initProductId(), order.initExtraGame()));
    }

    @Test
    public void googleAndOfficialPaySendThePriceWithItsCentsAndReportTheAnswer() throws JSONException {
        // No pay answer is set after the reset, and the host gets the failure with code -1 and the
        // message parError.
        pay(0, null);
        // The price of 699 cents becomes "6.99", and the order number sent is the OneSDK order id:
        // onesdk_, then channel id 4, then _, then o1.
        assertEquals(asList("payOrderForm[onesdk_4_o1, gems, 6.99]"), platform.calls);
        assertEquals(asList("onCommonChannelPayFail -1 parError"), events);
        platform.answerPay(RITAIPWRDPlatform.Answer.SUCCESS);
        pay(1, null);
        assertEquals(asList("payOrderForm[onesdk_4_o1, gems, 6.99]"), platform.calls);
        assertEquals(asList("onCommonChannelPaySucceed"), events);
        platform.answerPay(RITAIPWRDPlatform.Answer.CANCEL);
        pay(0, null);
        assertEquals(asList("onCommonChannelPayCancelled"), events);
    }

    @Test
    public void thirdPayTakesTheProviderFromExtInAnyCase() throws JSONException {
        platform.answerPay(RITAIPWRDPlatform.Answer.SUCCESS);
        // ext may be JSON with an sdkExt field or a bare provider name, matched regardless of
        // case; third pay also sends the product description.
        pay(2, "{\"sdkExt\":\"WeChat\"}");
        assertEquals(asList("wxPay[onesdk_4_o1, gems, 6.99, 60 gems]"), platform.calls);
        assertEquals(asList("onCommonChannelPaySucceed"), events);
        platform.answerPay(RITAIPWRDPlatform.Answer.FAIL);
        pay(2, "alipay");
        assertEquals(asList("aliPay[onesdk_4_o1, gems, 6.99, 60 gems]"), platform.calls);
        assertEquals(asList("onCommonChannelPayFail -1 parError"), events);
        platform.answerPay(RITAIPWRDPlatform.Answer.CANCEL);
        pay(2, "PAYPAL");
        assertEquals(asList("payPal[onesdk_4_o1, gems, 6.99, 60 gems]"), platform.calls);
        assertEquals(asList("onCommonChannelPayCancelled"), events);
    }

    @Test
    public void thirdPayWithoutAKnownProviderShowsTheToastAndFails() throws JSONException {
        // No ext, JSON without an sdkExt field, and an unknown name each end the same way: a
        // toast, a pay failure and no platform call.
        for (String ext : new String[] {null, "{\"payType\":\"wechat\"}", "bitcoin"}) {
            pay(2, ext);
            assertEquals(PAYTYPE_TOAST, ShadowToast.getTextOfLatestToast());
            assertEquals(asList("onCommonChannelPayFail -1 payType error."), events);
            assertTrue(platform.calls.isEmpty());
        }
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void logoutLeavesThePlatformAndReportsAtOnce() throws JSONException {
        init(0);
        channel.login(host);
        // logout needs no platform answer. The host hears onChannelLogoutSucceed right after the
        // two login events, and both the OneSDK uid and the platform player id are cleared.
        channel.logout();
        assertEquals(asList("loginOut[]"), platform.calls);
        assertEquals("onChannelLogoutSucceed", events.get(2));
        assertNull(channel.getOneSDKUid());
        assertNull(RiTaiPwrdUserInfo.getIntantce().playid);
    }

    @Test
    public void createRoleAndEnterServerReachThePlatformAndEveryReportTheHost() throws JSONException {
        init(0);
        for (int type : new int[] {USERINFO_CREATE_ROLE, USERINFO_ENTER_SERVER, USERINFO_LEVEL_UP, USERINFO_EXIT_SERVER}) {
            channel.submitUserInfo(type, role("12"), host);
        }
        // Only create role and enter server reach the platform, both as loginSuccess with role id,
        // name, zone id, zone name, level and VIP, yet every report completes.
        assertEquals(nCopies(2, "loginSuccess[r1, Hero, 7, Zone 7, 12, 3]"), platform.calls);
        assertEquals(nCopies(4, "onComplete"), events);
        // Each of the four reports is logged under the channel's class name, starting with the
        // role id and role name lines.
        assertEquals(4, ShadowLog.getLogsForTag("OneSDKChannel").stream()
                .filter(log -> log.msg.startsWith("roleId:r1\nroleName:Hero")).count());
    }

    @Test
    public void aNonNumericLevelStopsTheRoleReport() throws JSONException {
        init(0);
        // The level is parsed before anything is reported, so a non-numeric level throws out of
        // submitUserInfo and neither the host nor the platform hears of it.
        assertThrows(NumberFormatException.class, () -> channel.submitUserInfo(USERINFO_ENTER_SERVER, role("twelve"), host));
        assertTrue(events.isEmpty());
        assertTrue(platform.calls.isEmpty());
    }

    @Test
    public void lifecycleGoesToThePlatformThenTheHost() throws JSONException {
        init(0);
        channel.onResume(host);
        channel.onStop(host);
        channel.onDestroy(host);
        channel.onRelease(host);
        channel.onActivityResult(1, Activity.RESULT_OK, null, host);
        // onRelease and onActivityResult make no platform call, yet all five hooks complete.
        assertEquals(asList("resumeToken[]", "onStopToken[]", "destroyToken[]"), platform.calls);
        assertEquals(nCopies(5, "onComplete"), events);
    }

    @Test
    public void channelIdentity() {
        assertEquals(4, channel.getChannelId());
        assertEquals("intl", channel.getChannelName());
        assertEquals("4.1.0_intl_4.7.0", channel.getChannelVersion());
        assertTrue(channel.getConfigReader() instanceof OneSDKChannelConfigReader);
        assertFalse(channel.commonIsSupportFunction("any", "any"));
        // The channel returns true here, where the base returns false.
        assertTrue(channel.closeCrashHandler());
    }
}
