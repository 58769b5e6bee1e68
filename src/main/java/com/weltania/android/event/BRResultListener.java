/*
 * Receives each channel event with the channel code, name, event name and data.
 */
package com.weltania.android.event;

public interface BRResultListener {
    void onResult(String sdkCode, String sdkName, String event, String data);
}
