package com.garlemex.sdk.internal.data.model;

/**
 * Represents an entity that was persisting in the repositories.
 */
public interface Entity {
}
