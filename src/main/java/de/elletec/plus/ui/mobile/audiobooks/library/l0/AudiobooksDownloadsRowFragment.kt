/*
 * Shows the downloaded-audiobooks row in the favorites area. Once the view exists, each state from
 * the view model is passed to the injected binder, together with the views and click callbacks
 * that lead back into the view model. The row's three flows and row selection are forwarded to the
 * view model for whatever drives DownloadRowFragment.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.library.databinding.FragmentAudiobooksLibraryBinding
import de.elletec.plus.ui.mobile.favorites.download.DownloadRowFragment
import javax.inject.Inject

@AndroidEntryPoint
class AudiobooksDownloadsRowFragment :
    Hilt_AudiobooksDownloadsRowFragment<FragmentAudiobooksLibraryBinding>(),
    DownloadRowFragment {

    @Inject
    lateinit var binder: AudiobooksDownloadsRowBinder

    private val viewModel: AudiobooksDownloadsRowViewModel by viewModels<AudiobooksDownloadsRowViewModelImpl>()

    private lateinit var views: AudiobooksDownloadsRowBinder.Views

    /**
     * Lazy, so the view model is first reached when the params are built in the state observer
     * rather than at construction.
     */
    private val actions by lazy {
        AudiobooksDownloadsRowBinder.Actions(
            onDownloadedAudiobookClick = viewModel::onDownloadedAudiobookClick,
            onSectionHeaderClick = viewModel::onSectionHeaderClick,
            onConfirmNavigationCommand = viewModel::onConfirmNavigationCommand
        )
    }

    override fun createBinding() = FragmentAudiobooksLibraryBinding.inflate(layoutInflater)

    override val rowStates get() = viewModel.downloads

    override val rowTypes get() = viewModel.items

    override val rowEvents get() = viewModel.headerItems

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before paramsLazy is read, or the lateinit access throws. A new lazy on
        // each onViewCreated means a recreated view gets new Params rather than stale views.
        views = AudiobooksDownloadsRowBinder.Views(this)

        // Built on first state emission, after the views have been created
        val paramsLazy = lazy {
            AudiobooksDownloadsRowBinder.Params(
                views = views,
                actions = actions,
                onTrackableTeaserEventListener = viewModel
            )
        }

        // Every emission, Initial included, rebinds using the one Params instance built on the
        // first emission.
        observeWithFragment(viewModel.state) { state ->
            binder.bind(
                params = paramsLazy.value,
                state = state
            )
        }
    }

    override fun getChoiceChipConfig(): ChoiceChipConfig {
        return ChoiceChipConfig(
            text = getString(R.string.pager_tab_audiobooks),
            onClickTarget = NavigationTarget.Mobile.FavoritesAudiobooks
        )
    }

    /**
     * The row position becomes the view model's tracking position.
     */
    override fun selectRow(rowPosition: Int) {
        viewModel.onTrackingPositionChanged(rowPosition)
    }
}
