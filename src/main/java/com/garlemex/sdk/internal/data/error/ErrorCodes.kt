/*
 * Declares ErrorCodes as an empty class with no members or behavior.
 */
package com.garlemex.sdk.internal.data.error

class ErrorCodes
