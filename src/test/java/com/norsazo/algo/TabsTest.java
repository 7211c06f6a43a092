/*
 * Switches among the recent orders, best sellers and most viewed tabs. It checks each list's rows,
 * the selected state and text colour of all three tabs, and that a best seller's cover is the
 * image the shop serves. A second test moves the clock to a day without data, where the list ends
 * in one no-data row and tapping the tab that is already chosen keeps that same row.
 */
package com.norsazo.algo;

import static com.norsazo.algo.DashboardTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;

/** The three tabs under the quick stats, each with its own list. */
public class TabsTest extends AppTest {

    private static final String LIST = "activity_main_recycler_view_all_items";
    /**
     * The ARGB text colours of the chosen tab and of the other two tabs.
     */
    private static final int CHOSEN = 0xFF0D47A1;
    private static final int PLAIN = 0xFF7890B0;

    @Test
    public void eachTabShowsItsListHighlightedWithTheCoverImagesFromTheShop() {
        dashboard();
        assertChosen("item_three_tabs_text_view_recent_orders");

        // Settling ends once the first best seller row's image view holds a drawable.
        host.perform("item_three_tabs_text_view_best_sellers").settle(Duration.ofSeconds(1), () -> image(R.id.item_best_seller_image_view_product_image) != null);
        assertChosen("item_three_tabs_text_view_best_sellers");
        // The count sets singular or plural, as in 1 sale and 3 sales, and profit is shown with
        // two decimals.
        assertShows(texts(LIST), "Evening dress", "Dresses", "3 sales", "267.00 profit",
                "Tote bag", "Bags", "2 sales", "59.98 profit", "Leather boots", "Shoes", "1 sale", "74.50 profit");
        // The evening dress's cover, product_2.png of the stand-in, not the dress placeholder of a failed load
        assertEquals(0xFF00897B, ((BitmapDrawable) image(R.id.item_best_seller_image_view_product_image)).getBitmap().getPixel(10, 10));

        host.perform("item_three_tabs_text_view_most_viewed").settle(Duration.ofSeconds(1));
        assertChosen("item_three_tabs_text_view_most_viewed");
        assertShows(texts(LIST), "Home", "3 visits", "Tote bag", "3 visits", "Leather boots", "1 visit");

        host.perform("item_three_tabs_text_view_recent_orders").settle(Duration.ofSeconds(1));
        assertChosen("item_three_tabs_text_view_recent_orders");
        assertShows(texts(LIST), "Ivana Babić", "29.99", "1 product");
    }

    @Test
    public void anEmptyListShowsOneNoDataRowAndTappingTheChosenTabChangesNothing() {
        // The clock is set before launch, so the first load already returns empty lists.
        System.setProperty("shop.now", "2026-12-17T10:00");
        dashboard();
        RecyclerView list = (RecyclerView) host.view(LIST);
        // While the tab list is empty, the adapter has five items, and the no-data row is the last
        // of them, at position 4.
        assertEquals(5, list.getAdapter().getItemCount());
        host.settle(Duration.ZERO, () -> image(R.id.item_no_items_in_list_image_view) != null);

        host.perform("item_three_tabs_text_view_best_sellers").settle(Duration.ofSeconds(1), () -> image(R.id.item_no_items_in_list_image_view) != null);
        assertEquals(5, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(4);
        host.perform("item_three_tabs_text_view_best_sellers").settle(Duration.ofSeconds(1));
        // The same view holder at position 4 shows that tapping the tab that is already chosen did
        // not replace the row.
        assertSame(row, list.findViewHolderForAdapterPosition(4));
        assertChosen("item_three_tabs_text_view_best_sellers");
    }

    /**
     * For each tab id, the tab must be selected and coloured CHOSEN only when it is the given tab,
     * and unselected and coloured PLAIN otherwise.
     */
    private void assertChosen(String tab) {
        for (String id : new String[] {"item_three_tabs_text_view_recent_orders", "item_three_tabs_text_view_best_sellers",
                "item_three_tabs_text_view_most_viewed"}) {
            TextView textView = (TextView) host.view(id);
            assertEquals(id, id.equals(tab), textView.isSelected());
            assertEquals(id, id.equals(tab) ? CHOSEN : PLAIN, textView.getCurrentTextColor());
        }
    }

    /**
     * Looks the id up in the top activity and returns null while no such view exists, so it can
     * serve as a settle condition.
     */
    private Drawable image(int id) {
        ImageView imageView = host.top().findViewById(id);
        return imageView == null ? null : imageView.getDrawable();
    }
}
