/*
 * Stateless singleton implementing SourcePointGlobalApiWrapper by forwarding both calls straight
 * to the consent library's static SpUtils helpers.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint

import com.lorrefen.cmplibrary.model.exposed.SPConsents
import com.lorrefen.cmplibrary.util.SpUtils

object DefaultSourcePointGlobalApiWrapper : SourcePointGlobalApiWrapper {
    override fun getUserConsents(): SPConsents = SpUtils.userConsents()

    override fun clearAllData() {
        SpUtils.clearAllData()
    }
}
