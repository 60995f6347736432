/*
 * Declares an internal interface that requires no members from implementers.
 */
package com.garlemex.sdk.internal.fetch.pairs

internal interface PairContract {
}
