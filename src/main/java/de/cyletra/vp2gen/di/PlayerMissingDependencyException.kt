/*
 * Error naming, by simple name, an interface the Application class must implement.
 */
package de.cyletra.vp2gen.di

import kotlin.reflect.KClass

class PlayerMissingDependencyException(
    clazz: KClass<*>
) : IllegalStateException(
    "No implementation of `${clazz.simpleName}` found. " +
        "Provide a implementation of `${clazz.simpleName}` by letting the Application class implement " +
        "the `${clazz.simpleName}` interface."
)
