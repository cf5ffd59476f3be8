/*
 * Runs a number-entry puzzle screen. Ten digit keys build a code of up to three characters in
 * dsayigir, and a delete key trims it. The OK key compares the entry with "580": a match opens the
 * CommonProperties success dialog, and anything else shows a red wrong message for 200 ms.
 * onCreate reads stored flags through loadthings, binds views in tanimla, then attaches listeners
 * and pressed-state backgrounds, so those last two steps depend on tanimla running first. The hint
 * icon re-reads the flags and hands them to an adClass set up for puzzle 4 with its hint and
 * answer layouts.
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

public class oyun4 extends AppCompatActivity {

    /**
     * Shows the code being typed and, for 200 ms after a wrong guess, the wrong-answer text; the
     * OK key compares whatever this view holds.
     */
    TextView dsayigir;
    ImageButton ddel;
    Button dok;
    private AdView mAdView;
    Button d1,d2,d3,d4,d5,d6,d7,d8,d9,d10;
    /**
     * False until the first digit or delete press, and that press replaces the layout's initial
     * text instead of appending to it. Nothing sets it back to false, so after a wrong answer is
     * cleared, later digits append to the empty field.
     */
    Boolean sayigirildimi=false;
    /**
     * Unpressed and pressed key images that butonbas combines into each key's background.
     */
    Drawable btn,btnbas;
    /**
     * Created with the activity on the UI thread, so the delayed wrong-answer reset also runs on
     * the UI thread and may touch views.
     */
    Handler handler=new Handler();
    /**
     * Key presses vibrate only while this equals 1. loadthings overwrites it with the first
     * character code of the titreacikmi file, and any other value silences every key.
     */
    int titreacik=1;

    ImageView back, info, hint;
    CommonProperties commonProperties;
    adClass rewardedAd;

    /**
     * These four values are passed as they stand to adClass.showhintdialog. Each holds the first
     * character code that loadthings read from its file, or keeps its previous value when that
     * file cannot be opened.
     */
    int admin=0;
    int ipucu1ok=0;
    int ipucu2ok=0;
    int cevapok=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun4);

        // Flags are read before any listener exists, so titreacik already holds the stored value
        // when the first key is pressed.
        loadthings();

        // Views must be bound before setClicks and butonbas dereference them.
        tanimla();
        setClicks();
        butonbas();

        // Built after tanimla because it receives the hint view. The listeners from setClicks read
        // commonProperties only when clicked, so assigning it after them still works.
        commonProperties = new CommonProperties(oyun4.this,oyun4.this,4, hint);

        mAdView = findViewById(R.id.adView4);
        // A default banner request for the adView4 view, sent once when the screen is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Sets up rewarded hints for puzzle 4 with the layout and text-view ids of the first hint,
        // second hint and answer. Loading starts at once, before any hint tap.
        rewardedAd = new adClass(this,4,R.layout.ipucu4a,R.id.ipucu4atm,R.layout.ipucu4b,R.id.ipucu4btm, R.layout.cevap4, R.id.cevap4tm);
        rewardedAd.createAndLoadRewardedAd();

    }


    /**
     * Every digit listener repeats the same steps: an optional 12 ms vibration, then either
     * replacing the text with its digit on the first press or appending the digit while fewer than
     * three characters are shown.
     */
    private void setClicks() {


        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    // The vibrator service may be null on devices without one, which is why most
                    // listeners check it before vibrating.
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (V != null) {
                        V.vibrate(12);
                    }
                }
                // On the first press the digit replaces the initial text; for example, pressing 5
                // shows "5".
                if (sayigirildimi==false){
                    dsayigir.setText("1");
                    sayigirildimi=true;
                }else{
                    // Caps the code at three characters: with "58" shown, pressing 0 gives "580",
                    // and any further digit is ignored until something is deleted.
                    if (dsayigir.getText().length()<3){
                        dsayigir.setText(dsayigir.getText()+"1");
                    }
                }
            }
        });

        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (V != null) {
                        V.vibrate(12);
                    }
                }
                if (sayigirildimi==false){
                    dsayigir.setText("2");
                    sayigirildimi=true;
                }else{
                    if (dsayigir.getText().length()<3){
                        dsayigir.setText(dsayigir.getText()+"2");
                    }
                }
            }
        });

        d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    V.vibrate(12);
                }
                if (sayigirildimi==false){
                    dsayigir.setText("3");
                    sayigirildimi=true;
                }else{
                    if (dsayigir.getText().length()<3){
                        dsayigir.setText(dsayigir.getText()+"3");
                    }
                }
            }
        });

        d4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (V != null) {
                        V.vibrate(12);
                    }
                }
                if (sayigirildimi==false){
                    dsayigir.setText("4");
                    sayigirildimi=true;
                }else{
                    if (dsayigir.getText().length()<3){
                        dsayigir.setText(dsayigir.getText()+"4");
                    }
                }
            }
        });

        d5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (V != null) {
                        V.vibrate(12);
                    }
                }
                if (sayigirildimi==false){
                    dsayigir.setText("5");
                    sayigirildimi=true;
                }else{
                    if (dsayigir.getText().length()<3){
                        dsayigir.setText(dsayigir.getText()+"5");
                    }
                }
            }
        });


        d6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    V.vibrate(12);
                }
                if (sayigirildimi==false){
                    dsayigir.setText("6");
                    sayigirildimi=true;
                }else{
                    if (dsayigir.getText().length()<3){
                        dsayigir.setText(dsayigir.getText()+"6");
                    }
                }
            }
        });

        d7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (V != null) {
                        V.vibrate(12);
                    }
                }
                if (sayigirildimi==false){
                    dsayigir.setText("7");
                    sayigirildimi=true;
                }else{
                    if (dsayigir.getText().length()<3){
                        dsayigir.setText(dsayigir.getText()+"7");
                    }
                }
            }
        });

        d8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (V != null) {
                        V.vibrate(12);
                    }
                }
                if (sayigirildimi==false){
                    dsayigir.setText("8");
                    sayigirildimi=true;
                }else{
                    if (dsayigir.getText().length()<3){
                        dsayigir.setText(dsayigir.getText()+"8");
                    }
                }
            }
        });

        d9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (V != null) {
                        V.vibrate(12);
                    }
                }
                if (sayigirildimi==false){
                    dsayigir.setText("9");
                    sayigirildimi=true;
                }else{
                    if (dsayigir.getText().length()<3){
                        dsayigir.setText(dsayigir.getText()+"9");
                    }
                }
            }
        });

        // The tenth key enters the digit 0, not 10.
        d10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (V != null) {
                        V.vibrate(12);
                    }
                }
                if (sayigirildimi==false){
                    dsayigir.setText("0");
                    sayigirildimi=true;
                }else{
                    if (dsayigir.getText().length()<3){
                        dsayigir.setText(dsayigir.getText()+"0");
                    }
                }
            }
        });

        ddel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titreacik==1) {
                    Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (V != null) {
                        V.vibrate(12);
                    }
                }
                // A delete before any digit clears the initial text and counts as the first press,
                // so later digits append to the empty field.
                if (sayigirildimi==false){
                    dsayigir.setText("");
                    sayigirildimi=true;
                }else{
                    // Drops the last character, so "580" becomes "58". An empty field is left as
                    // it is.
                    if (dsayigir.getText().length()>0){
                        dsayigir.setText(dsayigir.getText().toString().substring(0,dsayigir.getText().length()-1));
                    }
                }
            }
        });

        dok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the displayed characters with "580". On a match only the success dialog
                // opens; the field keeps its text.
                if (dsayigir.getText().equals("580")){
                    commonProperties.showDialog();
                }else{
                    // On a wrong answer the field shows the localized wrong string in red, with a
                    // longer 50 ms vibration than a key press.
                    dsayigir.setText(getResources().getString(R.string.wrong));
                    dsayigir.setTextColor(Color.argb(255, 189, 11, 11));
                    if (titreacik==1) {
                        Vibrator V = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (V != null) {
                            V.vibrate(50);
                        }
                    }
                    // After 200 ms the field is emptied and set back to the argb(255, 0, 188, 212)
                    // text colour. sayigirildimi stays true, so the next digit appends to the
                    // empty text.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dsayigir.setText("");
                            dsayigir.setTextColor(Color.argb(255, 0,188, 212));
                        }
                    }, 200);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() followed by overridePendingTransition(0, 0) closes the screen without
                // an exit animation.
                finish();
                overridePendingTransition(0, 0);
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the info dialog with this puzzle's layout and the id of its text view.
                commonProperties.showinfodialog(R.layout.info4,R.id.info4tm);
            }
        });

        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the flags so showhintdialog gets the file contents as they are at tap
                // time, not as they were in onCreate.
                loadthings();

                rewardedAd.showhintdialog(admin,ipucu1ok,ipucu2ok,cevapok);

                commonProperties.hintbasla();
            }
        });

    }

    /**
     * Looks up every view that setClicks, butonbas and CommonProperties use. An id missing from
     * activity_oyun4 leaves its field null, which fails when that view is first dereferenced.
     */
    private void tanimla() {

        dsayigir = findViewById(R.id.dsayigir);

        ddel = findViewById(R.id.ddel);
        dok = findViewById(R.id.dok);

        d1 = findViewById(R.id.d1);
        d2 = findViewById(R.id.d2);
        d3 = findViewById(R.id.d3);
        d4 = findViewById(R.id.d4);
        d5 = findViewById(R.id.d5);
        d6 = findViewById(R.id.d6);
        d7 = findViewById(R.id.d7);
        d8 = findViewById(R.id.d8);
        d9 = findViewById(R.id.d9);
        d10 = findViewById(R.id.d10);

        back = findViewById(R.id.back4);
        info = findViewById(R.id.info4);
        hint = findViewById(R.id.hint4);
    }


    /**
     * Gives each of the twelve keys (ten digits, delete and OK) its own StateListDrawable that
     * shows btnbas while pressed and btn otherwise.
     */
    private void butonbas() {

        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);

        StateListDrawable myList = new StateListDrawable();

        // The pressed state must be added before the empty state set, because StateListDrawable
        // uses the first entry that matches and an empty set matches every state.
        myList.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList.addState(new int[0],btn);

        StateListDrawable myList1 = new StateListDrawable();

        myList1.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList1.addState(new int[0],btn);

        StateListDrawable myList2 = new StateListDrawable();

        myList2.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList2.addState(new int[0],btn);

        StateListDrawable myList3 = new StateListDrawable();

        myList3.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList3.addState(new int[0],btn);

        StateListDrawable myList4 = new StateListDrawable();

        myList4.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList4.addState(new int[0],btn);

        StateListDrawable myList5 = new StateListDrawable();

        myList5.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList5.addState(new int[0],btn);

        StateListDrawable myList6 = new StateListDrawable();

        myList6.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList6.addState(new int[0],btn);

        StateListDrawable myList7 = new StateListDrawable();

        myList7.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList7.addState(new int[0],btn);

        StateListDrawable myList8 = new StateListDrawable();

        myList8.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList8.addState(new int[0],btn);

        StateListDrawable myList9 = new StateListDrawable();

        myList9.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList9.addState(new int[0],btn);

        StateListDrawable myList10 = new StateListDrawable();

        myList10.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList10.addState(new int[0],btn);

        StateListDrawable myList11 = new StateListDrawable();

        myList11.addState(new int[]{android.R.attr.state_pressed},btnbas);
        myList11.addState(new int[0],btn);


        d1.setBackground(myList);
        d2.setBackground(myList1);
        d3.setBackground(myList2);
        d4.setBackground(myList3);
        d5.setBackground(myList4);
        d6.setBackground(myList5);
        d7.setBackground(myList6);
        d8.setBackground(myList7);
        d9.setBackground(myList8);
        d10.setBackground(myList9);
        ddel.setBackground(myList10);
        dok.setBackground(myList11);

    }

    /**
     * Reads one character from each of five private files into the matching field. read() returns
     * that character's code, not a parsed number: a file holding the text "1" gives 49, and an
     * empty file gives -1.
     */
    private void loadthings() {


        try{
            // Each file has its own try block, so a missing file only logs its exception and
            // leaves its field unchanged while the others still load.
            FileInputStream fileInputStream = openFileInput("admin");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
            admin = bufferedReader.read();
            fileInputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            FileInputStream fileInputStream = openFileInput("ipucu4aok");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
            ipucu1ok = bufferedReader.read();
            fileInputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            FileInputStream fileInputStream = openFileInput("ipucu4bok");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
            ipucu2ok = bufferedReader.read();
            fileInputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            FileInputStream fileInputStream = openFileInput("cevap4ok");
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
            // titreacik becomes 1 only if the file's first character has code 1. Any other stored
            // value turns vibration off on this screen.
            titreacik = bufferedReader.read();
            fileInputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs each time the window regains focus, for example after a dialog closes, and restores
        // fullscreen with hidden navigation. IMMERSIVE_STICKY lets an edge swipe show the bars
        // briefly without clearing these flags.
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
