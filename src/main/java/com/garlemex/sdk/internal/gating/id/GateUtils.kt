/*
 * Declares an empty internal class in the gating id package.
 */
package com.garlemex.sdk.internal.gating.id

internal class GateUtils
