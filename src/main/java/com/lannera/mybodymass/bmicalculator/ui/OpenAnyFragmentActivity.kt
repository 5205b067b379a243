/*
 * Hosts one screen chosen by the launching Intent: its integer "position" extra picks which
 * fragment fills the container, or, for one value, opens an external web page instead of a
 * fragment. onCreate inflates the layout and calls getIntentValue, which sets the header title,
 * stores the position and calls setFragments. setFragments also decides which header icons are
 * visible and records whether the BMI or the BMR calculator is shown. onClick later reads the
 * stored position and that BMI flag to choose which history list to launch, so both must be set by
 * setFragments before the header icons are tapped.
 */
package com.lannera.mybodymass.bmicalculator.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.databinding.ActivityOpenAnyFragmentBinding
import com.lannera.mybodymass.bmicalculator.ui.finder.FinderPlaceFragment
import com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.BmiBmrHistoryListActivity
import com.lannera.mybodymass.bmicalculator.ui.history.other.AllCalsHistoryListActivity
import com.lannera.mybodymass.bmicalculator.ui.home.BFPFragment
import com.lannera.mybodymass.bmicalculator.ui.home.BMIFragment
import com.lannera.mybodymass.bmicalculator.ui.home.BMRFragment
import com.lannera.mybodymass.bmicalculator.ui.home.EERFragment
import com.lannera.mybodymass.bmicalculator.ui.home.IBWFragment
import com.lannera.mybodymass.bmicalculator.ui.home.LBMFragment
import com.lannera.mybodymass.bmicalculator.ui.home.TDEEFragment
import com.lannera.mybodymass.bmicalculator.ui.home.WHRFragment
import com.lannera.mybodymass.bmicalculator.ui.info.Info_Fragment
import com.lannera.mybodymass.bmicalculator.ui.news.News_List_Fragment
import com.lannera.mybodymass.bmicalculator.ui.nutrition.fragment.FavoriteFragment
import com.lannera.mybodymass.bmicalculator.utils.ConstantData

/**
 * Acts as its own click listener, so one onClick handles the back, info and history taps from the
 * shared header.
 */
class OpenAnyFragmentActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Replaced on every setFragments call; each branch commits it right away.
     */
    private lateinit var fragmentTransaction: FragmentTransaction
    private lateinit var binding: ActivityOpenAnyFragmentBinding
    /**
     * True for BMI and false for BMR. Only those two branches set it, so for any other position it
     * keeps its default of true, which matters only to the imgInfo click.
     */
    private var isBMIFragment = true
    /**
     * Copy of the Intent's position extra, 0 when the extra is missing; onClick compares it with
     * the ConstantData values to pick a history screen.
     */
    private var position = 0
    /**
     * Lets setFragments tell a fresh launch from the system rebuilding the activity.
     */
    private var isRecreated = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the activity is being recreated, for example after
        // rotation; the browser branch checks this so the external page is not opened a second
        // time.
        isRecreated = savedInstanceState != null
        binding = ActivityOpenAnyFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs on every onCreate, recreation included, so setFragments puts a new fragment
        // instance into the container each time.
        getIntentValue()
    }

    private fun getIntentValue() {
        val intent = intent
        if (intent != null) {
            // If the title extra is absent, getStringExtra returns null and the title shows empty.
            binding.llHeaderView.tvTitle.text = intent.getStringExtra("title")
            position = intent.getIntExtra("position", 0)
            // Reads the extra again rather than the field; both default to 0, so they always
            // agree.
            setFragments(intent.getIntExtra("position", 0))
        }
        // The back arrow is always shown and wired. The info and history icons get listeners here
        // too, but their visibility is decided per position in setFragments.
        binding.llHeaderView.imgBack.setImageResource(R.mipmap.new_back_arrow)
        binding.llHeaderView.imgBack.visibility = View.VISIBLE
        binding.llHeaderView.imgBack.setOnClickListener(this)
        binding.llHeaderView.imgInfo.setOnClickListener(this)
        binding.llHeaderView.imgHistory.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.imgBack -> {
                // Closes any open soft keyboard before the screen goes away.
                ConstantData.hideSoftKeyboard(this)
                finish()
            }
            // In the BMI and BMR branches imgInfo shows the history icon. Tapping it opens the
            // shared BMI/BMR history list, with the title, position constant and isFromBMI flag
            // chosen by isBMIFragment.
            v.id == R.id.imgInfo -> {
                ConstantData.hideSoftKeyboard(this)
                if (isBMIFragment) {
                    val intent = Intent(this, BmiBmrHistoryListActivity::class.java)
                    intent.putExtra("title", getString(R.string.str_BMI))
                    intent.putExtra("position", ConstantData.BMIHISTORY)
                    intent.putExtra("isFromBMI", true)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, BmiBmrHistoryListActivity::class.java)
                    intent.putExtra("title", getString(R.string.str_BMR))
                    intent.putExtra("position", ConstantData.BMRHISTORY)
                    intent.putExtra("isFromBMI", false)
                    startActivity(intent)
                }
            }
            // Only the six calculators whose branches show imgHistory are routed here. Each opens
            // the same list activity with its own title string and position constant; for any
            // other position the tap does nothing.
            v.id == R.id.imgHistory -> {
                if (position == ConstantData.HOMEBFPCLICK) {
                    val intent = Intent(this, AllCalsHistoryListActivity::class.java)
                    intent.putExtra("title", getString(R.string.BFP))
                    intent.putExtra("position", ConstantData.HOMEBFPCLICK)
                    startActivity(intent)
                } else if (position == ConstantData.HOMETDEECLICK) {
                    val intent = Intent(this, AllCalsHistoryListActivity::class.java)
                    intent.putExtra("title", getString(R.string.TDEE))
                    intent.putExtra("position", ConstantData.HOMETDEECLICK)
                    startActivity(intent)
                } else if (position == ConstantData.HOMEEERCLICK) {
                    val intent = Intent(this, AllCalsHistoryListActivity::class.java)
                    intent.putExtra("title", getString(R.string.EER))
                    intent.putExtra("position", ConstantData.HOMEEERCLICK)
                    startActivity(intent)
                } else if (position == ConstantData.HOMELBMCLICK) {
                    val intent = Intent(this, AllCalsHistoryListActivity::class.java)
                    intent.putExtra("title", getString(R.string.LBM))
                    intent.putExtra("position", ConstantData.HOMELBMCLICK)
                    startActivity(intent)
                } else if (position == ConstantData.HOMEIBWCLICK) {
                    val intent = Intent(this, AllCalsHistoryListActivity::class.java)
                    intent.putExtra("title", getString(R.string.IBW))
                    intent.putExtra("position", ConstantData.HOMEIBWCLICK)
                    startActivity(intent)
                } else if (position == ConstantData.HOMEWHRCLICK) {
                    val intent = Intent(this, AllCalsHistoryListActivity::class.java)
                    intent.putExtra("title", getString(R.string.WHR))
                    intent.putExtra("position", ConstantData.HOMEWHRCLICK)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Public, so other code holding a reference to this activity can close it.
     */
    fun activityKill() {
        finish()
    }

    /**
     * The nullable parameter is compared with ==, so a null value matches no branch.
     */
    private fun setFragments(position: Int?) {

        // If position matches no branch, nothing is committed and the container keeps whatever it
        // already holds.
        fragmentTransaction = supportFragmentManager.beginTransaction()
        when {
            position == ConstantData.HOMENEWSCLICK -> {
                fragmentTransaction.replace(R.id.container, News_List_Fragment(), "News_List_Fragment").commit()
            }
            position == ConstantData.INFOCLICK -> {
                fragmentTransaction.replace(R.id.container, Info_Fragment(), "Info_Fragment").commit()
            }
            position == ConstantData.HOMEBMICLICK -> {

                // The BMI and BMR branches show imgInfo with the history icon and record which
                // calculator is active for onClick. They leave imgHistory as the layout sets it.
                isBMIFragment = true
                binding.llHeaderView.imgInfo.visibility = View.VISIBLE
                binding.llHeaderView.imgInfo.setImageResource(R.mipmap.new_ic_history)
                fragmentTransaction.replace(R.id.container, BMIFragment(), "BMIFragmentLatest").commit()
            }
            position == ConstantData.HOMEBMRCLICK -> {
                isBMIFragment = false
                binding.llHeaderView.imgInfo.visibility = View.VISIBLE
                binding.llHeaderView.imgInfo.setImageResource(R.mipmap.new_ic_history)
                fragmentTransaction.replace(R.id.container, BMRFragment(), "BMRFragmentLatest").commit()
            }
            position == ConstantData.HOMEEERCLICK -> {
                // The remaining calculators hide imgInfo and show imgHistory instead; a tap on it
                // is routed by the stored position.
                binding.llHeaderView.imgInfo.visibility = View.GONE
                binding.llHeaderView.imgHistory.visibility = View.VISIBLE
                fragmentTransaction.replace(R.id.container, EERFragment(), "EerFragment").commit()
            }
            position == ConstantData.HOMETDEECLICK -> {
                binding.llHeaderView.imgInfo.visibility = View.GONE
                binding.llHeaderView.imgHistory.visibility = View.VISIBLE
                fragmentTransaction.replace(R.id.container, TDEEFragment(), "TdeeFragment").commit()
            }
            position == ConstantData.HOMETDEECLICK -> {
                binding.llHeaderView.imgInfo.visibility = View.GONE
                binding.llHeaderView.imgHistory.visibility = View.VISIBLE
                fragmentTransaction.replace(R.id.container, TDEEFragment(), "TdeeFragment").commit()
            }
            position == ConstantData.HOMEBFPCLICK -> {
                binding.llHeaderView.imgInfo.visibility = View.GONE
                binding.llHeaderView.imgHistory.visibility = View.VISIBLE
                fragmentTransaction.replace(R.id.container, BFPFragment(), "bfpFragment").commit()
            }
            position == ConstantData.HOMELBMCLICK -> {
                binding.llHeaderView.imgInfo.visibility = View.GONE
                binding.llHeaderView.imgHistory.visibility = View.VISIBLE
                fragmentTransaction.replace(R.id.container, LBMFragment(), "lbmFragment").commit()
            }
            position == ConstantData.HOMEIBWCLICK -> {
                binding.llHeaderView.imgInfo.visibility = View.GONE
                binding.llHeaderView.imgHistory.visibility = View.VISIBLE
                fragmentTransaction.replace(R.id.container, IBWFragment(), "IbwFragment").commit()
            }
            position == ConstantData.HOMEWHRCLICK -> {
                binding.llHeaderView.imgInfo.visibility = View.GONE
                binding.llHeaderView.imgHistory.visibility = View.VISIBLE
                fragmentTransaction.replace(R.id.container, WHRFragment(), "WhrFragment").commit()
            }
            // The three finder branches use one fragment class and differ only in the
            // fitness_place string ("0", "1" or "2") and the category label. For example,
            // HOMEGYMCLICK passes "1" with the gym_near_by string. All three share one tag, so a
            // lookup by that tag finds whichever one is current.
            position == ConstantData.HOMEFITNESSCLICK -> {
                val bundle_home = Bundle()
                val placesFragment = FinderPlaceFragment()
                bundle_home.putString("fitness_place", "0")
                bundle_home.putString("cat_name", getString(R.string.fitness_center))
                placesFragment.arguments = bundle_home
                fragmentTransaction.replace(R.id.container, placesFragment, "Fitness_Place_Fragment").commit()
            }
            position == ConstantData.HOMEGYMCLICK -> {
                val bundle_home = Bundle()
                val placesFragment = FinderPlaceFragment()
                bundle_home.putString("fitness_place", "1")
                bundle_home.putString("cat_name", getString(R.string.gym_near_by))
                placesFragment.arguments = bundle_home
                fragmentTransaction.replace(R.id.container, placesFragment, "Fitness_Place_Fragment").commit()
            }
            position == ConstantData.HOMEWEIGHTCLICK -> {
                val bundle_home = Bundle()
                val placesFragment = FinderPlaceFragment()
                bundle_home.putString("fitness_place", "2")
                bundle_home.putString("cat_name", getString(R.string.wieght_loss))
                placesFragment.arguments = bundle_home
                fragmentTransaction.replace(R.id.container, placesFragment, "Fitness_Place_Fragment").commit()
            }

            position == ConstantData.NUTRITIONFAVCLICK -> {
                fragmentTransaction.replace(R.id.container, FavoriteFragment(), "Nutrition_FavoriteFragment").commit()
            }

            // No fragment is placed for this value; the activity only opens the web page, and
            // skips that when recreated so a rotation does not reopen it.
            position == ConstantData.HOMECRICKETLIVESCORECLICK -> {
                if (!isRecreated) setUpUrlRedirectToChrome()
            }
        }
    }

    private fun setUpUrlRedirectToChrome() {
        // ACTION_VIEW with a web Uri lets the system pick any app registered to show it, not one
        // particular browser.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://8635.sports.quizzop.com/"))
        startActivity(intent)
    }
}
