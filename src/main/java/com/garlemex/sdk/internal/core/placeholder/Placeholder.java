/*
 * Empty class with no fields or methods beyond the implicit default constructor.
 */
package com.garlemex.sdk.internal.core.placeholder;

public class Placeholder {
}
