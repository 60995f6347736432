package de.elletec.plus.functionality.core.profile.data.localstore;

public final class BuildConfig {
}
