/*
 * Hosts the app's bottom-navigation shell and runs its startup sequence: shared preferences,
 * launch extras, interstitial ads, remote config, FCM topics and token, in-app update, ratings and
 * purchase prompts, and a location permission request. Fragments call setHeaderView to retitle the
 * shared header and rewire its three buttons, and call fragmentReload to recreate the current
 * destination. The activity is its own listener for AppUpdate and AppRatings callbacks. Those
 * callbacks show toasts, close the app or record the rating state in preferences.
 */
package com.lannera.mybodymass.bmicalculator.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.lannera.mybodymass.bmicalculator.InAppBilling.AppPurchase
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.databinding.ActivityMainBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.ui.nutrition.fragment.NutritionHomeFragment
import com.lannera.mybodymass.bmicalculator.ui.weighttracker.WeightTrackerHistoryActivity
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.AppRatings
import com.lannera.mybodymass.bmicalculator.utils.AppTextUtils
import com.lannera.mybodymass.bmicalculator.utils.AppToast
import com.lannera.mybodymass.bmicalculator.utils.AppUpdate
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics
import com.lannera.mybodymass.bmicalculator.utils.FBRemoteConfig
import com.lannera.mybodymass.bmicalculator.utils.ViewUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Passing this activity to AppUpdate.initInAppUpdate and AppRatings.showRatingsDialog is what
 * routes their results to the override methods below.
 */
class MainActivity : AppCompatActivity(), AppUpdate.Companion.OnAppUpdateListener, AppRatings.Companion.OnAppReviewListener {

    /**
     * Assigned in onCreate before setContentView; because it is lateinit, any member that reads it
     * before that assignment throws.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Prefix for AppLog messages; setupData joins it to its text without a space.
     */
    private val TAG = "MainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setupData, setFcmTopic and getToken, which all read this shared
        // instance.
        ConstantData.bmiSharedPreference = BMI_SharedPreference(this)
        // The interstitial timer is checked before setupData restarts it.
        var isStartAppAdOpen = AppAdmob.checkInterstitialAdTimer(this@MainActivity, this)
        setupData()
        FBRemoteConfig.setFirebaseRemoteConfig(this)
        setNotifyTypeScreen()
        setFcmTopic()
        getToken()
        checkAppUpdate()
        AppRatings.setRatingsCounter(this)
        AppPurchase.setPurchasePopUpCounter(this)
        AppPurchase.startBillingConnection(0, this, null)

        // At most one startup popup path runs. If the interstitial check returned true, neither
        // the ratings dialog nor the purchase sheet is tried. If it returned false but
        // checkForAppRatings shows the dialog (counter 0), the purchase sheet is skipped.
        // checkInAppPurchaseBottomFragment runs only when both are false.
        if (!isStartAppAdOpen) {
            isStartAppAdOpen = checkForAppRatings()
        }
        if (!isStartAppAdOpen) {
            AppPurchase.checkInAppPurchaseBottomFragment(this)
        }
        // The location request is made apart from the popup chain, so it can appear alongside an
        // ad or a dialog.
        if (!ConstantData.hasPermissions(this, *ConstantData.LOCATION_requiredPermissions)) {
            record_location_permission()
        }

        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        navController.addOnDestinationChangedListener { _, _, _ ->
        }
        val navView: BottomNavigationView = binding.navView
        // Binds the bottom navigation items to the nav graph, so tapping an item navigates and the
        // selected item follows back navigation.
        NavigationUI.setupWithNavController(navView, navController)

        // The first screen gets the home title, which falls to the last branch of setHeaderView:
        // premium and info buttons, and no layout toggle.
        setHeaderView(getString(R.string.title_home))

    }

    private fun setupData() {
        val bundle_data = intent
        if (bundle_data != null) {
            val extras = intent.extras
            if (extras != null) {
                AppLog.e("${TAG}getIntent  bundle_data")
                ViewUtils.check_data_from_bundle_data(extras)
            }
        }
        // The ad-removal flag is read from the "Ad_Remove_Count" boolean preference on every
        // launch. When it is true, no interstitial timer is started and no ad is loaded.
        ConstantData.adRemoveFlag =
            ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count")
        ViewUtils.clear_notification_badge(this)
        if (!ConstantData.adRemoveFlag) {
            AppAdmob.setInterstitialAdTimer(this)
            AppAdmob.loadInterstitialAd(this,this,"high")
        }
    }

    /**
     * Compares the title with string resources to pick one of three header layouts. Nutrition
     * shows the grid/list toggle plus the premium and favourites buttons; weight tracker shows
     * premium and history; any other title shows premium and info. Each call sets new click
     * listeners that replace those from the previous call, so the buttons act for the screen named
     * last.
     */
    fun setHeaderView(title: String) {
        binding.llHeader.tvTitle.text = title
        if (title == this.getString(R.string.title_nutrition)) {
            binding.llHeader.ivChangeOrientation.visibility = View.VISIBLE
            binding.llHeader.imgBack.visibility = View.VISIBLE
            binding.llHeader.imgInfo.visibility = View.VISIBLE
            binding.llHeader.imgBack.setImageResource(R.mipmap.new_ic_premium)
            binding.llHeader.imgInfo.setImageResource(R.mipmap.ic_fav_list)
            binding.llHeader.ivChangeOrientation.setOnClickListener {
                // The toggle expects the nav host's first child fragment to be a
                // NutritionHomeFragment; the !! and the cast throw if the host is missing or
                // another fragment is first.
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
                val fragmentList = navHostFragment!!.childFragmentManager.fragments
                val currentFragment = fragmentList[0] as NutritionHomeFragment
                // Flips the shared list mode and its icon together. For example, from
                // NutritionListNormal the icon becomes icon_list_lyt and the mode becomes
                // NutritionListGrid, which the fragment then receives.
                if (ConstantData.selectedNutritionList == ConstantData.NutritionListNormal) {
                    binding.llHeader.ivChangeOrientation.setImageResource(R.mipmap.icon_list_lyt)
                    ConstantData.selectedNutritionList = ConstantData.NutritionListGrid
                } else {
                    binding.llHeader.ivChangeOrientation.setImageResource(R.mipmap.icon_grid_lyt)
                    ConstantData.selectedNutritionList = ConstantData.NutritionListNormal
                }
                currentFragment.changeOrientation(ConstantData.selectedNutritionList)
            }
            binding.llHeader.imgInfo.setOnClickListener {
                val intent = Intent(this, OpenAnyFragmentActivity::class.java)
                intent.putExtra("title", this.getString(R.string.str_nutrition_favorite))
                intent.putExtra("position", ConstantData.NUTRITIONFAVCLICK)
                this.startActivity(intent)
            }
            binding.llHeader.imgBack.setOnClickListener {
                AppPurchase.openInAppPurchaseBottomFragment(this)
            }
        } else if (title == this.getString(R.string.weight_tracker_title)) {
            binding.llHeader.ivChangeOrientation.visibility = View.GONE
            binding.llHeader.imgBack.visibility = View.VISIBLE
            binding.llHeader.imgInfo.visibility = View.VISIBLE
            binding.llHeader.imgBack.setImageResource(R.mipmap.new_ic_premium)
            binding.llHeader.imgInfo.setImageResource(R.mipmap.new_ic_history)
            binding.llHeader.imgInfo.setOnClickListener {
                FBAnalytics.onFirebaseEventLog(this,"weight_tracker_history_click")
                this.startActivity(Intent(this, WeightTrackerHistoryActivity::class.java))
            }
            binding.llHeader.imgBack.setOnClickListener {
                AppPurchase.openInAppPurchaseBottomFragment(this)
            }
        } else {
            binding.llHeader.ivChangeOrientation.visibility = View.GONE
            binding.llHeader.imgBack.visibility = View.VISIBLE
            binding.llHeader.imgInfo.visibility = View.VISIBLE
            binding.llHeader.imgBack.setImageResource(R.mipmap.new_ic_premium)
            binding.llHeader.imgInfo.setImageResource(R.mipmap.new_ic_info)
            binding.llHeader.imgBack.setOnClickListener {
                AppPurchase.openInAppPurchaseBottomFragment(this)
            }
            binding.llHeader.imgInfo.setOnClickListener {
                val intent = Intent(this, OpenAnyFragmentActivity::class.java)
                intent.putExtra("title", this.getString(R.string.str_Info))
                intent.putExtra("position", ConstantData.INFOCLICK)
                this.startActivity(intent)

            }
        }
    }

    /**
     * Collects each location permission not yet granted and requests them together with code 102,
     * which onRequestPermissionsResult matches. When both are already granted the list stays empty
     * and nothing is requested.
     */
    private fun record_location_permission() {
        if (!ConstantData.hasPermissions(this, *ConstantData.LOCATION_requiredPermissions)) {
            val permissions: MutableList<String> = ArrayList()
            val permissionsDenied: MutableList<String> = ArrayList()

            if (!addPermission(permissions, Manifest.permission.ACCESS_FINE_LOCATION, this)) permissionsDenied.add(
                "ACCESS FINE LOCATION"
            )
            if (!addPermission(permissions, Manifest.permission.ACCESS_COARSE_LOCATION, this)) permissionsDenied.add(
                "ACCESS COARSE LOCATION"
            )
            if (permissions.size > 0) {
                if (permissionsDenied.size > 0) {
                    requestPermissions(
                        permissions.toTypedArray(),
                        102
                    )
                } else {
                    requestPermissions(
                        permissions.toTypedArray(),
                        102
                    )
                }
            }
            return
        }
    }

    /**
     * Adds the permission to the list only when it is not granted. It returns true when the
     * permission is already granted; otherwise it returns shouldShowRequestPermissionRationale.
     * When that is false, the caller records the permission's label in permissionsDenied.
     */
    private fun addPermission(permissionsList: MutableList<String>, permission: String, activity: Activity): Boolean {
        return if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        } else {
            true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only code 102, the location request, is handled here; any other code goes to the
        // superclass.
        when (requestCode) {
            102 -> {
                val perms: MutableMap<String?, Int?> = HashMap()
                perms[Manifest.permission.ACCESS_COARSE_LOCATION] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.ACCESS_FINE_LOCATION] = PackageManager.PERMISSION_GRANTED
                var i = 0
                while (i < permissions.size) {
                    perms[permissions[i]] = grantResults[i]
                    i++
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Handles intents delivered to the existing instance. Their extras go through the same
     * ViewUtils handling as in setupData, but the ad and badge setup is not repeated.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        val bundle1 = intent.extras
        if (bundle1 != null) {
            AppLog.e("$TAG onNewIntent bundle_data ")
            ViewUtils.check_data_from_bundle_data(bundle1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Recreates the screen currently shown: popping the current destination inclusively removes it
     * from the back stack, and navigating to the same id adds a fresh instance. Throws if the
     * controller has no current destination.
     */
    fun fragmentReload(){
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val navController = navHostFragment.navController
        val id: Int = navController.currentDestination!!.id
        navController.popBackStack(id, true)
        navController.navigate(id)
    }

    /**
     * Shows the ratings dialog only when AppRatings reports a counter of 0, then stores
     * Rate_My_App = 1; onReviewRequestCompleted later overwrites it with -1. A true result tells
     * onCreate that a popup was shown, so the purchase sheet is skipped.
     */
    private fun checkForAppRatings(): Boolean {
        return if (AppRatings.checkRatingsCounter(this) == 0) {
            AppRatings.showRatingsDialog(this, this)
                .also {
                    BMI_SharedPreference.getInstance(this).putInt("Rate_My_App", 1)
                }
            true
        } else {
            false
        }
    }

    /**
     * Acts on ConstantData.Notify_Type once. An "Update-Broadcast" value, in any letter case,
     * triggers an update check. The value is cleared whether or not it matched, so a later call
     * does nothing until something sets it again.
     */
    fun setNotifyTypeScreen() {
        if (!TextUtils.isEmpty(ConstantData.Notify_Type)) {
            AppLog.e("$TAG check_data_from_bundle_data  notify_type " + ConstantData.Notify_Type)
            if (ConstantData.Notify_Type.equals(
                    "Update-Broadcast",
                    ignoreCase = true
                )
            ) {
                checkAppUpdate()
            }
        }
        ConstantData.Notify_Type = ""
    }

    /**
     * Three gates must pass before the in-app update flow starts: AppUpdate.showAppUpdate, a
     * non-empty "android_version_name" preference (default empty), and checkAppVersion on that
     * value. Any exception is logged and swallowed, so onCreate continues with its remaining
     * steps.
     */
    private fun checkAppUpdate() {
        try {
            val isShowAppUpdate: Boolean = AppUpdate.showAppUpdate(this)
            AppLog.e("AppUpdate :isShowAppUpdate: $isShowAppUpdate")
            if (isShowAppUpdate) {
                AppUpdate.appLiveVersion = BMI_SharedPreference.getInstance(this).getString(
                    "android_version_name", ""
                )
                if (AppTextUtils.isNotNullOrEmptyText(AppUpdate.appLiveVersion)) {
                    var checkAppVersion: Boolean = AppUpdate.checkAppVersion(AppUpdate.appLiveVersion)
                    AppLog.e("AppUpdate :checkAppVersion: $checkAppVersion")
                    if (checkAppVersion) {
                        AppUpdate.initInAppUpdate(this, this)
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.e("AppUpdate :checkAppUpdate: $e")
        }
    }

    override fun onAppUpdatedSuccess() {
    }

    /**
     * finishAffinity closes this activity and the activities below it in the task that share its
     * affinity.
     */
    override fun onAppUpdatedAppClose() {
        finishAffinity()
    }

    override fun onAppUpdateError(message: String) {
        AppToast.sBottom(this, getString(R.string.something_went_wrong_please_try_again_later))
    }

    override fun onAppUpdateCanceled(message: String) {
        AppToast.sBottom(this, getString(R.string.please_update_app_before_you_use))

    }

    override fun onDownloading() {

    }

    override fun onDownloaded() {
        AppToast.sBottom(this, getString(R.string.your_app_will_relaunch))

    }

    /**
     * Failure and cancellation show the same generic error toast, and neither changes Rate_My_App.
     */
    override fun onReviewRequestFailed(errorMsg: String?) {
        AppToast.sBottom(this, getString(R.string.something_went_wrong_please_try_again_later))
    }

    override fun onReviewRequestSuccess() {
    }

    override fun onReviewRequestCancel() {
        AppToast.sBottom(this, getString(R.string.something_went_wrong_please_try_again_later))
    }

    /**
     * -1 replaces the 1 written by checkForAppRatings and records that the review flow completed.
     */
    override fun onReviewRequestCompleted() {
        BMI_SharedPreference.getInstance(this).putInt("Rate_My_App", -1)
    }
    /**
     * Each topic is subscribed through ViewUtils only while its boolean preference, keyed by the
     * topic name, is false or absent.
     */
    private fun setFcmTopic() {
        val isGeneralBroadcastTopic = ConstantData.bmiSharedPreference.getBoolean("General-Broadcast", false)
        val isUpdateBroadcastTopic = ConstantData.bmiSharedPreference.getBoolean("Update-Broadcast", false)
        if (!isGeneralBroadcastTopic) {
            ViewUtils.set_FCM_Topic(this@MainActivity, "General-Broadcast")
        }
        if (!isUpdateBroadcastTopic) {
            ViewUtils.set_FCM_Topic(this@MainActivity, "Update-Broadcast")
        }
    }

    /**
     * The token arrives asynchronously, after onCreate has returned. On failure the exception is
     * logged and nothing is stored; otherwise the token is saved under FIREBASE_TOKEN, replacing
     * any earlier value.
     */
    private fun getToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                AppLog.e("getToken : Fetching FCM registration token failed " + task.exception)
                return@addOnCompleteListener
            }

            val token = task.result
            ConstantData.bmiSharedPreference.putString("FIREBASE_TOKEN", token)
            AppLog.e("getToken $token")
        }
    }

}
