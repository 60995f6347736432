/*
 * Shows a confirmation screen for deleting one profile, whose id comes from the navigation
 * arguments and reaches the view model through an assisted factory. The fragment observes view
 * model states for the name, the image key, loading, success, error and connectivity, and maps
 * each onto the views. Tapping delete calls the view model's submitDelete. The success state then
 * shows a snackbar and navigates back to profile selection or the profile list, depending on
 * calledFromProfileSelection. Keep returns along the same two routes.
 */
package de.elletec.plus.ui.mobile.core.profile.delete

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.profiles.ProfileImage
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.core.profile.R
import de.elletec.plus.ui.mobile.core.profile.databinding.FragmentDeleteProfileBinding
import javax.inject.Inject

@AndroidEntryPoint
class DeleteProfileFragment : Hilt_DeleteProfileFragment<FragmentDeleteProfileBinding>() {

    @Inject
    internal lateinit var assistedFactory: DeleteProfileViewModelAssistedFactory

    private val navArgs: DeleteProfileFragmentArgs by navArgs()
    /**
     * The factory reads navArgs, so the view model is created lazily on first access in
     * setupObservers, after the fragment's arguments are available.
     */
    private val viewModelLazy: DeleteProfileViewModel by viewModels { createViewModelFactory() }

    private fun createViewModelFactory(): ViewModelProvider.Factory = DeleteProfileViewModel.Factory(
        assistedFactory = assistedFactory,
        profileId = navArgs.profileId,
    )

    override fun createBinding() = FragmentDeleteProfileBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(getString(R.string.delete_profile_title))
        setupObservers()
        setupViews()

        binding.btnDeleteProfile.setOnClickListener {
            onDeleteClicked(it)
        }
    }

    /**
     * Loading and content are shown in turn: while a request runs, the spinner replaces the whole
     * delete layout.
     */
    private fun showLoading(show: Boolean) {
        binding.apply {
            cpiLoading.isVisible = show
            clDeleteProfile.isVisible = !show
        }
    }

    private fun setupObservers() {
        binding.apply {
            with(viewModelLazy) {
                observeWithFragment(profileNameState) { profileName ->
                    tvName.text = profileName
                }
                // profileTitleState is used as a key into the map from
                // ProfileImage.getDrawableByProfileId; a key without an entry gives the Coil
                // request null data.
                observeWithFragment(profileTitleState) { profileTitle ->
                    Coil.imageLoader(ivProfile.context).enqueue(
                        ImageRequest.Builder(ivProfile.context)
                            .data(ProfileImage.getDrawableByProfileId()[profileTitle])
                            .target(ivProfile)
                            .build()
                    )
                }
                observeWithFragment(loadingState) {
                    showLoading(it)
                }
                observeWithFragment(successState) {
                    binding.root.showSnackbarResource(R.string.profile_deleted_confirmation)

                    // Profile selection receives the followUpCommand from the arguments; the
                    // profile list route takes none.
                    val navigationTarget = if (navArgs.calledFromProfileSelection) {
                        NavigationTarget.Mobile.DeleteProfileToSelectProfile(followUpCommand = navArgs.followUpCommand)
                    } else {
                        NavigationTarget.Mobile.DeleteProfileToProfiles()
                    }

                    navigationHandler.onNavigate(navigationTarget)
                }
                observeWithFragment(errorState) {
                    root.showSnackbarResource(R.string.general_error_message)
                }
                // Offline, the delete button is disabled and the image dimmed to 0.3 alpha, while
                // the keep button stays usable.
                observeWithFragment(connectivityState) {
                    btnDeleteProfile.isEnabled = it
                    ivProfile.alpha = if (it) 1.0f else 0.3f
                }
            }
        }
    }

    private fun setupViews() {
        binding.apply {
            // The delete button gets initial focus, which matters for key-based navigation.
            btnDeleteProfile.requestFocus()
            btnKeepProfile.setOnClickListener(::onCancelClicked)
        }
    }

    private fun onCancelClicked(view: View) {
        // Cancelling goes back the same way as a successful delete, but opens the list in edit mode
        // (startInEditMode), where the delete was started; the success path leaves it unset.
        val navigationTarget = if (navArgs.calledFromProfileSelection) {
            NavigationTarget.Mobile.DeleteProfileToSelectProfile(
                startInEditMode = true,
                followUpCommand = navArgs.followUpCommand
            )
        }
        else {
            NavigationTarget.Mobile.DeleteProfileToProfiles(
                startInEditMode = true
            )
        }

        navigationHandler.onNavigate(navigationTarget)
    }

    /**
     * This only starts the request; its outcome arrives through loadingState, successState or
     * errorState observed above.
     */
    private fun onDeleteClicked(view: View) = viewModelLazy.submitDelete()
}
