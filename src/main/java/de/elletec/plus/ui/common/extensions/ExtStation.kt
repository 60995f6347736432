package de.elletec.plus.ui.common.extensions

import android.text.TextUtils
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent

/**
 * The station a flow or mood context plays, from the context id: a digits-only id is a user flow
 * ("flow/<id>"), any other id a mood flow config ("mood/<id>"), both as Deezer playlist rrns (the
 * same station rrns as the flow teasers are tracked with).
 */
fun extractStation(contextId: String): MusicTrackableContent.Playlist {
    val station = if (TextUtils.isDigitsOnly(contextId)) "flow/$contextId" else "mood/$contextId"
    return MusicTrackableContent.Playlist(createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, station))
}
