/*
 * Bottom sheet that lets the user pick one of six date ranges on a NumberPicker and passes the
 * chosen 1-based position to the InterfaceFilterByYear listener. onCreateView builds the label
 * list, finds the views, attaches click handlers and then configures the picker. Callers must set
 * the listener with setInterfaceFilterByYear and supply the SELECTED_DATE argument before the view
 * is created.
 */
package com.norsazo.algo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsazo.algo.R;
import com.norsazo.algo.interfaces.InterfaceFilterByYear;
import com.norsazo.algo.utils.C;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RangePickerFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private View fragmentView;
    /**
     * Labels shown by the picker: picker value i maps to data[i-1], so value 1 is today and value
     * 6 is previous year, matching the numbering in InterfaceFilterByYear.
     */
    private String [] data;

    private NumberPicker numberPickerDate;
    private TextView textViewCancel;
    private TextView textViewFilter;

    private InterfaceFilterByYear interfaceFilterByYear;

    public void setInterfaceFilterByYear(InterfaceFilterByYear interfaceFilterByYear) {
        this.interfaceFilterByYear = interfaceFilterByYear;
    }

    public static RangePickerFragment newInstance() {
        return new RangePickerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_range_picker, container, false);
        data = new String[] {
                getActivity().getString(R.string.today),
                getActivity().getString(R.string.this_month),
                getActivity().getString(R.string.this_year),
                getActivity().getString(R.string.yesterday),
                getActivity().getString(R.string.previous_month),
                getActivity().getString(R.string.previous_year)};



        // initUI must run first because initListeners and setupNumberPicker use the views it
        // assigns, and setupNumberPicker also needs data already filled.
        initUI();
        initListeners();
        setupNumberPicker();


        return fragmentView;
    }


    private void initListeners() {
        textViewFilter.setOnClickListener(this);
        textViewCancel.setOnClickListener(this);
    }


    private void initUI() {
        numberPickerDate = fragmentView.findViewById(R.id.fragment_range_picker_number_picker);
        textViewCancel = fragmentView.findViewById(R.id.fragment_range_picker_text_view_cancel);
        textViewFilter = fragmentView.findViewById(R.id.fragment_range_picker_text_view_filter);
    }

    private void setupNumberPicker() {
        // A missing key yields 0 from Bundle.getInt, which is below the picker's minimum of 1.
        int selectedDate = getArguments().getInt(C.EXTRAS.SELECTED_DATE);

        // Values 1..data.length keep the reported value 1-based, and setDisplayedValues needs at
        // least max-min+1 labels, here 6.
        numberPickerDate.setMinValue(1);
        numberPickerDate.setMaxValue(data.length);
        numberPickerDate.setValue(selectedDate);
        numberPickerDate.setDisplayedValues(data);

        numberPickerDate.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_range_picker_text_view_cancel:
                this.dismiss();
                break;
            // Filter reports the current value, for example 5 for previous month, and dismisses
            // only when a listener is set; without one the sheet stays open.
            case R.id.fragment_range_picker_text_view_filter:
                if (interfaceFilterByYear != null) {
                    interfaceFilterByYear.filterByYear(numberPickerDate.getValue());
                    this.dismiss();
                }

                break;
        }
    }
}
