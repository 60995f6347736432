/*
 * Stores elements stamped with their insertion time and returns only those younger than the
 * lifetime; getAll also rewrites the backing list with the survivors, so expired entries are
 * dropped on read.
 */
package de.cyletra.vp2gen.util.timestack

import java.util.ArrayList
import java.util.Date

class TimeStack<E>(private val lifetimeMinutes: Int = 10) {
    private val values = ArrayList<Tupel>()

    private fun filterValues(): List<Tupel> {
        // With the default 10 minutes the cutoff is now minus 600000 ms, and an entry stamped
        // exactly at the cutoff counts as expired.
        val currentThreshold = Date().time - (lifetimeMinutes * 60 * 1000)
        return arrayListOf<Tupel>().apply {
            for (value in this@TimeStack.values) {
                if (value.time > currentThreshold) {
                    add(value)
                }
            }
        }
    }

    fun add(element: E) {
        values.add(Tupel(element))
    }

    fun clear() {
        values.clear()
    }

    fun getAll(): List<E> {
        val filteredValues = filterValues()
        values.apply {
            clear()
            addAll(filteredValues)
        }
        return values.map { it.value }
    }

    private inner class Tupel(value: E) {
        val value: E = value
        internal val time: Long = Date().time
    }
}
