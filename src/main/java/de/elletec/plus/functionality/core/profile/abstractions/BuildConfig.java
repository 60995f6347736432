package de.elletec.plus.functionality.core.profile.abstractions;

public final class BuildConfig {
}
