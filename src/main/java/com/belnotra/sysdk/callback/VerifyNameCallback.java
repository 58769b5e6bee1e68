/*
 * Listener told whether real-name verification passed, plus the server message.
 */
package com.belnotra.sysdk.callback;

public interface VerifyNameCallback {
    void onVerifyName(boolean success, String msg);
}
