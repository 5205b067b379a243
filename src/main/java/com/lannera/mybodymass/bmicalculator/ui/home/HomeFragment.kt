/*
 * Shows the home grid of tiles and routes each tap by view id in onClick. Calculator and news
 * tiles open OpenAnyFragmentActivity with a position constant and a title. Finder tiles start
 * ActivityRewardedAds through resultLauncher, and a RESULT_OK reply is turned into the same kind
 * of OpenAnyFragmentActivity launch. The eight calculator icons switch between two sets according
 * to a gender flag kept in BMI_SharedPreference, which is read when the view is built and checked
 * again on every resume.
 */
package com.lannera.mybodymass.bmicalculator.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.databinding.FragmentHomeBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.ui.MainActivity
import com.lannera.mybodymass.bmicalculator.ui.OpenAnyFragmentActivity
import com.lannera.mybodymass.bmicalculator.ui.finder.ActivityRewardedAds
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.ConstantData

class HomeFragment : Fragment(), View.OnClickListener {

    private var _binding: FragmentHomeBinding? = null
    /**
     * The !! throws if used before onCreateView or after onDestroyView, the only span in which
     * _binding is non-null.
     */
    private val binding get() = _binding!!
    /**
     * Set in onAttach by casting the host context, so the host must be MainActivity or the cast
     * throws.
     */
    private var mainActivity: MainActivity? = null
    /**
     * Remembers which icon set is currently drawn: true means the _m icons, false the _f icons.
     */
    private var gender = true

    /**
     * Registered in a property initializer, during fragment construction, which meets the rule
     * that registerForActivityResult must be called before the fragment is created.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            // A RESULT_OK reply must carry an Intent; if data is null, the !! throws here.
            val place = data!!.getStringExtra("fitness_place")
            val catName = data.getStringExtra("cat_name")
            // A missing "position" extra gives -1, which is passed on unchanged.
            val position = data.getIntExtra("position", -1)
            AppLog.e("place" + place)
            AppLog.e("catName" + catName)
            AppLog.e("position" + position)

            // Inside the initializer the new local is not yet in scope, so the `activity` argument
            // is the fragment's host activity.
            val activity = Intent(activity, OpenAnyFragmentActivity::class.java)
            activity.putExtra("position", position)
            activity.putExtra("title", catName)
            startActivity(activity)
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // A cancelled finder only logs here and opens nothing.
            AppLog.e("resultCode " + result.resultCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.llBMI.setOnClickListener(this)
        binding.llBMR.setOnClickListener(this)
        binding.llEER.setOnClickListener(this)
        binding.llTDEE.setOnClickListener(this)

        binding.llBFP.setOnClickListener(this)
        binding.llLBM.setOnClickListener(this)
        binding.llIBW.setOnClickListener(this)
        binding.llWHR.setOnClickListener(this)

        binding.llGym.setOnClickListener(this)
        binding.clFitnessNews.setOnClickListener(this)
        binding.llFitnessCenter.setOnClickListener(this)
        binding.llWeightLossCenter.setOnClickListener(this)

        binding.llCricketScore.setOnClickListener(this)

        // Icons are set after inflation because setHomeIcons goes through binding.
        gender = BMI_SharedPreference.getInstance(activity).getBoolean("gender")
        setHomeIcons(gender)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val gender1 = BMI_SharedPreference.getInstance(activity).getBoolean("gender")
        // Redraws only when the stored flag differs from the cached one, so a change saved while
        // this fragment was paused shows up on return.
        if (gender != gender1)
        {
            setHomeIcons(gender1)
            gender = gender1
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onAttach runs before this, so mainActivity is normally set by now; it then receives the
        // home title for its header.
        if (mainActivity != null)
            mainActivity!!.setHeaderView(getString(R.string.title_home))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity?
    }

    /**
     * True selects the _m drawables and false the _f ones for all eight calculator icons.
     */
    private fun setHomeIcons(gender: Boolean) {
        if (gender) {
            binding.ivHomeBMI.setImageResource(R.mipmap.new_ic_bmi_m)
            binding.ivHomeBMR.setImageResource(R.mipmap.new_ic_bmr_m)
            binding.ivHomeEER.setImageResource(R.mipmap.new_ic_eer_m)
            binding.ivHomeBFP.setImageResource(R.mipmap.new_ic_bfp_m)
            binding.ivHomeLBM.setImageResource(R.mipmap.new_ic_lbm_m)
            binding.ivHomeIBW.setImageResource(R.mipmap.new_ic_ibw_m)
            binding.ivHomeWHR.setImageResource(R.mipmap.new_ic_whr_m)
            binding.ivHomeTDEE.setImageResource(R.mipmap.new_ic_tdee_m)
        } else {
            binding.ivHomeBMI.setImageResource(R.mipmap.new_ic_bmi_f)
            binding.ivHomeBMR.setImageResource(R.mipmap.new_ic_bmr_f)
            binding.ivHomeEER.setImageResource(R.mipmap.new_ic_eer_f)
            binding.ivHomeBFP.setImageResource(R.mipmap.new_ic_bfp_f)
            binding.ivHomeLBM.setImageResource(R.mipmap.new_ic_lbm_f)
            binding.ivHomeIBW.setImageResource(R.mipmap.new_ic_ibw_f)
            binding.ivHomeWHR.setImageResource(R.mipmap.new_ic_whr_f)
            binding.ivHomeTDEE.setImageResource(R.mipmap.new_ic_tdee_f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here does nothing.
        when (v?.id) {
            R.id.llBMI -> openFragmentActivity(getString(R.string.app_name), ConstantData.HOMEBMICLICK)
            R.id.llBFP -> openFragmentActivity(getString(R.string.BFP_Calc), ConstantData.HOMEBFPCLICK)
            R.id.llWHR -> openFragmentActivity(getString(R.string.WHR_Calc), ConstantData.HOMEWHRCLICK)
            R.id.llTDEE -> openFragmentActivity(getString(R.string.TDEE_Calc), ConstantData.HOMETDEECLICK)
            R.id.llIBW -> openFragmentActivity(getString(R.string.IBW_Calc), ConstantData.HOMEIBWCLICK)
            R.id.llLBM -> openFragmentActivity(getString(R.string.LBM_Calc), ConstantData.HOMELBMCLICK)
            R.id.llBMR -> openFragmentActivity(getString(R.string.bmr_cal), ConstantData.HOMEBMRCLICK)
            R.id.llEER -> openFragmentActivity(getString(R.string.EER_Calc), ConstantData.HOMEEERCLICK)
            // Each finder tile sends a page index ("0", "1" or "2"), a title and its constant. For
            // example, tapping llGym sends "1", the gym title and HOMEGYMCLICK, and the reply
            // comes back through resultLauncher.
            R.id.llFitnessCenter -> openFinderActivity(ConstantData.HOMEFITNESSCLICK, "0", getString(R.string.fitness_center))
            R.id.llGym -> openFinderActivity(ConstantData.HOMEGYMCLICK, "1", getString(R.string.gym_near_by))
            R.id.llWeightLossCenter -> openFinderActivity(ConstantData.HOMEWEIGHTCLICK, "2", getString(R.string.wieght_loss))
            R.id.clFitnessNews -> openFragmentActivity(getString(R.string.fitness_news), ConstantData.HOMENEWSCLICK)

            // Opens the same fixed address as CricketLiveScoreFragment, but does so directly
            // instead of through that fragment.
            R.id.llCricketScore -> startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://8635.sports.quizzop.com/")))
        }
    }

    private fun openFragmentActivity(stringTitle: String, pos: Int) {
        // The result callback sends the same "position" and "title" keys, so both routes give
        // OpenAnyFragmentActivity the same extras.
        val activity = Intent(activity, OpenAnyFragmentActivity::class.java)
        activity.putExtra("position", pos)
        activity.putExtra("title", stringTitle)
        startActivity(activity)
    }

    private fun openFinderActivity(homefitnessclick: Int, pagePos: String, title: String) {
        val activity = Intent(activity, ActivityRewardedAds::class.java)
        activity.putExtra("fitness_place", pagePos)
        activity.putExtra("cat_name", title)
        activity.putExtra("position", homefitnessclick)
        // Launched through resultLauncher rather than startActivity so that the reply reaches the
        // callback, which reads "fitness_place", "cat_name" and "position" back from the returned
        // intent.
        resultLauncher.launch(activity)
    }
}
