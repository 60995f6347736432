/*
 * Declares an empty internal class with no members.
 */
package com.garlemex.sdk.internal.cache

internal class Reserved
