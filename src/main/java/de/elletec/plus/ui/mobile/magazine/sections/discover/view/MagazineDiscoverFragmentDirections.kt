package de.elletec.plus.ui.mobile.magazine.sections.discover.view

/**
 * # Class MagazineDiscoverFragmentDirections
 *
 * A directions class to manage fragment navigation
 *
 */
public class MagazineDiscoverFragmentDirections private constructor() {
    /**
     * The private constructor leaves the companion as the only entry point.
     */
    public companion object
}
