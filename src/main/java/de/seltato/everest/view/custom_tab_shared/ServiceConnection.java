/*
 * Forwards Custom Tabs service connect and disconnect events to a ServiceConnectionCallback,
 * handing over the connected CustomTabsClient. The callback is held weakly, so once it has been
 * garbage-collected, events are dropped without error.
 */
package de.seltato.everest.view.custom_tab_shared;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class ServiceConnection extends CustomTabsServiceConnection {

    /**
     * Weak so that this connection does not keep the callback's owner reachable.
     */
    private WeakReference<ServiceConnectionCallback> callbackRef;


    public ServiceConnection(ServiceConnectionCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }


    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        ServiceConnectionCallback connectionCallback = callbackRef.get();
        if (connectionCallback != null) {
            connectionCallback.onServiceConnected(customTabsClient);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ServiceConnectionCallback connectionCallback = callbackRef.get();
        if (connectionCallback != null) {
            connectionCallback.onServiceDisconnected();
        }
    }

}
