/*
 * Declares a public interface with no members, leaving implementers with no obligations.
 */
package com.garlemex.sdk.internal.fetch.observers

interface Observer2 {
}
