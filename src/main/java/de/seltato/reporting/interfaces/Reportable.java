package de.seltato.reporting.interfaces;

/**
 * Anything the reporting writers accept.
 */
public interface Reportable {
}
