/*
 * Defines the closed set of music screens and items that analytics can report, under the Music
 * branch of TrackableContent. Screens without a specific item are singleton objects. Item screens
 * are data classes that carry the item's Rrn through the overridden rrn property.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import de.elletec.plus.entities.common.Rrn

sealed class MusicTrackableContent(open val rrn: Rrn? = null) : TrackableContent.Music() {
    object Onboarding : MusicTrackableContent()
    object PreferenceCenter : MusicTrackableContent()
    object Explore : MusicTrackableContent()
    object SubExplore : MusicTrackableContent()
    object MyLibrary : MusicTrackableContent()
    data class Radio(override val rrn: Rrn) : MusicTrackableContent(rrn)
    object ChannelOverview : MusicTrackableContent()
    object RadioOverview : MusicTrackableContent()
    data class Channel(override val rrn: Rrn) : MusicTrackableContent(rrn)
    /**
     * Reads of rrn go to this override, so the null passed to the superclass does not change what
     * rrn returns.
     */
    data class LiveEvent(override val rrn: Rrn) : MusicTrackableContent(null)
    data class Discography(override val rrn: Rrn) : MusicTrackableContent(rrn)
    data class SmartTrackList(override val rrn: Rrn) : MusicTrackableContent(rrn)
    data class Track(override val rrn: Rrn) : MusicTrackableContent(rrn)
    data class Album(override val rrn: Rrn) : MusicTrackableContent(rrn)
    data class Playlist(override val rrn: Rrn) : MusicTrackableContent(rrn)
    data class Artist(override val rrn: Rrn) : MusicTrackableContent(rrn)
}
