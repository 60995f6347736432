// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// a dotted version number, compared part by part ("4.2" < "4.10").
package com.velnodex.admanagement.util;

public final class Version implements Comparable<Version> {
    private final String version;

    public Version(String version) {
        if (version == null || !version.matches("[0-9]+(\\.[0-9]+)*")) {
            throw new IllegalArgumentException("Invalid version format: " + version);
        }
        this.version = version;
    }

    public String get() {
        return version;
    }

    @Override
    public int compareTo(Version other) {
        String[] a = version.split("\\.");
        String[] b = other.version.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && compareTo((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        return version.replaceAll("(\\.0+)+$", "").hashCode();
    }
}
