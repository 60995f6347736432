/*
 * Anything that can report its size as an int.
 */
package com.garlemex.sdk.internal.c.sizing;

public interface Sized {
    int size();
}
