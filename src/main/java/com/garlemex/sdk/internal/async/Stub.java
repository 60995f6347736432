/*
 * Public class with no fields or methods beyond the implicit default constructor.
 */
package com.garlemex.sdk.internal.async;

public class Stub {
}
