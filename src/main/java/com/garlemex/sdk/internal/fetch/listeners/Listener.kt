/*
 * Declares a public interface with no members for any class to implement.
 */
package com.garlemex.sdk.internal.fetch.listeners

interface Listener {
}
