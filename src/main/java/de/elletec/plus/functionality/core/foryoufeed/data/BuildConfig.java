package de.elletec.plus.functionality.core.foryoufeed.data;

public final class BuildConfig {
}
