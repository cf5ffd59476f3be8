/*
 * A single puzzle screen where the player types a short number on an on-screen keypad and submits
 * it, with the expected value chosen by whether the app language is Turkish. onCreate reads saved
 * integer flags from private files, binds and styles the views, installs the click handlers with a
 * two-digit limit, picks the language-specific question image, and starts a banner ad and a
 * rewarded-ad helper. The digit, delete and OK handlers all use the displayed TextView as the only
 * entry buffer, together with the sayigirildimi flag. The loaded flags decide whether taps vibrate
 * and what the hint dialog offers. A correct answer hands off to CommonProperties; a wrong one
 * shows a red message that clears after 200 ms.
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

public class oyun11 extends AppCompatActivity {
    /**
     * Stays false until the first keypad or delete press, so that press replaces whatever text the
     * field starts with instead of appending to it; nothing in this class sets it back to false.
     */
    Boolean sayigirildimi=false;
    TextView bsayigir;
    ImageButton bdel;
    Button okButton;
    Button digit1Button;
    Button digit2Button;
    Button digit3Button;
    Button digit4Button;
    Button digit5Button;
    Button digit6Button;
    Button digit7Button;
    Button digit8Button;
    Button digit9Button;
    Button digit0Button;
    ImageView kiskacimg;
    Drawable btn,btnbas;
    /**
     * Created when the activity is constructed and used only to clear the wrong-answer message
     * after a delay.
     */
    Handler handler=new Handler();
    ImageView back,info,hint;
    CommonProperties commonProperties;
    adClass rewardedAd;
    /**
     * Except for admin, these keep their defaults when their file is missing. Otherwise loadthings
     * overwrites each with the first character read from its file, as a character code rather than
     * a parsed number, or with -1 for an empty file.
     */
    int titreacik=1,admin=0,ipucu1ok = 0,ipucu2ok = 0,cevapok = 0;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun11);
        // Reads the saved flags into the int fields before any view is wired.
        loadthings();
        tanimla();
        // The argument caps the entry at two characters, which fits the two-digit answers compared
        // in the OK handler.
        setclicks(2);
        // Uses the same language test as the OK handler, so the image shown and the answer
        // accepted always belong to the same variant.
        if (LocaleHelper.getLanguage(oyun11.this).equals("tr")){kiskacimg.setImageResource(R.drawable.soru11yeni);}else {kiskacimg.setImageResource(R.drawable.soru11enyeni);}
        commonProperties = new CommonProperties(this,oyun11.this,11,hint);
        mAdView = findViewById(R.id.adView11);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Gives the helper level 11 plus the layout and text ids for two hint dialogs and one
        // answer dialog; loading starts at once, so an ad may be ready before the hint button is
        // tapped.
        rewardedAd = new adClass(oyun11.this, 11, R.layout.ipucu11a, R.id.ipucu11atm, R.layout.ipucu11b, R.id.ipucu11btm, R.layout.cevap11, R.id.cevap11tm);
        rewardedAd.createAndLoadRewardedAd();
    }
    /**
     * Must run before setclicks and butonbas, because both dereference these fields and would
     * throw NullPointerException on unbound views.
     */
    private void tanimla() {
        bsayigir=findViewById(R.id.jsayigir);
        bdel=findViewById(R.id.jdel);
        okButton=findViewById(R.id.jok);

        digit1Button=findViewById(R.id.j1);
        digit2Button=findViewById(R.id.j2);
        digit3Button=findViewById(R.id.j3);
        digit4Button=findViewById(R.id.j4);
        digit5Button=findViewById(R.id.j5);
        digit6Button=findViewById(R.id.j6);
        digit7Button=findViewById(R.id.j7);
        digit8Button=findViewById(R.id.j8);
        digit9Button=findViewById(R.id.j9);
        // The zero key is bound to the view id j10, not j0.
        digit0Button=findViewById(R.id.j10);
        kiskacimg=findViewById(R.id.kiskacimg);
        back=findViewById(R.id.back11);
        info=findViewById(R.id.info11);
        hint=findViewById(R.id.hint11);

        // Called only after the keypad, delete and OK views are bound, since it sets their
        // backgrounds.
        butonbas();
    }

    /**
     * kachaneli is the maximum entry length. With 2, pressing 3 then 2 shows "32", and a third
     * digit is ignored until delete shortens the text.
     */
    private void setclicks(final int kachaneli) {
        digit1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    // getSystemService can return null, so the 12 ms tap pulse only fires when a
                    // vibrator service exists and titreacik is exactly 1.
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                // The first press of the screen sets the text outright; later presses append.
                if (!sayigirildimi){
                    bsayigir.setText("1");
                    sayigirildimi=true;
                }else {
                    // The limit counts the characters currently shown, whatever they are, not only
                    // typed digits.
                    if (bsayigir.getText().length()<kachaneli){
                        bsayigir.setText(bsayigir.getText()+"1");
                    }
                }

            }
        });
        // Each of the other digit listeners repeats the digit-1 logic with its own character.
        digit2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("2");
                    sayigirildimi=true;
                }else {
                    if (bsayigir.getText().length()<kachaneli){
                        bsayigir.setText(bsayigir.getText()+"2");
                    }
                }
            }
        });
        digit3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("3");
                    sayigirildimi=true;
                }else {
                    if (bsayigir.getText().length()<kachaneli){
                        bsayigir.setText(bsayigir.getText()+"3");
                    }
                }
            }
        });
        digit4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("4");
                    sayigirildimi=true;
                }else {
                    if (bsayigir.getText().length()<kachaneli){
                        bsayigir.setText(bsayigir.getText()+"4");
                    }
                }
            }
        });
        digit5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("5");
                    sayigirildimi=true;
                }else {
                    if (bsayigir.getText().length()<kachaneli){
                        bsayigir.setText(bsayigir.getText()+"5");
                    }
                }
            }
        });
        digit6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("6");
                    sayigirildimi=true;
                }else {
                    if (bsayigir.getText().length()<kachaneli){
                        bsayigir.setText(bsayigir.getText()+"6");
                    }
                }
            }
        });
        digit7Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("7");
                    sayigirildimi=true;
                }else {
                    if (bsayigir.getText().length()<kachaneli){
                        bsayigir.setText(bsayigir.getText()+"7");
                    }
                }
            }
        });
        digit8Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("8");
                    sayigirildimi=true;
                }else {
                    if (bsayigir.getText().length()<kachaneli){
                        bsayigir.setText(bsayigir.getText()+"8");
                    }
                }
            }
        });
        digit9Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("9");
                    sayigirildimi=true;
                }else {
                    if (bsayigir.getText().length()<kachaneli){
                        bsayigir.setText(bsayigir.getText()+"9");
                    }
                }
            }
        });
        // Digits are kept as text, so a leading zero survives: 0 then 5 shows "05", two
        // characters, which is not equal to either accepted answer.
        digit0Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                if (!sayigirildimi){
                    bsayigir.setText("0");
                    sayigirildimi=true;
                }else {
                    if (bsayigir.getText().length()<kachaneli){
                        bsayigir.setText(bsayigir.getText()+"0");
                    }
                }
            }
        });
        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik==1){
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v1 != null) {
                        v1.vibrate(12);
                    }
                }
                // A first press of delete clears the field and marks input as started, just as a
                // first digit would.
                if (!sayigirildimi){
                    bsayigir.setText("");
                    sayigirildimi=true;
                }else {
                    if (bsayigir.getText().length()>0){
                        // Drops the last character, for example "32" becomes "3"; the length check
                        // above makes a press on an empty field do nothing.
                        bsayigir.setText(bsayigir.getText().toString().substring(0,bsayigir.getText().length()-1));
                    }
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The expected answer depends on the puzzle image shown for the current language
                if (bsayigir.getText().equals("32") && LocaleHelper.getLanguage(oyun11.this).equals("tr") || bsayigir.getText().equals("22") && !LocaleHelper.getLanguage(oyun11.this).equals("tr")){
                    commonProperties.showDialog();
                }else {
                    // Replaces the entry with the localized wrong text in red.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255,189,11,11));
                    if (titreacik==1){
                        Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (v1 != null) {
                            // A 50 ms pulse, longer than the 12 ms tap pulse, so a wrong answer
                            // feels different from a key press.
                            v1.vibrate(50);
                        }
                    }
                    // After 200 ms the field is emptied and set back to the cyan color
                    // (0,188,212); sayigirildimi stays true, so the next digit appends to the
                    // empty text.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            bsayigir.setText("");
                            bsayigir.setTextColor(Color.argb(255,0,188,212));
                        }
                    },200);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                // Passing 0 for both animations turns off the exit transition when the screen
                // closes.
                overridePendingTransition(0,0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shows the info dialog built from the given layout and text id.
                commonProperties.showinfodialog(R.layout.info7,R.id.info7tm);
            }
        });
        hint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reloads the flags so the dialog gets the file values as they are at tap time,
                // not as they were read in onCreate.
                loadthings();
                rewardedAd.showhintdialog(admin,ipucu1ok,ipucu2ok,cevapok);
                // Runs after the hint dialog has been asked to show.
                commonProperties.hintbasla();
            }
        });
    }
    /**
     * Builds a separate StateListDrawable for each of the twelve views, because one drawable
     * instance holds the state of a single view; only the two images inside are shared.
     */
    private void butonbas() {
        btn= getResources().getDrawable(R.drawable.btnbos);
        btnbas=getResources().getDrawable(R.drawable.btnbosbas);
        StateListDrawable d1=new StateListDrawable();
        // The pressed entry must be added first: StateListDrawable uses the first entry that
        // matches, and the empty state set on the next line matches every state, so in the other
        // order the pressed image would never show.
        d1.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d1.addState(new int[]{},btn);
        StateListDrawable d2=new StateListDrawable();
        d2.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d2.addState(new int[]{},btn);
        StateListDrawable d3=new StateListDrawable();
        d3.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d3.addState(new int[]{},btn);
        StateListDrawable d4=new StateListDrawable();
        d4.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d4.addState(new int[]{},btn);
        StateListDrawable d5=new StateListDrawable();
        d5.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d5.addState(new int[]{},btn);
        StateListDrawable d6=new StateListDrawable();
        d6.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d6.addState(new int[]{},btn);
        StateListDrawable d7=new StateListDrawable();
        d7.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d7.addState(new int[]{},btn);
        StateListDrawable d8=new StateListDrawable();
        d8.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d8.addState(new int[]{},btn);
        StateListDrawable d9=new StateListDrawable();
        d9.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d9.addState(new int[]{},btn);
        StateListDrawable d0=new StateListDrawable();
        d0.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d0.addState(new int[]{},btn);
        StateListDrawable d11=new StateListDrawable();
        d11.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d11.addState(new int[]{},btn);
        StateListDrawable d22=new StateListDrawable();
        d22.addState(new int[]{android.R.attr.state_pressed},btnbas);
        d22.addState(new int[]{},btn);

        digit1Button.setBackground(d1);
        digit2Button.setBackground(d2);
        digit3Button.setBackground(d3);
        digit4Button.setBackground(d4);
        digit5Button.setBackground(d5);
        digit6Button.setBackground(d6);
        digit7Button.setBackground(d7);
        digit8Button.setBackground(d8);
        digit9Button.setBackground(d9);
        digit0Button.setBackground(d0);
        bdel.setBackground(d11);
        okButton.setBackground(d22);
    }
    /**
     * Each file gets its own try block, so a missing or unreadable file leaves only that field
     * unchanged; the exception is printed and the next file is still read.
     */
    private void loadthings() {
        try {
            FileInputStream fis = openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // read returns the code of the first decoded character, not a parsed number: a file
            // whose first byte is 1 gives 1, a file holding the text digit 1 gives 49, and an
            // empty file gives -1.
            admin = bufferedReader.read();
            fis.close();
        } catch (Exception e){
            e.printStackTrace();}
        try{
            FileInputStream fis2 = openFileInput("ipucu11aok");
            InputStreamReader isr2 = new InputStreamReader(fis2);
            BufferedReader bufferedReader2 = new BufferedReader(isr2);
            // Passed on to the hint dialog as the unlock state of the first hint.
            ipucu1ok = bufferedReader2.read();
            fis2.close();
        }catch (Exception e){
            e.printStackTrace();}
        try{
            FileInputStream fis3 = openFileInput("ipucu11bok");
            InputStreamReader isr3 = new InputStreamReader(fis3);
            BufferedReader bufferedReader3 = new BufferedReader(isr3);
            ipucu2ok = bufferedReader3.read();
            fis3.close();
        }catch (Exception e){
            e.printStackTrace();}
        try {
            FileInputStream fis4 = openFileInput("cevap11ok");
            InputStreamReader isr4 = new InputStreamReader(fis4);
            BufferedReader bufferedReader4 = new BufferedReader(isr4);
            // Passed on to the hint dialog as the unlock state of the full answer.
            cevapok = bufferedReader4.read();
            fis4.close();
        }catch (Exception e){
            e.printStackTrace();}
        try{
            FileInputStream fis5 = openFileInput("titreacikmi");
            InputStreamReader isr5 = new InputStreamReader(fis5);
            BufferedReader bufferedReader5 = new BufferedReader(isr5);
            // With no file the default of 1 stays and vibration is on; any value read other than 1
            // turns off every vibration in the handlers.
            titreacik = bufferedReader5.read();
            fis5.close();
        }catch (Exception e){
            e.printStackTrace();}
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // Runs on every regain of focus, for example after a dialog closes, because the system may
        // show the bars again while focus is elsewhere.
        if(hasFocus) {
            // Immersive full-screen mode
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // The LAYOUT flags keep the content laid out behind the bars so it does not shift, and
            // IMMERSIVE_STICKY lets bars revealed by a swipe hide again by themselves.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
