/*
 * Stand-in for the XG push SDK's registration, which is not served by any registry: only what
 * PetsApplication calls. There is no push server here, so every registration is reported to the
 * callback as a failure.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static final int ERROR_NO_SERVER = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onFail(null, ERROR_NO_SERVER, "no push server is reachable");
    }
}
