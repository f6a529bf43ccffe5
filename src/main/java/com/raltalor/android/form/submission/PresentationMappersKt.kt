/*
 * Converts remote models for slides, pages, blocks, forms, promotions and consents into their
 * presentation counterparts, holding no state. Conversion runs top-down: a slide maps its pages,
 * each page maps its blocks, and a block maps its optional form, whose elements map their options.
 * Nullable nested objects stay null instead of getting defaults. Enum mappers that take a nullable
 * receiver turn null or unlisted remote values into a `DEFAULT` or `UNKNOWN` presentation value.
 */
package com.raltalor.android.form.submission

import com.raltalor.android.bookies.mapper.mapToPresentation
import com.raltalor.android.events.mapper.remoteImageToPresentation
import com.raltalor.android.events.mapper.toLinkPreviewPresentation
import com.raltalor.android.events.mapper.toVideoPresentation
import com.raltalor.android.landings.presentation.model.ConsentPresentation
import com.raltalor.android.landings.presentation.model.FormElementPresentation
import com.raltalor.android.landings.presentation.model.FormPresentation
import com.raltalor.android.landings.presentation.model.FormResponsePresentation
import com.raltalor.android.landings.presentation.model.FormSelectOptionPresentation
import com.raltalor.android.landings.presentation.model.PageBlockAlignPresentation
import com.raltalor.android.landings.presentation.model.PageBlockBannerPresentation
import com.raltalor.android.landings.presentation.model.PageBlockButtonPresentation
import com.raltalor.android.landings.presentation.model.PageBlockButtonTypePresentation
import com.raltalor.android.landings.presentation.model.PageBlockPresentation
import com.raltalor.android.landings.presentation.model.PageBlockTypePresentation
import com.raltalor.android.landings.presentation.model.PagePresentation
import com.raltalor.android.landings.presentation.model.PromotionPresentation
import com.raltalor.android.landings.presentation.model.SlidePresentation
import com.raltalor.android.landings.remote.model.ConsentRemote
import com.raltalor.android.landings.remote.model.FormElementRemote
import com.raltalor.android.landings.remote.model.FormRemote
import com.raltalor.android.landings.remote.model.FormResponseRemote
import com.raltalor.android.landings.remote.model.FormSelectOptionRemote
import com.raltalor.android.landings.remote.model.PageBlockAlignRemote
import com.raltalor.android.landings.remote.model.PageBlockBannerRemote
import com.raltalor.android.landings.remote.model.PageBlockButtonRemote
import com.raltalor.android.landings.remote.model.PageBlockButtonTypeRemote
import com.raltalor.android.landings.remote.model.PageBlockRemote
import com.raltalor.android.landings.remote.model.PageBlockTypeRemote
import com.raltalor.android.landings.remote.model.PageRemote
import com.raltalor.android.landings.remote.model.PromotionRemote
import com.raltalor.android.landings.remote.model.SlideRemote
import com.raltalor.android.user.mapper.mapToPresentation
import com.raltalor.android.user.mapper.toPresentationUserSimple

/**
 * Pages keep their remote order, and an empty page list gives a slide with no pages.
 */
fun SlideRemote.toSlidePresentation(): SlidePresentation = SlidePresentation(
    pages = pages.map {
        it.toPagePresentation()
    }
)

/**
 * The header image is mapped only when present, and the background colour is copied unchanged.
 */
fun PageRemote.toPagePresentation(): PagePresentation = PagePresentation(
    id = this.id,
    header = this.header?.remoteImageToPresentation(),
    blocks = this.blocks.map {
        it.toPageBlockPresentation()
    },
    backgroundColor = this.backgroundColor
)

/**
 * Each optional part is mapped on its own, so a block can carry any mix of parts whatever its
 * type. A null or unlisted `blockType` becomes `UNKNOWN`. The two imported `mapToPresentation`
 * functions are picked by receiver type: `userStats` resolves to one of them, and
 * `FormSelectOptionRemote.book` to the other.
 */
fun PageBlockRemote.toPageBlockPresentation(): PageBlockPresentation = PageBlockPresentation(
    blockType = this.blockType.toPageBlockTypePresentation(),
    content = this.content,
    width = this.width,
    height = this.height,
    align = this.align?.toPageBlockAlignPresentation(),
    user = this.user?.toPresentationUserSimple(),
    userStats = userStats?.mapToPresentation(),
    following = this.following,
    image = this.image?.remoteImageToPresentation(),
    video = this.video?.toVideoPresentation(),
    preview = this.preview?.toLinkPreviewPresentation(),
    banner = this.banner?.toPageBlockBannerPresentation(),
    button = this.button?.toPageBlockButtonPresentation(),
    form = this.form?.toFormPresentation()
)

/**
 * This `when` has no `else` branch, so it must cover every remote entry; adding an entry to
 * `PageBlockAlignRemote` breaks compilation until it is handled here.
 */
fun PageBlockAlignRemote.toPageBlockAlignPresentation(): PageBlockAlignPresentation = when (this) {
    PageBlockAlignRemote.LEFT -> PageBlockAlignPresentation.LEFT
    PageBlockAlignRemote.RIGHT -> PageBlockAlignPresentation.RIGHT
    PageBlockAlignRemote.CENTER -> PageBlockAlignPresentation.CENTER
}

/**
 * `style` goes through the nullable-receiver mapper, so a missing or unlisted style becomes
 * `DEFAULT`, while `title` and `url` are copied as they are.
 */
fun PageBlockButtonRemote.toPageBlockButtonPresentation(): PageBlockButtonPresentation =
    PageBlockButtonPresentation(
        title = this.title,
        style = this.style.toPageBlockButtonTypePresentation(),
        url = this.url,
    )

/**
 * Only `CTA` and `TINY` have their own mapping. Null and every other remote entry fall to
 * `DEFAULT`, so new remote styles render as default rather than failing.
 */
fun PageBlockButtonTypeRemote?.toPageBlockButtonTypePresentation(): PageBlockButtonTypePresentation =
    when (this) {
        PageBlockButtonTypeRemote.CTA -> PageBlockButtonTypePresentation.CTA
        PageBlockButtonTypeRemote.TINY -> PageBlockButtonTypePresentation.TINY
        else -> PageBlockButtonTypePresentation.DEFAULT
    }

/**
 * Arguments are positional, so their order must match the `PageBlockBannerPresentation`
 * constructor. Reordering either side can misassign values without a compile error where
 * neighbouring parameter types match.
 */
fun PageBlockBannerRemote.toPageBlockBannerPresentation(): PageBlockBannerPresentation = PageBlockBannerPresentation(
    this.id,
    this.name,
    this.zoneId,
    this.width,
    this.height,
    this.n,
    this.pageId,
    this.formatId
)

/**
 * Elements keep their order and use the same element mapper as saved responses. `lastResponse` is
 * converted only when present and stays null otherwise.
 */
fun FormRemote.toFormPresentation(): FormPresentation =
    FormPresentation(
        id = this.id,
        name = this.name,
        title = this.title,
        successfulUrl = this.successfulUrl,
        authRequired = this.authRequired,
        allowUpdateResponse = this.allowUpdateResponse,
        allowMultipleResponses = this.allowMultipleResponses,
        answered = this.answered,
        roleId = this.roleId,
        elements = this.elements.map {
            it.toFormElementPresentation()
        },
        lastResponse = this.lastResponse?.toFormResponsePresentation()
    )

/**
 * Both `elementType` and `fallbackType` pass through the same mapper, so either becomes `UNKNOWN`
 * when null or unlisted. For `value`, only an `ArrayList` is joined, so `["a", "b"]` gives `"a,
 * b"`. Any other non-null value uses `toString()`, so `5` gives `"5"`, and null stays null. A null
 * options list stays null rather than becoming empty.
 */
fun FormElementRemote.toFormElementPresentation(): FormElementPresentation =
    FormElementPresentation(
        id = this.id,
        elementType = this.elementType.toElementTypePresentation(),
        fallbackType = this.fallbackType.toElementTypePresentation(),
        required = this.required,
        label = this.label,
        placeholder = this.placeholder,
        minLength = this.minLength,
        maxLength = this.maxLength,
        min = this.min,
        max = this.max,
        pattern = this.pattern,
        // list values are joined into one comma-separated string
        value = if (this.value is ArrayList<*>) (this.value as Iterable<*>).joinToString(
            ", "
        ) else this.value?.toString(),
        validationErrorMessage = this.validationErrorMessage,
        options = this.options?.map {
            // Options are mapped one-to-one in their remote order.
            it.toFormSelectOptionPresentation()
        },
        user = this.user?.toPresentationUserSimple(),
        image = this.image?.remoteImageToPresentation()
    )

/**
 * `label` and `value` are copied directly, while `user` and `book` are converted only when
 * present.
 */
fun FormSelectOptionRemote.toFormSelectOptionPresentation(): FormSelectOptionPresentation =
    FormSelectOptionPresentation(
        label = this.label,
        value = this.value,
        user = this.user?.toPresentationUserSimple(),
        book = this.book?.mapToPresentation()
    )

/**
 * Each of the fifteen listed remote types maps to the presentation type of the same name. Null and
 * any other remote entry give `UNKNOWN`, which callers can check to skip elements they cannot
 * render.
 */
fun FormElementRemote.ElementType?.toElementTypePresentation(): FormElementPresentation.ElementType =
    when (this) {
        FormElementRemote.ElementType.TEXT -> FormElementPresentation.ElementType.TEXT
        FormElementRemote.ElementType.NUMBER -> FormElementPresentation.ElementType.NUMBER
        FormElementRemote.ElementType.EMAIL -> FormElementPresentation.ElementType.EMAIL
        FormElementRemote.ElementType.DATE -> FormElementPresentation.ElementType.DATE
        FormElementRemote.ElementType.LONG_TEXT -> FormElementPresentation.ElementType.LONG_TEXT
        FormElementRemote.ElementType.SELECT -> FormElementPresentation.ElementType.SELECT
        FormElementRemote.ElementType.CHECKBOX -> FormElementPresentation.ElementType.CHECKBOX
        FormElementRemote.ElementType.HIDDEN -> FormElementPresentation.ElementType.HIDDEN
        FormElementRemote.ElementType.IMAGE -> FormElementPresentation.ElementType.IMAGE
        FormElementRemote.ElementType.MULTISELECT -> FormElementPresentation.ElementType.MULTISELECT
        FormElementRemote.ElementType.SELECT_USER -> FormElementPresentation.ElementType.SELECT_USER
        FormElementRemote.ElementType.SELECT_BOOK -> FormElementPresentation.ElementType.SELECT_BOOK
        FormElementRemote.ElementType.MULTISELECT_USER -> FormElementPresentation.ElementType.MULTISELECT_USER
        FormElementRemote.ElementType.MULTISELECT_BOOK -> FormElementPresentation.ElementType.MULTISELECT_BOOK
        FormElementRemote.ElementType.USER -> FormElementPresentation.ElementType.USER
        else -> FormElementPresentation.ElementType.UNKNOWN
    }

/**
 * The remote `updatedAt` goes into the presentation field named `updateAt`. Elements pass through
 * `toFormElementPresentation`, so saved answers get the same list joining and type fallback as the
 * form's own elements.
 */
fun FormResponseRemote.toFormResponsePresentation(): FormResponsePresentation =
    FormResponsePresentation(
        id = this.id,
        updateAt = this.updatedAt,
        elements = this.elements.map {
            it.toFormElementPresentation()
        }
    )

/**
 * Ten remote block types are mapped by name. Null and any unlisted type give `UNKNOWN`.
 */
fun PageBlockTypeRemote?.toPageBlockTypePresentation(): PageBlockTypePresentation = when (this) {
    PageBlockTypeRemote.TITLE -> PageBlockTypePresentation.TITLE
    PageBlockTypeRemote.IMAGE -> PageBlockTypePresentation.IMAGE
    PageBlockTypeRemote.BUTTON -> PageBlockTypePresentation.BUTTON
    PageBlockTypeRemote.BANNER -> PageBlockTypePresentation.BANNER
    PageBlockTypeRemote.LINK -> PageBlockTypePresentation.LINK
    PageBlockTypeRemote.TEXT -> PageBlockTypePresentation.TEXT
    PageBlockTypeRemote.FORM -> PageBlockTypePresentation.FORM
    PageBlockTypeRemote.IMAGE_BUTTON -> PageBlockTypePresentation.IMAGE_BUTTON
    PageBlockTypeRemote.USER -> PageBlockTypePresentation.USER
    PageBlockTypeRemote.VIDEO -> PageBlockTypePresentation.VIDEO
    else -> PageBlockTypePresentation.UNKNOWN
}

/**
 * The nested `page` is reduced to its `id`, so a promotion without a page gets a null `pageId`.
 * Both images are converted only when present.
 */
fun PromotionRemote.toPromotionPresentation(): PromotionPresentation =
    PromotionPresentation(
        promoId = this.promoId,
        language = this.language,
        description = this.description,
        title = this.title,
        image = this.image?.remoteImageToPresentation(),
        backgroundImage = this.backgroundImage?.remoteImageToPresentation(),
        buttonText = this.buttonText,
        link = this.link,
        fixed = this.fixed,
        pageId = this.page?.id
    )

/**
 * Copies the three consent fields without conversion.
 */
fun ConsentRemote.toConsentPresentation(): ConsentPresentation = ConsentPresentation(
    id = this.id,
    pageId = this.pageId,
    required = this.required
)
