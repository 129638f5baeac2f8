/* Stand-in for the third-party platform SDK's callbacks (the platform cannot be had). */
package com.ritai.pwrd.sdk.util;

import com.ritai.pwrd.sdk.util.bean.Response;

public final class RiTaiPwrdCallBack {
    public interface RiTaiPwrdInitCallBack {
        void success();

        void fail(int code);
    }

    public interface RiTaiPwrdInterfaceLoginOutCallBack {
        void loginOut();
    }

    public interface RiTaiPwrdLoginCallBack {
        void fastLoginSuccess();

        void fastLoginFail();

        void fastLoginCancle();
    }

    public interface RiTaiPwrdPayCallBack {
        void paySuccess();

        void parError();

        void payCancel();
    }

    public interface RiTaiPwrdInterfacePayCallBack {
        void paySuccess(String orderId);

        void payFail(int code);

        void failByDialog(Response response);
    }
}
