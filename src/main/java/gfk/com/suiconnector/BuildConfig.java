package gfk.com.suiconnector;

public final class BuildConfig {
}
