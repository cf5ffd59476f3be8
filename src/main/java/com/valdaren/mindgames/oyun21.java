/*
 * Runs one number puzzle screen. It shows a question with its "?" coloured, and a keypad of ten
 * digit buttons plus delete and OK that edits a short entry in a text view. OK compares the entry
 * with a fixed string: a match opens the shared success dialog, and a miss flashes an error
 * message. Flags read from private app files decide whether taps vibrate and what state the hint
 * dialog gets. onCreate reads the files first, then binds views and styles the keypad, and only
 * then attaches listeners, so every handler sees bound views and loaded flags.
 */
package com.valdaren.mindgames;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
 * Activity for puzzle 21; the number 21 is also passed to the shared dialog helper and the
 * rewarded-ad helper to identify the level.
 */
public class oyun21 extends AppCompatActivity {

    TextView bsayigir;
    ImageButton bdel;
    Button bok,   button1,button2,button3,button4,button5,button6,button7,button8,button9,button10;
    /**
     * False until the first key press, so the first digit replaces whatever the entry view starts
     * with instead of being appended to it.
     */
    Boolean sayigirildimi = false;
    ImageView back,info,hint;
    Drawable btn,btnbas;
    Handler handler = new Handler();
    CommonProperties commonProperties;
    private AdView mAdView;
    adClass rewardedAd;
    TextView textView;

    /**
     * Defaults apply when a file is missing: vibration stays on (1) and every hint and answer flag
     * is 0. loadthings overwrites each value whose file can be read.
     */
    int titreacik=1,  admin=0, ipucu1ok=0,ipucu2ok=0,cevapok=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Files are read before views are bound and listeners attached, so the first tap already
        // uses the stored vibration setting.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun21);

        loadthings();
        tanimla();
        setclicks(2);

        // The span offsets differ per language because the "?" sits at a different index in each
        // question string.
        if (LocaleHelper.getLanguage(this).equals("tr")) {
            SpannableString spannableString = new SpannableString("? yerine hangi sayı gelmelidir?");
            // Offsets 0 to 2 cover the leading "? " of the Turkish text, coloured the same as the
            // entry view's normal text colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.argb(255,0,188,212)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            SpannableString spannableString = new SpannableString("What number comes for \"?\" ?");
            // In the English text, index 23 is the "?" between the quotes. The end offset 24 is
            // exclusive, so only that one character is coloured.
            spannableString.setSpan(new ForegroundColorSpan(Color.argb(255,0,188,212)), 23, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }

        // Built after setclicks, but the OK, info and hint listeners only use it once a click
        // happens, which is after onCreate returns.
        commonProperties = new CommonProperties(oyun21.this,this,21,hint);

        mAdView = findViewById(R.id.adView21);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Passes the layouts and view ids for the two hint dialogs and the answer dialog, so the
        // helper can show whichever the stored flags allow.
        rewardedAd = new adClass(this, 21, R.layout.ipucu21a, R.id.ipucu21atm, R.layout.ipucu21b, R.id.ipucu21btm, R.layout.cevap21, R.id.cevap21tm);
        // Starts loading the rewarded ad as the screen opens, so it may already be loaded by the
        // time the hint button is tapped.
        rewardedAd.createAndLoadRewardedAd();
    }



    /**
     * Binds every view the handlers use, then styles the keypad. butonbas must run after this
     * binding because it calls setBackground on these buttons.
     */
    private void tanimla() {

        bsayigir=findViewById(R.id.tsayigir);
        bdel=findViewById(R.id.tdel);
        bok=findViewById(R.id.tok);

        button1=findViewById(R.id.t1);
        button2=findViewById(R.id.t2);
        button3=findViewById(R.id.t3);
        button4=findViewById(R.id.t4);
        button5=findViewById(R.id.t5);
        button6=findViewById(R.id.t6);
        button7=findViewById(R.id.t7);
        button8=findViewById(R.id.t8);
        button9=findViewById(R.id.t9);
        button10=findViewById(R.id.t10);

        back=findViewById(R.id.back21);
        info=findViewById(R.id.info21);
        hint=findViewById(R.id.hint21);

        textView = findViewById(R.id.tv211);

        butonbas();

    }


    /**
     * kachaneli is the maximum entry length. With 2, pressing 1 then 7 gives "17", and a third
     * digit is ignored because the length is no longer below 2.
     */
    private void setclicks(final int kachaneli) {

        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A 12 ms pulse runs only when the stored flag equals 1. Any other value read from
                // the file turns vibration off.
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v1 != null) v1.vibrate(12);
                }

                    if (!sayigirildimi) {
                        bsayigir.setText("1");
                        sayigirildimi = true;
                    } else {
                        // The length check covers all text in the view, so once it holds two
                        // characters further digits do nothing until delete shortens it.
                        if (bsayigir.getText().length()<kachaneli)
                            bsayigir.setText(bsayigir.getText()+"1");
                    }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v1 != null) v1.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("2");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"2");
                }
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v1 != null) v1.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("3");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"3");
                }
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v1 != null) v1.vibrate(12);
                }
                    if (!sayigirildimi) {
                        bsayigir.setText("4");
                        sayigirildimi = true;
                    } else {
                        if (bsayigir.getText().length()<kachaneli)
                            bsayigir.setText(bsayigir.getText()+"4");
                    }
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v1 != null) v1.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("5");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"5");
                }
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v1 != null) v1.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("6");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"6");
                }
            }
        });

        button7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v1 != null) v1.vibrate(12);
                }
                    if (!sayigirildimi) {
                        bsayigir.setText("7");
                        sayigirildimi = true;
                    } else {
                        if (bsayigir.getText().length()<kachaneli)
                            bsayigir.setText(bsayigir.getText()+"7");
                    }
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v1 != null) v1.vibrate(12);
                }
                    if (!sayigirildimi) {
                        bsayigir.setText("8");
                        sayigirildimi = true;
                    } else {
                        if (bsayigir.getText().length()<kachaneli)
                            bsayigir.setText(bsayigir.getText()+"8");
                    }
            }
        });

        button9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v1 != null) v1.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("9");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"9");
                }
            }
        });

        button10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (titreacik == 1) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v1 != null) v1.vibrate(12);
                }
                // The button bound to t10 enters the digit 0, not 10.
                if (!sayigirildimi) {
                    bsayigir.setText("0");
                    sayigirildimi = true;
                } else {
                    if (bsayigir.getText().length()<kachaneli)
                        bsayigir.setText(bsayigir.getText()+"0");
                }
            }
        });



                // Delete follows the same first-press rule as the digits: before any entry it
                // clears the view and marks input as started. After that it drops one trailing
                // character, and an empty entry stays empty.
                bdel.setOnClickListener(new View.OnClickListener(){
                    public void onClick(View v){
                        if(titreacik==1){Vibrator v1 = (Vibrator)getSystemService(VIBRATOR_SERVICE);if(v1!=null)v1.vibrate(12);}
                        if(!sayigirildimi) {
                            bsayigir.setText("");
                            sayigirildimi = true;
                        }else{
                            if(bsayigir.getText().length()>0)
                                bsayigir.setText(bsayigir.getText().toString().substring(0,bsayigir.getText().length()-1));}

                    }});




                bok.setOnClickListener(new View.OnClickListener(){
                    public void onClick(View v){
                        // The comparison is on the displayed text, so only an exact two-character
                        // match opens the success dialog; anything else takes the error path.
                        if(bsayigir.getText().equals("17"))
                            commonProperties.showDialog();
                        else {
                            // The error message replaces the entry in red, and a 50 ms vibration
                            // marks it, longer than the 12 ms key tap.
                            bsayigir.setText(getResources().getString(R.string.wrong));
                            bsayigir.setTextColor(Color.argb(255,189,11,11));
                            if (titreacik == 1) {
                                Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                if (v1 != null) v1.vibrate(50);
                            }
                            // After 200 ms the view is cleared and its normal colour restored.
                            // sayigirildimi stays true, so the next digits append to the now empty
                            // text.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    bsayigir.setText("");
                                    bsayigir.setTextColor(Color.argb(255,0,188,212));
                                }
                            },200);
                        }
                    }});

        back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // overridePendingTransition(0,0) right after finish suppresses the close
                // animation.
                finish();
                overridePendingTransition(0,0);}});

        info.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // Opens the shared info dialog with this level's info layout and its text view id.
                commonProperties.showinfodialog(R.layout.info2, R.id.info2tm);
                                                            }});

        hint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Re-reads the flag files on every tap, so the values passed reflect the files'
                // current contents rather than those read in onCreate.
                loadthings();
                rewardedAd.showhintdialog(admin, ipucu1ok, ipucu2ok, cevapok);
                // Runs after the hint dialog is requested, passing control to the shared helper
                // built with this screen's hint view.
                commonProperties.hintbasla();
            }});

}








    //BUTON DOKUNMASI
    private void butonbas(){
        // Both drawables are fetched once and shared as the images inside all twelve state lists
        // built below.
        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);

        // The pressed state is added first because a StateListDrawable uses the first entry that
        // matches. The empty state set matches every state, so listed first it would hide the
        // pressed image.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed},btnbas);
        states.addState(new int[]{},btn);

        // Each view gets its own StateListDrawable, since a drawable tracks the state of the view
        // it is drawn for. Sharing one list among buttons could show the pressed image on the
        // wrong one.
        StateListDrawable states2 = new StateListDrawable();
        states2.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states2.addState(new int[]{}, btn);

        StateListDrawable states3 = new StateListDrawable();
        states3.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states3.addState(new int[]{}, btn);

        StateListDrawable states4 = new StateListDrawable();
        states4.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states4.addState(new int[]{}, btn);

        StateListDrawable states5 = new StateListDrawable();
        states5.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states5.addState(new int[]{}, btn);

        StateListDrawable states6 = new StateListDrawable();
        states6.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states6.addState(new int[]{}, btn);

        StateListDrawable states7 = new StateListDrawable();
        states7.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states7.addState(new int[]{}, btn);

        StateListDrawable states8 = new StateListDrawable();
        states8.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states8.addState(new int[]{}, btn);

        StateListDrawable states9 = new StateListDrawable();
        states9.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states9.addState(new int[]{}, btn);

        StateListDrawable states10 = new StateListDrawable();
        states10.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states10.addState(new int[]{}, btn);

        StateListDrawable states11 = new StateListDrawable();
        states11.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states11.addState(new int[]{}, btn);

        StateListDrawable states12 = new StateListDrawable();
        states12.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states12.addState(new int[]{}, btn);

        button1.setBackground(states);
        button2.setBackground(states2);
        button3.setBackground(states3);
        button4.setBackground(states4);
        button5.setBackground(states5);
        button6.setBackground(states6);
        button7.setBackground(states7);
        button8.setBackground(states8);
        button9.setBackground(states9);
        button10.setBackground(states10);
        // The eleventh and twelfth lists give delete and OK the same pressed and normal look as
        // the digits.
        bdel.setBackground(states11);
        bok.setBackground(states12);

    }


    /**
     * Each file is read in its own try block, so a missing or unreadable file leaves only that one
     * field unchanged and the remaining files are still read.
     */
    private void loadthings(){
        try{FileInputStream fIn = openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader buff = new BufferedReader(isr);
            // BufferedReader.read returns the code of the first character, not a parsed number. A
            // file holding the character with code 1 yields 1, and an empty file yields -1.
            admin=buff.read();
            fIn.close();}
        catch (Exception ex) { ex.printStackTrace();}
        try{FileInputStream fIn1 = openFileInput("ipucu21aok");
            InputStreamReader isr1 = new InputStreamReader(fIn1);
            BufferedReader buff1 = new BufferedReader(isr1);
            ipucu1ok=buff1.read();
            fIn1.close();}
        catch (Exception ex) { ex.printStackTrace();}
        try{FileInputStream fIn1 = openFileInput("ipucu21bok");
            InputStreamReader isr1 = new InputStreamReader(fIn1);
            BufferedReader buff1 = new BufferedReader(isr1);
            ipucu2ok=buff1.read();
            fIn1.close();}
        catch (Exception ex) { ex.printStackTrace();}
        try{FileInputStream fIn1 = openFileInput("cevap21ok");
            InputStreamReader isr1 = new InputStreamReader(fIn1);
            BufferedReader buff1 = new BufferedReader(isr1);
            cevapok=buff1.read();
            fIn1.close();}
        catch (Exception ex) { ex.printStackTrace();}
        try{FileInputStream fIn4 = openFileInput("titreacikmi");
            InputStreamReader isr4 = new InputStreamReader(fIn4);
            BufferedReader buff4 = new BufferedReader(isr4);
            // Since titreacik defaults to 1, vibration stays on when this file has never been
            // written.
            titreacik=buff4.read();
            fIn4.close();}
        catch (Exception ex) { ex.printStackTrace();}

    }


    /**
     * Re-applies fullscreen and immersive flags each time the window regains focus, for example
     * after a dialog closes, so the status and navigation bars stay hidden.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // IMMERSIVE_STICKY lets a swipe show the bars only briefly, and the LAYOUT flags keep
            // the layout from shifting when they appear.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
