package com.obrolio.android.core.ui.xml.extensions

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.children
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** The inflater for this view's context, in the call form some views use. */
fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The saved state of every child of view, keyed by view id.
 */
fun save(view: ViewGroup): SparseArray<Parcelable> =
    SparseArray<Parcelable>().also { state -> view.children.forEach { it.saveHierarchyState(state) } }

/**
 * Gives each child of view back the state save wrote.
 */
fun restore(view: ViewGroup, state: SparseArray<Parcelable>) {
    view.children.forEach { it.restoreHierarchyState(state) }
}

/**
 * The field's text after each change.
 */
fun EditText.textChanges(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            trySend(s?.toString().orEmpty())
        }
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
