package com.garlemex.sdk.internal.breadcrumb;

import com.garlemex.sdk.internal.core.function.Factory2;

/**
 * Factory2 specialised to produce BreadCrumb instances.
 */
class BreadCrumbs$3 implements Factory2<BreadCrumb> {
}
