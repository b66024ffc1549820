// Stand-in for Alibaba's real-person verification SDK (a sign-in service, not rebuilt): no
// verification can run here, so every one ends not verified; without a token it cannot start.
package com.alibaba.security.realidentity;

import android.content.Context;

public class RPVerify {
    public static void init(Context context) {
    }

    public static void checkEnvironment(Context context) {
    }

    public static void start(Context context, String token, RPEventListener listener) {
        if (token == null || token.isEmpty()) {
            listener.onFinish(RPResult.AUDIT_NOT, "-2", "no verification token");
        } else {
            listener.onFinish(RPResult.AUDIT_NOT, "-1", "verification is not available");
        }
    }
}
