/*
 * Runs a checkbox puzzle screen. The player ticks any of eight boxes and presses tamam, and only
 * checkBox2 and checkBox8 ticked with the other six clear opens the CommonProperties success
 * dialog. Any other combination shows textView for 200 ms and vibrates for 50 ms when titreacik is
 * 1. onCreate reads stored flags through loadthings, binds views and styles the button in tanimla,
 * then wires the controls in setClicks. The hint icon re-reads the flags and passes them to an
 * adClass set up for puzzle 5.
 */
package com.valdaren.mindgames;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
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

public class oyun5 extends AppCompatActivity {

    Button tamam;
    CheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8;
    TextView textView;
    /**
     * Created with the activity on the UI thread, so the delayed hide of the wrong message runs on
     * the UI thread.
     */
    Handler handler=new Handler();
    Drawable btnbas,btn;
    /**
     * Vibration on a wrong answer runs only while this equals 1, and loadthings replaces it with
     * the stored character code.
     */
    int titreacik=1;

    ImageView back, info, hint;
    CommonProperties commonProperties;
    private AdView mAdView;
    adClass rewardedAd;

    /**
     * These values are passed unchanged to showhintdialog. Each holds a character code read from a
     * file, or keeps its previous value when that file is missing.
     */
    int admin=0;
    int ipucu1ok=0;
    int ipucu2ok=0;
    int cevapok=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun5);

        // Flags load before the listeners exist, so the first wrong answer already uses the stored
        // titreacik.
        loadthings();

        tanimla();
        setClicks();


        // Needs the hint view, so it follows tanimla. The listeners read it only when clicked.
        commonProperties = new CommonProperties(oyun5.this,oyun5.this,5, hint);

        mAdView = findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Sets up rewarded hints for puzzle 5 with its two hint layouts and its answer layout, and
        // starts loading the ad at once.
        rewardedAd = new adClass(this,5,R.layout.ipucu5a,R.id.ipucu5atm,R.layout.ipucu5b,R.id.ipucu5btm, R.layout.cevap5, R.id.cevap5tm);
        rewardedAd.createAndLoadRewardedAd();

    }

    private void tanimla() {

        // The first box uses the id checkBox, not checkBox1.
        checkBox1 = findViewById(R.id.checkBox);
        checkBox2 = findViewById(R.id.checkBox2);
        checkBox3 = findViewById(R.id.checkBox3);
        checkBox4 = findViewById(R.id.checkBox4);
        checkBox5 = findViewById(R.id.checkBox5);
        checkBox6 = findViewById(R.id.checkBox6);
        checkBox7 = findViewById(R.id.checkBox7);
        checkBox8 = findViewById(R.id.checkBox8);

        back = findViewById(R.id.back5);
        info = findViewById(R.id.info5);
        hint = findViewById(R.id.hint5);

        tamam = findViewById(R.id.tamam);

        textView = findViewById(R.id.textView7);
        // Stays hidden until a wrong answer shows it briefly.
        textView.setVisibility(View.INVISIBLE);

        btn = getResources().getDrawable(R.drawable.levels);
        btnbas = getResources().getDrawable(R.drawable.levelsbas);

        StateListDrawable myList = new StateListDrawable();

        // The pressed state is added first, because the first matching entry wins and the empty
        // set matches all states.
        myList.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList.addState(new int[0],btn);

        tamam.setBackground(myList);
    }

    private void setClicks() {

        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks all eight boxes: one extra tick, or either required box left clear, leads
                // to the wrong branch.
                if (!checkBox1.isChecked() && checkBox2.isChecked() && !checkBox3.isChecked() && !checkBox4.isChecked() && !checkBox5.isChecked() && !checkBox6.isChecked() && !checkBox7.isChecked() && checkBox8.isChecked()){
                    commonProperties.showDialog();
                }else{
                    textView.setVisibility(View.VISIBLE);
                    if (titreacik==1) {
                        Vibrator V =(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
                        if(V!= null) {
                            V.vibrate(50);
                        }
                    }
                    // Hides the message again 200 ms later. The boxes keep their states for the
                    // next try.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textView.setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without an exit animation.
                finish();
                overridePendingTransition(0, 0);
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
                // Re-reads the flags so the hint dialog sees the file contents as they are at tap
                // time.
                loadthings();

                rewardedAd.showhintdialog(admin,ipucu1ok,ipucu2ok,cevapok);

                commonProperties.hintbasla();
            }
        });

    }

    /**
     * Reads the first character code of five private files with read(): a file holding "1" gives
     * 49, an empty one gives -1, and a missing one throws, which is caught and leaves the field
     * unchanged.
     */
    private void loadthings() {


        try{
            FileInputStream fileInputStream = openFileInput("admin");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
            admin = bufferedReader.read();
            fileInputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            FileInputStream fileInputStream = openFileInput("ipucu5aok");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
            ipucu1ok = bufferedReader.read();
            fileInputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            FileInputStream fileInputStream = openFileInput("ipucu5bok");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
            ipucu2ok = bufferedReader.read();
            fileInputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            FileInputStream fileInputStream = openFileInput("cevap5ok");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
            cevapok = bufferedReader.read();
            fileInputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            FileInputStream fileInputStream = openFileInput("titreacikmi");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
            // Vibration stays on only when the first stored character has code 1.
            titreacik = bufferedReader.read();
            fileInputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Restores fullscreen with hidden navigation each time the window regains focus, for
        // example after a dialog closes.
        if (hasFocus) {
            //noinspection deprecation
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
