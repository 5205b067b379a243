/*
 * Lists saved ideal-body-weight entries, reusing the tdee_cal_list_row layout that the energy list
 * also uses, and deletes one after a long press and a confirmation. onBindViewHolder writes the
 * weight with two decimals, the age, the formatted date, a gender icon and the calculation type
 * into the row. It also stores the row's position as a tag. deleteRecord reads that position back,
 * deletes the entry's id from the ibw table through the shared ConstantData.dbAdapter, and then
 * removes the same index from dataList and redraws, keeping the list and the table in step.
 */
package com.lannera.mybodymass.bmicalculator.ui.history.other.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter
import com.lannera.mybodymass.bmicalculator.ui.model.IBWData
import com.lannera.mybodymass.bmicalculator.utils.ConstantData

import java.text.SimpleDateFormat
import java.util.Date

class IBWListAdapter constructor(
    private val context: Context,
    private val dataList: MutableList<IBWData>
) : RecyclerView.Adapter<IBWListAdapter.ViewHolder>() {

    /**
     * Gives month name, day and 12-hour time with AM/PM in the default locale.
     */
    private val simpleDateFormat = SimpleDateFormat("MMMM dd, hh:mm aa")

    /**
     * Looks up the shared row layout's views once per holder; tvTDEEResult receives the
     * ideal-weight value here.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvTDEEResult = view.findViewById<TextView>(R.id.tvTDEEResult)
        var ivGender = view.findViewById<ImageView>(R.id.ivGender)
        var tvDate = view.findViewById<TextView>(R.id.tvDate)
        var tvData = view.findViewById<TextView>(R.id.tvData)
        var tvAge = view.findViewById<TextView>(R.id.tvAge)
        var llRow = view.findViewById<LinearLayoutCompat>(R.id.ll_row)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view by inflating the row item xml.xml
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.tdee_cal_list_row, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // Get element from your dataset at this position and replace the contents of the view
        // with that element

        val double = dataList[position].ibwResult!!.toDouble()
        viewHolder.tvTDEEResult?.text = String.format("%.2f", double)

        viewHolder.tvAge?.text = dataList[position].age.toString()

        val correspondingMillis = dataList[position].createdTimestamp!!.toLong()
        val date = Date(correspondingMillis)
        viewHolder.tvDate?.text = simpleDateFormat.format(date)

        // Gender code 1 shows the male icon; all other codes show the female icon.
        if (dataList[position].gender == 1) {
            viewHolder.ivGender?.setImageResource(R.mipmap.new_ic_male)
        } else {
            viewHolder.ivGender?.setImageResource(R.mipmap.new_ic_female)
        }

        // The calculation type is shown as it is, with no value in parentheses as the other lists
        // add.
        viewHolder.tvData?.text = dataList[position].calculationType

        viewHolder.llRow?.tag = position
        // The listener reads the position back from the tag; a missing ll_row in the layout throws
        // at the !!.
        viewHolder.llRow!!.setOnLongClickListener { view ->
            deleteRecord(view.tag.toString().toInt())
            false
        }
    }

    /**
     * Confirms before deleting; only the delete button changes the table or the list.
     */
    private fun deleteRecord(positionSelection: Int) {

        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.resources.getString(R.string.str_record_delete_one))
        builder.setCancelable(true)
        builder.setPositiveButton(context.resources.getString(R.string.str_delete)) { dialog, _ ->
            dialog.cancel()

            // Creates and opens the shared database adapter on first use, then reuses it.
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = BMI_DBAdapter(context)
                ConstantData.dbAdapter!!.open()
            }

            // The entry's id selects the table row to remove.
            val strQuery = "delete from ibw where id = " + dataList[positionSelection].id
            ConstantData.dbAdapter!!.execSQL(strQuery)

            // The list changes only after the statement runs; notifyDataSetChanged rebinds all
            // rows so their position tags match the shortened list.
            dataList.removeAt(positionSelection)
            notifyDataSetChanged()
        }
        builder.setNegativeButton(context.resources.getString(R.string.str_Cancel)) { dialog, _ ->
            dialog.cancel()
        }

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return dataList.size
    }
}
