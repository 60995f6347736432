/*
 * Declares an internal class with no members beyond the default constructor.
 */
package com.garlemex.sdk.internal.fetch.empty

internal class Placeholder {
}
