package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.row.TeaserWidgetScope

// File: ComposableSingletonsAudiobookTeaserRow
val teaserRowLambda: @Composable (TeaserWidgetScope<AudiobookTeaserWidget>) -> Unit = {teaserWidgetScope ->
    val widget = teaserWidgetScope.teaser

    AudiobookTeaserWidget(
        widget,
        teaserWidgetScope.widgetWidth,
        teaserWidgetScope.onTeaserLongClick,
        teaserWidgetScope.onTeaserClick,
        teaserWidgetScope.modifier
    )
}
