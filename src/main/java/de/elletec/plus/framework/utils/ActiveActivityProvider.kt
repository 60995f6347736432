/*
 * Contract for looking up a currently started activity, or null.
 */
package de.elletec.plus.framework.utils

import android.app.Activity

interface ActiveActivityProvider {
    fun currentActivity(): Activity?
}
