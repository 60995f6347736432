/*
 * Declares an empty class with no members, state or behavior.
 */
package com.garlemex.sdk.internal.preferences

class NoOpHolder
