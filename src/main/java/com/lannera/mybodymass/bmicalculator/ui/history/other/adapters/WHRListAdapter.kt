/*
 * Binds stored waist-to-hip ratio records to rows of a RecyclerView list, and deletes one after a
 * long press and a confirmation. Each row shows the result with two decimals, the age, the
 * creation time, a gender icon, and the category type with its value in parentheses. The row's
 * position is kept in its tag. Confirming deletes that record's id from the whr table through the
 * shared ConstantData.dbAdapter, opening it if it is null, then removes the item from the given
 * list and redraws the list.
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
import com.lannera.mybodymass.bmicalculator.ui.model.WHRData
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import java.text.SimpleDateFormat
import java.util.Date

class WHRListAdapter(
    private val context: Context,
    private val dataList: MutableList<WHRData>
) : RecyclerView.Adapter<WHRListAdapter.ViewHolder>() {

    /**
     * No locale is passed, so month names and the AM/PM marker follow the device default. One
     * instance serves every row.
     */
    private val simpleDateFormat = SimpleDateFormat(
        "MMMM dd, hh:mm aa"
    )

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

        // A null whrResult throws here.
        val parseDouble: Double = dataList[position].whrResult!!.toDouble()

        // %.2f keeps two decimals, so 0.857 shows as 0.86, using the default locale's decimal
        // separator.
        viewHolder.tvTDEEResult?.text = String.format("%.2f", parseDouble)

        viewHolder.tvAge?.text = dataList[position].age.toString()
        // Epoch milliseconds; the value must be non-null.
        val createdTimestamp = dataList[position].createdTimestamp!!.toLong()
        val createdDate = Date(createdTimestamp)

        viewHolder.tvDate?.text = simpleDateFormat.format(createdDate)

        // Only gender 1 selects the male icon; every other value shows the female one.
        if (dataList[position].gender == 1) {

            viewHolder.ivGender?.setImageResource(R.mipmap.new_ic_male)
        } else {

            viewHolder.ivGender?.setImageResource(R.mipmap.new_ic_female)
        }


        val categoryType = dataList[position].categoryType.toString()
        val categoryValue = dataList[position].categoryValue.toString()
        // Both fields print through toString, e.g. type 1 with value 0.86 gives "1 ( 0.86 )".
        val showData = "$categoryType ( $categoryValue )"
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
        builder.setCancelable(true)

        builder.setPositiveButton(context.resources.getString(R.string.str_delete),
            DialogInterface.OnClickListener { dialog, id ->
                dialog.cancel()


                // The shared database adapter is created and opened here only when nothing has set
                // it yet.
                if(ConstantData.dbAdapter==null)
                {
                    ConstantData.dbAdapter = BMI_DBAdapter(context)
                    ConstantData.dbAdapter.open()
                }

                // Deletes by id, then removes the same index from the constructor's list.
                // Rebinding every row keeps each stored position in step with the shorter list.
                val deleteQuery = "delete from whr where id = " + dataList[positionSelection].id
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
