/*
 * Joins a list of metadata items into one spannable line, in list order. After every item but the
 * last, the separator that item returns from withSeparator is appended. The last item is followed
 * by a two-space gap.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import android.content.Context
import android.text.SpannableStringBuilder
import de.elletec.plus.ui.mobile.magazine.common.utility.spantastic.SpantasticBuilder
import de.elletec.plus.ui.mobile.magazine.common.utility.spantastic.buildSpannable

class MetadataSpannableBuilder(private val items: List<MetaDataItem>) {
    private fun SpantasticBuilder.appendLast(item: MetaDataItem, context: Context) {
        item.render(this, context)
        MetaDataItem.SeparatorItem.SpaceSeparator.render(this, context)
    }

    private fun SpantasticBuilder.appendWithSeparator(
        item: MetaDataItem,
        separator: MetaDataItem.SeparatorItem,
        context: Context,
    ) {
        item.render(this, context)
        // The item may replace the caller's separator, and whichever separator it returns is the
        // one appended.
        val forItem = item.withSeparator(this, context, separator)
        forItem.appendSeparator(this, context)
    }

    fun build(context: Context, separator: MetaDataItem.SeparatorItem): SpannableStringBuilder =
        buildSpannable {
            // Example: three items with DotSeparator give item, dot, item, dot, item, two spaces.
            // An empty list gives an empty result.
            items.forEachIndexed { index, item ->
                if (index != items.size - 1) {
                    appendWithSeparator(item, separator, context)
                } else {
                    appendLast(item, context)
                }
            }
        }
}
