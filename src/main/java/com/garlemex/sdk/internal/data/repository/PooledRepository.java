/*
 * A static initializer runs when the class loads and builds two object pools, one creating and
 * clearing CacheEntry objects and one doing the same for EntityCacheEntry.
 */
package com.garlemex.sdk.internal.data.repository;

import com.garlemex.sdk.internal.data.model.CacheEntry;
import com.garlemex.sdk.internal.data.model.EntityCacheEntry;
import com.garlemex.sdk.internal.data.pool.ObjectPool;

public abstract class PooledRepository<T, ID> extends EntityBase<T, ID> {

    // Pools are created on class load; the instances are not kept here.
    static {
        new ObjectPool<CacheEntry>() {
            // recycle casts its argument to CacheEntry, so any other object throws
            // ClassCastException before clear is called.
            @Override
            protected final void recycle(Object data) {
                ((CacheEntry) data).clear();
            }

            @Override
            protected final Object create() {
                return new CacheEntry();
            }
        };
        new ObjectPool<EntityCacheEntry>() {
            @Override
            protected final void recycle(Object data) {
                ((EntityCacheEntry) data).clear();
            }

            @Override
            protected final Object create() {
                return new EntityCacheEntry();
            }
        };
    }
}
