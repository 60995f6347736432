package com.garlemex.sdk.internal.core.player

/**
 * Declares PlayerUtil as a class with no members.
 */
class PlayerUtil {

}
