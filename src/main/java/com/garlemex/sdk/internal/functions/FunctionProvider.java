/*
 * Factory contract that returns a Kotlin Function1 from each create call.
 */
package com.garlemex.sdk.internal.functions;

import kotlin.jvm.functions.Function1;

public interface FunctionProvider {
  public Function1 create();
}
