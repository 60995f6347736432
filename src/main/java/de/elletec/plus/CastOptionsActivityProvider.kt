/*
 * Supplies the fully qualified activity class names that the Cast options take as strings.
 */
package de.elletec.plus

import de.elletec.plus.ui.mobile.cast.ExpandedControlsActivity
import de.elletec.plus.ui.mobile.main.MainActivity

internal object CastOptionsActivityProvider {
    val mainActivityClassName: String = MainActivity::class.java.name
    val expandedControlsActivityClassName: String = ExpandedControlsActivity::class.java.name
}
