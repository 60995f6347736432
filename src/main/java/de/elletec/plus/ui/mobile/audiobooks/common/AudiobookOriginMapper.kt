/*
 * Picks an audiobook's origin by looking for a provider marker inside its Rrn value, so
 * "rrn:audiobooks:prh:title:x" gives PRH; any other value throws IllegalStateException via error.
 */
package de.elletec.plus.ui.mobile.audiobooks.common
import javax.inject.Inject
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.player.model.Audiobook

public class AudiobookOriginMapper @Inject constructor() {
  public fun mapOrigin(audiobookId: Rrn): Audiobook.Origin {
    if (audiobookId.value.contains(":deezer:")) return Audiobook.Origin.DEEZER
    if (audiobookId.value.contains(":prh:")) return Audiobook.Origin.PRH
    if (audiobookId.value.contains(":dav:")) return Audiobook.Origin.DAV
    else error("Type not supported! audiobookId: $audiobookId")
  }
}
