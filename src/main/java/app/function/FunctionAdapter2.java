/*
 * Adapts a Kotlin Function1 to java.util.function.Function by storing it in a final field, which
 * apply hands, with the argument, to a helper.
 */
package app.function;

import io.ktor.util.collections.ConcurrentMap;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter2 implements Function {
    public final Function1 transform;

    public FunctionAdapter2(Function1 transform) {
        this.transform = transform;
    }

    /**
     * The returned function runs this adapter first, then the given function.
     */
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return ConcurrentMap.a(this.transform, obj);
    }

    /**
     * The returned function runs the given function first, then this adapter.
     */
    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
