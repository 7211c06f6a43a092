/*
 * Callback contract for asking a host to show the range picker.
 */
package com.norsazo.algo.interfaces;

public interface InterfaceStartRangePickerFragment {
    void startRangePickerFragment();
}
