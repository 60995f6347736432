package com.garlemex.sdk.internal.cache2;

/**
 * Translates a media into a cache key.
 */
interface KeyResolver {
  /**
   * Returns the cache key for the given media.
   */
  String getKey(MediaInfo pInfo);
  int getVersion();
}
