/*
 * Base for all triggers whose equality and hash depend only on the simple class name, so
 * Second().anyOf(1) equals Second().anyOf(5).
 */
package de.cyletra.vp2gen.broker.trigger

abstract class Trigger {
    override fun equals(other: Any?): Boolean {
        return other != null && other::class.java.simpleName == this::class.java.simpleName
    }

    override fun hashCode(): Int {
        return this::class.java.simpleName.hashCode()
    }

    fun valid(): Boolean {
        return true
    }
}
