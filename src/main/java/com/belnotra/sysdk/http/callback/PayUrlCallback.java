/*
 * Receives the parsed payment addresses after a successful pay/url request.
 */
package com.belnotra.sysdk.http.callback;

import com.belnotra.sysdk.entity.MapEntity;

public interface PayUrlCallback {
    void onGetPayUrl(MapEntity payData);
}
