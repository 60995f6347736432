/*
 * Holds a private Action whose run does nothing.
 */
package com.garlemex.sdk.internal.ca.model

private val NO_OP = Action {}
