// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the sign-in request and its answer
// (an auth code the app's server trades for the user's token).
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        /** e.g. "snsapi_userinfo"; a request without a scope is refused. */
        public String scope;
        /** Handed back unchanged in the answer. */
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
