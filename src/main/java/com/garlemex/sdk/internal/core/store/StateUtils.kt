/*
 * An empty class with no members or behavior.
 */
package com.garlemex.sdk.internal.core.store

class StateUtils
