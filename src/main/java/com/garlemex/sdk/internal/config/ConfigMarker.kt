package com.garlemex.sdk.internal.config

/**
 * Marker type for the configuration of the SDK
 */
internal class ConfigMarker
