/*
 * Error text plus the optional identifier of the affected content.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.entities

import de.elletec.plus.entities.common.Rrn

data class ClientError(
    val error: String,
    val contentRrn: Rrn?,
)
