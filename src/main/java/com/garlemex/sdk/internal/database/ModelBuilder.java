/*
 * build() makes an empty model with create(), fills it with populate(), and returns it.
 */
package com.garlemex.sdk.internal.database;

public abstract class ModelBuilder<Model> {
    public abstract Model create();
    public abstract void populate(Model stub);

    public Model build() {
        Model stub = create();
        populate(stub);
        return stub;
    }
}
