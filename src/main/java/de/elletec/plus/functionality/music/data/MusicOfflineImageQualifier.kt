/*
 * Defines a javax.inject qualifier, whose binary retention keeps it in class files but hides it
 * from runtime reflection.
 */
package de.elletec.plus.functionality.music.data

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class MusicOfflineImageQualifier
