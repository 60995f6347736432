/*
 * Declares a public interface with no members, so any class can implement it.
 */
package com.garlemex.sdk.internal.fetch.handlers

interface Handler2 {
}
