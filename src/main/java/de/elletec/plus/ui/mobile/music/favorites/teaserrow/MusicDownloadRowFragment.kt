/*
 * Shows the view model's download teaser row inside a Compose view and passes teaser clicks and
 * row positions back to a FavoritesMusicLibraryViewModel built from an injected assisted factory.
 * The host reads three Boolean flows through the DownloadRowFragment properties, and these map
 * straight onto view model flows. onResume asks the view model to refresh playlists. onViewCreated
 * starts observing the teaser row and the navigation flow, and each navigation emission goes to
 * navigationHandler.
 */
package de.elletec.plus.ui.mobile.music.favorites.teaserrow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModel
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModelAssistedFactory
import de.elletec.plus.ui.mobile.common.compose.teaser.row.MusicTeaserRow
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.favorites.download.DownloadRowFragment
import de.elletec.plus.ui.mobile.music.favorites.teaserrow.databinding.FragmentMusicDownloadRowBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
class MusicDownloadRowFragment : Hilt_MusicDownloadRowFragment<FragmentMusicDownloadRowBinding>(), DownloadRowFragment {
    
    @Inject
    lateinit var assistedFactory: FavoritesMusicLibraryViewModelAssistedFactory

    /**
     * The factory lambda runs only on first access of viewModel, so assistedFactory must already
     * be injected by then.
     */
    private val viewModel: FavoritesMusicLibraryViewModel by viewModels { createViewModelFactory(this) }

    override val rowStates: Flow<Boolean>
        get() = viewModel.alwaysEnabled

    override val rowTypes: Flow<Boolean>
        get() = viewModel.hasDownloadedMusic

    override val rowEvents: Flow<Boolean>
        get() = viewModel.hasFinishedLoadingDownloadMusic

    /**
     * The chip uses the music tab label and opens the music favorites screen.
     */
    override fun getChoiceChipConfig(): ChoiceChipConfig =
        ChoiceChipConfig(
            getString(R.string.pager_tab_music),
            NavigationTarget.Mobile.FavoritesMusic,
        )

    override fun createBinding(): FragmentMusicDownloadRowBinding =
        FragmentMusicDownloadRowBinding.inflate(layoutInflater)

    /**
     * This runs on every resume, so playlists reload each time the fragment comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onAllPlaylistsRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
    }

    private fun setupUi() {
        with(binding) {
            // A null or empty row leaves the current content as it is, without clearing it.
            observeWithFragment(viewModel.downloadTeaserRow) { teaserRow ->
                if (teaserRow != null && teaserRow.widgets.isNotEmpty()) {
                    // Each new row throws away the old composition before new content is set.
                    favoritesRow.disposeComposition()
                    favoritesRow.setContent {
                        RtlTheme{
                            MusicTeaserRow(
                                row = teaserRow.copy(headline = getString(R.string.music_downloaded_headline)),
                                onTrackableTeaserEventListener = viewModel,
                                teaserClick = { item -> submitWidget(item) },
                            )
                        }
                    }
                }
            }
            observeWithFragment(viewModel.navigationFlow) { navigationHandler.onNavigate(it) }
        }
    }

    /**
     * Only TeaserWidgetMusicStandard is handled; a click on any other widget type throws
     * IllegalArgumentException.
     */
    private fun submitWidget(item: TeaserWidget) = when (item) {
        is TeaserWidgetMusicStandard -> viewModel.onTeaserItemClicked(item)
        else -> throw IllegalArgumentException("Unsupported type: $item")
    }

    /**
     * The row position goes to the view model for download tracking.
     */
    override fun selectRow(rowPosition: Int) = viewModel.setDownloadTrackingPosition(rowPosition)

    private fun createViewModelFactory(fragment: MusicDownloadRowFragment): ViewModelProvider.Factory =
        FavoritesMusicLibraryViewModel.Factory(fragment.assistedFactory)
}
