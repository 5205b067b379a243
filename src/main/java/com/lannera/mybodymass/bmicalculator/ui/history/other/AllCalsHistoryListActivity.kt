/*
 * Shows the saved history of one of six calculators, picked by the integer "position" intent
 * extra. onCreate inflates the view binding, reads the title and position, wires the header
 * buttons and loads a banner ad. onResume calls setAdapters, which dispatches on position to one
 * of six loaders. Each loader fetches its list from DBStorage and either shows the no-record view
 * or attaches a fresh adapter to the single RecyclerView. The header delete button asks for
 * confirmation, clears the matching table through the shared ConstantData.dbAdapter, and reloads,
 * so position decides both which list is shown and which table is deleted.
 */
package com.lannera.mybodymass.bmicalculator.ui.history.other

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter
import com.lannera.mybodymass.bmicalculator.database.DBStorage
import com.lannera.mybodymass.bmicalculator.databinding.ActivityAllCalsHistoryBinding
import com.lannera.mybodymass.bmicalculator.ui.history.other.adapters.BFPListAdapter
import com.lannera.mybodymass.bmicalculator.ui.history.other.adapters.EERListAdapter
import com.lannera.mybodymass.bmicalculator.ui.history.other.adapters.IBWListAdapter
import com.lannera.mybodymass.bmicalculator.ui.history.other.adapters.LBMListAdapter
import com.lannera.mybodymass.bmicalculator.ui.history.other.adapters.TDEEListAdapter
import com.lannera.mybodymass.bmicalculator.ui.history.other.adapters.WHRListAdapter
import com.lannera.mybodymass.bmicalculator.ui.model.BFPData
import com.lannera.mybodymass.bmicalculator.ui.model.EERData
import com.lannera.mybodymass.bmicalculator.ui.model.IBWData
import com.lannera.mybodymass.bmicalculator.ui.model.LBMData
import com.lannera.mybodymass.bmicalculator.ui.model.TDEEData
import com.lannera.mybodymass.bmicalculator.ui.model.WHRData
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.ConstantData

/**
 * Also acts as the click listener for the header back and delete icons, so onClick tells them
 * apart by view id.
 */
class AllCalsHistoryListActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set in onCreate before any other method runs; later code dereferences it with !! and relies
     * on that order.
     */
    private var binding: ActivityAllCalsHistoryBinding? = null
    /**
     * Stays 0 until getIntentValue runs, and becomes -1 when the intent has no "position" extra;
     * it is compared against the ConstantData HOME*CLICK values.
     */
    private var position = 0

    /**
     * A new adapter is created on each load of its kind, and only the one matching position is
     * ever attached to the RecyclerView.
     */
    private var bfpListAdapter: BFPListAdapter? = null
    private var tdeeListAdapter: TDEEListAdapter? = null
    private var eerListAdapter: EERListAdapter? = null
    private var lbmListAdapter: LBMListAdapter? = null
    private var ibwListAdapter: IBWListAdapter? = null
    private var whrListAdapter: WHRListAdapter? = null

    /**
     * Each list is replaced by the latest DBStorage result, which may be null, and is handed to
     * its adapter as a MutableList.
     */
    private var bfpDataList: List<BFPData>? = ArrayList()
    private var tdeeDataList: List<TDEEData>? = ArrayList()
    private var eerDataList: List<EERData>? = ArrayList()
    private var lbmDataList: List<LBMData>? = ArrayList()
    private var ibwDataList: List<IBWData>? = ArrayList()
    private var whrDataList: List<WHRData>? = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllCalsHistoryBinding.inflate(layoutInflater)
        // The content view must be set before getIntentValue, because that method writes to the
        // header views inside the binding.
        setContentView(binding!!.root)
        getIntentValue()
        bannerAdmob()
    }

    override fun onResume() {
        super.onResume()

        // Loading here rather than in onCreate makes the list query the database again every time
        // the screen returns to the foreground.
        setAdapters()
    }


    /**
     * Any exception from hiding or loading the ad is logged and swallowed, so an ad failure never
     * stops the screen from opening.
     */
    private fun bannerAdmob() {
        try {
            // When ads are removed, the ad view is only hidden; otherwise the banner is loaded
            // into it with the "high" argument.
            if (ConstantData.adRemoveFlag) {
                binding?.bannerAd?.adView?.visibility = View.GONE
            } else {
                AppAdmob.loadBannerAds(this, binding?.bannerAd!!.adView, "high")
            }
        } catch (e: Exception) {
            Log.e("banner_admob ", " " + e)
        }

    }

    private fun getIntentValue() {


        val intentData = intent
        if (intentData != null) {
            binding!!.llHeaderView.tvTitle.text = intentData.getStringExtra("title")
            // If none of the HOME*CLICK constants equal this value, setAdapters loads nothing and
            // the screen keeps its layout defaults.
            position = intentData.getIntExtra("position", -1)
        }
        binding!!.llHeaderView.imgBack.setImageResource(R.mipmap.new_back_arrow)
        binding!!.llHeaderView.imgBack.visibility = View.VISIBLE
        binding!!.llHeaderView.imgBack.setOnClickListener(this)
        // The info icon is reused as the delete-all button: it is made visible and given the
        // delete image.
        binding!!.llHeaderView.imgInfo.visibility = View.VISIBLE
        binding!!.llHeaderView.imgInfo.setOnClickListener(this)
        binding!!.llHeaderView.imgInfo.setImageResource(R.mipmap.ic_delete_new)

    }

    /**
     * Both actions hide the soft keyboard before leaving the screen or opening the delete dialog.
     */
    override fun onClick(view: View) {

        if (view.id == R.id.imgBack) {
            ConstantData.hideSoftKeyboard(this)
            finish()
        } else if (view.id == R.id.imgInfo) {
            ConstantData.hideSoftKeyboard(this)
            deleteHistoryData()
        }

    }

    /**
     * At most one branch runs; an unmatched position leaves the visible list and placeholder
     * unchanged.
     */
    private fun setAdapters() {
        if (position == ConstantData.HOMEBFPCLICK) {
            getBFPData()
        } else if (position == ConstantData.HOMETDEECLICK) {
            getTDEEData()
        } else if (position == ConstantData.HOMEEERCLICK) {
            getEERData()
        } else if (position == ConstantData.HOMELBMCLICK) {
            getLBMData()
        } else if (position == ConstantData.HOMEIBWCLICK) {
            getIBWData()
        } else if (position == ConstantData.HOMEWHRCLICK) {
            getWHRData()
        }
    }

    /**
     * When DBStorage returns null or an empty list, the no-record view is shown and the list
     * hidden. Otherwise the reverse happens, and a new adapter, layout manager and item animator
     * are set on every call.
     */
    private fun getBFPData() {
        bfpDataList = DBStorage.getBFPList(this)
        if (bfpDataList == null || bfpDataList!!.isEmpty()) {
            binding!!.llNoRecordFound.visibility = View.VISIBLE
            binding!!.rvAllCalsHistoryList.visibility = View.GONE
        } else {
            binding!!.llNoRecordFound.visibility = View.GONE
            binding!!.rvAllCalsHistoryList.visibility = View.VISIBLE
            bfpListAdapter = BFPListAdapter(this, bfpDataList as MutableList<BFPData>)
            val recyclerViewLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
            binding!!.rvAllCalsHistoryList.layoutManager = recyclerViewLayoutManager
            binding!!.rvAllCalsHistoryList.itemAnimator = DefaultItemAnimator()
            binding!!.rvAllCalsHistoryList.adapter = bfpListAdapter
        }
    }

    /**
     * Follows the same show-or-hide rule as getBFPData, for TDEE rows.
     */
    private fun getTDEEData() {
        tdeeDataList = DBStorage.getTDEEList(this)
        if (tdeeDataList == null || tdeeDataList!!.isEmpty()) {
            binding!!.llNoRecordFound.visibility = View.VISIBLE
            binding!!.rvAllCalsHistoryList.visibility = View.GONE
        } else {
            binding!!.llNoRecordFound.visibility = View.GONE
            binding!!.rvAllCalsHistoryList.visibility = View.VISIBLE
            tdeeListAdapter = TDEEListAdapter(this, tdeeDataList as MutableList<TDEEData>)
            val recyclerViewLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
            binding!!.rvAllCalsHistoryList.layoutManager = recyclerViewLayoutManager
            binding!!.rvAllCalsHistoryList.itemAnimator = DefaultItemAnimator()
            binding!!.rvAllCalsHistoryList.adapter = tdeeListAdapter
        }
    }

    /**
     * Same pattern for EER rows, so a reload after delete swaps in a new adapter rather than
     * updating the old one.
     */
    private fun getEERData() {
        eerDataList = DBStorage.getEERList(this)
        if (eerDataList == null || eerDataList!!.isEmpty()) {
            binding!!.llNoRecordFound.visibility = View.VISIBLE
            binding!!.rvAllCalsHistoryList.visibility = View.GONE
        } else {
            binding!!.llNoRecordFound.visibility = View.GONE
            binding!!.rvAllCalsHistoryList.visibility = View.VISIBLE
            eerListAdapter = EERListAdapter(this, eerDataList as MutableList<EERData>)
            val recyclerViewLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
            binding!!.rvAllCalsHistoryList.layoutManager = recyclerViewLayoutManager
            binding!!.rvAllCalsHistoryList.itemAnimator = DefaultItemAnimator()
            binding!!.rvAllCalsHistoryList.adapter = eerListAdapter
        }
    }

    /**
     * Same pattern for LBM rows.
     */
    private fun getLBMData() {
        lbmDataList = DBStorage.getLBMList(this)
        if (lbmDataList == null || lbmDataList!!.isEmpty()) {
            binding!!.llNoRecordFound.visibility = View.VISIBLE
            binding!!.rvAllCalsHistoryList.visibility = View.GONE
        } else {
            binding!!.llNoRecordFound.visibility = View.GONE
            binding!!.rvAllCalsHistoryList.visibility = View.VISIBLE
            lbmListAdapter = LBMListAdapter(this, lbmDataList as MutableList<LBMData>)
            val recyclerViewLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
            binding!!.rvAllCalsHistoryList.layoutManager = recyclerViewLayoutManager
            binding!!.rvAllCalsHistoryList.itemAnimator = DefaultItemAnimator()
            binding!!.rvAllCalsHistoryList.adapter = lbmListAdapter
        }
    }

    /**
     * Same pattern for IBW rows.
     */
    private fun getIBWData() {
        ibwDataList = DBStorage.getIBWList(this)
        if (ibwDataList == null || ibwDataList!!.isEmpty()) {
            binding!!.llNoRecordFound.visibility = View.VISIBLE
            binding!!.rvAllCalsHistoryList.visibility = View.GONE
        } else {
            binding!!.llNoRecordFound.visibility = View.GONE
            binding!!.rvAllCalsHistoryList.visibility = View.VISIBLE
            ibwListAdapter = IBWListAdapter(this, ibwDataList as MutableList<IBWData>)
            val recyclerViewLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
            binding!!.rvAllCalsHistoryList.layoutManager = recyclerViewLayoutManager
            binding!!.rvAllCalsHistoryList.itemAnimator = DefaultItemAnimator()
            binding!!.rvAllCalsHistoryList.adapter = ibwListAdapter
        }
    }

    /**
     * Same pattern for WHR rows; the RecyclerView is shared, so whichever loader runs last owns
     * it.
     */
    private fun getWHRData() {
        whrDataList = DBStorage.getWHRList(this)
        if (whrDataList == null || whrDataList!!.isEmpty()) {
            binding!!.llNoRecordFound.visibility = View.VISIBLE
            binding!!.rvAllCalsHistoryList.visibility = View.GONE
        } else {
            binding!!.llNoRecordFound.visibility = View.GONE
            binding!!.rvAllCalsHistoryList.visibility = View.VISIBLE
            whrListAdapter = WHRListAdapter(this, whrDataList as MutableList<WHRData>)
            val recyclerViewLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
            binding!!.rvAllCalsHistoryList.layoutManager = recyclerViewLayoutManager
            binding!!.rvAllCalsHistoryList.itemAnimator = DefaultItemAnimator()
            binding!!.rvAllCalsHistoryList.adapter = whrListAdapter
        }
    }

    /**
     * Nothing is deleted until the user confirms with the positive button; cancelling, or tapping
     * outside the dialog since it is cancelable, leaves the data as it is.
     */
    private fun deleteHistoryData() {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(resources.getString(R.string.str_record_delete_all))
            builder.setCancelable(true)

            builder.setPositiveButton(
                resources.getString(R.string.str_delete)
            ) { dialog, id ->
                dialog.cancel()
                var query = ""
                // The shared adapter is created and opened lazily here, so execSQL below always
                // has an open adapter even if no other screen opened one.
                if (ConstantData.dbAdapter == null) {
                    ConstantData.dbAdapter = BMI_DBAdapter(this)
                    ConstantData.dbAdapter!!.open()
                }
                // Picks the table with the same position checks as setAdapters; each statement has
                // no WHERE clause, so every row of that table is removed.
                if (position == ConstantData.HOMEBFPCLICK) {
                    query = "delete from bfp"
                } else if (position == ConstantData.HOMETDEECLICK) {
                    query = "delete from tdee"
                } else if (position == ConstantData.HOMEEERCLICK) {
                    query = "delete from eer"
                } else if (position == ConstantData.HOMELBMCLICK) {
                    query = "delete from lbm"
                } else if (position == ConstantData.HOMEIBWCLICK) {
                    query = "delete from ibw"
                } else if (position == ConstantData.HOMEWHRCLICK) {
                    query = "delete from whr"
                }
                // For example, when position equals HOMEWHRCLICK, "delete from whr" runs and
                // setAdapters then calls getWHRData, which shows the no-record view if DBStorage
                // returns an empty list.
                ConstantData.dbAdapter!!.execSQL(query)
                // Reloading right away, instead of waiting for onResume, updates the visible list
                // while the screen stays open.
                setAdapters()
            }
            // Cancel only dismisses the dialog.
            builder.setNegativeButton(
                resources.getString(R.string.str_Cancel)
            ) { dialog, id -> dialog.cancel() }
            val alert: AlertDialog = builder.create()
            alert.show()
        } catch (e: Exception) {
            // Any failure while building or showing the dialog is logged through AppLog, and the
            // screen stays as it was.
            AppLog.e(" Exception " + e)
        }
    }
}
