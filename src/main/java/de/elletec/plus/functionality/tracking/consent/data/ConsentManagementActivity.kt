/*
 * Shows one consent screen, picked by an intent extra, through SourcePointDataSource. onCreate
 * waits for the first user auth id and hands it, with the message type, to the data source. It
 * then either shows the main message, or marks the privacy center SHOWN and opens it. onDestroy
 * marks a privacy center CLOSED and disposes the data source. Other code reads those marks from
 * the shared ConsentDisplayState.
 */
package de.elletec.plus.functionality.tracking.consent.data

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.tracking.consent.ClearUserConsentUseCase
import de.elletec.plus.functionality.tracking.consent.ConsentDisplayState
import de.elletec.plus.functionality.tracking.consent.data.databinding.ActivityConsentManagementBinding
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.SourcePointDataSource
import de.elletec.plus.functionality.tracking.consent.entities.ConsentMessageType
import de.elletec.plus.functionality.tracking.consent.entities.PrivacyCenterDisplayState
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Intent keys written by createIntent and read back in messageType and onCreate.
 */
private const val EXTRA_MESSAGE_TYPE = "EXTRA_MESSAGE_TYPE"
private const val EXTRA_FORCE_SHOW = "EXTRA_FORCE_SHOW"
private val TAG = ConsentManagementActivity::class.java.simpleName

/**
 * Hosts the consent SDK's message (the first consent dialog) or its privacy center.
 */
@AndroidEntryPoint
class ConsentManagementActivity : Hilt_ConsentManagementActivity() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var sourcePointDataSource: SourcePointDataSource

    @Inject
    lateinit var consentDisplayState: ConsentDisplayState

    @Inject
    lateinit var clearUserConsentUseCase: ClearUserConsentUseCase

    private val viewModel: ConsentManagementViewModel by viewModels()

    /**
     * Read from the intent on each access. A missing extra means MAIN, and a name that matches no
     * ConsentMessageType constant makes valueOf throw.
     */
    private val messageType: ConsentMessageType
        get() = intent.getStringExtra(EXTRA_MESSAGE_TYPE)?.let(ConsentMessageType::valueOf) ?: ConsentMessageType.MAIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConsentManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs in the activity's lifecycle scope, so nothing is shown if the activity is destroyed
        // while waiting for the auth id.
        lifecycleScope.launch {
            val authId = viewModel.userAuthId.first()
            logger.d(TAG, "showing consent message $messageType")
            // The callback shows the progress bar exactly while the data source passes visible as
            // true.
            sourcePointDataSource.showConsentMessage(this@ConsentManagementActivity, authId, messageType) { visible ->
                binding.progressBar.isVisible = visible
            }
            when (messageType) {
                ConsentMessageType.MAIN -> sourcePointDataSource.showMessage(intent.getBooleanExtra(EXTRA_FORCE_SHOW, false))
                ConsentMessageType.PRIVACY_CENTER -> {
                    // Marked SHOWN before the data source is asked to show it.
                    consentDisplayState.privacyCenter.value = PrivacyCenterDisplayState.SHOWN
                    sourcePointDataSource.showPrivacyCenter()
                }
            }
        }
    }

    override fun onDestroy() {
        // Only a privacy center screen reports CLOSED, and the main message leaves the state
        // alone.
        if (messageType == ConsentMessageType.PRIVACY_CENTER) {
            consentDisplayState.privacyCenter.value = PrivacyCenterDisplayState.CLOSED
        }
        sourcePointDataSource.dispose()
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context, messageType: ConsentMessageType, forceShow: Boolean): Intent =
            Intent(context, ConsentManagementActivity::class.java)
                .putExtra(EXTRA_MESSAGE_TYPE, messageType.name)
                .putExtra(EXTRA_FORCE_SHOW, forceShow)
    }
}
