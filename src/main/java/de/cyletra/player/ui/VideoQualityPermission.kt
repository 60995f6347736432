package de.cyletra.player.ui

import de.cyletra.vp2gen.HdQualitySelected
import de.cyletra.vp2gen.HighQualitySelected
import de.cyletra.vp2gen.LowQualitySelected
import de.cyletra.vp2gen.MediumQualitySelected
import de.cyletra.vp2gen.QualitySelected
import de.cyletra.vp2gen.UltraQualitySelected
import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.model.meta.QualityType

/**
 * The qualities the user's permission allows: each quality ranks by its control type against the
 * permitted QualityType; an unknown permission restricts nothing.
 */
internal fun List<VideoQuality>.qualitiesFor(permitted: QualityType): List<VideoQuality> {
    if (permitted == QualityType.UNKNOWN) return this
    return filter { it.controlType.qualityType().order <= permitted.order }
}

private fun QualitySelected.qualityType(): QualityType = when (this) {
    LowQualitySelected -> QualityType.LOW
    MediumQualitySelected -> QualityType.MEDIUM
    HighQualitySelected, HdQualitySelected -> QualityType.HIGH
    UltraQualitySelected -> QualityType.ULTRA
}
