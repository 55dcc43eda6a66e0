// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the base of the requests an app sends
// to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** The app's own tag for this request. */
    public String transaction;
}
