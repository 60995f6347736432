/*
 * Empty class with no members and no state.
 */
package com.garlemex.sdk.internal.core.util

class Stub
