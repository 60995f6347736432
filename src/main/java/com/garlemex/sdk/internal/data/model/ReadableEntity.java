package com.garlemex.sdk.internal.data.model;

/**
 * Represents a readable entity that is persisting in the repositories.
 */
public interface ReadableEntity extends Entity {
}
