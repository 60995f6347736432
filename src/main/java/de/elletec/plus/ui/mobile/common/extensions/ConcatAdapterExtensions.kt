package de.elletec.plus.ui.mobile.common.extensions

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import de.elletec.plus.ui.common.adapter.BindableItemAdapter

/**
 * The contains check means addAdapter runs only for an adapter not yet present, so repeated calls add
 * nothing twice.
 */
fun ConcatAdapter.addPagingAdapterIfMissing(adapter: PagingDataAdapter<*, *>) {
    if (!adapters.contains(adapter)) {
        addAdapter(adapter)
    }
}

fun ConcatAdapter.addConcatAdapterIfMissing(adapter: ConcatAdapter) {
    if (!adapters.contains(adapter)) {
        addAdapter(adapter)
    }
}

fun ConcatAdapter.addListAdapterIfMissing(adapter: ListAdapter<*, *>) {
    if (!adapters.contains(adapter)) {
        addAdapter(adapter)
    }
}

fun ConcatAdapter.addBindableAdapterIfMissing(adapter: BindableItemAdapter) {
    if (!adapters.contains(adapter)) {
        addAdapter(adapter)
    }
}

/**
 * removeAdapter runs only for an adapter currently present, so repeated removal calls do nothing.
 */
fun ConcatAdapter.removePagingAdapter(adapter: PagingDataAdapter<*, *>) {
    if (adapters.contains(adapter)) {
        removeAdapter(adapter)
    }
}

fun ConcatAdapter.removeConcatAdapter(adapter: ConcatAdapter) {
    if (adapters.contains(adapter)) {
        removeAdapter(adapter)
    }
}

fun ConcatAdapter.removeListAdapter(adapter: ListAdapter<*, *>) {
    if (adapters.contains(adapter)) {
        removeAdapter(adapter)
    }
}

fun ConcatAdapter.removeBindableAdapter(adapter: BindableItemAdapter) {
    if (adapters.contains(adapter)) {
        removeAdapter(adapter)
    }
}
