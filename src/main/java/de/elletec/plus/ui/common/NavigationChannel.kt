/*
 * Contract for a stream of navigation targets that callers can also push targets into.
 */
package de.elletec.plus.ui.common

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import kotlinx.coroutines.flow.Flow

interface NavigationChannel {
    val flow: Flow<NavigationTarget>
    fun send(navigationTarget: NavigationTarget)
}
