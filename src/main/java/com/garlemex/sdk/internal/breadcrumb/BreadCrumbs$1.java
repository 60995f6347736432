/*
 * Package-private class implementing Factory2 for BreadCrumb, with no members of its own.
 */
package com.garlemex.sdk.internal.breadcrumb;

import com.garlemex.sdk.internal.playback.resolve.Factory2;
class BreadCrumbs$1 implements Factory2<BreadCrumb> {
}
