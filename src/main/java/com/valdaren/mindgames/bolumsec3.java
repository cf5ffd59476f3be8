/*
 * Runs a level-select screen with ten level buttons, each of which starts its own game activity.
 * On create and on every resume, kilitvedogrular reads thirty private files named bolum1 to
 * bolum30 into bolumdoru and counts the entries equal to 1 into yildizsayisi. butonbas then fills
 * the matching stars and enables all ten buttons only when that count is above 17 or the admin
 * flag is 1. The admin flag comes from a private file named admin, which tapping yildiz3 25 times
 * writes. Touching sol switches to bolumsec2, and back just finishes this screen.
 */
package com.valdaren.mindgames;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class bolumsec3 extends AppCompatActivity {
    /**
     * The buttons are not launched in the order their numbers suggest; setclicks maps each one to
     * a specific game activity, and butonbas ties its star to that game's file index.
     */
    Button bolum21;
    Button bolum22;
    Button bolum23;
    Button bolum24;
    Button bolum25;
    Button bolum26;
    Button bolum27;
    Button bolum28;
    Button bolum29;
    Button bolum30;

    /**
     * A star only ever gets the filled image from butonbas. Its alpha, 128 or 255, tells whether
     * the group is locked.
     */
    ImageView star21;
    ImageView star22;
    ImageView star23;
    ImageView star24;
    ImageView star25;
    ImageView star26;
    ImageView star27;
    ImageView star28;
    ImageView star29;
    ImageView star30;

    ImageView back;
    ImageView sol;
    ImageView yildiz3;
    TextView yildiztext;
    TextView informt;

    /**
     * These are the normal and pressed level backgrounds. butonbas reloads them on each call, and
     * all ten selectors share them.
     */
    Drawable btn;
    Drawable btnbas;

    /**
     * Holds one flag per level file, so index i belongs to the file "bolum" + (i + 1). It starts
     * at all zeros. kilitvedogrular overwrites it from storage.
     */
    int[] bolumdoru = new int[30];

    /**
     * Holds the number of bolumdoru entries equal to 1, out of 30. kilitvedogrular only increments
     * it, so onResume must zero it before recounting.
     */
    int yildizsayisi =0;
    /**
     * Counts taps on yildiz3. It lives only in memory, so it starts again from 0 whenever the
     * activity is recreated.
     */
    int adminpoint =0;
    /**
     * The buttons unlock when this is 1. A missing admin file leaves it 0, and an empty file makes
     * it -1.
     */
    int admin =0;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound by tanimla before setclicks and butonbas use
        // them, and kilitvedogrular must fill bolumdoru and yildizsayisi before butonbas reads
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolumsec3);
        hidenavigationbar();
        tanimla();
        setclicks();
        kilitvedogrular();
        butonbas();
        // Loads a banner ad into the adView34 view with a default request.
        mAdView = findViewById(R.id.adView34);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // The admin file is read after butonbas has already run, so this first draw uses admin 0.
        // onResume always follows onCreate and redraws, which is where a stored admin flag takes
        // effect.
        try {
            FileInputStream fileInputStream = openFileInput("admin");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // read() returns the first decoded character, not a number parsed from text. The
            // single byte 1 written by the yildiz3 handler reads back as 1, and an empty file
            // gives -1.
            admin =bufferedReader.read();
            fileInputStream.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    public void tanimla(){


        bolum21 = findViewById(R.id.bolum21);
        bolum22 = findViewById(R.id.bolum22);
        bolum23 = findViewById(R.id.bolum23);
        bolum24 = findViewById(R.id.bolum24);
        bolum25 = findViewById(R.id.bolum25);
        bolum26 = findViewById(R.id.bolum26);
        bolum27 = findViewById(R.id.bolum27);
        bolum28 = findViewById(R.id.bolum28);
        bolum29 = findViewById(R.id.bolum29);
        bolum30 = findViewById(R.id.bolum30);

        star21 = findViewById(R.id.star21);
        star22 = findViewById(R.id.star22);
        star23 = findViewById(R.id.star23);
        star24 = findViewById(R.id.star24);
        star25 = findViewById(R.id.star25);
        star26 = findViewById(R.id.star26);
        star27 = findViewById(R.id.star27);
        star28 = findViewById(R.id.star28);
        star29 = findViewById(R.id.star29);
        star30 = findViewById(R.id.star30);

        yildiz3 = findViewById(R.id.yildiz3);
        yildiztext = findViewById(R.id.yildizsayisi3);

        informt = findViewById(R.id.informtext2);

        back = findViewById(R.id.bolumsec3back);
        sol = findViewById(R.id.bolumsec3sol);

    }

    public void setclicks(){
        // Each level listener follows the same steps: start the game with no transition animation,
        // then disable its own button so a quick second tap cannot launch the game twice.
        bolum21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bolum21 starts oyun16, and butonbas fills star21 from bolumdoru[15], the flag
                // read from file bolum16. Every other button pairs the same way, with the game
                // number minus one giving the index.
                Intent intent = new Intent(bolumsec3.this,oyun16.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                // The button stays disabled until onResume calls butonbas. That call re-enables it
                // only if the unlock condition still holds.
                bolum21.setEnabled(false);
            }
        });
        bolum22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bolumsec3.this,oyun25.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                bolum22.setEnabled(false);

            }
        });bolum23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bolumsec3.this,oyun22.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                bolum23.setEnabled(false);

            }
        });bolum24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bolumsec3.this,oyun20.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                bolum24.setEnabled(false);

            }
        });bolum25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bolumsec3.this,oyun19.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                bolum25.setEnabled(false);

            }
        });
        bolum26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bolumsec3.this,oyun9.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                bolum26.setEnabled(false);

            }
        });bolum27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bolumsec3.this,oyun10.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                bolum27.setEnabled(false);

            }
        });
        bolum28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bolumsec3.this,oyun28.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                bolum28.setEnabled(false);

            }
        });bolum29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bolumsec3.this,oyun4.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                bolum29.setEnabled(false);

            }
        });bolum30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bolumsec3.this,oyun11.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                bolum30.setEnabled(false);

            }
        });

        // Closes this screen without building a new one, so the user returns to whatever activity
        // started it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition( 0, 0);
            }
        });

        // The touch listener swaps in the pressed image on ACTION_DOWN and does the navigation on
        // ACTION_UP, instead of using a click listener.
        sol.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        sol.setImageResource(R.drawable.prevouspagebas);
                        break;
                    case MotionEvent.ACTION_UP:
                        sol.setImageResource(R.drawable.prevouspage);
                        // A disabled view no longer gets its touch listener called, so further
                        // touches do nothing until onResume enables sol again.
                        sol.setEnabled(false);
                        Intent intent = new Intent(bolumsec3.this,bolumsec2.class);
                        startActivity(intent);
                        // Passes a slide animation pair, unlike the level buttons, which pass 0, 0
                        // for no animation.
                        overridePendingTransition(R.anim.slideleft, R.anim.slideoutright);
                        finish();
                        break;
                }
                // Returning true for every event, ACTION_DOWN included, keeps the following events
                // coming to this listener. Without it ACTION_UP would never arrive.
                return true;
            }
        });

        yildiz3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch first runs on the 25th tap, when adminpoint goes from 24 to 25. Each
                // later tap repeats the file write and the message.
                adminpoint++;
                if(adminpoint>24) {
                    try {
                        FileOutputStream fileOutputStream = openFileOutput("admin", MODE_PRIVATE);
                        fileOutputStream.write(1);
                        fileOutputStream.close();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    admin=1;
                    // butonbas hides informt when it unlocks, so the message has to be made
                    // visible after this call, not before it.
                    butonbas();
                    informt.setText("Artık adminsiniz.");
                    informt.setTextColor(Color.YELLOW);
                    informt.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Redraws the whole screen from bolumdoru, yildizsayisi and admin. It first puts every star at
     * half alpha and every button disabled, then turns them all on together when the unlock
     * condition holds. It can be called again at any time, and is, from onCreate, onResume and the
     * admin tap.
     */
    public void butonbas(){
        btn = getResources().getDrawable(R.drawable.levels);
        btnbas = getResources().getDrawable(R.drawable.levelsbas);
        StateListDrawable selector21 = new StateListDrawable();
        // The order of addState matters. A StateListDrawable uses the first state set that
        // matches, and an empty set matches every state, so the pressed entry must come before it
        // or it would never show.
        selector21.addState(new int[]{ android.R.attr.state_pressed }, btnbas);
        selector21.addState(new int[]{ }, btn );

        StateListDrawable selector22 = new StateListDrawable();
        selector22.addState(new int[]{ android.R.attr.state_pressed }, btnbas);
        selector22.addState(new int[]{ }, btn );

        StateListDrawable selector23 = new StateListDrawable();
        selector23.addState(new int[]{ android.R.attr.state_pressed }, btnbas);
        selector23.addState(new int[]{ }, btn );

        StateListDrawable selector24 = new StateListDrawable();
        selector24.addState(new int[]{ android.R.attr.state_pressed }, btnbas);
        selector24.addState(new int[]{ }, btn );

        StateListDrawable selector25 = new StateListDrawable();
        selector25.addState(new int[]{ android.R.attr.state_pressed }, btnbas);
        selector25.addState(new int[]{ }, btn );

        StateListDrawable selector26 = new StateListDrawable();
        selector26.addState(new int[]{ android.R.attr.state_pressed }, btnbas);
        selector26.addState(new int[]{ }, btn );

        StateListDrawable selector27 = new StateListDrawable();
        selector27.addState(new int[]{ android.R.attr.state_pressed }, btnbas);
        selector27.addState(new int[]{ }, btn );

        StateListDrawable selector28 = new StateListDrawable();
        selector28.addState(new int[]{ android.R.attr.state_pressed }, btnbas);
        selector28.addState(new int[]{ }, btn );

        StateListDrawable selector29 = new StateListDrawable();
        selector29.addState(new int[]{ android.R.attr.state_pressed }, btnbas);
        selector29.addState(new int[]{ }, btn );

        StateListDrawable selector30 = new StateListDrawable();
        selector30.addState(new int[]{ android.R.attr.state_pressed }, btnbas);
        selector30.addState(new int[]{ }, btn );

        // The counter covers all thirty level files, not just the ten on this screen. With 18
        // flags set, for example, it shows "18/30" and the buttons unlock.
        yildiztext.setText(yildizsayisi+"/30");
        // Stars are filled from bolumdoru[game number − 1] of the game each button starts. star22,
        // for instance, follows bolum22 → oyun25 → index 24.
        if(bolumdoru[15]==1)star21.setImageResource(R.drawable.mstardolu);
        if(bolumdoru[24]==1)star22.setImageResource(R.drawable.mstardolu);
        if(bolumdoru[21]==1)star23.setImageResource(R.drawable.mstardolu);
        if(bolumdoru[19]==1)star24.setImageResource(R.drawable.mstardolu);
        if(bolumdoru[18]==1)star25.setImageResource(R.drawable.mstardolu);
        if(bolumdoru[8]==1)star26.setImageResource(R.drawable.mstardolu);
        if(bolumdoru[9]==1)star27.setImageResource(R.drawable.mstardolu);
        if(bolumdoru[27]==1)star28.setImageResource(R.drawable.mstardolu);
        if(bolumdoru[3]==1)star29.setImageResource(R.drawable.mstardolu);
        if(bolumdoru[10]==1)star30.setImageResource(R.drawable.mstardolu);

        // ImageView.setAlpha(int) takes 0 to 255, so 128 shows the stars at about half opacity
        // while the group is locked.
        star21.setAlpha(128);
        star22.setAlpha(128);
        star23.setAlpha(128);
        star24.setAlpha(128);
        star25.setAlpha(128);
        star26.setAlpha(128);
        star27.setAlpha(128);
        star28.setAlpha(128);
        star29.setAlpha(128);
        star30.setAlpha(128);
        bolum21.setEnabled(false);
        bolum22.setEnabled(false);
        bolum23.setEnabled(false);
        bolum24.setEnabled(false);
        bolum25.setEnabled(false);
        bolum26.setEnabled(false);
        bolum27.setEnabled(false);
        bolum28.setEnabled(false);
        bolum29.setEnabled(false);
        bolum30.setEnabled(false);
        // The group unlocks when 18 or more flags are set across all thirty files, or when admin
        // is 1. At 17 flags, 17 > 17 is false and everything stays disabled.
        if(yildizsayisi>17||admin==1){
            bolum21.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum21.setTextColor(Color.WHITE);

            bolum22.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum22.setTextColor(Color.WHITE);

            bolum23.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum23.setTextColor(Color.WHITE);

            bolum24.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum24.setTextColor(Color.WHITE);

            bolum25.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum25.setTextColor(Color.WHITE);

            bolum26.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum26.setTextColor(Color.WHITE);

            bolum27.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum27.setTextColor(Color.WHITE);

            bolum28.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum28.setTextColor(Color.WHITE);

            bolum29.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum29.setTextColor(Color.WHITE);

            bolum30.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum30.setTextColor(Color.WHITE);


            star21.setAlpha(255);
            star22.setAlpha(255);
            star23.setAlpha(255);
            star24.setAlpha(255);
            star25.setAlpha(255);
            star26.setAlpha(255);
            star27.setAlpha(255);
            star28.setAlpha(255);
            star29.setAlpha(255);
            star30.setAlpha(255);
            bolum21.setEnabled(true);
            bolum22.setEnabled(true);
            bolum23.setEnabled(true);
            bolum24.setEnabled(true);
            bolum25.setEnabled(true);
            bolum26.setEnabled(true);
            bolum27.setEnabled(true);
            bolum28.setEnabled(true);
            bolum29.setEnabled(true);
            bolum30.setEnabled(true);
            // This hides informt, so the yildiz3 handler shows its message only after calling
            // butonbas.
            informt.setVisibility(View.INVISIBLE);

            // These selectors are the final backgrounds. They show levelsbas while a button is
            // pressed and levels otherwise.
            bolum21.setBackground(selector21);
            bolum22.setBackground(selector22);
            bolum23.setBackground(selector23);
            bolum24.setBackground(selector24);
            bolum25.setBackground(selector25);
            bolum26.setBackground(selector26);
            bolum27.setBackground(selector27);
            bolum28.setBackground(selector28);
            bolum29.setBackground(selector29);
            bolum30.setBackground(selector30);
        }
    }
    /**
     * Walks indices 0 to 29 and reads the first character of the private file bolum(i+1) into
     * bolumdoru[i]. Each 1 it finds adds one to yildizsayisi. Any exception, a missing file
     * included, is printed and skipped, and the loop goes on to the next index.
     */
    public void kilitvedogrular(){
        int i=0;
        while (i<bolumdoru.length){
            String bolumadi ="bolum"+(i+1);
            try {
                // If the file does not exist, openFileInput throws and bolumdoru[i] keeps whatever
                // value it already had: 0 from construction, or the value from an earlier call.
                FileInputStream fileInputStream = openFileInput(bolumadi);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                // A file whose first byte is 1 gives 1 and is counted. An empty file stores -1,
                // and any other first character stores its code; neither is counted.
                bolumdoru[i] =bufferedReader.read();
                if(bolumdoru[i]==1){
                    yildizsayisi++;

                }
                fileInputStream.close();
            }catch (Exception ex){
                ex.printStackTrace();
            }
            i++;
        }
    }
    /**
     * Asks for fullscreen, immersive-sticky mode with both the status bar and the navigation bar
     * hidden. The layout flags let content extend under where the bars were.
     */
    public void hidenavigationbar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the fullscreen flags and the same immersive flags every time the window
        // regains focus, so the bars hide again once focus returns to this screen.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Without this reset, the count from onCreate would be added to again. The first resume
        // would then show double the real number of stars and could unlock the buttons wrongly.
        yildizsayisi=0;
        kilitvedogrular();
        butonbas();
        // Re-enables the previous-page arrow disabled by its ACTION_UP handler, so it works again
        // when the user comes back to this screen.
        sol.setEnabled(true);
    }
}
