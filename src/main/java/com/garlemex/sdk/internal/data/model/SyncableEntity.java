package com.garlemex.sdk.internal.data.model;

/**
 * Represents a syncable entity that is persisting in the repositories.
 */
public interface SyncableEntity extends Entity {
}
