/*
 * Failed config request error; the response code goes into its message.
 */
package de.cyletra.player.nielsen.exception

class NielsenConfigRequestFailedException(resCode: Int) : NielsenException("Request nielsen config failed. Response-code: $resCode")
