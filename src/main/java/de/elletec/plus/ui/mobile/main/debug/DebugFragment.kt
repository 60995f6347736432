/*
 * Fills a debug screen with diagnostic values. The Braze user id and display size are read once
 * when the view is created, while auth state, selected profile, client id, consent and rating data
 * are set from the view model's flows through observeWithFragment. Two buttons clear consent or
 * crash the app on purpose. A Compose view lists Braze inline content cards from a view model
 * flow. After all of this is wired, the fragment asks the view model to refresh those cards.
 */
package de.elletec.plus.ui.mobile.main.debug

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.braze.Braze
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.braze.inlinecontentcard.InlineContentCardComposable
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.main.databinding.FragmentDebugBinding

@AndroidEntryPoint
class DebugFragment : Hilt_DebugFragment<FragmentDebugBinding>() {
    private val viewModel: DebugViewModel by viewModels()

    override fun createBinding(): FragmentDebugBinding =
        FragmentDebugBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.vDebugInfo) {
            // A null user id leaves the label empty.
            mtvBrazeUserIdValue.text = viewModel.brazeUserId?.value
            val metrics = resources.displayMetrics
            // Raw pixels, read only once at view creation, e.g. "1080 x 2400".
            mtvDisplaySizeValue.text = "${metrics.widthPixels} x ${metrics.heightPixels}"
            observeWithFragment(viewModel.authState) { mtvAuthStateValue.text = it.toString() }
            observeWithFragment(viewModel.selectedProfile) { mtvSelectedProfileTokenValue.text = it?.token }
            observeWithFragment(viewModel.clientId) { mtvClientIdValue.text = it?.value }
            observeWithFragment(viewModel.hasConsent) { mtvConsentedAnyValue.text = it.toString() }
            observeWithFragment(viewModel.inAppReviewData) { mtvInAppRatingValue.text = it.toString() }
            btnConsentClear.setOnClickListener { viewModel.clearConsent() }
            btnInAppRatingCrash.setOnClickListener { viewModel.crashApp() }
        }
        // the inline content cards (toggle BrazeInlineContentCardsEnabled), from Braze's cached cards
        binding.inlineContentCards.setContent {
            // Starts from an empty list, so the column draws nothing until the flow emits.
            val cards by viewModel.inlineContentCards.collectAsState(initial = emptyList())
            RtlTheme {
                Column {
                    cards.forEach { card -> InlineContentCardComposable(card = card) }
                }
            }
        }
        // Runs on each view creation after the content is set; requireContext holds here because
        // onViewCreated only runs while the fragment is attached.
        viewModel.refreshContentCards(Braze.getInstance(requireContext()))
    }
}
