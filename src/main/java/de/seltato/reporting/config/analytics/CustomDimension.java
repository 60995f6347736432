package de.seltato.reporting.config.analytics;

/**
 * A durable custom dimension: its value is read each time a hit is sent.
 */
public interface CustomDimension {
    String getDimensionValue();
}
