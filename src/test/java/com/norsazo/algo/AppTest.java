package com.norsazo.algo;

import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import host.Host;
import shop.ShopApi;

/** Runs the app from its start against the shop API stand-in, on the clock of the pom's shop.now. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final int PORT = Integer.getInteger("shop.port");
    private static final String NOW = System.getProperty("shop.now");

    protected HttpServer shop;
    protected Host host;

    @Before
    public void startShop() throws IOException {
        shop = ShopApi.start(PORT, Paths.get("stubs/shop"));
    }

    @After
    public void stopShop() {
        shop.stop(0);
        System.setProperty("shop.now", NOW);
    }

    /** Launches the app, logs in and waits until the dashboard's first load has ended. */
    protected Host dashboard() {
        host = new Host().launch().settle(Duration.ofSeconds(3));
        return host.perform("activity_login_button_log_in").settle(Duration.ofSeconds(1), () -> !loading());
    }

    protected boolean loading() {
        View progressBar = host.top().findViewById(R.id.activity_main_progress_bar_load_dashboard);
        return progressBar == null || progressBar.getVisibility() == View.VISIBLE;
    }

    protected String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    protected List<String> texts(String id) {
        return Host.texts(host.view(id));
    }
}
