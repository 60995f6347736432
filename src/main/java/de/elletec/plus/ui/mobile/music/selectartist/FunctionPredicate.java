package de.elletec.plus.ui.mobile.music.selectartist;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to java.util.function.Predicate so it can be passed wherever a
 * Predicate is expected.
 */
public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    /**
     * The combinators come from the interface defaults, so combined predicates still call test on
     * this object.
     */
    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    // Delegates the check to the view model with the wrapped function.
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return SelectArtistViewModel.invokePredicate(function, obj);
    }
}
