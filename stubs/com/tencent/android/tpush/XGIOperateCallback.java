/*
 * Stand-in for the XG push SDK's callback, which is not served by any registry: only what
 * PetsApplication uses.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
