package de.elletec.plus.ui.mobile.magazine.common.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.toTeaserItems

/**
 * A [MagazineTeaserRowAdapter] fed with magazine [TeaserItem]s (the brand list, a brand's and an issue's teaser rows):
 * each item becomes its article, issue or brand teaser; a click is tracked by its position and handed on with it to
 * [onTeaserClicked] (an issue teaser's brand click too, with the brand).
 */
class MagazineTrackableTeaserRowAdapter(
    teaserSetId: String,
    teaserSetPosition: Int,
    teaserRowTitle: String,
    private val fragmentLifecycleOwner: LifecycleOwner,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val onTeaserClicked: (position: Int, item: TeaserItem) -> Unit,
) : MagazineTeaserRowAdapter(
    teaserSetId,
    teaserSetPosition,
    teaserRowTitle,
    fragmentLifecycleOwner,
    onTrackableTeaserEventListener,
    MagazineTrackableTeaserBuilder(),
    ItemStateManagerImpl(),
) {

    @JvmName("submitTeaserItems")
    fun submitList(items: List<TeaserItem>) = submitItems(items)

    fun submitItems(items: List<TeaserItem>) {
        var clickedPosition = 0
        submitList(
            items.toTeaserItems((fragmentLifecycleOwner as? Fragment)?.context, { position ->
                clickedPosition = position
                onTeaserClick(position)
            }) { item -> onTeaserClicked(clickedPosition, item) }
        )
    }
}
