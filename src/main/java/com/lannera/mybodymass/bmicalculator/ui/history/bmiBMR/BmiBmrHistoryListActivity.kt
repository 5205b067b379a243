/*
 * Hosts the BMI or BMR history list and lets the user wipe that history. The "title", "position"
 * and "isFromBMI" extras set the header, pick the fragment and say which table it belongs to. The
 * header's info icon is turned into a delete button. Deleting asks for confirmation, empties the
 * matching table through the shared ConstantData.dbAdapter, and then swaps in a fresh list
 * fragment.
 */
package com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter
import com.lannera.mybodymass.bmicalculator.databinding.ActivityHistoryBinding
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.ConstantData

class BmiBmrHistoryListActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding:ActivityHistoryBinding

    private lateinit var fragmentTransaction: FragmentTransaction

    private var position = 0

    /**
     * Chooses between the BMI and BMR tables for both the fragment argument and the delete; it is
     * overwritten from the intent, where a missing extra means false, that is BMR.
     */
    private var isFromBMI = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentValue()
    }

    private fun getIntentValue() {
        val intent = intent
        if (intent != null) {
            binding.llHeaderView.tvTitle.text = intent.getStringExtra("title")
            position = intent.getIntExtra("position", 0)
            isFromBMI = intent.getBooleanExtra("isFromBMI",false)
            // Must run after isFromBMI is read, because setFragments copies the flag into the
            // fragment arguments.
            setFragments(intent.getIntExtra("position", 0))
        }
        binding.llHeaderView.imgBack.setImageResource(R.mipmap.new_back_arrow)
        binding.llHeaderView.imgBack.visibility = View.VISIBLE
        binding.llHeaderView.imgBack.setOnClickListener(this)
        binding.llHeaderView.imgInfo.visibility = View.VISIBLE
        binding.llHeaderView.imgInfo.setOnClickListener(this)
        binding.llHeaderView.imgInfo.setImageResource(R.mipmap.ic_delete_new)
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                ConstantData.hideSoftKeyboard(this@BmiBmrHistoryListActivity)
                finish()
            }
            R.id.imgInfo -> {
                ConstantData.hideSoftKeyboard(this@BmiBmrHistoryListActivity)
                deleteHistoryData(isFromBMI)
            }
        }
    }
    /**
     * Ends this screen; a public entry point for code that holds a reference to the activity.
     */
    fun activityKill() {
        finish()
    }

    /**
     * Both known positions build the same fragment and differ only through the isFromBMI argument,
     * and any other position adds nothing to the container. Using replace with a fixed tag keeps a
     * single list fragment in the container.
     */
    private fun setFragments(position: Int?) {
        fragmentTransaction = supportFragmentManager.beginTransaction()
        if(position == ConstantData.BMIHISTORY){
            val fragment = BmiBmrHistoryListFragment()
            val bundle = Bundle()
            bundle.putBoolean("isFromBMI",isFromBMI)
            fragment.arguments = bundle
            fragmentTransaction.replace(R.id.container, fragment, "HistoryFragment").commit()
        }else if(position == ConstantData.BMRHISTORY){
            val fragment = BmiBmrHistoryListFragment()
            val bundle = Bundle()
            bundle.putBoolean("isFromBMI",isFromBMI)
            fragment.arguments = bundle
            fragmentTransaction.replace(R.id.container, fragment, "HistoryFragment").commit()
        }
    }

    private fun deleteHistoryData(isFromBMIScreen:Boolean){
        try {
            val builder = AlertDialog.Builder(this@BmiBmrHistoryListActivity)
            builder.setMessage(this@BmiBmrHistoryListActivity.resources.getString(R.string.str_record_delete_all))
            builder.setCancelable(true)
            builder.setPositiveButton(this@BmiBmrHistoryListActivity.resources.getString(R.string.str_delete)
            ) { dialog, id ->
                dialog.cancel()
                // The shared adapter is created and opened on first use, so the delete still runs
                // even if no other screen has opened the database.
                if (ConstantData.dbAdapter == null) {
                    ConstantData.dbAdapter = BMI_DBAdapter(this@BmiBmrHistoryListActivity)
                    ConstantData.dbAdapter?.open()
                }

                if(isFromBMIScreen){
                    ConstantData.dbAdapter?.execSQL("delete from bmi_calculator")
                }else{
                    ConstantData.dbAdapter?.execSQL("delete from bmr_calculator")
                }
                // The new fragment is chosen by the BMI/BMR flag rather than the original
                // position, and it replaces the shown list with a new instance after the rows are
                // deleted.
                if(isFromBMIScreen){
                    setFragments(ConstantData.BMIHISTORY)
                }else{
                    setFragments(ConstantData.BMRHISTORY)
                }
                // is_delte is left false after a confirmed delete and set true on cancel; it is
                // kept in ConstantData for other code to read.
                ConstantData.is_delte = false
            }
            builder.setNegativeButton(this@BmiBmrHistoryListActivity.resources.getString(R.string.str_Cancel)
            ) { dialog, id ->
                dialog.cancel()
                ConstantData.is_delte = true
            }
            val alert11 = builder.create()
            alert11.show()
        } catch (e: Exception) {
            AppLog.e(" Exception $e")
        }
    }
}
