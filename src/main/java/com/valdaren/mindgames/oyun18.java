/*
 * Runs one number-entry puzzle screen, identified by the number 18 passed to its helpers: the
 * player types up to three digits on an on-screen keypad, and submitting the text 300 opens the
 * success dialog while anything else briefly shows an error. onCreate reads three settings files
 * through loadthings, binds the views in tanimla (which also skins the keypad via butonbas), and
 * wires every listener in setclicks. It then builds the CommonProperties helper, a banner ad and a
 * rewarded-ad helper. The listeners share the entry TextView, the sayigirildimi flag and the
 * values loaded from files, and the hint listener rereads those files before each use.
 */
package com.valdaren.mindgames;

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

/**
 * Activity for this puzzle screen; all state lives in fields that the anonymous click listeners
 * read and change on the UI thread.
 */
public class oyun18 extends AppCompatActivity {

    /**
     * Entry display: shows the typed digits, the wrong-answer message, or whatever text the layout
     * starts with before the first key press.
     */
    TextView bsayigir;
    ImageButton bdel;
    Button okButton;
    Button digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button, digit7Button,
            digit8Button, digit9Button, digit0Button;
    /**
     * Becomes true on the first digit or delete press, so that first press replaces the layout's
     * initial text instead of appending to it; nothing sets it back to false.
     */
    Boolean sayigirildimi=false;

    private AdView mAdView;

    /**
     * Shared normal and pressed images; every keypad StateListDrawable built in butonbas points at
     * these same two objects.
     */
    Drawable btn;
    Drawable btnbas;

    ImageView back, info, hint;

    /**
     * Created during construction on the main thread, so its delayed runnables run on the UI
     * thread and may touch views directly.
     */
    Handler handler=new Handler();

    CommonProperties commonProperties;

    /**
     * Vibration switch: feedback happens only when this equals 1, and it stays 1 if the settings
     * file cannot be opened.
     */
    int titreacik=1;

    /**
     * Raw values from the "admin" and "cevap18ok" files, passed unchanged to the rewarded-ad
     * helper's hint dialog.
     */
    int admin=0, cevapok=0;
    adClass rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Settings are loaded first so titreacik is known before any key can be pressed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun18);

        loadthings();
        
        // Must run before setclicks and before CommonProperties is built, since both use the views
        // it looks up, including hint.
        tanimla();

        // Caps the entry at 3 characters; the answer 300 fits exactly.
        setclicks(3);
        //Initialize class
        commonProperties=new CommonProperties(oyun18.this, this, 18, hint);

        mAdView = findViewById(R.id.adView18);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //init rewarded ad class
        rewardedAd=new adClass(oyun18.this, 18, R.layout.cevap18, R.id.cevap18tm);
        // Starts loading the rewarded ad early so it may be ready by the time the hint button is
        // pressed.
        rewardedAd.createAndLoadRewardedAd();
    }

    /**
     * Looks up every view by id and then applies the keypad backgrounds, which need the button
     * fields to be set already.
     */
    private void tanimla() {
        bsayigir=findViewById(R.id.osayigir);
        bdel=findViewById(R.id.odel);
        okButton=findViewById(R.id.ook);
        digit1Button=findViewById(R.id.o1);
        digit2Button=findViewById(R.id.o2);
        digit3Button=findViewById(R.id.o3);
        digit4Button=findViewById(R.id.o4);
        digit5Button=findViewById(R.id.o5);
        digit6Button=findViewById(R.id.o6);
        digit7Button=findViewById(R.id.o7);
        digit8Button=findViewById(R.id.o8);
        digit9Button=findViewById(R.id.o9);
        digit0Button=findViewById(R.id.o10);

        back=findViewById(R.id.back18);
        info=findViewById(R.id.info18);
        hint=findViewById(R.id.hint18);

        butonbas();
    }

    /**
     * Attaches all listeners; kachaneli is the maximum entry length, captured by each digit
     * listener. The ten digit listeners differ only in the digit they add.
     */
    private void setclicks(int kachaneli) {
        digit1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    // A 12 ms pulse marks each key press; the null check covers devices with no
                    // vibrator service.
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                // First press ever: replace the initial text with this digit. Later presses append
                // only while the text is shorter than kachaneli, e.g. "30" becomes "301"... but
                // "300" stays "300" when the limit is 3.
                if(sayigirildimi==false)
                {
                    bsayigir.setText("1");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"1");
                }
            }
        });
        digit2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if(sayigirildimi==false)
                {
                    bsayigir.setText("2");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"2");
                }
            }
        });
        digit3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if(sayigirildimi==false)
                {
                    bsayigir.setText("3");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"3");
                }
            }
        });
        digit4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if(sayigirildimi==false)
                {
                    bsayigir.setText("4");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"4");
                }
            }
        });
        digit5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if(sayigirildimi==false)
                {
                    bsayigir.setText("5");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"5");
                }
            }
        });
        digit6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if(sayigirildimi==false)
                {
                    bsayigir.setText("6");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"6");
                }
            }
        });
        digit7Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if(sayigirildimi==false)
                {
                    bsayigir.setText("7");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"7");
                }
            }
        });
        digit8Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if(sayigirildimi==false)
                {
                    bsayigir.setText("8");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"8");
                }
            }
        });
        digit9Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if(sayigirildimi==false)
                {
                    bsayigir.setText("9");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"9");
                }
            }
        });
        digit0Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if(sayigirildimi==false)
                {
                    bsayigir.setText("0");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"0");
                }
            }
        });
        // Delete key: the first press of the session only clears the initial text; after that it
        // removes the last character, and does nothing on an empty entry.
        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Vibration
                if (titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                if(sayigirildimi==false)
                {
                    bsayigir.setText("");
                    sayigirildimi=true;
                }
                else
                {
                    if(bsayigir.getText().length()>0)
                        bsayigir.setText(bsayigir.getText().toString().substring(0,bsayigir.getText().length()-1));
                }
            }
        });
        // Submit key: compares the displayed text with "300"; any other entry, including an empty
        // one, counts as wrong.
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Correct answer for this level
                if(bsayigir.getText().equals("300"))
                {
                    // On success the shared helper shows its dialog; the entry text is left as it
                    // is.
                    commonProperties.showDialog();
                }
                else
                {
                    // Wrong answer: the message replaces the entry in red and a longer 50 ms pulse
                    // signals the error.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255,189,11,11));
                    // Vibration
                    if (titreacik==1){
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                        if (vibrator != null) {
                            vibrator.vibrate(50);
                        }
                    }
                    // After 200 ms the entry is cleared and its cyan colour restored.
                    // sayigirildimi stays true, so the next digit appends to the now empty text.
                    handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bsayigir.setText("");
                        bsayigir.setTextColor(Color.argb(255,0,188,212));
                    }
                }, 200l);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Closes the screen; overridePendingTransition(0,0) drops the exit animation.
                oyun18.this.finish();
                oyun18.this.overridePendingTransition(0,0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Shows the info dialog using the info2 layout and its text view id.
                commonProperties.showinfodialog(R.layout.info2, R.id.info2tm);
            }
        });
        hint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Rereads the settings files so admin and cevapok reflect anything written since
                // onCreate, before they are handed to the hint dialog.
                loadthings();

                rewardedAd.showhintdialog2(admin, cevapok);

                // Called after the hint dialog is requested, letting the shared helper run its own
                // hint handling for this level.
                commonProperties.hintbasla();
            }
        });
    }

    /**
     * Gives each keypad button its own StateListDrawable that shows btnbas while pressed and btn
     * otherwise.
     */
    private void butonbas() {
        btn  = getResources().getDrawable(R.drawable.btnbos);
        btnbas  = getResources().getDrawable(R.drawable.btnbosbas);

        StateListDrawable digit1 = new StateListDrawable();
        // The pressed state must be added before the empty state set: StateListDrawable uses the
        // first matching entry, and the empty set matches every state, so reversing them would
        // never show the pressed image.
        digit1.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        digit1.addState(new int[] { }, btn);

        StateListDrawable digit2 = new StateListDrawable();
        digit2.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        digit2.addState(new int[] { }, btn);

        StateListDrawable digit3 = new StateListDrawable();
        digit3.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        digit3.addState(new int[] { }, btn);

        StateListDrawable digit4 = new StateListDrawable();
        digit4.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        digit4.addState(new int[] { }, btn);

        StateListDrawable digit5 = new StateListDrawable();
        digit5.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        digit5.addState(new int[] { }, btn);

        StateListDrawable digit6 = new StateListDrawable();
        digit6.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        digit6.addState(new int[] { }, btn);

        StateListDrawable digit7 = new StateListDrawable();
        digit7.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        digit7.addState(new int[] { }, btn);

        StateListDrawable digit8 = new StateListDrawable();
        digit8.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        digit8.addState(new int[] { }, btn);

        StateListDrawable digit9 = new StateListDrawable();
        digit9.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        digit9.addState(new int[] { }, btn);

        StateListDrawable digit0 = new StateListDrawable();
        digit0.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        digit0.addState(new int[] { }, btn);

        StateListDrawable del = new StateListDrawable();
        del.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        del.addState(new int[] { }, btn);

        StateListDrawable ok = new StateListDrawable();
        ok.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        ok.addState(new int[] { }, btn);

        // setBackground replaces any background set in the layout with these state lists.
        digit1Button.setBackground(digit1);
        digit2Button.setBackground(digit2);
        digit3Button.setBackground(digit3);
        digit4Button.setBackground(digit4);
        digit5Button.setBackground(digit5);
        digit6Button.setBackground(digit6);
        digit7Button.setBackground(digit7);
        digit8Button.setBackground(digit8);
        digit9Button.setBackground(digit9);
        digit0Button.setBackground(digit0);
        bdel.setBackground(del);
        okButton.setBackground(ok);
    }

    /**
     * Reads the first character of three app-private files. BufferedReader.read returns that
     * character's code, not a parsed number, or -1 if the file is empty.
     */
    private void loadthings() {
        try {
            // A missing file throws, is caught and printed, and leaves admin at its previous value
            // (0 before the first successful read).
            FileInputStream fis = openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            admin = bufferedReader.read();
            fis.close();
        } catch (Exception e  ) {
            e.printStackTrace();
        }
        try {
            // Same pattern for this level's answer flag; on failure cevapok keeps its previous
            // value.
            FileInputStream fis = openFileInput("cevap18ok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            cevapok = bufferedReader.read();
            fis.close();
        } catch (Exception e  ) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis = openFileInput("titreacikmi");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // Vibration stays on only if the first character's code is 1; an empty file yields -1,
            // which turns it off, while a missing file keeps the current value.
            titreacik = bufferedReader.read();
            fis.close();
        } catch (Exception e  ) {
            e.printStackTrace();
        }
    }

    /**
     * Reapplies full-screen mode each time the window regains focus, since the system bars can
     * reappear while focus is elsewhere, for example behind a dialog.
     */
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // Fullscreen immersive mode
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Hides the status and navigation bars and lays content out behind them. The sticky
            // immersive flag lets a swipe show the bars briefly without clearing these flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
