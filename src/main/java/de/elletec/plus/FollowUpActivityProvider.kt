/*
 * Returns MainActivity as the follow-up activity class, whatever context is given.
 */
package de.elletec.plus

import android.content.Context
import de.elletec.plus.ui.mobile.main.MainActivity

object FollowUpActivityProvider {
    fun getFollowUpActivityClass(context: Context): Class<*> {
        return MainActivity::class.java
    }
}
