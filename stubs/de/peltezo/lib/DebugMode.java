// Stand-in for the survey SDK de.peltezo.lib (its internals are not served): the debug switch IRLSession sets.
package de.peltezo.lib;

public enum DebugMode {
    ON, OFF
}
