/*
 * Builds the navigation action from the podcast details screen to its sort order dialog. The
 * companion factory wraps the initial sort order in a private NavDirections, whose arguments
 * getter packs it into a Bundle under the key initialSortOrder.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import de.elletec.plus.ui.mobile.podcasts.R

@StabilityInferred(parameters = 0)
public class PodcastDetailsFragmentDirections {
  private data class ActionToPodcastDetailsSortOrderDialog(
    public val initialSortOrder: String,
  ) : NavDirections {
    public override val actionId: Int =
      R.id.actionToPodcastDetailsSortOrderDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putString("initialSortOrder", this.initialSortOrder)
        return result
      }
  }

  public companion object {
    public fun actionToPodcastDetailsSortOrderDialog(initialSortOrder: String): NavDirections =
        ActionToPodcastDetailsSortOrderDialog(initialSortOrder)
  }
}
