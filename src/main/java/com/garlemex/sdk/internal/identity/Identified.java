/*
 * Interface for objects that expose a String key through getKey.
 */
package com.garlemex.sdk.internal.identity;

public interface Identified {
    String getKey();
}
