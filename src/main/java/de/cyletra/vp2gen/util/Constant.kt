/*
 * Holds shared string keys, security and HDCP level values, device model codes, video bitrate
 * limits and service URLs used by the player utilities.
 */
package de.cyletra.vp2gen.util

const val HDCP_LEVEL = "hdcpLevel"
const val MAX_HDCP_LEVEL = "maxHdcpLevel"
const val SECURITY_LEVEL_PROPERTY_STRING = "securityLevel"
const val SECURITY_LEVEL_UNKNOWN = -1
const val SECURITY_LEVEL_ONE = 1
const val SECURITY_LEVEL_THREE = 3

const val HDCP_V1 = " HDCP-1"
const val HDCP_V2 = " HDCP-2"
const val HDCP_V2_1 = "HDCP-2.1"
const val HDCP_V2_2 = "HDCP-2.2"
const val HDCP_V2_3 = "HDCP-2.3"

const val FIRETV1GEN_STICK = "AFTM"
const val FIRETV2GEN = "AFTT"

const val HDCP_NO_DIGITAL_OUTPUT = "Disconnected"
const val HDCP_UNPROTECTED = "Unprotected"
const val HDCP_LEVEL_UNKNOWN = "Unknown"
const val HDCP_NONE = "None"

const val REPORTING_NA = "na"

/**
 * These bitrates are in bits per second. DEFAULT_QUALITY_BITRATE is also the ceiling that
 * setMaxVideoBitRateOrMaxDefaultOnLollipop applies on older Android versions.
 */
const val HD_QUALITY_BITRATE = 8_100_000
const val HIGH_QUALITY_BITRATE = 4_000_000
const val DEFAULT_QUALITY_BITRATE = 1_500_000
const val LOW_QUALITY_BITRATE = 550_000
const val PREFS_WIFI_ENABLED = "videoQualityWifiEnabled"

const val SUI_GENERATOR_URL_PRE_PROD = "https://de-config-preproduction.sensic.net/suigenerator"
const val SUI_GENERATOR_URL_PROD = "https://de-config.sensic.net/suigenerator"
