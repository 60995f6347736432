/*
 * Sends one analytics "teaser viewed" event per search topic world once that world is shown, at
 * least half inside the reported viewport, and the state has been stable for one second.
 * initialize must run first: it stores the scope and starts a coroutine that combines the latest
 * area, the registered items and the shown flag. Each world is reported once until clearViewed.
 * The visibility flags and title only shape the built teaser.
 */
package de.elletec.plus.ui.mobile.search.topicworlds
import javax.inject.Inject
import androidx.compose.ui.geometry.Rect

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.search.entities.SearchTopicWorld
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.CategoryTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.mobile.search.SearchTopicWorldUiItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
internal class SearchTopicWorldTeaserViewedDelegateImpl @Inject constructor(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
) : SearchTopicWorldTeaserViewedDelegate {

    private lateinit var scope: CoroutineScope
    /**
     * Replay of one keeps the latest area for the collector, and combine emits nothing until at
     * least one area arrives.
     */
    private val viewedFlow = MutableSharedFlow<Rect>(replay = 1)
    private val uiItemsState = MutableStateFlow<List<SearchTopicWorldUiItem>>(emptyList())
    private val viewedWorlds: MutableSet<SearchTopicWorld> = mutableSetOf()

    /**
     * Starts false, so every combined result is an empty list until show is called.
     */
    private val visible = MutableStateFlow(false)
    private var fullyVisible: Boolean = false
    private var partiallyVisible: Boolean = false
    private var title: String = ""

    override fun initialize(scope: CoroutineScope) {
        this.scope = scope
        this.scope.launch {
            combine(
                viewedFlow,
                uiItemsState,
                visible,
            ) { area, items, isVisible ->
                if (!isVisible) return@combine emptyList<SearchTopicWorldUiItem>()
                // Keeps not yet viewed items that show at least half of their own area inside the given area
                items.filter { item: SearchTopicWorldUiItem ->
                    val (topicWorld, itemArea) = item
                    // Worlds reported earlier are dropped here so they are not passed on again.
                    if (viewedWorlds.contains(topicWorld)) return@filter false
                    // Intersection of item and viewport: item 0..100 by 0..100 with viewport top
                    // at 60 overlaps 100*40=4000, below half of 10000, so it is dropped; with top
                    // at 50 it overlaps 5000 and is kept.
                    val left = maxOf(itemArea.left, area.left)
                    val top = maxOf(itemArea.top, area.top)
                    val right = minOf(itemArea.right, area.right)
                    val bottom = minOf(itemArea.bottom, area.bottom)
                    left < right && top < bottom &&
                        (right - left) * (bottom - top) >= itemArea.width * itemArea.height / 2
                }
            }
                .debounce(1000)
                .collect { items ->
                    items.forEach { item: SearchTopicWorldUiItem ->
                        onTopicWorldViewed(
                            topicWorld = item.topicWorld,
                            position = item.position
                        )
                    }
                }
        }
    }

    /**
     * Changes only the set position of teasers built later, not whether events are sent.
     */
    override fun setFullyVisible(value: Boolean) {
        fullyVisible = value
    }

    override fun setPartiallyVisible(value: Boolean) {
        partiallyVisible = value
    }

    override fun emitArea(area: Rect) {
        viewedFlow.tryEmit(area)
    }

    /**
     * Lets every world be reported again; registered items and areas are left as they are.
     */
    override fun clearViewed() {
        viewedWorlds.clear()
    }

    override fun setTitle(title: String) {
        this.title = title
    }

    override fun addUiItem(topicWorld: SearchTopicWorld, area: Rect, position: Int) {
        // A world that is added again replaces its earlier entry, so only its latest area is kept;
        // the viewed set keeps it to one event.
        uiItemsState.update { items ->
            items.filter { it.topicWorld != topicWorld } + SearchTopicWorldUiItem(topicWorld, area, position)
        }
    }

    override fun show() {
        visible.value = true
    }

    override fun hide() {
        visible.value = false
    }

    private fun onTopicWorldViewed(topicWorld: SearchTopicWorld, position: Int) {
        // A world can appear in several debounced lists before the set is read again, so the set
        // is checked once more here.
        if (viewedWorlds.contains(topicWorld)) return

        // Marked before the event is launched, so a second call for the same world returns early
        // even if tracking has not finished.
        viewedWorlds += topicWorld
        scope.launch {
            trackAnalyticsEventUseCase(
                event = AnalyticsEvent.Teaser.Viewed(
                    data = buildTeaser(topicWorld, position),
                )
            )
        }
    }

    /**
     * The set position is the number of visibility flags that are set, and the set name is the
     * last title given to setTitle.
     */
    override fun buildTeaser(topicWorld: SearchTopicWorld, position: Int): TrackableTeaser = TrackableTeaser(
        position = position,
        title = topicWorld.title,
        text = "",
        set = TrackableTeaserSet(
            id = "",
            position = calculateVisibleCode(),
            name = title
        ),
        content = CategoryTrackableContent.TopicWorld(
            rrn = Rrn(topicWorld.id)
        )
    )

    /**
     * Number of visibility flags that are set.
     */
    private fun calculateVisibleCode(): Int {
        // Ranges from 0 to 2, so both flags set gives 2.
        var result = 0
        if (fullyVisible) result++
        if (partiallyVisible) result++
        return result
    }
}
