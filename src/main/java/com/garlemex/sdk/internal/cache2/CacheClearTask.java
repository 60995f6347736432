package com.garlemex.sdk.internal.cache2;

/**
 * <p>
 * Task handling the cleaning of the cache. Once this task is executed it will
 * clear the cache with the given name.
 * </p>
 */
class CacheClearTask implements Runnable {

    /**
     * The cache to clear.
     */
    String cacheName;

    @Override
    public void run() {
        // cacheName has no constructor or setter here; it must be assigned before the task runs.
        CacheManager.clearCacheFor(cacheName);
    }
}
