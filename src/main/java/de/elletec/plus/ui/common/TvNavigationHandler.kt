package de.elletec.plus.ui.common

import javax.inject.Qualifier

/**
 * Qualifier annotation for the TV navigation handler binding.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TvNavigationHandler
