/*
 * Declares an internal class with no members and only the default constructor.
 */
package com.garlemex.sdk.internal.fetch.vacant

internal class VacantHolder {
}
