/*
 * Chart axis formatter that inherits all of its behaviour from IndexAxisValueFormatter unchanged.
 */
package com.norsazo.algo.utils;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class MyValueFormatter extends IndexAxisValueFormatter {
}
