/*
 * Opens the range picker from the chart title's filter icon and checks its six labelled values and
 * its preset. It then picks a range and presses Filter or Cancel, and reads the Orders chart to
 * see whether the dashboard reloaded.
 */
package com.norsazo.algo;

import static com.norsazo.algo.DashboardTest.assertShows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import java.time.Duration;

/** The range picker: preset to the current range, Filter reloads the picked one, Cancel nothing. */
public class RangeFilterTest extends AppTest {

    /**
     * RANGES[i] and ORDERS[i] belong to range i + 1; for example, range 3 is This year, with € 17
     * of orders.
     */
    private static final String[] RANGES = {"Today", "This month", "This year", "Yesterday", "Previous month", "Previous year"};
    private static final String[] ORDERS = {"€ 3", "€ 9", "€ 17", "€ 2", "€ 4", "€ 4"};

    @Test
    public void filterReloadsEachPickedRangeAndTheNextPickerIsPresetToIt() {
        dashboard();
        int current = 1;
        // The ranges go from 2 to 6 and then back to 1, so each opening must be preset to the
        // range filtered just before, starting from 1 after the first load.
        for (int range : new int[] {2, 3, 4, 5, 6, 1}) {
            NumberPicker picker = openPicker();
            assertEquals(1, picker.getMinValue());
            assertEquals(6, picker.getMaxValue());
            assertArrayEquals(RANGES, picker.getDisplayedValues());
            assertEquals(current, picker.getValue());

            picker.setValue(range);
            host.perform("fragment_range_picker_text_view_filter").settle(Duration.ofSeconds(1), () -> !loading());
            // The fragment is looked up by its tag, and null proves that Filter dismissed it.
            assertNull(rangePicker());
            assertShows(texts("discrete_scroll_view_charts"), "Orders", RANGES[range - 1], ORDERS[range - 1]);
            current = range;
        }
    }

    @Test
    public void cancelClosesThePickerWithoutReloading() {
        dashboard();
        openPicker().setValue(3);
        // The clock moves a day ahead, so a reload would have changed the Orders figure; € 3 for
        // Today proves that no reload happened.
        System.setProperty("shop.now", "2026-12-17T10:00");
        host.perform("fragment_range_picker_text_view_cancel").settle(Duration.ofSeconds(2));
        assertNull(rangePicker());
        assertFalse(loading());
        assertShows(texts("discrete_scroll_view_charts"), "Orders", "Today", "€ 3");
    }

    private NumberPicker openPicker() {
        host.perform("item_title_image_view_filter_by_date").settle(Duration.ofSeconds(1));
        return (NumberPicker) host.view("fragment_range_picker_number_picker");
    }

    private Object rangePicker() {
        return ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("RangePickerFragment");
    }
}
