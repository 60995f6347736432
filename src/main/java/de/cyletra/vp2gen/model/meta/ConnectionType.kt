/*
 * Pairs each connection type with its string value.
 */
package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

/**
 * Connection Type Values
 */
@Keep
enum class ConnectionType(val value: String) {
    GPRS("GPRS"),
    WIFI("WIFI"),
    EDGE("EDGE"),
    LTE("LTE"),
    UMTS("UMTS"),

    /**
     * These entries name network generations, not specific radio technologies.
     */
    TYPE_2G("2G"),
    TYPE_3G("3G"),
    TYPE_4G("4G"),
    TYPE_5G("5G")
}
