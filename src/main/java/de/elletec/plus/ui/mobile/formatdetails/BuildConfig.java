package de.elletec.plus.ui.mobile.formatdetails;

public final class BuildConfig {
}
