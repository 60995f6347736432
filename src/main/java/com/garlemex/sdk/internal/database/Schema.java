/*
 * Abstract base type with no members of its own.
 */
package com.garlemex.sdk.internal.database;

public abstract class Schema {
}
