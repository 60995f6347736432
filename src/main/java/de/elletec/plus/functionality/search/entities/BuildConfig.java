package de.elletec.plus.functionality.search.entities;

public final class BuildConfig {
}
