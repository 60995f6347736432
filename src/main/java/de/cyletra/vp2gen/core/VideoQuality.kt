package de.cyletra.vp2gen.core

import de.cyletra.vp2gen.QualitySelected

/**
 * This class represents a selected video quality.
 *
 * @property bitRate This field represents the selected video bitrate.
 * @property controlType This field represents a way to select this quality. See [QualitySelected] for the possible values.
 * */
public data class VideoQuality(
    val title: String,
    val subtitle: String,
    val bitRate: Int,
    val controlType: QualitySelected,
)
