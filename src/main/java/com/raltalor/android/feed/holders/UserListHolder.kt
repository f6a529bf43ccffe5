package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.adapters.RemovableListAdapter
import com.raltalor.android.binding.SlideGenericUsersBinding
import com.raltalor.android.common.view.extensions.getScreenSize
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.user.presentation.model.UserSimplePresentation

/**
 * ViewHolder to display the {@link List<UserSimplePresentation>} in the Remove Adapter
 *
 * @property listener Stores the reference of the {@link UserListListener}
 * to send the actions from the holder
 *
 * @param view the inflated view on the {@link RecyclerView.ViewHolder} generic constructor
 * @param listener the listener to send the actions from the holder
 * @param compact determines the padding of the holder and is passed to each user row
 * @param ratio the ratio to determine the width of each widget elements
 *
 * @see RecyclerView.ViewHolder
 * @see SlideGenericUsersBinding
 * @see RemovableListAdapter
 **/

class UserListHolder(
    view: View,
    private var listener: UserListListener?,
    private val compact: Boolean,
    private val ratio: Float
) : RecyclerView.ViewHolder (view), UserFollowViewHolder.UserActionListener {

	private val binding = SlideGenericUsersBinding.bind(view)

	/**
	 * Width of each user row is the screen width divided by ratio. For example, 1080 px with ratio
	 * 2.5 gives 432. It falls back to -1 when the screen size is unavailable.
	 */
	private val itemWidth = getScreenSize(binding.root.context)?.let {
		val width = it.x / ratio
		width.toInt()
	} ?: -1

	private var users: MutableList<UserSimplePresentation>? = null

	/**
	 * This holder is the rows' action listener. Each row inflates slide_generic_user_row and gets
	 * the same compact flag as this holder.
	 */
	private val adapter = RemovableListAdapter(
		itemWidth,
		this,
		{ parent, width, actionListener ->
			UserFollowViewHolder(
				inflate(parent, R.layout.slide_generic_user_row, false),
				width,
				actionListener,
				compact
			)
		},
		{ holder, presentation: UserSimplePresentation -> holder.bind(presentation) }
	)

	init {
		binding.slideGenericUsersRecycler.adapter = adapter
	}

	override fun onUserClicked(user: UserSimplePresentation) {
		listener?.onUserClick(user)
	}

	fun bindUsers(values: MutableList<UserSimplePresentation>, type: Int, seeAll: Boolean) {
		users = values
		// Any type outside 0..5 falls back to the verified tipsters title.
		binding.slideGenericUsersTitle.text = binding.rootLayout.resources.getString(when (type) {
            0 -> R.string.new_tipsters
            1 -> R.string.top_tipsters
            2 -> R.string.football_tipsters
            3 -> R.string.basket_tipsters
            4 -> R.string.tennis_tipsters
            5 -> R.string.popular_tipsters
            else -> R.string.verified_tipsters
        })
		// The see-all button shows only when seeAll is true. Its click passes the slide type to
		// onRemoveClick, not a position.
		makeVisibleAndDo(binding.slideGenericUsersSeeAll, seeAll) {
			binding.slideGenericUsersSeeAll.setOnClickListener{
				listener?.onRemoveClick(type)
			}
		}
        // An empty list hides the container, clears the rows and reports the type together with
        // this holder's own adapter position.
        if (values.isEmpty()) {
            gone(binding.container)
            adapter.clear()
            listener?.onEmpty(type, adapterPosition)
        } else {
            visible(binding.container)
            adapter.replaceItems(values)
            // setPadding takes pixels. Compact only shrinks the top padding, from 20 to 10.
            if (compact) {
                binding.container.setPadding(0,10,0,10)
            } else {
                binding.container.setPadding(0,20,0,10)
            }
        }
	}

	/**
	 * The row position and this holder's adapter position are both forwarded, so the listener can
	 * locate the row inside the slide.
	 */
	override fun onFollowToggled(checked: Boolean, position: Int) {
		listener?.onToggle(checked, position, adapterPosition)
	}

	override fun onStatsClicked(position: Int) {
		// Only remove from the stored list when the position is a valid index
		users?.let {
			if (it.isNotEmpty() && position in 0..it.lastIndex) {
				// users is the same list passed to bindUsers, not a copy, so this removal also
				// changes the caller's list.
				it.removeAt(position)
			}
		}
		// The adapter removal runs whether or not the stored list had that index.
		adapter.removeAt(position)
	}

	interface UserListListener {
        fun onToggle(checked: Boolean, position: Int, adapterPosition: Int)
        fun onUserClick(user: UserSimplePresentation)
        fun onRemoveClick(position: Int)
        fun onEmpty(type: Int, position: Int)
    }
}
