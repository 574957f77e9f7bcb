/*
 * Opens one fixed web page inside an activity; onCreate sets the layout, then configures the
 * WebView and loads the page.
 */
package bd.gov.bmd.app.weatherapp

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class WebviewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("BMD_APP", "WebviewActivity started")

        setContentView(R.layout.activity_webview)

        // This must follow setContentView, because the lookup searches the inflated layout.
        webView = findViewById(R.id.webview)

        // Enable JavaScript
        webView.settings.javaScriptEnabled = true

        // Set transparent background
        webView.setBackgroundColor(Color.TRANSPARENT)

        // Settings are applied before loading so that the page is rendered with them.
        webView.loadUrl("https://weather-office.example/forecastapp/")
    }
}
