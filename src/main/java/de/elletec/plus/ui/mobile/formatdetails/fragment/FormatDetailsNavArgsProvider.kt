/*
 * Hands out the fragment's arguments Bundle, read at call time, and fails with
 * IllegalStateException when none were set.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class FormatDetailsNavArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
