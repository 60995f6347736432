/*
 * Turns ExoPlayer bandwidth samples into three outputs: a latest-bitrate state flow, a throttled
 * text flow and a ten-second average. onBandwidthSample timestamps each sample and launches a
 * coroutine that updates the state flow and appends to a mutex-guarded list. bitrateLast10S prunes
 * and averages that list, while bandwidthFlow formats the state flow.
 */
package de.cyletra.vp2gen.core.player

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import de.cyletra.vp2gen.config.PlayerTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PlayerBandwidthController(
    defaultBandwidthMeter: DefaultBandwidthMeter,
    private val timeProvider: PlayerTimeProvider,
    private val coroutineScope: CoroutineScope,
    handler: Handler = Handler(Looper.getMainLooper()),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlayerBandwidthProvider, BandwidthMeter.EventListener {

    companion object {
        const val kBit = 1000
        const val mBit = kBit * kBit
        const val gBit = kBit * mBit
    }

    private val _bitrateFlow: MutableStateFlow<Long> = MutableStateFlow(0)
    private val bitrate10SMutex = Mutex()
    private val _bitrate10S = mutableListOf<Pair<Long, Long>>()

    /**
     * Registration happens at construction, so samples start arriving on the handler's looper as
     * soon as the meter reports them.
     */
    init {
        defaultBandwidthMeter.addEventListener(handler, this)
    }

    /**
     * The caller must hold bitrate10SMutex. A sample exactly 10,000 ms old is kept, and an older
     * one is dropped.
     */
    private fun removeLast10SOutdatedLocked(currentTimeInMs: Long) {
        _bitrate10S.removeAll {
            currentTimeInMs > it.first + 10_000
        }
    }

    suspend fun bitrateLast10S(): Long {
        return withContext(ioDispatcher) {
            bitrate10SMutex.withLock {
                removeLast10SOutdatedLocked(timeProvider.currentTimeInMs)
                when {
                    // Long.MIN_VALUE means there are no samples. Otherwise the result is the
                    // truncated integer mean, e.g. 3,000,000 and 4,000,001 average to 3,500,000.
                    _bitrate10S.isEmpty() -> Long.MIN_VALUE
                    else -> _bitrate10S.sumOf { it.second } / _bitrate10S.size
                }
            }
        }
    }

    /**
     * The flow is sampled every 500 ms, so subscribers see at most one string per half second.
     */
    override val bandwidthFlow: Flow<String>
        get() = bitrateFlow.sample(500).toBandwidthFlow()

    private fun Flow<Long>.toBandwidthFlow(): Flow<String> {
        return map { bitrate ->
            val gbit = bitrate / gBit
            // The largest unit with a whole value wins and division truncates, so 2,500,000
            // becomes "2 Mbit/s" and 999 stays "999 bit/s".
            if (gbit >= 1) "$gbit Gbit/s" else {
                val mbit = bitrate / mBit
                if (mbit >= 1) "$mbit Mbit/s" else {
                    val kbit = bitrate / kBit
                    if (kbit >= 1) "$kbit Kbit/s" else "$bitrate bit/s"
                }
            }
        }.flowOn(ioDispatcher)
    }

    val bitrateFlow: StateFlow<Long>
        get() = _bitrateFlow

    override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        // The time is read before launching, so the stored timestamp reflects when the sample
        // arrived rather than when the coroutine runs.
        val currentTimeInMs = timeProvider.currentTimeInMs
        coroutineScope.launch {
            _bitrateFlow.emit(bitrateEstimate)

            bitrate10SMutex.withLock {
                _bitrate10S.add(currentTimeInMs to bitrateEstimate)
                removeLast10SOutdatedLocked(currentTimeInMs)
            }
        }
    }
}
