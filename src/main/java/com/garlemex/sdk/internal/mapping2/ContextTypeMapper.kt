/*
 * Translates context types between the public constants and the "_partner" strings of the business
 * side. Reading a string goes through toPublicContextType, which toPublicEntity calls, while
 * writing uses a separate when in toBusinessEntity. The two tables are not inverses of each other,
 * so a value can change after a round trip.
 */
package com.garlemex.sdk.internal.mapping2

import com.garlemex.sdk.player.model.context.DeezerContextType

internal class ContextTypeMapper: Mapper<DeezerContextType,String> {
    /**
     * Matching is exact and case-sensitive: "Album_partner" hits no branch and becomes TRACK, the
     * same result as a real "track_partner".
     */
    fun toPublicContextType(contextType: String):DeezerContextType{
        return when(contextType) {
            "playlist_partner" -> DeezerContextType.PLAYLIST
            "audiobook_partner" -> DeezerContextType.AUDIOBOOK
            "artist_partner" -> DeezerContextType.ARTIST
            "track_partner" -> DeezerContextType.TRACK
            "album_partner" -> DeezerContextType.ALBUM
            "smarttracklist_partner" -> DeezerContextType.SMART_TRACKLIST
            "favorite_tracks_partner" -> DeezerContextType.FAVORITE_TRACKS
            "flow_partner" -> DeezerContextType.FLOW_CONFIG
            "radio_partner" -> DeezerContextType.RADIO
            "livestream_partner" -> DeezerContextType.LIVESTREAM
            "talk_partner" -> DeezerContextType.TALK
            // Unknown context types fall back to a single track
            else -> DeezerContextType.TRACK
        }
    }

    override fun toBusinessEntity(publicEntity: DeezerContextType): String {
       // This when has no else, so it must name every context type, and a new constant stops
       // compilation until it gets a branch here.
       return when(publicEntity){
            // FLOW and FLOW_CONFIG both write "flow_partner", which reads back only as
            // FLOW_CONFIG, so FLOW → "flow_partner" → FLOW_CONFIG.
            DeezerContextType.FLOW -> "flow_partner"
            DeezerContextType.FLOW_CONFIG -> "flow_partner"
            DeezerContextType.SMART_TRACKLIST -> "smarttracklist_partner"
            DeezerContextType.ALBUM -> "album_partner"
            DeezerContextType.PLAYLIST -> "playlist_partner"
            DeezerContextType.TRACK -> "track_partner"
            DeezerContextType.TALK -> "talk_partner"
            DeezerContextType.RADIO -> "radio_partner"
            DeezerContextType.LIVESTREAM -> "livestream_partner"
            DeezerContextType.ARTIST -> "artist_partner"
            DeezerContextType.AUDIOBOOK -> "audiobook_partner"
            DeezerContextType.FAVORITE_TRACKS -> "favorite_tracks_partner"
        }
    }

    override fun toPublicEntity(businessEntity: String): DeezerContextType {
        return toPublicContextType(businessEntity)
    }
}
