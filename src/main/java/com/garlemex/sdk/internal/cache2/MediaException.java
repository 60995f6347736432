/*
 * Checked exception type with no fields or constructors of its own.
 */
package com.garlemex.sdk.internal.cache2;

public class MediaException extends Exception {
}
