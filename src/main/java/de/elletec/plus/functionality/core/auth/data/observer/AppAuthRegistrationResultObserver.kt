/*
 * Contract for handing a received result intent to a suspended waiter.
 */
package de.elletec.plus.functionality.core.auth.data.observer

import android.content.Intent

interface AppAuthRegistrationResultObserver {
    fun notifyResultAvailable(intent: Intent)
    suspend fun awaitResult(): Intent
}
