/*
 * Renders one form as a vertical layout that switches between a read-only view of the last
 * response and three editable modes: create, add and update. Each editable mode clears the shared
 * values and descriptions maps, pre-fills values from its source elements and builds one card per
 * element. A card tap hands a state object and a callback to FormListener, and the callback writes
 * the result back into the card text and into values, keyed by element id. The send button first
 * checks that every required element has a non-null entry in values, then passes both maps to
 * onSubmit.
 */
package com.raltalor.android.landings.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.LandingsWidgetFormBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.parseDate
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.landings.presentation.model.FormElementPresentation
import com.raltalor.android.landings.presentation.model.FormPresentation
import com.raltalor.android.landings.presentation.model.FormResponsePresentation
import com.raltalor.android.landings.presentation.model.FormSelectOptionPresentation
import java.util.Date

/**
 * With a null listener, card taps and the send button do nothing beyond their local checks.
 */
class FormView(
    context: Context,
    presentation: FormPresentation,
    private val listener: FormListener?,
) : LinearLayout(context) {

    /**
     * Each edit callback receives a snapshot of the field and a lambda; calling the lambda with a
     * result updates the card's text and the stored value.
     */
    interface FormListener {
        fun onIncompleteForm(moduleName: String?)

        // region Input fields Callbacks
        fun onInputField(inputFieldState: InputFieldState, onChanged: (String?) -> Unit)
        /**
         * The card shows the result through Double.toString, so an entered 5 displays as "5.0" and
         * is stored as a Double.
         */
        fun onNumberChanged(numberFieldState: NumberFieldState, onChanged: (Double?) -> Unit)
        fun onTextAreaChanged(textAreaState: TextAreaState, onChanged: (String?) -> Unit)
        /**
         * The date passed in is the last picked Date for this element if there is one, otherwise
         * the element's original value parsed as a date.
         */
        fun onDatePicked(datePickerState: DatePickerState, onChanged: (Date?) -> Unit)
        /**
         * selectedIndex is the first option whose label equals the card text or whose value equals
         * the element's original value, or -1 when none match.
         */
        fun onDropdownClick(
            type: PageContentKind,
            dropdownState: DropdownState,
            onSelected: (FormSelectOptionPresentation?) -> Unit,
        )
        /**
         * An empty or null selection removes the element's entry, so a required multiselect then
         * counts as unanswered.
         */
        fun onCheckboxGroupChanged(
            type: PageContentKind,
            checkboxGroupState: CheckboxGroupState,
            onChanged: (List<FormSelectOptionPresentation>?) -> Unit,
        )
        /**
         * Used for USER elements; the state carries the card's current text rather than the
         * original value.
         */
        fun onPlaceholderChanged(placeholderTextState: PlaceholderTextState, onChanged: (String?) -> Unit)
        // endregion

        fun onImageSelectRequest(onPathSelected: (String?) -> Unit)
        fun onImageClicked(imagePresentation: ImagePresentation)
        /**
         * The maps passed are this view's own mutable maps, which the next edit mode clears.
         */
        fun onSubmit(
            formId: Long,
            fieldsValue: Map<Long, Any?>,
            fieldsDescription: Map<Long, String?>,
            successfulUrl: String?,
            formName: String?,
        )
    }

    /**
     * The layout is inflated straight into this LinearLayout, which is its parent.
     */
    private val binding = LandingsWidgetFormBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Derived once at construction, so the edit type and the answered flag stay fixed for the life
     * of the view.
     */
    private val data: FormData = presentation.toFormData()

    private var currentState: FormState = FormState.VIEW

    /**
     * Value types differ by source: pre-fills give Double, Boolean, Int, String or List<String>;
     * edits give String, Double, Date, Boolean, a raw option value or a list of option values.
     */
    private val values = mutableMapOf<Long, Any?>()
    /**
     * Within this class, only image selection writes to this map.
     */
    private val descriptions = mutableMapOf<Long, String?>()

    /**
     * The title is bound once and is unaffected by later mode switches.
     */
    init {
        bindTitle()

        setCurrentState(
            if (data.answered) {
                FormState.VIEW
            } else {
                FormState.CREATE
            }
        )
    }

    /**
     * Builds a new blank response from the form's own elements; Cancel returns to view mode
     * without submitting.
     */
    private fun showAddForm() {
        resetForm()

        // Add view items creation
        for (element in data.elements) {
            // Empty strings become null here, so they are never stored and the later !! cannot
            // fail.
            val value = element.value.takeUnless { it.isNullOrEmpty() }
            if (value.isNullOrEmpty().not()) {
                storeValue(element.id, element.elementType, value!!)
            }
            // Elements whose type has no widget yield null and get no card.
            element.createElementView(context, false)?.let {
                binding.editContainerElements.addView(it)
            }
        }
        // setOnClickListener replaces any earlier listener, so entering a mode again never stacks
        // handlers.
        binding.sendButton.setOnClickListener {
            onSendClick()
        }
        binding.editCancelButton.setOnClickListener {
            setCurrentState(FormState.VIEW)
        }
        binding.editCancelButton.visible()
        binding.editContainer.visible()
    }

    /**
     * Same as add mode, except that Cancel is hidden because there is no earlier response to
     * return to.
     */
    private fun showCreateForm() {
        resetForm()

        // Add view items creation
        for (element in data.elements) {
            val value = element.value.takeUnless { it.isNullOrEmpty() }
            if (value.isNullOrEmpty().not()) {
                storeValue(element.id, element.elementType, value!!)
            }
            element.createElementView(context, false)?.let {
                binding.editContainerElements.addView(it)
            }
        }
        binding.sendButton.setOnClickListener {
            onSendClick()
        }
        binding.editCancelButton.gone()
        binding.editContainer.visible()
    }

    /**
     * Pre-fills from the last response's elements; the required check still reads data.elements,
     * so a pre-fill only counts if its id matches a form element id.
     */
    private fun showUpdateForm() {
        resetForm()

        // Add view items creation
        for (element in data.lastResponse?.elements.orEmpty()) {
            val value = element.value.takeUnless { it.isNullOrEmpty() }
            if (value.isNullOrEmpty().not()) {
                storeValue(element.id, element.elementType, value!!)
            }
            element.createElementView(context, false)?.let {
                binding.editContainerElements.addView(it)
            }
        }
        binding.sendButton.setOnClickListener {
            onSendClick()
        }
        binding.editCancelButton.setOnClickListener {
            setCurrentState(FormState.VIEW)
        }
        binding.editCancelButton.visible()
        binding.editContainer.visible()
    }

    /**
     * values is left untouched here; the next editable mode clears it.
     */
    private fun showViewMode() {
        binding.editContainer.gone()
        binding.viewContainerElements.removeAllViews()

        // With no last response there is nothing to show, so the view falls through to create
        // mode.
        data.lastResponse?.let { lastResponse ->
            binding.viewUpdatedAt.text = resources.getString(
                R.string.form_updated_at,
                lastResponse.updateAt.formatDate()
            )
            for (element in lastResponse.elements.orEmpty()) {
                element.createElementView(context, true)?.let {
                    binding.viewContainerElements.addView(it)
                }
            }
            // ADD takes precedence over UPDATE when both are allowed; see toFormData.
            when (data.editType) {
                EditType.NONE -> binding.viewEditButton.gone()
                EditType.ADD -> {
                    binding.viewEditButton.text = binding.viewEditButton.resources.getString(R.string.add_response)
                    binding.viewEditButton.setOnClickListener {
                        setCurrentState(FormState.ADD)
                    }
                    binding.viewEditButton.visible()
                }
                EditType.UPDATE -> {
                    binding.viewEditButton.text = binding.viewEditButton.resources.getString(R.string.update_response)
                    binding.viewEditButton.setOnClickListener {
                        setCurrentState(FormState.UPDATE)
                    }
                    binding.viewEditButton.visible()
                }
            }
            binding.viewContainer.visible()
        } ?: setCurrentState(FormState.CREATE)
    }

    /**
     * readOnly is true only for view-mode cards. Every edit callback captures this element's id
     * and writes into the shared values map.
     */
    private fun FormElementPresentation.createElementView(context: Context, readOnly: Boolean): View? {
        // Appends a red asterisk to labels of required editable fields and optionally tints the label text
        val formatLabel: (String?, Boolean, Boolean, Boolean) -> CharSequence =
            { text, isRequired, isReadOnly, highlighted ->
                if (text == null) {
                    ""
                } else if (isRequired && !isReadOnly) {
                    // For example, the label "Name" when required, editable and highlighted
                    // becomes "Name*", with blue over indices 0 to 4 and red over the asterisk at
                    // index 4.
                    SpannableString("$text*").apply {
                        if (highlighted) {
                            setSpan(
                                ForegroundColorSpan(getColor(R.color.colorBasicBlue, context)),
                                0,
                                text.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        setSpan(
                            ForegroundColorSpan(getColor(R.color.colorError, context)),
                            text.length,
                            text.length + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if (highlighted) {
                    SpannableString(text).apply {
                        setSpan(
                            ForegroundColorSpan(getColor(R.color.colorBasicBlue, context)),
                            0,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    text
                }
            }
        // Builds a single-choice card whose text is the selected option's label.
        val isDropdown: (PageContentKind) -> View = { listType ->
            ActionCardView(
                context,
                readOnly,
                formatLabel(label, required, readOnly, true)
            ) { widget ->
                listener?.onDropdownClick(
                    type = listType,
                    dropdownState = DropdownState(
                        label = label ?: "",
                        options.orEmpty(),
                        options?.indexOfFirst { option ->
                            option.label == widget.description || option.value == value
                        } ?: -1
                    )
                ) { option ->
                    widget.description = option?.label
                    // The option's value is stored as it is, whereas storeValue converts
                    // pre-filled SELECT_USER and SELECT_BOOK values to Int.
                    option?.let { values[id] = it.value }
                }
            }.apply {
                // For BOOK and USER, a value such as "12.0" becomes "12" before matching; a
                // non-numeric value throws NumberFormatException.
                description =
                    options
                        ?.firstOrNull { option ->
                            option.value == if (listType == PageContentKind.BOOK || listType == PageContentKind.USER) {
                                this@createElementView.value?.toDouble()?.toInt()?.toString()
                            } else {
                                this@createElementView.value
                            }
                        }
                        ?.label
            }
        }
        // Builds a multi-choice card whose text holds the selected labels joined by ", ".
        val isCheckboxGroup: (PageContentKind) -> View = { listType ->
            ActionCardView(
                context,
                readOnly,
                formatLabel(label, required, readOnly, true)
            ) { widget ->
                listener?.onCheckboxGroupChanged(
                    type = listType,
                    checkboxGroupState = CheckboxGroupState(
                        label = label ?: "",
                        options.orEmpty(),
                        checked = {
                            CommaListSplitter(widget.description)
                                .mapNotNull { description ->
                                    options
                                        ?.map { option -> option.label }
                                        ?.indexOf(description)
                                        ?.takeIf { index -> index != -1 }
                                }
                        },
                    )
                ) { selected ->
                    widget.description = OptionLabelJoiner(selected)
                    // Only a non-empty selection is kept; anything else deletes the entry so the
                    // element reads as unanswered.
                    if (selected != null && selected.isNotEmpty()) {
                        values[id] = selected.map { option -> option.value }
                    } else {
                        values.remove(id)
                    }
                }
            }.apply {
                // Turns stored option values back into labels, e.g. the value "a, c" with options
                // a and c labelled Alpha and Gamma shows "Alpha, Gamma"; values with no matching
                // option are dropped.
                description = OptionLabelJoiner(
                    CommaListSplitter(value)
                        .mapNotNull { optionValue -> options?.firstOrNull { option -> option.value == optionValue } }
                )
            }
        }
        // UNKNOWN types fall back to fallbackType; any type not listed below returns null, so that
        // element gets no card.
        return when (
            elementType.takeIf { type ->
                type != FormElementPresentation.ElementType.UNKNOWN
            } ?: fallbackType
        ) {
            // minLength defaults to 0 and maxLength to -1 when absent; value is the card's current
            // text, else the original.
            FormElementPresentation.ElementType.EMAIL,
            FormElementPresentation.ElementType.TEXT -> {
                ActionCardView(
                    context,
                    readOnly,
                    formatLabel(label, required, readOnly, true)
                ) { widget ->
                    listener?.onInputField(
                        inputFieldState = InputFieldState(
                            label = label ?: "",
                            pattern = pattern,
                            minLength = minLength ?: 0,
                            maxLength = maxLength ?: -1,
                            value = widget.description ?: value,
                            placeholder = placeholder,
                            required = required,
                            validationErrorMessage = validationErrorMessage,
                        )
                    ) { text ->
                        widget.description = text
                        // A null result clears the card text but keeps the previously stored
                        // value.
                        text?.let { values[id] = it }
                    }
                }.apply {
                    description = value.orEmpty()
                }
            }
            // Number validation bounds come from the element's min and max, which may be null.
            FormElementPresentation.ElementType.NUMBER -> {
                ActionCardView(
                    context,
                    readOnly,
                    formatLabel(label, required, readOnly, true)
                ) { widget ->
                    listener?.onNumberChanged(
                        numberFieldState = NumberFieldState(
                            label = label ?: "",
                            pattern = pattern,
                            min = min,
                            max = max,
                            value = widget.description ?: value,
                            placeholder = placeholder,
                            required = required,
                            validationErrorMessage = validationErrorMessage,
                        )
                    ) { number ->
                        widget.description = number?.toString()
                        number?.let { values[id] = it }
                    }
                }.apply {
                    description = value.orEmpty()
                }
            }
            // Same flow as TEXT, routed to the text-area callback.
            FormElementPresentation.ElementType.LONG_TEXT -> {
                ActionCardView(
                    context,
                    readOnly,
                    formatLabel(label, required, readOnly, true)
                ) { widget ->
                    listener?.onTextAreaChanged(
                        textAreaState = TextAreaState(
                            label = label ?: "",
                            pattern = pattern,
                            minLength = minLength ?: 0,
                            maxLength = maxLength ?: -1,
                            value = widget.description ?: value,
                            placeholder = placeholder,
                            required = required,
                            validationErrorMessage = validationErrorMessage,
                        )
                    ) { text ->
                        widget.description = text
                        text?.let { values[id] = it }
                    }
                }.apply {
                    description = value.orEmpty()
                }
            }
            // A pre-filled date is stored as a String, so the Date cast fails and the picker falls
            // back to parsing the original value.
            FormElementPresentation.ElementType.DATE -> {
                ActionCardView(
                    context,
                    readOnly,
                    formatLabel(label, required, readOnly, true)
                ) { widget ->
                    listener?.onDatePicked(
                        datePickerState = DatePickerState(values[id] as? Date ?: value?.parseDate())
                    ) { date ->
                        widget.description = date?.formatDate()
                        date?.let { values[id] = it }
                    }
                }.apply {
                    // A null or unparseable value shows an empty card.
                    description = value?.parseDate()?.formatDate() ?: ""
                }
            }
            // Every toggle is stored, including false, so a required checkbox counts as answered
            // once it has been touched or pre-filled.
            FormElementPresentation.ElementType.CHECKBOX -> {
                CheckableLabelView(
                    context,
                    readOnly = readOnly,
                    label = formatLabel(label, required, readOnly, false),
                    value = value?.toBoolean() ?: false
                ) {
                    values[id] = it
                }
            }
            // The original value is shown as an integer string, e.g. "7.0" shows "7"; a
            // non-numeric value throws.
            FormElementPresentation.ElementType.USER -> {
                ActionCardView(
                    context,
                    readOnly,
                    formatLabel(label, required, readOnly, true),
                ) { widget ->
                    listener?.onPlaceholderChanged(
                        placeholderTextState = PlaceholderTextState(
                            label = label ?: "",
                            value = widget.description.orEmpty(),
                            placeholder = placeholder,
                            required = required,
                            validationErrorMessage = validationErrorMessage
                        )
                    ) { text ->
                        widget.description = text
                        text?.let { values[id] = it }
                    }
                }.apply {
                    description = value?.toDouble()?.toInt()?.toString() ?: ""
                }
            }
            // The first lambda handles picking an image; the second forwards taps on the shown
            // image.
            FormElementPresentation.ElementType.IMAGE -> {
                ImageSelectorView(
                    context,
                    readOnly,
                    formatLabel(label, required, readOnly, true),
                    { widget ->
                        listener?.onImageSelectRequest { path ->
                            widget.binding.image.path = path
                            // A null path clears the shown image but keeps any stored path and
                            // leaves the icon as it is.
                            path?.let {
                                values[id] = it
                                descriptions[id] = it
                                widget.binding.imageIcon.gone()
                            }
                        }
                    },
                    {
                        listener?.onImageClicked(
                            imagePresentation = it
                        )
                    }
                ).apply {
                    image = this@createElementView.image
                }
            }
            // Each select type maps to a PageContentKind, which affects value matching for USER
            // and BOOK.
            FormElementPresentation.ElementType.SELECT -> isDropdown(PageContentKind.TEXT)
            FormElementPresentation.ElementType.SELECT_USER -> isDropdown(PageContentKind.USER)
            FormElementPresentation.ElementType.SELECT_BOOK -> isDropdown(PageContentKind.BOOK)
            FormElementPresentation.ElementType.MULTISELECT -> isCheckboxGroup(PageContentKind.TEXT)
            FormElementPresentation.ElementType.MULTISELECT_USER -> isCheckboxGroup(PageContentKind.USER)
            FormElementPresentation.ElementType.MULTISELECT_BOOK -> isCheckboxGroup(PageContentKind.BOOK)
            else -> null
        }
    }

    /**
     * Only presence is checked: any non-null value, even an empty string returned by the listener,
     * counts as answered.
     */
    private fun allRequiredAnswered(): Boolean =
        data.elements
            .filter { it.required }
            .all {
                values[it.id] != null
            }

    /**
     * On an incomplete form nothing is submitted, and the listener is told the form name.
     */
    private fun onSendClick() {
        if (allRequiredAnswered().not()) {
            listener?.onIncompleteForm((data.formName))
            return
        }
        listener?.onSubmit(
            formId = data.id,
            fieldsValue = values,
            fieldsDescription = descriptions,
            successfulUrl = data.successfulUrl,
            formName = data.formName
        )
    }

    /**
     * Clears both maps so each editable mode starts only with its own pre-fills.
     */
    private fun resetForm() {
        binding.viewContainer.gone()
        binding.editContainerElements.removeAllViews()
        values.clear()
        descriptions.clear()
    }

    /**
     * For example, "3.0" as SELECT_USER stores 3, and "a, b" as MULTISELECT stores ["a", "b"];
     * DATE and TEXT stay strings, and a non-numeric NUMBER value throws.
     */
    private fun storeValue(id: Long, type: FormElementPresentation.ElementType, value: String) {
        values[id] = when (type) {
            FormElementPresentation.ElementType.NUMBER -> value.toDouble()
            FormElementPresentation.ElementType.CHECKBOX -> value.toBoolean()
            FormElementPresentation.ElementType.SELECT -> value
            FormElementPresentation.ElementType.SELECT_USER,
            FormElementPresentation.ElementType.SELECT_BOOK,
            FormElementPresentation.ElementType.USER -> value.toDouble().toInt()
            FormElementPresentation.ElementType.MULTISELECT,
            FormElementPresentation.ElementType.MULTISELECT_USER,
            FormElementPresentation.ElementType.MULTISELECT_BOOK -> value.split(", ")
            else -> value
        }
    }

    private fun bindTitle() {
        binding.title.text = data.title
        // The title is hidden when null.
        binding.title.makeVisible(data.title != null)
    }

    /**
     * The form counts as answered only when it is flagged answered and also has a last response.
     */
    private fun FormPresentation.toFormData(): FormData =
        FormData(
            id = this.id,
            title = this.title,
            editType =
            when {
                this.allowMultipleResponses -> EditType.ADD
                this.allowUpdateResponse -> EditType.UPDATE
                else -> EditType.NONE
            },
            answered = answered == true && lastResponse != null,
            lastResponse = lastResponse,
            elements = elements,
            successfulUrl = successfulUrl,
            formName = name
        )

    /**
     * Each state rebuilds its containers from scratch; showViewMode may call this again with
     * CREATE.
     */
    private fun setCurrentState(state: FormState) {
        currentState = state
        when (state) {
            FormState.VIEW -> showViewMode()
            FormState.CREATE -> showCreateForm()
            FormState.UPDATE -> showUpdateForm()
            FormState.ADD -> showAddForm()
        }
    }

    /**
     * A null list gives null, which clears the card text; an empty list gives "".
     */
    private object OptionLabelJoiner {
        operator fun invoke(options: List<FormSelectOptionPresentation>?) =
            options?.joinToString(", ") { option -> option.label.toString() }
    }

    /**
     * A null input gives an empty list; otherwise the text is split on ", " only, so "a,b" stays a
     * single item.
     */
    private object CommaListSplitter {
        operator fun invoke(options: String?) =
            options?.split(", ") ?: listOf()
    }

    /**
     * VIEW shows the last response; CREATE, UPDATE and ADD are the editable modes.
     */
    enum class FormState {
        VIEW,
        CREATE,
        UPDATE,
        ADD,
    }

    /**
     * Decides the view-mode button: hidden, "update response", or "add response".
     */
    enum class EditType {
        NONE,
        UPDATE,
        ADD
    }

    private class FormData(
        val id: Long,
        val title: String?,
        val editType: EditType,
        val answered: Boolean,
        val lastResponse: FormResponsePresentation?,
        val elements: List<FormElementPresentation>,
        val successfulUrl: String?,
        val formName: String,
    )

    class DatePickerState(
        val date: Date?,
    )

    /**
     * A maxLength of -1 means the element gave no maximum.
     */
    class InputFieldState(
        val label: String,
        val pattern: String?,
        val minLength: Int,
        val maxLength: Int,
        val value: String?,
        val placeholder: String?,
        val required: Boolean,
        val validationErrorMessage: String?,
    )

    class NumberFieldState(
        val label: String,
        private val pattern: String?,
        val min: Double?,
        val max: Double?,
        val value: String?,
        val placeholder: String?,
        val required: Boolean,
        val validationErrorMessage: String?,
    )
    class TextAreaState(
        val label: String,
        val pattern: String?,
        val minLength: Int,
        val maxLength: Int,
        val value: String?,
        val placeholder: String?,
        val required: Boolean,
        val validationErrorMessage: String?,
    )

    /**
     * selectedIndex is -1 when no option matches.
     */
    class DropdownState(
        private val label: String,
        val options: List<FormSelectOptionPresentation>,
        val selectedIndex: Int,
    )

    /**
     * checked is evaluated on demand, so it reflects the card text at the time it is called.
     */
    class CheckboxGroupState(
        val label: String,
        val options: List<FormSelectOptionPresentation>,
        val checked: () -> List<Int>,
    )

    /**
     * value is the card's text, or empty when the card has none.
     */
    class PlaceholderTextState(
        val label: String,
        val value: String,
        val placeholder: String?,
        val required: Boolean,
        val validationErrorMessage: String?,
    )
}
