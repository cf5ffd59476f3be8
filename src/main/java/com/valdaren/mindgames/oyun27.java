/*
 * Runs a timed arithmetic puzzle: three random numbers are shown, and the player must type their
 * product on an on-screen keypad before a 20-second countdown runs out. onCreate reads a vibration
 * setting, binds views and styles the buttons through tanimla and butonbas, wires the handlers in
 * setclicks, then starts the countdown. The countdown's Runnable rewrites the time label, and a
 * TextWatcher on that label opens the lose dialog when the label reads 0. A correct answer pauses
 * the countdown before handing over to CommonProperties. The back button, the lose dialog, finish
 * and onDestroy all call pauseChronometer, which stops the self-reposting Runnable.
 */
package com.valdaren.mindgames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * Each new instance rolls fresh numbers in its field initializers, so replaying starts a new
 * activity instead of resetting fields.
 */
public class oyun27 extends AppCompatActivity {

    Drawable btn,btnbas;
    TextView bsayigir, rand1Text,rand2Text,rand3Text, time;
    Button digit0Button, digit8Button, digit1Button,digit2Button,digit3Button,digit4Button,digit5Button,digit6Button,digit7Button,digit9Button, bok;
    ImageButton bdel;
    ImageView back, info;
    /**
     * Stays false until the first keypad or delete press. That first press replaces the label's
     * initial text instead of appending to it.
     */
    Boolean sayigirildimi = false;
    Handler handler = new Handler();
    private AdView mAdView;
    CommonProperties commonProperties;
    Handler customHandler = new Handler();
    /**
     * Countdown bookkeeping in uptime milliseconds: startTime is when counting began,
     * timeInMiliseconds is the time elapsed since then, timeSwapBuff is time banked by
     * pauseChronometer, and updateTime is their difference, which drives the display.
     */
    long startTime = 0;
    long timeInMiliseconds = 0;
    long timeSwapBuff = 0;
    long updateTime = 0;
    int mins, secs, miliseconds;
    /**
     * Guards start and pause so that repeated calls do nothing, because back, finish and onDestroy
     * can all pause the same timer.
     */
    private boolean running;

    Runnable updateTimerThread = new Runnable() {

        public void run() {

            timeInMiliseconds = SystemClock.uptimeMillis() - startTime;

            updateTime = timeSwapBuff - timeInMiliseconds;

            // Converts the negative elapsed time into remaining whole seconds, and integer
            // division truncates toward zero. After 3,500 ms elapsed, updateTime is -3500, which
            // gives -3 + 20 = 17, and the label reaches 0 at 20,000 ms. Java's % keeps the sign,
            // so secs turns negative from 21,000 ms on.
            secs = (int) (updateTime / 1000)+20;
            mins = secs / 60;
            secs %= 60;
            miliseconds = (int) (updateTime % 1000)/10;

            // Values from 10 to 20 print as two digits. Below 10 the next line reprints the value
            // without padding, and negative values are clamped to "0" so the label never shows a
            // minus sign.
            time.setText("" + String.format("%02d", secs));
            if (secs<10) {
                time.setText("" + String.format("%01d", secs));
            } if (secs<0){
                time.setText("0");
            } if (secs<6){
                time.setTextColor(Color.argb(255,189,11,11));
            }
            // Reposts itself with no delay, so the label refreshes on every pass of the
            // main-thread message loop until pauseChronometer removes the callback.
            customHandler.postDelayed(this, 0);
        }

    };

    /**
     * rand and rand2 fall in 6..9 and rand3 falls in 12..15. The product therefore ranges from
     * 6*6*12 = 432 to 9*9*15 = 1215, which is why the keypad allows four digits.
     */
    int randi = 4;
    int rand = (int)(Math.random() * randi)+6;
    int rand2 = (int)(Math.random() * randi)+6;
    int rand3 = (int)(Math.random() * randi)+12;

    /**
     * A value of 1 enables key vibration. The field keeps 1 when the settings file cannot be
     * opened, because the exception is caught below.
     */
    int titreacik = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun27);
        try {
            FileInputStream fis = openFileInput("titreacikmi");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // read() returns the code of the first character, not a parsed digit, so vibration
            // stays on only if that code equals 1. An empty file yields -1, which turns vibration
            // off.
            titreacik = bufferedReader.read();

            fis.close();}
        catch (Exception e){
            e.printStackTrace();
        }

        // Must run before setclicks and startChronometer, because both use the views that tanimla
        // looks up.
        tanimla();

        // The argument 4 caps typed answers at four digits, which is enough for the largest
        // product, 1215.
        setclicks(4);

        startChronometer();

        // These labels show the same fields that the OK handler multiplies, so what the player
        // sees matches what is checked.
        rand1Text.setText(""+rand);
        rand2Text.setText(""+rand2);
        rand3Text.setText(""+rand3);

        commonProperties = new CommonProperties(this, this, 27, null);

        mAdView = findViewById(R.id.adView27);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }

    private void tanimla(){

        bsayigir = findViewById(R.id.wsayigir);
        bdel = findViewById(R.id.wdel);
        bok = findViewById(R.id.wok);

        digit1Button = findViewById(R.id.w1);
        digit2Button = findViewById(R.id.w2);
        digit3Button = findViewById(R.id.w3);
        digit4Button = findViewById(R.id.w4);
        digit5Button = findViewById(R.id.w5);
        digit6Button = findViewById(R.id.w6);
        digit7Button = findViewById(R.id.w7);
        digit8Button = findViewById(R.id.w8);
        digit9Button = findViewById(R.id.w9);
        digit0Button = findViewById(R.id.w10);

        rand1Text = findViewById(R.id.tv271);
        rand2Text = findViewById(R.id.tv272);
        rand3Text = findViewById(R.id.tv273);

        back = findViewById(R.id.back27);
        info = findViewById(R.id.info27);
        time = findViewById(R.id.tv27t);

        // Backgrounds are set here, after every button field has been bound.
        butonbas();

    }

    /**
     * kachaneli is the maximum length of a typed answer. Each digit key follows the same pattern:
     * an optional 12 ms vibration, then it either replaces the label on the first press or appends
     * while the length is under kachaneli. Presses at the limit are ignored.
     */
    private void setclicks(final int kachaneli){

        digit1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                // Example with kachaneli set to 4: typing 7, 2 and 8 gives "728", pressing 1 then
                // gives "7281", and any further digit is dropped.
                if (!sayigirildimi){
                    bsayigir.setText("1");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()<kachaneli){
                    bsayigir.setText(bsayigir.getText() + "1");
                }

            }
        });

        digit2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("2");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()<kachaneli){
                    bsayigir.setText(bsayigir.getText() + "2");
                }
            }
        });

        digit3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("3");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()<kachaneli){
                    bsayigir.setText(bsayigir.getText() + "3");
                }
            }
        });

        digit4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("4");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()<kachaneli){
                    bsayigir.setText(bsayigir.getText() + "4");
                }
            }
        });

        digit5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("5");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()<kachaneli){
                    bsayigir.setText(bsayigir.getText() + "5");
                }

            }
        });

        digit6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("6");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()<kachaneli){
                    bsayigir.setText(bsayigir.getText() + "6");
                }

            }
        });

        digit7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("7");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()<kachaneli){
                    bsayigir.setText(bsayigir.getText() + "7");
                }

            }
        });

        digit8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("8");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()<kachaneli){
                    bsayigir.setText(bsayigir.getText() + "8");
                }

            }
        });

        digit9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("9");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()<kachaneli){
                    bsayigir.setText(bsayigir.getText() + "9");
                }

            }
        });

        digit0Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("0");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length()<kachaneli){
                    bsayigir.setText(bsayigir.getText() + "0");
                }

            }
        });

        bdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                // Like a first digit, the first press of delete clears the label's initial text
                // entirely. After that, each press removes one trailing character, and a press on
                // an empty label does nothing.
                if (!sayigirildimi){
                    bsayigir.setText("");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() > 0) {
                    bsayigir.setText(bsayigir.getText().toString().substring(0, bsayigir.getText().length() - 1));
                }
            }
        });

        bok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The product is recomputed from the fields on each press. For example, 7, 8 and
                // 13 give "728", and the typed text must match it exactly, so an answer with
                // leading zeros fails.
                String total = (rand*rand2*rand3)+"";

                if (bsayigir.getText().equals(total)){
                    // Pausing first stops the Runnable, so the time label stops changing and the
                    // lose watcher cannot fire while the success dialog is shown.
                    pauseChronometer();
                    commonProperties.showDialog();

                }else{
                    // A wrong answer replaces the input with a red message. The posted Runnable
                    // clears it 200 ms later and restores the normal input colour. Digits pressed
                    // within those 200 ms are applied to the message text and are then wiped along
                    // with it.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255,189,11,11));
                    if (titreacik==1) {
                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (v != null) {
                            v.vibrate(50);
                        }
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bsayigir.setText("");
                            bsayigir.setTextColor(Color.argb(255,0,188,212));
                        }
                    },200);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses before finish. finish pauses again, which the running flag makes
                // harmless, and the zero transition arguments close the screen without animation.
                pauseChronometer();
                finish();
                overridePendingTransition(0, 0);
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonProperties.showinfodialog(R.layout.info10, R.id.info10tm);
            }
        });

        time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Fires on every write to the label, including the two-digit write that comes
                // before the single-digit one, so "00" already counts as zero. Integer.valueOf
                // relies on the Runnable writing only integer text.
                if ((Integer.valueOf(time.getText().toString().trim())) == 0) {
                    showloseDialog();
                    // Removing the watcher makes the lose dialog open only once, even though the
                    // Runnable keeps writing "0" until the timer is paused.
                    time.removeTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds one StateListDrawable per button, because a drawable holds a single state and each
     * button must show its own pressed look. The pressed entry is added first because a
     * StateListDrawable uses the first entry that matches, and the empty state set matches any
     * state.
     */
    private void butonbas(){

        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states.addState(new int[] { }, btn);

        StateListDrawable states2 = new StateListDrawable();
        states2.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states2.addState(new int[] { }, btn);

        StateListDrawable states3 = new StateListDrawable();
        states3.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states3.addState(new int[] { }, btn);

        StateListDrawable states4 = new StateListDrawable();
        states4.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states4.addState(new int[] { }, btn);

        StateListDrawable states5 = new StateListDrawable();
        states5.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states5.addState(new int[] { }, btn);

        StateListDrawable states6 = new StateListDrawable();
        states6.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states6.addState(new int[] { }, btn);

        StateListDrawable states7 = new StateListDrawable();
        states7.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states7.addState(new int[] { }, btn);

        StateListDrawable states8 = new StateListDrawable();
        states8.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states8.addState(new int[] { }, btn);

        StateListDrawable states9 = new StateListDrawable();
        states9.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states9.addState(new int[] { }, btn);

        StateListDrawable states0 = new StateListDrawable();
        states0.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states0.addState(new int[] { }, btn);

        StateListDrawable statesdel = new StateListDrawable();
        statesdel.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statesdel.addState(new int[] { }, btn);

        StateListDrawable statesok = new StateListDrawable();
        statesok.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statesok.addState(new int[] { }, btn);

        digit1Button.setBackground(states);
        digit2Button.setBackground(states2);
        digit3Button.setBackground(states3);
        digit4Button.setBackground(states4);
        digit5Button.setBackground(states5);
        digit6Button.setBackground(states6);
        digit7Button.setBackground(states7);
        digit8Button.setBackground(states8);
        digit9Button.setBackground(states9);
        digit0Button.setBackground(states0);
        bdel.setBackground(statesdel);
        bok.setBackground(statesok);

    }

    /**
     * Shows the lose layout as a dialog with two buttons, menu and replay. Both pause the timer
     * and finish this screen.
     */
    private void showloseDialog(){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.lose, null);

        ImageButton losemenu, losereplay;

        losemenu = view.findViewById(R.id.losemenu);
        losereplay = view.findViewById(R.id.losereplay);

        dialogBuilder.setView(view);

        final AlertDialog alertDialog = dialogBuilder.create();

        // Non-cancelable, so back or an outside tap cannot dismiss the dialog and leave the player
        // on a screen whose time is up.
        alertDialog.setCancelable(false);

        alertDialog.show();

        // The dialog's buttons get their own StateListDrawables, built the same way as in
        // butonbas.
        Drawable btn = getResources().getDrawable(R.drawable.btnbos);
        Drawable btnbas = getResources().getDrawable(R.drawable.btnbosbas);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states.addState(new int[] { }, btn);

        StateListDrawable states2 = new StateListDrawable();
        states2.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        states2.addState(new int[] { }, btn);

        losemenu.setBackground(states);
        losereplay.setBackground(states2);

        losemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
                pauseChronometer();
                finish();
                overridePendingTransition(0, 0);
            }
        });

        losereplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Replay finishes this screen and starts a new instance. Its field initializers
                // roll new numbers, and its onCreate starts a fresh 20-second countdown.
                alertDialog.dismiss();
                pauseChronometer();
                finish();
                overridePendingTransition(0, 0);

                Intent intent = new Intent(oyun27.this, oyun27.class);
                startActivity(intent);

            }
        });

    }

    /**
     * Records the start time and posts the Runnable once. The running flag stops a second call
     * from posting a second copy that would also repost itself.
     */
    private void startChronometer() {
        if (!running) {
            startTime = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 0);
            running = true;
        }
    }

    private void pauseChronometer() {
        if (running) {
            // Banks the elapsed time and removes the pending Runnable, which is what stops the
            // label updates, since the Runnable otherwise reposts itself indefinitely.
            timeSwapBuff += timeInMiliseconds;
            customHandler.removeCallbacks(updateTimerThread);
            running = false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time focus returns, such as after a dialog closes, because the system can
        // show the bars again. Sticky immersive mode then keeps them hidden until the user swipes.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Pausing here, after super.finish, means every way of closing the screen through finish
        // stops the self-reposting Runnable.
        pauseChronometer();
    }

    /**
     * A screen destroyed without finish, as on a configuration change, stops its timer too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pauseChronometer();
    }
}
