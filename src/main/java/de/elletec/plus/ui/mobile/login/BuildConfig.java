package de.elletec.plus.ui.mobile.login;

public final class BuildConfig {
}
