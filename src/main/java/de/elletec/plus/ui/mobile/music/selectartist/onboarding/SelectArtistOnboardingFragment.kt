/*
 * Shows the select-artist onboarding screen and hands every user action to a Hilt-provided view
 * model. After the view is created, the fragment wires the proceed and later buttons and connects
 * the view model's navigation channel to its navigation handler. The view model then decides where
 * to go, and the fragment carries out the targets it sends. Each resume also reports a page view.
 */
package de.elletec.plus.ui.mobile.music.selectartist.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.mobile.music.selectartist.databinding.FragmentSelectArtistOnboardingBinding

@AndroidEntryPoint
class SelectArtistOnboardingFragment : Hilt_SelectArtistOnboardingFragment<FragmentSelectArtistOnboardingBinding>() {

    /**
     * Scoped to this fragment, so the same instance and navigation channel survive configuration
     * changes.
     */
    private val viewModel by viewModels<SelectArtistWelcomeViewModel>()

    override fun createBinding(): FragmentSelectArtistOnboardingBinding {
        return FragmentSelectArtistOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * Runs on every resume, not only the first, so coming back to this screen logs another page
     * view.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onViewShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpListeners()
    }

    private fun setUpListeners() {
        // Both listeners only forward to the view model; the clicked view argument is not used.
        binding.buttons.btnProceed.setOnClickListener { onContinueClicked(it) }
        binding.buttons.btnLater.setOnClickListener { onBackClicked(it) }

        // Connect the navigation channel to the fragment's navigation handler
        connectNavigationChannelToFragment(
            channel = viewModel.navigationChannel,
            navigationHandler = navigationHandler
        )
    }

    private fun onContinueClicked(view: View) {
        viewModel.navigateToSelectArtist()
    }

    private fun onBackClicked(view: View) {
        viewModel.navigateBack()
    }
}
