/*
 * Binds a podcast teaser widget to a square card: title, publisher subtitle, a thumbnail loaded
 * with Coil, and a premium icon and free-episodes label chosen from the access flags. The subtitle
 * passes through withNotificationIcon, which adds a bell drawable in front only when the item was
 * built with showNotificationBell and the widget reports getsNotified. A click hands the whole
 * item to onItemClicked.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.text.toSpannable
import androidx.core.view.isVisible
import coil.load
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.mobile.podcastscommon.R
import de.elletec.plus.ui.mobile.podcastscommon.databinding.ItemPodcastSquareBinding

internal class PodcastTeaserItem(
    private val teaserWidget: TeaserWidgetPodcast,
    private val hasAccessToMedia: Boolean,
    private val hasFreeEpisodes: Boolean,
    private val showNotificationBell: Boolean, // Prefix the subtitle with a notification bell for podcasts the user gets notified about
    private val onItemClicked: (item: PodcastTeaserItem) -> Unit
) : AbsBindableTeaserItem<BindingViewHolder, ItemPodcastSquareBinding>(ItemPodcastSquareBinding::class) {

    override val id: String
        get() = teaserWidget.id

    override val layoutId: Int = R.id.teaser_podcast_item

    override val title: String
        get() = teaserWidget.title
    override val subtitle: String?
        get() = teaserWidget.publisher

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemPodcastSquareBinding =
        ItemPodcastSquareBinding::inflate
    override val viewHolderFactory = ::BindingViewHolder

    /**
     * Equality covers the widget, hasAccessToMedia and layoutId. The click callback is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PodcastTeaserItem

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares; hasFreeEpisodes and
        // showNotificationBell enter neither, so items that differ only in those count as equal.
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override fun bind(viewBinding: ItemPodcastSquareBinding, position: Int) {
        with(viewBinding) {
            root.setOnClickListener { onItemClicked(this@PodcastTeaserItem) }
            title.text = teaserWidget.title
            // A null publisher skips the extension through the safe call and sets the subtitle
            // text to null.
            subtitle.text =
                teaserWidget.publisher?.withNotificationIcon(viewBinding.bindingContext, R.drawable.ic_notification_active, teaserWidget.getsNotified)
            poster.load(teaserWidget.thumbnailUrl)
            viewIconPremium.root.isVisible = !hasAccessToMedia
            // The label needs free episodes and no access, so when hasAccessToMedia is true both
            // this label and the premium icon are hidden, whatever hasFreeEpisodes is.
            labelFreeEpisodes.isVisible = hasFreeEpisodes && !hasAccessToMedia
        }
    }

    /**
     * Reads showNotificationBell from the enclosing item, so it is a member extension usable only
     * inside this class.
     */
    private fun String.withNotificationIcon(
        context: Context,
        @DrawableRes drawableId: Int,
        getsNotified: Boolean
    ): Spannable {
        // If either flag is false, the plain text is returned as a Spannable, so both paths have
        // the same return type.
        if (!showNotificationBell || !getsNotified)
            return this.toSpannable()

        val prefix = " "
        val combinedText = "$prefix$this"
        val spannable = SpannableString(combinedText)
        // The ImageSpan covers offsets 0 until prefix.length, so the drawable replaces the prefix;
        // for publisher "Abc" the text is the prefix plus "Abc", and only the first character is
        // drawn as the bell.
        spannable.setSpan(
            ImageSpan(context, drawableId), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }
}
