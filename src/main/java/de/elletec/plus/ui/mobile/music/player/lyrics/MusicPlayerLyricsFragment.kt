/*
 * Shows a track's lyrics in a dismissible screen and redraws it from the view model's UI state.
 * onViewCreated fills the toolbar from the navigation arguments, wires the close handlers, starts
 * observing state and only then enables lyrics; onDismiss disables them again. Each state switches
 * between the lyrics list and the error screen. Loading puts a skeleton adapter on the list, and
 * content puts the real adapter back and, once a new list is applied, scrolls to the highlighted
 * line.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.extensions.joinNonBlank
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.music.player.R
import de.elletec.plus.ui.mobile.music.player.databinding.FragmentMusicPlayerLyricsBinding

@AndroidEntryPoint
class MusicPlayerLyricsFragment : Hilt_MusicPlayerLyricsFragment<FragmentMusicPlayerLyricsBinding>() {
    private val navArgs: MusicPlayerLyricsFragmentArgs by navArgs()
    private val viewModel: MusicPlayerLyricsViewModel by viewModels()
    private val adapter by lazy { MusicPlayerLyricsAdapter() }
    private val skeletonAdapter by lazy { MusicPlayerLyricsSkeletonAdapter() }
    private val autoScrollHelper by lazy { MusicPlayerLyricsAutoScrollHelper(requireContext()) }

    /**
     * Returns the last index when all lines but one are Played (5 lines with 4 Played gives 4).
     * Otherwise it returns the index of the first HighLighted line, or null when there is none.
     */
    private fun List<LyricsTextLine>.findHighlightedIndex(): Int? {
        val playedLines = this.filterIsInstance<LyricsTextLine.Played>()
        return when {
            playedLines.size == this.lastIndex -> this.lastIndex
            else -> this.find { it is LyricsTextLine.HighLighted }?.let { this.indexOf(it) }
        }
    }

    private fun setupObservers() {
        // Each emission fully redraws one of the four states, so the view only ever reflects the
        // latest state.
        observeWithFragment(viewModel.uiState) { uiState ->
            when (uiState) {
                is MusicPlayerLyricsUiState.LyricsNotAvailable -> showLyricsNotAvailableState(uiState)
                MusicPlayerLyricsUiState.LoadingIndicator -> showLoadingStateView()
                is MusicPlayerLyricsUiState.Content -> showContent(uiState)
                MusicPlayerLyricsUiState.Offline -> showOfflineStateView()
            }
        }
    }

    private fun setupListeners() = with(binding) {
        setTrackInfo(
            trackTitle = navArgs.trackTitle,
            trackSubTitle = navArgs.trackArtist,
        )
        // One listener is shared so the toolbar's navigation icon and lyricsNav both close the
        // screen.
        val listener = View.OnClickListener {
            dismiss()
        }
        toolbar.setNavigationOnClickListener(listener)
        lyricsNav.setOnClickListener(listener)
    }

    /**
     * The artist value is joined with joinNonBlank when present; a null artist leaves the toolbar
     * subtitle empty.
     */
    private fun showLyricsNotAvailableState(
        uiState: MusicPlayerLyricsUiState.LyricsNotAvailable
    ) = with(binding) {
        lyricsNav.isVisible = false
        setTrackInfo(
            trackTitle = uiState.title,
            trackSubTitle = uiState.artist?.joinNonBlank(requireContext()),
        )
        lyricsLines.isVisible = false
        errorScreen.showContent(
            title = getString(R.string.music_lyrics_error_state_title),
            subTitle = getString(R.string.music_lyrics_error_state_description),
            image = R.drawable.ic_img_my_library_empty_state,
            btnPrimary = getString(R.string.music_lyrics_error_state_btn_close) to { dismiss() },
        )
    }

    private fun showOfflineStateView() = with(binding) {
        lyricsNav.isVisible = false
        lyricsLines.isVisible = false
        errorScreen.showContent(
            title = getString(R.string.music_lyrics_offline_state_title),
            subTitle = getString(R.string.music_lyrics_offline_state_description),
            image = R.drawable.img_offline_state,
            btnPrimary = getString(R.string.music_lyrics_error_state_btn_close) to { dismiss() },
        )
    }

    private fun showLoadingStateView() = with(binding) {
        lyricsNav.isVisible = true
        errorScreen.hide()
        // The real adapter is emptied so that later Content starts from an empty list instead of
        // showing stale lines.
        adapter.submitList(listOf())
        lyricsLines.isVisible = true
        lyricsLines.adapter = skeletonAdapter
        // The skeleton placeholder rows come from the adapter's own sample items.
        skeletonAdapter.submitList(MusicPlayerLyricsSkeletonAdapter.createSampleItems())
    }

    private fun showContent(uiState: MusicPlayerLyricsUiState.Content) = with(binding) {
        setTrackInfo(
            trackTitle = uiState.title,
            trackSubTitle = uiState.artist?.joinNonBlank(requireContext())
        )
        lyricsNav.isVisible = true
        with(lyricsLines) {
            isVisible = true
            // If we already initialized this, we don't have to reconfigure the adapter.
            if (adapter == null || adapter is MusicPlayerLyricsSkeletonAdapter) {
                adapter = this@MusicPlayerLyricsFragment.adapter
            }
        }
        // Null lines keep whatever list is already shown. The scroll runs in submitList's commit
        // callback, so it targets positions in the new list.
        uiState.lines?.let {
            adapter.submitList(it) { scrollToHighlightedLine(binding, it) }
        }
        errorScreen.hide()
    }

    private fun scrollToHighlightedLine(
        binding: FragmentMusicPlayerLyricsBinding,
        list: List<LyricsTextLine>
    ) = with(autoScrollHelper) {
        // The layoutManager is cast, so the list must use a LinearLayoutManager. A null index from
        // findHighlightedIndex is passed to the helper unchanged.
        scrollToLyric(
            binding.lyricsLines.layoutManager as LinearLayoutManager, list.findHighlightedIndex()
        )
    }

    private fun setTrackInfo(trackTitle: String?, trackSubTitle: String?) = with(binding) {
        toolbar.title = trackTitle
        toolbar.subtitle = trackSubTitle
    }

    override fun createBinding() = FragmentMusicPlayerLyricsBinding.inflate(layoutInflater)

    override fun onDismiss(dialog: DialogInterface) {
        // This undoes the setLyricsEnabled(true) call in onViewCreated whenever the screen is
        // dismissed.
        viewModel.setLyricsEnabled(false)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupObservers()
        // Lyrics are enabled only after the observers exist, so the states that follow are
        // received.
        viewModel.setLyricsEnabled(true)
    }
}
