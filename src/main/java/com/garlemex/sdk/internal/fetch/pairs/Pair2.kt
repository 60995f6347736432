/*
 * Declares an internal class with an empty body and the default constructor only.
 */
package com.garlemex.sdk.internal.fetch.pairs

internal class Pair2 {
}
