/*
 * Records each resolved action with a clock timestamp in an in-memory list. After each entry it
 * publishes an envelope for the span from the first entry to the newest entry of that type.
 * findSpan measures the time between chosen entries and returns the entries in between. The list
 * is shared by resolve, findSpan and providers without synchronization.
 */
package com.garlemex.sdk.internal.core.timeline

import com.garlemex.sdk.internal.c.mediasource.MediaSource2
import com.garlemex.sdk.internal.c.playeraction.ActionEnvelope
import com.garlemex.sdk.internal.c.playeraction.ActionReport
import com.garlemex.sdk.internal.c.playeraction.ActionType
import com.garlemex.sdk.internal.c.playeraction.QueueUpdate
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.core.util.Publisher2

import deezer.kustomexport.KustomExport

@KustomExport
class TimelineRecorder : MediaSource2 {

    private val entries: MutableList<ActionReport> = ArrayList()
    private val spans: Publisher2<ActionEnvelope> = Publisher2()

    /**
     * Registers a new entry
     */
    override fun resolve(type: ActionType, payload: String?): ActionReport {
        val timestamp: Long = Clock2.now()
        val report = ActionReport(type, timestamp, payload)
        entries.add(report)

        // The entry just added has this type, so findSpan cannot return null and the !! holds. The
        // span starts at the very first entry: entries at 100 and 250 give 150.
        val (_, _, durationInMilliseconds, entriesInSpan) = findSpan(null, type)!!
        publish(ActionEnvelope(type, durationInMilliseconds, entriesInSpan))
        return report
    }

    fun findSpan(startType: ActionType?, endType: ActionType?): QueueUpdate? {
        if (entries.isEmpty()) {
            throw Exception("No entries registered")
        }
        // A null type picks the first or last entry overall. Otherwise the earliest start match
        // and the latest end match are used, and a missing match gives null.
        val entryTypeStart = if (startType != null) entries.firstOrNull { it.action == startType } else entries.first()
        val entryTypeEnd = if (endType != null) entries.lastOrNull { it.action == endType } else entries.last()
        if (entryTypeStart == null || entryTypeEnd == null) {
            return null
        }
        val startIndex = entries.indexOf(entryTypeStart)
        val duration = entryTypeEnd.timestamp - entryTypeStart.timestamp
        val endIndex = entries.indexOf(entryTypeEnd)
        // subList leaves out the end entry and is a live view over entries. For example, A@100,
        // B@180, C@250 from A to C give 150 and [A, B]. If the end entry comes before the start
        // entry, subList throws.
        return QueueUpdate(entryTypeStart.action, entryTypeEnd.action, duration, entries.subList(startIndex, endIndex))
    }

    /**
     * Returns the internal list itself, so callers see later entries.
     */
    override val providers: List<ActionReport>
        get() = entries

    private fun publish(envelope: ActionEnvelope) {
        spans.emit(envelope)
    }
}
