/*
 * Dialog input: either a notice with its links, or Fallback with no content.
 */
package de.elletec.plus.functionality.shared.core.upselling.entities

import de.elletec.plus.entities.common.Rrn

sealed interface UpsellDialogParams {
    data class Data(val upsellRrn: Rrn, val headline: String, val message: String, val links: List<UpsellingLinkButton>) :
        UpsellDialogParams
    data object Fallback : UpsellDialogParams
}
