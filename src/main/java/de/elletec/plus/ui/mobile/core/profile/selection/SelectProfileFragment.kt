/*
 * Shows the user's profiles in a grid and lets the user pick one or toggle an edit mode, with all
 * decisions delegated to SelectProfileViewModel. The view model is built through a factory from
 * the injected assisted factory and the navigation arguments. The adapter forwards clicks to the
 * view model. Flows observed in setupObservers push list items, loading state, edit-button text,
 * the title, offline state and navigation back into the views.
 */
package de.elletec.plus.ui.mobile.core.profile.selection

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.utils.LayoutManagerHelper
import de.elletec.plus.ui.common.utils.isDeeplinkFragment
import de.elletec.plus.ui.mobile.core.profile.EditButtonState
import de.elletec.plus.ui.mobile.core.profile.ProfilesAdapter
import de.elletec.plus.ui.mobile.core.profile.R
import de.elletec.plus.ui.mobile.core.profile.databinding.FragmentSelectProfileBinding
import javax.inject.Inject

/**
 * This fragment displays a RecyclerView of all user profiles. This is used in the login process.
 *
 * Besides selecting a profile, the fragment offers an edit mode for the listed profiles.
 * This is controlled via [SelectProfileViewModel].
 */
@AndroidEntryPoint
class SelectProfileFragment : Hilt_SelectProfileFragment<FragmentSelectProfileBinding>() {

    @Inject
    internal lateinit var assistedFactory: SelectProfileViewModelAssistedFactory

    private val navArgs: SelectProfileFragmentArgs by navArgs()
    /**
     * The factory reads navArgs and the injected assistedFactory only when the view model is first
     * accessed, so nothing may touch viewModel before injection has happened.
     */
    private val viewModel: SelectProfileViewModel by viewModels { createViewModelFactory() }
    /**
     * The callbacks are method references bound to viewModel, so creating the adapter on its first
     * use in onViewCreated also creates the view model.
     */
    private val adapter by lazy { createAdapter() }

    override fun createBinding(): FragmentSelectProfileBinding = FragmentSelectProfileBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This title is only provisional; each emission of profileCount replaces it with the
        // pluralised title.
        setActionBarTitle(getString(R.string.my_profile_title))

        binding.rvProfiles.adapter = adapter
        binding.rvProfiles.layoutManager = LayoutManagerHelper.getGridLayoutManager(requireContext())
        // With no item animator, items change without animation when submitList swaps the list,
        // for example when edit mode toggles.
        binding.rvProfiles.itemAnimator = null

        setupObservers()
        setupClickListener()
    }

    private fun createAdapter() = ProfilesAdapter(
        onProfileSelected = viewModel::onProfileSelected,
        onEditProfileClicked = viewModel::onEditProfileSelected,
        onAddProfileClicked = viewModel::onAddNewProfileClicked,
    )

    private fun createViewModelFactory(): ViewModelProvider.Factory =
        SelectProfileViewModelFactory(assistedFactory, navArgs.startInEditMode, navArgs.followUpCommand)

    private fun setupClickListener() {
        binding.btnEditProfile.setOnClickListener { onEditButtonClick(it) }
    }

    private fun onEditButtonClick(view: View) {
        // The new mode is the inverse of the current editModeState value, so true becomes false
        // and false becomes true.
        viewModel.setEditMode(!viewModel.editModeState.value)
    }

    private fun setupObservers() {
        observeWithFragment(viewModel.navigationTargets, navigationHandler::onNavigate)

        observeWithFragment(viewModel.profileItemsWithAddButton) { items ->
            adapter.submitList(items)
        }

        observeWithFragment(viewModel.isRefreshing) {
            // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
            binding.cpiLoading.visibility = if (it) View.VISIBLE else View.GONE
        }

        observeWithFragment(viewModel.profileSelectedFlow) {
            // For deeplink logins the intent data is cleared, then navigate back with the follow-up command
            if (isDeeplinkFragment()) {
                requireActivity().intent?.data = null
            }
            // Two targets are sent in this order: Back first, then BackFromLogin carrying the
            // followUpCommand from the navigation arguments.
            navigationHandler.onNavigate(NavigationTarget.Back)
            navigationHandler.onNavigate(NavigationTarget.Mobile.BackFromLogin(navArgs.followUpCommand))
        }

        observeWithFragment(viewModel.editButtonState) { state ->
            val buttonText = when (state) {
                EditButtonState.Cancel -> binding.getString(R.string.cancel)
                is EditButtonState.Edit -> this.resources.getQuantityString(
                    R.plurals.edit_profiles,
                    state.numberOfProfiles,
                )
            }

            binding.btnEditProfile.text = buttonText
        }

        // Each new count overwrites the title, again choosing the plural form from count.
        observeWithFragment(viewModel.profileCount) { count ->
            setActionBarTitle(resources.getQuantityString(R.plurals.my_profiles, count))
        }

        // A true value is treated as offline. The error view then shows the offline texts and
        // illustration, and both the list and the edit button are hidden. A false value hides the
        // error view and shows both again.
        observeWithFragment(viewModel.onlineState) { offline ->
            if (offline) {
                binding.errorFullscreenView.showContent(
                    binding.getString(R.string.profile_offline_error_title),
                    binding.getString(R.string.profile_offline_error_text),
                    R.drawable.im_generic_illustration_empty_state,
                )
            } else {
                binding.errorFullscreenView.hide()
            }
            binding.rvProfiles.isVisible = !offline
            binding.btnEditProfile.isVisible = !offline
        }
    }
}
