/*
 * Holds a CommandResult and, when applied to a Boolean, passes both to a static method of
 * AbstractCompareAndSwapBasedProxyManager and returns whatever it returns.
 */
package app.bucket.cas;

import io.github.bucket4j.distributed.proxy.generic.compare_and_swap.AbstractCompareAndSwapBasedProxyManager;
import io.github.bucket4j.distributed.remote.CommandResult;

import java.util.function.Function;

public final class CommandResultFunction implements Function {

    public final CommandResult commandResult;

    public CommandResultFunction(final CommandResult commandResult) {
        this.commandResult = commandResult;
    }

    @Override
    public final Object apply(Object object) {
        // Input that is not a Boolean fails the cast.
        return AbstractCompareAndSwapBasedProxyManager.n(
                commandResult, (Boolean) object);
    }
}
