/*
 * Top-level helpers shared across the app's screens: view visibility and padding, inflation,
 * dialogs, keyboard control, activity launches with slide transitions, and fragment transactions
 * that check saved state before committing. Screen-size helpers build on each other. getScreenSize
 * supplies the pixel dimensions that the factor helpers and maxSizeAvailableInScreenForContent
 * scale, and setDynamicSizeForImage applies that result to a drawee view. Image URLs are built
 * from mediaHost, which reads a system property. The remaining functions look up resource arrays,
 * format numbers and currency, configure a WebView and open URLs through launchSafety, which
 * swallows ActivityNotFoundException.
 */
package com.raltalor.android.common.view.extensions

import com.jakewharton.rxbinding3.widget.textChanges
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.raltalor.android.R
import com.raltalor.android.bank.presentation.model.CurrencyPresentation
import com.raltalor.android.common.presentation.extensions.exceedsLimit
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.competitions.di.getUri
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.posts.presentation.options.Direction
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar

import com.afollestad.materialdialogs.MaterialDialog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Hiding uses GONE, so the view gives up its layout space.
 */
fun View.makeVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The callback runs only when visible is true, and it runs before the view is made VISIBLE.
 */
fun View.makeVisibleAndDo(visible: Boolean, ifVisible: () -> Unit) {
    this.visibility = if (visible) {
        ifVisible()
        View.VISIBLE
    } else
        View.GONE
}

fun View.makeInvisible(invisible: Boolean) {
    this.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Same as makeVisibleAndDo, except that the false case uses INVISIBLE, so the hidden view keeps
 * its layout space.
 */
fun View.makeInvisibleAndDo(visible: Boolean, ifVisible: () -> Unit) {
    this.visibility = if (visible) {
        ifVisible()
        View.VISIBLE
    } else
        View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * With the default attachToRoot of false, the parent is used only to create layout params, and the
 * inflated view is returned unattached.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun Snackbar.action(@StringRes actionRes: Int, color: Int? = null, listener: (View) -> Unit) {
    setAction(actionRes, listener)
    // A null color leaves the action text in the Snackbar's default color.
    color?.let { setActionTextColor(it) }
}

fun Activity.showMDialog(dialog: com.afollestad.materialdialogs.MaterialDialog?) {
    // Skipping the call while the activity is finishing avoids attaching a dialog window to an
    // activity that is going away.
    if (!isFinishing) {
        if (dialog != null) {
            dialog.show()
        }
    }
}

@Suppress("unused")
fun com.afollestad.materialdialogs.MaterialDialog.hideDialog() {
    if (this.isShowing) {
        this.dismiss()
    }
}

fun Context.buildProgressDialog(
        titleRes: Int?,
        messageRes: Int?
): MaterialDialog {
    // The dialog shows an indeterminate spinner and cannot be cancelled by the user, so code must
    // dismiss it, for example with hideDialog.
    return MaterialDialog.Builder(this).apply {
        progress(true, 0)
        cancelable(false)
        titleRes?.let { title(it) }
        messageRes?.let { content(it) }
    }.build()
}

fun <T> Observable<T>.filterRapidClicks(): Observable<T> {
    // throttleFirst passes the first event and drops any further event arriving within 500 ms of
    // it.
    return throttleFirst(500L, TimeUnit.MILLISECONDS)
}

fun <T> Observable<T>.filterRapidTextChanges(): Observable<T> {
    // debounce emits an item only after 500 ms pass with no newer item, so only the last value of
    // a burst of typing gets through.
    return debounce(500L, TimeUnit.MILLISECONDS)
}

fun TextView.whenChange(f: (CharSequence) -> Unit): Disposable {
    // debounce delivers on a background scheduler, so post moves the callback back onto the view's
    // UI thread.
    return textChanges()
            .filterRapidTextChanges().subscribe { post { f(it) } }
}

inline fun <reified T : Activity> Fragment.launchActivity(
        requestCode: Int = -1,
        bundle: Bundle? = null,
        init: Intent.() -> Unit = {}
) {
    // If the fragment has no context, nothing is launched and no transition runs.
    // startActivityForResult resolves to the Fragment's own method, so results come back to the
    // fragment.
    context?.apply {
        val intent = Intent(this, T::class.java)
        intent.init()
        // With the default requestCode of -1, no result is delivered. The bundle is passed as
        // launch options, not as extras; put extras in init.
        startActivityForResult(intent, requestCode, bundle)
        this@launchActivity.activity?.animateOnStart()
    }
}

inline fun <reified T : Activity> Activity.launchActivity(
        requestCode: Int = -1,
        bundle: Bundle? = null,
        init: Intent.() -> Unit = {}
) {
    val intent = Intent(this, T::class.java)
    intent.init()
    this.startActivityForResult(intent, requestCode, bundle)
    this.animateOnStart()
}

fun String.urlLaunchSafety(activity: Activity) {
    // No onFailure is passed, so a URL that no installed app can open is silently ignored.
    Intent(Intent.ACTION_VIEW, this.getUri()).launchSafety(activity)
}

inline fun <reified T : Activity> Context.launchActivity(
        bundle: Bundle? = null,
        init: Intent.() -> Unit = {}
) {
    val intent = Intent(this, T::class.java)
    intent.init()
    // This variant uses no request code and no slide transition.
    this.startActivity(intent, bundle)
}

inline fun <reified T : Activity> newIntent(context: Context): Intent {
    return Intent(context, T::class.java)
}

fun AppCompatActivity.replaceFragmentSafely(
    fragment: Fragment,
    @IdRes containerViewId: Int,
    allowStateLoss: Boolean = false,
    animate: Direction = Direction.NONE
) {
    val manager = supportFragmentManager
    val transaction = manager.beginTransaction()

    // IN slides the new fragment in from the right and OUT slides it in from the left, matching
    // animateOnStart and animateOnFinish.
    when(animate){
        Direction.IN -> {
            transaction.setCustomAnimations(
                R.anim.slide_from_right,
                R.anim.slide_to_left)
        }

        Direction.OUT -> {
            transaction.setCustomAnimations(
                R.anim.slide_from_left,
                R.anim.slide_to_right)
        }

        else -> {}
    }

    transaction.replace(containerViewId, fragment)
    // Committing after the state is saved would throw. When the state is saved and allowStateLoss
    // is false, the transaction is built but never committed.
    if (!manager.isStateSaved) {
        transaction.commit()
    } else if (allowStateLoss) {
        transaction.commitAllowingStateLoss()
    }
}

/**
 * func receives a fresh transaction and must return the one to commit, usually the result of
 * chaining replace or add.
 */
inline fun FragmentManager.inTransaction(allowStateLoss: Boolean = false, func: FragmentTransaction.() -> FragmentTransaction) {
    val transaction = func(beginTransaction())
    if (!isStateSaved) {
        transaction.commit()
    } else if (allowStateLoss) {
        transaction.commitAllowingStateLoss()
    }
}

fun copyToClipboard(context: Context?, label: String, text: String) {
    // A null context or a missing clipboard service makes this a no-op, and no toast is shown.
    context?.let {
        val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.run {
            setPrimaryClip(ClipData.newPlainText(label, text))
            Toast.makeText(
                it,
                it.resources.getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

fun Context.getCategoryIconAndBackground(sportId: Int): Pair<Int, Int> {
    val idSports = resources.getIntArray(R.array.sports_id)
    val icons = resources.obtainTypedArray(R.array.sports_icon)
    val backgrounds = resources.obtainTypedArray(R.array.sports_background)
    // The three arrays are matched by position. An unknown sportId falls back to index 0, the
    // first sport, and the drawable defaults are used only when an entry is not a resource.
    val index = idSports.indexOf(sportId)
    val realIndex = if (index != -1) index else 0
    return Pair(
        icons.getResourceId(realIndex, R.drawable.ico_logo_line_big_white),
        backgrounds.getResourceId(realIndex, R.drawable.sport_default)
    ).apply {
        // recycle runs after both ids have been read into the Pair, so the returned values stay
        // valid.
        icons.recycle()
        backgrounds.recycle()
    }
}

fun Context.getBettingHouseLogo(bookId: Int, white: Boolean = false): Int? {
    val idBooks = resources.getIntArray(R.array.books_id)
    val icons = resources.obtainTypedArray(
        if (white) R.array.books_icon_white else R.array.books_icon
    )
    val index = idBooks.indexOf(bookId)

    // An unknown bookId returns null instead of a default logo. The typed array is recycled on
    // both paths.
    return if (index > -1) {
        icons.getResourceId(
            index,
            if (white) R.drawable.imago else R.drawable.imago_blue
        ).apply {
            icons.recycle()
        }
    } else {
        icons.recycle()
        null
    }
}

fun Context.getScreenHeightFactorSize(sizeFactor: Float): Int? {
    // The pixel height is scaled and truncated: with a 1920 px screen and factor 0.5 the result is
    // 960. It is null when no WindowManager is available.
    return getScreenSize()?.y?.let {
        (it * sizeFactor).toInt()
    }
}

fun Context.getScreenWithFactorSize(sizeFactor: Float): Int? {
    return getScreenSize()?.x?.let {
        (it * sizeFactor).toInt()
    }
}

fun Context.getScreenSize(): Point? {
    val wm = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    // Display.getSize fills the Point with the display's width and height in pixels.
    return wm?.defaultDisplay?.run {
        Point().apply {
            getSize(this)
        }
    }
}

/**
 * This method calculates the max size of the content, relative of the screen,
 * with the correct aspect ratio
 */
@Suppress("DEPRECATION")
fun Context.maxSizeAvailableInScreenForContent(
    aspectRatio: Float,
    heightFactor: Double = 0.60
): Point? {
    // Example at density 3 on a 1080x1920 screen: 62 dp is 186 px, so x = (1080-186)*0.96 = 858
    // and y = 1920*0.6 = 1152. With aspectRatio 0.5, 858/0.5 = 1716 exceeds 1152, so x shrinks to
    // 1152*0.5 = 576.
    val screen = getScreenSize()
    return screen?.run {
        Point().apply {
            x = ((this@run.x - dpToPx(
                62,
                this@maxSizeAvailableInScreenForContent.applicationContext
            )) * 0.96).toInt()
            y = (this@run.y * heightFactor).toInt()
            if ((x / aspectRatio).toInt() > y) {
                x = (y * aspectRatio).toInt()
            }
            // After the width has been capped, the height is replaced with WRAP_CONTENT, so
            // callers get a fixed width and a wrapped height.
            y = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}

fun SimpleDraweeView.setDynamicSizeForImage(
        context: Context,
        aspectRatio: Float,
        heightFactor: Double = 0.60
) {
    context.maxSizeAvailableInScreenForContent(
            aspectRatio = aspectRatio, heightFactor = heightFactor)?.let { maxSize ->
        layoutParams.apply {
            width = maxSize.x
            height = maxSize.y
        }
        // The layout height is WRAP_CONTENT, so the drawee's aspectRatio is what gives the view
        // its height from the computed width.
        this.aspectRatio = aspectRatio
    }
}

fun dpToPx(dp: Int, context: Context): Int {
    // The result is truncated, not rounded: 62 dp at density 2.625 is 162.75 px and becomes 162.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

fun String.getIntentToShareIt(title: String): Intent {
    // The receiver string is the shared text. It is wrapped in a chooser, so the user picks the
    // target app each time.
    return Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, this@getIntentToShareIt)
    }.run {
        Intent.createChooser(this, title)
    }
}

fun Context.checkCameraHardware(): Boolean {
    // FEATURE_CAMERA_ANY is true for a camera facing in any direction, including an external one.
    return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}

@Suppress("UNUSED")
fun Fragment.showKeyboard() {
    activity?.showKeyboard()
}

@Suppress("UNUSED")
fun Context.showKeyboard() {
    // Any failure is swallowed, including a failed cast of the service.
    try {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
    } catch (e: Exception) {
    }
}

@Suppress("UNUSED")
fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

@Suppress("UNUSED")
fun Activity.hideKeyboard() {
    // When nothing has focus, a new unattached View stands in, so no null check is needed.
    hideKeyboard(currentFocus ?: View(this))
}

@Suppress("UNUSED")
fun Context.hideKeyboard(view: View) {
    try {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    } catch (e: Exception) {
    }
}

@Suppress("UNUSED")
inline fun doubleToString(double: Double?): String {
    // A null value becomes an empty string. Otherwise Kotlin's toString is used, so 2.0 prints as
    // "2.0".
    return double?.let {
        double.toString()
    } ?: ""
}

@Suppress("UNUSED")
inline fun integerToString(int: Int?): String {
    return int?.let {
        int.toString()
    } ?: ""
}

/**
 * Adds a fully opaque alpha channel to the given RGB color
 */
fun toOpaqueColor(color: Int) : Int {
    return (Integer.toHexString(color).toInt(16) + 0xFF000000).toInt()
}

fun getColor(@ColorRes colorResId: Int, context: Context): Int {
    return ContextCompat.getColor(context, colorResId)
}

fun getDrawable(@DrawableRes drawableResId: Int, context: Context): Drawable? {
    // AppCompatResources is used so that vector drawables also load on older API levels.
    return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableResId)
}

inline fun getTintedDrawable(@DrawableRes drawableResId: Int, context: Context, @ColorRes colorResId: Int): Drawable? {
    return getDrawable(drawableResId, context)?.apply {
        // The tint is applied to the drawable instance that is returned.
        DrawableCompat.setTint(this, getColor(colorResId, context))
    }
}

inline fun <T> lazyNoSync(noinline initializer: () -> T): Lazy<T> {
    // No locking is done, so the lazy value must only be read from one thread.
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

/**
 * Relative padding is used, so start and end swap sides in right-to-left layouts. Omitted
 * arguments keep the current padding.
 */
fun View.updatePadding(start: Int = paddingStart, top: Int = paddingTop, end: Int = paddingEnd, bottom: Int = paddingBottom) {
    setPaddingRelative(start, top, end, bottom)
}

fun Activity.animateOnStart() {
    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
}

fun Activity.animateOnFinish() {
    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
}



fun Context.getStringWithResKey(nameResKey: String): String {
    // getIdentifier returns 0 when no string has that name, and getString then throws. The catch
    // returns the key itself, so a missing "welcome_title" shows as "welcome_title".
    val id = resources.getIdentifier(nameResKey, "string", packageName)
    return try {
        getString(id)
    } catch (e: Exception) {
        nameResKey
    }
}

fun Intent.launchSafety(
    activity: Activity, onFailure: (() -> Unit)? = null
) {
    // Only ActivityNotFoundException, raised when no app handles the intent, is caught. Other
    // exceptions propagate.
    try {
        activity.startActivity(this)
    } catch (e: ActivityNotFoundException) {
        onFailure?.invoke()
    }
}

fun Intent.launchSafety(
    context: Context, onFailure: (() -> Unit)? = null
) {
    try {
        context.startActivity(this)
    } catch (e: ActivityNotFoundException) {
        onFailure?.invoke()
    }
}

inline fun Context.getCountries(): List<CountryPresentation> {
    val countriesNames = resources.getStringArray(R.array.countries)
    val countriesCode = resources.getStringArray(R.array.countries_code)
    val list = mutableListOf<CountryPresentation>()
    // Names and codes are paired by position, so the codes array must be at least as long as the
    // names array. Sorting happens after pairing, so each code stays with its country.
    countriesNames.withIndex().forEach { indexedCountry ->
        list.add(
            CountryPresentation(
                country = indexedCountry.value,
                countryCode = countriesCode[indexedCountry.index]
            ))
    }
    list.sort()
    return list
}

fun Context.getChipForFilter(actionClose: (String?) -> Unit): Chip {
    return Chip(this).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // setMargins takes raw pixels, so these margins are not density-scaled.
            setMargins(80, 80, 80, 80)
        }
        setChipBackgroundColorResource(R.color.colorAccent)
        setTextColor(getColor(android.R.color.white, this@getChipForFilter))
        setChipIconTintResource(android.R.color.white)
        setCloseIconTintResource(android.R.color.white)
        isCloseIconVisible = true
        setOnCloseIconClickListener {
            // The close icon reports the chip's tag as a string. A chip with no tag reports
            // nothing.
            it.tag?.let { tag ->
                actionClose(tag.toString())
            }
        }
    }
}

inline fun Double.formatWithDecimals(decimals: Int): String {
    // String.format uses the default locale, so 3.14159 with 2 decimals gives "3.14" under US
    // English and "3,14" under French.
    return "%.${decimals}f".format(this)
}

@Suppress("UNUSED")
fun Context.getTitleWithIconNoTint(
    @DrawableRes iconResId: Int,
    title: String
): SpannableString {
    // The first of the two leading spaces is covered by the ImageSpan and the second separates the
    // icon from the title. If the drawable is missing, the text keeps both spaces and shows no
    // icon.
    return SpannableString("  $title").apply {
        getDrawable(
                iconResId,
                this@getTitleWithIconNoTint
        )?.let { drawable ->
            drawable.setBounds(0, 0, dpToPx(20, this@getTitleWithIconNoTint), dpToPx(20, this@getTitleWithIconNoTint))
            val span = ImageSpan(drawable)
            setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun ImagePresentation.getAvatarUrl(size: ImagePresentation.AvatarSize) = buildImageUrl(this, size.value)

fun ImagePresentation.getUrl(size: ImagePresentation.Size) =
    rawExt?.let{  "${mediaHost()}$relativePath$rawExt" } ?: buildImageUrl(this, size.value)

inline fun String.hasImageEnoughQuality(): Boolean {
    val bmOptions = BitmapFactory.Options().apply {
        // inJustDecodeBounds reads only the dimensions without allocating pixels. If the file
        // cannot be decoded, outWidth and outHeight are -1.
        inJustDecodeBounds = true
        inSampleSize = 1
    }
    BitmapFactory.decodeFile(this@hasImageEnoughQuality, bmOptions)
    val photoWidth: Int = bmOptions.outWidth
    val photoHeight: Int = bmOptions.outHeight
    return exceedsLimit(photoWidth, photoHeight)
}

/**
 * The size string is appended directly to relativePath, with no separator between them.
 */
private fun buildImageUrl(presentation: ImagePresentation, size: String) = "${mediaHost()}${presentation.relativePath}${size}.jpg"

/** Media is served by the backend: its base URL setting, without the closing slash. */
fun mediaHost(): String = System.getProperty(NetworkModule.BASE_URL_PROPERTY).orEmpty().trimEnd('/')

fun formatCurrency(amount: Double, currency: CurrencyPresentation): String {
    // The locale picks the symbol, its position and the separators: EUR follows French conventions
    // with the symbol after the amount, while USD and GBP put "$" or "£" first. Adding a currency
    // to the enum requires a new branch here.
    val formatter: NumberFormat = when (currency) {
        CurrencyPresentation.EUR -> NumberFormat.getCurrencyInstance(Locale.FRANCE)
        CurrencyPresentation.USD -> NumberFormat.getCurrencyInstance(Locale.US)
        CurrencyPresentation.GBP -> NumberFormat.getCurrencyInstance(Locale.UK)
    }

    return formatter.format(amount)
}

fun WebView.configureForAds(){

    settings.allowFileAccess = false
    // JavaScript is on and file access is off. Window-opening requests are not handled as new
    // windows, and the scrollbars are hidden.
    settings.javaScriptEnabled = true
    settings.useWideViewPort = false
    settings.loadWithOverviewMode = false
    settings.setSupportMultipleWindows(false)
    isVerticalScrollBarEnabled = false
    isHorizontalScrollBarEnabled = false

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
        settings.displayZoomControls = false
    }

    // Below KitKat the view renders in software. Otherwise it renders on a hardware layer.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    } else {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode follows browser-like rules for mixing HTTP content into HTTPS
            // pages instead of blocking all of it.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
}

fun formatCompactNumber(number: Long): String {
    val symbols = DecimalFormatSymbols(Locale.getDefault())
    // The pattern uses the locale's decimal separator, so with a comma locale "2,0" is also
    // stripped to "2".
    val trailingZero = Regex(Regex.escape("${symbols.decimalSeparator}0") + "$")
    
    return when {
        number == 0L -> "0"
        number < 1000L -> {
            val df = DecimalFormat("0", symbols)
            // Values below 1000, including all negative numbers, are printed in full. The regex
            // strips a trailing decimal separator and zero, so 2000 becomes "2.0" and then "2k", and 1500 becomes
            // "1.5k". Rounding can carry over: 999999 gives "1000k".
            df.format(number.toDouble()).replace("\\.0$".toRegex(), "")
        }
        number < 1000000L -> {
            val df = DecimalFormat("0.0", symbols)
            df.format(number / 1000.0).replace(trailingZero, "") + "k"
        }
        // 1500000 gives "1.5M". Values of one billion or more fall to the last branch and print
        // "-".
        number < 1000000000L -> {
            val df = DecimalFormat("0.0", symbols)
            df.format(number / 1000000.0).replace(trailingZero, "") + "M"
        }
        else -> "-"
    }
}

fun String.openUrl(activity: Activity) = urlLaunchSafety(activity)

/**
 * The JvmName is needed because this function and the String.openUrl extension would otherwise
 * compile to the same JVM signature, openUrl(String, Activity).
 */
@JvmName("openUrlWith")
fun openUrl(url: String, activity: Activity) = url.urlLaunchSafety(activity)
