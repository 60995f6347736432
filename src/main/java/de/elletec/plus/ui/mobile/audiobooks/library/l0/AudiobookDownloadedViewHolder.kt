/*
 * Binds one downloaded audiobook widget into a list row by setting its click handler, title,
 * poster image, redeemed-credit visibility and download-state animation. The metadata line is
 * built by an injected function and then passed through indentText. Its first line is pushed right
 * by the download animation size plus a spacing dimension.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0

import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import coil.load
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.rootView
import de.elletec.plus.ui.mobile.audiobooks.databinding.ItemAudiobookLibraryDownloadedBinding
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.ui.mobile.common.utils.toDownloadStateLottieConfig

@StabilityInferred(parameters = 0)
class AudiobookDownloadedViewHolder(
    private val audiobookMetadataText: (AudiobookDownloadedWidget) -> String,
    private val binding: ItemAudiobookLibraryDownloadedBinding,
    private val onTeaserWidgetClick: (AudiobookDownloadedWidget, Int) -> Unit
) : BindingViewHolder(binding) {

    fun bindWidget(downloadedWidget: AudiobookDownloadedWidget, position: Int) {
        // The listener captures the widget and position given at bind time, so each rebind
        // replaces it with the current values.
        binding.root.setOnClickListener { onTeaserWidgetClick(downloadedWidget, position) }

        binding.teaserHeadlineText.text = downloadedWidget.title

        val imageSize = binding.rootView.resources.getDimensionPixelSize(R.dimen.favorites_download_animation_size)
        val imageMargin = binding.rootView.resources.getDimensionPixelSize(R.dimen.sizes4)
        // For example, a 48 px animation plus a 16 px spacing gives a 64 px indent.
        val leadWidth = imageSize + imageMargin

        val subtitleText = audiobookMetadataText(downloadedWidget)
        binding.metadataText.text = indentText(leadWidth, subtitleText)

        binding.ivPoster.load(downloadedWidget.teaserImageUrl)
        binding.tvCredit.isVisible = downloadedWidget.isRedeemedVisible
        binding.offlineAnimation.setConfig(downloadedWidget.downloadState.toDownloadStateLottieConfig())
    }

    companion object {
        /** Indents only the first line of [text] by [leadWidth] pixels. */
        fun indentText(leadWidth: Int, text: String): SpannableString {
            val spannable = SpannableString(text)
            // The second argument of 0 means only the first line is indented, so wrapped lines
            // start at the left edge.
            val span = LeadingMarginSpan.Standard(leadWidth, 0)
            // The span covers the whole string, so any line that is first in a paragraph gets the
            // margin.
            spannable.setSpan(span, 0, text.length, 0)
            return spannable
        }
    }
}
