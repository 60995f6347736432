/*
 * Lays out a vertical list of music teaser rows, drawing hero-carousel and information rows with
 * Jetpack Compose inside RecyclerView holders and passing every other layout to the base adapter.
 * getItemViewType maps each row's layout to a view-type id. onCreateViewHolder builds a
 * ComposeView-backed holder for the two Compose types, and onBindViewHolder sets that holder's
 * content from the row before calling the base bind. Both holders wrap their content in RtlTheme,
 * provide a breakpoint resolved from the current context, and send clicks to the shared
 * onItemClick callback.
 */
package de.elletec.plus.ui.mobile.music.common.discover.adapter

import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicInformation
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.carousel.MusicHeroCarousel
import de.elletec.plus.ui.mobile.common.compose.teaser.row.InformationRow
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.recycler.music.BaseMusicRowListAdapter
import kotlinx.collections.immutable.toImmutableList

open class MusicDiscoverRowListAdapter(
    private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val onItemClick: (TeaserWidgetMusicBase, index: Int) -> Unit,
    onTitleClick: ((TeaserRowMusic) -> Unit)? = null
) : BaseMusicRowListAdapter(
    onTrackableTeaserEventListener,
    onItemClick,
    onTitleClick
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item must be a TeaserRowMusic; any other item type throws ClassCastException here
        // and in getItemViewType.
        val row = getItem(position) as TeaserRowMusic

        when (holder) {
            is MusicHeroCarouselComposeViewHolder -> {
                holder.bind(row = row)
            }
            is MusicInformationRowComposeViewHolder -> {
                holder.bind(row = row, position = position)
            }
        }

        // The base bind runs after the Compose content is set, and it runs for every holder type,
        // including the two Compose holders.
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The ids checked here must match what getItemViewType returns; for example, an
        // INFORMATION row yields 20 and gets a MusicInformationRowComposeViewHolder.
        return when (viewType) {
            VIEW_TYPE_MUSIC_INFORMATION -> {
                val composeView = ComposeView(parent.context)
                MusicInformationRowComposeViewHolder(composeView)
            }
            VIEW_TYPE_MUSIC_HERO_CAROUSEL -> {
                val composeView = ComposeView(parent.context)
                // Only the carousel holder receives the tracking listener, which it passes on to
                // MusicHeroCarousel.
                MusicHeroCarouselComposeViewHolder(composeView, onTrackableTeaserEventListener)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val row = getItem(position) as TeaserRowMusic
        return when (row.layout) {
            MusicPage.RowLayout.HERO_CAROUSEL -> VIEW_TYPE_MUSIC_HERO_CAROUSEL
            // Any other layout keeps the base adapter's view type, so the base class also creates
            // its holder.
            MusicPage.RowLayout.INFORMATION -> VIEW_TYPE_MUSIC_INFORMATION
            else -> super.getItemViewType(position)
        }
    }

    inner class MusicInformationRowComposeViewHolder(
        private val composeView: ComposeView
    ) : RecyclerView.ViewHolder(composeView) {
        fun bind(row: TeaserRowMusic, position: Int) {
            // Only rows whose first widget is an information teaser are rendered
            val widget: TeaserWidgetMusicInformation =
                row.widgets.firstOrNull() as? TeaserWidgetMusicInformation
                    ?: return

            composeView.apply {
                // Keeps the composition alive when a recycled view is detached and reattached, and
                // disposes it only when the owning lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Each bind replaces the previous content of the reused ComposeView.
                setContent {
                    RtlTheme {
                        CompositionLocalProvider(localBreakpoint provides resolveBreakpoint(LocalContext.current)) {
                            // The click reads bindingAdapterPosition at the moment of the tap, not
                            // the position at bind time, so it is -1 (NO_POSITION) if the holder
                            // is no longer bound.
                            InformationRow(
                                widget = widget,
                                title = row.headline,
                                onItemClick = {
                                    onItemClick.invoke(widget, bindingAdapterPosition)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    inner class MusicHeroCarouselComposeViewHolder(
        private val composeView: ComposeView,
        private val listener: OnTrackableTeaserEventListener
    ) : RecyclerView.ViewHolder(composeView) {
        fun bind(row: TeaserRowMusic) {
            composeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    RtlTheme {
                        CompositionLocalProvider(localBreakpoint provides resolveBreakpoint(LocalContext.current)) {
                            // The whole widget list goes to the carousel; a null row id is passed
                            // as an empty string, and trackingPosition serves as the row index.
                            MusicHeroCarousel(
                                widgets = row.widgets.toImmutableList(),
                                rowId = row.id ?: "",
                                rowIndex = row.trackingPosition,
                                onTrackableTeaserEventListener = listener,
                                onItemClick = onItemClick
                            )
                        }
                    }
                }
            }
        }
    }
}
