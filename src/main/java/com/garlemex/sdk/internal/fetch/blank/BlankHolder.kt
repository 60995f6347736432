/*
 * Declares an internal class with an empty body and only the default constructor.
 */
package com.garlemex.sdk.internal.fetch.blank

internal class BlankHolder {
}
