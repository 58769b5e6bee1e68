/*
 * Test host: on creation it starts the channel with the AppId from its Intent and a fixed client
 * key, and keeps every result as event:data in a synchronized Vector that the test polls.
 */
package com.weltania.android.example;

import android.app.Activity;
import android.os.Bundle;

import com.weltania.android.platform.BelnoTraChannel;

import java.util.*;

/** The example host: starts the channel and prints each result. */
public class GameActivity extends Activity {
    public final BelnoTraChannel channel = new BelnoTraChannel();
    public final List<String> results = new Vector<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> params = new HashMap<>();
        // A missing extra stores null under AppId; the test passes an empty string to make init
        // fail.
        params.put("AppId", getIntent().getStringExtra("AppId"));
        params.put("ClientKey", "demo-key");
        channel.start(this, params, (sdkCode, sdkName, event, data) -> {
            System.out.println(sdkCode + "/" + sdkName + " " + event + " " + data);
            results.add(event + ":" + data);
        });
    }
}
