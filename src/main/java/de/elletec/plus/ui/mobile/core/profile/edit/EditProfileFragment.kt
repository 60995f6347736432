/*
 * Edits an existing profile. The view model is built for the profile id from the navigation
 * arguments. Its streams feed the name field, the image, the done button, the delete button's
 * visibility and the loading spinner. Name edits go to the view model, and the done button submits
 * them. A submit error shows a snackbar and keeps the screen. The delete button hands the same
 * navigation arguments on to the delete screen.
 */
package de.elletec.plus.ui.mobile.core.profile.edit

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.profiles.ProfileImage
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.core.profile.R
import de.elletec.plus.ui.mobile.core.profile.databinding.FragmentEditProfileBinding
import javax.inject.Inject

/**
 * Screen for renaming the profile named by the navigation arguments (the done button is enabled only for a valid
 * name); its delete button opens the delete screen while the account has another profile to switch to and the device
 * is online. Once the name is stored, the profile list is told ("ProfileEditSuccessful") and the screen goes back.
 */
@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment<FragmentEditProfileBinding>() {

    /**
     * Filled in by injection in onAttach, before the lazy view model below is first read in
     * onViewCreated.
     */
    @Inject
    lateinit var assistedFactory: EditProfileViewModelAssistedFactory

    private val navArgs: EditProfileFragmentArgs by navArgs()

    /**
     * viewModels creates the view model lazily with this factory, so the profile id from the
     * arguments is fixed when it is first built.
     */
    private val viewModel: EditProfileViewModel by viewModels {
        EditProfileViewModel.Factory(assistedFactory, navArgs.profileId)
    }

    override fun createBinding() = FragmentEditProfileBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etFirstName.doAfterTextChanged { viewModel.onInputChanged(it?.toString().orEmpty()) }
        binding.btnDone.setOnClickListener { viewModel.onConfirmClicked() }
        binding.btnDeleteProfile.setOnClickListener {
            // calledFromProfileSelection and followUpCommand are passed on unchanged, so the
            // delete screen ends up where this one would.
            navigationHandler.onNavigate(
                NavigationTarget.Mobile.DeleteProfile(navArgs.profileId, navArgs.calledFromProfileSelection, navArgs.followUpCommand),
            )
        }

        // The text is replaced only when it differs, because setText would move the cursor to the
        // start and fire the text watcher above again for every value the view model sends back.
        observeWithFragment(viewModel.profileName) { name ->
            if (binding.etFirstName.text?.toString() != name) binding.etFirstName.setText(name)
        }
        // Despite its name, this stream holds a profile image id, which is turned into a drawable.
        observeWithFragment(viewModel.profileNameFallback) { imageId ->
            binding.ivProfile.setImageResource(ProfileImage.getDrawableResId(imageId))
        }
        observeWithFragment(viewModel.nameValid) { binding.btnDone.isEnabled = it }
        // Whether deleting is allowed comes entirely from the view model; this only shows or hides
        // the button.
        observeWithFragment(viewModel.isDeleteProfileAllowed) { binding.btnDeleteProfile.isVisible = it }
        // The spinner and the form are toggled opposite to each other, so exactly one of them is
        // visible.
        observeWithFragment(viewModel.isLoading) { isLoading ->
            binding.cpiLoading.isVisible = isLoading
            binding.clEditProfile.isVisible = !isLoading
        }
        observeWithFragment(viewModel.submitError) {
            binding.root.showSnackbarResource(R.string.general_error_message)
        }
        // Each emission of submitting is taken as a stored name: an empty result goes to the
        // profile list under the key it listens on, and then the screen pops.
        observeWithFragment(viewModel.submitting) {
            setFragmentResult("ProfileEditSuccessful", bundleOf())
            findNavController().popBackStack()
        }
    }
}
