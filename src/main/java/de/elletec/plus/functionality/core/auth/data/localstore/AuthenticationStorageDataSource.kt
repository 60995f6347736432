package de.elletec.plus.functionality.core.auth.data.localstore

import de.elletec.plus.entities.preferences.Preference

/**
 * Holds the persisted auth state string and lets callers wipe it.
 */
internal interface AuthenticationStorageDataSource {
    val preference: Preference<String>
    fun clear()
}
