package de.elletec.plus.extensions

import androidx.appcompat.app.AppCompatActivity
import de.elletec.plus.functionality.utils.core.logger.Logger

fun AppCompatActivity.clearUnsafeIntent(logger: Logger) {
    try {
        // Reading an extra unparcels the bundle, which throws for serializables of unknown classes
        intent.extras?.get("")
    } catch (e: RuntimeException) {
        // Clearing the intent stops later reads of the same bad extras from throwing again.
        intent = null
        logger.e(msg = "Intent contained serializable from unknown class. Clearing intent.", throwable = e)
    }
}
