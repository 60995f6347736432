/*
 * Declares a typed setting that can be read directly or observed as a StateFlow, written through a
 * suspending setter and cleared.
 */
package de.elletec.plus.entities.preferences

import kotlinx.coroutines.flow.StateFlow

interface Preference<T> {
    val value: T
    val values: StateFlow<T>

    suspend fun setValue(value: T)

    fun clear()
}
