// Stand-in for the Tencent GDT ad SDK (com.qq.e.*): the user id and custom data the reward
// callback carries to the app server.
package com.qq.e.ads.rewardvideo;

public final class ServerSideVerificationOptions {

    public static final String TRANS_ID = "transId";

    private final String userId;
    private final String customData;

    private ServerSideVerificationOptions(Builder b) {
        userId = b.userId;
        customData = b.customData;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomData() {
        return customData;
    }

    public static final class Builder {
        private String userId;
        private String customData;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
