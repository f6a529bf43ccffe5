/*
 * Provides the screen for creating a new competition or editing an existing one; it switches to
 * edit mode when the launching intent carries a "custom_competition" extra. The activity writes
 * input, template choices, picked images and button clicks into the injected
 * CompetitionEditViewModel. It renders that view model's LiveData back onto the binding: button
 * enablement, validation, template list, images and the Response states of create, update, delete
 * and upload. Click and text subscriptions are made in onStart and registered through
 * addStopDisposable. Finished operations return their outcome to the caller through setResult
 * extras, which CreateCompetitionContract reads back.
 */
package com.raltalor.android.competitions.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.binding.ActivityCreateCompetitionBinding
import com.raltalor.android.adapters.SimpleListAdapter
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.Success
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.customviews.pickmedia.PickMediaActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.onTextChange
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleFirst
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competition.detail.CompetitionEditViewModel
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.ranking.adapter2.CompetitionViewHolder
import com.raltalor.android.competitions.ranking.adapter2.CompetitionViewHolder.CompetitionClickListener
import com.jakewharton.rxbinding3.view.clicks
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Passes itself as the CompetitionClickListener to the template adapter, so taps on template rows
 * arrive in onCompetitionClicked.
 */
class CreateCompetitionActivity :
  PickMediaActivity(),
  CompetitionClickListener {

  companion object {
    /**
     * Puts no "custom_competition" extra on the intent, so the screen opens in create mode; the
     * entrance animation runs right after the launch call.
     */
    fun start(activity: Activity) {
      val intent = Intent(activity, CreateCompetitionActivity::class.java)
      activity.startActivityForResult(intent, -1, null)
      activity.animateOnStart()
    }
  }

  /**
   * Filled by AndroidInjection.inject at the very start of onCreate, before any observer is
   * registered.
   */
  @Inject
  lateinit var vm: CompetitionEditViewModel

  /**
   * One dialog shared by the create, update, delete and upload handlers; it is null until onCreate
   * builds it, hence the safe calls.
   */
  private var progressDialog: MaterialDialog? = null
  /**
   * Assigned only on first creation from the presence of the competition extra; it selects the
   * analytics screenName.
   */
  private var isEdit = false

  /**
   * Unsynchronized lazy, since it is touched only from the main thread; the first access in
   * onCreate inflates the layout.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityCreateCompetitionBinding.inflate(layoutInflater)
  }

  /**
   * Each row inflates competition_template_row with this activity as listener, and binding simply
   * calls holder.bind(item).
   */
  private val adapter: SimpleListAdapter<CompetitionViewHolder, CompetitionPresentation, CompetitionClickListener>
      by lazyNoSync {
        SimpleListAdapter(
          this,
          { parent, listener ->
            CompetitionViewHolder(
              parent.inflate(R.layout.competition_template_row),
              listener
            )
          },
          { holder, item -> holder.bind(item) }
        )
      }

  private val screenName: String
    get() = when (isEdit) {
      true -> "competition_edit"
      false -> "competition_create"
    }

  /**
   * handleNetworkChange runs on every change, but a reload happens only on the transition: (true,
   * false) reloads, (true, true) and (false, true) do not.
   */
  override fun onNetworkStateChanged(isAvailable: Boolean, wasAvailable: Boolean) {
    handleNetworkChange(isAvailable, false)
    //reload data if the network changed to available only when it was not available before
    if (isAvailable && !wasAvailable) {
      vm.reload()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidInjection.inject(this)
    // Injection precedes super.onCreate so vm is available to anything the superclass triggers.
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setObserveNetwork(true)
    setSupportActionBar(binding.toolbar.toolbar)

    progressDialog = buildProgressDialog(this, null, R.string.please_wait)

    setupRecyclerView()

    // Comparing with true maps a null value to false, so each button stays disabled until the view
    // model emits true.
    vm.canSubmitCreate.observe(this, Observer { binding.createButton.isEnabled = it == true })
    vm.canSubmitEdit.observe(this, Observer { binding.updateButton.isEnabled = it == true })
    // Null emissions are skipped for the template list and both validation streams.
    vm.competitionList.observe(this, Observer { it?.let(::handleTemplates) })
    vm.descriptionError.observe(this, Observer { it?.let(::showDescriptionValidation) })
    vm.nameError.observe(this, Observer { it?.let(::showTitleValidation) })
    vm.createResult.observe(this, EventObserver(::handleCreateCompetition))
    vm.updateResult.observe(this, EventObserver(::handleUpdateCompetition))
    vm.images.observe(this, Observer(::handleImages))
    vm.permissions.observe(this, Observer(::handleShowEditImages))
    vm.imageUploadResult.observe(this, EventObserver(::handleUploadImage))
    vm.deleteResult.observe(this, EventObserver(::handleDeleteCompetition))

    // Runs only on first creation; after recreation from saved state the title, filled inputs and
    // startEdit call are not repeated here.
    if (savedInstanceState == null) {
      val competition = intent.getParcelableExtra<CompetitionPresentation>("custom_competition")
      isEdit = competition != null
      if (competition != null) {
        setupNavigation(resources.getString(R.string.edit_competition))
        // Fills the inputs before vm.startEdit, so the view shows the competition's current title
        // and short description.
        showCompetition(competition)
        vm.startEdit(competition)
      } else {
        setupNavigation(resources.getString(R.string.new_competition))
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // Handles the toolbar up arrow like back plus the exit animation; any other item returns
      // false so default handling applies.
      android.R.id.home -> {
        onBackPressed()
        animateOnFinish()
        true
      }
      else -> false
    }
  }

  override fun onResume() {
    super.onResume()
    // Logged on every resume, so returning from the media picker logs the screen again.
    analytics.logScreenView(screenName)
  }

  override fun onStart() {
    super.onStart()

    // Subscriptions are rebuilt on each start; throttleFirst drops rapid repeat taps so one tap
    // submits once.
    addStopDisposable(binding.createButton.clicks().throttleFirst().subscribe {
      analytics.logClick(screenName, "create_competition")
      vm.submitCreate()
    })

    addStopDisposable(binding.updateButton.clicks().throttleFirst().subscribe {
      analytics.logClick(screenName, "update_competition")
      vm.submitUpdate()
    })

    addStopDisposable(binding.deleteButton.clicks().throttleFirst().subscribe {
      analytics.logClick(screenName, "delete_competition")
      // Deletion only asks for confirmation here; vm.submitDelete runs from the dialog's positive
      // button.
      showDeleteConfirmation()
    })

    addStopDisposable(binding.templateExpand.clicks().throttleFirst().subscribe {
      toggleTemplatesSection()
    })

    addStopDisposable(binding.nameInput.onTextChange { vm.onDescriptionChanged(it) })
    addStopDisposable(binding.descriptionInput.onTextChange { vm.onNameChanged(it) })

    // media type 3 is the avatar
    addStopDisposable(binding.editAvatarBadge.clicks().throttleFirst().subscribe {
      analytics.logClick(screenName, "change_avatar")
      // The same code 3 comes back as the type in onMediaPicked.
      pickMedia(3)
    })

    // media type 4 is the header
    addStopDisposable(binding.editHeaderBadge.clicks().throttleFirst().subscribe {
      analytics.logClick(screenName, "change_header")
      pickMedia(4)
    })
  }

  override fun onPickError() {
    this.binding.rootContainer.showSnackBar(R.string.msg_error_generic) {}
  }

  /**
   * Dispatches on the code passed to pickMedia: 3 goes to the avatar, 4 to the header, and any
   * other type is ignored.
   */
  override fun onMediaPicked(path: String, type: Byte) {
    if (type == 3.toByte()) {
      vm.onAvatarSelected(path)
    } else if (type == 4.toByte()) {
      vm.onHeaderSelected(path)
    }
  }

  override fun onPickCancelled() {
  }

  /**
   * Templates apply only when creating, so edit mode hides and disables the template toggle and
   * swaps the create button for update and delete.
   */
  private fun showCompetition(competition: CompetitionPresentation) {
    gone(binding.templateSection)
    binding.templateExpand.isClickable = false
    binding.templateExpand.isEnabled = false

    gone(binding.createButton)
    visible(binding.updateButton)
    visible(binding.deleteSection)

    binding.nameInput.setText(competition.description.title)
    binding.descriptionInput.setText(competition.description.shortDescription)
  }

  private fun setupRecyclerView() {
    with(binding.templates) {
      layoutManager = LinearLayoutManager(this.context)
      adapter = this@CreateCompetitionActivity.adapter
    }
  }

  /**
   * Decides from the container's current visibility: a visible list collapses with a down chevron,
   * a hidden one expands with an up chevron.
   */
  private fun toggleTemplatesSection() {
    if (binding.templatesContainer.visibility == View.VISIBLE) {
      binding.templateExpandIcon.setImageDrawable(getDrawable(R.drawable.ic_chevron_down_small, this))
      gone(binding.templatesContainer)
    } else {
      binding.templateExpandIcon.setImageDrawable(getDrawable(R.drawable.ic_chevron_up_small, this))
      visible(binding.templatesContainer)
    }
  }

  /**
   * The pair holds the avatar first and the header second; a null pair or element passes a null
   * URL to the view.
   */
  private fun handleImages(imagePresentationPair: Pair<ImagePresentation?, ImagePresentation?>?) {
    binding.headerImage.setImageURI(imagePresentationPair?.second?.getUrl(ImagePresentation.Size.PREVIEW))
    binding.avatar.loadUrl(imagePresentationPair?.first?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
  }

  /**
   * Same order as the images pair, first avatar then header; null or false hides the edit badge.
   */
  private fun handleShowEditImages(canEditImages: Pair<Boolean, Boolean>?) {
    makeVisible(this.binding.editHeaderBadge, canEditImages?.second == true)
    makeVisible(this.binding.editAvatarBadge, canEditImages?.first == true)
  }

  /**
   * Idle shows the shared progress dialog, ValueState carries the result and WrappedState an
   * error; each branch except Idle hides the dialog first.
   */
  private fun handleCreateCompetition(viewState: Response) {
    when {
      viewState == Idle -> showMDialog(progressDialog)
      viewState is ValueState<*> -> {
        progressDialog?.hideDialog()
        // Casts to CompetitionPair; the competition always goes into the result, the template only
        // when one was selected.
        with(viewState.value as CompetitionEditViewModel.CompetitionPair) {
          val intent = Intent()
          intent.putExtra("custom_competition", this.competition)
          this.template?.let { intent.putExtra("template", it) }
          setResult(Activity.RESULT_OK, intent)
          finish()
          animateOnFinish()
        }
      }
      viewState is WrappedState -> {
        progressDialog?.hideDialog()
        // A Success cause shows the competition-limit message, any other cause the generic one,
        // and a null cause falls through the elvis to the generic message too.
        viewState.cause?.let {
          if (it is Success) {
            this.binding.rootContainer.showSnackBar(R.string.msg_error_competition_limit_reached) {}
          } else {
            this.binding.rootContainer.showSnackBar(R.string.msg_error_generic) {}
          }
        } ?: this.binding.rootContainer.showSnackBar(R.string.msg_error_generic) {}
      }
    }
  }

  private fun handleDeleteCompetition(viewState: Response) {
    when {
      viewState == Idle -> showMDialog(progressDialog)
      viewState is ValueState<*> -> {
        progressDialog?.hideDialog()
        val intent = Intent()
        // The "deleted" flag tells the caller the competition is gone rather than changed.
        intent.putExtra("deleted", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
        animateOnFinish()
      }
      viewState is WrappedState -> {
        progressDialog?.hideDialog()
        this.binding.rootContainer.showSnackBar(R.string.msg_error_generic) {}
      }
    }
  }

  private fun handleUpdateCompetition(viewState: Response) {
    when {
      viewState == Idle -> showMDialog(progressDialog)
      viewState is ValueState<*> -> {
        progressDialog?.hideDialog()
        // Sets no data intent, so CreateCompetitionContract.parseResult yields null even on a
        // successful update.
        setResult(Activity.RESULT_OK)
        finish()
        animateOnFinish()
      }
      viewState is WrappedState -> {
        progressDialog?.hideDialog()
        this.binding.rootContainer.showSnackBar(R.string.msg_error_generic) {}
      }
    }
  }

  private fun handleUploadImage(viewState: Response) {
    when {
      viewState == Idle -> showMDialog(progressDialog)
      viewState is ValueState<*> -> {
        // A finished upload only dismisses the progress dialog.
        progressDialog?.hideDialog()
      }
      viewState is WrappedState -> {
        progressDialog?.hideDialog()
        this.binding.rootContainer.showSnackBar(R.string.msg_error_generic) {}
      }
    }
  }

  /**
   * Drives four mutually exclusive views: loading, list, empty and error.
   */
  private fun handleTemplates(viewState: Response) {
    when {
      viewState == Idle -> {
        gone(binding.templates)
        gone(binding.templatesError)
        gone(binding.templatesNoContent)
        visible(binding.templatesLoading)
        // Clears old rows on Idle, so the later addItems shows only the fresh list.
        adapter.clear()
      }
      viewState is ValueState<*> -> {
        gone(binding.templatesLoading)
        gone(binding.templatesError)

        // A value that is not a list casts to null and is handled like an empty list.
        val templates = viewState.value as? List<CompetitionPresentation>
        if (templates.isNullOrEmpty()) {
          gone(binding.templates)
          binding.templatesContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
          visible(binding.templatesNoContent)
        } else {
          gone(binding.templatesNoContent)
          // short lists let the container wrap its content
          if (templates.size < 5) {
            binding.templatesContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
          }
          adapter.addItems(templates)
          visible(binding.templates)
        }
      }
      viewState is WrappedState -> {
        gone(binding.templatesLoading)
        gone(binding.templates)
        gone(binding.templatesNoContent)
        binding.templatesContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        visible(binding.templatesError)
      }
    }
  }

  /**
   * A ValidationFail turns on the error state with an empty message; any other result clears the
   * message before disabling the error.
   */
  private fun showTitleValidation(validation: ValidationResult) {
    if (validation is ValidationFail) {
      with(binding.descriptionLayout) {
        isErrorEnabled = true
        error = ""
      }
    } else {
      with(binding.descriptionLayout) {
        error = null
        isErrorEnabled = false
      }
    }
  }

  private fun showDescriptionValidation(validation: ValidationResult) {
    if (validation is ValidationFail) {
      with(binding.nameLayout) {
        isErrorEnabled = true
        error = ""
      }
    } else {
      with(binding.nameLayout) {
        error = null
        isErrorEnabled = false
      }
    }
  }

  /**
   * The negative button just dismisses; only the positive one triggers deletion.
   */
  private fun showDeleteConfirmation() {
    val dialog = MaterialDialog.Builder(this).apply {
      title(R.string.delete_competition)
      content(R.string.delete_competition_confirmation)
      positiveText(R.string.accept)
      negativeText(R.string.cancel)
      onPositive { _, _ ->
        vm.submitDelete()
      }
    }.build()
    showMDialog(dialog)
  }

  /**
   * Rows are tappable only while the list is expanded, so the toggle collapses it after a pick.
   */
  override fun onCompetitionClicked(template: CompetitionPresentation) {
    toggleTemplatesSection()
    binding.templateTitle.text = template.description.title
    val paid = getString(R.string.see_full_instructions)
    // Falls back from templateDescription to shortDescription to an empty string, then appends two
    // newlines and the link label.
    val fullText = (
        template.description.templateDescription ?: template.description.shortDescription ?: ""
        ) + "\n\n" + paid
    binding.warning.setCustomText {
      val spannableString = SpannableString(fullText)
      // The span covers just the trailing label: with a 3-character description and a 10-character
      // label, fullText has 15 characters and the span runs from 5 to 15.
      val startIndex = fullText.length - paid.length
      val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
          DummyActivity.startCompetitionInstructions(this@CreateCompetitionActivity, template.id, true)
        }
      }
      spannableString.setSpan(
        clickableSpan, startIndex, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      this.text = spannableString
      // LinkMovementMethod makes the ClickableSpan receive taps, and the transparent highlight
      // hides the press color.
      this.movementMethod = LinkMovementMethod.getInstance()
      this.highlightColor = Color.TRANSPARENT
    }
    visible(binding.warning)
    // Passes the chosen template to the view model; handleCreateCompetition later returns it under
    // the "template" extra.
    vm.selectTemplate(template)
  }

  /**
   * A null input opens create mode; a competition is put under the same "custom_competition" key
   * that onCreate reads to enter edit mode.
   */
  class CreateCompetitionContract : ActivityResultContract<CompetitionPresentation?, Intent?>() {

    override fun createIntent(context: Context, input: CompetitionPresentation?): Intent =
      Intent(context, CreateCompetitionActivity::class.java).apply {
        input?.let { putExtra("custom_competition", it) }
      }

    /**
     * Returns the result intent only for RESULT_OK; any other code, including a cancelled back
     * press, gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
      Activity.RESULT_OK -> intent
      else -> null
    }
  }
}
