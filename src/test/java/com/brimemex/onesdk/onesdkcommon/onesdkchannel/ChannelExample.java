/*
 * Drives one OneSDKChannel through init with the config from the app's assets, then login, one
 * payment, the four role reports, the lifecycle hooks and logout, all in a Robolectric activity.
 * After each step, print shows what the host heard and what the platform singleton recorded, then
 * empties both lists so each printed line covers only that step.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkchannel;

import android.app.Activity;

import com.brimemex.onesdk.onesdkcore.framework.OneSDKChannelBase;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKOrderParams;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKUserInfo;
import com.ritai.pwrd.sdk.RITAIPWRDPlatform;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part once, with the shipped config, and prints what each step gets.
 * Run it with: mvn -q test -Dtest=ChannelExample
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {
    /**
     * One object serves as every listener the channel takes, so all callbacks land in its single
     * events list.
     */
    private final HostCallbacks host = new HostCallbacks();

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject config;
        // try-with-resources closes the stream; if the asset is missing, open throws IOException
        // and the run stops before init.
        try (InputStream in = activity.getAssets().open("onesdk_config.json")) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        OneSDKChannel channel = new OneSDKChannel();
        channel.init(activity, config, host, host);
        print("init", "dev config " + channel.getDevConfig().getNetMode() + " " + channel.getDevConfig().getLocaleMode());
        channel.login(host);
        print("login", "OneSDK uid " + channel.getOneSDKUid());
        // The price 699 is in cents; the tests expect the platform to receive it as 6.99.
        channel.pay(new OneSDKOrderParams("order-1", 699, 1, "Gems", "gems_60", "60 gems", null), host);
        print("pay", "OneSDK order id " + channel.getOneSDKOrderId());
        // The level "12" must parse as a number: the tests show that a non-numeric level makes
        // submitUserInfo throw NumberFormatException.
        OneSDKUserInfo role = new OneSDKUserInfo("role-1", "Hero", "1700000000", "12", "3", "500", "Guild", 7, "Zone 7");
        channel.submitUserInfo(OneSDKChannelBase.USERINFO_CREATE_ROLE, role, host);
        channel.submitUserInfo(OneSDKChannelBase.USERINFO_ENTER_SERVER, role, host);
        channel.submitUserInfo(OneSDKChannelBase.USERINFO_LEVEL_UP, role, host);
        channel.submitUserInfo(OneSDKChannelBase.USERINFO_EXIT_SERVER, role, host);
        print("role reports", "");
        channel.onResume(host);
        channel.onStop(host);
        channel.onActivityResult(1, Activity.RESULT_OK, null, host);
        channel.onDestroy(host);
        channel.onRelease(host);
        print("lifecycle", "");
        // logout takes no listener, so the logout event goes to the listener given to init.
        channel.logout();
        print("logout", "OneSDK uid " + channel.getOneSDKUid());
    }

    private void print(String step, String result) {
        System.out.println(step + ": " + host.events + " " + result);
        System.out.println("  platform got " + RITAIPWRDPlatform.getInstance().calls);
        host.events.clear();
        RITAIPWRDPlatform.getInstance().calls.clear();
    }
}
