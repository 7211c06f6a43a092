/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
 * the members that the app calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/** The text drawn at the chart's lower right corner. */
public class Description extends ComponentBase {

    private final String text = "Line chart";

    public String getText() {
        return text;
    }
}
