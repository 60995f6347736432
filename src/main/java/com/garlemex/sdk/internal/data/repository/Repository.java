/*
 * Abstract extension of PooledRepository that adds only an empty nested Callback2 interface.
 */
package com.garlemex.sdk.internal.data.repository;

public abstract class Repository<T, ID> extends PooledRepository<T, ID> {

    public interface Callback2<T, ID> {
    }

}
