/*
 * Empty public type with an empty nested Identifiable class; neither holds state.
 */
package com.garlemex.sdk.internal.database;

/**
 * Entity class.
 */
public class Entity2 {
    public Entity2() {
    }

    public static class Identifiable {
    }
}
