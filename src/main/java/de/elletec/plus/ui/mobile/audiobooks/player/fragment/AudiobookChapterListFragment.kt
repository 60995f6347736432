/*
 * Displays an audiobook's chapter list by connecting an injected binder to two view models. In
 * onViewCreated it builds the views holder and a params object, calls binder.setup once, and then
 * passes each chapter state and each mini player UI command to the binder with those same params.
 * The chapter view model is built by an assisted factory from the audiobook id in the navigation
 * arguments.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.audiobooks.player.adapter.AudiobookChapterListAdapter
import de.elletec.plus.ui.mobile.audiobooks.player.binder.AudiobookChapterListBinder
import de.elletec.plus.ui.mobile.audiobooks.player.databinding.FragmentAudiobooksChapterListBinding
import de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobookChapterListViewModelAssistedFactory
import de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobooksChapterListViewModel
import de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.MiniAudioPlayerViewModel
import javax.inject.Inject

@AndroidEntryPoint
class AudiobookChapterListFragment :
    Hilt_AudiobookChapterListFragment<FragmentAudiobooksChapterListBinding>() {

    @Inject
    lateinit var assistedFactory: AudiobookChapterListViewModelAssistedFactory

    @Inject
    lateinit var binder: AudiobookChapterListBinder

    private var views: AudiobookChapterListBinder.Views? = null

    /**
     * Created with the fragment instance, so the same adapter is reused each time the view is
     * created again.
     */
    private val adapter: AudiobookChapterListAdapter = AudiobookChapterListAdapter()

    private val miniAudioPlayerViewModel: MiniAudioPlayerViewModel by viewModels()

    private val navArgs: AudiobookChapterListFragmentArgs by navArgs()

    /**
     * The factory lambda reads assistedFactory and navArgs only on first access, so the view model
     * must not be touched before injection has run.
     */
    private val viewModel: AudiobooksChapterListViewModel by viewModels {
        AudiobooksChapterListViewModel.Factory(assistedFactory, navArgs.audiobookId)
    }

    /**
     * Lazy, so the view model is created only when actions is first read.
     */
    private val actions: AudiobookChapterListBinder.Actions by lazy {
        AudiobookChapterListBinder.Actions(
            viewModel::onShowSleepTimerClick,
            viewModel::onPlaybackSpeedClick,
            viewModel::onConfirmNavigationCommand,
            viewModel::onMiniAudioPlayerClick,
            viewModel::onNavigationClick,
        )
    }

    override fun createBinding(): FragmentAudiobooksChapterListBinding =
        FragmentAudiobooksChapterListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views = AudiobookChapterListBinder.Views(this, adapter)
        // These params are shared by setup, render and handleUiCommand.
        val params = AudiobookChapterListBinder.Params(views!!, actions, miniAudioPlayerViewModel)
        // Setup runs before either observer is registered.
        binder.setup(params)

        observeWithFragment(viewModel.state) { state ->
            binder.render(params, state)
        }

        observeWithFragment(miniAudioPlayerViewModel.getUiCommandFlow()) { command ->
            binder.handleUiCommand(params, command)
        }
    }
}
