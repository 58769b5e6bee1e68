/*
 * Activity lifecycle callbacks a channel registers with the application on start.
 */
package com.weltania.android.event;

import android.app.Application;

public interface BRLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
