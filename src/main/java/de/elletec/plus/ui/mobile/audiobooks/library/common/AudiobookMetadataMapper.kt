/*
 * Appends a formatted duration to a label: withDuration returns "text • duration" when the widget
 * has a duration and the text unchanged when it is null, leaving the formatting to DateTimeUtils.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common
import javax.inject.Inject
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import javax.inject.Singleton
import kotlin.time.Duration

@Singleton
class AudiobookMetadataMapper @Inject constructor() {
    private fun formatDuration(duration: Duration): String {
        return DateTimeUtils.formatDuration(duration)
    }

    fun withDuration(downloadedWidget: AudiobookDownloadedWidget, text: String): String {
        downloadedWidget.duration?.also {
            return "$text • ${formatDuration(it)}"
        }
        return text
    }
}
