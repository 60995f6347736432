package de.elletec.plus.functionality.core.braze.entities;

public final class BuildConfig {
}
