// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the full-screen video type; the app
// only declares a field of it.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
}
