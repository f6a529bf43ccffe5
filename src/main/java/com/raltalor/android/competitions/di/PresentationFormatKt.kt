/*
 * Top-level helpers for presentation code: formatting numbers and percentages, activity transition
 * options, image-crop settings, a device-info JSON string, mapping enums to localized strings,
 * handling URI and e-mail strings, and parsing comma-separated remote config into feed section
 * lists. The functions share no state. Where they chain, they call each other directly:
 * formatNumberWithLabel builds on formatSignedNumber, and formatRatioPercent builds on
 * getPercentage. Functions that take a Context read their strings and colors from its resources.
 */
package com.raltalor.android.competitions.di

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View

import com.raltalor.android.R
import com.raltalor.android.bank.presentation.model.OfferTypePresentation
import com.raltalor.android.length.None
import com.raltalor.android.common.presentation.extensions.validateEmail
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.common.presentation.model.OddsFormatPresentation.AMERICAN
import com.raltalor.android.common.presentation.model.OddsFormatPresentation.FRACTIONAL
import com.raltalor.android.common.view.extensions.dpToPx
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.launchSafety
import com.raltalor.android.common.view.extensions.resolveColor
import com.raltalor.android.common.view.extensions.resolveDrawable
import com.raltalor.android.notifications.presentation.model.NotificationPresentation
import com.raltalor.android.notifications.presentation.model.NotificationPresentation.NotificationType
import com.raltalor.android.posts.presentation.model.MentionPresentation
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.raltalor.android.posts.presentation.options.FeedSection
import com.raltalor.android.posts.presentation.options.FeedSection.ADS_BANNER
import com.raltalor.android.posts.presentation.options.FeedSection.ADS_MEDIUM
import com.raltalor.android.posts.presentation.options.FeedSection.BEST_SCORED_TIPSTERS
import com.raltalor.android.posts.presentation.options.FeedSection.POPULAR
import com.raltalor.android.posts.presentation.options.FeedSection.RECOMMENDED
import com.raltalor.android.posts.presentation.options.FeedSection.SCORED_BASKET_TIPSTERS
import com.raltalor.android.posts.presentation.options.FeedSection.SCORED_FOOTBALL_TIPSTERS
import com.raltalor.android.posts.presentation.options.FeedSection.SCORED_TENNIS_TIPSTERS
import com.raltalor.android.posts.presentation.options.FeedSection.VERIFIED
import com.raltalor.android.user.presentation.model.ContactMeByPresentation
import com.raltalor.android.user.presentation.model.ContactMeByPresentation.EMAIL
import com.raltalor.android.user.presentation.model.ContactMeByPresentation.TELEPHONE
import com.raltalor.android.user.presentation.model.ContactMeByPresentation.WHATSAPP
import com.raltalor.android.user.presentation.model.UserBillingDetailsPresentation.EmploymentSituationType
import com.raltalor.android.user.presentation.model.UserBillingDetailsPresentation.EmploymentSituationType.OTHER
import com.raltalor.android.user.presentation.model.UserBillingDetailsPresentation.EmploymentSituationType.SELF_EMPLOYED
import com.raltalor.android.user.presentation.model.UserBillingDetailsPresentation.PaymentType
import com.raltalor.android.user.presentation.model.UserProfilePresentation.Gender
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

import androidx.core.app.ActivityOptionsCompat

import java.text.DecimalFormat
import java.util.Locale

import org.json.JSONObject


/**
 * Integer division truncates, so 1536 bytes gives 1.
 */
fun Long.toKilobytes() = this / 1024L

/**
 * Divides twice and truncates, so 1,572,864 bytes gives 1 and anything under 1,048,576 gives 0.
 */
fun Long.toMegabytes() = this / 1024L / 1024L

/**
 * Null gives an empty string. A positive number gives a space, a plus, a space and the number
 * grouped with up to two decimals, so 1234.5 gives " + 1,234.5". Zero or a negative number keeps
 * two leading spaces, so -3 gives "  -3".
 */
fun formatSignedNumber(number: Double?) =
    number?.let { " ${if (number > 0) '+' else ""} ${DecimalFormat("#,###.##").format(number)}" }
            ?: ""

/**
 * Enter and exit animations for starting an activity that slides in from the bottom.
 */
fun Context.getActivityOptionsAnimateBottom() = ActivityOptionsCompat.makeCustomAnimation(
    this, R.anim.slide_from_bottom, R.anim.slide_to_top
)

/**
 * Same as the bottom variant, but the new screen slides in from the right.
 */
fun Context.getActivityOptionsAnimateStart() = ActivityOptionsCompat.makeCustomAnimation(
    this, R.anim.slide_from_right, R.anim.slide_to_left
)

/**
 * A null context returns default UCrop options without the colors, title or aspect ratio.
 */
fun createImageCropOptions(context: Context?, aspectRatio: Byte) = UCrop.Options().apply {
    context?.run {
        e(R.color.colorPrimary.resolveColor(this))
        b(R.color.colorAccent.resolveColor(this))
        d(R.color.colorPrimaryDark.resolveColor(this))
        setToolbarTitle(resources.getString(R.string.edit_photo))
        g(R.color.colorPrimaryDark.resolveColor(this))

        // Byte 3 sets a single 1:1 preset with the avatar title, and byte 4 sets a 2:1 preset with
        // the profile title. Any other value leaves the library's default ratios.
        if (aspectRatio == 3.toByte()) {
            val aspectRatio = AspectRatio(resources.getString(R.string.aspect_ratio_avatar_title), 1f, 1f)
            setAspectRatioOptions(0, aspectRatio)
        } else if (aspectRatio == 4.toByte()) {
            val aspectRatio = AspectRatio(resources.getString(R.string.aspect_ratio_profile_title), 2f, 1f)
            setAspectRatioOptions(0, aspectRatio)
        }
    }
}

/**
 * Gathers the Android ID, a fixed app version string, manufacturer-model-device and the OS release
 * into a map, then copies them into a JSON object string.
 */
fun Context.getDeviceInfo(): String = mutableMapOf<String, Any>().run {
    val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    put("android_id", androidId)
    put("app_version", "2.21.4-2021004")
    put("device", "${Build.MANUFACTURER}-${Build.MODEL}-${Build.DEVICE}")
    put("android_version", Build.VERSION.RELEASE)

    JSONObject().apply {
        for (entry in entries) {
            put(entry.key, entry.value)
        }
    }.toString()
}

/**
 * formatSignedNumber returns a non-blank string for any non-null value, so only a null value
 * yields "". With label "X" and value 2, the result is " (X + 2)". With a null label, the signed
 * number is returned unwrapped.
 */
fun formatNumberWithLabel(value: Double?, label: String?): String =
    formatSignedNumber(value)
        .takeIf(String::isNotBlank)
        ?.let { value -> label?.let { " ($label$value)" } ?: value }
        ?: ""

/**
 * Lowercases the enum constant name using the device's default locale.
 */
fun Enum<*>.getNameLowerCase(): String = name.lowercase(Locale.getDefault())

fun ContactMeByPresentation.getStringContactMeBy(context: Context): String =
    context.resources.getString(
        when (this) {
            EMAIL -> R.string.email
            TELEPHONE -> R.string.phone
            WHATSAPP -> R.string.whatsapp
        }
    )

fun EmploymentSituationType.getStringEmployment(context: Context): String =
    context.resources.getString(
        when (this) {
            SELF_EMPLOYED -> R.string.self_employed
            OTHER -> R.string.other
        }
    )

fun Gender.getStringGender(context: Context): String =
    context.resources.getString(
        when (this) {
            Gender.MALE -> R.string.male
            Gender.FEMALE -> R.string.female
        }
    )

/**
 * The receiver is nullable, so null and any format other than American or fractional both map to
 * the decimal label.
 */
fun OddsFormatPresentation?.getStringOddsFormat(context: Context): String =
    context.resources.getString(
        when (this) {
            AMERICAN -> R.string.odds_display_american
            FRACTIONAL -> R.string.odds_display_fractional
            else -> R.string.odds_display_decimal
        }
    )

fun OfferTypePresentation.getStringOffer(context: Context): String =
    context.resources.getString(
        when (this) {
            OfferTypePresentation.ONE_MONTH -> R.string.offer_type_one_month
            OfferTypePresentation.TWO_MONTHS -> R.string.offer_type_two_months
            OfferTypePresentation.THREE_MONTHS -> R.string.offer_type_three_months
            OfferTypePresentation.SIX_MONTHS -> R.string.offer_type_six_months
            OfferTypePresentation.ONE_YEAR -> R.string.offer_type_one_year
            OfferTypePresentation.ONE_POST -> R.string.offer_type_one_post
            OfferTypePresentation.PREMIUM_SERVICE_ONE_MONTH -> R.string.offer_type_premium_service_one_month
            OfferTypePresentation.UNTIL_DATE -> R.string.offer_type_premium_until_date
            OfferTypePresentation.ONE_MONTH_RENEWAL -> R.string.offer_type_one_month_renewal
            OfferTypePresentation.TWO_MONTHS_RENEWAL -> R.string.offer_type_two_months_renewal
            OfferTypePresentation.THREE_MONTHS_RENEWAL -> R.string.offer_type_three_months_renewal
            OfferTypePresentation.SIX_MONTHS_RENEWAL -> R.string.offer_type_six_months_renewal
            OfferTypePresentation.PACK -> R.string.offer_type_pack
            OfferTypePresentation.PREMIUM_SERVICE_TWO_MONTHS -> R.string.offer_type_premium_service_two_months
            OfferTypePresentation.PREMIUM_SERVICE_THREE_MONTHS -> R.string.offer_type_premium_service_three_months
            OfferTypePresentation.PREMIUM_SERVICE_SIX_MONTHS -> R.string.offer_type_premium_service_six_months
            OfferTypePresentation.PREMIUM_SERVICE_ONE_YEAR -> R.string.offer_type_premium_service_one_year
            OfferTypePresentation.PREMIUM_SERVICE_UNTIL_DATE -> R.string.offer_type_premium_service_until_date
        }
    )

fun PaymentType.getStringPaymentType(context: Context): String =
    context.resources.getString(
        when (this) {
            PaymentType.PAYPAL -> R.string.paypal
            PaymentType.BANK -> R.string.bank
        }
    )

/**
 * Every status other than LOST and WON maps to the void label.
 */
fun TipPresentation.Status.getStringStatus(context: Context): String =
    context.resources.getString(
        when (this) {
            TipPresentation.Status.LOST -> R.string.lost
            TipPresentation.Status.WON -> R.string.won
            else -> R.string.v_void
        }
    )

fun String.getUri() = Uri.parse(this).let { uri ->
    if (uri.host == null) {
        Uri.parse("https://${this}")
    } else {
        uri
    }
}

fun String.obfuscateEmail(): String {
    check(this.validateEmail() == None)
    val emailAddress = this
    return indexOf("@").let { index ->
        if (index > 2) {
            emailAddress.substring(0, 2) + "*****" + emailAddress.substring(index, emailAddress.length)
        } else {
            "*****" + emailAddress.substring(index, emailAddress.length)
        }
    }
}

/**
 * Tokens are split on commas, with surrounding whitespace ignored. A token equal to the ADS_MEDIUM
 * name maps to ADS_MEDIUM, and every other token maps to ADS_BANNER. So "ADS_MEDIUM, x" gives
 * [ADS_MEDIUM, ADS_BANNER].
 */
fun String.parseRemoteAdsCycleToAdsCycle(
) : List<FeedSection> =
    if (isNotEmpty()) {
        try {
            split("\\s*,\\s*".toRegex())
                .map { it.let { it == ADS_MEDIUM.name }
                    .let { if (it) ADS_MEDIUM else ADS_BANNER }
                }
        } catch (ex: Exception) {
            // An exception while parsing turns into null, which the elvis below replaces with an
            // empty list.
            null
        }
            ?: listOf<FeedSection>()
    } else listOf()

/**
 * Same comma splitting as the ads cycle. A token that matches a known section name maps to that
 * section, and an unrecognized token falls back to RECOMMENDED, so the result has one entry per
 * token.
 */
fun String.parseRemoteSlideCycleToSlideCycle(
) : List<FeedSection> = if (isNotEmpty()) {
    val sections = mutableListOf<FeedSection>()
    // map is used only for its side effect of filling sections; its own result is discarded.
    split("\\s*,\\s*".toRegex())
        .map {
            try {
                sections.add(
                    when {
                        it == VERIFIED.name -> VERIFIED
                        it == BEST_SCORED_TIPSTERS.name -> BEST_SCORED_TIPSTERS
                        it == SCORED_FOOTBALL_TIPSTERS.name -> SCORED_FOOTBALL_TIPSTERS
                        it == SCORED_BASKET_TIPSTERS.name -> SCORED_BASKET_TIPSTERS
                        it == SCORED_TENNIS_TIPSTERS.name -> SCORED_TENNIS_TIPSTERS
                        it == POPULAR.name -> POPULAR
                        else -> RECOMMENDED
                    }
                )
            }catch (ex: Exception) {
                // A failure on one token is logged and that token is skipped, while the rest are
                // still added.
                ex.printStackTrace()
            }
        }
    sections
} else listOf()

/**
 * The percentage is truncated toward zero by toLong before compact formatting, so 1 of 3 passes
 * 33, and a percent sign is appended.
 */
fun formatRatioPercent(value: Int, total: Int): String =
    "${getPercentage(value, total).toLong().formatCompactNumber()}%"

fun String.unEscapeString(): String {
    var input = this
    // Newlines become <br> before HTML parsing, because the parser would otherwise collapse them
    // into spaces.
    input = input.replace("\n", "<br>")

    val stringSpanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // From API 24 the mode-taking overload is used; older versions fall back to the
            // single-argument form. toString then keeps only the decoded plain text and drops any
            // spans.
            Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY)
        else Html.fromHtml(input)

    return stringSpanned.toString()
}

/**
 * A zero total returns 0 instead of dividing by zero, and a zero value short-circuits to 0 as
 * well. For value 1 and total 3, the result is 100 / 3 ≈ 33.33.
 */
fun getPercentage(value: Int, total: Int): Float = if (total != 0 && value != 0)
    value.times(100).toFloat().div(total.toFloat())
else 0f
