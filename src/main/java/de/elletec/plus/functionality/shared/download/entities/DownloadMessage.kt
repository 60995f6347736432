/*
 * Sealed message type whose only case, Success, is a stateless singleton.
 */
package de.elletec.plus.functionality.shared.download.entities

sealed class DownloadMessage {
    object Success : DownloadMessage()
}
