/*
 * Takes the deeplink URI repository through injection and declares nothing else.
 */
package de.elletec.plus.functionality.core.deeplink

import javax.inject.Inject

class DeeplinkRequiresLoggedInUseCase @Inject constructor(
    private val deeplinkUriRepository: DeeplinkUriRepository,
)
