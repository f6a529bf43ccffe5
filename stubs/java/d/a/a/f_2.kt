// Adapter: the scrambled name under which the code uses material-dialogs' MaterialDialog
// (com.afollestad.materialdialogs, served), with its Builder (d_2) and callbacks (m, g_2, h_2,
// i_2, j_2); each scrambled member hands on to the real one named beside it. (Kotlin, not Java:
// javac cannot subclass MaterialDialog without the old android.support RecyclerView it names.)
package d.a.a

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog

open class f_2 protected constructor(builder: d_2) : MaterialDialog(builder) {

    /** getActionButton. */
    fun e(action: b_2): View = getActionButton(action.real())

    /** getContentView. */
    fun h(): TextView? = contentView

    /** getInputEditText. */
    fun j(): EditText? = inputEditText

    /** getCustomView. */
    fun i(): View? = customView

    /** getRecyclerView: the list that the builder's a() set as the custom view. */
    fun l(): RecyclerView? = customView as? RecyclerView

    /** SingleButtonCallback. */
    fun interface m {
        fun a(dialog: f_2, which: b_2)
    }

    /** InputCallback. */
    fun interface g_2 {
        fun a(dialog: f_2, input: CharSequence)
    }

    /** ListCallback. */
    fun interface h_2 {
        fun a(dialog: f_2, itemView: View, position: Int, text: CharSequence?)
    }

    /** ListCallbackMultiChoice. */
    fun interface i_2 {
        fun a(dialog: f_2, which: Array<Int>, text: Array<CharSequence>): Boolean
    }

    /** ListCallbackSingleChoice. */
    fun interface j_2 {
        fun a(dialog: f_2, itemView: View, which: Int, text: CharSequence?): Boolean
    }

    open class d_2(context: Context) : MaterialDialog.Builder(context) {

        /** build. */
        fun d(): f_2 = f_2(this)

        override fun build(): f_2 = d()

        /** title(int). */
        fun N(title: Int) = apply { title(title) }

        /** title(CharSequence). */
        fun O(title: CharSequence) = apply { title(title) }

        /** content(int). */
        fun h(content: Int) = apply { content(content) }

        /** positiveText(int). */
        fun J(text: Int) = apply { positiveText(text) }

        /** positiveText(CharSequence). */
        fun K(text: CharSequence) = apply { positiveText(text) }

        /** negativeText(int). */
        fun C(text: Int) = apply { negativeText(text) }

        /** negativeText(CharSequence). */
        fun D(text: CharSequence) = apply { negativeText(text) }

        /** neutralText(int). */
        fun E(text: Int) = apply { neutralText(text) }

        /** onPositive. */
        fun I(callback: m) = apply { onPositive { dialog, which -> callback.a(dialog as f_2, b_2.of(which)) } }

        /** onNegative. */
        fun G(callback: m) = apply { onNegative { dialog, which -> callback.a(dialog as f_2, b_2.of(which)) } }

        /** onNeutral. */
        fun H(callback: m) = apply { onNeutral { dialog, which -> callback.a(dialog as f_2, b_2.of(which)) } }

        /** theme. */
        fun M(theme: p) = apply { theme(theme.real()) }

        /** cancelable. */
        fun e(cancelable: Boolean) = apply { cancelable(cancelable) }

        /** canceledOnTouchOutside. */
        fun f(cancel: Boolean) = apply { canceledOnTouchOutside(cancel) }

        /** items. */
        fun v(items: Collection<*>) = apply { items(items) }

        /** itemsCallback. */
        fun x(callback: h_2) = apply {
            itemsCallback { dialog, view, which, text -> callback.a(dialog as f_2, view, which, text) }
        }

        /** itemsCallbackSingleChoice. */
        fun z(selectedIndex: Int, callback: j_2) = apply {
            itemsCallbackSingleChoice(selectedIndex) { dialog, view, which, text ->
                callback.a(dialog as f_2, view, which, text)
            }
        }

        /** itemsCallbackMultiChoice. */
        fun y(selectedIndices: Array<Int>?, callback: i_2) = apply {
            itemsCallbackMultiChoice(selectedIndices) { dialog, which, text ->
                callback.a(dialog as f_2, which, text)
            }
        }

        /** inputType. */
        fun u(type: Int) = apply { inputType(type) }

        /** inputRange. */
        fun r(min: Int, max: Int) = apply { inputRange(min, max) }

        /** input(hint, prefill, callback). */
        fun p(hint: CharSequence?, prefill: CharSequence?, callback: g_2) = apply {
            input(hint, prefill) { dialog, text -> callback.a(dialog as f_2, text) }
        }

        /** input(hint, prefill, allowEmptyInput, callback). */
        fun q(hint: CharSequence?, prefill: CharSequence?, allowEmptyInput: Boolean, callback: g_2) = apply {
            input(hint, prefill, allowEmptyInput) { dialog, text -> callback.a(dialog as f_2, text) }
        }

        /** alwaysCallInputCallback. */
        fun b() = apply { alwaysCallInputCallback() }

        /** customView(View, wrapInScrollView). */
        fun l(view: View, wrapInScrollView: Boolean) = apply { customView(view, wrapInScrollView) }

        /**
         * adapter(adapter, layoutManager). The app's adapters are androidx ones, which this
         * pre-androidx library's own list can't hold, so they go into an androidx list shown as
         * the custom view.
         */
        fun a(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager?) = apply {
            customView(RecyclerView(context).also {
                it.layoutManager = layoutManager ?: LinearLayoutManager(context)
                it.adapter = adapter
            }, false)
        }

        /** progress(indeterminate, max). */
        fun L(indeterminate: Boolean, max: Int) = apply { progress(indeterminate, max) }
    }
}
