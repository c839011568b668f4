/*
 * Stand-in for the XG push SDK's settings, which is not served by any registry: only what
 * PetsApplication calls. Registration never succeeds here, so there is never a token.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static String getToken(Context context) {
        return null;
    }
}
