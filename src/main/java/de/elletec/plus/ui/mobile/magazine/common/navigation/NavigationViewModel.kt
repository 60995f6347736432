/*
 * Contract for view models that publish one-off navigation targets as a flow that screens collect.
 */
package de.elletec.plus.ui.mobile.magazine.common.navigation

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import kotlinx.coroutines.flow.Flow

interface NavigationViewModel {
    val navigationEvents: Flow<NavigationTarget>

    suspend fun sendNavigation(target: NavigationTarget)
}
