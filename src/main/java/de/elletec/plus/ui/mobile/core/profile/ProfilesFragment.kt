/*
 * Shows the profiles in a grid and renders the view model's flows: the list, the loading
 * indicator, the edit button label, the plural title, the offline error state and the snackbars
 * shown after editing. Taps from the adapter and the edit button go back to the view model. The
 * view model is built through the assisted factory with the startInEditMode argument.
 * onViewCreated sets up the recycler first, then the fragment-result listener, the observers and
 * the edit button.
 */
package de.elletec.plus.ui.mobile.core.profile

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.utils.LayoutManagerHelper
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.core.profile.databinding.FragmentProfilesBinding
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * The pause between the success snackbar and the info snackbar. inWholeMilliseconds turns it into
 * 2000.
 */
internal val defaultDuration: Duration = 2.seconds

/**
 * Fragment for the profile selection/management screen.
 *
 * Displays the profiles using [ProfilesAdapter] with edit capabilities.
 */
@AndroidEntryPoint
class ProfilesFragment : Hilt_ProfilesFragment<FragmentProfilesBinding>() {
    @Inject
    internal lateinit var assistedFactory: ProfilesViewModelAssistedFactory

    /**
     * The factory lambda runs on first access. A missing arguments bundle or a missing key both
     * give startInEditMode false.
     */
    private val viewModel by viewModels<ProfilesViewModel> {
        ProfilesViewModelFactory(assistedFactory, arguments?.getBoolean("startInEditMode") ?: false)
    }

    /**
     * Lazy, so the view model is first touched when onViewCreated attaches the adapter. The method
     * references are bound to that view model instance.
     */
    private val adapter by lazy {
        ProfilesAdapter(
            onProfileSelected = viewModel::onProfileSelected,
            onEditProfileClicked = viewModel::onEditProfileClicked,
            onAddProfileClicked = viewModel::onAddNewProfileClicked,
        )
    }

    override fun createBinding() = FragmentProfilesBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen tracks the page view again.
        viewModel.trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(getString(R.string.my_profiles_title))
        binding.rvProfiles.apply {
            adapter = this@ProfilesFragment.adapter
            layoutManager = LayoutManagerHelper.getGridLayoutManager(requireContext())
            // Turns off the default item animations, so payload rebinds and list changes are drawn
            // without them.
            itemAnimator = null
        }
        setupResultListener()
        setupObservers()
        setupEditButton()
    }

    private fun setupEditButton() {
        binding.btnEditProfile.setOnClickListener {
            viewModel.toggleEditMode()
        }
    }

    private fun setupResultListener() {
        // A result under "ProfileEditSuccessful" from another screen tells the view model that
        // editing finished. The result's bundle is ignored.
        setFragmentResultListener("ProfileEditSuccessful") { _, _ ->
            viewModel.onProfileEditingSuccessful()
        }
    }

    private fun setupObservers() {
        // A local copy of the binding, captured by the observer lambdas below.
        val binding = binding
        observeWithFragment(viewModel.navigationTargetsFlow, navigationHandler::onNavigate)
        // Every guest-login event navigates to the start page, whatever the event carries.
        observeWithFragment(viewModel.guestLoginEvents) {
            val targetAfterGuestLogin = NavigationTarget.Mobile.StartPage
            navigationHandler.onNavigate(targetAfterGuestLogin)
        }
        observeWithFragment(viewModel.profileItemsWithAddButton) { profiles ->
            adapter.submitList(profiles)
        }
        observeWithFragment(viewModel.isLoading) { isLoading ->
            binding.cpiLoading.isVisible = isLoading
        }
        // When both flags are set, the block waits 2000 ms after the success snackbar before
        // showing the premium info snackbar, so the two appear one after the other. delay requires
        // this block to run as a coroutine. With only the info flag set, there is no wait.
        observeWithFragment(viewModel.profileEditingSuccessfulWithSingleProfile) { (showSuccessSnackbar, addInfoSnackBar) ->
            if (showSuccessSnackbar) {
                binding.root.showSnackbarResource(R.string.profile_edited_confirmation)
                delay(defaultDuration.inWholeMilliseconds)
            }
            if (addInfoSnackBar) {
                RtlSnackbar.showWithResources(
                    binding.root,
                    R.string.info_premium_profiles_text,
                    R.string.info_premium_profiles_keyword,
                    action = { onPremiumInfoActionPerformed() },
                )
            }
        }
        observeWithFragment(viewModel.editButtonState) { editButtonState: EditButtonState ->
            val stringForEditButton = when (editButtonState) {
                // Cancel is shown while editing. Edit picks its plural form from numberOfProfiles.
                EditButtonState.Cancel -> binding.getString(R.string.cancel)
                is EditButtonState.Edit -> resources.getQuantityString(R.plurals.edit_profiles, editButtonState.numberOfProfiles)
            }
            binding.btnEditProfile.text = stringForEditButton
        }
        observeWithFragment(viewModel.profileCount) { profileCount ->
            val title = resources.getQuantityString(R.plurals.my_profiles, profileCount)
            setActionBarTitle(title)
        }
        observeWithFragment(viewModel.isOffline) { isOffline ->
            if (isOffline) {
                this@ProfilesFragment.binding.errorFullscreenView.showContent(
                    title = binding.getString(R.string.profile_offline_error_title),
                    subTitle = binding.getString(R.string.profile_offline_error_text),
                    image = R.drawable.im_generic_illustration_empty_state,
                )
            } else {
                this@ProfilesFragment.binding.errorFullscreenView.hide()
            }
            this@ProfilesFragment.binding.rvProfiles.isVisible = !isOffline
            this@ProfilesFragment.binding.btnEditProfile.isVisible = !isOffline
        }
    }

    private fun onPremiumInfoActionPerformed() {
        // NOOP
    }
}
