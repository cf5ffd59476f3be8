/*
 * Runs one timed arithmetic round: five random numbers from 11 to 50 are shown, and the player
 * types their sum on an on-screen keypad before a countdown that starts at 20 seconds runs out.
 * onCreate binds the views, styles the keys, wires every handler, draws the numbers and starts a
 * self-reposting Runnable that redraws the countdown. A TextWatcher on the countdown text opens a
 * lose dialog once it shows 0. A correct sum instead stops the timer and opens a dialog through
 * CommonProperties. The running flag is the shared state that keeps the timer from being posted
 * twice or banked twice.
 */
package com.valdaren.mindgames;

import android.app.AlertDialog;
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
 * A replay does not reset these fields; it finishes this instance and starts a new one, so each
 * round begins from the field initializers below.
 */
public class oyun26 extends AppCompatActivity {


    ImageButton bdel;
    Button bok, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10;
    Drawable btnbas;
    Drawable btn;
    /**
     * Seconds left as computed by the timer runnable; after time runs out it goes negative, and
     * only the displayed text is clamped to 0.
     */
    int secs;
    /**
     * Elapsed milliseconds banked by pauseChronometer; it is 0 during the first run, so the
     * countdown then depends only on time since startTime.
     */
    long timeSwapBuff = 0L;
    int mins;
    int miliseconds;
    /**
     * The five operands, drawn once in onCreate and summed only when OK is pressed.
     */
    int rand;
    int rand2;
    int rand3;
    int rand4;
    int rand5;

    /**
     * Width of the random range: Math.random() is below 1, so (int)(Math.random() * 40) yields 0
     * to 39, and adding 11 gives 11 to 50.
     */
    int randi;
    /**
     * Guards startChronometer and pauseChronometer so the runnable is never queued twice and
     * elapsed time is never banked twice.
     */
    private boolean running;
    TextView bsayigir, t1, t2, t3, t4, t5;
    /**
     * False until the first keypad press, so that press replaces whatever the answer field held at
     * launch instead of appending; nothing in this class sets it back to false.
     */
    Boolean sayigirildimi = false;
    private AdView mAdView;
    CommonProperties commonProperties;
    /**
     * Both handlers are created with the activity on the main thread, so their callbacks run on
     * the UI thread and may update views directly.
     */
    Handler handler = new Handler();
    TextView time;
    long updateTime;
    Handler customHandler = new Handler();
    long startTime = 0L;
    long timeInMiliseconds = 0L;
    ImageView back, info;
    /**
     * Vibration switch: every haptic call below runs only when this equals 1, and it stays 1 when
     * the settings file cannot be read.
     */
    int titreacik = 1;


    /**
     * Recomputes the remaining time from the uptime clock on each run instead of counting ticks,
     * so a late run still shows the right value.
     */
    Runnable updateTimerThread = new Runnable() {

        public void run() {

            timeInMiliseconds = SystemClock.uptimeMillis() - startTime;

            // Subtracting elapsed time from the banked value makes this negative while the round
            // runs, which turns the +20 below into a countdown.
            updateTime = timeSwapBuff - timeInMiliseconds;

            // Integer division truncates toward zero, so at 500 ms elapsed this is 0 + 20 = 20; at
            // 3500 ms it is -3 + 20 = 17; at 21000 ms it is -21 + 20 = -1.
            secs = (int) (updateTime / 1000);
            secs += 20;
            mins = secs / 60;
            secs %= 60;
            miliseconds = (int) (updateTime % 1000) / 10;
            // Two-digit form first, then single-digit form below 10, then "0" for any negative
            // value, so 17 shows "17", 5 shows "5" and -1 shows "0".
            time.setText("" + String.format("%02d", secs));
            if (secs < 10)
                time.setText("" + String.format("%01d", secs));
            if (secs < 0)
                time.setText("0");
            // The red colour is set once the value drops under 6 and is never set back during the
            // round.
            if (secs < 6) {
                time.setTextColor(Color.argb(255, 189, 11, 11));
            }
            // A zero delay requeues the runnable straight away, so it runs on every pass of the
            // main looper until pauseChronometer removes it.
            customHandler.postDelayed(this, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun26);




        // Loads the vibration setting; any failure, such as a missing file, is printed and leaves
        // the default of 1.
        try {
            FileInputStream fis = openFileInput("titreacikmi");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bf = new BufferedReader(isr);
            // read() returns the first character's code value, or -1 for an empty file, and only
            // that single value is stored.
            titreacik = bf.read();


            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Views must be bound before setclicks, because setclicks attaches listeners to those
        // fields, including the TextWatcher on the time view.
        tanimla();
        setclicks(3);
        randi = 40;
        // Five independent draws, so repeated values are possible; the sum lies between 55 and
        // 250, which fits the three-digit input limit.
        rand = (int) (Math.random() * randi) + 11;
        rand2 = (int) (Math.random() * randi) + 11;
        rand3 = (int) (Math.random() * randi) + 11;
        rand4 = (int) (Math.random() * randi) + 11;
        rand5 = (int) (Math.random() * randi) + 11;
        // Starts the countdown before the numbers are drawn on screen; running is false for a new
        // instance, so this always fires here.
        if (!running) {
            startTime = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 0);
            running = true;
        }

        t1.setText("" + rand);
        t2.setText("" + rand2);
        t3.setText("" + rand3);
        t4.setText("" + rand4);
        t5.setText("" + rand5);
        // Created after the listeners are set, which is safe because the handlers only reach
        // commonProperties when clicked.
        commonProperties = new CommonProperties(this, oyun26.this, 26, null);
        mAdView = findViewById(R.id.adView26);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    private void tanimla() {
        bsayigir = findViewById(R.id.xsayigir);
        bdel = findViewById(R.id.xdel);
        bok = findViewById(R.id.xok);
        b1 = findViewById(R.id.x1);
        b2 = findViewById(R.id.x2);
        b3 = findViewById(R.id.x3);
        b4 = findViewById(R.id.x4);
        b5 = findViewById(R.id.x5);
        b6 = findViewById(R.id.x6);
        b7 = findViewById(R.id.x7);
        b8 = findViewById(R.id.x8);
        b9 = findViewById(R.id.x9);
        b10 = findViewById(R.id.x10);
        t1 = findViewById(R.id.textView54);
        t2 = findViewById(R.id.textView50);
        t3 = findViewById(R.id.textView49);
        t4 = findViewById(R.id.textView51);
        t5 = findViewById(R.id.textView45);
        back = findViewById(R.id.back26);
        info = findViewById(R.id.info26);
        time = findViewById(R.id.tv26t);
        butonbas();
    }

    /**
     * kachaneli caps how many characters the answer field may hold; onCreate passes 3.
     */
    private void setclicks(final int kachaneli) {


        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                // The first press overwrites the field with this digit; later presses append only
                // while the text is shorter than the limit, so a fourth digit is ignored.
                if (!sayigirildimi) {
                    bsayigir.setText("1");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "1");
                    }
                }

            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("2");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "2");
                    }
                }
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("3");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "3");
                    }
                }
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("4");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "4");
                    }
                }
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("5");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "5");
                    }
                }
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("6");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "6");
                    }
                }
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("7");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "7");
                    }
                }
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("8");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "8");
                    }
                }
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("9");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "9");
                    }
                }
            }
        });
        b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if (!sayigirildimi) {
                    bsayigir.setText("0");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length() < kachaneli) {
                        bsayigir.setText(bsayigir.getText() + "0");
                    }
                }
            }
        });


        bdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                // Before any digit has been entered, delete clears the field and sets the flag, so
                // later digits append to an empty field.
                if (!sayigirildimi) {
                    bsayigir.setText("");
                    sayigirildimi = true;
                } else {
                    // Drops the last character; an empty field is left as is, so repeated deletes
                    // cannot index below zero.
                    if (bsayigir.getText().length() > 0) {
                        bsayigir.setText(bsayigir.getText().toString().subSequence(0, bsayigir.getText().length() - 1));
                    }
                }
            }
        });
        bok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expected answer as decimal text, for example 12 + 25 + 40 + 11 + 33 gives
                // "121", compared against the field's current text.
                String kontsayi = "" + (rand + rand2 + rand3 + rand4 + rand5);
                if (bsayigir.getText().equals(kontsayi)) {
                    // Stopping the timer before the win dialog keeps the countdown from reaching 0
                    // and opening the lose dialog over it.
                    pauseChronometer();
                    commonProperties.showDialog();
                } else {
                    // A wrong answer shows a message in red, gives a longer 50 ms vibration, then
                    // clears the field 200 ms later and restores the input colour.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255, 189, 11, 11));
                    if (titreacik == 1) {
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(50);
                        }
                    }
                    // sayigirildimi stays true, so digits typed after this reset append to the
                    // cleared field rather than replacing it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bsayigir.setText("");
                            bsayigir.setTextColor(Color.argb(255, 0, 188, 212));
                        }
                    }, 200);
                }
            }
        });
        // Stops the timer, closes the screen and suppresses the transition animation.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseChronometer();
                finish();
                overridePendingTransition(0, 0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonProperties.showinfodialog(R.layout.info9, R.id.info9tm);
            }
        });

        // Watches the countdown text rather than the timer value, so the lose check fires on every
        // setText from the runnable.
        time.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The runnable only writes digit strings, optionally with a minus sign, so this
                // parses each intermediate text such as "05", "5", "-1" or "0".
                Integer check = Integer.valueOf(time.getText().toString().trim());
                if (check == 0) {
                    showloseDialog();
                    // Removing the watcher after the first 0 stops the runnable, which keeps
                    // writing "0", from opening another lose dialog.
                    time.removeTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Gives the ten digit keys, delete and OK the same pressed and normal backgrounds, each in its
     * own StateListDrawable.
     */
    private void butonbas() {


        btn = this.getResources().getDrawable(R.drawable.btnbos);
        btnbas = this.getResources().getDrawable(R.drawable.btnbosbas);

        // The pressed state is added first because a StateListDrawable uses the first matching
        // entry, and the empty state set matches any state.
        StateListDrawable b1stateBg = new StateListDrawable();
        b1stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b1stateBg.addState(new int[]{}, btn);


        StateListDrawable b2stateBg = new StateListDrawable();
        b2stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b2stateBg.addState(new int[]{}, btn);

        StateListDrawable b3stateBg = new StateListDrawable();
        b3stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b3stateBg.addState(new int[]{}, btn);

        StateListDrawable b4stateBg = new StateListDrawable();
        b4stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b4stateBg.addState(new int[]{}, btn);

        StateListDrawable b5stateBg = new StateListDrawable();
        b5stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b5stateBg.addState(new int[]{}, btn);


        StateListDrawable b6stateBg = new StateListDrawable();
        b6stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b6stateBg.addState(new int[]{}, btn);

        StateListDrawable b7stateBg = new StateListDrawable();
        b7stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b7stateBg.addState(new int[]{}, btn);

        StateListDrawable b8stateBg = new StateListDrawable();
        b8stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b8stateBg.addState(new int[]{}, btn);

        StateListDrawable b9stateBg = new StateListDrawable();
        b9stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b9stateBg.addState(new int[]{}, btn);

        StateListDrawable b10stateBg = new StateListDrawable();
        b10stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b10stateBg.addState(new int[]{}, btn);


        StateListDrawable b11stateBg = new StateListDrawable();
        b11stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b11stateBg.addState(new int[]{}, btn);

        StateListDrawable b12stateBg = new StateListDrawable();
        b12stateBg.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        b12stateBg.addState(new int[]{}, btn);

        b1.setBackground(b1stateBg);
        b2.setBackground(b2stateBg);
        b3.setBackground(b3stateBg);
        b4.setBackground(b4stateBg);
        b5.setBackground(b5stateBg);
        b6.setBackground(b6stateBg);
        b7.setBackground(b7stateBg);
        b8.setBackground(b8stateBg);
        b9.setBackground(b9stateBg);
        b10.setBackground(b10stateBg);
        // The eleventh and twelfth lists go to delete and OK, so all twelve keys react the same
        // way when pressed.
        bdel.setBackground(b11stateBg);
        bok.setBackground(b12stateBg);


    }


    /**
     * Builds the time-up dialog from its own layout; both of its buttons end this screen, and only
     * replay opens a new round.
     */
    private void showloseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View girisekran = getLayoutInflater().inflate(R.layout.lose, null);
        ImageButton losemenu = girisekran.findViewById(R.id.losemenu);
        ImageButton losereplay = girisekran.findViewById(R.id.losereplay);
        builder.setView(girisekran);
        final AlertDialog alertDialog = builder.create();
        // Non-cancelable, so back or an outside tap cannot dismiss it and leave a round that has
        // run out still on screen.
        alertDialog.setCancelable(false);
        alertDialog.show();

        // The same two backgrounds as the keypad, loaded again locally because this dialog is
        // built separately from butonbas.
        Drawable btnn = this.getResources().getDrawable(R.drawable.btnbos);
        Drawable btnbass = this.getResources().getDrawable(R.drawable.btnbosbas);

        StateListDrawable losemenustateBg = new StateListDrawable();
        losemenustateBg.addState(new int[]{android.R.attr.state_pressed}, btnbass);
        losemenustateBg.addState(new int[]{}, btnn);

        StateListDrawable loserestartstateBg = new StateListDrawable();
        loserestartstateBg.addState(new int[]{android.R.attr.state_pressed}, btnbass);
        loserestartstateBg.addState(new int[]{}, btnn);

        losemenu.setBackground(losemenustateBg);
        losereplay.setBackground(loserestartstateBg);


        losemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish closes the dialog while the activity still exists; the
                // pause is a no-op if the timer is already stopped.
                alertDialog.dismiss();
                pauseChronometer();
                finish();
                overridePendingTransition(0, 0);
            }
        });
        // Replay finishes this instance and starts a new one of the same class, which draws new
        // numbers and starts a fresh 20-second countdown.
        losereplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                pauseChronometer();
                finish();
                overridePendingTransition(0, 0);
                Intent intent = new Intent(oyun26.this, oyun26.class);
                startActivity(intent);

            }
        });

    }

    /**
     * Resets startTime to now and queues the runnable once; the running check prevents a second
     * copy from being queued.
     */
    private void startChronometer() {
        if (!running) {
            startTime = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 0);
            running = true;
        }
    }

    /**
     * Banks the elapsed time and removes the runnable; the running check means a second call does
     * nothing.
     */
    private void pauseChronometer() {
        if (running) {

            // Adds the last computed elapsed time to timeSwapBuff, which the runnable subtracts
            // from on later runs.
            timeSwapBuff += timeInMiliseconds;
            customHandler.removeCallbacks(updateTimerThread);
            running = false;
        }
    }


    /**
     * Reapplies fullscreen and hidden navigation each time the window regains focus, such as after
     * a dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        }
    }

    /**
     * Every exit path calls finish, so the timer stops here even when a caller has not paused it
     * first.
     */
    @Override
    public void finish() {
        super.finish();
        pauseChronometer();
    }

    /**
     * A screen destroyed without finish, as on a configuration change, stops its timer too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The running guard makes this a no-op when finish has already paused the timer.
        pauseChronometer();
    }
}
