/*
 * User permissions: whether language selection is allowed, plus a quality type each for live and
 * VOD.
 */
package de.cyletra.vp2gen.config.model

import de.cyletra.vp2gen.model.meta.QualityType

data class UserPermissions(
    val isLanguageSelectionAllowed: Boolean,
    val liveQuality: QualityType,
    val vodQuality: QualityType,
)
