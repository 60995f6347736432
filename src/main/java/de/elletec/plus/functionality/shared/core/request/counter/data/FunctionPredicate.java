/*
 * Lets a Kotlin Function1 stand in wherever a java.util.function.Predicate is expected. The test
 * method hands the stored function and each item to RequestCounterDataSourceImpl.testPredicate,
 * and the composition methods delegate to Predicate$_CC helpers.
 */
package de.elletec.plus.functionality.shared.core.request.counter.data;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to a Predicate.
public final class FunctionPredicate implements Predicate {
  public final Function1 function;

  public FunctionPredicate(Function1 function)  {
    this.function = function;
  }

  @Override
  public final boolean test(Object item) {
    // The result comes entirely from the static helper; this class adds no logic of its own.
    return RequestCounterDataSourceImpl.testPredicate(function, item);
  }

  public Predicate negate() {
    return Predicate$_CC.$default$negate(this);
  }

  public Predicate and(Predicate predicate) {
    return Predicate$_CC.$default$and(this, predicate);
  }

  public Predicate or(Predicate predicate) {
    return Predicate$_CC.$default$or(this, predicate);
  }
}
