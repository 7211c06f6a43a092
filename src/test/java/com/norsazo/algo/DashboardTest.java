/*
 * Checks the dashboard against the local shop server. It covers the figures of the first load, a
 * pull to refresh that picks up a moved clock, and three failures before any data arrives: an HTTP
 * error, a refused connection and no network. Each of those fills the error panel, while a failure
 * after data is shown only raises a toast.
 */
package com.norsazo.algo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** Dashboard load, pull to refresh and the error paths, against the shop API stand-in. */
public class DashboardTest extends AppTest {

    /**
     * Id of the main RecyclerView, which holds the charts, the quick stats and the tab list; its
     * texts are read in view tree order.
     */
    private static final String LIST = "activity_main_recycler_view_all_items";

    @Test
    public void loadShowsRangeOnesFigures() {
        dashboard();
        List<String> texts = texts(LIST);
        assertShows(texts, "Orders", "Today", "€ 3");
        assertShows(texts, "Sales", "Today", "€ 401");
        // active products, carts and visitors of the last hour, categories, low stock, customers
        assertEquals(List.of("5", "1", "4", "3", "6", "3"), List.of(text("text_view_active_products"), text("text_view_shopping_carts"),
                text("text_view_categories"), text("text_view_low_stock"), text("text_view_registered_customers"), text("text_view_visitors")));
        // Each order row reads name, price, product count with singular or plural, status and
        // time, in that order and next to one another.
        assertShows(texts, "Ivana Babić", "29.99", "1 product", "Payment Accepted", "2026-12-16 12:45",
                "Marko Kovač", "74.50", "1 product", "Payment Accepted", "2026-12-16 12:40",
                "Ana Horvat", "296.99", "4 products", "Payment Accepted", "2026-12-16 12:07");
    }

    @Test
    public void pullToRefreshReloadsTheRangeAndStopsTheSpinner() {
        dashboard();
        // Moving shop.now a day ahead changes what the server answers, so the new figures prove
        // that a new request was made; AppTest.stopShop restores the clock afterwards.
        System.setProperty("shop.now", "2026-12-17T10:00");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) host.view("activity_main_swipe_refresh_layout");
        host.perform("swipe-down:" + LIST).settle(Duration.ofSeconds(1), () -> !swipeRefreshLayout.isRefreshing());

        assertFalse(swipeRefreshLayout.isRefreshing());
        // The next day has no orders yet, so the total drops to € 0.
        assertShows(texts(LIST), "Orders", "Today", "€ 0");
        // view throws unless the empty list image is shown, so this call is itself the assertion.
        host.view("item_no_items_in_list_image_view");
    }

    @Test
    public void anHttpErrorBeforeAnyDataShowsApiErrorsText() throws IOException {
        // Replaces the shop server on the same port with one that answers every path with 503; a
        // length of -1 sends no response body.
        shop.stop(0);
        shop = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        shop.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        shop.start();
        dashboard();
        // The panel shows the status code followed by the reason phrase, the form that APIError
        // builds.
        assertEquals("503 Service Unavailable", text("activity_main_text_view_error"));
    }

    @Test
    public void aFailedCallBeforeAnyDataShowsItsMessage() {
        // With nothing listening on the port, the call fails, and the message shown begins with
        // the refused address.
        shop.stop(0);
        dashboard();
        assertTrue(text("activity_main_text_view_error").startsWith("Failed to connect to /127.0.0.1:" + PORT));
    }

    @Test
    public void offlineBeforeAnyDataShowsNoInternetConnection() {
        shop.stop(0);
        // The network is cut before launch, so the first load already finds no active network and
        // shows the offline text rather than a connection error.
        goOffline();
        dashboard();
        assertEquals("No internet connection", text("activity_main_text_view_error"));
    }

    @Test
    public void aFailedReloadOnceDataIsShownOnlyToastsAndTheListStays() {
        dashboard();
        shop.stop(0);
        // Waiting on the toast count instead of a fixed time ends the settle as soon as the
        // failure is reported.
        host.perform("swipe-down:" + LIST).settle(Duration.ofSeconds(1), () -> ShadowToast.shownToastCount() == 1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));

        goOffline();
        host.perform("swipe-down:" + LIST).settle(Duration.ofSeconds(1), () -> ShadowToast.shownToastCount() == 2);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // The error panel stays GONE and the old rows stay listed, so a failed reload does not
        // blank data that is already shown.
        assertEquals(View.GONE, host.top().findViewById(R.id.activity_main_linear_layout_error).getVisibility());
        assertShows(texts(LIST), "Ivana Babić", "29.99");
    }

    /**
     * Sets the shadow ConnectivityManager's active network to null, which is the case
     * NetworkUtil.isOnline reports as offline.
     */
    private static void goOffline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    /**
     * Passes when the given strings appear in texts as one unbroken run in the same order; for
     * example [a, b, c] shows b, c but does not show a, c.
     */
    static void assertShows(List<String> texts, String... shown) {
        assertTrue(texts + " shows " + List.of(shown), Collections.indexOfSubList(texts, List.of(shown)) >= 0);
    }
}
