package com.norsazo.algo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norsazo.algo.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LogoAnimationActivity extends AppCompatActivity {

    private ImageView imageViewDots;
    private ImageView imageViewShape;
    private ImageView imageViewText;

    /**
     * Delay in milliseconds before leaving the splash: 2000 ms is 2 seconds.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testing_animation);

        imageViewDots   = findViewById(R.id.image_view_dots);
        imageViewShape  = findViewById(R.id.image_view_shape);

        // Navigation is scheduled as soon as the layout is set, so the screen shows for about
        // SPLASH_DISPLAY_LENGTH.
        startLoginActivity();
    }

    @Override
    protected void onDestroy() {
        // A splash left early (back) must not open the login screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private GifImageView gifImageView;
    private GifDrawable  gifDrawable;

    private void initUI() {
        gifImageView    =  findViewById(R.id.gif_image_view);
    }

    /**
     * Requires initUI first, because gifImageView is only assigned there. On a read error the
     * trace is printed and the view keeps its drawable.
     */
    private void setupGif() {
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.splash_animation_v2);
            gifImageView.setImageDrawable(gifDrawable);
            // 2.0f plays the GIF at twice its normal speed.
            gifDrawable.setSpeed(2.0f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // startLoginActivity()
    private void startLoginActivity() {
        // This Handler uses the looper of the thread creating the activity, the main thread, so run
        // executes on the UI thread.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start the login activity
                Intent intent = new Intent(LogoAnimationActivity.this, LoginActivity.class);
                startActivity(intent);

                // close this activity
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
