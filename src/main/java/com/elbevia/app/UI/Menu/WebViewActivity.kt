/*
 * Shows a payment page in a WebView and sends the user home once the page reaches a URL containing
 * "purchase_ok_mob". The "order" extra chooses both the payment path to load and the home tab to
 * open afterwards. A loading overlay follows each page load, and back steps through the WebView
 * history before leaving.
 */
package com.elbevia.app.UI.Menu

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.elbevia.app.Network.URLs
import com.elbevia.app.UI.Home.HomeActivity
import com.elbevia.app.databinding.ActivityWebViewBinding

class WebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebViewBinding
    /**
     * When true, the screen is paying an order: it loads "payorder/" and later opens the
     * "myorders" tab. Otherwise it loads "paybought/" and opens "mytours".
     */
    var isOrder:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isOrder = intent.getBooleanExtra("order" , false)
        binding.toolbar.backBtn.setOnClickListener { finish() }
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        // The success check sits in two hooks. This one checks the view's current URL when a
        // navigation starts, and the history hook checks the newly recorded URL, so whichever sees
        // the marker first ends the flow.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.loading.root.visibility = View.VISIBLE
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loading.root.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Log.e("TAG", "onOriginal: "+view?.originalUrl )
                Log.e("TAG", "onURL: "+view?.url )
                if (view?.url?.contains("purchase_ok_mob") == true){
                    val i = Intent(this@WebViewActivity , HomeActivity::class.java)
                    if(isOrder) {
                        i.putExtra("to" , "myorders")
                    } else {
                        i.putExtra("to", "mytours")
                    }
                    startActivity(i)
                    // finishAffinity closes every activity in this task below HomeActivity, so
                    // back cannot return to the finished payment page.
                    finishAffinity()
                }
                // Returning false lets the WebView load the requested page itself, including after
                // the redirect home has been started.
                return false
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                Log.e("TAG", "doUpdate: "+view?.url )
                if (url?.contains("purchase_ok_mob") == true){
                    val i = Intent(this@WebViewActivity , HomeActivity::class.java)
                    if(isOrder) {
                        i.putExtra("to" , "myorders")
                    } else {
                        i.putExtra("to", "mytours")
                    }
                    startActivity(i)
                    finishAffinity()
                }
                // The marker check runs before the base call, so history is still recorded after
                // the new screen is started.
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
        // For example, with id "42" this loads URLs.base + "payorder/42" for an order and
        // URLs.base + "paybought/42" otherwise. A missing id appends the text "null".
        val url = if(isOrder){
            URLs.base + "payorder/"+intent.getStringExtra("id")
        } else {
            URLs.base + "paybought/"+intent.getStringExtra("id")
        }
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back first steps through pages inside the WebView and only leaves the screen when there
        // is no earlier page.
        if (binding.webView.canGoBack()){
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
