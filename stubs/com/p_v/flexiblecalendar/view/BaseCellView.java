// Stand-in for the flexible calendar's BaseCellView: a TextView for one calendar cell. Of the
// cell's states (today, selected, outside the month...), selected maps to the view's selected
// state and today to its activated state, so state-list drawables and colours follow them.
package com.p_v.flexiblecalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseCellView extends TextView {
    public static final int REGULAR = 0;
    public static final int TODAY = 1;
    public static final int SELECTED = 2;
    public static final int SELECTED_TODAY = 3;
    public static final int OUTSIDE_MONTH = 4;

    public BaseCellView(Context context) {
        super(context);
    }

    public BaseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addState(int state) {
        if (state == SELECTED || state == SELECTED_TODAY) {
            setSelected(true);
        }
        if (state == TODAY || state == SELECTED_TODAY) {
            setActivated(true);
        }
    }

    public void clearAllStates() {
        setSelected(false);
        setActivated(false);
    }
}
