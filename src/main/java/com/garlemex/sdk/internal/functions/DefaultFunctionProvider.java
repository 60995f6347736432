/*
 * Supplies a new ContextMapper as the Function1 on each create call.
 */
package com.garlemex.sdk.internal.functions;

import kotlin.jvm.functions.Function1;

public final class DefaultFunctionProvider implements FunctionProvider {
  @Override
  public final Function1 create() {
    return new ContextMapper();
  }
}
