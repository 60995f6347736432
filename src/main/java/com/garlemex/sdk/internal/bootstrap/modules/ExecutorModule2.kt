/*
 * Fills a ServiceRegistry with three layers of executor bindings, each layer keyed by
 * QualifierKeys. Five Executor factories build thread pools, a main-looper executor, an
 * InlineExecutor and a single-thread executor. Four BlockingRunner factories each fetch the
 * Executor with the same key and wrap it in ExecutorBlockingRunner. Four TaskFactory factories
 * then fetch the BlockingRunner with that key. So a key's TaskFactory resolves only when all three
 * layers carry that key. The mainKey Executor and the callableKey function binding have no
 * dependents here.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import android.content.Context
import com.garlemex.sdk.internal.async.InlineExecutor
import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.concurrent.ExecutorBlockingRunner
import com.garlemex.sdk.internal.concurrent.TaskFactory
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.core.platform.CallableProvider
import com.garlemex.sdk.internal.core.platform.MainExecutor
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The Context is kept only to reach its main looper when the fixedPoolKey Executor is built.
 */
internal class ExecutorModule2(private val context: Context) : ServiceInstaller {
    override fun invoke(registry: ServiceRegistry) {
        registerProviders(registry)
    }

    /**
     * Every binding passes isScope = false and lazy = true, and each factory is a lambda that this
     * method never calls itself.
     */
    fun registerProviders(registry: ServiceRegistry) {
        registry.register(
            type = Executor::class,
            qualifier = QualifierKeys.defaultKey,
            isScope = false,
            lazy = true,
            factory = { createFixedThreadPool() },
        )
        registry.register(
            type = Executor::class,
            qualifier = QualifierKeys.singleKey,
            isScope = false,
            lazy = true,
            factory = { createFixedPoolSecond() },
        )
        // Under fixedPoolKey the registry gets a MainExecutor on the main looper, not a thread
        // pool. The fixedPoolKey BlockingRunner and TaskFactory are layered on it.
        registry.register(
            type = Executor::class,
            qualifier = QualifierKeys.fixedPoolKey,
            isScope = false,
            lazy = true,
            factory = { createMainExecutor() },
        )
        registry.register(
            type = Executor::class,
            qualifier = QualifierKeys.factoryKey,
            isScope = false,
            lazy = true,
            factory = { createDirectExecutor() },
        )
        // mainKey maps to a single-thread executor, which runs tasks one at a time in submission
        // order.
        registry.register(
            type = Executor::class,
            qualifier = QualifierKeys.mainKey,
            isScope = false,
            lazy = true,
            factory = { createSingleThreadExecutor() },
        )
        // Each BlockingRunner uses the same qualifier as the Executor its factory fetches. For
        // example, defaultKey here resolves the 8-thread pool from createFixedThreadPool.
        registry.register<BlockingRunner>(
            type = BlockingRunner::class,
            qualifier = QualifierKeys.defaultKey,
            isScope = false,
            lazy = true,
            factory = { createWrappedExecutorA(registry) },
        )
        registry.register<BlockingRunner>(
            type = BlockingRunner::class,
            qualifier = QualifierKeys.singleKey,
            isScope = false,
            lazy = true,
            factory = { createWrappedExecutorB(registry) },
        )
        registry.register<BlockingRunner>(
            type = BlockingRunner::class,
            qualifier = QualifierKeys.fixedPoolKey,
            isScope = false,
            lazy = true,
            factory = { createWrappedExecutorC(registry) },
        )
        registry.register<BlockingRunner>(
            type = BlockingRunner::class,
            qualifier = QualifierKeys.factoryKey,
            isScope = false,
            lazy = true,
            factory = { createWrappedExecutorD(registry) },
        )
        // TaskFactory bindings mirror the BlockingRunner ones key for key. So the defaultKey
        // TaskFactory sits on the defaultKey BlockingRunner, and through it on the defaultKey
        // 8-thread pool.
        registry.register<TaskFactory>(
            type = TaskFactory::class,
            qualifier = QualifierKeys.defaultKey,
            isScope = false,
            lazy = true,
            factory = { createFactoryA(registry) },
        )
        registry.register<TaskFactory>(
            type = TaskFactory::class,
            qualifier = QualifierKeys.singleKey,
            isScope = false,
            lazy = true,
            factory = { createFactoryB(registry) },
        )
        registry.register<TaskFactory>(
            type = TaskFactory::class,
            qualifier = QualifierKeys.fixedPoolKey,
            isScope = false,
            lazy = true,
            factory = { createFactoryC(registry) },
        )
        registry.register<TaskFactory>(
            type = TaskFactory::class,
            qualifier = QualifierKeys.factoryKey,
            isScope = false,
            lazy = true,
            factory = { createFactoryD(registry) },
        )
        // Bound to the raw Function0 class with type argument () -> Any?. createCallable returns a
        // CallableProvider typed as () -> Any?, so that class has to be usable as that function
        // type.
        registry.register<() -> Any?>(
            type = Function0::class,
            qualifier = QualifierKeys.callableKey,
            isScope = false,
            lazy = true,
            factory = { createCallable() },
        )
    }

    /**
     * With all eight threads busy, extra tasks wait in the pool's unbounded queue. A ninth task
     * starts only after one of the first eight finishes.
     */
    private fun createFixedThreadPool(): Executor = Executors.newFixedThreadPool(8)

    /**
     * Same settings as createFixedThreadPool, but each call to newFixedThreadPool creates its own
     * pool, so singleKey does not share the defaultKey threads.
     */
    private fun createFixedPoolSecond(): Executor = Executors.newFixedThreadPool(8)

    private fun createMainExecutor(): Executor = MainExecutor(context.mainLooper)

    private fun createDirectExecutor(): Executor =
        InlineExecutor()

    private fun createSingleThreadExecutor(): Executor = Executors.newSingleThreadExecutor()

    /**
     * Looks up the Executor through the registry each time it runs. The four createWrappedExecutor
     * methods differ only in the qualifier they look up.
     */
    private fun createWrappedExecutorA(registry: ServiceRegistry): BlockingRunner {
        val executor: Executor = registry.getRequired<Executor>(
            type = Executor::class,
            qualifier = QualifierKeys.defaultKey,
        )
        return ExecutorBlockingRunner(executor = executor)
    }

    private fun createWrappedExecutorB(registry: ServiceRegistry): BlockingRunner {
        val executor: Executor = registry.getRequired<Executor>(
            type = Executor::class,
            qualifier = QualifierKeys.singleKey,
        )
        return ExecutorBlockingRunner(executor = executor)
    }

    private fun createWrappedExecutorC(registry: ServiceRegistry): BlockingRunner {
        val executor: Executor = registry.getRequired<Executor>(
            type = Executor::class,
            qualifier = QualifierKeys.fixedPoolKey,
        )
        return ExecutorBlockingRunner(executor = executor)
    }

    private fun createWrappedExecutorD(registry: ServiceRegistry): BlockingRunner {
        val executor: Executor = registry.getRequired<Executor>(
            type = Executor::class,
            qualifier = QualifierKeys.factoryKey,
        )
        return ExecutorBlockingRunner(executor = executor)
    }

    /**
     * Resolves a BlockingRunner, which itself resolves an Executor, so one TaskFactory request
     * reaches two levels down the registry.
     */
    private fun createFactoryA(registry: ServiceRegistry): TaskFactory {
        val blockingRunner: BlockingRunner = registry.getRequired<BlockingRunner>(
            type = BlockingRunner::class,
            qualifier = QualifierKeys.defaultKey,
        )
        return TaskFactory(blockingRunner = blockingRunner)
    }

    private fun createFactoryB(registry: ServiceRegistry): TaskFactory {
        val blockingRunner: BlockingRunner = registry.getRequired<BlockingRunner>(
            type = BlockingRunner::class,
            qualifier = QualifierKeys.singleKey,
        )
        return TaskFactory(blockingRunner = blockingRunner)
    }

    private fun createFactoryC(registry: ServiceRegistry): TaskFactory {
        val blockingRunner: BlockingRunner = registry.getRequired<BlockingRunner>(
            type = BlockingRunner::class,
            qualifier = QualifierKeys.fixedPoolKey,
        )
        return TaskFactory(blockingRunner = blockingRunner)
    }

    private fun createFactoryD(registry: ServiceRegistry): TaskFactory {
        val blockingRunner: BlockingRunner = registry.getRequired<BlockingRunner>(
            type = BlockingRunner::class,
            qualifier = QualifierKeys.factoryKey,
        )
        return TaskFactory(blockingRunner = blockingRunner)
    }

    private fun createCallable(): () -> Any? = CallableProvider()
}
