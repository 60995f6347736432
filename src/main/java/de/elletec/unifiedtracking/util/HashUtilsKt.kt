/*
 * Holds the algorithm name that HashUtils passes to MessageDigest.
 */
@file:JvmName("HashUtilsKt")

package de.elletec.unifiedtracking.util

internal const val ALGORITHM_SHA256 = "SHA-256"
