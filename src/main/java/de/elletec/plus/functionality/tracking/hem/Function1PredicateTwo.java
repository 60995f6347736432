/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by routing every test call to
 * HemStorageDataSource.evaluatePredicate with the stored function.
 */
package de.elletec.plus.functionality.tracking.hem;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class Function1PredicateTwo implements Predicate {
    public final Function1 function;

    public Function1PredicateTwo(Function1 function1) {
        this.function = function1;
    }

    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean evaluatePredicate;
        evaluatePredicate = HemStorageDataSource.evaluatePredicate(this.function, obj);
        return evaluatePredicate;
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
