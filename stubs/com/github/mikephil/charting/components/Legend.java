/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
 * the members that the app calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/** The colour and label of each data set, drawn under the chart while enabled. */
public class Legend extends ComponentBase {
}
