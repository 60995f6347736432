package de.elletec.plus.utils.core.dispatchers;

public final class BuildConfig {
}
