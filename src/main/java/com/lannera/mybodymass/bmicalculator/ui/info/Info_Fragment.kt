/*
 * Wires each info row to one click listener, the fragment itself, which sends the row's id through
 * a when to an intent. Intents go out through start, which logs when no app can handle them, or
 * through openWithFallback, which tries an app link first and then the web page. The binding lives
 * only between onCreateView and onDestroyView.
 */
package com.lannera.mybodymass.bmicalculator.ui.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.databinding.FragmentInfoBinding
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.AppLog

/**
 * Info screen shown by OpenAnyFragmentActivity for INFOCLICK: contact, rate, share, more apps,
 * social links, licences, privacy policy and the installed version. Each row starts its intent.
 */
class Info_Fragment : Fragment(), View.OnClickListener {

    private var _binding: FragmentInfoBinding? = null
    /**
     * Throws if read after onDestroyView, so it may be used only while the view exists.
     */
    private val binding get() = _binding!!

    companion object {
        private const val WEBSITE_URL = "https://www.sampledev.example"
        /**
         * The privacy and licence pages are paths under the website address.
         */
        private const val PRIVACY_URL = "$WEBSITE_URL/privacy-policy"
        private const val LICENSES_URL = "$WEBSITE_URL/licenses"
        private const val MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=SampleDev"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInfoBinding.inflate(inflater, container, false)
        binding.llContactUS.setOnClickListener(this)
        binding.llRateThisApp.setOnClickListener(this)
        binding.llShareApp.setOnClickListener(this)
        binding.llMoreApps.setOnClickListener(this)
        binding.llLikeUsOnFacebook.setOnClickListener(this)
        binding.llFollowUsOnTwitter.setOnClickListener(this)
        binding.llFollowUsOnInstagram.setOnClickListener(this)
        binding.llVisitOurWebsite.setOnClickListener(this)
        binding.llLicenses.setOnClickListener(this)
        binding.txtPrivacy.setOnClickListener(this)

        // The installed version name, e.g. "App version 1.0".
        val versionName = try {
            // getPackageInfo throws when the package is not found; any exception is logged and
            // leaves the version name empty.
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        } catch (e: Exception) {
            AppLog.e("Info_Fragment version $e")
            ""
        }
        binding.txtAppVersion.text = getString(R.string.app_version) + " " + versionName
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views go while the fragment itself lives on.
        _binding = null
    }

    override fun onClick(v: View?) {
        val packageName = requireContext().packageName
        // A null view gives a null id, which matches no branch, so nothing starts.
        when (v?.id) {
            R.id.ll_ContactUS -> {
                // The "mailto:" data with ACTION_SENDTO limits the chooser to email apps.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConstant.EMAIL))
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // The chooser is shown even if the user has set a default email app.
                start(Intent.createChooser(intent, getString(R.string.app_name)))
            }
            // The store app first, the store's web page when no store app is there.
            R.id.ll_Rate_This_App -> openWithFallback(
                "market://details?id=$packageName", AppConstant.APP_LINK + packageName
            )
            R.id.ll_Share_App -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // The shared text is the store link: APP_LINK followed by this package's name.
                intent.putExtra(Intent.EXTRA_TEXT, AppConstant.APP_LINK + packageName)
                start(Intent.createChooser(intent, getString(R.string.app_name)))
            }
            R.id.ll_More_Apps -> openUrl(MORE_APPS_URL)
            R.id.ll_like_us_on_facebook -> openWithFallback(AppConstant.FACEBOOK_APP_URL, AppConstant.FACEBOOK_URL)
            R.id.ll_follow_us_on_twitter -> openUrl(AppConstant.TWITTER_URL)
            R.id.ll_follow_us_on_instagram -> openWithFallback(AppConstant.INSTAGRAM_APP_URL, AppConstant.INSTAGRAM_URL)
            R.id.ll_visit_our_website -> openUrl(WEBSITE_URL)
            R.id.ll_licenses -> openUrl(LICENSES_URL)
            R.id.txt_privacy -> openUrl(PRIVACY_URL)
        }
    }

    private fun openUrl(url: String) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun openWithFallback(appUrl: String, webUrl: String) {
        try {
            // Not sent through start, so a missing app raises ActivityNotFoundException here and
            // the web address is tried instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
        } catch (e: ActivityNotFoundException) {
            // The fallback uses start, so if nothing can open the web address either, the failure
            // is only logged.
            openUrl(webUrl)
        }
    }

    private fun start(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Logged and ignored: the click does nothing when no app can take the intent.
            AppLog.e("Info_Fragment $e")
        }
    }
}
