/*
 * Exposes every EVENT constant as a top-level array, rebuilt by values() on each read.
 */
package tv.zenvotor.smartclientcore

@get:Generated
public val EVENTS: Array<EVENT>
public get() = run {
        EVENT.values()
    }
