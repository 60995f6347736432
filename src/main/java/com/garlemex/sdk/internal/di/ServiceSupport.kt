/*
 * Declares an empty internal class with no members or behavior.
 */
package com.garlemex.sdk.internal.di

internal class ServiceSupport
