/*
 * Listener run when the player confirms the exit dialog.
 */
package com.belnotra.sysdk.callback;

public interface ExitGameCallback {
    void onExitGame();
}
