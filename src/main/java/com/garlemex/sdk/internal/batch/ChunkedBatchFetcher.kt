/*
 * Splits the candidates into chunks of up to 300, asks the loader for each chunk's media rights by
 * track id, and pairs every candidate with its rights. The per-chunk futures are wrapped in one
 * task that can cancel them all. Their results are gathered in chunk order, flattened into one
 * list and passed through the caller's transform. A failed chunk still yields one entry per
 * candidate.
 */
package com.garlemex.sdk.internal.batch

import com.garlemex.sdk.internal.concurrent.HookedFutureTask
import com.garlemex.sdk.internal.core.concurrent.recover
import com.garlemex.sdk.internal.core.concurrent.thenMap
import com.garlemex.sdk.internal.domain.media.EmptyEntry
import com.garlemex.sdk.internal.domain.media.MediaRights2 as MediaRights
import com.garlemex.sdk.internal.fetch.invoker.Loader
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidateWithMediaRights
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.io.IOException
import java.util.concurrent.FutureTask

/**
 * Example: 650 candidates give chunks of 300, 300 and 50, so three loader requests.
 */
private const val CHUNK_SIZE = 300

/**
 * Fetch track information for a list of tracks.
 *
 * chunk the list of tracks into sublist of size [CHUNK_SIZE] then fetch the tracks info.
 */
internal class ChunkedBatchFetcher(private val executor: Loader) : BatchFetcher {

    override fun loadAll(
        candidates: List<ReadableTrackCandidate<*>>,
        transform: (FutureTask<*>) -> FutureTask<*>,
    ): FutureTask<*> {

        val tasks = candidates.chunked(CHUNK_SIZE).map(::submitChunk)

        // The second lambda cancels every chunk task with interruption allowed.
        val chunkResults = HookedFutureTask(
            { tasks },
            { tasks.forEach { it.cancel(true) } },
        )
        return chunkResults.thenMap {
            // get blocks on each chunk in submission order, so the flattened list keeps the
            // candidates' original order.
            it.map(FutureTask<List<ReadableTrackCandidateWithMediaRights<*>>>::get)
        }.let { it.thenMap { listOfList -> listOfList.flatten() } }.let(transform)
    }

    @Suppress("UNCHECKED_CAST")
    private fun submitChunk(chunk: List<ReadableTrackCandidate<*>>): FutureTask<List<ReadableTrackCandidateWithMediaRights<*>>> {
        return executor.load(chunk.map { it.identifier.id }) { task ->
            val listResult = task as FutureTask<List<RawTrackWithMediaRights>>
            listResult.thenMap { result ->
                    if (result.size == chunk.size) {
                        // Equal counts are taken to mean the results come in the same order as the
                        // requested ids, so they are paired by position.
                        chunk.zip(result) { candidate, t ->
                            ReadableTrackCandidateWithMediaRights(
                                candidate = candidate,
                                rights = t.mediaRights,
                            )
                        }
                    } else {
                        // Otherwise each candidate is matched by track id. A candidate with no
                        // returned track gets EmptyEntry, and a duplicate id resolves to its first
                        // match.
                        chunk.map { rights ->
                            val matchingTrack =
                                result.firstOrNull { it.rawTrack.id == rights.identifier.id }

                            ReadableTrackCandidateWithMediaRights(
                                candidate = rights,
                                rights = matchingTrack?.mediaRights ?: EmptyEntry,
                            )
                        }
                    }
                }.recover { exception ->
                    val entry: MediaRights? = when {
                        // An I/O failure anywhere in the cause chain gives EmptyEntry for the
                        // whole chunk. Any other failure gives null rights.
                        exception.hasIoCause() -> EmptyEntry
                        else -> null
                    }
                    chunk.map {
                        ReadableTrackCandidateWithMediaRights(
                            candidate = it,
                            rights = entry,
                        )
                    }
                }
        } as FutureTask<List<ReadableTrackCandidateWithMediaRights<*>>>
    }

    /**
     * Walks the cause chain recursively and returns false once a throwable has no cause.
     */
    private fun Throwable.hasIoCause(): Boolean {
        if (this is IOException) {
            return true
        }
        return cause?.hasIoCause() ?: false
    }

}
