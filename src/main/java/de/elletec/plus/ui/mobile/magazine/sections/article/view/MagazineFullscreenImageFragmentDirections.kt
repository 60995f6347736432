/*
 * Describes the navigation action to the fullscreen image screen: actionId picks the destination
 * and arguments packs the three values under the keys that fromBundle reads.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view

import android.os.Bundle
import androidx.navigation.NavDirections
import de.elletec.plus.ui.mobile.magazine.R

class MagazineFullscreenImageFragmentDirections private constructor() {
  private data class ActionToFullscreeenImageFragment(
    private val imageUrl: String?,
    private val caption: String?,
    private val credit: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_fullscreeen_image_fragment

    /**
     * Builds a new Bundle on each access; null values are stored as entries, so fromBundle finds
     * the key and still yields null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        result.putString("caption", this.caption)
        result.putString("credit", this.credit)
        return result
      }
  }

  companion object
}
