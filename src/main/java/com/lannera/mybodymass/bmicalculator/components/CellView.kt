package com.lannera.mybodymass.bmicalculator.components

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.lannera.mybodymass.bmicalculator.R
import com.p_v.flexiblecalendar.view.BaseCellView

/**
 * Day cell of the birth date calendar (date_cell_view): a selected day shows white on the primary
 * colour, today shows in the primary colour and days outside the month are greyed.
 */
class CellView : BaseCellView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun addState(state: Int) {
        super.addState(state)
        when (state) {
            SELECTED, SELECTED_TODAY -> {
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            TODAY -> setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            OUTSIDE_MONTH -> setTextColor(ContextCompat.getColor(context, R.color.light_gray))
        }
    }

    override fun clearAllStates() {
        super.clearAllStates()
        setBackgroundColor(0)
        setTextColor(ContextCompat.getColor(context, R.color.black))
    }
}
