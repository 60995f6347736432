package de.elletec.plus.timber

import timber.log.Timber

// Tags each log with the first stack frame whose class isn't in [ignoredClassNames].
class TimberDebugTree : Timber.DebugTree() {
    private var ignoredClassNames: List<String> = listOf(
        Timber::class.java.name,
        "${Timber::class.java.name}\$Forest",
        Timber.Tree::class.java.name,
        Timber.DebugTree::class.java.name,
        TimberDebugTree::class.java.name
    )

    /**
     * Ignores element and takes the first frame of a fresh stack trace that is not in
     * ignoredClassNames; first throws if every frame is listed.
     */
    override fun createStackElementTag(element: StackTraceElement): String? {
        return super.createStackElementTag(
            Throwable().stackTrace
                .first { !(ignoredClassNames.contains(it.className)) }
        )
    }
}
