// Stand-in for the flexible calendar's ICellViewProvider: where the calendar gets its day cells,
// weekday header cells and weekday names.
package com.p_v.flexiblecalendar.view;

import android.view.View;
import android.view.ViewGroup;

public interface ICellViewProvider {
    /** A day cell; cellType is one of BaseCellView's REGULAR, TODAY, SELECTED, SELECTED_TODAY, OUTSIDE_MONTH. */
    BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType);

    /** A cell of the weekday header row, position 0-6. */
    BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent);

    /** The header text for a Calendar day of week; return defaultValue to keep the short name. */
    String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue);
}
