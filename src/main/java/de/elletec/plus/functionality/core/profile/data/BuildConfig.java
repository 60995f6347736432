package de.elletec.plus.functionality.core.profile.data;

public final class BuildConfig {
}
