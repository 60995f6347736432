@file:JvmName("PlayerDependenciesCollectionKt")

package de.cyletra.player.ui.state.di

import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext

/**
 * Holds one collection per thread; every lookup below reads the calling thread's collection.
 */
val storage = PlayerDependenciesStorage()


internal fun PlayerDependencyKey<*>.resolveValue(mode: PlayerDependenciesCollection.Mode): Any =
    when (mode) {
        // TEST mode has no default value, so every key a test reads must be put explicitly.
        PlayerDependenciesCollection.Mode.TEST -> throw NotImplementedError("No test implementation for $this provided.")
        PlayerDependenciesCollection.Mode.PREVIEW -> this.previewValue
        PlayerDependenciesCollection.Mode.LIVE -> this.liveValue
    }

/**
 * Gets the PlayerDependenciesCollection of the current thread
 * @return current PlayerDependenciesCollection
 */
fun current(): PlayerDependenciesCollection = storage.get()

/**
 * Reads the current dependency collection with operation
 * @param operation action what will be executed with current
 *
 */
fun <T> readWith(operation: (PlayerDependenciesCollection) -> T) = operation(current())

/**
 * Execute code with override a dependencycollection
 * @param dependencies override dependencies
 * @param operation action what will be executed
 */
fun <T> withDependencies(
    dependencies: PlayerDependenciesCollection,
    operation: () -> T
): T {
    // The previous collection is put back once operation returns, so nested calls see their
    // overrides only inside their own block.
    val previous = storage.get()
    storage.set(dependencies)
    try {
        return operation()
    } finally {
        storage.set(previous)
    }
}

/**
 * Execute code with override dependencies
 */
fun <T> withOverrides(
    dependencies: (PlayerDependenciesCollection) -> Unit,
    operation: () -> T
): T {
    // The overrides are merged on top of the current collection, and the result always has LIVE
    // mode because merge takes the mode of the freshly created collection.
    val current = storage.get()
    return withDependencies(
        current.merge(PlayerDependenciesCollection().apply(dependencies)),
        operation
    )
}

/**
 * Execute block with the given dependencies carried along in the coroutine context
 */
suspend fun <T> withEscapedDependenciesInContext(
    dependencies: PlayerDependenciesCollection,
    k: suspend () -> T
): T = withContext(
    storage.asContextElement(dependencies)
) { k() }

/**
 * The returned delegate re-reads the current thread's collection on every access rather than
 * capturing it once.
 */
fun <Dependency> dependencyByKeyPath(keyPath: (PlayerDependenciesCollection) -> Dependency) =
    PlayerDependencyByKeyPathDelegate(keyPath)

fun <Key : PlayerDependencyKey<Dependency>, Dependency : Any> dependency(key: Key) =
    PlayerDependencyDelegate<Key, Dependency>(key)
