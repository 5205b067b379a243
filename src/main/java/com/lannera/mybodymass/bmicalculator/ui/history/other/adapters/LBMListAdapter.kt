/*
 * Binds stored lean body mass records to rows of a RecyclerView list, and deletes one after a long
 * press and a confirmation. Each row shows the result with two decimals, the age, the creation
 * time, a gender icon, and a weight and height line in the record's own units. The row's position
 * is kept in its tag. Confirming the dialog deletes that record's id from the lbm table through
 * the shared ConstantData.dbAdapter, opening it first if it is null. It then removes the item from
 * the list given to the constructor and redraws the list.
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
import com.lannera.mybodymass.bmicalculator.ui.model.LBMData
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import java.text.SimpleDateFormat
import java.util.Date

class LBMListAdapter(
    private val context: Context,
    private val dataList: MutableList<LBMData>
) : RecyclerView.Adapter<LBMListAdapter.ViewHolder>() {

    /**
     * The pattern gives the full month name, a two-digit day, and 12-hour time with an AM/PM
     * marker. No locale is passed, so names follow the device default. One instance serves every
     * row.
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

    /**
     * Caches the row views once per inflated layout. Fields are nullable because findViewById
     * returns null for an absent id, so binding uses safe calls except on llRow, which is
     * dereferenced with !!.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvAge : TextView? = view.findViewById(R.id.tvAge)
        var llRow : LinearLayoutCompat? = view.findViewById(R.id.ll_row)
        var tvData : TextView? = view.findViewById(R.id.tvData)
        var tvDate : TextView? = view.findViewById(R.id.tvDate)
        var ivGender: ImageView? = view.findViewById(R.id.ivGender)
        var tvTDEEResult : TextView? = view.findViewById(R.id.tvTDEEResult)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // lbmResult must be non-null or this throws. %.2f rounds to two decimals, so 18.456 shows
        // as 18.46, with the default locale's decimal separator.
        val parseDouble: Double = dataList[position].lbmResult!!.toDouble()

        viewHolder.tvTDEEResult?.text = String.format("%.2f", parseDouble)

        viewHolder.tvAge?.text = dataList[position].age.toString()
        // The timestamp is read as epoch milliseconds for Date and must also be non-null.
        val createdTimestamp = dataList[position].createdTimestamp!!.toLong()
        val createdDate = Date(createdTimestamp)

        viewHolder.tvDate?.text = simpleDateFormat.format(createdDate)

        // Only a gender of 1 picks the male icon; any other value, including 0, gets the female
        // icon.
        if (dataList[position].gender == 1) {

            viewHolder.ivGender?.setImageResource(R.mipmap.new_ic_male)
        } else {

            viewHolder.ivGender?.setImageResource(R.mipmap.new_ic_female)
        }


        // Unit code 1 labels height cm and weight kg; every other code labels them ft and lb.
        val heightUnitData = dataList[position].heightUnit
        val heightUnitShow = if (heightUnitData == 1) {
            "cm"
        } else {
            "ft"
        }

        val massUnitBmi = dataList[position].weightUnit
        val massUnitShow = if (massUnitBmi == 1) {
            "kg"
        } else {
            "lb"
        }

        // Weight is converted only for unit code 2; otherwise the stored number is shown as it is,
        // so 70 prints as 70.0.
        var weightResult = dataList[position].weight.toDouble()
        if (massUnitBmi == 2) {
            weightResult = AppConstant.getWeightInLbFromKgRoundOff(context,weightResult)
        }

        // Without unit code 2 the height prints through Double.toString, so 170 shows as 170.0.
        var finalHeight = dataList[position].height.toDouble()
        var heightText = finalHeight.toString()

        if(heightUnitData ==2){
            // shown as "feet.inches"
            val getFeetAndInch = AppConstant.getHeightInFtFromCm(context,finalHeight)
            // A result of (5, 7) gives the text "5.7"; (5, 10) gives "5.10".
            heightText = getFeetAndInch.first.toString()+"."+getFeetAndInch.second.toString()
        }


        // Joins both parts with a spaced comma, e.g. "70.0 kg , 170.0 cm".
        val weightHeightUnit =
            weightResult.toString() + " " + massUnitShow + " , " + heightText + " " + heightUnitShow
        viewHolder.tvData?.text = weightHeightUnit

        // The bind-time position is stored so the long-click handler knows which item to delete.
        viewHolder.llRow?.tag =position

        // Returning false leaves the long press unconsumed.
        viewHolder.llRow!!.setOnLongClickListener { v ->
            deleteRecord(Integer.parseInt(v.tag.toString()))
            false
        }


    }

    /**
     * Dismissing by back, by an outside tap or with the cancel button deletes nothing.
     */
    private fun deleteRecord(positionSelection: Int) {

        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.resources.getString(R.string.str_record_delete_one))
        builder.setCancelable(true)

        builder.setPositiveButton(context.resources.getString(R.string.str_delete),
            DialogInterface.OnClickListener { dialog, id ->
                dialog.cancel()


                // The database adapter is shared state, created and opened here only when nothing
                // has set it yet.
                if(ConstantData.dbAdapter==null)
                {
                    ConstantData.dbAdapter = BMI_DBAdapter(context)
                    ConstantData.dbAdapter.open()
                }

                // The record is deleted by id first, then removed from the list at the same index;
                // the list is the caller's object, so the caller sees the removal.
                val deleteQuery = "delete from lbm where id = " + dataList[positionSelection].id
                ConstantData.dbAdapter.execSQL(deleteQuery)
                dataList.removeAt(positionSelection)
                // Rebinding every row rewrites each tag, so the stored positions match the
                // shortened list.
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
