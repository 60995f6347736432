package com.elletec.ipdedata.kotlintracker

/**
 * Lazily creates a single instance from the given creator and caches it.
 */
@Suppress("UNCHECKED_CAST")
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        // The creator is released after its single use; later calls return the cached instance.
        instance ?: creator!!(arg).also { instance = it; creator = null }
    }
}
