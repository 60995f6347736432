/*
 * Contract for reserving and releasing byte amounts; reserve returns a long.
 */
package com.garlemex.sdk.internal.errors;

public interface Quota {
  void release (long bytes);
  long reserve (long bytes);
}
