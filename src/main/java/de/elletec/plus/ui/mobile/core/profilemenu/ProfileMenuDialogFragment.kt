/*
 * Shows the profile menu as an undimmed dialog with a transparent background, pinned to the top
 * end corner just below the action bar. onCreateView inflates the binding and sets up the window,
 * and onViewCreated then adds the version text, click listeners, state observers and a Compose
 * confirmation dialog for resetting the app. Taps are forwarded to the view model. Navigation
 * events go to the navigation handler and close the menu, and login events also close it. Each UI
 * state emission sets which entries are enabled and visible. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package de.elletec.plus.ui.mobile.core.profilemenu

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.mikepenz.aboutlibraries.LibsBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.ui.common.extensions.setDrawableWithSize
import de.elletec.plus.ui.common.extensions.setVersionText
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.profiles.ProfileImage
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.core.profilemenu.databinding.DialogFragmentProfileMenuBinding
import de.elletec.plus.ui.mobile.core.profilemenu.state.ProfileMenuUiState
import de.elletec.plus.ui.mobile.core.profilemenu.state.ProfileMenuViewModel
import javax.inject.Inject

@AndroidEntryPoint
class ProfileMenuDialogFragment : Hilt_ProfileMenuDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws
     * IllegalArgumentException if read outside that span.
     */
    private var _binding: DialogFragmentProfileMenuBinding? = null
    private val binding get() = requireNotNull(_binding)

    /**
     * Scoped to this fragment, so the view model lives as long as the menu fragment does.
     */
    private val viewModel: ProfileMenuViewModel by viewModels()

    @Inject
    lateinit var navigationHandler: NavigationHandler

    @Inject
    lateinit var environment: Environment

    /**
     * DisposeOnViewTreeLifecycleDestroyed disposes the composition when the view tree's lifecycle
     * is destroyed, so the dialog is not kept after the view is gone.
     */
    private fun setupConfirmResetDialog() {
        binding.cvCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.cvCompose.setContent {
            // Kept across recompositions but not across recreation of the view, so a new view
            // starts with the dialog hidden.
            var show by remember { mutableStateOf(false) }

            // Each emission of resetAppEventFlow sets the flag, and recomposition then shows the
            // dialog.
            observeWithFragment(viewModel.resetAppEventFlow) { show = true }

            RtlTheme {
                if (show) {
                    // Both callbacks clear the flag before hiding the compose view; accepting also
                    // calls resetApp between those two steps.
                    ConfirmResetAppDialog(
                        onAccept = {
                            show = false
                            viewModel.resetApp()
                            binding.cvCompose.visibility = View.GONE
                        },
                        onDismiss = {
                            show = false
                            binding.cvCompose.visibility = View.GONE
                        }
                    )
                }
            }
        }
    }

    private fun setupVersionNumber() {
        binding.tvVersionNumber.setVersionText(environment)
        // OR-ing keeps the existing paint flags and adds underlining.
        binding.tvResetApp.paintFlags = binding.tvResetApp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun setupClickListeners() {
        binding.tvProfiles.setOnClickListener { viewModel.openProfile() }
        binding.tvNotifications.setOnClickListener { viewModel.onProfileNotificationsPopupClicked() }
        binding.tvYouthProtection.setOnClickListener { viewModel.navigateToYouthProtection() }
        binding.tvHelp.setOnClickListener { viewModel.openHelp() }
        binding.tvSendFeedback.setOnClickListener { viewModel.openSendFeedback() }
        binding.tvTermsAndConditions.setOnClickListener { viewModel.openTermsAndConditions() }
        binding.tvPrivacy.setOnClickListener { viewModel.openPrivacyPolicy() }
        binding.tvPrivacyCenter.setOnClickListener {
           viewModel.onPrivacyCenterClicked()
        }
        binding.tvImprint.setOnClickListener { viewModel.openImprint() }
        binding.tvLogout.setOnClickListener { viewModel.onLogoutClicked() }
        binding.tvLogin.setOnClickListener { viewModel.onLoginClicked() }
        binding.tvTelekomLogin.setOnClickListener { viewModel.onTelekomLoginClicked() }
        binding.tvAccountDeletion.setOnClickListener { viewModel.onAccountDeletionClicked() }
        binding.tvResetApp.setOnClickListener { viewModel.onResetAppClicked() }
        // Opens the library licence screen directly from the fragment rather than through the view
        // model.
        binding.tvLicences.setOnClickListener {
            LibsBuilder()
                .withLicenseShown(true)
                .withAboutIconShown(true)
                .withAboutVersionShown(true)
                .withAboutDescription(getString(R.string.about_library_description))
                .withActivityTitle(getString(R.string.about_library_title))
                .start(requireContext())
        }
    }

    private fun setupObservers() {
        // The UI state observer works on the binding captured here
        val binding = binding
        observeWithFragment(viewModel.loginEventFlow) {
            dismiss()
        }
        observeWithFragment(viewModel.navigationChannel.flow) {
            // The handler receives the destination before the menu is dismissed.
            navigationHandler.onNavigate(it)
            dismiss()
        }
        // Each state sets every flag again, so while isLoading is true all listed entries stay
        // disabled.
        observeWithFragment(viewModel.uiState) { state ->
            binding.tvProfiles.isEnabled = !state.isLoading
            binding.tvNotifications.isEnabled = !state.isLoading
            binding.tvYouthProtection.isEnabled = !state.isLoading
            binding.tvHelp.isEnabled = !state.isLoading
            binding.tvSendFeedback.isEnabled = !state.isLoading
            binding.tvTermsAndConditions.isEnabled = !state.isLoading
            binding.tvPrivacy.isEnabled = !state.isLoading
            // Privacy center is enabled only when the state is not loading and the entry is not
            // hidden.
            binding.tvPrivacyCenter.isEnabled = !state.isLoading && !state.isPrivacyCenterHidden
            binding.tvPrivacyCenter.isVisible = !state.isPrivacyCenterHidden
            binding.tvImprint.isEnabled = !state.isLoading
            binding.tvLogout.isEnabled = !state.isLoading
            binding.tvLogin.isEnabled = !state.isLoading

            with(binding.switchDarkMode) {
                isEnabled = !state.isLoading
                // The listener is removed before isChecked is set from state so that this update
                // does not call onDarkModeClicked, then attached again; without this, every state
                // emission could toggle dark mode once more.
                setOnCheckedChangeListener(null)
                isChecked = state.isDarkModeEnabled
                setOnCheckedChangeListener { _, _ -> viewModel.onDarkModeClicked() }
            }

            binding.tvYouthProtection.isVisible = state.showYouthProtectionEntry
            val loggedIn = state is ProfileMenuUiState.LoggedIn
            binding.tvProfiles.isVisible = loggedIn
            binding.tvLogout.isVisible = loggedIn
            binding.tvLogin.isVisible = !loggedIn
            binding.tvNotifications.isVisible = loggedIn
            // Shown for any logged-in state here, then narrowed below to a non-zero count.
            binding.tvUnreadContentCardMessages.isVisible = loggedIn
            binding.tvAccountDeletion.isVisible = loggedIn

            when (state) {
                // Initial changes nothing more than the shared assignments above.
                ProfileMenuUiState.Initial -> Unit
                is ProfileMenuUiState.LoggedIn -> {
                    binding.tvProfiles.setDrawableWithSize(
                        drawable = ProfileImage.getDrawable(requireContext(), state.selectedProfile.imageId),
                        width = resources.getDimensionPixelSize(R.dimen.sizes24),
                        height = resources.getDimensionPixelSize(R.dimen.sizes24)
                    )
                    // For example, a count of 0 hides the badge, and a count of 3 shows it with
                    // the text "3".
                    binding.tvUnreadContentCardMessages.isVisible = state.brazeUnreadCardsCount > 0
                    binding.tvUnreadContentCardMessages.text = state.brazeUnreadCardsCount.toString()

                    // Telekom login is always hidden once logged in.
                    binding.tvTelekomLogin.isGone = true
                }
                is ProfileMenuUiState.NotLoggedIn -> {
                    // For logged-out states, the entry's visibility follows whether Telekom login
                    // is offered.
                    binding.tvTelekomLogin.isVisible = state.isLoginWithTelekomAvailable
                }
            }
        }
    }

    /**
     * Resolves actionBarSize from the activity theme and converts it to pixels with the current
     * display metrics; returns 0 if the theme does not resolve the attribute.
     */
    private fun getActionBarHeight(): Int = TypedValue().let {
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, it, true))
            TypedValue.complexToDimensionPixelSize(it.data, resources.displayMetrics)
        else 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentProfileMenuBinding.inflate(layoutInflater, container, false)

        // Show the menu in the top end corner, below the action bar
        val window = requireNotNull(dialog?.window)
        // requestFeature has to run before the dialog's content is added, which is why it happens
        // here before the root view is returned.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setGravity(Gravity.TOP or Gravity.END)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(0f)
        // With TOP gravity, y moves the window down from the top edge by the action bar height, so
        // the menu sits under the bar.
        window.attributes = window.attributes.apply { y = getActionBarHeight() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val window = requireNotNull(dialog?.window)
        val params = window.attributes
        // getDimension returns a float, and toInt truncates it to whole pixels; width and height
        // are applied again on every resume.
        params.width = requireContext().resources.getDimension(R.dimen.profile_menu_width).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All of these setup steps read the binding, so they run only once the view exists.
        setupVersionNumber()
        setupClickListeners()
        setupObservers()
        setupConfirmResetDialog()
    }
}
