/*
 * Declares an empty injectable class with no members or behaviour.
 */
package de.elletec.plus.functionality.watch.common.usecase

import javax.inject.Inject
class TimerNotificationUseCase @Inject constructor()
