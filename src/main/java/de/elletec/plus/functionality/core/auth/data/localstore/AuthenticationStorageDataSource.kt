/*
 * Contract for the stored authentication state: a nullable observable preference plus a way to
 * clear it.
 */
package de.elletec.plus.functionality.core.auth.data.localstore

import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.functionality.core.auth.entities.AppAuthState

internal interface AuthenticationStorageDataSource {
    val preference: Preference<AppAuthState?>
    fun clear()
}
