/*
 * Defines the top-level log tag as the checker's simple class name.
 */
@file:JvmName("PackageInstalledCheckerKt")

package de.elletec.plus.ui.mobile.common.utils

val TAG: String = PackageInstalledChecker::class.java.simpleName
