/*
 * Empty interface that declares no methods; implementing it adds no behaviour.
 */
package com.garlemex.sdk.internal.core.annotation;

public interface Callback2 {
}
