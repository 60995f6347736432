// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): builds a consent library lazily from activity, auth id, client and config.
package com.lorrefen.cmplibrary.creation.delegate

import android.app.Activity
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.model.exposed.SpConfig

class SpConsentLibBuilder {
    var activity: Activity? = null
    var authId: String? = null
    var spClient: SpClient? = null
    var spConfig: SpConfig? = null
}

fun spConsentLibLazy(block: SpConsentLibBuilder.() -> Unit): Lazy<SpConsentLib> = lazy {
    val builder = SpConsentLibBuilder().apply(block)
    SpConsentLib(
        requireNotNull(builder.activity) { "activity missing" },
        requireNotNull(builder.spClient) { "spClient missing" },
        requireNotNull(builder.spConfig) { "spConfig missing" },
    )
}
