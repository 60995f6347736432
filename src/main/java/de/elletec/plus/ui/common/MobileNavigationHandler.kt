/*
 * Qualifier annotation, kept in class files, that marks injected bindings.
 */
package de.elletec.plus.ui.common

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MobileNavigationHandler
