package de.elletec.plus.functionality.search.data;

public final class BuildConfig {
}
