package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app under Robolectric, as Android would: starts the manifest's
 * launcher activity, each activity that the app starts, finishes and resumes them, runs the main
 * looper and the clock, and delivers the user's taps and swipes as touch events to the topmost
 * window. It shows a screen as its visible texts and a PNG screenshot.
 */
public class Host {

    private static final long STEP_MILLIS = 20;

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private int toasts;
    private int screens;

    public Host() {
        // A frame each 16 ms of the clock, drawn as the display does; animations run on those frames
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
    }

    /** Starts the activity that the manifest names as the launcher. */
    public Host launch() {
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle(Duration.ofMillis(100));
    }

    public Activity top() {
        return activities.peek().get();
    }

    /**
     * Lets the clock run on for the given time and then until the condition holds, which is asked at
     * each step; 10 s of real time at most.
     */
    public Host settle(Duration time, BooleanSupplier... until) {
        long end = SystemClock.uptimeMillis() + time.toMillis();
        long giveUp = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            follow();
            sleep(2);
        } while (!((until.length == 0 || until[0].getAsBoolean()) && SystemClock.uptimeMillis() >= end)
                && System.currentTimeMillis() < giveUp);
        return this;
    }

    /** Starts the activities that the app asked for and ends those it finished. */
    private void follow() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            ActivityController<? extends Activity> below = activities.peek();
            if (below != null) {
                below.pause();
            }
            activities.push(Robolectric.buildActivity(activityClass(intent), intent).setup());
            if (below != null) {
                below.stop();
            }
        }
        for (ActivityController<? extends Activity> activity : new ArrayList<>(activities)) {
            if (activity.get().isFinishing()) {
                boolean top = activity == activities.peek();
                if (top) {
                    activity.pause().stop();
                }
                activity.destroy();
                activities.remove(activity);
                if (top && !activities.isEmpty()) {
                    activities.peek().restart().resume();
                }
            }
        }
    }

    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** The view with this id in the topmost window that shows it. */
    public View view(String id) {
        int resId = app.getResources().getIdentifier(id, "id", app.getPackageName());
        View top = windows().get(windows().size() - 1);
        View view = resId == 0 ? null : top.findViewById(resId);
        if (view == null || !view.isShown()) {
            throw new IllegalArgumentException("no " + id + " on the topmost window of " + top());
        }
        return view;
    }

    /** The top activity's window and those over it, such as its dialogs. */
    private List<View> windows() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> shown = new ArrayList<>();
        for (View window : windows.subList(windows.indexOf(top().getWindow().getDecorView()), windows.size())) {
            if (window.isShown()) {
                shown.add(window);
            }
        }
        return shown;
    }

    /** Delivers one step of the user's: an id to tap, back, or swipe-left|right|up|down:id. */
    public Host perform(String step) {
        if (step.equals("back")) {
            top().onBackPressed();
        } else if (step.startsWith("swipe-")) {
            String direction = step.substring(6, step.indexOf(':'));
            View view = view(step.substring(step.indexOf(':') + 1));
            float dx = direction.equals("left") ? -0.6f : direction.equals("right") ? 0.6f : 0;
            float dy = direction.equals("up") ? -0.5f : direction.equals("down") ? 0.5f : 0;
            touch(view, dx * view.getWidth(), dy * view.getHeight());
        } else {
            touch(view(step), 0, 0);
        }
        return this;
    }

    /** Puts a finger on the view's centre, moves it by dx, dy over 100 ms and lifts it. */
    private void touch(View view, float dx, float dy) {
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10 && (dx != 0 || dy != 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Prints the texts that the windows show and writes them as target/screens/NN-name.png. */
    public void show(String name) throws IOException {
        System.out.println("== " + ++screens + " " + name + ": " + top().getClass().getSimpleName());
        View base = windows().get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows()) {
            for (String text : texts(window)) {
                System.out.println("  " + text);
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        File file = new File(String.format("target/screens/%02d-%s.png", screens, name.replaceAll("[^A-Za-z0-9_-]", "_")));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }

    /** The texts that the view and those in it show, in the order of the view tree. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
