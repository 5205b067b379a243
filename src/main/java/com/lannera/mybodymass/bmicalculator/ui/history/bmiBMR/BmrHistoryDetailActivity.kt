/*
 * Shows one BMR history entry by placing a BMRHistoryDetail fragment in the container, with the
 * whole intent extras bundle passed on as its arguments. Only the back arrow is shown in the
 * header, with the info icon hidden, so the single click handled hides the keyboard and finishes
 * the screen.
 */
package com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.databinding.ActivityHistoryBinding
import com.lannera.mybodymass.bmicalculator.utils.ConstantData

class BmrHistoryDetailActivity : AppCompatActivity(), View.OnClickListener{

    private lateinit var binding:ActivityHistoryBinding

    private lateinit var fragmentTransaction: FragmentTransaction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentValue()
    }

    private fun getIntentValue() {
        val intent = intent
        if (intent != null) {
            setFragments(intent.extras)
        }
        binding.llHeaderView.imgBack.setImageResource(R.mipmap.new_back_arrow)
        binding.llHeaderView.imgBack.visibility = View.VISIBLE
        binding.llHeaderView.imgBack.setOnClickListener(this)
        binding.llHeaderView.imgInfo.visibility = View.GONE
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                ConstantData.hideSoftKeyboard(this@BmrHistoryDetailActivity)
                finish()
            }
        }
    }

    private fun setFragments(bundle: Bundle?) {
        fragmentTransaction = supportFragmentManager.beginTransaction()
        // Using replace with the "BMRHistoryDetail" tag keeps one detail fragment in the
        // container; when the intent carries no extras, the fragment gets null arguments.
        val fragment = BMRHistoryDetail()
        fragment.arguments = bundle
        fragmentTransaction.replace(R.id.container, fragment, "BMRHistoryDetail").commit()
    }
}
