/*
 * Shows a web page in a WebView and mirrors the page title into the toolbar. The page URL comes
 * from a required "url" navigation argument. onActivityCreated sets the clients, enables
 * JavaScript, sets the zoom and viewport settings, and then loads the URL. The nested
 * WebFragmentClient handles SSL errors by rewriting the failing URL to http or https and sending a
 * separate OkHttp GET, whose outcome later proceeds or cancels the WebView's handler. It also
 * loads every navigated link in this same WebView.
 */
package com.jalvera.fuelcard.verification.ui.main

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.fragment.BaseFragment
import app.ui.main.home.WebFragmentArgs
import com.jalvera.fuelcard.verification.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class WebFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The toolbar shows the loading text until onReceivedTitle replaces it with the page
        // title.
        setupToolbar(requireView().findViewById(R.id.toolbar), getString(R.string.loading), true)
        val webView = requireView().findViewById<WebView>(R.id.webView)
        webView.webViewClient = WebFragmentClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                toolbar?.title = title
            }
        }
        webView.settings.run {
            javaScriptEnabled = true
            setSupportZoom(true)
            //显示放大缩小按钮
            builtInZoomControls = true
            // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
            displayZoomControls = false
            //两者一起使用，设置页面适应 WebView
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
        }

        // Read the required "url" navigation argument
        val url = arguments?.let {
            // The class loader is set before reading, so the Bundle can unparcel its values.
            it.setClassLoader(WebFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, but if
            // arguments is null then url is null.
            if (!it.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            WebFragmentArgs(
                it.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            ).url
        }
        webView.loadUrl(url)
    }

    class WebFragmentClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // A null error or a null URL gives an empty string, which fails the https check below
            // and is cancelled.
            var url = error?.url ?: ""
            url = if (url.startsWith("ws:", true)) {
                "http:" + url.substring(3)
            } else if (url.startsWith("wss:", true)) {
                "https:" + url.substring(4)
            } else {
                url
            }
            // Plain http and any other non-https scheme are cancelled at once, with no request
            // sent.
            if (!url.startsWith("https:", true)) {
                handler?.cancel()
                return
            }
            // A new client is built for each error, and the call runs asynchronously, so the
            // handler is answered later from OkHttp's callback thread. Any completed response
            // proceeds whatever its status, and only an IOException cancels.
            OkHttpClient().newCall(
                Request.Builder()
                    .get()
                    .url(url)
                    .build()
            ).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // The body is never read, and closing the response releases its connection.
                    response.close()
                    handler?.proceed()
                }

                override fun onFailure(call: Call, e: IOException) {
                    handler?.cancel()
                }
            })
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loading the link here and returning true keeps navigation inside this WebView.
            view.loadUrl(url)
            return true
        }
    }
}
