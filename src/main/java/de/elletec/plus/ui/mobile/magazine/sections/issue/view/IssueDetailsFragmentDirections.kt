/*
 * Describes the navigation action to the magazine issue details destination, carrying rrn, brand
 * and issue as string arguments under the same keys that IssueDetailsFragmentArgs.fromBundle
 * reads.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.view

import android.os.Bundle
import androidx.navigation.NavDirections
import de.elletec.plus.ui.mobile.magazine.R

class IssueDetailsFragmentDirections private constructor() {
  private data class ActionToMagazineIssueDetailsFragment(
    public val rrn: String? = null,
    public val brand: String? = null,
    public val issue: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_magazine_issue_details_fragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every access, and all three keys are put even when null, so a
        // missing value arrives as a present key holding null.
        val result = Bundle()
        result.putString("rrn", this.rrn)
        result.putString("brand", this.brand)
        result.putString("issue", this.issue)
        return result
      }
  }

  public companion object
}
