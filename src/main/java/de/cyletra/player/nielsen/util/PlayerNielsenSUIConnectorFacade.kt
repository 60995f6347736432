/*
 * Passes SUI generation straight to SUIConnector.startCollection, moving the callback ahead of the
 * activity; both parameters accept null.
 */
package de.cyletra.player.nielsen.util

import android.app.Activity

import com.cyvinex.suiconnector.SUIConnector
import com.cyvinex.suiconnector.SUIConnectorCallback

class PlayerNielsenSUIConnectorFacade {

    fun generateSui(
        suiGeneratorUrl: String,
        optin: Boolean,
        activity: Activity?,
        suiConnectorCallback: SUIConnectorCallback?
    ) {
        SUIConnector.startCollection(suiGeneratorUrl, optin, suiConnectorCallback, activity)
    }
}
