/*
 * Rebuilds the topic world screen's navigation argument from a Bundle. The topicWorldPath value
 * must be present and non-null, otherwise fromBundle throws IllegalArgumentException instead of
 * returning.
 */
package de.elletec.plus.ui.mobile.topicworld

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class TopicWorldFragmentArgs(
  public val topicWorldPath: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TopicWorldFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.classLoader = TopicWorldFragmentArgs::class.java.classLoader
      val __topicWorldPath : String?
      if (bundle.containsKey("topicWorldPath")) {
        __topicWorldPath = bundle.getString("topicWorldPath")
        // A key that is present but holds null is rejected, just like a missing key.
        if (__topicWorldPath == null) {
          throw IllegalArgumentException("""Argument "topicWorldPath" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topicWorldPath\" is missing and does not have an android:defaultValue")
      }
      return TopicWorldFragmentArgs(__topicWorldPath)
    }
  }
}
