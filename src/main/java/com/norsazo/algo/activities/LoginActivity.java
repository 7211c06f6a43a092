/*
 * Shows the login layout and, when its log-in button is tapped, opens MainActivity. Nothing is
 * read from the screen or checked before navigating.
 */
package com.norsazo.algo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.norsazo.algo.R;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private Button buttonLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // initUI must run before initListeners, because buttonLogin stays null until findViewById
        // assigns it, and setting the listener on null would throw.
        initUI();
        initListeners();
    }

    // initUI()
    private void initUI() {
        buttonLogin = findViewById(R.id.activity_login_button_log_in);
    }

    // initListeners()
    private void initListeners() {
        buttonLogin.setOnClickListener(this);
    }

    // onClick()
    @Override
    public void onClick(View view) {
        // Only the log-in button registers this listener, so the default branch is reached only if
        // another view is wired here later.
        switch (view.getId()) {
            case R.id.activity_login_button_log_in:
                startMainActivity();
                break;
            default:
                break;
        }
    }

    // startMainActivity()
    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // This activity does not call finish, so it stays on the back stack and back from
        // MainActivity returns to it.
        startActivity(intent);
    }
}
