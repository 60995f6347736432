/*
 * Holds a row of default hero banners, each paired with its resolved permission, under its own id.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission

data class HeroBannerWithAccessInfoContent(
    val id: String,
    override val items: List<MediaWithResolvedPermission<HeroBannerDefault>>
) : RowContent<MediaWithResolvedPermission<HeroBannerDefault>>
