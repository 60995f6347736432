/*
 * Drives the consent library's main message and privacy manager for one activity and turns its
 * callbacks into consent updates. showConsentMessage builds the library with a LocalClient and
 * stores the activity, auth id and progress callback. showMessage or showPrivacyCenter then load
 * content, first posting Idle, which starts a ten-second timer. Every library callback goes
 * through handleCallback, which stops that timer, shows or removes the message view, passes mapped
 * consent to onConsentChangeListener, and finishes the activity when the flow ends, fails or times
 * out.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint

import javax.inject.Inject
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.lorrefen.cmplibrary.NativeMessageController
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.core.nativemessage.MessageStructure
import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.ConsentAction
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.PeriodTimer
import de.elletec.plus.functionality.tracking.consent.abstraction.OnConsentChangeListener
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.mapper.toSpConfig
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.mapper.toUserConsent
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.model.SourcePointConfig
import de.elletec.plus.functionality.tracking.consent.entities.ConsentMessageType
import de.elletec.plus.functionality.tracking.consent.entities.ConsentMessageType.MAIN
import de.elletec.plus.functionality.tracking.consent.entities.ConsentMessageType.PRIVACY_CENTER
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.extensions.applyCookie
import de.elletec.plus.ui.common.extensions.applyInsetMargins
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
internal class SourcePointDataSourceImpl @Inject constructor(
    private val periodTimer: PeriodTimer,
    private val logger: Logger,
    private val environment: Environment,
    private val spConsentLibProvider: SpConsentLibProvider,
    private val sourcePointGlobalApiWrapper: SourcePointGlobalApiWrapper = DefaultSourcePointGlobalApiWrapper
) : SourcePointDataSource {
    /**
     * Set only in showConsentMessage. Calling rejectAll, showMessage, showPrivacyCenter or dispose
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var spConsentLib: SpConsentLib
    private var userAuthId: String? = null
    /**
     * Must be assigned by the caller before a ConsentReady callback arrives, because reading an
     * unset lateinit property throws.
     */
    override lateinit var onConsentChangeListener: OnConsentChangeListener
    /**
     * Set by a UserAction callback and passed to toUserConsent on the next ConsentReady, then
     * reset. It therefore marks whether that consent followed a user action.
     */
    private var userActed: Boolean = false
    /**
     * Held so that a timeout, error or finishing callback can close the activity. It is nulled
     * after finish, so the activity is finished at most once.
     */
    private var compatActivity: AppCompatActivity? = null
    private var onProgressVisibleChanged: ((Boolean) -> Unit)? = null

    /**
     * Has one case per library callback handled here, plus Idle, which marks that a load has
     * started.
     */
    sealed class SPCallback {
        object Idle : SPCallback()
        data class ConsentReady(val consent: SPConsents) : SPCallback()
        data class Error(val error: Throwable) : SPCallback()
        data class UIFinished(val view: View, val forceFinishActivity: Boolean) : SPCallback()
        data class SpFinished(val sPConsents: SPConsents, val forceFinishActivity: Boolean) : SPCallback()
        data class UserAction(val consentAction: ConsentAction) : SPCallback()
        data class UIReady(val view: View) : SPCallback()
    }

    private fun dismissActivity() {
        compatActivity?.finish()
        compatActivity = null
    }

    private fun onTimeout() {
        logger.d(TAG, "source point callback timed out")

        dismissActivity()
    }

    /**
     * Library client bound to one message type. It forwards callbacks into handleCallback and
     * decides which callback closes the activity: onSpFinished for MAIN, onUIFinished for
     * PRIVACY_CENTER.
     */
    @Suppress("EmptyFunctionBlock")
    inner class LocalClient(private val consentMessageType: ConsentMessageType) : SpClient {
        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            handleCallback(SPCallback.UserAction(consentAction))
            // Returns the action unchanged, so the library carries out what the user chose.
            return consentAction
        }

        override fun onConsentReady(consent: SPConsents) {
            handleCallback(SPCallback.ConsentReady(consent))
        }

        override fun onError(error: Throwable) {
            handleCallback(SPCallback.Error(error))
        }

        override fun onMessageReady(message: JSONObject) {}

        override fun onNativeMessageReady(
            message: MessageStructure,
            messageController: NativeMessageController
        ) {
        }

        override fun onNoIntentActivitiesFound(url: String) {}

        override fun onSpFinished(sPConsents: SPConsents) {
            handleCallback(SPCallback.SpFinished(sPConsents, consentMessageType == MAIN))
        }

        override fun onUIFinished(view: View) {
            handleCallback(SPCallback.UIFinished(view, consentMessageType == PRIVACY_CENTER))
        }

        override fun onUIReady(view: View) {
            handleCallback(SPCallback.UIReady(view))

            // Hides the caller's progress indicator once the message view is ready.
            onProgressVisibleChanged?.invoke(false)

            if (consentMessageType == MAIN) {
                view.applyInsetMargins(top = true)
            }
        }
    }

    private fun loadMessage(consentMessageType: ConsentMessageType, authId: String?) {
        // Posting Idle first starts the timeout, so a load that never calls back closes the
        // activity after ten seconds. Any type other than MAIN opens the privacy manager with the
        // configured id on the purposes tab.
        handleCallback(SPCallback.Idle)

        if (consentMessageType == MAIN) {
            spConsentLib.loadMessage(authId)
        } else {
            spConsentLib.loadPrivacyManager(
                environment.sourcePointConfig.privacyManagerId,
                SourcePointConstants.pmTab,
                SourcePointConstants.campaignType
            )
        }
    }
    /**
     * The callback cancels the timer before calling onTimeout, which then closes the activity.
     */
    private fun startTimeout() = periodTimer.start(SourcePointConstants.timeout.inWholeMilliseconds) {
        periodTimer.cancel()

        onTimeout()
    }

    /**
     * Any callback other than Idle counts as a response and stops the timer. Idle leaves the timer
     * alone, because handleCallback then starts it.
     */
    private fun cancelTimeout(data: SPCallback) = when (data) {
        is SPCallback.Idle -> {
            Unit
        }

        else -> {
            periodTimer.cancel()
        }
    }

    override fun rejectAll() {
        spConsentLib.rejectAll(CampaignType.GDPR)
    }

    override fun injectAuthId(webView: WebView) {
        // Adds the stored id as an authId cookie using the configured cookie settings. Does
        // nothing before showConsentMessage has stored an id.
        userAuthId?.let {
            webView.applyCookie(
                environment.sourcePointConfig.cookieConfig,
                "authId" to it
            )
        }
    }

    override fun hasConsentedToAny(): Boolean {
        // Reads the library's stored state rather than the last callback. A missing GDPR part,
        // consent or status yields false.
        return sourcePointGlobalApiWrapper.getUserConsents().gdpr?.consent?.consentStatus?.consentedToAny == true
    }

    override fun clear() {
        sourcePointGlobalApiWrapper.clearAllData()
    }

    /**
     * Opens the privacy manager; loadMessage ignores the auth id for this type.
     */
    override fun showPrivacyCenter() = loadMessage(PRIVACY_CENTER, null)

    override fun dispose() {
        // Releases the library, the progress callback, the pending timeout and the activity.
        spConsentLib.dispose()
        periodTimer.cancel()
        compatActivity = null
        onProgressVisibleChanged = null
    }

    /**
     * Builds a new library instance for this activity and message type on every call. The config
     * comes from the environment's account id, property id and property name, converted for the
     * GDPR campaign. Nothing is loaded here; showMessage or showPrivacyCenter must follow.
     */
    override fun showConsentMessage(
        compatActivity: AppCompatActivity,
        userAuthId: String,
        consentMessageType: ConsentMessageType,
        onProgressVisibleChanged: (Boolean) -> Unit
    ) {
        this.spConsentLib = spConsentLibProvider.createConsentLib(
            compatActivity,
            userAuthId,
            LocalClient(consentMessageType),
            SourcePointConfig(
                environment.sourcePointConfig.accountId,
                environment.sourcePointConfig.propertyId,
                environment.sourcePointConfig.propertyName
            ).toSpConfig(SourcePointConstants.campaignType)
        )
        this.userAuthId = userAuthId
        this.onProgressVisibleChanged = onProgressVisibleChanged
        this.compatActivity = compatActivity
    }

    override fun showMessage(forceShow: Boolean) {
        // Example: with forceShow true, loadMessage(MAIN, null) runs even when a user id is
        // stored.
        val authId = if (forceShow) null else userAuthId

        loadMessage(MAIN, authId)
    }

    /**
     * Single entry point for every library callback and for Idle. The timeout is stopped before
     * each non-Idle case is handled.
     */
    fun handleCallback(data: SPCallback) {
        cancelTimeout(data)

        when (data) {
            is SPCallback.Idle -> {
                startTimeout()
            }

            is SPCallback.ConsentReady -> {
                // toUserConsent may return null. In that case the listener is skipped, but
                // userActed is still reset.
                val consent = data.consent.toUserConsent(userActed)

                logger.i(TAG, "source point consent ready: ${consent?.tcString}")

                // Reading the lateinit listener here throws if it was never assigned, even when
                // the consent is null.
                val listener = onConsentChangeListener
                if (consent != null) {
                    listener.onConsentChanged(consent)
                }

                userActed = false
            }

            is SPCallback.UIReady -> {
                logger.d(TAG, "source point ui ready")
                spConsentLib.showView(data.view)
            }

            is SPCallback.UIFinished -> {
                logger.d(TAG, "source point ui finished")
                // Removes the view in every case. The activity is closed only when the client was
                // built for PRIVACY_CENTER.
                spConsentLib.removeView(data.view)

                if (data.forceFinishActivity) {
                    dismissActivity()
                }
            }

            is SPCallback.SpFinished -> {
                logger.d(TAG, "source point consent finished")

                // Set only for the MAIN client, so the privacy manager flow closes on UIFinished
                // instead.
                if (data.forceFinishActivity) {
                    dismissActivity()
                }
            }

            is SPCallback.Error -> {
                val e = data.error

                logger.e(TAG, "source point error: ${e.message}", e)
                // The error is logged and also reported, and then the activity is closed.
                logger.reportError(e, null)

                dismissActivity()
            }

            is SPCallback.UserAction -> {
                // Consumed and cleared by the next ConsentReady.
                userActed = true
            }
        }
    }
}
