/*
 * Shows the audiobook favorites row inside a favorites screen and reports its enabled state,
 * whether it has entries, and its non-loading events to the host through FavoritesRowFragment.
 * Rendering is handed to the injected binder: each row state the view model emits is passed to it
 * together with the views, the actions and the view model as teaser listener. User actions and
 * shared activity events are routed back into the row view model. Shared events are subscribed in
 * onCreate, row state in onViewCreated, and the row reloads on every resume.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.general.observeWhenCreated
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookTeaserWidgetTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModelImpl
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.library.databinding.FragmentAudiobooksFavoritesRowBinding
import de.elletec.plus.ui.mobile.favorites.common.FavoritesRowFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull

@AndroidEntryPoint
class AudiobooksFavoritesRowFragment : Hilt_AudiobooksFavoritesRowFragment<FragmentAudiobooksFavoritesRowBinding>(),
    FavoritesRowFragment {

    @Inject
    lateinit var teaserBuilder: AudiobookTeaserWidgetTrackableTeaserBuilder

    @Inject
    internal lateinit var binder: AudiobooksFavoritesRowBinder
    /**
     * Assigned in onViewCreated, so reading it before a view exists throws.
     */
    private lateinit var views: AudiobooksFavoritesRowBinder.Views

    /**
     * Activity-scoped, so its events are shared across the activity, while the row view model
     * belongs to this fragment alone.
     */
    private val sharedViewModel: AudiobooksSharedViewModel by activityViewModels<AudiobooksSharedViewModelImpl>()
    private val rowViewModel: AudiobooksFavoritesRowViewModel by viewModels<AudiobooksFavoritesRowViewModelImpl>()

    /**
     * Lazy because the bound references read rowViewModel, which needs an attached fragment; the
     * first access builds one Actions instance reused by both observers.
     */
    private val actions: AudiobooksFavoritesRowBinder.Actions by lazy {
        actionsFor(this)
    }

    override fun createBinding() =
        FragmentAudiobooksFavoritesRowBinding.inflate(layoutInflater)

    override val rowStates
        get() = rowViewModel.favoritesEnabled()

    // Emits whether the favorites content holds any entries; other states emit nothing.
    override val rowTypes
        get() = rowViewModel.state
            .mapNotNull { (it as? AudiobooksFavoritesRowViewModel.State.Content)?.teaserWidgets?.isNotEmpty() }

    override val rowEvents
        get() = rowViewModel.observeNotLoading()

    override val choiceChipConfig: ChoiceChipConfig
        get() = ChoiceChipConfig(
            text = getString(R.string.pager_tab_audiobooks),
            onClickTarget = NavigationTarget.Mobile.FavoritesAudiobooks,
        )

    override fun selectRow(rowPosition: Int) {
        rowViewModel.selectRow(rowPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed once per fragment instance rather than per view; shared events go through the
        // binder with the same actions.
        observeWhenCreated(sharedViewModel.events) { binder.onSharedEvent(actions, it) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads favorites every time the fragment resumes, including on return from another
        // screen.
        rowViewModel.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views = AudiobooksFavoritesRowBinder.Views(fragment = this)
        // Built once per view, so every emitted state re-renders with the same views, actions and
        // listener.
        val params = AudiobooksFavoritesRowBinder.Params(
            views = views,
            actions = actions,
            onTrackableTeaserEventListener = rowViewModel,
        )
        observeWithFragment(rowViewModel.state) {
            binder(
                params = params,
                state = it,
            )
        }
    }

    companion object {
        /**
         * Bound method references send each click straight to the row view model.
         */
        private fun actionsFor(fragment: AudiobooksFavoritesRowFragment) = AudiobooksFavoritesRowBinder.Actions(
            onRefresh = fragment.rowViewModel::onRefresh,
            onSectionHeaderClick = fragment.rowViewModel::onSectionHeaderClick,
            onFavoritedAudiobookClick = fragment.rowViewModel::onFavoritedAudiobookClick,
            onConfirmNavigationCommand = fragment.rowViewModel::onConfirmNavigationCommand,
        )
    }
}
