/*
 * Shows a web page in an in-app browser that first installs session cookies from a view model and
 * only then loads the requested URL. Companion launchers and the two result contracts build
 * intents carrying "webViewUrl", "webViewTitle" and sometimes "postId", which onCreate reads to
 * set up the toolbar and WebView, clear existing cookies and, on first creation, hand the
 * normalized URL and a cookie request to the view model. The cookie observer applies cookies and
 * calls emitUrl, and the urlState observer passes any non-null URL to loadUrl. The chrome client
 * keeps a pending file-chooser callback in fileCallback until the pick callbacks inherited from
 * PickMediaActivity answer it, and reaching the back-to-app URL finishes the screen with a result.
 */
package com.raltalor.android.common.view.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.auth.presentation.model.CookiePresentation
import com.raltalor.android.binding.ActivityWebViewBinding
import com.raltalor.android.common.presentation.CookiesViewModel
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.view.customviews.pickmedia.PickMediaActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.logScreenViewWithSection
import com.raltalor.android.common.view.extensions.logWebViewEvent
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.UrlBuilder
import dagger.android.AndroidInjection
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

class WebViewActivity: PickMediaActivity() {

    /**
     * Filled by AndroidInjection.inject at the start of onCreate, so nothing may read it before
     * that call.
     */
    @Inject
    lateinit var vm: CookiesViewModel

    /**
     * Each opener builds a URL from the source activity's country and language and goes through
     * launchWebView, so all of them share the same extras and start animation.
     */
    companion object Launcher {

        fun openMyAccount(source: Activity) {
            val url = UrlBuilder.getMyRaltalorUrl(LanguageHelper.getCountry(source),
                    LanguageHelper.getLanguage(source))
            launchWebView(source, url, source.resources.getString(R.string.my_raltalor))
        }

        fun openProfile(source: Activity, id: Int, profileName: String) {
            val url = UrlBuilder.getProfileUrl(LanguageHelper.getCountry(source),
                    LanguageHelper.getLanguage(source), id)
            launchWebView(source, url, profileName)
        }

        fun openPacks(source: Activity) {
            val url = UrlBuilder.getPacksUrl(LanguageHelper.getCountry(source),
                    LanguageHelper.getLanguage(source))
             launchWebView(source, url, source.resources
                     .getString(R.string.packs))
        }

        fun openPromotions(source: Activity, id: Int) {
            val url = UrlBuilder.getPromosUrl(LanguageHelper.getCountry(source),
                    LanguageHelper.getLanguage(source), id)
           launchWebView(source, url, source.resources
                   .getString(R.string.promotions))
        }

        fun openAdvanced(source: Activity, id: Long)  {
            val url = UrlBuilder.getServicesUrl(LanguageHelper.getCountry(source),
                    LanguageHelper.getLanguage(source), id)
            launchWebView(source, url, source.resources.getString(R.string.raltalor_advanced))
        }

        fun openUrl(source: Activity, url: String, title: String) {
            launchWebView(source, url, title)
        }

        /**
         * With request code -1, Android returns no result, so the back-to-app result is delivered
         * only to callers that launch through the result contracts below.
         */
        private fun launchWebView(activity: Activity, url: String, title: String) {
            val webView = Intent(activity, WebViewActivity::class.java)
            webView.putExtra("webViewUrl", url)
            webView.putExtra("webViewTitle", title)
            activity.startActivityForResult(webView, -1, null)
            animateOnStart(activity)
        }
    }

    /**
     * Pending file-chooser answer. It is set in onShowFileChooser and cleared after a pick, a
     * cancel or an error, so each request is answered once.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Last URL passed to loadUrl. Links followed inside the page do not update it, so the browser
     * menu action opens this URL.
     */
    private var currentUrl: String? = null
    /**
     * Created on first access, which is setContentView in onCreate. NONE skips locking because
     * only the main thread touches the views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebViewBinding.inflate(layoutInflater)
    }

    private inner class WebViewChromeClient: WebChromeClient() {
        /**
         * Returning true tells WebView the app shows the dialog. The page's script waits until
         * confirm is called, and because the dialog cannot be cancelled, OK is the only way out.
         */
        override fun onJsAlert(view: WebView, url: String, message: String,
                               result: JsResult): Boolean {
            AlertDialog.Builder(view.context).apply {
                setMessage(message)
                setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                setCancelable(false)
                create().show()
            }
            return true
        }

        override fun onJsConfirm(view: WebView, url: String, message: String,
                                 result: JsResult): Boolean {
            AlertDialog.Builder(view.context).apply {
                setMessage(message)
                setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
                create().show()
            }
            return true
        }

        /**
         * Opens the tapped link's URL, taken from the hit test, in another app instead of a new
         * WebView window. It returns false in every branch, so WebView never creates a window and
         * resultMsg goes unused. When the hit test has no URL, nothing opens, and when no app
         * handles the URL, the exception is swallowed.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean,
                                    resultMsg: Message?): Boolean {
            val extra = view.hitTestResult.extra ?: return false
            val target = Intent(Intent.ACTION_VIEW, Uri.parse(extra))
            try {
                startActivity(target)
            } catch (e: ActivityNotFoundException) {
            }
            return false
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.webviewProgress.progress = newProgress
        }

        override fun onShowFileChooser(view: WebView?,
                                       filePathCallback: ValueCallback<Array<Uri>>?,
                                       fileChooserParams: FileChooserParams?): Boolean {
            fileCallback?.onReceiveValue(null)
            if (fileChooserParams != null
                    && fileChooserParams.mode == FileChooserParams.MODE_OPEN
                    && fileChooserParams.acceptTypes.contains("image/jpeg")) {
                fileCallback = filePathCallback
                showPhotoPicker()
                return true
            }
            return false
        }
    }

    /**
     * Registered as window.app, so page script calls app.recordEvent(name, jsonString). WebView
     * invokes it on its own background thread, not the main thread.
     */
    private inner class JsBridge {
        @JavascriptInterface
        fun recordEvent(eventName: String, eventParams: String?) {
            // For '{"step":2,"ok":true}' the map holds step→2 and ok→true. A null or malformed
            // string leaves the map empty, and the event is still logged.
            val paramsMap = HashMap<String, Any>()

            try {
                if (eventParams != null) {
                    val json = JSONObject(eventParams)
                    for (key in json.keys())
                        paramsMap[key] = json.opt(key)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            logWebViewEvent(this@WebViewActivity, eventName, paramsMap)
        }
    }

    private inner class AppWebViewClient: WebViewClient() {
        /**
         * Returns true when the app has taken over the navigation and false to let WebView load
         * the URL itself.
         */
        private fun shouldHandleUrl(url: String): Boolean {
            // Exact string match, so a query or a trailing slash does not match. The result echoes
            // "postId" only when the launch intent had it, which PostIdResultContract always
            // supplies.
            if (url == "https://www.webapp.example/back-to-app") {
                val activity: Activity = this@WebViewActivity
                val result = Intent().apply {
                    if (activity.intent.hasExtra("postId")) {
                        putExtra("postId",
                                activity.intent.getLongExtra("postId", -1L))
                    }
                }
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
                animateOnFinish(activity)
                return true
            }
            val uri = Uri.parse(url)

            // Any host ending in "webapp.example", subdomains included, with "deep-link" anywhere
            // in the path is handed to ACTION_VIEW. If no activity accepts it, false lets WebView
            // load it.
            if (uri.host?.endsWith("webapp.example") == true
                    && uri.path?.contains("deep-link") == true) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                return try {
                    startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    false
                }
            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The bar is made visible again only in loadUrl, so links followed inside the page
            // show no progress bar.
            binding.webviewProgress.gone()
        }

        /**
         * Older platforms call this String overload and newer ones call the request overload
         * below. Both route through shouldHandleUrl, so the rules stay the same.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.d("WebViewActivity", "Load $url")
            return shouldHandleUrl(url)
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            Log.d("WebViewActivity", "Load " + request.url)
            return shouldHandleUrl(request.url.toString())
        }
    }

    private fun clearCookies() {
        // Clears every WebView cookie in the app, because CookieManager is process-wide. The null
        // callback means the removal finishes asynchronously with no notice.
        CookieManager.getInstance().removeAllCookies(null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webview.run {
            settings.run {
                allowFileAccess = false
                allowContentAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                // WebView calls onCreateWindow only when multiple-window support is on, so turning
                // this off would stop target=_blank links from reaching the chrome client.
                setSupportMultipleWindows(true)
                displayZoomControls = false
                // Adds a suffix to the default agent string so pages can tell they run inside the
                // app.
                userAgentString = this.userAgentString + " webview app-device/android"
            }

            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            // Script on any page loaded here can call the bridge's annotated methods.
            addJavascriptInterface(JsBridge(), "app")
            webViewClient = AppWebViewClient()
            webChromeClient = WebViewChromeClient()
        }
    }

    /**
     * Idle shows the spinner. On an error the code only logs, so the spinner stays and no URL
     * loads.
     */
    private fun handleCookieState(response: ViewAction) {
        when(response) {
            Idle -> {
                binding.webview.gone()
                binding.webviewLoading.visible()
            }
            is ValueState<*> -> {
                // The value must be a CookiePresentation, because the unchecked cast throws
                // otherwise. Cookies are applied before emitUrl so the first request carries them.
                val cookies = response.value as CookiePresentation
                applyCookies(cookies)
                vm.emitUrl()
            }
            is WrappedState -> {
                Log.d("WebViewActivity", "Error loading cookies")
            }
        }
    }

    private fun loadUrl(url: String) {
        currentUrl = url
        val uri = Uri.parse(url)
        analytics.logScreenViewWithSection("webview_${uri.authority}${uri.path}", "webview")
        binding.webviewLoading.gone()
        binding.webview.visible()
        binding.webviewProgress.visible()
        binding.webview.loadUrl(url)
        Log.d("WebViewActivity", url)
    }

    private fun normalizeUrl(url: String): String {
        var newUrl = url
        if (!newUrl.contains("http") && !newUrl.contains("www")) { // Check if it has a domain
            if (newUrl.startsWith("/")) {
                newUrl = newUrl.substring(1)
            }
            newUrl = "https://www.webapp.example/" + newUrl + "?webview=true"
        }
        return newUrl
    }

    private fun applyCookies(cookie: CookiePresentation) {
        val cookieManager = CookieManager.getInstance()
        // The cookie's domain serves as the URL it is set for. flush writes it to storage before
        // the page request.
        cookieManager.setCookie(cookie.domain, cookie.cookie)
        cookieManager.flush()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger injection must run before super.onCreate, so vm exists when observers are
        // attached.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setObserveNetwork(true)
        // Observers are attached before setUrl and loadCookies, so their emissions are seen.
        // LiveData also redelivers a held value after recreation.
        vm.urlState.observe(this, Observer { url ->
            if (url != null) loadUrl(url)
        })
        vm.cookiesState.observe(this, Observer {
            if (it != null) handleCookieState(it)
        })

        // Without the extra, the screen backs out at once. If the extra is present but null, url!!
        // throws.
        if (intent.hasExtra("webViewUrl")) {
            val url = intent.getStringExtra("webViewUrl")
            val title = intent.getStringExtra("webViewTitle")

            setupToolbar(binding.baseToolbar.toolbar)
            setupNavigation(title)
            configureWebView()
            clearCookies()

            // Only the first creation requests the URL and cookies. After recreation, the activity
            // relies on the observed state.
            if (savedInstanceState == null) {
                vm.setUrl(normalizeUrl(url!!))
                vm.loadCookies()
            }
        } else {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        // Dropped without an answer, so WebView gets no reply for a chooser still open when the
        // activity is destroyed.
        fileCallback = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_webview, menu)
        return true
    }

    /**
     * As task root, going back would leave the app, so MainActivity is launched first. In both
     * branches the screen finishes with the exit animation.
     */
    private fun exitScreen() {
        if (!isTaskRoot) {
            super.onBackPressed()
        } else {
            MainActivity.launchMainActivity(this)
        }
        finish()
        animateOnFinish(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back walks WebView history first and exits only when none is left. Returning true
        // consumes the key.
        if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
            } else {
                exitScreen()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when(item.itemId) {
                android.R.id.home -> {
                    exitScreen()
                    true
                }
                R.id.action_browser -> {
                    currentUrl?.let {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("out://" + currentUrl))
                        startActivity(intent)
                    }
                    true
                }
                else -> false
            }

    override fun onNetworkStateChanged(isAvailable: Boolean, cachedConnection: Boolean) {
        // The second argument is always false, so cachedConnection is ignored.
        handleNetworkChange(isAvailable, false)
    }

    override fun onPickCancelled() {
        fileCallback?.onReceiveValue(null)
        fileCallback = null
    }

    override fun onPickError() {
        onPickCancelled()
        binding.webviewContainer.showSnackBar(
                R.string.msg_error_generic
        ) {}
    }

    override fun onMediaPicked(path: String, type: Byte) {
        fileCallback?.onReceiveValue(arrayOf(Uri.fromFile(File(path))))
        fileCallback = null
    }

    class PostInput(val sectionIndex: Int, val postId: Long)

    /**
     * Launches with "postId" extra. parseResult returns the echoed id (-1 if missing) for
     * RESULT_OK, and null for cancel or no intent.
     */
    class PostIdResultContract: ActivityResultContract<PostInput, Long?>() {
        override fun createIntent(context: Context, input: PostInput): Intent {
            val url = UrlBuilder.getPremiumPostUrl(LanguageHelper.getCountry(context),
                    LanguageHelper.getLanguage(context), input.sectionIndex, input.postId)
            val title = context.resources.getString(R.string.shop_cart)
            val flow = Intent(context, WebViewActivity::class.java)
            flow.putExtra("webViewUrl", url)
            flow.putExtra("webViewTitle", title)
            flow.putExtra("postId", input.postId)
            return flow
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Long? =
                if (resultCode == Activity.RESULT_OK && intent != null)
                    intent.getLongExtra("postId", -1)
                else null
    }

    class ServiceInput(val accountId: Long, val serviceName: String)

    /**
     * True only when the page reached back-to-app, the one place RESULT_OK is set. The back button
     * or the toolbar gives false.
     */
    class WebViewUrlResultContract: ActivityResultContract<ServiceInput, Boolean>() {
        override fun createIntent(context: Context, input: ServiceInput): Intent {
            val url = UrlBuilder.getServicesUrl(LanguageHelper.getCountry(context),
                    LanguageHelper.getLanguage(context), input.accountId)
            val flow = Intent(context, WebViewActivity::class.java)
            flow.putExtra("webViewUrl", url)
            flow.putExtra("webViewTitle", input.serviceName)
            return flow
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
                resultCode == Activity.RESULT_OK
    }
}
