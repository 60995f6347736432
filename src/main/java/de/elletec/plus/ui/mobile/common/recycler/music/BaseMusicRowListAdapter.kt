/*
 * Shows a list of TeaserRowMusic in a RecyclerView, turning each row's layout into a view type and
 * building a ComposeView holder or a view-binding skeleton holder for it. Standard music rows pick
 * a layout type from their widgets. The first row of each type measures a prototype widget to find
 * the row height, stores it in layoutHeights, and later rows of that type reuse it. Scroll
 * positions are kept per row id in listStates, and both maps are shared by every holder for the
 * adapter's lifetime. Widget clicks report the widget and its index, and title clicks go to the
 * optional onTitleClick.
 */
package de.elletec.plus.ui.mobile.common.recycler.music

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.Dp
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.shared.core.graphql.schema.type.StaticTeaserVariant
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicShowMore
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStatic
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.component.DeezerLogoRow
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.layout.LayoutWithMeasuredPrototypeSize
import de.elletec.plus.ui.mobile.common.compose.teaser.row.MusicTeaserRow
import de.elletec.plus.ui.mobile.common.compose.teaser.row.TuneMyMusicRow
import de.elletec.plus.ui.mobile.common.compose.teaser.row.calculateWidgetWidth
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.music.MusicTeaserWidgetRound
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.music.MusicTeaserWidgetSquare
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.music.MusicTeaserWidgetStatic
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowSkeletonBinding
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter

// Error screen shown when music content is geo-blocked, themed and with the breakpoint resolved from the context.
internal val geoBlockingErrorContent: @Composable () -> Unit = {
    RtlTheme {
        // The breakpoint is resolved from the current context inside the theme, so ErrorScreen
        // sees it through localBreakpoint.
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current)
        ) {
            ErrorScreen(
                title = stringResource(R.string.music_error_title_geoblockig),
                subtitle = stringResource(R.string.music_error_subtitle_geoblocking),
                imageRes = R.drawable.graphic_empty_geo_music
            )
        }
    }
}

/**
 * When onTitleClick is null, standard row titles are not clickable, and a click on the logo row
 * does nothing.
 */
open class BaseMusicRowListAdapter(
    private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val onItemClick: (TeaserWidgetMusicBase, Int) -> Unit,
    private val onTitleClick: ((TeaserRowMusic) -> Unit)?,
) : ListAdapter<TeaserRowMusic, RecyclerView.ViewHolder>(MusicDiscoverRowDiffCallback()) {
    /**
     * Row height measured once per layout type and reused by every later row of that type; nothing
     * in this class removes entries.
     */
    private val layoutHeights = HashMap<TeaserRowLayoutType, Dp>()
    /**
     * Scroll state per row id; rows whose id is null get a new LazyListState on every composition.
     */
    private val listStates: MutableMap<String, LazyListState> = mutableMapOf()

    // Compose rows use plain view type ids, the skeleton row uses its layout id.
    override fun getItemViewType(position: Int) = when (getItem(position).layout) {
        MusicPage.RowLayout.STANDARD -> 6
        MusicPage.RowLayout.TUNE_MY_MUSIC_BANNER -> 4
        MusicPage.RowLayout.DEEZER_LOGO -> 3
        MusicPage.RowLayout.GEO_BLOCKING -> 5
        MusicPage.RowLayout.SKELETON -> R.layout.item_teaser_row_skeleton
        else -> 0
    }

    /**
     * Dispatches on the holder's class; a holder of any other class gets no binding.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        when (holder) {
            is MusicRowComposeViewHolder -> holder.bind(
                item,
                onTrackableTeaserEventListener,
                onItemClick,
            )

            is MusicDeezerLogoViewHolder -> holder.onBind(onTitleClick, item)
            is TuneMyMusicComposeViewHolder -> holder.bind(item, position)
            is GeoBlockingComposeViewHolder -> holder.bindPlaceholder()
            is SkeletonTeaserRowAdapter.SkeletonTeaserRowViewHolder -> {
                val context = holder.itemView.context
                // Builds the skeleton rows from the context and binds only the first; first()
                // throws if that list is empty.
                val skeletonRow = SkeletonTeaserRowAdapter.createSkeletonRows(context).first()
                holder.bindItem(skeletonRow)
            }
        }
    }

    /**
     * Any layout not listed in getItemViewType maps to 0, which reaches the else branch and throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        6 -> MusicRowComposeViewHolder(
            ComposeView(
                parent.context,
            ),
        )

        3 -> MusicDeezerLogoViewHolder(
            ComposeView(
                parent.context,
            ),
        )

        4 -> TuneMyMusicComposeViewHolder(
            ComposeView(
                parent.context,
            ),
        )

        5 -> GeoBlockingComposeViewHolder(
            ComposeView(
                parent.context,
            ),
        )

        R.layout.item_teaser_row_skeleton -> SkeletonTeaserRowAdapter.SkeletonTeaserRowViewHolder(
            ItemTeaserRowSkeletonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

        else -> error("unknown viewType")
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only skeleton holders are released on recycle; compose holders get nothing extra here.
        if (holder is SkeletonTeaserRowAdapter.SkeletonTeaserRowViewHolder) {
            holder.releaseSkeleton()
        }
    }

    /**
     * Renders a standard music row. Its height comes either from layoutHeights or from measuring a
     * prototype widget of the row's layout type.
     */
    inner class MusicRowComposeViewHolder(
        private val composeView: ComposeView,
    ) : RecyclerView.ViewHolder(composeView) {
        fun bind(
            row: TeaserRowMusic,
            onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
            onItemClick: (TeaserWidgetMusicBase, Int) -> Unit,
        ) {
            var onTitleClick: (() -> Unit) = { }
            var titleClickable = false

            // The title callback is wired only when the row allows it, and it counts as clickable
            // only if the adapter has a callback. The same lambda is passed as the show-more
            // action either way.
            if (row.titleClickable) {
                onTitleClick = { this@BaseMusicRowListAdapter.onTitleClick?.invoke(row) }
                titleClickable = this@BaseMusicRowListAdapter.onTitleClick != null
            }

            // With a showMoreTarget, a show-more widget is appended to a copy of the row; for
            // example, 5 widgets become 6 on screen. The unchanged row is still used for the
            // layout type and for click indices.
            val showMoreWidgets = row.showMoreTarget?.let { screenTarget ->
                row.copy(widgets = row.widgets + TeaserWidgetMusicShowMore(screenTarget))
            } ?: row

            // Uses the original widgets, so the appended show-more widget never affects the layout
            // type.
            val layoutType = resolveLayoutType(row)
            // The index is looked up in the original widget list with indexOf. If equal widgets
            // repeat, the first match's index is reported.
            val onClick: (TeaserWidget) -> Unit = { widget ->
                onItemClick(
                    widget as TeaserWidgetMusicBase,
                    row.widgets.indexOf(widget),
                )
            }

            composeView.apply {
                // The composition survives detaching during recycling and is disposed only when
                // the view tree's lifecycle is destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    // Prototype width follows the portrait column count from resources, the same
                    // width the real widgets are measured against.
                    val prototypeSize = calculateWidgetWidth(
                        columns = integerResource(R.integer.teaser_row_columns_portrait_element),
                    )

                    // Keeps the scroll position of each row across rebinds.
                    val listState = listStates[showMoreWidgets.id] ?: LazyListState()
                    // Only rows with an id store their state, so a later bind of the same id
                    // resumes at the same scroll position.
                    showMoreWidgets.id?.let { listStates[it] = listState }
                    RtlTheme {
                        val breakpoint = resolveBreakpoint(
                            LocalContext.current,
                        )
                        CompositionLocalProvider(localBreakpoint provides breakpoint) {
                            // A cached height for this layout type skips the prototype measurement
                            // entirely.
                            if (layoutHeights.containsKey(layoutType)) {
                                MusicTeaserRow(
                                    row = showMoreWidgets,
                                    onTrackableTeaserEventListener = onTrackableTeaserEventListener,
                                    teaserClick = onClick,
                                    titleClickable = titleClickable,
                                    rowHeight = layoutHeights[layoutType],
                                    onShowMoreClick = onTitleClick,
                                    state = listState,
                                )
                            } else {
                                // Measures the prototype first, stores its height for this layout
                                // type, then draws the row at that height. The stored height is
                                // reused by later binds of rows with the same type.
                                LayoutWithMeasuredPrototypeSize(
                                    prototypeContent = {
                                        when (layoutType) {
                                            // This when is exhaustive over the private enum, so
                                            // adding a layout type needs a prototype here.
                                            TeaserRowLayoutType.Standard -> MusicTeaserWidgetSquarePrototype(prototypeSize)
                                            TeaserRowLayoutType.Round -> MusicTeaserWidgetRoundPrototype(prototypeSize)
                                            TeaserRowLayoutType.Static -> MusicTeaserWidgetStaticPrototype(prototypeSize)
                                        }
                                    },
                                    contentWithMeasuredSize = { _, height ->
                                        layoutHeights[layoutType] = height
                                        MusicTeaserRow(
                                            row = showMoreWidgets,
                                            onTrackableTeaserEventListener = onTrackableTeaserEventListener,
                                            teaserClick = onClick,
                                            titleClickable = titleClickable,
                                            rowHeight = height,
                                            onShowMoreClick = onTitleClick,
                                            state = listState,
                                        )
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the logo row; a click passes the bound row to the title callback when there is one.
     */
    inner class MusicDeezerLogoViewHolder(
        private val composeView: ComposeView,
    ) : RecyclerView.ViewHolder(composeView) {
        fun onBind(onTitleClick: ((TeaserRowMusic) -> Unit)?, row: TeaserRowMusic) {
            composeView.setContent {
                RtlTheme {
                    CompositionLocalProvider(
                        localBreakpoint provides resolveBreakpoint(
                            LocalContext.current,
                        ),
                    ) {
                        DeezerLogoRow(
                            onItemClick = {
                                onTitleClick?.invoke(row)
                            },
                        )
                    }
                }
            }
        }
    }

    inner class TuneMyMusicComposeViewHolder(
        private val composeView: ComposeView,
    ) : RecyclerView.ViewHolder(composeView) {
        fun bind(
            row: TeaserRowMusic,
            position: Int,
        ) {
            composeView.setContent {
                RtlTheme {
                    CompositionLocalProvider(
                        localBreakpoint provides resolveBreakpoint(
                            LocalContext.current,
                        ),
                    ) {
                        // The click reports the row's first widget and bindingAdapterPosition read
                        // at click time, not the position passed to bind. first() throws for a row
                        // with no widgets.
                        TuneMyMusicRow(
                            onItemClick = {
                                onItemClick(
                                    row.widgets.first() as TeaserWidgetMusicBase,
                                    bindingAdapterPosition,
                                )
                            },
                            modifier = Modifier,
                        )
                    }
                }
            }
        }
    }

    inner class GeoBlockingComposeViewHolder(
        private val composeView: ComposeView,
    ) : RecyclerView.ViewHolder(composeView) {
        fun bindPlaceholder() {
            // geoBlockingErrorContent applies RtlTheme itself, so the theme is nested here.
            composeView.setContent {
                RtlTheme {
                    geoBlockingErrorContent()
                }
            }
        }
    }

    /**
     * Item identity is full equality, so any change to a row makes it a different item, which
     * DiffUtil handles as a removal plus an insertion. areContentsTheSame is only asked about
     * pairs that areItemsTheSame already matched, and then it compares layout and headline.
     */
    class MusicDiscoverRowDiffCallback : DiffUtil.ItemCallback<TeaserRowMusic>() {
        override fun areItemsTheSame(
            oldItem: TeaserRowMusic,
            newItem: TeaserRowMusic,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TeaserRowMusic,
            newItem: TeaserRowMusic,
        ): Boolean {
            return (oldItem.layout == newItem.layout)
                && (oldItem.headline == newItem.headline)
        }
    }

    /**
     * One cached height in layoutHeights per value.
     */
    private enum class TeaserRowLayoutType {
        Round,
        Static,
        Standard,
    }

    /**
     * Static wins whenever any static widget is present. Round needs at least one round widget and
     * no square widget, and everything else is Standard. For example, [Round, Square] gives
     * Standard, [Round, Static] gives Static, and an empty list gives Standard.
     */
    private fun resolveLayoutType(row: TeaserRowMusic): TeaserRowLayoutType {
        return when {
            row.widgets.any { it is TeaserWidgetMusicStatic } -> TeaserRowLayoutType.Static
            row.widgets.none { it is TeaserWidgetMusicSquare } && row.widgets.any { it is TeaserWidgetMusicRound } -> {
                TeaserRowLayoutType.Round
            }

            else -> TeaserRowLayoutType.Standard
        }
    }

    /**
     * The 100-word placeholder title means the measured height comes from a round widget with long
     * text at the prototype width.
     */
    @Composable
    private fun MusicTeaserWidgetRoundPrototype(prototypeSize: Dp) {
        MusicTeaserWidgetRound(
            TeaserWidgetMusicRound(
                id = "",
                title = LoremIpsum(100).values.first(),
            ),
            onTeaserClick = {},
            width = prototypeSize,
        )
    }

    @Composable
    private fun MusicTeaserWidgetSquarePrototype(prototypeSize: Dp) {
        // The same 100-word placeholder fills both headline and title, so the measured height
        // assumes long text in both.
        val text = LoremIpsum(100).values.first()
        MusicTeaserWidgetSquare(
            TeaserWidgetMusicSquare(
                id = "",
                headline = text,
                title = text,
            ),
            onTeaserClick = {},
            width = prototypeSize,
        )
    }

    @Composable
    private fun MusicTeaserWidgetStaticPrototype(prototypeSize: Dp) {
        // An image-variant static widget with empty text, so its measured height comes from the
        // image at the prototype width.
        MusicTeaserWidgetStatic(
            TeaserWidgetMusicStatic(
                title = "",
                variant = StaticTeaserVariant.IMAGE,
                universalLink = "",
                trackingData = null,
            ),
            onTeaserClick = {},
            imageWidth = prototypeSize,
        )
    }
}
