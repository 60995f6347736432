/*
 * Converts a domain media view-progress event into the request model used to save view progress
 * through the API.
 */
package de.elletec.plus.framework.ds.retrofit.mapper

import de.elletec.plus.framework.ds.retrofit.models.eventprogress.ApiSaveViewProgressRequest
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress

/**
 * Copies all six values one to one, with no conversion, so relative and absolute progress keep the
 * entity's own scale.
 */
internal fun MediaEventViewProgress.toApiSaveViewProgressRequest(): ApiSaveViewProgressRequest =
    ApiSaveViewProgressRequest(
        rrn = rrn,
        parentRrn = parentRrn,
        progressRelative = progressRelative,
        progressAbsolute = progressAbsolute,
        deviceType = deviceType,
        completed = completed,
    )
