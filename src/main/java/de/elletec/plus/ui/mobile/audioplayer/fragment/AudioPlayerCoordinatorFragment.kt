/*
 * Shows the audio player content that the view model picks, inside the child container
 * flFragmentContainer. Once the view exists, the fragment observes the view model's state. Each
 * Content state replaces whatever child sits in the container with a new instance of the given
 * class. The Initial state leaves the container untouched.
 */
package de.elletec.plus.ui.mobile.audioplayer.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.audioplayer.R
import de.elletec.plus.ui.mobile.audioplayer.databinding.FragmentAudioPlayerCoordinatorBinding
import de.elletec.plus.ui.mobile.audioplayer.viewmodel.AudioPlayerCoordinatorViewModel
import de.elletec.plus.ui.mobile.audioplayer.viewmodel.AudioPlayerCoordinatorViewModelImpl
import kotlin.reflect.KClass

/**
 * Decides which [Fragment] to show as audio player content.
 * The decision-making process is delegated to the [AudioPlayerCoordinatorViewModel], while the [AudioPlayerCoordinatorFragment] is only responsible for showing the [Fragment] accordingly.
 */
@AndroidEntryPoint
public class AudioPlayerCoordinatorFragment :
    Hilt_AudioPlayerCoordinatorFragment<FragmentAudioPlayerCoordinatorBinding>() {

    private val viewModel: AudioPlayerCoordinatorViewModelImpl by viewModels()

    /**
     * Each call builds a new instance of the class with an empty argument bundle. replace removes
     * the previous child first, so only one child lives in the container at a time.
     */
    private fun showFragment(fragmentClass: KClass<out Fragment>) {
        val fragmentContainerId = R.id.flFragmentContainer
        childFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .replace(fragmentContainerId, fragmentClass.java, bundleOf())
            .commit()
    }

    private fun bindState(state: AudioPlayerCoordinatorViewModel.State) {
        when (state) {
            is AudioPlayerCoordinatorViewModel.State.Content -> showFragment(state.fragmentClass)
            // Initial adds nothing and keeps any fragment already shown, so the container stays
            // empty until the first Content state.
            AudioPlayerCoordinatorViewModel.State.Initial -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emitted state goes through bindState, so each Content emission triggers a new
        // fragment transaction.
        observeWithFragment(viewModel.state) { state -> bindState(state) }
    }

    override fun createBinding(): FragmentAudioPlayerCoordinatorBinding =
        FragmentAudioPlayerCoordinatorBinding.inflate(layoutInflater)
}
