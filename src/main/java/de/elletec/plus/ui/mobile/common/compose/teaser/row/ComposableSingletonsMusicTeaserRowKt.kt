/*
 * Holds one lambda that hands its TeaserWidgetScope receiver, as is, to MusicTeaserWidgetEntry to
 * draw a music teaser.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.runtime.Composable

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase

internal object ComposableSingletonsMusicTeaserRowKt {
    val musicTeaserWidget: @Composable TeaserWidgetScope<TeaserWidgetMusicBase>.() -> Unit = {
        MusicTeaserWidgetEntry(scope = this)
    }
}
