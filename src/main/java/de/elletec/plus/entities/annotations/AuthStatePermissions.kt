package de.elletec.plus.entities.annotations

/**
 * Indicates for a View if it has different representations/behaviors based on Auth State
 *
 * Ideally only the View class which implements androidx.lifecycle.Observer is annotated
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class AuthStatePermissions
