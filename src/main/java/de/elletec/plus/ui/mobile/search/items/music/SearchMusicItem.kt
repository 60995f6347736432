/*
 * Shared contract of music search items; implementers narrow teaserWidget to round or square
 * teasers.
 */
package de.elletec.plus.ui.mobile.search.items.music

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard

internal interface SearchMusicItem {
  val teaserWidget: TeaserWidgetMusicStandard
}
