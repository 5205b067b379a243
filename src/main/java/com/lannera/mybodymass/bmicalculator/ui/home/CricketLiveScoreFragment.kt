/*
 * Shows a fragment whose layout comes from a view binding and, once that view exists, fires an
 * ACTION_VIEW intent for a fixed web address so another app on the device opens the page. Control
 * runs onCreateView, which creates the binding, then onViewCreated, which starts the intent.
 */
package com.lannera.mybodymass.bmicalculator.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.lannera.mybodymass.bmicalculator.databinding.FragmentCrickzopBinding

class CricketLiveScoreFragment : Fragment() {

    private lateinit var webView: WebView
    /**
     * Assigned in onCreateView, so it is only usable from then on.
     */
    private lateinit var binding: FragmentCrickzopBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
       binding = FragmentCrickzopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs each time the view is created, so returning to this fragment launches the page
        // again.
        super.onViewCreated(view, savedInstanceState)

        // Opens the score page in the external browser instead of the in-app web view
        setUpUrlRedirectToChrome()
    }

    private fun setUpUrlWithCustomTab(){
        webView = binding.webView
        webView.settings.loadWithOverviewMode = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url!!)
                return true
            }
        }
        webView.loadUrl("https://8635.sports.quizzop.com/")
    }

    private fun setUpUrlRedirectToChrome(){
        // The intent names no target class, so Android picks whichever installed app handles https
        // links, or shows a chooser.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://8635.sports.quizzop.com/")
        )
        // If no installed app can view the link, startActivity throws ActivityNotFoundException.
        startActivity(intent)
    }

}
