// Stand-in for the flexible calendar's FlexibleCalendarView: a vertical LinearLayout with a
// weekday header row and a six-week grid of day cells for one month, built through the cell view
// provider given to setCalendarView (plain SquareCellViews without one). A tap on a day of the
// shown month selects it and calls the date click listener; moveToNextMonth/moveToPreviousMonth
// change the month and call the month change listener. Months are 0-based as in Calendar.
package com.p_v.flexiblecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.p_v.flexiblecalendar.view.BaseCellView;
import com.p_v.flexiblecalendar.view.ICellViewProvider;
import com.p_v.flexiblecalendar.view.SquareCellView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class FlexibleCalendarView extends LinearLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    public interface CalendarView extends ICellViewProvider {
    }

    public interface OnDateClickListener {
        void onDateClick(int year, int month, int day);
    }

    public interface OnMonthChangeListener {
        /** direction is RIGHT after moving to the next month, LEFT after moving to the previous one. */
        void onMonthChange(int year, int month, int direction);
    }

    private ICellViewProvider mProvider;
    private OnDateClickListener mDateClickListener;
    private OnMonthChangeListener mMonthChangeListener;
    private int mYear, mMonth;
    private int mSelectedYear = -1, mSelectedMonth = -1, mSelectedDay = -1;
    private final LinearLayout mWeekdayRow;
    private final LinearLayout[] mWeekRows = new LinearLayout[6];
    private final BaseCellView[] mWeekdayCells = new BaseCellView[7];
    private final BaseCellView[] mCells = new BaseCellView[42];

    public FlexibleCalendarView(Context context) {
        this(context, null);
    }

    public FlexibleCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes only reach LinearLayout: this stub reads none of the library's own XML
     * attributes, such as the start day of the week, which the library's view reads when it is
     * built.
     */
    public FlexibleCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH);
        // These rows are plain child layouts with no ViewPager, unlike the library, which pages
        // its months; here a month cannot be swiped and changes only through moveToNextMonth,
        // moveToPreviousMonth or selectDate.
        mWeekdayRow = newRow();
        addView(mWeekdayRow);
        for (int i = 0; i < mWeekRows.length; i++) {
            mWeekRows[i] = newRow();
            addView(mWeekRows[i]);
        }
        build();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setCalendarView(CalendarView calendarView) {
        mProvider = calendarView;
        build();
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        mDateClickListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public int getCurrentYear() {
        return mYear;
    }

    public int getCurrentMonth() {
        return mMonth;
    }

    public void moveToNextMonth() {
        moveMonths(1, RIGHT);
    }

    public void moveToPreviousMonth() {
        moveMonths(-1, LEFT);
    }

    /**
     * The month switches at once and the listener is called directly after the rebuild, unlike the
     * library, which scrolls its pager to the new month.
     */
    private void moveMonths(int amount, int direction) {
        Calendar c = Calendar.getInstance();
        c.set(mYear, mMonth, 1);
        c.add(Calendar.MONTH, amount);
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        build();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mYear, mMonth, direction);
        }
    }

    /** Shows the month of the given date with that day selected. */
    public void selectDate(int year, int month, int day) {
        mYear = mSelectedYear = year;
        mMonth = mSelectedMonth = month;
        mSelectedDay = day;
        build();
    }

    private BaseCellView defaultCell(View convertView) {
        if (convertView instanceof BaseCellView) {
            return (BaseCellView) convertView;
        }
        SquareCellView cell = new SquareCellView(getContext());
        cell.setGravity(Gravity.CENTER);
        return cell;
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }

    private void build() {
        Calendar c = Calendar.getInstance();
        int todayYear = c.get(Calendar.YEAR), todayMonth = c.get(Calendar.MONTH), todayDay = c.get(Calendar.DAY_OF_MONTH);
        int firstDayOfWeek = c.getFirstDayOfWeek();
        String[] shortNames = new DateFormatSymbols().getShortWeekdays();

        mWeekdayRow.removeAllViews();
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (firstDayOfWeek - 1 + i) % 7 + 1;
            BaseCellView cell = mProvider != null
                    ? mProvider.getWeekdayCellView(i, mWeekdayCells[i], mWeekdayRow) : defaultCell(mWeekdayCells[i]);
            String name = mProvider != null
                    ? mProvider.getDayOfWeekDisplayValue(dayOfWeek, shortNames[dayOfWeek]) : shortNames[dayOfWeek];
            cell.setText(name);
            detach(cell);
            mWeekdayRow.addView(cell, cellParams());
            mWeekdayCells[i] = cell;
        }

        c.clear();
        c.set(mYear, mMonth, 1);
        int lead = (c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -lead);
        for (LinearLayout row : mWeekRows) {
            row.removeAllViews();
        }
        for (int position = 0; position < mCells.length; position++) {
            final int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH), day = c.get(Calendar.DAY_OF_MONTH);
            boolean inMonth = month == mMonth;
            boolean today = year == todayYear && month == todayMonth && day == todayDay;
            boolean selected = year == mSelectedYear && month == mSelectedMonth && day == mSelectedDay;
            int type = !inMonth ? BaseCellView.OUTSIDE_MONTH
                    : selected && today ? BaseCellView.SELECTED_TODAY
                    : selected ? BaseCellView.SELECTED
                    : today ? BaseCellView.TODAY : BaseCellView.REGULAR;
            LinearLayout row = mWeekRows[position / 7];
            BaseCellView cell = mProvider != null
                    ? mProvider.getCellView(position, mCells[position], row, type) : defaultCell(mCells[position]);
            cell.clearAllStates();
            cell.addState(type);
            cell.setText(String.valueOf(day));
            if (inMonth) {
                cell.setOnClickListener(v -> {
                    mSelectedYear = year;
                    mSelectedMonth = month;
                    mSelectedDay = day;
                    build();
                    if (mDateClickListener != null) {
                        mDateClickListener.onDateClick(year, month, day);
                    }
                });
            } else {
                cell.setOnClickListener(null);
                cell.setClickable(false);
            }
            detach(cell);
            row.addView(cell, cellParams());
            mCells[position] = cell;
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
