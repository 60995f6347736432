/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate, so a Kotlin lambda can be passed
 * where a Java predicate is expected; and, negate and or only reuse the interface's default
 * combinators.
 */
package de.elletec.plus.ui.common.braze.iam;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
  public final Function1 function;

  public FunctionPredicate(Function1 function) {
    this.function = function;
  }

  @Override
  public final boolean test(Object o) {
    // The result is cast to Boolean and unboxed, so a function returning null throws
    // NullPointerException, and one returning a non-Boolean throws ClassCastException.
    return (Boolean) function.invoke(o);
  }

  @Override
  public Predicate and(Predicate predicate) {
    return Predicate.super.and(predicate);
  }

  @Override
  public Predicate negate() {
    return Predicate.super.negate();
  }

  @Override
  public Predicate or(Predicate predicate) {
    return Predicate.super.or(predicate);
  }
}
