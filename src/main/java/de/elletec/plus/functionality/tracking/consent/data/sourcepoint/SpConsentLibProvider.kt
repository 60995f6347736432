/*
 * Creates consent library instances for the data source from an activity, auth id, client and
 * config. spConsentLibLazy returns a lazy delegate, and reading value at once forces creation, so
 * each call builds its own library object instead of reusing a previous one.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint

import javax.inject.Inject
import androidx.appcompat.app.AppCompatActivity
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.creation.delegate.spConsentLibLazy
import com.lorrefen.cmplibrary.model.exposed.SpConfig

class SpConsentLibProvider @Inject constructor() {

    fun createConsentLib(
        compatActivity: AppCompatActivity,
        userAuthId: String,
        spClient: SpClient,
        spConfig: SpConfig
    ): SpConsentLib = spConsentLibLazy {
        activity = compatActivity
        authId = userAuthId
        this.spClient = spClient
        this.spConfig = spConfig
    }.value
}
