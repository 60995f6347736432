package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.ui.mobile.common.utils.ExpandTextViewWrapper
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

/**
 * Sets the text, the expand and collapse labels, and underlining on the wrapper in one bind call.
 */
internal fun ExpandTextViewWrapper.bindDescription(
    binding: ItemPodcastDetailsHeaderBinding,
    text: String?
) = configure {
    withText(text)
    // The labels are string resources resolved through the binding.
    withSuffixes(
        expand = binding.root.context.getString(R.string.show_more),
        shrink = binding.root.context.getString(R.string.show_less)
    )
    withUnderline(true)
}
