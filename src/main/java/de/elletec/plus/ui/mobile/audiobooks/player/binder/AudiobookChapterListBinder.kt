/*
 * Connects a chapter list bottom sheet's views to its view models. setup runs first and configures
 * the list, the mini player and the toolbar. render then takes each chapter-list state, and
 * handleUiCommand builds a snackbar for playback speed commands. The singleton keeps no fields;
 * everything it needs for a screen arrives in the Params passed to each call. Navigation commands
 * inside a Content state are carried out and then confirmed through the actions callback.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.binder
import javax.inject.Inject
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.mobile.audiobooks.player.R
import de.elletec.plus.ui.mobile.audiobooks.player.adapter.AudiobookChapterListAdapter
import de.elletec.plus.ui.mobile.audiobooks.player.databinding.FragmentAudiobooksChapterListBinding
import de.elletec.plus.ui.mobile.audiobooks.player.extensions.repeatWhenViewsDestroyed
import de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobooksChapterListViewModel
import de.elletec.plus.ui.mobile.common.BaseBottomSheetDialogFragment
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.MiniAudioPlayerViewModel
import de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.bindToViewModel
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Singleton
class AudiobookChapterListBinder @Inject constructor() {

    fun setup(params: Params) = with(params.views) {
        // The cast assumes the fragment's binding is a FragmentAudiobooksChapterListBinding. Any
        // other binding throws ClassCastException here and in the other casts below.
        val binding = fragment.binding as FragmentAudiobooksChapterListBinding
        binding.chapterList.apply {
            adapter = chapterListAdapter
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context)
        }
        // The mini player is tied to the fragment lifecycle and receives the three click callbacks
        // from Actions.
        binding.miniAudioPlayer.bindToViewModel(
            fragment.lifecycle,
            params.miniAudioPlayerViewModel,
            params.actions.onMiniAudioPlayerClick,
            params.actions.onShowSleepTimerClick,
            params.actions.onPlaybackSpeedClick,
        )
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(params,it) }
        // The block given to repeatWhenViewsDestroyed removes the toolbar listener, which captures
        // params. It passes its CoroutineScope receiver along, but clearNavigationListener does
        // not use it.
        fragment.repeatWhenViewsDestroyed {
            clearNavigationListener(params.views, this)
        }
    }
    /**
     * A Content state rebinds the list, the toolbar subtitle and navigation. An Error state goes
     * to showError.
     */
    fun render(params: Params, state: AudiobooksChapterListViewModel.State) = when (state) {
        is AudiobooksChapterListViewModel.State.Content -> bindContent(params, state)
        is AudiobooksChapterListViewModel.State.Error -> showError()
    }

    /**
     * Only ShowPlaybackSpeedSnackbar is handled. The speed's toString value is inserted into the
     * fullscreen_player_playback_speed string.
     */
    fun handleUiCommand(params: Params, command: MiniAudioPlayerViewModel.UiCommand) {
        when (command) {
            is MiniAudioPlayerViewModel.UiCommand.ShowPlaybackSpeedSnackbar -> params.views.fragment.apply {
                RtlSnackbar.makeWithMessage(
                    requireView(),
                    resources.getString(R.string.fullscreen_player_playback_speed,command.playbackSpeed.toString())
                )
            }
        }
    }

    private fun bindContent(params: Params, content: AudiobooksChapterListViewModel.State.Content) {
        // Every Content render runs its navigation command. The command stays pending for later
        // renders until onConfirmNavigationCommand is called.
        handleNavigationCommand(params, content.navigationCommand)
        params.views.apply {
            // submitList diffs against the previous list using ItemCallback, so unchanged chapters
            // are not rebound.
            chapterListAdapter.submitList(content.chapterList)
            (fragment.binding as FragmentAudiobooksChapterListBinding).apply {
                // The subtitle is set again on every render from the audiobook in the state.
                toolbar.subtitle = content.audiobook.title
            }

        }
    }

    private fun onNavigationClick(params: Params, view: View) {
        params.actions.onNavigationClick.invoke()
    }

    private fun clearNavigationListener(views: Views, coroutineScope: CoroutineScope) {
        (views.fragment.binding as FragmentAudiobooksChapterListBinding).apply {
            toolbar.setNavigationOnClickListener(null)
        }
    }

    private fun showError() {

    }

    private fun handleNavigationCommand(params: Params, command: AudiobooksChapterListViewModel.NavigationCommand) {
        // None is filtered out first, so the confirmation fires only after a real navigation. The
        // None branch inside the when just keeps it complete.
        if (command != AudiobooksChapterListViewModel.NavigationCommand.None) {
            when (command) {
                AudiobooksChapterListViewModel.NavigationCommand.Back -> params.views.fragment.navigationHandler.onNavigate(NavigationTarget.Back)
                AudiobooksChapterListViewModel.NavigationCommand.ShowPlaybackSpeedDialog -> params.views.fragment.navigationHandler.onNavigate(NavigationTarget.Mobile.PlaybackSpeed)
                AudiobooksChapterListViewModel.NavigationCommand.ShowSleepTimerDialog -> params.views.fragment.navigationHandler.onNavigate(NavigationTarget.Mobile.SleepTimer)
                AudiobooksChapterListViewModel.NavigationCommand.None -> Unit
            }
            // Confirmation goes back through Actions, so the view model learns that the command
            // was carried out.
            params.actions.onConfirmNavigationCommand()
        }
    }

    /**
     * Bundles the fragment and adapter, the callbacks and the mini player view model. It is passed
     * to every public method.
     */
    data class Params(
        val views: Views,
        val actions: Actions,
        val miniAudioPlayerViewModel: MiniAudioPlayerViewModel
    )

    data class Views(
        val fragment: BaseBottomSheetDialogFragment<*>,
        val chapterListAdapter: AudiobookChapterListAdapter,
    )

    /**
     * Plain callbacks, called from click listeners and after navigation; the binder never reads
     * anything back from them.
     */
    data class Actions(
        val onShowSleepTimerClick: () -> Unit,
        val onPlaybackSpeedClick: () -> Unit,
        val onConfirmNavigationCommand: () -> Unit,
        val onMiniAudioPlayerClick: () -> Unit,
        val onNavigationClick: () -> Unit
    )
}
