/*
 * Lists the kinds whose title forms the fourth RRN segment, which filterByType matches.
 */
package de.elletec.plus.functionality.music.entities

enum class MusicRrnType(val title: String) {

    ALBUM("album"),
    ARTIST("artist"),
    STATION("station"),
    PAGE("page"),
    PLAYLIST("playlist"),
    TRACK("track")

}
