/*
 * Shared contract for payloads that name a media item with an optional downloaded flag.
 */
package de.elletec.unifiedtracking.models

interface MediaPayload {
    val media: Media
    val downloaded: Boolean?
}
