/*
 * Declares an internal interface with no members, so implementers need supply nothing.
 */
package com.garlemex.sdk.internal.fetch.callbacks

internal interface Carrier {
}
