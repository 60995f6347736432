/*
 * Wraps an episode teaser widget as a bindable adapter item whose row is drawn with Jetpack
 * Compose inside a view-binding layout. The label is resolved once at construction, while the
 * widget and access flag are read on every bind. Binding sets the view's content to the theme,
 * provides a breakpoint resolved from the compose context, and hands the widget and access flag to
 * the episode composable. A click in the composable calls back with this item instead of the
 * widget.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBinding

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.teaserLabel
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose.FormatEpisodeTeaserComposable
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserFormatEpisodeBinding

class TeaserFormatEpisode(
    val teaserWidget: TeaserWidgetFormatEpisode,
    context: Context?,
    private val hasAccessToMedia: Boolean,
    private val onItemClicked: (TeaserFormatEpisode) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserFormatEpisodeBinding>(
    ItemTeaserFormatEpisodeBinding::class,
) {
    /**
     * Resolved once when the item is built and never recomputed on bind, so a null context leaves
     * the subtitle empty for the item's whole lifetime.
     */
    private val labelText = context?.let { teaserWidget.teaserLabel(it) } ?: ""

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserFormatEpisodeBinding =
        ItemTeaserFormatEpisodeBinding::inflate
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    /**
     * Equality covers only the widget, the access flag and layoutId. The click callback and label
     * text are ignored, so items built with different callbacks or contexts compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TeaserFormatEpisode
        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (layoutId != other.layoutId) return false
        return true
    }

    override val id: String get() = teaserWidget.id
    /**
     * Folds the same three fields as equals with the usual 31 multiplier, so items that are equal
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override val layoutId: Int get() = R.id.teaser_item_series_episode
    override val subtitle: String get() = labelText
    override val title: String get() = teaserWidget.title
    override fun bind(viewBinding: ItemTeaserFormatEpisodeBinding, position: Int) {
        viewBinding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view merely detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RtlTheme {
                    // Computed from the composition's own context each time this content composes,
                    // then exposed to the composable tree through localBreakpoint.
                    val breakpoint = resolveBreakpoint(LocalContext.current)
                    CompositionLocalProvider(localBreakpoint provides breakpoint) {
                        // The click lambda captures the item itself, so the callback receives this
                        // TeaserFormatEpisode rather than the widget.
                        FormatEpisodeTeaserComposable(
                            teaser = teaserWidget,
                            hasAccess = hasAccessToMedia,
                            null,
                            onTeaserClick = {
                                onItemClicked(this@TeaserFormatEpisode)
                            },
                        )
                    }
                }
            }
        }
    }
}
