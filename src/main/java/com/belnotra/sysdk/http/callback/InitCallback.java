/*
 * Result of SDK initialization: success, or failure with a message.
 */
package com.belnotra.sysdk.http.callback;

public interface InitCallback {
    void onSuccess();

    void onFailed(String errMsg);
}
