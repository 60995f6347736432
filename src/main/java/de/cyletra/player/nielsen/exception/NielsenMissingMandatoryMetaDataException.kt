/*
 * Error naming the missing mandatory metadata keys, passed as one string.
 */
package de.cyletra.player.nielsen.exception

class NielsenMissingMandatoryMetaDataException(missingParams: String) :
    NielsenException("Did not receive all mandatory metadata keys for Nielsen. MissingParams: $missingParams")
