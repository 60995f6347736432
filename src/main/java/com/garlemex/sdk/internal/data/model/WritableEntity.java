package com.garlemex.sdk.internal.data.model;

/**
 * Represents a writable entity that is persisting in the repositories.
 */
public interface WritableEntity extends Entity {
}
