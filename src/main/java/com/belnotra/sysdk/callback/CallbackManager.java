/*
 * Single eagerly created holder whose public callback fields other classes assign and later read
 * when a login, payment, exit or real-name result arrives.
 */
package com.belnotra.sysdk.callback;

public class CallbackManager {
    private static final CallbackManager instance = new CallbackManager();

    public SwitchAccountCallback switchAccountCallback;
    public ExitGameCallback exitGameCallback;
    public LoginCallback loginCallback;
    public PayCallback payCallback;
    public VerifyNameCallback verifyNameCallback;

    public static CallbackManager getInstance() {
        return instance;
    }
}
