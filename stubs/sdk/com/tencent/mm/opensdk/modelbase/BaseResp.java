// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the base of the answers WeChat hands
// back to the app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
    }

    public int errCode;
}
