/*
 * A content row for a highlight banner that bundles display content, the banner element, its
 * navigation target and a tracking position.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.content.highlightbanner

import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow

data class AudiobookHighlightBannerRow(

  val highlightBannerContent: HighlightBannerContent,

  val highlightBannerElement: HighlightBannerElement,

  val navigationTarget: NavigationTarget,

  val trackingPosition: Int,
) : AudiobookContentRow {
  /**
   * Read once at construction, so id stays bound to highlightBannerContent.id for this
   * instance.
   */
  private val rowId = highlightBannerContent.id
  /**
   * rowId sits in the class body, so it is not part of equals, hashCode or toString. Calling copy
   * with new content runs the constructor again and derives the id anew.
   */
  override val id: String
    get() = rowId
}
