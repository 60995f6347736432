package de.elletec.plus.ui.common.braze.iam;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to java.util.function.Predicate.
 */
public final class FunctionPredicate implements Predicate {
  public final Function1 function;

  public FunctionPredicate(Function1 function) {
    this.function = function;
  }

  @Override
  public final boolean test(Object o) {
    return BrazeInAppMessageHandler.applyPredicate(function, o);
  }

  @Override
  public Predicate and(Predicate predicate) {
    return Predicate$_CC.$default$and(this, predicate);
  }

  @Override
  public Predicate negate() {
    return Predicate$_CC.$default$negate(this);
  }

  @Override
  public Predicate or(Predicate predicate) {
    return Predicate$_CC.$default$or(this, predicate);
  }
}
