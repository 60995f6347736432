package de.elletec.plus.ui.mobile.foryoufeed;

public final class BuildConfig {
}
