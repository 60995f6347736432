/*
 * Shows the profile menu as a sheet that is expanded on every start, with a row or button for each
 * account, settings and legal entry. Each click goes to a view model call, and the view model's
 * uiState flow decides which entries are enabled and visible. Login events close the sheet, and
 * navigation events go to navigationHandler. A Compose host view shows a reset confirmation dialog
 * when resetAppEventFlow emits. In onViewCreated the click listeners are set before the observers
 * start, and the Compose content is set last.
 */
package de.elletec.plus.ui.mobile.core.profilemenu

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.mikepenz.aboutlibraries.LibsBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.environment.Environment
import de.elletec.plus.ui.common.extensions.setDrawableWithSize
import de.elletec.plus.ui.common.extensions.setVersionText
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.profiles.ProfileImage
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.core.profilemenu.databinding.BottomSheetProfileMenuBinding
import de.elletec.plus.ui.mobile.core.profilemenu.state.ProfileMenuUiState
import de.elletec.plus.ui.mobile.core.profilemenu.state.ProfileMenuViewModel
import javax.inject.Inject

@AndroidEntryPoint
class ProfileMenuFragment : Hilt_ProfileMenuFragment<BottomSheetProfileMenuBinding>() {

    /**
     * Inflates the layout binding whose views every setup method below reaches through binding.
     */
    override fun createBinding() = BottomSheetProfileMenuBinding.inflate(layoutInflater)

    private val viewModel: ProfileMenuViewModel by viewModels()

    @Inject
    lateinit var environment: Environment

    override fun onStart() {
        super.onStart()
        // Runs on every start, not once, so the sheet opens expanded again whenever the fragment
        // comes back to the foreground.
        expandSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupVersionText()
        setupClickListeners()
        setupObservers()
        setupResetDialog()
    }

    private fun setupResetDialog() {
        binding.cvCompose.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed instead
            // of when the view detaches, so the dialog state lives as long as the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            setContent {
                // The flag survives recomposition only, not recreation, because remember is not
                // saved state.
                val showDialog =
                    remember {
                        mutableStateOf(false)
                    }

                // Each reset event sets the flag, and the recomposition that follows shows the
                // dialog.
                observeWithFragment(viewModel.resetAppEventFlow) {
                    showDialog.value = true
                }

                RtlTheme{
                    if (showDialog.value) {
                        // Both choices clear the flag and hide the Compose host, but only
                        // accepting calls resetApp.
                        ConfirmResetAppDialog(
                            onAccept = {
                                showDialog.value = false
                                viewModel.resetApp()
                                binding.cvCompose.visibility = View.GONE
                            },
                            onDismiss = {
                                showDialog.value = false
                                binding.cvCompose.visibility = View.GONE
                            },
                        )
                    }
                }
            }
        }
    }

    private fun setupObservers() {
        with(binding) {
            observeWithFragment(viewModel.loginEventFlow) { dismiss() }
            observeWithFragment(viewModel.navigationChannel.flow) { navigationHandler.onNavigate(it) }
            observeWithFragment(viewModel.uiState) {
                val isLoading = it.isLoading

                // While loading, every entry is disabled so taps cannot start a second action
                // before the current one finishes.
                tvProfiles.isEnabled = !isLoading
                tvNotifications.isEnabled = !isLoading
                tvYouthProtection.isEnabled = !isLoading
                tvHelp.isEnabled = !isLoading
                tvSendFeedback.isEnabled = !isLoading
                tvTermsAndConditions.isEnabled = !isLoading
                tvPrivacy.isEnabled = !isLoading
                // The privacy center needs two conditions: not loading and not hidden by the
                // state.
                tvPrivacyCenter.isEnabled = !isLoading && !it.isPrivacyCenterHidden
                tvPrivacyCenter.visibility = if (it.isPrivacyCenterHidden) View.GONE else View.VISIBLE
                tvImprint.isEnabled = !isLoading
                tvLogout.isEnabled = !isLoading
                btnLogin.isEnabled = !isLoading
                switchDarkMode.run {
                    isEnabled = !isLoading
                    // The listener is removed before isChecked is synced, so setting it from state
                    // does not call onDarkModeClicked and toggle the mode back. The listener is
                    // attached again afterwards for real taps.
                    setOnCheckedChangeListener(null)
                    isChecked = it.isDarkModeEnabled
                    setOnCheckedChangeListener { _, _ -> viewModel.onDarkModeClicked() }
                }

                tvYouthProtection.visibility = if (it.showYouthProtectionEntry) View.VISIBLE else View.GONE

                // For example, LoggedIn shows profiles, logout, notifications, the unread badge
                // and account deletion, and hides the login button. NotLoggedIn and Initial do the
                // reverse.
                val isLoggedIn = it is ProfileMenuUiState.LoggedIn
                tvProfiles.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
                tvLogout.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
                btnLogin.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
                tvNotifications.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
                tvUnreadContentCardMessages.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
                tvAccountDeletion.visibility = if (isLoggedIn) View.VISIBLE else View.GONE

                // The when covers all three states, so each branch only adds settings that depend
                // on that state's own fields.
                when (it) {
                    is ProfileMenuUiState.LoggedIn -> {
                        // The profile entry shows the selected profile's image, drawn at 24 dp
                        // square.
                        tvProfiles.setDrawableWithSize(
                            ProfileImage.getDrawable(requireContext(), it.selectedProfile.imageId),
                            resources.getDimensionPixelSize(R.dimen.sizes24),
                            resources.getDimensionPixelSize(R.dimen.sizes24),
                        )
                        // This overrides the visibility set above. A count of 0 or less hides the
                        // badge, and a count of 3 shows it with the text "3".
                        tvUnreadContentCardMessages.visibility =
                            if (it.brazeUnreadCardsCount <= 0) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        tvUnreadContentCardMessages.text = it.brazeUnreadCardsCount.toString()
                        // A logged in user never sees the Telekom login.
                        btnTelekomLogin.visibility = View.GONE
                    }

                    is ProfileMenuUiState.NotLoggedIn -> {
                        // The Telekom login shows only when the NotLoggedIn state reports it
                        // available. Initial leaves this button's visibility unchanged.
                        btnTelekomLogin.visibility = if (it.isLoginWithTelekomAvailable) View.VISIBLE else View.GONE
                    }

                    ProfileMenuUiState.Initial -> {
                        // Initial state
                    }
                }
            }
        }
    }

    /**
     * Listeners only forward to the view model. Whether a tap is possible is decided by the
     * enabled state that setupObservers sets.
     */
    private fun setupClickListeners() {
        with(binding) {
            tvProfiles.setOnClickListener { viewModel.openProfile() }
            tvNotifications.setOnClickListener { viewModel.onNotificationsBottomDialogClicked() }
            tvYouthProtection.setOnClickListener { viewModel.navigateToYouthProtection() }
            tvHelp.setOnClickListener { viewModel.openHelp() }
            tvSendFeedback.setOnClickListener { viewModel.openSendFeedback() }
            tvTermsAndConditions.setOnClickListener { viewModel.openTermsAndConditions() }
            tvPrivacy.setOnClickListener { viewModel.openPrivacyPolicy() }
            tvPrivacyCenter.setOnClickListener { viewModel.onPrivacyCenterClicked() }
            tvImprint.setOnClickListener { viewModel.openImprint() }
            tvLogout.setOnClickListener { viewModel.onLogoutClicked() }
            btnLogin.setOnClickListener { viewModel.onLoginClicked() }
            btnTelekomLogin.setOnClickListener { viewModel.onTelekomLoginClicked() }
            tvAccountDeletion.setOnClickListener { viewModel.onAccountDeletionClicked() }
            // Licences open the AboutLibraries screen straight away, with license, icon and
            // version shown, instead of going through the view model's navigation channel.
            tvLicences.setOnClickListener {
                LibsBuilder()
                    .withLicenseShown(true)
                    .withAboutIconShown(true)
                    .withAboutVersionShown(true)
                    .withAboutDescription(getString(R.string.about_library_description))
                    .withActivityTitle(getString(R.string.about_library_title))
                    .start(requireContext())
            }
            // The dialog is not opened here. It appears only when the view model emits on
            // resetAppEventFlow.
            tvResetApp.setOnClickListener {
                viewModel.onResetAppClicked()
            }
        }
    }

    private fun setupVersionText() {
        binding.tvVersion.setVersionText(environment)
        // OR adds the underline flag and keeps the paint flags already set on the view.
        binding.tvResetApp.paintFlags = binding.tvResetApp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
