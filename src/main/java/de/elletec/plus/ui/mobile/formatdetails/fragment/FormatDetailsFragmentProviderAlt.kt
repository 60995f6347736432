/*
 * Returns the same wrapped fragment each time it is invoked.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import androidx.fragment.app.Fragment

class FormatDetailsFragmentProviderAlt(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
