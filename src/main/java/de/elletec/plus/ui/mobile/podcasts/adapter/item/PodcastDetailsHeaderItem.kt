package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.ui.common.extensions.bindingString
import de.elletec.plus.ui.mobile.common.utils.ExpandTextViewWrapper
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

/**
 * Sets the text, the expand and collapse labels, and underlining on the wrapper in one bind call.
 */
private fun applyDescription(
    descriptionWrapper: ExpandTextViewWrapper,
    binding: ItemPodcastDetailsHeaderBinding,
    text: String
) = descriptionWrapper.bind {
    withText(text)
    // The labels are string resources resolved through the binding.
    withSuffixes(
        showMoreString = binding.bindingString(R.string.show_more),
        showLessString = binding.bindingString(R.string.show_less)
    )
    withUnderline(true)
}
