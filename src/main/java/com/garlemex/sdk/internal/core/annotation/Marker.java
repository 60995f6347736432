/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.garlemex.sdk.internal.core.annotation;

public interface Marker {

}
