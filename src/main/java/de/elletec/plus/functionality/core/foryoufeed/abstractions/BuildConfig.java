package de.elletec.plus.functionality.core.foryoufeed.abstractions;

public final class BuildConfig {
}
