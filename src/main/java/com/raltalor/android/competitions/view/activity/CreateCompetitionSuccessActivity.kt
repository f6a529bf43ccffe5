/*
 * Shows the screen that follows creating a competition. launch puts the competition and an
 * optional template into an Intent, and onCreate reads them back, fills the views and wires the
 * buttons, or closes at once if no competition arrived. Each button tap logs a click event and
 * then opens the detail screen, shares the competition, or copies the link or promo code.
 */
package com.raltalor.android.competitions.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.raltalor.android.RaltalorApplication
import com.raltalor.android.R
import com.raltalor.android.binding.CreateCompetitionSuccessBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.copyToClipboard
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getIntentToShareIt
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.LazyThreadSafetyMode

class CreateCompetitionSuccessActivity : AppCompatActivity() {

  companion object {

    /**
     * Does nothing when the fragment has no context, and adds the template extra only when one is
     * given, so the screen reads it back as null.
     */
    fun launch(fragment: Fragment, competition: CompetitionPresentation, template: CompetitionPresentation?) {
      fragment.context?.let { context ->
        Intent(context, CreateCompetitionSuccessActivity::class.java).apply {
          putExtra("competition", competition)
          template?.let { t ->
            putExtra("template", t)
          }
          // With a request code of -1, no result is delivered back to the fragment.
          fragment.startActivityForResult(this, -1, null)
          fragment.activity?.animateOnStart()
        }
      }
    }

  }

  private var competition: CompetitionPresentation? = null
  private var template: CompetitionPresentation? = null

  /**
   * NONE skips locking, which holds only while the binding is read on the main thread.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) { CreateCompetitionSuccessBinding.inflate(layoutInflater) }

  /**
   * Looked up on each access; the cast throws unless the application is a RaltalorApplication.
   */
  private val analytics: FirebaseAnalytics
    get() = (applicationContext as RaltalorApplication).analytics

  /**
   * Leaves the views untouched if competition is null. The !! calls assume makeVisibleAndDo runs
   * its block only when template is non-null.
   */
  private fun bindCompetition() = binding.run {
    competition?.let { comp ->
      avatar.loadUrl(comp.logo.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
      headerImage.setImageURI(comp.header.getUrl(ImagePresentation.Size.PREVIEW))

      name.text = comp.description.title
      description.text = comp.description.shortDescription ?: ""
      copyLinkText.text = comp.linkToShareWithCode
      // promoCode can be null; the copy-code button then does nothing.
      copyCodeText.text = comp.promoCode

      templateContainer.makeVisibleAndDo(template != null) {
        templateTitle.text = template!!.description.title
        templateAvatar.loadUrl(template!!.logo.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
      }
    }
  }

  /**
   * Each listener reads competition again at tap time, skips the tap if it is null, and logs the
   * event before acting.
   */
  private fun setupClickListeners() {
    binding.seeDetailButton.setOnClickListener {
      competition?.let { comp ->
        analytics.logClick("competition_create_success", "see_competition")
        CompetitionDetailActivity.launchCompetitionDetailActivity(this, comp.id)
      }
    }
    binding.shareButton.setOnClickListener {
      competition?.let { comp ->
        analytics.logClick("competition_create_success", "share_competition")
        // Example: a share string "Join us" gives "Join us <link>", with the link carrying the
        // promo code.
        val intent = (comp.description.finalShareString + " " + comp.linkToShareWithCode).getIntentToShareIt(getString(R.string.share))
        startActivity(intent)
      }
    }
    binding.copyLinkButton.setOnClickListener {
      competition?.let { comp ->
        analytics.logClick("competition_create_success", "copy_link")
        copyToClipboard(this, comp.description.title, comp.linkToShareWithCode)
      }
    }
    binding.copyCodeButton.setOnClickListener {
      competition?.let { comp ->
        comp.promoCode?.let {
          analytics.logClick("competition_create_success", "copy_code")
          copyToClipboard(this, comp.description.title, it)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar.toolbar)
    val supportActionBar = supportActionBar
    supportActionBar?.let {
      it.title = getString(R.string.new_competition)
      it.setHomeAsUpIndicator(getTintedDrawable(R.drawable.arrow_left, this, R.color.colorBasicBlue))
      it.setDisplayHomeAsUpEnabled(true)
    }

    // The extras are not saved in the instance state; the Intent supplies them again when the
    // activity is recreated.
    competition = intent.getParcelableExtra("competition")
    template = intent.getParcelableExtra("template")
    if (competition != null) {
      bindCompetition()
      setupClickListeners()
    } else finish()
  }

  /**
   * The toolbar's up arrow acts like the back button.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Runs on every resume, so coming back from the share or detail screen logs the view again.
   */
  override fun onResume() {
    super.onResume()
    analytics.logScreenView("competition_create_success")
  }

}
