/*
 * Builds the picture request query variable from a cover description, copying its pixel width and
 * height unchanged.
 */
package com.garlemex.sdk.internal.data.trackmapper

import com.garlemex.sdk.internal.customtype.PictureRequest
import com.garlemex.sdk.internal.net.cover.CoverDesc

internal class VariablesMapper : (CoverDesc) -> PictureRequest {
    override fun invoke(coverDesc: CoverDesc): PictureRequest {
        return PictureRequest(
                width = coverDesc.widthInPx,
                height = coverDesc.heightInPx,
        )
    }
}
