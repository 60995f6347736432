/*
 * Contract for a setup step that is handed an Android Context.
 */
package de.cyletra.vp2gen.interfaces

import android.content.Context

interface PlayerInitiailizer {
    fun initialize(context: Context)
}
