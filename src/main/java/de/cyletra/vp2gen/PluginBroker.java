/*
 * Holds the scheduled plugin executors and runs the ones that match a given timing, trigger and
 * state. A caller builds an entry fluently: schedule(plugin) returns an Executor, once() or
 * recurring() returns a When, on/before/after(trigger) returns a Conditioner, and onlyIf adds
 * conditions. execute walks the list while holding the list's lock, skips each executor whose
 * timing, trigger, state trigger or conditions do not match, and runs the rest. After the walk it
 * removes the once-executors. An optional CountDownLatch is counted down once for each skipped
 * executor, and through the plugin's finished/aborted callback for each plugin that runs.
 */
package de.cyletra.vp2gen;

import de.cyletra.vp2gen.broker.condition.AbstractCondition;
import de.cyletra.vp2gen.broker.trigger.NSATrigger;
import de.cyletra.vp2gen.broker.trigger.StateTrigger;
import de.cyletra.vp2gen.broker.trigger.Trigger;
import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.plugin.AbstractPlugin;
import de.cyletra.vp2gen.plugin.PluginError;
import de.cyletra.vp2gen.ui.PlayerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class PluginBroker {

    private PlayerFragment fragment;

    /**
     * Shared between callers; schedule, removeExecutor, internalExecute and terminate all lock on
     * this list itself.
     */
    private final List<Executor> registeredExecutor = new ArrayList<>();

    /**
     * Each of on/before/after replaces the trigger and starts a fresh Conditioner, so conditions
     * added through an earlier chain are dropped.
     */
    public static final class When {

        public enum ConditionTime {
            BEFORE, ON, AFTER
        }

        /**
         * Stays null until on, before or after is called; internalExecute skips executors in that
         * state.
         */
        private ConditionTime conditionTime;
        private Conditioner conditioner;
        private Trigger trigger;

        private When() {
        }

        public Conditioner on(Trigger trigger) {
            this.trigger = trigger;
            this.conditionTime = ConditionTime.ON;
            this.conditioner = new Conditioner();
            return conditioner;
        }

        public Trigger getTrigger() {
            return trigger;
        }

        public Conditioner before(Trigger trigger) {
            this.trigger = trigger;
            this.conditionTime = ConditionTime.BEFORE;
            this.conditioner = new Conditioner();
            return conditioner;
        }

        public Conditioner after(Trigger trigger) {
            this.trigger = trigger;
            this.conditionTime = ConditionTime.AFTER;
            this.conditioner = new Conditioner();
            return conditioner;
        }

        ConditionTime getConditionTime() {
            return conditionTime;
        }

        Conditioner getConditioner() {
            return conditioner;
        }

    }

    /**
     * Conditions accumulate across onlyIf calls and must all be met; with none added, no condition
     * check happens.
     */
    public static final class Conditioner {

        private final List<AbstractCondition> conditions = new ArrayList<>();

        private Conditioner() {
        }

        public void onlyIf(AbstractCondition... conditions) {
            Collections.addAll(this.conditions, conditions);
        }

        List<AbstractCondition> getConditions() {
            return conditions;
        }

    }

    public static final class Executor {

        private When when;
        /**
         * Set only by once(); such executors are removed after their first run.
         */
        private boolean executeOne = false;
        private final AbstractPlugin plugin;

        private Executor(AbstractPlugin plugin) {
            this.plugin = plugin;
        }

        public When once() {
            this.executeOne = true;
            this.when = new When();
            return when;
        }

        public When recurring() {
            this.when = new When();
            return when;
        }

        boolean isSingleExecutor() {
            return executeOne;
        }

        When getWhen() {
            return when;
        }

        AbstractPlugin getPlugin() {
            return plugin;
        }

    }

    /**
     * The executor is in the list as soon as it is returned, before its When is configured through
     * the fluent chain.
     */
    public Executor schedule(AbstractPlugin plugin) {
        Executor executor = new Executor(plugin);
        synchronized (registeredExecutor) {
            registeredExecutor.add(executor);
            return executor;
        }
    }

    /**
     * Matches by instance identity, so every executor scheduled for this exact plugin object is
     * removed; removing through the iterator avoids a ConcurrentModificationException.
     */
    public void removeExecutor(AbstractPlugin plugin) {
        synchronized (registeredExecutor) {
            Iterator<Executor> iterator = registeredExecutor.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getPlugin() == plugin) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * With a latch, every registered executor produces exactly one countDown. Example: a latch of
     * 3 and three executors, one registered BEFORE while ON is fired and two matching; the first
     * counts down at once and the other two count down when their plugins call finished or
     * aborted.
     */
    private void internalExecute(CountDownLatch outerLatch, When.ConditionTime conditionTime, Trigger trigger, ExoPlayer player, CutlistController cutlistController, State currentState) {
        // Once-executors are collected here and removed after the loop, because removing inside
        // the for-each would break the iteration.
        List<Executor> singleExecutors = new ArrayList<>();
        List<PluginError> pluginErrors = new ArrayList<>();
        synchronized (registeredExecutor) {
            for (Executor executor : registeredExecutor) {
                When when = executor.getWhen();
                if (when.conditionTime == null) {
                    if (outerLatch != null) {
                        outerLatch.countDown();
                    }
                    continue;
                }

                if (!conditionTime.equals(when.conditionTime)) { //Only match when on as requested
                    if (outerLatch != null) {
                        outerLatch.countDown();
                    }
                    continue;
                }

                Trigger t = when.getTrigger();
                // Trigger matching relies on Trigger.equals, so parameterised triggers such as
                // SecondsLeft match by class, and the exact check happens in StateTrigger.match
                // below.
                if (!t.equals(trigger) && !(t instanceof NSATrigger)) { //Only match when trigger is same (NSA Triggers always match)
                    if (outerLatch != null) {
                        outerLatch.countDown();
                    }
                    continue;
                }

                // Without a player, the state trigger and the conditions are not checked at all,
                // and the plugin runs whenever timing and trigger match.
                if (player != null) {
                    if (t instanceof StateTrigger) {
                        StateTrigger stateTrigger = (StateTrigger) t;
                        if (!stateTrigger.match(currentState)) {
                            if (outerLatch != null) {
                                outerLatch.countDown();
                            }
                            continue;
                        }
                    }

                    boolean matches = true;
                    for (AbstractCondition c : when.getConditioner().getConditions()) {
                        boolean met;
                        try {
                            // Each suspend isMet runs synchronously through runBlocking on the
                            // calling thread while the lock is held. Conditions are checked in
                            // order and stop at the first false. A null currentState passes a null
                            // player state.
                            met = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                                    (scope, continuation) -> c.isMet(currentState != null ? currentState.getPlayerState() : null, continuation));
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag and treats the condition as unmet, so
                            // the plugin is skipped.
                            Thread.currentThread().interrupt();
                            met = false;
                        }
                        if (!met) {
                            matches = false;
                            break;
                        }
                    }
                    if (!matches) {
                        if (outerLatch != null) {
                            outerLatch.countDown();
                        }
                        continue;
                    }
                }

                AbstractPlugin plugin = executor.getPlugin();
                if (outerLatch != null) {
                    // Replaces the plugin's callback each time it runs under a latch, so the
                    // countDown lands on the latch of the current call.
                    plugin.setPluginExecutionCallback(new AbstractPlugin.PluginExecutionCallback() {
                        @Override
                        public void finished() {
                            outerLatch.countDown();
                        }

                        @Override
                        public void aborted() {
                            outerLatch.countDown();
                        }
                    });
                }
                // Runs synchronously under the list lock; errors the plugin gathered are drained
                // right after execution.
                plugin.execute(player, cutlistController, currentState);
                pluginErrors.addAll(plugin.consumeErrors());

                if (executor.isSingleExecutor()) {
                    singleExecutors.add(executor);
                }
            }

            for (Executor executor : singleExecutors) {
                registeredExecutor.remove(executor);
            }
        }
    }

    public void execute(CountDownLatch latch, When.ConditionTime conditionTime, Trigger trigger, ExoPlayer player, CutlistController cutlistController, State currentState) {
        internalExecute(latch, conditionTime, trigger, player, cutlistController, currentState);
    }

    public void execute(When.ConditionTime conditionTime, Trigger trigger, ExoPlayer player, CutlistController cutlistController, State currentState) {
        internalExecute(null, conditionTime, trigger, player, cutlistController, currentState);
    }

    public PlayerFragment getPlayerFragment() {
        return fragment;
    }

    public void setPlayerFragment(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the size without taking the list lock.
     */
    public int getRegisteredExecutorsCount() {
        return registeredExecutor.isEmpty() ? 0 : registeredExecutor.size();
    }

    /**
     * Asks each plugin to terminate but leaves every executor registered.
     */
    public void terminate() {
        synchronized (registeredExecutor) {
            for (Executor executor : registeredExecutor) {
                AbstractPlugin plugin = executor.getPlugin();
                if (plugin != null) {
                    plugin.terminate();
                }
            }
        }
    }

    /**
     * Returns the live list rather than a copy; code that iterates it needs to lock it the way the
     * methods here do.
     */
    List<Executor> getRegisteredExecutor() {
        return registeredExecutor;
    }

}
