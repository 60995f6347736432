package com.garlemex.sdk.internal.quality.codes

/**
 * Container class for quality codes.
 */
internal class QualityCodes
