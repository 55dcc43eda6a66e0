// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the orientation constant the app sets.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
