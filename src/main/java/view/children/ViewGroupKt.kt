/*
 * Lets a ViewGroup's children be walked as a sequence. Each pass gets a fresh index-based iterator
 * that reads childCount live, and whose remove steps the index back so the next child isn't
 * skipped.
 */
package view.children

import android.view.View
import android.view.ViewGroup

fun ViewGroup.children(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> = childIterator(this@children)
}

fun childIterator(viewGroup: ViewGroup): MutableIterator<View> =
        object : MutableIterator<View> {

            var index = 0

            override fun hasNext() = index < viewGroup.childCount
            override fun next(): View = viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
            override fun remove() = viewGroup.removeViewAt(--index)
        }
