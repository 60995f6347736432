// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// what an adapter can tell about the player; unknown values are null or -1.
package com.npaw.analytics.video.player

interface PlayerInfo {
    fun getPlayhead(): Double? = null
    fun getDuration(): Double? = null
    fun getBitrate(): Long = -1
    fun getThroughput(): Long = -1
    fun getRendition(): String? = null
    fun getTitle(): String? = null
    fun isLive(): Boolean = false
    fun getResource(): String = ""
    fun getAdResource(): String? = null
    fun getPlayRate(): Double? = 1.0
    fun getFramesPerSecond(): Double? = null
    fun getDroppedFrames(): Int? = null
    fun getLatency(): Double? = null
    fun getPlayerName(): String = ""
    fun getPlayerVersion(): String? = null
    fun getAdapterVersion(): String = ""
    fun getVideoCodec(): String? = null
    fun getAudioCodec(): String? = null
    fun getTotalBytes(): Long? = null
}
