/*
 * Wraps a private name that callers cannot read; because equals is not overridden, two instances
 * are equal only if they are the same object.
 */
package com.garlemex.sdk.internal.c.playeraction

public open class ActionType (private val name: String)
