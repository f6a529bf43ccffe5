/*
 * Binds a book suggestion row with a logo and a name, and passes the bound book to the nested
 * BookClickListener when the row is tapped.
 */
package com.raltalor.android.bookies.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.BookSuggestionBinding
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.common.view.extensions.getBettingHouseLogo

class BookViewHolder(
    view: View,
    listener: BookClickListener? = null
) : RecyclerView.ViewHolder(view) {

    private val binding = BookSuggestionBinding.bind(view)

    var presentation: BookPresentation? = null
        set(value) {
            field = value

            if (value != null) {
                // When getBettingHouseLogo gives null for the id, R.drawable.imago is shown
                // instead.
                binding.bookSuggestionLogo.setImageResource(binding.root.context.getBettingHouseLogo(value.id) ?: R.drawable.imago)
                // The name view is looked up by id with a safe call, so a layout without
                // bookSuggestionName leaves the name unset instead of failing.
                binding.root.findViewById<TextView>(R.id.bookSuggestionName)?.text = value.name
            }
        }

    init {
        binding.bookSuggestionRow.setOnClickListener {
            presentation?.let { listener?.onBookSelected(it) }
        }
    }

    interface BookClickListener {
        fun onBookSelected(book: BookPresentation)
    }
}
