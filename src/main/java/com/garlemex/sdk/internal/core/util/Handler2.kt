/*
 * Generic marker interface with type parameters T and E and no members.
 */
package com.garlemex.sdk.internal.core.util

interface Handler2<T, E>
