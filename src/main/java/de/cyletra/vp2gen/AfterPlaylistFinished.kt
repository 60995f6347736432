package de.cyletra.vp2gen

/**
 * Event marking that a playlist has finished.
 * */
class AfterPlaylistFinished : Event
