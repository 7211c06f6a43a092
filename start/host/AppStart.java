package host;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;

import shop.ShopApi;

/**
 * The app's start on this machine (README): starts the shop API stand-in, then the app from its
 * launcher activity under Robolectric, carries out the user's steps of the taps setting one by
 * one and shows the screen after each. Robolectric runs it as a test class, but mvn test does not:
 * only -Dtest=AppStart names it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer shop = ShopApi.start(Integer.getInteger("shop.port"), Paths.get("stubs/shop"));
        try {
            Host host = new Host().launch();
            host.show("launch");
            host.settle(Duration.ofSeconds(3));
            host.show("after 3 s");
            for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
                if (!step.isEmpty()) {
                    host.perform(step).settle(Duration.ofSeconds(2));
                    host.show(step);
                }
            }
        } finally {
            shop.stop(0);
        }
    }
}
