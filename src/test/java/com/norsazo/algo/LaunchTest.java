/*
 * Follows the app's start. The splash activity finishes at once and hands over to the logo screen,
 * which opens login after about two seconds of the simulated clock. Back on the logo screen leaves
 * without opening login, and logging in opens the dashboard, from which back returns to the same
 * login instance.
 */
package com.norsazo.algo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.norsazo.algo.activities.LoginActivity;
import com.norsazo.algo.activities.LogoAnimationActivity;
import com.norsazo.algo.activities.MainActivity;
import com.norsazo.algo.activities.SplashActivity;

import org.junit.Test;

import java.time.Duration;

import host.Host;

public class LaunchTest extends AppTest {

    @Test
    public void splashShowsTheLogoForTwoSecondsThenLogin() {
        host = new Host().launch();
        assertEquals(Stage.DESTROYED, stage(SplashActivity.class));
        assertEquals(LogoAnimationActivity.class, host.top().getClass());
        host.view("image_view_shape");

        // Counting launch's own 100 ms settle, about 2000 ms have passed and the logo is still on
        // top; 200 ms more brings up login.
        host.settle(Duration.ofMillis(1900));
        assertEquals(LogoAnimationActivity.class, host.top().getClass());
        host.settle(Duration.ofMillis(200));
        assertEquals(LoginActivity.class, host.top().getClass());
        assertEquals(Stage.DESTROYED, stage(LogoAnimationActivity.class));
    }

    @Test
    public void backDuringTheLogoLeavesAndOpensNoLogin() {
        host = new Host().launch();
        // Back finishes the logo activity before its timer fires, and three seconds later login
        // has still not been started.
        host.perform("back").settle(Duration.ofSeconds(3));
        assertEquals(Stage.DESTROYED, stage(LogoAnimationActivity.class));
        assertNull(stage(LoginActivity.class));
    }

    @Test
    public void logInOpensTheDashboardAndBackReturnsToLogin() {
        host = new Host().launch().settle(Duration.ofSeconds(3));
        Activity login = host.top();

        host.perform("activity_login_button_log_in").settle(Duration.ofSeconds(1));
        assertEquals(MainActivity.class, host.top().getClass());
        // Host pauses and then stops the activity below whenever a new one starts, so login sits
        // in STOPPED.
        assertEquals(Stage.STOPPED, stage(LoginActivity.class));

        host.perform("back").settle(Duration.ofSeconds(1));
        // When the top activity finishes, Host restarts and resumes the one below, so the same
        // login instance comes back.
        assertEquals(login, host.top());
        assertEquals(Stage.RESUMED, stage(LoginActivity.class));
    }

    /**
     * Scans the stages in enum order and returns the first one holding an activity of this class;
     * null means that no activity of the class is in any stage.
     */
    private static Stage stage(Class<? extends Activity> activityClass) {
        for (Stage stage : Stage.values()) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (activity.getClass() == activityClass) {
                    return stage;
                }
            }
        }
        return null;
    }
}
