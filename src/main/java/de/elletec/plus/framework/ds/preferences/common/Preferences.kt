/*
 * Names the app's preference stores as a closed set, each with a name, an encryption flag and a
 * Context mode.
 */
package de.elletec.plus.framework.ds.preferences.common

import android.content.Context

sealed class Preferences(
    val name: String,
    val encrypted: Boolean = false,
    val mode: Int = Context.MODE_PRIVATE
) {
    class Authentication : Preferences(name = "app.auth.encrypted", encrypted = true)
    class Consent : Preferences(name = "app.consent", encrypted = true)
    /**
     * Settings keeps the default encrypted = false, unlike the other two stores.
     */
    class Settings : Preferences(name = "app.settings")
}
