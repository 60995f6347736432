/*
 * Holds one shared ActionType instance for each named playback step, each created once when the
 * object is first initialised. Only five of them are exposed through getters. ActionType does not
 * override equals, so code that compares action types must use these shared instances, since a new
 * ActionType built with the same name would not match.
 */
package com.garlemex.sdk.internal.c.playeraction

public object PlaybackActions {

    private val userAction = ActionType("UserAction")

    private val initPlayer = ActionType("InitPlayer")
    private val setQueue = ActionType("SetQueue")
    private val moveToAnotherElement = ActionType("MoveToAnotherElement")

    private val requestMediaFile = ActionType("RequestMediaFile")
    private val fetchMediaProperties = ActionType("FetchMediaProperties")
    private val getMediaUrl = ActionType("GetMediaUrl")
    private val fetchMedia = ActionType("FetchMedia")

    private val getMediaFromCache = ActionType("GetMediaFromCache")
    private val getFirstChunk = ActionType("GetFirstChunk")
    private val setMediaFileToRenderer = ActionType("SetMediaFileToRenderer")

    private val bufferingAudio = ActionType("BufferingAudio")
    private val audioOutput = ActionType("AudioOutput")

    public fun getInitPlayer(): ActionType = initPlayer

    public fun getFetchMedia(): ActionType = fetchMedia

    /**
     * The function and the private property are both named getFirstChunk; Kotlin keeps them apart,
     * so this returns the property.
     */
    public fun getFirstChunk(): ActionType = getFirstChunk

    public fun getSetMediaFileToRenderer(): ActionType = setMediaFileToRenderer

    public fun getAudioOutput(): ActionType = audioOutput
}
