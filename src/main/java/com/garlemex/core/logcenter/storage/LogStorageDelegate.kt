/*
 * Wraps another LogStorage and forwards each call to it unchanged, with the same arguments and
 * results. deleteOldest is the exception: it returns without calling the delegate, so the limit
 * has no effect through this wrapper.
 */
package com.garlemex.core.logcenter.storage

import com.garlemex.core.logcenter.Log

internal class LogStorageDelegate(
    private val delegate: LogStorage,
) : LogStorage {
    override fun deleteById(id: Long) = delegate.deleteById(id)

    override fun deleteOldest(limit: Int) {
    }

    override fun insert(log: Log) = delegate.insert(log)

    override fun countOfTypes(types: List<String>, userId: String?): Int {
        return delegate.countOfTypes(types, userId)
    }

    override fun countExcludingTypes(types: List<String>, userId: String?): Int {
        return delegate.countExcludingTypes(types, userId)
    }

    override fun getOfTypes(types: List<String>, userId: String?, limit: Int): List<Log> {
        return delegate.getOfTypes(types, userId, limit)
    }

    override fun getExcludingTypes(types: List<String>, userId: String?, limit: Int): List<Log> {
        return delegate.getExcludingTypes(types, userId, limit)
    }

    override fun isEmpty(): Boolean = delegate.isEmpty()
    override fun countAll(): Int = delegate.countAll()

}
