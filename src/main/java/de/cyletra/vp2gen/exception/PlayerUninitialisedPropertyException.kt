/*
 * IllegalStateException that names the given property in its message; it is not a PlayerException.
 */
package de.cyletra.vp2gen.exception

class PlayerUninitialisedPropertyException(propertyName: String) :
    IllegalStateException("Property $propertyName has not been initialised yet.")
