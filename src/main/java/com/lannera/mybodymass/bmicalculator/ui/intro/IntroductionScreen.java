/*
 * Runs the three-page first-start setup in a ViewPager, with a row of three indicators and a next
 * button. The activity creates the shared ConstantData.bmiSharedPreference before the adapter
 * exists, since the pages read and write it from their onCreateView. A page change recolours the
 * indicators, and the next button moves one page on or, from the last page, ends setup. The birth
 * date page keeps its date in bYear, bMonth and bDay and pushes every change through
 * selectBirthDate or saveBirthDate, so the calendar, the month and year labels and the stored
 * string stay in step.
 */
package com.lannera.mybodymass.bmicalculator.ui.intro;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.databinding.ActivityIntroductionScreenBinding;
import com.lannera.mybodymass.bmicalculator.databinding.DailogMonthPickerBinding;
import com.lannera.mybodymass.bmicalculator.databinding.DailogSingleNumberPickerBinding;
import com.lannera.mybodymass.bmicalculator.databinding.DateCellViewBinding;
import com.lannera.mybodymass.bmicalculator.databinding.LayoutIntroOneBinding;
import com.lannera.mybodymass.bmicalculator.databinding.LayoutIntroTwoBinding;
import com.lannera.mybodymass.bmicalculator.databinding.WeekCellViewBinding;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.ui.intro.fragments.Introduction_Three_Fragment;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.p_v.flexiblecalendar.view.BaseCellView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * First-start introduction: a welcome page, a page for gender and birth date, and
 * Introduction_Three_Fragment for height and weights. Every page writes its values to
 * preferences as they change; the next button on the last page marks the profile complete and
 * opens MainActivity.
 */
public class IntroductionScreen extends AppCompatActivity {
    private ActivityIntroductionScreenBinding binding;
    /**
     * Must match the adapter's pages and the three indicator views in setIndicator.
     */
    private static final int PAGE_COUNT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.Companion.setStatusBar(this);
        binding = ActivityIntroductionScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created once and held in a static field; a later start of this activity reuses the
        // existing one.
        if (ConstantData.bmiSharedPreference == null) {
            ConstantData.bmiSharedPreference = new BMI_SharedPreference(this);
        }

        binding.vpgr.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new IntroOneFragment();
                } else if (position == 1) {
                    return new IntroTwoFragment();
                }
                // Any position other than 0 or 1 gives the last page; with PAGE_COUNT 3, only
                // position 2 reaches this.
                return Introduction_Three_Fragment.newInstance(2, "Page # 3");
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
        binding.vpgr.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        // The listener fires only on a change, so the first page's indicator is set here by hand.
        setIndicator(binding.vpgr.getCurrentItem());

        binding.imvNextScreen.setOnClickListener(view -> {
            int current = binding.vpgr.getCurrentItem();
            // With three pages, positions 0 and 1 advance; at position 2 the intro ends.
            if (current < PAGE_COUNT - 1) {
                binding.vpgr.setCurrentItem(current + 1);
            } else {
                finishIntroduction();
            }
        });
    }

    private void setIndicator(int position) {
        View[] indicators = {binding.imvIndicator1, binding.imvIndicator2, binding.imvIndicator3};
        for (int i = 0; i < indicators.length; i++) {
            // The indicator at position gets the primary colour and the others light grey; e.g.
            // position 1 colours only the second indicator.
            indicators[i].setBackgroundColor(ContextCompat.getColor(this,
                    i == position ? R.color.colorPrimary : R.color.light_gray));
        }
    }

    /**
     * The pages have already saved gender, birth date, height and weights; this only marks the
     * profile complete so later starts go from the splash straight to the main screen.
     */
    private void finishIntroduction() {
        ConstantData.bmiSharedPreference.putBoolean(BMI_SharedPreference.KEY_WELCOME_FINISH, true);
        // The static flag mirrors the stored one for the running process.
        ConstantData.isProfileDataComplete = true;
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task first, so going back from MainActivity does
        // not return to the intro.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Welcome page.
     */
    public static class IntroOneFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The pager attaches the page itself, so attach is false.
            return LayoutIntroOneBinding.inflate(inflater, container, false).getRoot();
        }
    }

    /**
     * Gender and birth date. The birth date is kept as "dd/MM/yyyy" under "birthdate" and gender
     * as true for male under "gender"; both are saved at once with their starting values (male,
     * today's date AppConstant.AGE_DEFAULT years ago), so preferences hold them even if the user
     * changes nothing.
     */
    public static class IntroTwoFragment extends Fragment {
        private LayoutIntroTwoBinding binding;
        /**
         * Mirrors the stored gender; setGender keeps the two in step.
         */
        private boolean isMale;
        /**
         * The birth date on display; bMonth is zero-based like Calendar.MONTH, e.g. 0 for January.
         */
        private int bYear, bMonth, bDay;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = LayoutIntroTwoBinding.inflate(inflater, container, false);

            // Defaults to male when nothing is stored.
            isMale = ConstantData.bmiSharedPreference.getBoolean(BMI_SharedPreference.KEY_USER_GENDER, true);
            // Called only after inflate, because setGender touches binding, and before the click
            // listeners are set.
            setGender(isMale);
            binding.llMale.setOnClickListener(view -> setGender(true));
            binding.llFemale.setOnClickListener(view -> setGender(false));

            Calendar calendar = Calendar.getInstance();
            // The starting date: today's day and month, AppConstant.AGE_DEFAULT years back.
            calendar.add(Calendar.YEAR, -AppConstant.AGE_DEFAULT);
            bYear = calendar.get(Calendar.YEAR);
            bMonth = calendar.get(Calendar.MONTH);
            bDay = calendar.get(Calendar.DAY_OF_MONTH);
            String saved = ConstantData.bmiSharedPreference.getString(BMI_SharedPreference.KEY_USER_BDATE);
            // A stored date replaces the default only if it has three parts; e.g. "05/01/2000"
            // gives day 5, month 0 and year 2000.
            if (saved != null && saved.split("/").length == 3) {
                String[] parts = saved.split("/");
                bDay = Integer.parseInt(parts[0]);
                // Stored months run from 1 to 12, while Calendar months run from 0 to 11.
                bMonth = Integer.parseInt(parts[1]) - 1;
                bYear = Integer.parseInt(parts[2]);
            }

            binding.calendarView.setCalendarView(new FlexibleCalendarView.CalendarView() {
                @Override
                public BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType) {
                    // A recycled cell is reused when it is already a BaseCellView; otherwise a new
                    // date cell is inflated.
                    if (convertView instanceof BaseCellView) {
                        return (BaseCellView) convertView;
                    }
                    return DateCellViewBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                }

                @Override
                public BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent) {
                    if (convertView instanceof BaseCellView) {
                        return (BaseCellView) convertView;
                    }
                    return WeekCellViewBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                }

                @Override
                public String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue) {
                    // One letter per weekday, e.g. "M".
                    return defaultValue.substring(0, 1).toUpperCase(Locale.getDefault());
                }
            });
            // A tapped day is saved and becomes the new bYear, bMonth and bDay.
            binding.calendarView.setOnDateClickListener((year, month, day) -> saveBirthDate(year, month, day));
            // Paging through months only relabels; it does not save a date.
            binding.calendarView.setOnMonthChangeListener((year, month, direction) -> showMonthYear(year, month));
            binding.leftArrow.setOnClickListener(view -> binding.calendarView.moveToPreviousMonth());
            binding.rightArrow.setOnClickListener(view -> binding.calendarView.moveToNextMonth());
            binding.monthTextView.setOnClickListener(view -> openMonthPicker());
            binding.yearTextView.setOnClickListener(view -> openYearPicker());
            binding.imvYear.setOnClickListener(view -> openYearPicker());

            selectBirthDate(bYear, bMonth, bDay);
            return binding.getRoot();
        }

        private void setGender(boolean male) {
            // Stored at once on every tap, not when the intro ends.
            isMale = male;
            binding.llMale.setBackground(ContextCompat.getDrawable(requireContext(),
                    male ? R.drawable.border_primary : R.drawable.border_gray));
            binding.llFemale.setBackground(ContextCompat.getDrawable(requireContext(),
                    male ? R.drawable.border_gray : R.drawable.border_primary));
            ConstantData.bmiSharedPreference.putBoolean(BMI_SharedPreference.KEY_USER_GENDER, isMale);
        }

        /**
         * Shows the date's month with the day selected and saves it; a day past the end of the
         * month (31 February) becomes the month's last day.
         */
        private void selectBirthDate(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            // Day 1 of the target month is set so that no leftover day can roll it into the next
            // month before getActualMaximum reads its length.
            calendar.clear();
            calendar.set(year, month, 1);
            // For example, day 31 becomes 28 in February 2001 and 29 in February 2000.
            day = Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            binding.calendarView.selectDate(year, month, day);
            showMonthYear(year, month);
            // The clamped day is the one that gets stored and kept in bDay.
            saveBirthDate(year, month, day);
        }

        private void saveBirthDate(int year, int month, int day) {
            bYear = year;
            bMonth = month;
            bDay = day;
            // Locale.US keeps ASCII digits; e.g. year 2000, month 0, day 5 gives "05/01/2000", the
            // form that onCreateView parses back.
            String birthDate = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year);
            ConstantData.bmiSharedPreference.putString(BMI_SharedPreference.KEY_USER_BDATE, birthDate);
        }

        private void showMonthYear(int year, int month) {
            // Month names in the default locale, indexed 0 to 11 like Calendar months.
            binding.monthTextView.setText(new DateFormatSymbols().getMonths()[month]);
            binding.yearTextView.setText(String.valueOf(year));
        }

        private void openMonthPicker() {
            DailogMonthPickerBinding picker = DailogMonthPickerBinding.inflate(getLayoutInflater());
            TextView[] months = {picker.jan, picker.feb, picker.mar, picker.apr, picker.may, picker.jun,
                    picker.jul, picker.aug, picker.sep, picker.oct, picker.nov, picker.dec};
            // A one-element array, so the click lambdas can change the choice; it starts at the
            // month the calendar is showing.
            final int[] chosen = {binding.calendarView.getCurrentMonth()};
            for (int i = 0; i < months.length; i++) {
                final int month = i;
                months[i].setOnClickListener(view -> {
                    chosen[0] = month;
                    // Tapping a month only recolours it; nothing changes until OK.
                    markMonth(months, month);
                });
            }
            markMonth(months, chosen[0]);
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(picker.getRoot()).setCancelable(true).create();
            picker.btnOk.setOnClickListener(view -> {
                // OK keeps the calendar's year and the current day, which selectBirthDate clamps
                // if the new month is shorter.
                selectBirthDate(binding.calendarView.getCurrentYear(), chosen[0], bDay);
                dialog.dismiss();
            });
            // Cancel leaves the date as it was.
            picker.btnCancel.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }

        private void markMonth(TextView[] months, int selected) {
            for (int i = 0; i < months.length; i++) {
                // The chosen month shows in the primary colour and the rest in black.
                months[i].setTextColor(ContextCompat.getColor(requireContext(),
                        i == selected ? R.color.colorPrimary : R.color.black));
            }
        }

        /**
         * One wheel of years, from 1900 to the current year.
         */
        private void openYearPicker() {
            DailogSingleNumberPickerBinding picker = DailogSingleNumberPickerBinding.inflate(getLayoutInflater());
            picker.numberPickerCm.setMinValue(1900);
            // The upper bound is read when the dialog opens, so the current year is the last
            // choice.
            picker.numberPickerCm.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
            picker.numberPickerCm.setValue(binding.calendarView.getCurrentYear());
            // No wrapping, so scrolling stops at 1900 and at the current year instead of looping
            // round.
            picker.numberPickerCm.setWrapSelectorWheel(false);
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(picker.getRoot()).setCancelable(true).create();
            picker.btnOk.setOnClickListener(view -> {
                // Keeps the calendar's month and the current day; e.g. 29 February moved to 2001
                // becomes 28 February.
                selectBirthDate(picker.numberPickerCm.getValue(), binding.calendarView.getCurrentMonth(), bDay);
                dialog.dismiss();
            });
            picker.btnCancel.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }
    }
}
