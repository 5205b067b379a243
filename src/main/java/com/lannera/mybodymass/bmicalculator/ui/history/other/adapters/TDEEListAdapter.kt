/*
 * Binds stored TDEE records to rows of a RecyclerView list, and deletes one after a long press and
 * a confirmation. Each row shows the result rounded to a whole number, the age, the creation time,
 * a gender icon, and the activity level with its value in parentheses. The row's position is kept
 * in its tag. Confirming deletes that record's id from the tdee table through the shared
 * ConstantData.dbAdapter, opening it if it is null, then removes the item from the given list and
 * redraws the list.
 */
package com.lannera.mybodymass.bmicalculator.ui.history.other.adapters

import android.content.Context
import android.content.DialogInterface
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
import com.lannera.mybodymass.bmicalculator.ui.model.TDEEData
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

class TDEEListAdapter(
    private val context: Context,
    private val dataList: MutableList<TDEEData>
) : RecyclerView.Adapter<TDEEListAdapter.ViewHolder>() {

    /**
     * No locale is passed, so month names and the AM/PM marker follow the device default. One
     * instance serves every row.
     */
    private val simpleDateFormat = SimpleDateFormat(
        "MMMM dd, hh:mm aa"
    )

    /**
     * The LBM and WHR adapters inflate this same row layout; tvTDEEResult holds each list's
     * result.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.tdee_cal_list_row, viewGroup, false)
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvAge: TextView? = view.findViewById(R.id.tvAge)
        var llRow: LinearLayoutCompat? = view.findViewById(R.id.ll_row)
        var tvData: TextView? = view.findViewById(R.id.tvData)
        var tvDate: TextView? = view.findViewById(R.id.tvDate)
        var ivGender: ImageView? = view.findViewById(R.id.ivGender)
        var tvTDEEResult: TextView? = view.findViewById(R.id.tvTDEEResult)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val parseDouble: Double = dataList[position].tdeeResult!!.toDouble()
        // roundToInt rounds to the nearest integer with halves going up, so 2150.5 shows as 2151
        // and 2150.4 as 2150. A null tdeeResult throws.
        viewHolder.tvTDEEResult?.text = parseDouble.roundToInt().toString()

        viewHolder.tvAge?.text = dataList[position].age.toString()
        // Epoch milliseconds; the value must be non-null.
        val createdTimestamp = dataList[position].createdTimestamp!!.toLong()
        val createdDate = Date(createdTimestamp)

        viewHolder.tvDate?.text = simpleDateFormat.format(createdDate)

        // Only gender 1 selects the male icon; all other values show the female one.
        if (dataList[position].gender == 1) {

            viewHolder.ivGender?.setImageResource(R.mipmap.new_ic_male)
        } else {

            viewHolder.ivGender?.setImageResource(R.mipmap.new_ic_female)
        }


        val activityLevel = dataList[position].activityLevel.toString()
        val activityValue = dataList[position].activityValue.toString()
        // Both fields print through toString, e.g. level 2 with value 1.55 gives "2 ( 1.55 )".
        val showData = "$activityLevel ( $activityValue )"
        viewHolder.tvData?.text = showData

        // The position is stored for the long-click handler, which parses it back to an int.
        viewHolder.llRow?.tag = position

        // Returns false, leaving the long press unconsumed.
        viewHolder.llRow!!.setOnLongClickListener { v ->
            deleteRecord(Integer.parseInt(v.tag.toString()))
            false
        }
    }

    private fun deleteRecord(positionSelection: Int) {

        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.resources.getString(R.string.str_record_delete_one))
        // Dismissing by back, by an outside tap or with cancel deletes nothing.
        builder.setCancelable(true)

        builder.setPositiveButton(context.resources.getString(R.string.str_delete),
            DialogInterface.OnClickListener { dialog, id ->
                dialog.cancel()


                // The shared database adapter is created and opened here only if nothing has done
                // so yet.
                if(ConstantData.dbAdapter==null)
                {
                    ConstantData.dbAdapter = BMI_DBAdapter(context)
                    ConstantData.dbAdapter.open()
                }

                // Deletes by id, then removes the same index from the constructor's list. The
                // caller sees the removal, and rebinding all rows realigns their stored positions.
                val deleteQuery = "delete from tdee where id = " + dataList[positionSelection].id
                ConstantData.dbAdapter.execSQL(deleteQuery)
                dataList.removeAt(positionSelection)
                notifyDataSetChanged()

            })
        builder.setNegativeButton(context.resources.getString(R.string.str_Cancel),
            DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
        val alert = builder.create()
        alert.show()


    }
    override fun getItemCount(): Int {
        return dataList.size
    }

}
