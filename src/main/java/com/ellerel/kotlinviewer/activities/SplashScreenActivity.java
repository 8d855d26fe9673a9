package com.ellerel.kotlinviewer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ellerel.kotlinviewer.R;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashScreenActivity extends AppCompatActivity {
    private CountDownTimer timer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        // From API 30 the status bar is hidden through the insets controller. Older versions set
        // the full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ((ImageView) findViewById(R.id.imgLogo))
                .startAnimation(AnimationUtils.loadAnimation(this, R.anim.splash_logo_anim));
        // Opens the main screen once the splash delay has passed.
        this.timer = new CountDownTimer(3200L, 1000L) {
            @Override
            public void onFinish() {
                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                Activity activity = SplashScreenActivity.this;
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // Finishing the splash keeps Back from returning to it.
                activity.finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {}
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash closed or recreated before the delay ends opens no main screen of its own.
        this.timer.cancel();
    }
}
