package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

/**
 * Remote autoplay section; the player UI reads whether the autoplay toggle is offered (off when the key is absent).
 */
data class Autoplay(
    @SerializedName("enableToggle")
    val enableToggle: Boolean = false,
)
