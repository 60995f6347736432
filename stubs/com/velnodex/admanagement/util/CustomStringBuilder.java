// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// indents nested toString() output one level.
package com.velnodex.admanagement.util;

public final class CustomStringBuilder {
    private static final String INDENT = "    ";

    private CustomStringBuilder() {
    }

    public static String toIndentedString(Object o) {
        return o == null ? "null" : o.toString().replace("\n", "\n" + INDENT);
    }

    public static String toUnindentedString(Object o) {
        return o == null ? "null" : o.toString().replace("\n" + INDENT, "\n");
    }

    public static String formatHtml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
