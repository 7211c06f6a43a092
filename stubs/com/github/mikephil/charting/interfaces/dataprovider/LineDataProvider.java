/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
 * the members that the app calls, written from its callers.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

/** What draws line data: the chart. */
public interface LineDataProvider {
}
