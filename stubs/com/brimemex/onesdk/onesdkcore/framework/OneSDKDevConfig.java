/* Stand-in for the game SDK host's dev environment (the host cannot be had): net mode and locale. */
package com.brimemex.onesdk.onesdkcore.framework;

import com.brimemex.onesdk.onesdkcore.locale.OneSDKLocalConfig;
import com.brimemex.onesdk.onesdkcore.net.DownloadParams;

public final class OneSDKDevConfig {
    private final DownloadParams.NetMode mNetMode;
    private final OneSDKLocalConfig.LocaleMode mLocaleMode;

    private OneSDKDevConfig(DownloadParams.NetMode netMode, OneSDKLocalConfig.LocaleMode localeMode) {
        mNetMode = netMode;
        mLocaleMode = localeMode;
    }

    public DownloadParams.NetMode getNetMode() {
        return mNetMode;
    }

    public OneSDKLocalConfig.LocaleMode getLocaleMode() {
        return mLocaleMode;
    }

    public static final class Builder {
        private final DownloadParams.NetMode mNetMode;
        private OneSDKLocalConfig.LocaleMode mLocaleMode;

        public Builder(DownloadParams.NetMode netMode) {
            mNetMode = netMode;
        }

        public Builder localeMode(OneSDKLocalConfig.LocaleMode localeMode) {
            mLocaleMode = localeMode;
            return this;
        }

        public OneSDKDevConfig build() {
            return new OneSDKDevConfig(mNetMode, mLocaleMode);
        }
    }
}
