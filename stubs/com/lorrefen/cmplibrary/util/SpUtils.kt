// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): the consents stored on the device, kept for the process.
package com.lorrefen.cmplibrary.util

import com.lorrefen.cmplibrary.model.exposed.SPConsents

object SpUtils {
    @Volatile
    private var consents = SPConsents()

    fun userConsents(): SPConsents = consents

    fun clearAllData() {
        consents = SPConsents()
    }

    internal fun store(value: SPConsents) {
        consents = value
    }
}
