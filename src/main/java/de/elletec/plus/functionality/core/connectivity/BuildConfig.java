package de.elletec.plus.functionality.core.connectivity;

public final class BuildConfig {
}
