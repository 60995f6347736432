/*
 * Lets Deezer and Prh audiobook items expose their widget through one nullable type.
 */
package de.elletec.plus.ui.mobile.search.items.audiobook

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchAudiobook

internal interface SearchAudioBookItem {

    val teaserWidget: TeaserWidgetSearchAudiobook?
}
