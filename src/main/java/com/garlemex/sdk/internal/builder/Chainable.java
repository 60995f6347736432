/*
 * Interface with no methods; CodeTables implements it.
 */
package com.garlemex.sdk.internal.builder;

public interface Chainable {
}
