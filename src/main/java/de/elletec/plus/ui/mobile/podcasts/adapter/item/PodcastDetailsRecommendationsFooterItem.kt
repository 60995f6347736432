/*
 * Binds a footer with three horizontal recommendation rows (podcasts, similar genre,
 * multi-purpose) below a podcast's details. Each row has a lazily created teaser adapter that
 * bind() fills from the view model's rowsState flow, giving it a new layout manager, items and a
 * scroll position on each emission. bind() runs two child coroutines in the fragment's lifecycle
 * scope: one resets the adapters' viewed caches whenever the lifecycle reaches STARTED, the other
 * rebuilds the rows. unbind() cancels that work and records each row's first visible position for
 * the next bind. Separately, the view holder saves and restores each row's layout manager state in
 * a Bundle.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.BaseTeaserRowAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.resolveLifecycleOwner
import de.elletec.plus.ui.common.podcasts.viewmodel.PodcastDetailsRecoFooterItemViewModel
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsRecoFooterBinding
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserRecoSquareItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserRecoVideoPosterItem
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The lifecycle owner and view model come from Factory.create; the event listener and teaser
 * builder are injected and shared by all three adapters.
 */
class PodcastDetailsRecommendationsFooterItem @AssistedInject constructor(
    @Assisted private val fragmentLifecycleOwner: LifecycleOwner,
    @Assisted private val viewModel: PodcastDetailsRecoFooterItemViewModel,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val trackableTeaserBuilder: PodcastTrackableTeaserBuilder
) : AbsBindableItem<PodcastDetailsRecommendationsFooterItem.ViewHolder, ItemPodcastDetailsRecoFooterBinding>(ItemPodcastDetailsRecoFooterBinding::class), StatefulItem {

    /**
     * Derived from hashCode(), which is layoutId, so every instance of this item reports the same
     * id.
     */
    override val id: String
        get() = hashCode().toString()

    /**
     * Created on first access, either in refreshAdapters() or in the rows collector. The id and
     * title start empty and the position starts at 1; each emission overwrites all three with the
     * podcast row's values. Each adapter gets its own ItemStateManagerImpl.
     */
    private val contentAdapter by lazy {
        BaseTeaserRowAdapter(
            teaserSetId = "",
            teaserSetPosition = 1,
            lifecycleOwner = fragmentLifecycleOwner,
            title = "",
            eventListener = trackableTeaserEventListener,
            trackableTeaserBuilder = trackableTeaserBuilder,
            manager = ItemStateManagerImpl()
        )
    }
    /**
     * Starts with position 2; unlike the other two adapters, the collector never sets its
     * teaserSetPosition, so it stays 2 while its id and title are overwritten.
     */
    private val genreAdapter by lazy {
        BaseTeaserRowAdapter(
            teaserSetId = "",
            teaserSetPosition = 2,
            lifecycleOwner = fragmentLifecycleOwner,
            title = "",
            eventListener = trackableTeaserEventListener,
            trackableTeaserBuilder = trackableTeaserBuilder,
            manager = ItemStateManagerImpl()
        )
    }
    /**
     * Serves the multi-purpose row shown in recommendationByTypeView; it starts at position 3,
     * which the row's own teaserSetPosition replaces on each emission.
     */
    private val liveAdapter by lazy {
        BaseTeaserRowAdapter(
            teaserSetId = "",
            teaserSetPosition = 3,
            lifecycleOwner = fragmentLifecycleOwner,
            title = "",
            eventListener = trackableTeaserEventListener,
            trackableTeaserBuilder = trackableTeaserBuilder,
            manager = ItemStateManagerImpl()
        )
    }

    /**
     * Parent of both coroutines started in bind(); unbind() cancels it before reading the layout
     * managers.
     */
    private var bindJob: Job? = null

    /**
     * Null until the first rows emission; each emission replaces them, and unbind() reads the
     * latest ones.
     */
    private var contentLayoutManager: TeaserRowLayoutManager? = null
    private var genreLayoutManager: TeaserRowLayoutManager? = null
    private var liveLayoutManager: TeaserRowLayoutManager? = null

    /**
     * Start as RecyclerView.NO_POSITION, so the first bind passes that value to scrollToPosition.
     * Example: if the genre row's first visible item is 4 at unbind(), genreScrollPosition becomes
     * 4 and the next bind's first emission scrolls that row to 4.
     */
    private var contentScrollPosition: Int = RecyclerView.NO_POSITION
    private var genreScrollPosition: Int = RecyclerView.NO_POSITION
    private var liveScrollPosition: Int = RecyclerView.NO_POSITION

    /**
     * Configures the three inner RecyclerViews once, when the view holder is created, and saves or
     * restores their layout manager state.
     */
    class ViewHolder(private val binding: ItemPodcastDetailsRecoFooterBinding) : BindingViewHolder(binding), StateManagingViewHolder {

        companion object {
            private const val CONTENT_RECO_SCROLL_POSITION_STATE_KEY = "CONTENT_RECO_SCROLL_POSITION_STATE_KEY"
            private const val GENRE_RECO_SCROLL_POSITION_STATE_KEY = "GENRE_RECO_SCROLL_POSITION_STATE_KEY"
            private const val LIVE_RECO_SCROLL_POSITION_STATE_KEY = "MULTI_PURPOSE_RECO_SCROLL_POSITION_STATE_KEY"
        }

        init {
            binding.run {
                listOf(recommendationView.teaserItems,
                    recommendationByTypeView.teaserItems,
                    recommendationByGenreView.teaserItems
                ).forEach { recyclerView ->
                    recyclerView.apply {
                        // Done in init rather than in bind because addItemDecoration adds another
                        // decoration on every call, so repeated binds would stack the spacing.
                        isNestedScrollingEnabled = true
                        addItemDecoration(TeaserRowSpacingDecoration(context))
                    }
                }
            }
        }

        /**
         * Each row's state comes from its layout manager's onSaveInstanceState(); a row with no
         * layout manager is stored as null under its key.
         */
        override fun saveState(): Bundle {
            val outState = Bundle()

            outState.putParcelable(
                CONTENT_RECO_SCROLL_POSITION_STATE_KEY,
                binding.recommendationView.teaserItems.layoutManager?.onSaveInstanceState()
            )
            outState.putParcelable(
                GENRE_RECO_SCROLL_POSITION_STATE_KEY,
                binding.recommendationByGenreView.teaserItems.layoutManager?.onSaveInstanceState()
            )
            outState.putParcelable(
                LIVE_RECO_SCROLL_POSITION_STATE_KEY,
                binding.recommendationByTypeView.teaserItems.layoutManager?.onSaveInstanceState()
            )

            return outState
        }

        override fun restoreState(oldState: Bundle) {
            // From API 33 (TIRAMISU) the typed getParcelable overload is used, and the older
            // untyped one below that; both yield null when the key is missing.
            val contentLayoutManagerScrollPosition: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                oldState.getParcelable(CONTENT_RECO_SCROLL_POSITION_STATE_KEY, Parcelable::class.java)
            } else {
                oldState.getParcelable(CONTENT_RECO_SCROLL_POSITION_STATE_KEY)
            }

            // A null state leaves that row's layout manager untouched; the same check follows for
            // the genre and multi-purpose rows.
            if (contentLayoutManagerScrollPosition != null) {
                binding.recommendationView.teaserItems.layoutManager?.onRestoreInstanceState(contentLayoutManagerScrollPosition)
            }

            val genreLayoutManagerScrollPosition: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                oldState.getParcelable(GENRE_RECO_SCROLL_POSITION_STATE_KEY, Parcelable::class.java)
            } else {
                oldState.getParcelable(GENRE_RECO_SCROLL_POSITION_STATE_KEY)
            }

            if (genreLayoutManagerScrollPosition != null) {
                binding.recommendationByGenreView.teaserItems.layoutManager?.onRestoreInstanceState(genreLayoutManagerScrollPosition)
            }

            val liveLayoutManagerScrollPosition: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                oldState.getParcelable(LIVE_RECO_SCROLL_POSITION_STATE_KEY, Parcelable::class.java)
            } else {
                oldState.getParcelable(LIVE_RECO_SCROLL_POSITION_STATE_KEY)
            }

            if (liveLayoutManagerScrollPosition != null) {
                binding.recommendationByTypeView.teaserItems.layoutManager?.onRestoreInstanceState(liveLayoutManagerScrollPosition)
            }
        }

    }

    /**
     * Resets the viewed cache of all three adapters; accessing the lazy adapters here also creates
     * them if no rows emission has done so yet.
     */
    private fun refreshAdapters() {
        listOf(
            contentAdapter,
            genreAdapter,
            liveAdapter
        ).forEach { it.resetTeaserViewedCache() }
    }

    override val layoutId = R.layout.item_podcast_details_reco_footer

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemPodcastDetailsRecoFooterBinding =
        ItemPodcastDetailsRecoFooterBinding::inflate

    /**
     * The constructor reference builds the view holder directly from the binding, so its init
     * block runs once per inflated footer.
     */
    override val viewHolderFactory: (ItemPodcastDetailsRecoFooterBinding) -> ViewHolder = ::ViewHolder

    /**
     * Headers are set first because title = () below reads the titles back from these views.
     */
    override fun bind(viewBinding: ItemPodcastDetailsRecoFooterBinding, position: Int) {
        viewBinding.apply {
            recommendationView.viewSectionTitle.title.text = getString(R.string.podcast_recommendation_matching_to_title)
            recommendationByTypeView.viewSectionTitle.title.text = getString(R.string.recommendation_matching_to_podcast)
            recommendationByGenreView.viewSectionTitle.title.text = getString(R.string.recommendation_similar_genre)
        }

        // lifecycleScope is cancelled when the fragment lifecycle is destroyed, so this work stops
        // then even without unbind().
        bindJob = fragmentLifecycleOwner.lifecycleScope.launch {
            launch {
                // Repeats each time the resolved owner reaches STARTED, so the caches reset on
                // every return to that state, not just once.
                fragmentLifecycleOwner.resolveLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) {
                    refreshAdapters()
                }
            }

            launch {
                // Each emission rebuilds all three rows from scratch: visibility, adapter
                // metadata, a new layout manager, the items and the scroll position.
                viewModel.recommendationRowsState.collectLatest {
                    // Visibility follows each row's own flag; hidden rows are still given their
                    // adapter and items below.
                    viewBinding.recommendationView.root.isVisible = it.podcastRow.isVisible
                    viewBinding.recommendationByTypeView.root.isVisible = it.multiPurposeRow.isVisible
                    viewBinding.recommendationByGenreView.root.isVisible = it.genreRow.isVisible

                    // The podcast and genre rows share this portrait column count; the
                    // multi-purpose row uses the landscape count read further down.
                    val columnsCountPortrait = viewBinding.root.context.resources.getInteger(R.integer.teaser_row_columns_portrait_element)

                    contentAdapter.apply {
                        // The row id comes from the first recommendation's media, which the
                        // nullable cast requires to be a MediaRecommendationPodcast or null; an
                        // empty row or a null id gives an empty string.
                        teaserSetId = ((it.podcastRow.recommendations.firstOrNull()?.media as MediaRecommendationPodcast?)?.rowId.orEmpty())
                        teaserSetPosition = it.podcastRow.teaserSetPosition
                        // Reads the header text set at the top of bind(), so each adapter's title
                        // matches what the row shows.
                        title = (viewBinding.recommendationView.viewSectionTitle.title.text.toString())

                        // A new layout manager is made on every emission and kept in a field, so
                        // unbind() reads findFirstVisibleItemPosition() from the latest one.
                        contentLayoutManager = TeaserRowLayoutManager(columnsCountPortrait, viewBinding.root.context)
                        viewBinding.recommendationView.teaserItems.run {
                            layoutManager = contentLayoutManager
                            adapter = contentAdapter
                        }

                        // Each teaser captures its own index from mapIndexed, so tapping the third
                        // item reports index 2 to the adapter before the podcast id goes to the
                        // view model.
                        setItems(
                            it.podcastRow.recommendations.mapIndexed { teaserIndex, teasable ->
                                PodcastTeaserRecoSquareItem(
                                    mediaRecommendation = teasable,
                                    onItemClicked = { podcastId ->
                                        this.onTeaserClick(teaserIndex)
                                        viewModel.onPodcastClicked(podcastId)
                                    }
                                )
                            }
                        )
                        // Applies the position recorded by the last unbind(), or NO_POSITION if
                        // none has been recorded yet.
                        contentLayoutManager?.scrollToPosition(contentScrollPosition)
                    }

                    genreAdapter.apply {
                        // Same id rule as the podcast row: the first media must be a
                        // MediaRecommendationPodcast or null, and an empty row gives an empty id.
                        teaserSetId = ((it.genreRow.recommendations.firstOrNull()?.media as MediaRecommendationPodcast?)?.rowId.orEmpty())
                        title = (viewBinding.recommendationByGenreView.viewSectionTitle.title.text.toString())

                        genreLayoutManager = TeaserRowLayoutManager(columnsCountPortrait, viewBinding.root.context)
                        viewBinding.recommendationByGenreView.teaserItems.run {
                            layoutManager = genreLayoutManager
                            adapter = genreAdapter
                        }

                        setItems(
                            it.genreRow.recommendations.mapIndexed { teaserIndex, teasable ->
                                PodcastTeaserRecoSquareItem(
                                    mediaRecommendation = teasable,
                                    onItemClicked = { podcastId ->
                                        this.onTeaserClick(teaserIndex)
                                        viewModel.onPodcastClicked(podcastId)
                                    }
                                )
                            }
                        )
                        genreLayoutManager?.scrollToPosition(genreScrollPosition)
                    }

                    val columnsCountLandscape = viewBinding.root.context.resources.getInteger(R.integer.teaser_row_columns_landscape_element)

                    liveAdapter.apply {
                        // Here the first media is cast to MediaRecommendationMultiPurpose, with an
                        // empty string when the row is empty.
                        teaserSetId = ((it.multiPurposeRow.recommendations.firstOrNull()?.media as MediaRecommendationMultiPurpose?)?.rowId.orEmpty())
                        teaserSetPosition = it.multiPurposeRow.teaserSetPosition
                        title = (viewBinding.recommendationByTypeView.viewSectionTitle.title.text.toString())

                        liveLayoutManager = TeaserRowLayoutManager(columnsCountLandscape, viewBinding.root.context)
                        viewBinding.recommendationByTypeView.teaserItems.run {
                            layoutManager = liveLayoutManager
                            adapter = liveAdapter
                        }

                        // Each recommendation is cast to MediaWithResolvedPermission of
                        // MediaRecommendationMultiPurpose; because of type erasure only the outer
                        // type is checked at runtime. Clicks pass the whole recommendation to the
                        // view model rather than an id.
                        setItems(
                            it.multiPurposeRow.recommendations.mapIndexed { teaserIndex, teasable ->
                                PodcastTeaserRecoVideoPosterItem(
                                    mediaRecommendation = teasable as MediaWithResolvedPermission<MediaRecommendationMultiPurpose>,
                                    onItemClicked = { recommendation ->
                                        this.onTeaserClick(teaserIndex)
                                        viewModel.onMediaRecommendationClicked(recommendation)
                                    }
                                )
                            }
                        )
                        liveLayoutManager?.scrollToPosition(liveScrollPosition)
                    }
                }
            }
        }
    }

    /**
     * Cancelling first stops any further emission from replacing the layout managers. Their findFirstVisibleItemPosition()
     * values are then kept in fields for the next bindContent().
     */
    override fun unbind() {
        bindJob?.cancel()

        // A row whose layout manager was never created, because no emission arrived, falls back to
        // NO_POSITION.
        contentScrollPosition = contentLayoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        genreScrollPosition = genreLayoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        liveScrollPosition = liveLayoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
    }

    /**
     * Compares only class and layoutId, which is the same for all instances, so every footer
     * equals every other; this agrees with hashCode() and the id derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PodcastDetailsRecommendationsFooterItem

        return layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        return layoutId
    }

    /**
     * Supplies the two assisted values; Dagger provides the rest of the constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            fragmentLifecycleOwner: LifecycleOwner,
            viewModel: PodcastDetailsRecoFooterItemViewModel
        ): PodcastDetailsRecommendationsFooterItem
    }

}
