package de.elletec.plus.ui.mobile.core.profile

/**
 * A private constructor and an empty companion mean this class is never instantiated.
 */
public class ProfilesFragmentDirections private constructor() {
    public companion object
}
