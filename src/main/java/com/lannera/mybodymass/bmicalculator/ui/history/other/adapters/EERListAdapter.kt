/*
 * Lists saved energy-requirement entries and lets the user delete one with a long press and a
 * confirmation dialog. onCreateViewHolder inflates a tdee_cal_list_row per holder, and
 * onBindViewHolder fills that row from dataList at the given position. It also stores the position
 * as a tag for the long-press listener. deleteRecord uses that position to find the entry's id,
 * deletes the row from the eer table through ConstantData.dbAdapter, opening it first if needed,
 * and then removes the same index from dataList before redrawing. Display and deletion both index
 * dataList, so the two must not drift apart.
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
import com.lannera.mybodymass.bmicalculator.ui.model.EERData
import com.lannera.mybodymass.bmicalculator.utils.ConstantData

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.roundToInt

class EERListAdapter constructor(// Define a variable for storing the list of entries
    private val context: Context, private val dataList: MutableList<EERData>
) : RecyclerView.Adapter<EERListAdapter.ViewHolder>() {

    /**
     * Month name, two-digit day and 12-hour time with AM/PM, in the default locale.
     */
    private val simpleDateFormat = SimpleDateFormat("MMMM dd, hh:mm aa")

    /**
     * Fields are declared nullable because findViewById returns null for ids missing from the
     * inflated layout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvTDEEResult: TextView? = view.findViewById(R.id.tvTDEEResult)
        var ivGender: ImageView? = view.findViewById(R.id.ivGender)
        var tvDate: TextView? = view.findViewById(R.id.tvDate)
        var tvData: TextView? = view.findViewById(R.id.tvData)
        var tvAge: TextView? = view.findViewById(R.id.tvAge)
        var llRow: LinearLayoutCompat? = view.findViewById(R.id.ll_row)
    }

    /**
     * The parent is passed so the row's XML layout params apply, but attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view by inflating the row item xml.xml
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.tdee_cal_list_row, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Get element from your dataset at this position and replace the contents of the view
        // with that element

        val double = dataList[position].eerResult!!.toDouble().roundToInt()
        viewHolder.tvTDEEResult?.text = double.toString()

        viewHolder.tvAge?.text = dataList[position].age.toString()

        val correspondingMillis = dataList[position].createdTimestamp!!.toLong()
        val date = Date(correspondingMillis)
        viewHolder.tvDate?.text = simpleDateFormat.format(date)

        // Only code 1 selects the male icon; any other code shows the female one.
        if (dataList[position].gender == 1) {
            viewHolder.ivGender?.setImageResource(R.mipmap.new_ic_male)
        } else {
            viewHolder.ivGender?.setImageResource(R.mipmap.new_ic_female)
        }

        val activityLevel = dataList[position].activityLevel
        val activityValue = dataList[position].activityValue.toString()
        // Produces text of the form "level ( value )", with spaces inside the parentheses.
        val s1 = "$activityLevel ( $activityValue )"
        viewHolder.tvData?.text = s1

        viewHolder.llRow?.tag = position
        // Unlike the other views, the row container is required: a layout without ll_row throws
        // here.
        viewHolder.llRow!!.setOnLongClickListener { view ->
            deleteRecord(view.tag.toString().toInt())
            false
        }
    }

    /**
     * Shows a confirmation dialog; positionSelection indexes dataList as it stood when the row was
     * last bound.
     */
    private fun deleteRecord(positionSelection: Int) {

        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.resources.getString(R.string.str_record_delete_one))
        builder.setCancelable(true)
        builder.setPositiveButton(context.resources.getString(R.string.str_delete)) { dialog, _ ->
            dialog.cancel()

            // Lazily creates and opens the shared adapter kept in ConstantData, so later deletions
            // reuse the same open connection.
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = BMI_DBAdapter(context)
                ConstantData.dbAdapter!!.open()
            }

            val strQuery = "delete from eer where id = " + dataList[positionSelection].id
            ConstantData.dbAdapter!!.execSQL(strQuery)

            // Removing the same index keeps the list matching the table; the full rebind gives the
            // remaining rows their new position tags.
            dataList.removeAt(positionSelection)
            notifyDataSetChanged()
        }
        builder.setNegativeButton(context.resources.getString(R.string.str_Cancel)) { dialog, _ ->
            dialog.cancel()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        // The row count comes straight from dataList, so it drops by one after each confirmed
        // deletion.
        return dataList.size
    }
}
