package de.elletec.plus.utils.core.loading;

public final class BuildConfig {
}
