package com.elletec.ipdedata.kotlin_tracker

/**
 * Holds a singleton instance of `T` which requires one argument (of type `A`) to be constructed.
 *
 * @property creator Creates the instance of `T` if needed. It must be provided before
 * any calls to [getInstance]; failing to do so will result in a [NullPointerException].
 */
open class SingletonHolder<out T : Any, in A : Any?>(private var creator: (A.() -> T)?) {
    /**
     * Volatile so the unlocked read sees a value fully published by another thread.
     */
    @Volatile
    private var value: Any? = null

    /**
     * Gets the singleton instance of `T`. If it has not yet been created, this method creates
     * it using the given argument and the [creator] provided in the constructor.
     *
     * This is a thread-safe operation that prohibits the creation of more than one
     * instance of `T`.
     *
     * @param arg The argument passed to [creator]. This is only used if the instance of `T`
     * has not yet been constructed in a previous call to this method.
     *
     * @return The singleton instance of `T`.
     */
    fun getInstance(arg: A): T {
        value?.let {
            @Suppress("UNCHECKED_CAST")
            return it as T
        }

        return synchronized(this) {
            // Checked again under the lock, since another thread may have created it after the
            // unlocked read.
            value?.let {
                @Suppress("UNCHECKED_CAST")
                return@synchronized it as T
            }

            // If creator throws, nothing is stored and a later call tries again.
            val created = creator!!.invoke(arg)
            value = created
            creator = null
            return created
        }
    }
}
