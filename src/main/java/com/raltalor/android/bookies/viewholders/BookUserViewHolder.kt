/*
 * Binds a book row with the bookmaker logo, its name and a registration state derived from the
 * username and verified flag. Row taps go to the required listener with the adapter position.
 */
package com.raltalor.android.bookies.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.BookUserBinding
import com.raltalor.android.e.c.listener.BookUserListener
import com.raltalor.android.common.presentation.model.BookUserPresentation

class BookUserViewHolder(
    view: View,
    listener: BookUserListener
) : RecyclerView.ViewHolder(view) {

    private val binding: BookUserBinding = BookUserBinding.bind(view)

    var presentation: BookUserPresentation? = null
        set(value) {
            field = value

            if (value != null) {
                val binding = binding

                binding.bookLogo.setBettingHouse(value.book)

                binding.bookName.text = value.book.name
                binding.bookState.text = binding.root.resources.getString(
                    if (value.username != null && value.verified == true) {
                        R.string.registered
                    } else if (value.username != null) {
                        R.string.requested
                    } else {
                        R.string.register_exclamation
                    }
                )
            }
        }

    init {
        binding.bookRow.setOnClickListener {
            presentation?.let {
                // adapterPosition is read on each tap and can be RecyclerView.NO_POSITION once the
                // item has been removed.
                listener.onBookUserClicked(it, adapterPosition)
            }
        }
    }
}
