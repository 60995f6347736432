// Stand-in for the Google Analytics v4 ecommerce product action (not served): holds the action's fields.
package com.google.android.gms.analytics.ecommerce

class ProductAction(action: String) {
    val params = HashMap<String, String>().apply { put("&pa", action) }

    fun setProductActionList(listName: String?) = apply { if (listName != null) params["&pal"] = listName }

    companion object {
        const val ACTION_CLICK = "click"
    }
}
