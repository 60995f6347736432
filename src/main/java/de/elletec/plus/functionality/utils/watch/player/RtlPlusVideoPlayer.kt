package de.elletec.plus.functionality.utils.watch.player

/**
 * Marker interface for the app's own video player objects.
 * */
interface RtlPlusVideoPlayer
