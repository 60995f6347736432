package com.garlemex.sdk.common;

public final class R {

    private R() {
    }

}
