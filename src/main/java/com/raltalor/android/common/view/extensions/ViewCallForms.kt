/*
 * Top-level wrappers over view, resource, formatting and Firebase Analytics helpers, for callers
 * that use plain calls. Most take the receiver as their first argument. The Int, Int?, Long and
 * Double extensions near the end go the other way, turning a call on a receiver into a call of the
 * two-argument function.
 */
package com.raltalor.android.common.view.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics
import com.raltalor.android.bank.presentation.model.CurrencyPresentation
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.posts.presentation.options.FeedSource
import io.reactivex.Observable

// The screens, holders and helpers call the view and analytics extensions in function form, with
// the receiver as the first argument, and some plain functions with their first argument as the
// receiver: these hand each call on to the function as it is declared.

fun visible(view: View) = view.visible()

fun invisible(view: View) = view.invisible()

fun gone(view: View) = view.gone()

fun makeVisible(view: View, visible: Boolean) = view.makeVisible(visible)

fun makeVisibleAndDo(view: View, visible: Boolean, ifVisible: () -> Unit) = view.makeVisibleAndDo(visible, ifVisible)

/**
 * The return type is pinned to View, and attachToRoot defaults to false when a caller leaves it
 * out.
 */
fun inflate(parent: ViewGroup, layoutRes: Int, attachToRoot: Boolean = false): View = parent.inflate(layoutRes, attachToRoot)

fun showMDialog(activity: Activity, dialog: MaterialDialog?) = activity.showMDialog(dialog)

fun hideDialog(dialog: MaterialDialog) = dialog.hideDialog()

fun buildProgressDialog(context: Context, titleRes: Int?, messageRes: Int?) = context.buildProgressDialog(titleRes, messageRes)

fun animateOnStart(activity: Activity) = activity.animateOnStart()

fun animateOnFinish(activity: Activity) = activity.animateOnFinish()

fun showKeyboard(fragment: Fragment) = fragment.showKeyboard()

/**
 * getScreenSize may give null, so the return type is kept nullable.
 */
fun getScreenSize(context: Context): Point? = context.getScreenSize()

fun getScreenHeightFactorSize(context: Context, sizeFactor: Float) = context.getScreenHeightFactorSize(sizeFactor)

fun getCategoryIconAndBackground(context: Context, sportId: Int) = context.getCategoryIconAndBackground(sportId)

/**
 * white defaults to false, so callers that want the white logo must ask for it.
 */
fun getBettingHouseLogo(context: Context, bookId: Int, white: Boolean = false) = context.getBettingHouseLogo(bookId, white)

fun getStringWithResKey(context: Context, nameResKey: String) = context.getStringWithResKey(nameResKey)

fun getCountries(context: Context): List<CountryPresentation> = context.getCountries()

fun getChipForFilter(context: Context, actionClose: (String?) -> Unit): Chip = context.getChipForFilter(actionClose)

fun checkCameraHardware(context: Context) = context.checkCameraHardware()

fun getIntentToShareIt(text: String, title: String) = text.getIntentToShareIt(title)

fun hasImageEnoughQuality(path: String) = path.hasImageEnoughQuality()

/**
 * heightFactor defaults to 0.60 and is a Double, while aspectRatio stays a Float.
 */
fun setDynamicSizeForImage(view: SimpleDraweeView, context: Context, aspectRatio: Float, heightFactor: Double = 0.60) =
    view.setDynamicSizeForImage(context, aspectRatio, heightFactor)

fun formatWithDecimals(number: Double, decimals: Int) = number.formatWithDecimals(decimals)

fun getUrl(image: ImagePresentation, size: ImagePresentation.Size) = image.getUrl(size)

fun getAvatarUrl(image: ImagePresentation, size: ImagePresentation.AvatarSize) = image.getAvatarUrl(size)

/**
 * Hands the stream to the 500 ms throttle: taps at 0, 200 and 600 ms let through only the ones at
 * 0 and 600.
 */
fun <T> throttleClicks(clicks: Observable<T>): Observable<T> = clicks.throttleClicks()

/**
 * Returns the Disposable of the text-change stream; disposing it removes the watcher from the
 * field.
 */
fun onTextChange(editText: EditText, onChange: (String) -> Unit) = editText.onTextChange(onChange)

/**
 * The body passes two arguments, so it picks the two-argument getColor rather than this
 * one-argument extension, and the call does not recurse.
 */
fun Int.getColor(context: Context) = getColor(this, context)

fun Int.getDrawable(context: Context): Drawable? = getDrawable(this, context)

fun Int.getTintedDrawable(context: Context, colorResId: Int): Drawable? = getTintedDrawable(this, context, colorResId)

/**
 * Same pattern: the Int receiver becomes the first argument of the two-argument function.
 */
fun Int.dpToPx(context: Context) = dpToPx(this, context)

fun Int.toOpaqueColor() = toOpaqueColor(this)

/**
 * Nullable receiver, so null is passed on to integerToString as it is.
 */
fun Int?.integerToString() = integerToString(this)

fun Double?.doubleToString() = doubleToString(this)

fun Long.formatCompactNumber() = formatCompactNumber(this)

fun Double.formatCurrency(currency: CurrencyPresentation) = formatCurrency(this, currency)

/**
 * Turns the feed source into its analytics section by calling the extension on it.
 */
fun getAnalyticsSection(source: FeedSource) = source.getAnalyticsSection()

/**
 * The analytics wrappers here and below pass their arguments on in the same order, so the nullable
 * bookId, bookName, competitionId and competitionName reach the extension unchanged.
 */
fun logScreenView(analytics: FirebaseAnalytics, screenName: String) = analytics.logScreenView(screenName)

fun logScreenViewWithTipsterId(analytics: FirebaseAnalytics, tipsterId: Int, screenName: String, section: String) =
    analytics.logScreenViewWithTipsterId(tipsterId, screenName, section)

fun logSignUp(analytics: FirebaseAnalytics, method: String, section: String, raltalorId: Int) =
    analytics.logSignUp(method, section, raltalorId)

fun logCreatePostClicks(analytics: FirebaseAnalytics, itemName: String) = analytics.logCreatePostClicks(itemName)

fun logCreateTip(analytics: FirebaseAnalytics, section: String, bookId: Int?, bookName: String?, tipsCount: Int) =
    analytics.logCreateTip(section, bookId, bookName, tipsCount)

fun logPostRegisterContent(analytics: FirebaseAnalytics, type: String, quantity: Int) = analytics.logPostRegisterContent(type, quantity)

fun logPublish(analytics: FirebaseAnalytics, section: String, tipsCount: Int, contentType: String, competitionId: Long?, competitionName: String?) =
    analytics.logPublish(section, tipsCount, contentType, competitionId, competitionName)
