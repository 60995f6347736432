/*
 * Turns a navigation Bundle into an IssueDetailsFragmentArgs holding the three optional strings
 * rrn, brand and issue; a key absent from the bundle gives null for that field.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments needed for the presentation of issue details.
 */
data class IssueDetailsFragmentArgs(
    val rrn: String?,
    val brand: String?,
    val issue: String?
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): IssueDetailsFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = IssueDetailsFragmentArgs::class.java.classLoader
            // Each field is read only when its key is present; a missing key, or a key stored with
            // a null value, leaves the field null.
            val __rrn : String?
            if (bundle.containsKey("rrn")) {
                __rrn = bundle.getString("rrn")
            } else {
                __rrn = null
            }
            val __brand : String?
            if (bundle.containsKey("brand")) {
                __brand = bundle.getString("brand")
            } else {
                __brand = null
            }
            val __issue : String?
            if (bundle.containsKey("issue")) {
                __issue = bundle.getString("issue")
            } else {
                __issue = null
            }
            return IssueDetailsFragmentArgs(
                rrn = __rrn,
                brand = __brand,
                issue = __issue,
            )
        }
    }
}
