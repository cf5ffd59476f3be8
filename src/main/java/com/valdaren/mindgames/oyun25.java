/*
 * Runs one numeric puzzle screen: a ten-key keypad builds up to three digits in a TextView, a
 * delete key trims the last digit, and the OK key compares the text with a fixed answer. A match
 * opens the success dialog through CommonProperties. A miss shows a red message that clears after
 * 200 ms. onCreate reads saved flags from private files (loadthings), binds and styles the views
 * (tanimla), then wires every listener (setclicks); setclicks dereferences the fields tanimla
 * fills, so it must run after it. The hint button re-reads the same files before passing the flags
 * to the rewarded-ad hint dialog. Every key press vibrates only while titreacik equals 1.
 */
package com.valdaren.mindgames;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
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

public class oyun25 extends AppCompatActivity{

    TextView bsayigir;
    ImageButton bdel;
    Button bok;
    Button digit1Button,digit2Button,digit3Button,digit4Button,digit5Button,digit6Button,digit7Button,digit8Button,digit9Button,digit0Button;
    /**
     * Stays false until the first keypad press. That press replaces whatever text the layout put
     * in the field instead of appending to it. Nothing resets the flag, so it stays true after a
     * wrong answer.
     */
    Boolean sayigirildimi = false;

    Drawable btn;
    Drawable btnbas;

    ImageView info,back,hint,lock;

    /**
     * The no-argument constructor binds to the looper of the thread that builds the activity, the
     * main thread, so the delayed reset on a wrong answer runs on the UI thread where touching
     * views is allowed.
     */
    Handler handler = new Handler();
    /**
     * Defaults to 1 so vibration stays on when the settings file is missing; loadthings overwrites
     * it whenever the file can be read.
     */
    int titreacik = 1;
    /**
     * These stay 0 when their files are absent. Otherwise each holds the code of the file's first
     * character, or -1 for an empty file, as returned by BufferedReader.read.
     */
    int admin = 0, ipucu1ok = 0, ipucu2ok = 0, cevapok = 0;

    adClass rewardedAd;

    CommonProperties commonProperties;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun25);

        // Reads the saved flags before any listener exists, so titreacik already holds its stored
        // value by the first key press.
        loadthings();
        tanimla();
        // Three digits is the length of the expected answer "617". Each digit listener captures
        // this value and ignores presses once the field holds this many characters.
        int maxLength = 3;
        setclicks(maxLength);

        // Only the language code "tr" selects the first lock image; every other locale, and any
        // value LocaleHelper returns besides "tr", gets the second.
        if(LocaleHelper.getLanguage(this).equals("tr")){
            lock.setImageResource(R.drawable.kilityeni);
        }else{
            lock.setImageResource(R.drawable.kilitenyeni);
        }

        // Must run after tanimla, because the hint ImageView passed here is only assigned there;
        // before that it is still null.
        commonProperties = new CommonProperties(this, oyun25.this, 25, hint);

        mAdView = findViewById(R.id.adView25);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Level number 25 plus three layout and text-view id pairs, one each for the first hint,
        // the second hint and the answer dialog.
        rewardedAd = new adClass(this, 25, R.layout.ipucu25a, R.id.ipucu25atm, R.layout.ipucu25b, R.id.ipucu25btm, R.layout.cevap25, R.id.cevap25tm);
        // The rewarded ad is requested here at startup, well before the hint button can ask for
        // the hint dialog.
        rewardedAd.createAndLoadRewardedAd();

    }
    private void tanimla(){

        bsayigir = findViewById(R.id.zsayigir);
        bdel = findViewById(R.id.zdel);
        bok = findViewById(R.id.zok);


        digit1Button = findViewById(R.id.z1);
        digit2Button = findViewById(R.id.z2);
        digit3Button = findViewById(R.id.z3);
        digit4Button = findViewById(R.id.z4);
        digit5Button = findViewById(R.id.z5);
        digit6Button = findViewById(R.id.z6);
        digit7Button = findViewById(R.id.z7);
        digit8Button = findViewById(R.id.z8);
        digit9Button = findViewById(R.id.z9);
        digit0Button = findViewById(R.id.z10);

        lock = findViewById(R.id.lock);

        back = findViewById(R.id.back25);
        info = findViewById(R.id.info25);
        hint = findViewById(R.id.hint25);

        // butonbas sets backgrounds on the buttons found above, so it must stay after every
        // findViewById call or it would dereference null fields.
        butonbas();

    }
    /**
     * Attaches one listener per key. The digit listeners differ only in the character they add, so
     * a change to entry rules must be made in all ten.
     */
    private void setclicks(int maxLength){

        digit1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads titreacik at click time, not at wiring time, so a value reloaded later by
                // the hint button takes effect on the next press.
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                // First press replaces the text; later presses append while the length is under
                // maxLength. Pressing 6, 1, 7, 3 gives "6", "61", "617", and the fourth press is
                // ignored.
                if(sayigirildimi==false){
                    bsayigir.setText("1");
                    sayigirildimi = true;
                }
                else{
                    if(bsayigir.getText().length() < maxLength){
                        bsayigir.setText(bsayigir.getText()+"1");
                    }
                }
            }
        });
        digit2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                if(sayigirildimi==false){
                    bsayigir.setText("2");
                    sayigirildimi = true;
                }
                else{
                    if(bsayigir.getText().length() < maxLength){
                        bsayigir.setText(bsayigir.getText()+"2");
                    }
                }
            }
        });
        digit3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                if(sayigirildimi==false){
                    bsayigir.setText("3");
                    sayigirildimi = true;
                }
                else{
                    if(bsayigir.getText().length() < maxLength){
                        bsayigir.setText(bsayigir.getText()+"3");
                    }
                }
            }
        });
        digit4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                if(sayigirildimi==false){
                    bsayigir.setText("4");
                    sayigirildimi = true;
                }
                else{
                    if(bsayigir.getText().length() < maxLength){
                        bsayigir.setText(bsayigir.getText()+"4");
                    }
                }
            }
        });
        digit5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                if(sayigirildimi==false){
                    bsayigir.setText("5");
                    sayigirildimi = true;
                }
                else{
                    if(bsayigir.getText().length() < maxLength){
                        bsayigir.setText(bsayigir.getText()+"5");
                    }
                }
            }
        });
        digit6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                if(sayigirildimi==false){
                    bsayigir.setText("6");
                    sayigirildimi = true;
                }
                else{
                    if(bsayigir.getText().length() < maxLength){
                        bsayigir.setText(bsayigir.getText()+"6");
                    }
                }
            }
        });
        digit7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                if(sayigirildimi==false){
                    bsayigir.setText("7");
                    sayigirildimi = true;
                }
                else{
                    if(bsayigir.getText().length() < maxLength){
                        bsayigir.setText(bsayigir.getText()+"7");
                    }
                }
            }
        });
        digit8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                if(sayigirildimi==false){
                    bsayigir.setText("8");
                    sayigirildimi = true;
                }
                else{
                    if(bsayigir.getText().length() < maxLength){
                        bsayigir.setText(bsayigir.getText()+"8");
                    }
                }
            }
        });
        digit9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                if(sayigirildimi==false){
                    bsayigir.setText("9");
                    sayigirildimi = true;
                }
                else{
                    if(bsayigir.getText().length() < maxLength){
                        bsayigir.setText(bsayigir.getText()+"9");
                    }
                }
            }
        });
        // Zero follows the same rule with no leading-zero check: pressing 0, 1, 2 builds "012",
        // which is allowed as input but never matches the answer.
        digit0Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                if(sayigirildimi==false){
                    bsayigir.setText("0");
                    sayigirildimi = true;
                }
                else{
                    if(bsayigir.getText().length() < maxLength){
                        bsayigir.setText(bsayigir.getText()+"0");
                    }
                }
            }
        });
        bdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }

                // Delete before any digit also clears the layout's initial text and sets the flag,
                // so the next digit appends to an empty field.
                if(sayigirildimi==false){
                    bsayigir.setText("");
                    sayigirildimi = true;
                }
                else{
                    // Removes one trailing character, so "617" becomes "61". An empty field is
                    // left as it is, which avoids calling substring with an end index of -1.
                    if(bsayigir.getText().length() > 0){
                        bsayigir.setText(bsayigir.getText().toString().substring(0, bsayigir.getText().length()-1));
                    }
                }

            }
        });
        bok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the displayed text with the answer "617". Only a match opens the
                // success dialog; every other entry takes the wrong-answer path.
                if(bsayigir.getText().equals("617")) {

                    commonProperties.showDialog();

                }else{

                    // Puts the localized wrong message in place of the digits and turns it red.
                    // The longer 50 ms vibration below sets a miss apart from the 12 ms key tap.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255,189,11,11));

                    if(titreacik == 1){

                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(50);
                        }

                    }

                    // After 200 ms the field is emptied and its entry colour restored.
                    // sayigirildimi is still true, so the next digit appends to the empty text.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bsayigir.setText("");
                            bsayigir.setTextColor(Color.argb(255,0,188,212));
                        }
                    }, 200);

                }
        }});


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with transition animations set to 0 and 0 makes the return to the
                // previous screen appear instantly.
                finish();
                overridePendingTransition(0, 0);
            }
        });


        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the info dialog through the shared helper, using the common info2 layout
                // and its text view id.
                commonProperties.showinfodialog(R.layout.info2,R.id.info2tm);
            }
        });


        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reloads the flags right before use, so the dialog gets whatever the files hold
                // now, including anything written since onCreate, not the values read at startup.
                loadthings();
                // Passes the four flags in a fixed order (admin, first hint, second hint, answer)
                // that matches the layouts given to adClass in onCreate.
                rewardedAd.showhintdialog(admin, ipucu1ok, ipucu2ok, cevapok);

                commonProperties.hintbasla();

            }
        });

    }
    /**
     * Gives every key its own StateListDrawable, because a single Drawable object holds one state
     * and one set of bounds. Only the two child images are shared.
     */
    private void butonbas(){
        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);

        StateListDrawable stateListDrawable2 = new StateListDrawable();
        // StateListDrawable uses the first state set that matches. The empty set matches every
        // state, so it has to be added after the pressed entry or the pressed image would never
        // show.
        stateListDrawable2.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable2.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawable3 = new StateListDrawable();
        stateListDrawable3.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable3.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawable4 = new StateListDrawable();
        stateListDrawable4.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable4.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawable5 = new StateListDrawable();
        stateListDrawable5.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable5.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawable6 = new StateListDrawable();
        stateListDrawable6.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable6.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawable7 = new StateListDrawable();
        stateListDrawable7.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable7.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawable8 = new StateListDrawable();
        stateListDrawable8.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable8.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawable9 = new StateListDrawable();
        stateListDrawable9.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable9.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawable10 = new StateListDrawable();
        stateListDrawable10.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable10.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawable11 = new StateListDrawable();
        stateListDrawable11.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable11.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawable12 = new StateListDrawable();
        stateListDrawable12.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawable12.addState(new int[]{}, btn); // default state

        StateListDrawable stateListDrawableok = new StateListDrawable();
        stateListDrawableok.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        stateListDrawableok.addState(new int[]{}, btn); // default state




        // The drawable numbering is offset by one from the digits (digit1 takes list 2, digit0
        // takes list 11). This is only naming, since every list is built the same way.
        digit1Button.setBackground(stateListDrawable2);
        digit2Button.setBackground(stateListDrawable3);
        digit3Button.setBackground(stateListDrawable4);
        digit4Button.setBackground(stateListDrawable5);
        digit5Button.setBackground(stateListDrawable6);
        digit6Button.setBackground(stateListDrawable7);
        digit7Button.setBackground(stateListDrawable8);
        digit8Button.setBackground(stateListDrawable9);
        digit9Button.setBackground(stateListDrawable10);
        digit0Button.setBackground(stateListDrawable11);
        bdel.setBackground(stateListDrawable12);
        bok.setBackground(stateListDrawableok);



    }
    /**
     * Each flag file is read in its own try block, so a missing or unreadable file leaves only
     * that field unchanged and the rest still load. Each value is the code of the first character,
     * not a parsed number. A file holding the single character with code 1 yields 1, while a file
     * holding the text "1" yields 49.
     */
    private void loadthings(){
        try {
            FileInputStream fileInputStream = this.openFileInput("admin");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // A missing file throws FileNotFoundException from openFileInput. It is caught below
            // and only printed, so admin keeps its previous value.
            admin = bufferedReader.read();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fileInputStream = this.openFileInput("ipucu25aok");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            ipucu1ok = bufferedReader.read();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fileInputStream = this.openFileInput("ipucu25bok");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            ipucu2ok = bufferedReader.read();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fileInputStream = this.openFileInput("cevap25ok");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            cevapok = bufferedReader.read();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Vibration stays on only when this read gives exactly 1. An empty file gives -1 and
            // any other character gives its own code, and both turn vibration off for every key.
            FileInputStream fileInputStream = this.openFileInput("titreacikmi");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            titreacik = bufferedReader.read();
            fileInputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Runs each time the window gains focus, for example when a dialog closes, so the full-screen
     * and hidden-navigation flags are applied again after anything that showed the system bars.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // IMMERSIVE_STICKY lets a swipe bring the bars back for a short time and then hides
            // them again, without sending the touch through as a layout change. The LAYOUT flags
            // keep the content laid out as if the bars were hidden.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }



    }
}
