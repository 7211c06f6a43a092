/*
 * Drives the dashboard's chart pager with swipe gestures and checks, after each one, which chart
 * is centred, how its left neighbour is scaled, which dot is coloured and what the centred chart
 * shows. The last part pulls to refresh and samples each chart's Y animation phase at every settle
 * step, which shows that only the chart at rest animates.
 */
package com.norsazo.algo;

import static com.norsazo.algo.DashboardTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.Host;

/** The charts pager: four charts, swiped one at a time, with dots that follow. */
public class ChartsPagerTest extends AppTest {

    /**
     * The ARGB colour each dot is expected to have at its centre: BLUE for the dot of the centred
     * chart, WHITE for every other dot.
     */
    private static final int BLUE = 0xFF0D47A1;
    private static final int WHITE = 0xFFFFFFFF;

    @Test
    public void aSwipeCentresTheNextChartTheDotsFollowAndTheRestingChartAnimatesOnce() {
        dashboard();
        DiscreteScrollView pager = (DiscreteScrollView) host.view("discrete_scroll_view_charts");
        LinearLayout dots = (LinearLayout) host.view("linear_layout_dots_for_discrete_scroll_view");
        assertEquals(4, pager.getAdapter().getItemCount());
        assertCentred(pager, dots, 0);
        assertShows(Host.texts(chart(pager, 0)), "Orders", "Today", "€ 3");
        // The X axis formatter renders entry index 0 as a day and month, here 16 December.
        assertEquals("16 December", lineChart(pager, 0).getXAxis().getValueFormatter().getFormattedValue(0));

        // Each swipe drags 60% of the pager's width to the left over 100 ms and moves one page;
        // settling for a second lets the snap finish.
        host.perform("swipe-left:discrete_scroll_view_charts").settle(Duration.ofSeconds(1));
        assertCentred(pager, dots, 1);
        assertShows(Host.texts(chart(pager, 1)), "Sales", "Today", "€ 401");
        // Two more swipes reach the last chart, at position 3, and then one swipe to the right
        // steps back to position 2.
        host.perform("swipe-left:discrete_scroll_view_charts").settle(Duration.ofSeconds(1));
        host.perform("swipe-left:discrete_scroll_view_charts").settle(Duration.ofSeconds(1));
        assertCentred(pager, dots, 3);
        assertShows(Host.texts(chart(pager, 3)), "Cart values", "Today", "€ 133");
        host.perform("swipe-right:discrete_scroll_view_charts").settle(Duration.ofSeconds(1));
        assertCentred(pager, dots, 2);
        assertShows(Host.texts(chart(pager, 2)), "Visits", "Today", "€ 7");

        // The next load animates the chart that the pager came to rest on, and only that one
        float[] lowestPhase = {1, 1, 1};
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) host.view("activity_main_swipe_refresh_layout");
        // Runs at every 20 ms settle step. It keeps the smallest phaseY seen for positions 1 to 3
        // in slots 0 to 2, so position 2 lands in lowestPhase[1], and it ends the wait once the
        // refresh spinner stops.
        BooleanSupplier watchPhases = () -> {
            for (int position = 1; position <= 3; position++) {
                lowestPhase[position - 1] = Math.min(lowestPhase[position - 1], lineChart(pager, position).getPhaseY());
            }
            return !swipeRefreshLayout.isRefreshing();
        };
        host.perform("swipe-down:activity_main_recycler_view_all_items").settle(Duration.ofSeconds(2), watchPhases);
        // The resting chart at position 2 must have dipped below phase 1 during the reload
        // animation, while its neighbours at positions 1 and 3 stayed at 1 throughout.
        assertTrue(lowestPhase[1] < 1);
        assertEquals(1f, lowestPhase[0], 0);
        assertEquals(1f, lowestPhase[2], 0);
        // After settling, the resting chart's animation has run to its end and the pager has not
        // moved off position 2.
        assertEquals(1f, lineChart(pager, 2).getPhaseY(), 0);
        assertCentred(pager, dots, 2);
    }

    /**
     * A chart counts as centred when its horizontal midpoint equals the pager's midpoint in
     * integer pixels and it is at full scale, with the chart to its left shrunk to 0.7. Each dot's
     * colour is read at pixel (8, 8) of its bitmap.
     */
    private static void assertCentred(DiscreteScrollView pager, LinearLayout dots, int position) {
        View chart = chart(pager, position);
        assertEquals(pager.getWidth() / 2, (chart.getLeft() + chart.getRight()) / 2);
        assertEquals(1f, chart.getScaleX(), 0.01f);
        if (position > 0) {
            assertEquals(0.7f, chart(pager, position - 1).getScaleX(), 0.01f);
        }
        for (int dot = 0; dot < 4; dot++) {
            BitmapDrawable drawable = (BitmapDrawable) ((ImageView) dots.getChildAt(dot)).getDrawable();
            assertEquals("dot " + dot, dot == position ? BLUE : WHITE, drawable.getBitmap().getPixel(8, 8));
        }
    }

    /**
     * The position must be laid out, because findViewHolderForAdapterPosition returns null
     * otherwise and reading itemView would then throw.
     */
    private static View chart(DiscreteScrollView pager, int position) {
        return pager.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the LineChart inside the item at this position, from which the phase and the axis
     * formatter are read.
     */
    private static LineChart lineChart(DiscreteScrollView pager, int position) {
        return chart(pager, position).findViewById(R.id.item_chart_bar_chart);
    }
}
