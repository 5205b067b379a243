/*
 * Formats the highlighted point's y value for the chart's marker popup and shifts the popup so its
 * bottom centre sits on the point.
 */
package com.lannera.mybodymass.bmicalculator.components

import android.annotation.SuppressLint
import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.lannera.mybodymass.bmicalculator.databinding.CustomMarkerViewBinding

/**
 * Chart marker that shows the highlighted entry's value in tvContent of custom_marker_view,
 * placed centred above the point.
 */
@SuppressLint("ViewConstructor")
class MyMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    /**
     * MarkerView has already inflated the layout into itself when this runs, so its first child is
     * the layout's root.
     */
    private val binding = CustomMarkerViewBinding.bind(getChildAt(0))

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // One decimal in the default locale, e.g. 72.46 shows as "72.5".
        binding.tvContent.text = String.format("%.1f", e.y)
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Half the width to the left and the whole height up: a 120 by 60 marker gets (-60, -60).
        return MPPointF(-(width / 2f), -height.toFloat())
    }
}
