/*
 * Describes one form field as the server sends it: its type, validation limits, current value and
 * an optional image, user or list of select options.
 */
package com.raltalor.android.landings.remote.model

import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote

class FormElementRemote(
    val id: Long,

    val elementType: ElementType,

    val fallbackType: ElementType,

    val required: Boolean,

    val label: String?,

    val placeholder: String?,

    val minLength: Int?,

    val maxLength: Int?,

    val min: Double?,

    val max: Double?,

    val pattern: String?,

    val value: Any?,

    val validationErrorMessage: String?,

    val options: List<FormSelectOptionRemote>?,

    val image: ImageRemote?,

    val user: UserSimpleRemote?
) {
    /**
     * Used for both elementType and fallbackType, so a server value outside these constants cannot
     * map to an entry.
     */
    enum class ElementType {
        USER,
        TEXT,
        EMAIL,
        DATE,
        LONG_TEXT,
        SELECT,
        NUMBER,
        CHECKBOX,
        HIDDEN,
        IMAGE,
        MULTISELECT,
        SELECT_USER,
        SELECT_BOOK,
        MULTISELECT_USER,
        MULTISELECT_BOOK,
    }
}
