/*
 * Describes the title and description text for an HDCP playback-error dialog, read from JSON
 * through Gson's SerializedName keys, with German default texts used when a field is absent.
 */
package de.cyletra.player.ui.config

import com.google.gson.annotations.SerializedName

/**
 * The JSON key for this nested object is consecutiveError, not dialog, so config payloads must use
 * that name.
 */
data class HdcpUiConfig(@SerializedName("consecutiveError") val dialog: Dialog = Dialog()) {
  /**
   * Both strings have defaults, so a partial object overrides only the fields it names.
   */
  data class Dialog(
    @SerializedName("title") val title: String = "Lieber StreamHub-Nutzer,",
    @SerializedName("description")
    val description: String =
      "leider ist beim Abspielversuch dieser Sendung die HDCP-Protection („High-bandwidth Digital Content Protection“ -Schutz digitaler Inhalte bei Übertragung mit hoher Bandbreite) aktiviert worden. " +
        "Das Verschlüsselungssystem soll urheberrechtlich geschützte digitale Inhalte während der Übertragung (meistens über HDMI- oder DVI-Verbindungen) von einem Laptop oder Tablet per Kabel zu Ihrem Fernseher schützen." +
        " HDCP wird benötigt, um StreamHub von einem an Ihren Fernseher angeschlossenen Gerät zu streamen. Dein genutztes Gerät scheint die HDCP Anforderungen leider nicht zu unterstützen und daher ist die Ausspielung der Sendung mit dem angeschlossenen Gerät nicht möglich.",
  )
}
