/*
 * Contract for showing consent messages and reading stored consent. In the implementation,
 * showConsentMessage must run first to build the library for an activity and user id; showMessage
 * and showPrivacyCenter then load content, results reach onConsentChangeListener, and dispose
 * releases everything.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import de.elletec.plus.functionality.tracking.consent.abstraction.OnConsentChangeListener
import de.elletec.plus.functionality.tracking.consent.entities.ConsentMessageType

interface SourcePointDataSource {
    fun dispose()
    fun rejectAll()
    fun injectAuthId(webView: WebView)
    fun hasConsentedToAny(): Boolean
    fun clear()
    fun showPrivacyCenter()
    fun showConsentMessage(
        compatActivity: AppCompatActivity,
        userAuthId: String,
        consentMessageType: ConsentMessageType,
        onProgressVisibleChanged: (Boolean) -> Unit
    )

    var onConsentChangeListener: OnConsentChangeListener
    /**
     * When forceShow is true, the main message is loaded without the stored auth id.
     */
    fun showMessage(forceShow: Boolean)
}
