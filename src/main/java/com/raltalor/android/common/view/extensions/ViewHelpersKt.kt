/*
 * Small view helpers: a click throttle, a text-change stream, visibility, resource lookups through
 * ContextCompat and a message dialog with only an OK button.
 */
package com.raltalor.android.common.view.extensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.raltalor.android.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The window for throttleFirst: the first click passes, and any others within 500 ms after it are
 * dropped.
 */
private const val CLICK_WINDOW_MILLIS = 500L

/**
 * Lets one click through per half second, so a double tap acts once.
 */
fun <T> Observable<T>.throttleClicks(): Observable<T> = throttleFirst(CLICK_WINDOW_MILLIS, TimeUnit.MILLISECONDS)

/**
 * Both aliases take no arguments, so throttleClicks reaches RxJava's two-argument throttleFirst
 * rather than this one.
 */
fun <T> Observable<T>.throttleFirst(): Observable<T> = throttleClicks()

fun <T> Observable<T>.safeClicks(): Observable<T> = throttleClicks()

/**
 * Calls [onChange] with the text after each edit (not for the text already there).
 */
fun EditText.onTextChange(onChange: (String) -> Unit): Disposable =
    Observable.create<String> { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is emitted as an empty string, so onChange always gets a
                // non-null value.
                emitter.onNext(s?.toString() ?: "")
            }
            override fun afterTextChanged(s: Editable?) = Unit
        }
        addTextChangedListener(watcher)
        // Disposing the returned Disposable removes the watcher, so the field stops holding the
        // emitter.
        emitter.setCancellable { removeTextChangedListener(watcher) }
    }.subscribe(onChange)

fun View.visibleIf(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun getColorCompat(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

fun Int.resolveColor(context: Context): Int = ContextCompat.getColor(context, this)

fun Int.resolveDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

fun Context.showMessageDialog(title: String, message: String) {
    // The OK button has no listener, so it only dismisses the dialog.
    AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show()
}

/**
 * An intent setup that adds nothing.
 */
val NoOpIntentInitOne: Intent.() -> Unit = {}
