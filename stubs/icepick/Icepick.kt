// Stand-in for Icepick (icepick:icepick, not served): the state-saving library whose annotation processor wrote the
// tree's X$$Icepick classes. Saving and restoring look up the target's X$$Icepick class and let it do the work.
package icepick

import android.os.Bundle

object Icepick {
    private val injectors = HashMap<Class<*>, Injector.Object<Any>?>()

    /** The injector written for the target's class, or for the nearest superclass that has one. */
    @Suppress("UNCHECKED_CAST")
    private fun injectorFor(cls: Class<*>): Injector.Object<Any>? = injectors.getOrPut(cls) {
        try {
            Class.forName(cls.name + "\$\$Icepick", true, cls.classLoader).getDeclaredConstructor().newInstance() as Injector.Object<Any>
        } catch (e: ClassNotFoundException) {
            cls.superclass?.let { injectorFor(it) }
        }
    }

    @JvmStatic
    fun saveInstanceState(target: Any, state: Bundle?) {
        if (state != null) injectorFor(target.javaClass)?.save(target, state)
    }

    @JvmStatic
    fun restoreInstanceState(target: Any, state: Bundle?) {
        if (state != null) injectorFor(target.javaClass)?.restore(target, state)
    }
}
