package de.elletec.plus.functionality.core.profile;

public final class BuildConfig {
}
