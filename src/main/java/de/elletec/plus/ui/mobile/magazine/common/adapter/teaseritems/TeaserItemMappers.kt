/*
 * Maps domain teasers to bindable adapter items, one per input and in the same order. Each item's
 * click callback first reports the item's list index, then the TeaserItem that was clicked.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems

import android.content.Context
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem

@Suppress("LongParameterList")
fun List<TeaserItem>.toTeaserItems(
    context: Context?,
    onTeaserClicked: (position: Int) -> Unit,
    onTeaserItemClicked: (TeaserItem) -> Unit
): List<AbsBindableTeaserItem<*, *>> {
    // The index is captured per element. A click on the third item calls onTeaserClicked(2), then
    // onTeaserItemClicked with that teaser.
    return this.mapIndexed { index, item ->
        val onClicked: (TeaserItem) -> Unit = { teaserItem: TeaserItem ->
            onTeaserClicked(index)
            onTeaserItemClicked(teaserItem)
        }

        // This when is used as a value and has no else branch, so these three branches must cover
        // every TeaserItem subtype; a new subtype needs a branch here.
        when (item) {
            is TeaserItem.Article -> {
                // Only the article item receives the context, which may be null.
                TeaserArticleItem(
                    article = item,
                    context = context,
                    onTrackableTeaserClicked = onClicked,
                )
            }
            is TeaserItem.Issue -> {
                // The same callback serves brand-link taps, so they report this issue's index but
                // pass the derived Brand rather than the Issue.
                TeaserIssueItem(
                    issue = item,
                    onTrackableTeaserClicked = onClicked,
                    onBrandClickListener = onClicked,
                )
            }
            is TeaserItem.Brand -> {
                TeaserBrandItem(
                    brand = item,
                    onTrackableTeaserClicked = onClicked,
                )
            }
        }
    }
}
