/*
 * Rebuilds the screen's three optional string arguments from a Bundle, using the same keys the
 * navigation action writes.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MagazineFullscreenImageFragmentArgs(
  val imageUrl: String?,
  val caption: String?,
  val credit: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MagazineFullscreenImageFragmentArgs {
      // Sets the class loader before any read, so that values in the bundle are loaded with this
      // class's loader.
      bundle.setClassLoader(MagazineFullscreenImageFragmentArgs::class.java.classLoader)
      // A missing key and a key stored with a null value both give null, so callers cannot tell
      // the two apart.
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl")
      } else  {
        __imageUrl = null
      }
      val __caption : String?
      if (bundle.containsKey("caption")) {
        __caption = bundle.getString("caption")
      } else  {
        __caption = null
      }
      val __credit : String?
      if (bundle.containsKey("credit")) {
        __credit = bundle.getString("credit")
      } else  {
        __credit = null
      }
      return MagazineFullscreenImageFragmentArgs(__imageUrl, __caption, __credit)
    }
  }
}
