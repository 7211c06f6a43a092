/*
 * Forwards at once to LogoAnimationActivity and finishes without a layout, so this screen is not
 * left in the back stack.
 */
package com.norsazo.algo.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LogoAnimationActivity.class));
        finish();
    }
}
