/*
 * Builds the MainComponent with a LoggerModule on first access, then returns that same instance.
 */
package de.elletec.unifiedtracking.di

object DaggerWrapper {

    val mainComponent: MainComponent by lazy { buildComponent() }

    private fun buildComponent(): MainComponent {
        return DaggerMainComponent
            .builder()
            .loggerModule(LoggerModule())
            .build()
    }
}
