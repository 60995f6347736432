/*
 * Class with no fields or methods beyond the implicit default constructor.
 */
package com.garlemex.sdk.internal.core.annotation;

public class Registry {
}
