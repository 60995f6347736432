/*
 * Shows a vertical list of magazine teaser rows, where each row is either a hero carousel of
 * articles or a horizontal or grid row of teasers. getItemViewType turns a row's layout and teaser
 * type into a DiscoverRowVariants number. onCreateViewHolder turns that number back into a variant
 * and builds a HeroRowVh or a TeaserRowVh. onBindViewHolder hands the row to the matching bind
 * method and then calls the base adapter. The listeners, logger and the two flags are stored once
 * by a constructor and handed to every view holder. The lifecycle owner is fetched from its
 * provider each time a holder is created.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.magazine.entities.MagazineTeaserRow
import de.elletec.plus.functionality.magazine.entities.MagazineTeaserRowLayout
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.adapter.NestedListAdapter
import de.elletec.plus.ui.common.extensions.contextOf
import de.elletec.plus.ui.common.extensions.trackingImage
import de.elletec.plus.ui.mobile.common.adapter.HeroCarouselTrackingAdapter
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpointValue
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ItemHeroTeaserCarouselRowBinding
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSnapHelper
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.heroteasercarousel.prepareCarousel
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.compose.MagazineCarouselItem
import de.elletec.plus.ui.mobile.magazine.databinding.ViewHeroTeaserBinding
import de.elletec.plus.ui.mobile.magazine.sections.brandlist.view.BrandGridLayoutManager

/**
 * Each list entry is a whole row, and every row holds its own nested adapter. Rows are compared
 * through the shared ItemCallback below.
 */
internal class MagazineDiscoverAdapter :
    NestedListAdapter<MagazineTeaserRow, MagazineDiscoverAdapter.DiscoverTeaserRowVh> {

    /**
     * This is called in onCreateViewHolder rather than kept as one owner. Each holder therefore
     * gets the owner the provider returns at the moment that holder is created.
     */
    private lateinit var lifecycleOwnerProvider: () -> LifecycleOwner
    /**
     * Both constructors assign every lateinit field, so none of them can be read before it is set.
     */
    private lateinit var onTeaserClickListener: (TeaserItem) -> Unit
    private lateinit var onShowAllClickListener: (TeaserType) -> Unit
    private lateinit var trackableTeaserEventListener: OnTrackableTeaserEventListener
    private lateinit var logger: Logger

    /**
     * This is passed to every TeaserRowVh. When true, the row hides "show all", makes the title
     * area unclickable and swaps in a grid layout manager.
     */
    private var isGridView = false
    /**
     * Null means each row decides for itself, and only BRAND rows get the clickable title. Only
     * the second constructor sets a value here.
     */
    private var isTitleAreaClickable: Boolean? = null

    /**
     * This overload defaults the teaser click to a no-op and leaves isTitleAreaClickable null, so
     * the per-row BRAND rule applies.
     */
    constructor(
        lifecycleOwnerProvider: () -> LifecycleOwner,
        onTeaserClickListener: (TeaserItem) -> Unit = {},
        onShowAllClickListener: (TeaserType) -> Unit,
        trackableTeaserEventListener: OnTrackableTeaserEventListener,
        logger: Logger,
        isGridView: Boolean = false
    ) : super(ItemCallback.instance) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider
        this.onTeaserClickListener = onTeaserClickListener
        this.onShowAllClickListener = onShowAllClickListener
        this.trackableTeaserEventListener = trackableTeaserEventListener
        this.logger = logger
        this.isGridView = isGridView
    }

    /**
     * This overload makes the caller choose the title-area behaviour for all rows at once,
     * overriding the per-row BRAND rule.
     */
    constructor(
        lifecycleOwnerProvider: () -> LifecycleOwner,
        onTeaserClickListener: (TeaserItem) -> Unit,
        onShowAllClickListener: (TeaserType) -> Unit,
        trackableTeaserEventListener: OnTrackableTeaserEventListener,
        logger: Logger,
        isGridView: Boolean = false,
        isTitleAreaClickable: Boolean
    ) : super(ItemCallback.instance) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider
        this.onTeaserClickListener = onTeaserClickListener
        this.onShowAllClickListener = onShowAllClickListener
        this.trackableTeaserEventListener = trackableTeaserEventListener
        this.logger = logger
        this.isGridView = isGridView
        this.isTitleAreaClickable = isTitleAreaClickable
    }

    /**
     * Feeds the articles of one hero row to HeroCarouselTrackingAdapter. The row's adapter
     * position is passed on to the base class together with the item list.
     */
    class CarouselAdapter(
        position: Int,
        fragmentLifecycleOwner: LifecycleOwner,
        private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
        private val items: List<TeaserItem.Article>,
        private val onTeaserClickListener: (TeaserItem) -> Unit
    ) : HeroCarouselTrackingAdapter<TeaserItem.Article, ViewHeroTeaserBinding>(
        items,
        fragmentLifecycleOwner,
        onTrackableTeaserEventListener,
        "",
        position
    ) {

        override fun setupCarousel(motionLayout: MotionLayout, carousel: Carousel) {
            // prepareCarousel runs before the base setup, so the base class works with a carousel
            // that is already configured.
            prepareCarousel(carousel)
            super.setupCarousel(motionLayout, carousel)
        }

        override fun count(): Int = items.size

        /**
         * The base handling runs first, and only then is the article at the same index passed to
         * the screen's click listener. The index must lie within items.
         */
        override fun onItemClick(index: Int) {
            super.onItemClick(index)
            val item = items[index]
            onTeaserClickListener(item)
        }

        override fun bindViewBinding(view: View): ViewHeroTeaserBinding = ViewHeroTeaserBinding.bind(view)
        
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewHeroTeaserBinding {
            // With attachToParent set to true, the inflated hero view is added to the parent at
            // once instead of being left for the caller to attach.
            return ViewHeroTeaserBinding.inflate(inflater, parent, true)
        }

        /**
         * Each call replaces the Compose content with the article at this index. The article is
         * wrapped in RtlTheme, and a breakpoint is resolved from the current composition context.
         */
        override fun populateItem(binding: ViewHeroTeaserBinding, index: Int) {
            val item = items[index]
            binding.composeView.apply {
                /* Dispose the Composition when the Lifecycle of the containing Fragment's or
             * Activity's viewLifecycleOwner is destroyed. */
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                
                setContent {
                    RtlTheme {
                        CompositionLocalProvider(LocalBreakpointValue provides resolveBreakpoint(LocalContext.current)) {
                            MagazineCarouselItem(item)
                        }
                    }
                }
            }
            
        }
        

        /**
         * Builds the tracking record for one article. A null description becomes an empty string,
         * and the image comes from trackingImage().
         */
        override fun createTrackableTeaser(
            data: TeaserItem.Article,
            teaserSet: TrackableTeaserSet,
            position: Int
        ): TrackableTeaser {
            return TrackableTeaser(
                position = position,
                headline = data.title,
                description = data.description.orEmpty(),
                set = teaserSet,
                image = data.trackingImage()
            )
        }
    }

    /**
     * A HERO layout takes precedence over the teaser type. A HERO row of BRAND teasers still maps
     * to HeroRow. Any other layout is mapped by teaser type, and a type outside the four listed
     * ones throws IllegalStateException through error().
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.teaserLayout) {
            MagazineTeaserRowLayout.HERO -> DiscoverRowVariants.HeroRow
            else -> {
                when (item.teaserType) {
                    TeaserType.BRAND -> DiscoverRowVariants.NormalBrandRow
                    TeaserType.ISSUE -> DiscoverRowVariants.NormalIssueRow
                    TeaserType.ARTICLE -> DiscoverRowVariants.NormalArticleRow
                    TeaserType.MIXED -> DiscoverRowVariants.MixedContentRow
                    else -> error("not matching type")
                }
            }
        }.numberId
    }

    /**
     * The row-specific binding runs before the base class's onBindViewHolder. The base call
     * therefore sees the nested adapter and layout manager this bind has just set.
     */
    override fun onBindViewHolder(holder: DiscoverTeaserRowVh, position: Int) {
        val item = getItem(position)

        when (holder) {
            is DiscoverTeaserRowVh.HeroRowVh -> holder.bindRow(item, position)
            is DiscoverTeaserRowVh.TeaserRowVh -> holder.bind(item)
        }

        super.onBindViewHolder(holder, position)
    }

    /**
     * fromNumberId reverses the numberId from getItemViewType. Every variant other than HeroRow
     * becomes a TeaserRowVh that reads its column count from the variant's integer resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverTeaserRowVh {
        val inflater = LayoutInflater.from(parent.context)
        return when (val variant = DiscoverRowVariants.fromNumberId(viewType)) {
            DiscoverRowVariants.HeroRow -> DiscoverTeaserRowVh.HeroRowVh(
                lifecycleOwnerProvider(),
                ItemHeroTeaserCarouselRowBinding.inflate(inflater, parent, false),
                onTeaserClickListener,
                trackableTeaserEventListener,
                logger
            )
            else -> {
                DiscoverTeaserRowVh.TeaserRowVh(
                    variant.columnCountId,
                    lifecycleOwnerProvider(),
                    trackableTeaserEventListener,
                    ItemTeaserRowBinding.inflate(inflater, parent, false),
                    onShowAllClickListener,
                    onTeaserClickListener,
                    logger,
                    isGridView,
                    isTitleAreaClickable
                )
            }
        }
    }

    /**
     * These are the only two row holders, so the when in onBindViewHolder covers every case.
     */
    sealed class DiscoverTeaserRowVh(view: View) : RecyclerView.ViewHolder(view) {

        data class HeroRowVh(
            private val fragmentLifecycleOwner: LifecycleOwner,
            private val binding: ItemHeroTeaserCarouselRowBinding,
            private val onTeaserClickListener: (TeaserItem) -> Unit,
            private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
            private val logger: Logger
        ) : DiscoverTeaserRowVh(binding.root) {

            /**
             * Each bind creates a new CarouselAdapter. Items that are not articles are dropped, so
             * a row of Article, Issue, Article shows a carousel of two.
             */
            fun bindRow(row: MagazineTeaserRow, position: Int) {
                binding.carousel.apply {
                    val items = row.items.filterIsInstance<TeaserItem.Article>()
                    setAdapter(
                        CarouselAdapter(
                            position,
                            fragmentLifecycleOwner,
                            onTrackableTeaserEventListener,
                            items,
                            onTeaserClickListener
                        )
                    )
                }
            }
        }

        /**
         * Implements NestedViewHolder by exposing the inner RecyclerView's layout manager and an
         * id.
         */
        data class TeaserRowVh(
            private val columnCountId: Int,
            private val fragmentLifecycleOwner: LifecycleOwner,
            private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
            private val binding: ItemTeaserRowBinding,
            private val onShowAllClickListener: (TeaserType) -> Unit,
            private val onTeaserClickListener: (TeaserItem) -> Unit = {},
            private val logger: Logger,
            private val isGridView: Boolean = false,
            private val isTitleAreaClickable: Boolean? = null
        ) : DiscoverTeaserRowVh(binding.root), NestedListAdapter.NestedViewHolder {

            // This runs once per holder, not once per bind. The spacing decoration and snap helper
            // are therefore not added again when a recycled holder is rebound.
            init {
                binding.recyclerView.apply {
                    // The column count is an integer resource chosen by the variant. The same
                    // count drives both the layout manager and the snap helper.
                    val columns = resources.getInteger(columnCountId)
                    layoutManager = TeaserRowLayoutManager(columns, context)
                    addItemDecoration(TeaserRowSpacingDecoration(context))

                    val snapHelper = TeaserRowSnapHelper(columns)
                    snapHelper.attachToRecyclerView(this)
                }
            }

            // This reads the RecyclerView's current manager. After a grid-view bind, it returns
            // the BrandGridLayoutManager rather than the one from init.
            override val layoutManager: RecyclerView.LayoutManager?
                get() = binding.recyclerView.layoutManager
            override var id: String? = null

            fun bind(item: MagazineTeaserRow) {
                binding.header.tvTitle.text = item.title
                val showAll: View = binding.header.tvShowAll
                // An explicit flag wins over the per-row rule. With the flag null, an ARTICLE row
                // gives false and a BRAND row gives true. Grid view then turns either result off.
                val visibility = isTitleAreaClickable ?: (item.teaserType == TeaserType.BRAND)
                showAll.isVisible = visibility && !isGridView
                // setOnClickListener makes a view clickable, so isClickable is assigned on the
                // next line to have the final say.
                binding.header.titleArea.setOnClickListener { onShowAllClickListener(item.teaserType) }
                binding.header.titleArea.isClickable = visibility && !isGridView
                
                // A new adapter is made for every bind, using the row's id, index and title, with
                // a null title becoming an empty string. The first click lambda ignores its first
                // argument and forwards only the teaser.
                val adapter = MagazineTrackableTeaserRowAdapter(
                    item.id,
                    item.index,
                    item.title.orEmpty(),
                    fragmentLifecycleOwner,
                    trackableTeaserEventListener,
                    { _, teaserItem -> onTeaserClickListener.invoke(teaserItem) },
                    onTeaserClickListener
                )
                binding.recyclerView.adapter = adapter

                // In grid view, the layout manager set up in init is replaced on every bind. The
                // replacement uses the article column count and the gutter dimension.
                if (isGridView) {
                    val columns =
                        binding.contextOf().resources.getInteger(R.integer.teaser_row_columns_discover_article)
                    val gutter =
                        binding.contextOf().resources.getDimensionPixelSize(R.dimen.gutter_column)
                    binding.recyclerView.layoutManager = BrandGridLayoutManager(
                        binding.contextOf(),
                        columns,
                        gutter
                    )
                }

                // The teasers are submitted last, after the adapter and any grid layout manager
                // are already in place.
                adapter.submitList(item.items)
            }
        }
    }

    /**
     * Two rows count as the same item when their ids match. Their contents count as equal only
     * when the rows are equal, so any change to a row with the same id causes a rebind.
     */
    private class ItemCallback : DiffUtil.ItemCallback<MagazineTeaserRow>() {
        override fun areContentsTheSame(
            oldItem: MagazineTeaserRow,
            newItem: MagazineTeaserRow
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: MagazineTeaserRow,
            newItem: MagazineTeaserRow
        ): Boolean {
            return oldItem.id == newItem.id
        }

        companion object {
            /**
             * The callback has no state, so both constructors share this one instance.
             */
            val instance = ItemCallback()
        }
    }
}
