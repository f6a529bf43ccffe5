package com.raltalor.android.posts.view.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.posts.presentation.model.TipPresentation

/**
 * Listener that updates the tip status when the click its called over one of the entries of the
 * dialog.
 */
internal class TipStatusItemClickListener(private val activity: FragmentActivity,
  private val statuses: List<TipPresentation.Status>,
  private val fragment: TimelineFragment,
  private val postId: Long,
  private val postIndex: Int) : MaterialDialog.ListCallbackSingleChoice {
  override fun onSelection(
    dialog: MaterialDialog?,
    view: View?,
    which: Int,
    text: CharSequence?
  ): Boolean {

    fun updateStatus() {
      val presenter = fragment.postViewModel
      // Here `which` indexes `statuses`, so that list must be in the same order as the dialog
      // entries.
      presenter.changeTipStatus(postId, statuses[which], postIndex)
    }

    // An index outside `statuses` is skipped rather than throwing; the selection is accepted
    // either way.
    if (which !in statuses.indices) return true
    updateStatus()
    return true
  }
}
