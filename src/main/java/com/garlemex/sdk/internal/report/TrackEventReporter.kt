/*
 * Reacts to a media change by turning the new Track2 into a PlayLog and storing the track id in a
 * string store. It then converts the event into a log and hands it to the log consumer.
 */
package com.garlemex.sdk.internal.report

import com.garlemex.core.logcenter.LogConsumer
import com.garlemex.sdk.internal.playback.contracts.MediaListener
import com.garlemex.sdk.internal.playlog2.PlayLog
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.playback.media.Track2
import com.garlemex.sdk.internal.core.store.Store

internal class TrackEventReporter(
    private val eventMapper: (Track2) -> PlayLog,
    private val logConverter: EventSender<PlayLog>,
    private val logCenter: LogConsumer,
    private val logger: Store<String>
) : MediaListener {

    override fun onChanged(track: Track2) {
        val event = eventMapper.invoke(track)

        // The id is stored before the log is built and sent, so it is already set even if toLog or
        // onLogReceived throws.
        logger.set(track.id)

        val log = logConverter.toLog(event)
        logCenter.onLogReceived(log)
    }
}
