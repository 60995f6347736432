/*
 * Receives the Custom Tabs client on connection, and a signal on disconnection.
 */
package de.seltato.everest.view.custom_tab_shared;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient mCustomTabsClient);

    void onServiceDisconnected();
}
