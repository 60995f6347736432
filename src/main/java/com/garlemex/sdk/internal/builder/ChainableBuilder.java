/*
 * Self-typed abstract base, where P names the concrete subclass; it declares no members.
 */
package com.garlemex.sdk.internal.builder;

public abstract class ChainableBuilder<P extends ChainableBuilder<P>> {
}
