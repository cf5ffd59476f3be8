/*
 * Runs a timed mental-arithmetic screen. Eight random numbers are shown, the player types an
 * answer on a digit keypad, and OK checks it against the product of the first three plus the sum
 * of the other five. onCreate reads the vibration setting, binds views and listeners, starts a
 * 30-second countdown and fills the operand views. The countdown runnable keeps rewriting the time
 * view on the main thread, and a watcher on that view opens the lose dialog once it reads 0. A
 * correct answer stops the countdown and hands off to commonProperties.showDialog. Back, menu and
 * replay all stop the countdown and finish the screen, and replay also opens a new instance.
 */
package com.valdaren.mindgames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

public class oyun28 extends AppCompatActivity {
    TextView bsayigir, time, operand1,operand2,operand3, operand4, operand5, operand6, operand7, operand8;
    Button bok,digitButton1, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9, digitButton0;
    ImageButton bdel;
    ImageView back,info;
    Drawable btn,btnbas;
    CommonProperties commonProperties;
     /**
      * False until the first keypad press. While it is false, the first digit replaces whatever
      * the entry field holds instead of appending, and the first delete clears the field. Nothing
      * in this class sets it back to false.
      */
     Boolean sayigirildimi = false;
    /**
     * Posts the delayed reset that clears the wrong-answer message after 200 ms.
     */
    Handler h=new Handler();
    /**
     * Guards start and pause, so the runnable is queued at most once and each run's elapsed time
     * is added to timeSwapBuff only once.
     */
    private boolean running;
    int mins;
    int secs;
    int miliseconds;

    /**
     * Runs the countdown runnable on the main thread, so the runnable can write to the time view
     * directly.
     */
    Handler customHandler = new Handler();
    /**
     * startTime is the uptime when the timer started and timeInMiliseconds is the time elapsed
     * since then. timeSwapBuff collects the elapsed time at each pause. updateTime is timeSwapBuff
     * minus the current elapsed time, so it is negative during the first run.
     */
    long startTime = 0L, timeInMiliseconds = 0L, timeSwapBuff = 0L, updateTime = 0L;
    Runnable updateTimerThread = new Runnable() {
        public void run() {
            timeInMiliseconds = SystemClock.uptimeMillis() - startTime;
            updateTime = timeSwapBuff - timeInMiliseconds;
            // Integer division truncates toward zero, so the shown value is 30 minus the whole
            // seconds elapsed. After 12.5 s, updateTime is -12500 and -12500/1000 is -12, which
            // gives 18. From 30.0 to 30.999 s it is 0, and from 31 s on it is negative.
            secs =(int) (updateTime / 1000) + 30;
            mins = secs / 60;
            // Java's % keeps the sign, so -1 stays -1 here and the check below catches it.
            secs = secs % 60;
            miliseconds = (int) (updateTime % 1000) / 10;
            // Values from 10 to 30 show with two digits. Below 10 the text is written again
            // without padding, so 9 shows as "9" rather than "09". Each write fires the time
            // watcher.
            time.setText(""+String.format("%02d",secs));
            if (secs<10){
                time.setText(""+String.format("%01d",secs));
            }
           // Clamps negative values, which appear once more than 31 s have passed, to "0".
           if (secs<0){
               time.setText("0");
            }
            // The text turns red from 5 down, and nothing restores the colour.
            if (secs<6) {
                time.setTextColor(Color.argb(255,189,11,11));
            }
            // A delay of 0 reposts the runnable at once, so the display refreshes on every pass of
            // the main looper until pauseChronometer removes it.
            customHandler.postDelayed(this, 0);
        }
    };

    int randi=5;
    /**
     * (int)(Math.random()*5)+5 gives 5 to 9 for each of the three factors.
     */
    int rand=(int)(Math.random()*randi)+5;
    int rand2=(int)(Math.random()*randi)+5;
    int rand3=(int)(Math.random()*randi)+5;
    int randi2=30;
    /**
     * Gives 11 to 40 for each of the five addends. The answer therefore lies between
     * 5*5*5+5*11=180 and 9*9*9+5*40=929, so it always has three digits, within the four-character
     * entry limit.
     */
    int rand4=(int)(Math.random()*randi2)+11;
    int rand5=(int)(Math.random()*randi2)+11;
    int rand6=(int)(Math.random()*randi2)+11;
    int rand7=(int)(Math.random()*randi2)+11;
    int rand8=(int)(Math.random()*randi2)+11;
    private AdView mAdView;
    /**
     * A value of 1 turns on a 12 ms vibration per key press and a 50 ms one on a wrong answer. It
     * stays 1 when the settings file cannot be opened, because the exception is caught.
     */
    int titreacik=1;
    /**
     * The order of calls matters. tanimla must bind the views before setclicks attaches listeners
     * to them, and setclicks adds the time watcher before startChronometer begins writing the time
     * view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun28);
        try {
            FileInputStream fis= openFileInput("titreacikmi");
            InputStreamReader isr=new InputStreamReader(fis);
            BufferedReader bufferedReader=new BufferedReader(isr);
            // read() returns the numeric code of the first character, not a parsed digit.
            // Vibration therefore stays on only when that code is 1, and an empty file yields -1.
            titreacik=bufferedReader.read();
            fis.close();}
        catch (Exception ex){ex.printStackTrace();}

        tanimla();
        // Sets the largest number of characters the entry field accepts from the digit keys.
        int kachaneli=4;
        setclicks(kachaneli);
        startChronometer();
        // The random operands are instance field initializers, so every new instance of this
        // screen, from replay or recreation, shows new numbers.
        operand1.setText(""+rand);
        operand2.setText(""+rand2);
        operand3.setText(""+rand3);
        operand4.setText(""+rand4);
        operand5.setText(""+rand5);
        operand6.setText(""+rand6);
        operand7.setText(""+rand7);
        operand8.setText(""+rand8);
         commonProperties = new CommonProperties(this,this,28,null);
        mAdView = findViewById(R.id.adView28);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Looks up every view by id and finally calls butonbas, which needs the keypad buttons already
     * bound.
     */
    private void tanimla() {
        bsayigir=findViewById(R.id.aasayigir);
        bdel=findViewById(R.id.aadel);
        bok=findViewById(R.id.aaok);
        digitButton1=findViewById(R.id.aa1);
        digitButton2=findViewById(R.id.aa2);
        digitButton3=findViewById(R.id.aa3);
        digitButton4=findViewById(R.id.aa4);
        digitButton5=findViewById(R.id.aa5);
        digitButton6=findViewById(R.id.aa6);
        digitButton7=findViewById(R.id.aa7);
        digitButton8=findViewById(R.id.aa8);
        digitButton9=findViewById(R.id.aa9);
        digitButton0=findViewById(R.id.aa10);
        operand1=findViewById(R.id.tv281);
        operand2=findViewById(R.id.tv2810);
        operand3=findViewById(R.id.tv286);
        operand4=findViewById(R.id.tv2812);
        operand5=findViewById(R.id.tv289);
        operand6=findViewById(R.id.tv288);
        operand7=findViewById(R.id.tv287);
        operand8=findViewById(R.id.tv2811);
        back=findViewById(R.id.back28);
        info=findViewById(R.id.info28);
        time=findViewById(R.id.tv28t);

        butonbas();
    }
    /**
     * Every digit listener follows the same pattern: an optional vibration, then either replacing
     * the field on the first press or appending while the text is shorter than kachaneli.
     */
    private void setclicks(final int kachaneli){
        digitButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                // The first press overwrites the field's initial layout text instead of appending
                // to it.
                if (sayigirildimi==false){
                    bsayigir.setText("1");
                    sayigirildimi=true;}
                else {
                    // Extra presses are ignored once four characters are present.
                    if (bsayigir.getText().length()<kachaneli) {
                    bsayigir.setText(bsayigir.getText()+"1");}
                }
            }
        });

        digitButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                if (sayigirildimi==false){
                    bsayigir.setText("2");
                    sayigirildimi=true;}
                else {
                    if (bsayigir.getText().length()<kachaneli) {
                        bsayigir.setText(bsayigir.getText()+"2");}
                }
            }
        });


        digitButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                if (sayigirildimi==false){
                    bsayigir.setText("3");
                    sayigirildimi=true;}
                else {
                    if (bsayigir.getText().length()<kachaneli) {
                        bsayigir.setText(bsayigir.getText()+"3");}
                }
            }
        });
        digitButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                if (sayigirildimi==false){
                    bsayigir.setText("4");
                    sayigirildimi=true;}
                else {
                    if (bsayigir.getText().length()<kachaneli) {
                        bsayigir.setText(bsayigir.getText()+"4");}
                }
            }
        });
        digitButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                if (sayigirildimi==false){
                    bsayigir.setText("5");
                    sayigirildimi=true;}
                else {
                    if (bsayigir.getText().length()<kachaneli) {
                        bsayigir.setText(bsayigir.getText()+"5");}
                }
            }
        });
        digitButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                if (sayigirildimi==false){
                    bsayigir.setText("6");
                    sayigirildimi=true;}
                else {
                    if (bsayigir.getText().length()<kachaneli) {
                        bsayigir.setText(bsayigir.getText()+"6");}
                }
            }
        });
        digitButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                if (sayigirildimi==false){
                    bsayigir.setText("7");
                    sayigirildimi=true;}
                else {
                    if (bsayigir.getText().length()<kachaneli) {
                        bsayigir.setText(bsayigir.getText()+"7");}
                }
            }
        });
        digitButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                if (sayigirildimi==false){
                    bsayigir.setText("8");
                    sayigirildimi=true;}
                else {
                    if (bsayigir.getText().length()<kachaneli) {
                        bsayigir.setText(bsayigir.getText()+"8");}
                }
            }
        });
        digitButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                if (sayigirildimi==false){
                    bsayigir.setText("9");
                    sayigirildimi=true;}
                else {
                    if (bsayigir.getText().length()<kachaneli) {
                        bsayigir.setText(bsayigir.getText()+"9");}
                }
            }
        });
        digitButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                if (sayigirildimi==false){
                    bsayigir.setText("0");
                    sayigirildimi=true;}
                else {
                    if (bsayigir.getText().length()<kachaneli) {
                        bsayigir.setText(bsayigir.getText()+"0");}
                }
            }
        });
        bdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                    if (vibe!=null){
                        vibe.vibrate(12);}}
                // When delete is the first press, it clears the initial text and marks input as
                // started.
                if (sayigirildimi==false){
                    bsayigir.setText("");
                    sayigirildimi=true;}
                else if (bsayigir.getText().length()>0) {
                    bsayigir.setText(bsayigir.getText().toString().substring(0, bsayigir.getText().length() - 1));
                }
            }
        });
        bok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: factors 6, 7 and 8 with addends 12, 20, 33, 15 and 40 give 336+120=456.
                // The comparison is against this decimal string, so an entry such as "0456" does
                // not match.
                String es=""+(rand*rand2*rand3+(rand4+rand5+rand6+rand7+rand8));

                if (bsayigir.getText().equals(es)) {
                    // The timer stops before the dialog opens, so the countdown cannot reach 0 and
                    // open the lose dialog behind it.
                    pauseChronometer();
                    commonProperties.showDialog();

                }
                else {
                    // The wrong-answer message replaces the entry in red. After 200 ms the field
                    // is cleared and its cyan colour restored. sayigirildimi stays true, so later
                    // digits append to the emptied field.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255, 189, 11, 11));
                    if (titreacik==1){
                        Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
                        if (vibe!=null){
                            vibe.vibrate(50);}}
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bsayigir.setText("");
                            bsayigir.setTextColor(Color.argb(255, 0, 188, 212));
                    }
                },200);}
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before leaving, and the screen closes with no transition
                // animation.
                pauseChronometer();
                finish();
                overridePendingTransition(0,0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonProperties.showinfodialog(R.layout.info11,R.id.info11tm);
            }
        });
        // Only the countdown runnable writes this view, always with numeric text, so the parse
        // below receives digits. The layout's initial text is never parsed, because the watcher
        // fires only on changes.
        time.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int checkvalue = Integer.valueOf(time.getText().toString().trim());
                if (checkvalue == 0) {
                    showloseDialog();
                    // The watcher removes itself after the first 0, so the lose dialog opens once
                    // even though the runnable keeps writing "0" until the timer is paused.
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
     * Each button gets its own StateListDrawable, because one drawable instance holds one state
     * and cannot follow several views. The pressed entry comes before the empty-state catch-all,
     * since a StateListDrawable uses the first entry that matches.
     */
    private void butonbas(){
        Resources res =getResources();
        btn=res.getDrawable(R.drawable.btnbos);
        btnbas=res.getDrawable(R.drawable.btnbosbas);
        StateListDrawable sld = new StateListDrawable();
        sld.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld.addState (new int[] { }, btn);

        StateListDrawable sld2 = new StateListDrawable();
        sld2.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld2.addState (new int[] { }, btn);

        StateListDrawable sld3 = new StateListDrawable();
        sld3.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld3.addState (new int[] { }, btn);

        StateListDrawable sld4 = new StateListDrawable();
        sld4.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld4.addState (new int[] { }, btn);

        StateListDrawable sld5 = new StateListDrawable();
        sld5.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld5.addState (new int[] { }, btn);

        StateListDrawable sld6 = new StateListDrawable();
        sld6.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld6.addState (new int[] { }, btn);

        StateListDrawable sld7 = new StateListDrawable();
        sld7.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld7.addState (new int[] { }, btn);

        StateListDrawable sld8 = new StateListDrawable();
        sld8.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld8.addState (new int[] { }, btn);

        StateListDrawable sld9 = new StateListDrawable();
        sld9.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld9.addState (new int[] { }, btn);

        StateListDrawable sld10 = new StateListDrawable();
        sld10.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld10.addState (new int[] { }, btn);

        StateListDrawable sld11 = new StateListDrawable();
        sld11.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld11.addState (new int[] { }, btn);

        StateListDrawable sld12 = new StateListDrawable();
        sld12.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld12.addState (new int[] { }, btn);

        digitButton1.setBackground(sld);
        digitButton2.setBackground(sld2);
        digitButton3.setBackground(sld3);
        digitButton4.setBackground(sld4);
        digitButton5.setBackground(sld5);
        digitButton6.setBackground(sld6);
        digitButton7.setBackground(sld7);
        digitButton8.setBackground(sld8);
        digitButton9.setBackground(sld9);
        digitButton0.setBackground(sld10);
        bdel.setBackground(sld11);
        bok.setBackground(sld12);}

    /**
     * Shows the time-out dialog. Because it is not cancelable, back and outside taps do not close
     * it, and only its menu or replay button does.
     */
    private void showloseDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(oyun28.this);
        final View view = getLayoutInflater().inflate(R.layout.lose,null);
        final ImageButton menu = view.findViewById(R.id.losemenu);
        final ImageButton replay = view.findViewById(R.id.losereplay);

        builder.setView(view);
        final AlertDialog alertDialog =builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        Resources res =getResources();
        Drawable btn=res.getDrawable(R.drawable.btnbos);
        Drawable btnbas=res.getDrawable(R.drawable.btnbosbas);
        StateListDrawable sld = new StateListDrawable();
        sld.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld.addState (new int[] { }, btn);

        StateListDrawable sld1 = new StateListDrawable();
        sld1.addState (new int[] { android.R.attr.state_pressed }, btnbas);
        sld1.addState (new int[] { }, btn);

        menu.setBackground(sld);
        replay.setBackground(sld1);

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The countdown is still running when this dialog appears, so pausing here removes
                // the runnable before the screen finishes.
                pauseChronometer();
                finish();
                overridePendingTransition(0,0);

            }
        });
        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                pauseChronometer();
                finish();
                overridePendingTransition(0,0);
                // Starts a fresh instance after finishing this one, so the new screen draws new
                // numbers and restarts the countdown at 30.
                Intent i=new Intent(oyun28.this,oyun28.class);
                startActivity(i);
            }
        });
    }

    //sistem bari gizlemek ici
    @Override
    public void onWindowFocusChanged( boolean hasFocus) {
        // The immersive flags are applied again whenever focus returns, for example after a dialog
        // closes, because the system can show the bars again. The sticky flag lets a swipe reveal
        // them only briefly.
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
     * On the first call, records the start uptime and queues the runnable. While running is true,
     * further calls do nothing.
     */
    private void startChronometer() {
        if (!running) {
            startTime = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 0);
            running = true;
        }
    }

    /**
     * Adds the elapsed time to timeSwapBuff and removes the runnable. Once stopped, a repeat call
     * does nothing, which matters because finish and onDestroy call it even after a button already
     * has.
     */
    private void pauseChronometer() {
        if (running) {
            timeSwapBuff += timeInMiliseconds;
            customHandler.removeCallbacks(updateTimerThread);
            running = false;
        }
    }

    /**
     * Every exit path that goes through finish also stops the countdown, including
     * system-initiated ones.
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
        pauseChronometer();
    }

}
