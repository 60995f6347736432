/*
 * Holds the navigation directions from the brand detail screen. ToIssue targets the toIssue action
 * and packs its three nullable strings into a new Bundle on each read of arguments, keeping nulls
 * as null entries.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.view

import android.os.Bundle
import androidx.navigation.NavDirections
import de.elletec.plus.ui.mobile.magazine.R

class BrandDetailFragmentDirections private constructor() {
    companion object

    private data class ToIssue(
        val rrn: String?,
        val brand: String?,
        val issue: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.toIssue

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("rrn", rrn)
                putString("brand", brand)
                putString("issue", issue)
            }
    }
}
