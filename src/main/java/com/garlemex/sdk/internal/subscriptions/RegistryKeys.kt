/*
 * Declares an internal class that has no members or constructor parameters.
 */
package com.garlemex.sdk.internal.subscriptions

internal class RegistryKeys
