/*
 * Abstraction over the consent library's global static calls, so consent checks and clearing go
 * through a replaceable implementation.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint

import com.lorrefen.cmplibrary.model.exposed.SPConsents

interface SourcePointGlobalApiWrapper {
    fun getUserConsents(): SPConsents
    fun clearAllData()
}
