/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.garlemex.sdk.internal.player

class PlayerHelper
