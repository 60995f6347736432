/*
 * Declares an empty class with no members or behavior.
 */
package com.garlemex.sdk.internal.ca.listener

class PlayerHelpers
