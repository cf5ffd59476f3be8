/*
 * Runs one numeric-code puzzle screen, level 22. Digit buttons build an entry of up to four
 * characters in a text view, the delete button trims it, and OK checks it against a fixed answer.
 * A match opens the shared success dialog; a miss flashes an error for 200 ms. onCreate runs in
 * order: flag files are read, views are found and styled, listeners are wired, then the
 * CommonProperties helper, banner ad and rewarded-ad helper are built. The hint button re-reads
 * the flag files before passing them to the rewarded-ad helper, so the hint dialog gets current
 * values.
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

public class oyun22 extends AppCompatActivity {

    /**
     * Text view that shows the player's typed digits, the wrong-answer message and, before the
     * first key press, whatever text the layout gives it.
     */
    TextView bsayigir;
    Button bok,b1,b2,b3,b4,b5,b6,b7,b8,b9,b10;
    ImageView back,info,hint;
    ImageButton bdel;
    Drawable btn,btnbas;
    /**
     * Stays false until the first digit or delete press. That first press replaces the view's
     * initial text instead of appending to it, and nothing here sets the flag back to false.
     */
    Boolean sayigirildimi = false;
    /**
     * Created with the activity, so the delayed reset after a wrong answer runs on the thread that
     * owns the views.
     */
    Handler handler = new Handler();
    /**
     * Vibration only happens when this equals exactly 1. loadthings replaces it with the character
     * code read from the flag file. A missing file keeps the default of 1, and an empty file gives
     * -1, which turns vibration off.
     */
    int titreacik = 1;
    /**
     * Unlock flags read by loadthings as raw character codes. They stay 0 when their file is
     * missing and are passed unchanged to showhintdialog.
     */
    int admin = 0;int ipucu1ok = 0;int ipucu2ok = 0;int cevapok = 0;
    adClass rewardedAd;
    CommonProperties commonProperties;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun22);

        // Runs before any listener exists, so the first tap already sees the stored vibration
        // setting.
        loadthings();
        tanimla();
        // The argument 4 caps the entry length that every digit listener enforces.
        setclicks(4);
        // Must come after tanimla, because the hint view it receives is still null until
        // findViewById has run.
        commonProperties = new CommonProperties(this, this, 22, hint);


        mAdView = findViewById(R.id.adView22);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The level number and three layout/text-id pairs, one for each of the two hints and one
        // for the answer, tell the helper which dialogs belong to this screen.
        rewardedAd = new adClass(this,22, R.layout.ipucu22a, R.id.ipucu22atm, R.layout.ipucu22b, R.id.ipucu22btm, R.layout.cevap22, R.id.cevap22tm);
        rewardedAd.createAndLoadRewardedAd();
    }
    private void tanimla(){

        bsayigir = findViewById(R.id.usayigir);
        bdel = findViewById(R.id.udel);
        bok = findViewById(R.id.uok);
        b1 = findViewById(R.id.u1);
        b2 = findViewById(R.id.u2);
        b3 = findViewById(R.id.u3);
        b4 = findViewById(R.id.u4);
        b5 = findViewById(R.id.u5);
        b6 = findViewById(R.id.u6);
        b7 = findViewById(R.id.u7);
        b8 = findViewById(R.id.u8);
        b9 = findViewById(R.id.u9);
        b10 = findViewById(R.id.u10);
        back = findViewById(R.id.back22);
        info = findViewById(R.id.info22);
        hint = findViewById(R.id.hint22);
        // Styling needs the buttons to exist, so it runs only after every view has been looked up.
        butonbas();
    }
    /**
     * Sets up all twelve keypad listeners plus the back, info and hint actions. kachaneli is the
     * maximum entry length, captured by each digit listener. With 4, pressing 6 on "185" gives
     * "1856", and a fifth digit is ignored because length 4 is not below 4.
     */
    private void setclicks(final int kachaneli){
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each key press gives a 12 ms tap when vibration is enabled. The service is
                // looked up on every press and skipped if it is unavailable.
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                // The first press overwrites the initial text. Later presses append only while the
                // entry is shorter than the cap.
                if (sayigirildimi == false){
                    bsayigir.setText("1");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() < kachaneli)bsayigir.setText(bsayigir.getText()+"1");
                }
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                if (sayigirildimi == false){
                    bsayigir.setText("2");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() < kachaneli)bsayigir.setText(bsayigir.getText()+"2");
                }
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                if (sayigirildimi == false){
                    bsayigir.setText("3");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() < kachaneli)bsayigir.setText(bsayigir.getText()+"3");
                }
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                if (sayigirildimi == false){
                    bsayigir.setText("4");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() < kachaneli)bsayigir.setText(bsayigir.getText()+"4");
                }
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                if (sayigirildimi == false){
                    bsayigir.setText("5");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() < kachaneli)bsayigir.setText(bsayigir.getText()+"5");
                }
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                if (sayigirildimi == false){
                    bsayigir.setText("6");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() < kachaneli)bsayigir.setText(bsayigir.getText()+"6");
                }
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                if (sayigirildimi == false){
                    bsayigir.setText("7");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() < kachaneli)bsayigir.setText(bsayigir.getText()+"7");
                }
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                if (sayigirildimi == false){
                    bsayigir.setText("8");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() < kachaneli)bsayigir.setText(bsayigir.getText()+"8");
                }
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                if (sayigirildimi == false){
                    bsayigir.setText("9");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() < kachaneli)bsayigir.setText(bsayigir.getText()+"9");
                }
            }
        });
        // b10 is the zero key: it writes "0", not "10".
        b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                if (sayigirildimi == false){
                    bsayigir.setText("0");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() < kachaneli)bsayigir.setText(bsayigir.getText()+"0");
                }
            }
        });
        bdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrator != null) vibrator.vibrate(12);
                }
                // Before any input, delete just clears the initial text and marks input as
                // started. After that it drops the last character, so "185" becomes "18", and an
                // empty entry is left as it is.
                if (sayigirildimi == false){
                    bsayigir.setText("");
                    sayigirildimi = true;
                }else{
                    if (bsayigir.getText().length() > 0)bsayigir.setText(bsayigir.getText().toString().substring(0,bsayigir.getText().length()-1));
                }
            }
        });
        bok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact four-character answer counts. Anything else, including a partial
                // entry, takes the wrong-answer branch.
                if (bsayigir.getText().equals("1856")){
                    commonProperties.showDialog();
                }else {

                    // Shows the localized wrong message in red and vibrates for 50 ms, longer than
                    // the 12 ms key tap, so a miss feels different from a key press.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255, 189, 11, 11));
                    if (titreacik == 1){
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if(vibrator != null) vibrator.vibrate(50);
                    }
                    // After 200 ms the entry is emptied and the text colour reset, so the next
                    // digits start fresh and are not drawn in red. sayigirildimi stays true, so
                    // those digits append to the now-empty text.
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
            public void onClick(View v) {
                // Passing zeros to overridePendingTransition removes the exit animation when the
                // screen closes.
                finish();
                overridePendingTransition(0, 0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared information dialog with this puzzle's info layout and its text
                // view id.
                commonProperties.showinfodialog(R.layout.info2, R.id.info2tm);
            }
        });
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag files are read again here, so the hint dialog gets their contents at
                // the moment of the tap rather than the values loaded in onCreate.
                loadthings();
                rewardedAd.showhintdialog(admin,ipucu1ok,ipucu2ok,cevapok);
                commonProperties.hintbasla();
            }
        });
    }
    /**
     * Gives each keypad button a pressed/normal background built from two shared drawables.
     */
    private void butonbas(){
        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);

        // Each button gets its own StateListDrawable. The pressed entry is added before the empty
        // state set because the first matching entry wins, and an empty set matches every state;
        // reversed, the pressed image would never show.
        StateListDrawable all = new StateListDrawable();
        all.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        all.addState(new int[]{}, btn);
        StateListDrawable all2 = new StateListDrawable();
        all2.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        all2.addState(new int[]{}, btn);
        StateListDrawable all3 = new StateListDrawable();
        all3.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        all3.addState(new int[]{}, btn);
        StateListDrawable all4 = new StateListDrawable();
        all4.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        all4.addState(new int[]{}, btn);
        StateListDrawable all5 = new StateListDrawable();
        all5.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        all5.addState(new int[]{}, btn);
        StateListDrawable all6 = new StateListDrawable();
        all6.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        all6.addState(new int[]{}, btn);
        StateListDrawable all7 = new StateListDrawable();
        all7.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        all7.addState(new int[]{}, btn);
        StateListDrawable all8 = new StateListDrawable();
        all8.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        all8.addState(new int[]{}, btn);
        StateListDrawable all9 = new StateListDrawable();
        all9.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        all9.addState(new int[]{}, btn);
        StateListDrawable all10 = new StateListDrawable();
        all10.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        all10.addState(new int[]{}, btn);
        StateListDrawable alldel = new StateListDrawable();
        alldel.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        alldel.addState(new int[]{}, btn);
        StateListDrawable allok = new StateListDrawable();
        allok.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        allok.addState(new int[]{}, btn);

        b1.setBackground(all);
        b2.setBackground(all2);
        b3.setBackground(all3);
        b4.setBackground(all4);
        b5.setBackground(all5);
        b6.setBackground(all6);
        b7.setBackground(all7);
        b8.setBackground(all8);
        b9.setBackground(all9);
        b10.setBackground(all10);
        bdel.setBackground(alldel);
        bok.setBackground(allok);

    }
    // Each flag file holds a single character whose code is the stored value
    private void loadthings(){
        // Each file is read in its own try block, so a missing or unreadable file leaves only that
        // field at its current value while the others still load. read() takes just the first
        // character's code.
        try{
            FileInputStream fis = openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fis);
            admin = new BufferedReader(isr).read();
            fis.close();
        }catch (Exception e){e.printStackTrace();}
        try{
            FileInputStream fis = openFileInput("ipucu22aok");
            InputStreamReader isr = new InputStreamReader(fis);
            ipucu1ok = new BufferedReader(isr).read();
            fis.close();
        }catch (Exception e){e.printStackTrace();}
        try{
            FileInputStream fis = openFileInput("ipucu22bok");
            InputStreamReader isr = new InputStreamReader(fis);
            ipucu2ok = new BufferedReader(isr).read();
            fis.close();
        }catch (Exception e){e.printStackTrace();}
        try{
            FileInputStream fis = openFileInput("cevap22ok");
            InputStreamReader isr = new InputStreamReader(fis);
            cevapok = new BufferedReader(isr).read();
            fis.close();
        }catch (Exception e){e.printStackTrace();}
        try{
            FileInputStream fis = openFileInput("titreacikmi");
            InputStreamReader isr = new InputStreamReader(fis);
            // The vibration setting comes from this same one-character format, so only a stored
            // character with code 1 enables tapping feedback.
            titreacik = new BufferedReader(isr).read();
            fis.close();
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The full-screen, hidden-navigation flags are applied each time the window regains focus,
        // for example after one of the dialogs closes, so the bars that reappeared are hidden
        // again. IMMERSIVE_STICKY lets a swipe reveal them briefly without leaving immersive mode.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

}
