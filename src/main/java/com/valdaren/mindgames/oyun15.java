/*
 * Runs puzzle level 15, where the player ticks the two answer boxes that match a word code and
 * presses a confirm button. At start and before each hint request, loadthings reads one-character
 * flag files into fields; adClass receives these flags to decide what the hint dialog offers.
 * CommonProperties shows the info, hint and success dialogs. A wrong answer briefly shows an error
 * text and may vibrate; a right one opens the success dialog. The window is kept fullscreen and
 * immersive whenever it gains focus.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class oyun15 extends AppCompatActivity {
    private AdView mAdView;
    CheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8;
    Button tamam;
    CommonProperties commonProperties;
    Handler handler=new Handler();
    TextView textView,blue;
    ImageView back,info,hint;
    Drawable btn, btnbas;
    /**
     * titreacik starts at 1, so vibration stays on when its file cannot be read. The other flags
     * start at 0, meaning nothing is unlocked until a file says otherwise.
     */
    int titreacik = 1,admin=0,ipucu1ok=0,ipucu2ok=0,cevapok=0;
    adClass rewardedAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun15);
        // Flags are read before the views and listeners are set up, so the first click already
        // sees the stored values.
        loadthings();
        tanimla();
        setClicks();
        if (LocaleHelper.getLanguage(oyun15.this).equals("tr")){
            SpannableString word=new SpannableString("BİNOM ve MERAK kelimeleri de aynı şekilde şifrelenirse aşağıdakilerden hangi ikisi elde edilir?");
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.argb(0xFF, 0x00, 0xBC, 0xD4));
            ForegroundColorSpan foregroundColorSpan2 =new ForegroundColorSpan(Color.argb(0xFF, 0x00, 0xBC, 0xD4));
            // Span ends are exclusive, so 0 to 5 colours the five letters of the first word and 9
            // to 14 the five letters of the second.
            word.setSpan(foregroundColorSpan1,0,5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(foregroundColorSpan2,9,14,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            blue.setText(word);}
        else{
            SpannableString word=new SpannableString("Which of these are PARTY and MUSİC in that code?");

            ForegroundColorSpan foregroundColorSpan1 =new ForegroundColorSpan(Color.argb(0xFF, 0x00, 0xBC, 0xD4));
            ForegroundColorSpan foregroundColorSpan2 =new ForegroundColorSpan(Color.argb(0xFF, 0x00, 0xBC, 0xD4));
            // "Which of these are " is 19 characters long, so 19 to 24 covers PARTY, and after "
            // and " the range 29 to 34 covers MUSİC.
            word.setSpan(foregroundColorSpan1,19,24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(foregroundColorSpan2,29,34,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            blue.setText(word);}
        // This must come after tanimla, because hint is still null before findViewById assigns it.
        commonProperties = new CommonProperties(oyun15.this,oyun15.this,15,hint);
        mAdView = findViewById(R.id.adView15);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Passes the level number and the layout and text ids for the two hints and the answer, so
        // adClass can build the dialogs for this level.
        rewardedAd = new adClass(oyun15.this,15,
                R.layout.ipucu15a,R.id.ipucu15atm,R.layout.ipucu15b,R.id.ipucu15btm, R.layout.cevap15,R.id.cevap15tm);
        rewardedAd.createAndLoadRewardedAd();

    }

    private void tanimla() {
        checkBox1=findViewById(R.id.cb1);
        checkBox2=findViewById(R.id.cb2);
        checkBox3=findViewById(R.id.cb3);
        checkBox4=findViewById(R.id.cb4);
        checkBox5=findViewById(R.id.cb5);
        checkBox6=findViewById(R.id.cb6);
        checkBox7=findViewById(R.id.cb7);
        checkBox8=findViewById(R.id.cb8);
        back=findViewById(R.id.back15);
        info=findViewById(R.id.info15);
        hint=findViewById(R.id.hint15);
        tamam = findViewById(R.id.tamam15);
        textView=findViewById(R.id.yanlis15);
        textView.setVisibility(View.INVISIBLE);
        blue=findViewById(R.id.ttt2);
        btn = this.getResources().getDrawable(R.drawable.levels);
        btnbas = this.getResources().getDrawable(R.drawable.levelsbas);
        // A StateListDrawable uses the first state that matches, and the empty set matches every
        // state. The pressed state must therefore be added first, or the pressed image would never
        // appear.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states.addState(new int[]{}, btn);
        tamam.setBackground(states);
    }
    private void setClicks() {
        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only boxes 5 and 8 checked is the correct answer
                if (checkBox1.isChecked()||checkBox2.isChecked()||checkBox3.isChecked()||checkBox4.isChecked()||!checkBox5.isChecked()||checkBox6.isChecked()||checkBox7.isChecked()||!checkBox8.isChecked())
                {
                    textView.setVisibility(View.VISIBLE);
                    Vibrator vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);
                    // The getSystemService result is checked for null, so a device without a
                    // vibrator only shows the error text.
                    if (titreacik==1 && vibrator!=null)
                        vibrator.vibrate(50);
                    // Hides the error text again after 200 ms, so a wrong answer gives only a
                    // brief flash, plus a 50 ms vibration when vibration is on.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textView.setVisibility(View.INVISIBLE);
                        }
                    },200);
                }
                else {
                   // Reached only when exactly boxes 5 and 8 are ticked.
                   commonProperties.showDialog();
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0,0 right after finish turns off the exit animation.
                overridePendingTransition(0,0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonProperties.showinfodialog(R.layout.info5,R.id.info5tm);
            }
        });
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag files are read again here, so the hint dialog gets the current stored
                // values and not the ones loaded in onCreate.
                loadthings();
                rewardedAd.showhintdialog(admin,ipucu1ok,ipucu2ok,cevapok);
                commonProperties.hintbasla();
            }
        });
    }
    /**
     * Each flag is read in its own try block, so a missing or unreadable file leaves only that
     * field at its previous value and the remaining files are still read.
     */
    private void loadthings() {
        try {
            FileInputStream fis = openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // read() returns the code of the file's first character, not a parsed number, and
            // returns -1 if the file is empty. A file holding the character "1" therefore gives
            // 49, not 1.
            admin = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis = openFileInput("ipucu15aok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            ipucu1ok = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis = openFileInput("ipucu15bok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            ipucu2ok = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis = openFileInput("cevap15ok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            cevapok = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis = openFileInput("titreacikmi");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // titreacik is compared with 1 in the answer handler, so vibration stays on only when
            // the stored character has code 1 or the file is missing.
            titreacik = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The fullscreen and immersive flags are applied again each time the window regains focus,
        // for example after a dialog closes, so the bars stay hidden.
        if (hasFocus) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
