package com.garlemex.sdk.internal.data.model;

/**
 * Represents a linked entity that is persisting in the repositories.
 */
public interface LinkedEntity extends Entity {
}
