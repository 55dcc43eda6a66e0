// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the settings TTAdSdk.init is given.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private final String appId;
    private final boolean allowShowNotify;
    private final boolean debug;
    private final int[] directDownloadNetworkType;
    private final boolean supportMultiProcess;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        allowShowNotify = b.allowShowNotify;
        debug = b.debug;
        directDownloadNetworkType = b.directDownloadNetworkType;
        supportMultiProcess = b.supportMultiProcess;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isAllowShowNotify() {
        return allowShowNotify;
    }

    public boolean isDebug() {
        return debug;
    }

    public int[] getDirectDownloadNetworkType() {
        return directDownloadNetworkType.clone();
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    /**
     * This stub's builder holds only the five settings the app sets, while the SDK's
     * TTAdConfig.Builder offers more, such as useTextureView and titleBarTheme.
     */
    public static final class Builder {
        private String appId;
        private boolean allowShowNotify = true;
        private boolean debug;
        private int[] directDownloadNetworkType = new int[0];
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            this.allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            this.directDownloadNetworkType = types == null ? new int[0] : types.clone();
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            this.supportMultiProcess = support;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
