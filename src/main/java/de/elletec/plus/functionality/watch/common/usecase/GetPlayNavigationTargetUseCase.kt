package de.elletec.plus.functionality.watch.common.usecase

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import kotlinx.coroutines.flow.Flow

/**
 * Use case to get the navigation target to play a media.
 */
interface GetPlayNavigationTargetUseCase<T : NavigationTarget> {

    /**
     * Gets multiple navigation targets to both validate access rights and navigate to the player.
     * If there is an issue with the access the navigation target to the dialog will be returned,
     * otherwise the navigation target to the player will be returned; null stands for a target that is not known yet.
     */
    operator fun invoke(
        parameter: PlayNavigationTargetParameter,
    ): Flow<T?>
}
