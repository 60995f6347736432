package de.elletec.plus.ui.common;

public final class BuildConfig {
}
