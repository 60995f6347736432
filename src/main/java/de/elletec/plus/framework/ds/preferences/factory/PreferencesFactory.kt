package de.elletec.plus.framework.ds.preferences.factory

import android.content.SharedPreferences
import de.elletec.plus.framework.ds.preferences.common.Preferences

/**
 * Create a shared preference handle from a Preferences object description
 */
interface PreferencesFactory {
    /**
     * Create a SharedPreferences that is the "on disk" representation of the entity.
     * 
     * If no corresponding SharedPreference object exists, creates it with that name
     * and mode. If preferences.encrypted is set, the preference will be encrypted.
     * On failure, this method is going to purge and reset the encrypted storage.
     * 
     * @param [preferences] a Preferences instance describing the storage entity
     */
    fun createPreferences(
        preferences: Preferences,
    ): SharedPreferences
}
