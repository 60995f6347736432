/*
 * Holds the claim names, log tag and birthdate constants that JWTReaderImpl uses. JvmName fixes
 * the name of the generated Java class.
 */
@file:JvmName("JWTReaderImplKt")

package de.elletec.plus.framework.utils

/**
 * The tag comes from the class name, so it follows any rename.
 */
internal val TAG = JWTReaderImpl::class.java.simpleName

internal const val JWT_PARAM_PERMISSIONS = "permissions"

internal const val JWT_PARAM_UID = "uid"

internal const val JWT_PARAM_PROFILE_ID = "profilePersonalizationId"

internal const val JWT_PARAM_ISSUED_AT = "iat"

internal const val JWT_PARAM_EXP = "exp"

internal const val JWT_PARAM_HAS_PUR_SUBSCRIPTION = "hasPurSubscription"

internal const val JWT_PARAM_DEPRECATED_DEFAULT_PROFILE_PERSONALIZATION_ID =
    "deprecatedDefaultProfilePersonalizationId"

internal const val JWT_PARAM_USER_EMAIL = "email"

internal const val JWT_PARAM_PROFILE_TYPE = "profileType"

internal const val JWT_PARAM_BIRTHDATE = "birthdate"

/**
 * The birthdate claim is compared against this exact text.
 */
internal const val NULL_VALUE_STRING = "null"

internal const val BIRTHDATE_FORMAT = "yyyy-MM-dd"
