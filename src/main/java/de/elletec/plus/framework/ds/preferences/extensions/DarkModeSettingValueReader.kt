/*
 * Wraps a DarkModeSettingPreference as a no-argument function that returns its current value.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting

internal class DarkModeSettingValueReader(
    private val outer: DarkModeSettingPreference
) : Function0<DarkModeSetting> {
    override fun invoke(): DarkModeSetting = outer.value
}
