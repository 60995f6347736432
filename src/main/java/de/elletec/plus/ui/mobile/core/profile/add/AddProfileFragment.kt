/*
 * The add-profile form sends the typed name to the view model and takes back from it the done
 * button's state, the image, the loading flag, errors and completion. Image choice happens here:
 * the first free image id is handed back to the view model and also shown. While a submit runs, a
 * spinner takes the place of the form. An error keeps the user on the form with a snackbar.
 */
package de.elletec.plus.ui.mobile.core.profile.add

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.profiles.ProfileImage
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.core.profile.R
import de.elletec.plus.ui.mobile.core.profile.databinding.FragmentAddProfileBinding

/**
 * Screen for adding a profile: a name (the done button is enabled only for a valid name) and the
 * first profile image not yet taken by another profile. Goes back once the profile was added.
 */
@AndroidEntryPoint
class AddProfileFragment : Hilt_AddProfileFragment<FragmentAddProfileBinding>() {

    private val viewModel: AddProfileViewModel by viewModels()

    override fun createBinding() = FragmentAddProfileBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null Editable is sent as an empty name, so the view model always gets a string.
        binding.etFirstName.doAfterTextChanged { viewModel.onInputChanged(it?.toString().orEmpty()) }
        binding.btnDone.setOnClickListener { viewModel.onDoneButtonClicked() }

        observeWithFragment(viewModel.nameValid) { binding.btnDone.isEnabled = it }
        // An empty list leaves both the view model and the image as they were; otherwise the shown
        // image and the one the view model submits are the same id.
        observeWithFragment(viewModel.profileImages) { imageIds ->
            imageIds.firstOrNull()?.let { imageId ->
                viewModel.setImageId(imageId)
                binding.ivProfile.setImageResource(ProfileImage.getDrawableResId(imageId))
            }
        }
        // The spinner and the form are toggled opposite to each other, so exactly one of them is
        // visible.
        observeWithFragment(viewModel.submitLoading) { isLoading ->
            binding.cpiLoading.isVisible = isLoading
            binding.clAddProfile.isVisible = !isLoading
        }
        observeWithFragment(viewModel.submitErrors) {
            binding.root.showSnackbarResource(R.string.general_error_message)
        }
        // Going back happens only on submitDone, not on errors.
        observeWithFragment(viewModel.submitDone) { findNavController().popBackStack() }
    }
}
