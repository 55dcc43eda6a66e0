// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): what a load asks for.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    private final String codeId;
    private final boolean supportDeepLink;
    private final int adCount;
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;
    private final String userID;
    private final String mediaExtra;
    private final int orientation;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        supportDeepLink = b.supportDeepLink;
        adCount = b.adCount;
        imgAcceptedWidth = b.imgAcceptedWidth;
        imgAcceptedHeight = b.imgAcceptedHeight;
        userID = b.userID;
        mediaExtra = b.mediaExtra;
        orientation = b.orientation;
    }

    /**
     * The only getter in this stub: the SDK's AdSlot also has getters for the count, image size,
     * user id, extra data and orientation, so here those values show only through toString.
     */
    public String getCodeId() {
        return codeId;
    }

    @Override
    public String toString() {
        return "AdSlot{codeId=" + codeId + ", supportDeepLink=" + supportDeepLink + ", adCount=" + adCount
                + ", imageAcceptedSize=" + imgAcceptedWidth + "x" + imgAcceptedHeight + ", userID=" + userID
                + ", mediaExtra=" + mediaExtra + ", orientation=" + orientation + "}";
    }

    public static final class Builder {
        private String codeId;
        private boolean supportDeepLink = true;
        private int adCount = 1;
        private int imgAcceptedWidth;
        private int imgAcceptedHeight;
        private String userID;
        private String mediaExtra;
        private int orientation = TTAdConstant.VERTICAL;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            this.supportDeepLink = support;
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imgAcceptedWidth = width;
            this.imgAcceptedHeight = height;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
