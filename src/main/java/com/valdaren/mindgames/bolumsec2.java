/*
 * Builds a level-select page of ten buttons, each opening its own game activity, with a star
 * beside each button that is filled when that level's progress file starts with the character code
 * 1. kilitvedogrular reads all thirty progress files into bolumdoru and counts those stars into
 * yildizsayisi. butonbas then draws the stars, shows the total and unlocks all ten buttons once
 * the count passes seven or the admin file holds 1. The steps run in a fixed order: views are
 * bound, then listeners are set, then progress is read, then the screen is drawn. onResume repeats
 * the read and draw each time the page returns to the front. Two arrows replace this page with the
 * previous or the next page.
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
import java.io.InputStreamReader;

public class bolumsec2 extends AppCompatActivity {
    ImageView back,sag,sol;
    Drawable btn,btnbas;
    private AdView mAdView;
    /**
     * The button numbers do not match the level each one opens. bolum11 opens oyun8 and its star
     * follows bolumdoru[7] (file "bolum8"). bolum12 opens oyun17 and follows bolumdoru[16]. When
     * changing one, keep the intent target in setclicks and the star index in butonbas in step.
     */
    Button bolum11,bolum12,bolum13,bolum14,bolum15,bolum16,bolum17,bolum18,bolum19,bolum20;
    TextView yildiztext,informt;
    /**
     * Stars start at alpha 128, about half of the 0 to 255 range, while their level is locked, and
     * go to 255 once unlocked.
     */
    ImageView star11,star12,star13,star14,star15,star16,star17,star18,star19,star20;
    /**
     * Thirty slots, one per level file; index i holds what was read from file "bolum" + (i+1).
     * Every slot starts at 0.
     */
    int [] bolumdoru = new int [30];
    /**
     * Number of progress files, out of all thirty, whose first character code is 1, so it ranges
     * from 0 to 30. kilitvedogrular only ever adds to it, so it must be zeroed before each rerun,
     * as onResume does, or the stars would be counted twice.
     */
    int yildizsayisi=0;
    /**
     * First character code of the "admin" file, or 0 if the file can't be read. Only the value 1
     * unlocks the page regardless of the star count.
     */
    int admin =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolumsec2);
        hidenavigationbar();
        // tanimla must run before setclicks and butonbas, because both use the view fields it
        // fills. kilitvedogrular must run before butonbas, which reads bolumdoru and yildizsayisi.
        tanimla();
        setclicks();
        kilitvedogrular();
        butonbas();








        // Requests a default banner ad for the ad view in this layout.
        mAdView = findViewById(R.id.adView33);
        AdRequest bannerRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(bannerRequest);

        // The admin flag is read after butonbas has already run, so that first draw always sees
        // admin as 0. An admin unlock shows up through the butonbas call in onResume, which the
        // system runs right after onCreate.
        try {
            FileInputStream fIn = openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // read() returns the code of one character, or -1 for an empty file. The file must
            // therefore start with the character U+0001 for admin to equal 1.
            admin = bufferedReader.read();
            fIn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }








    }
    /**
     * Binds every view field from activity_bolumsec2. Any id missing from the layout leaves a null
     * field that fails later, in setclicks or butonbas.
     */
    public void tanimla(){
        bolum11=findViewById(R.id.bolum11);
        bolum12=findViewById(R.id.bolum12);
        bolum13=findViewById(R.id.bolum13);
        bolum14=findViewById(R.id.bolum14);
        bolum15=findViewById(R.id.bolum15);
        bolum16=findViewById(R.id.bolum16);
        bolum17=findViewById(R.id.bolum17);
        bolum18=findViewById(R.id.bolum18);
        bolum19=findViewById(R.id.bolum19);
        bolum20=findViewById(R.id.bolum20);

        star11=findViewById(R.id.star11);
        star12=findViewById(R.id.star12);
        star13=findViewById(R.id.star13);
        star14=findViewById(R.id.star14);
        star15=findViewById(R.id.star15);
        star16=findViewById(R.id.star16);
        star17=findViewById(R.id.star17);
        star18=findViewById(R.id.star18);
        star19=findViewById(R.id.star19);
        star20=findViewById(R.id.star20);

        yildiztext=findViewById(R.id.yildizsayisi2);
        informt=findViewById(R.id.informtext);

        back=findViewById(R.id.bolumsec2back);
        sol=findViewById(R.id.bolumsec2sol);
        sag=findViewById(R.id.bolumsec2sag);


    }
    public void setclicks(){
        bolum11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the level with no transition animation, then disables the button so that
                // a second quick tap can't launch the level twice. butonbas in onResume enables it
                // again, but only if the page is unlocked.
                Intent seviye=new Intent(bolumsec2.this,oyun8.class);
                startActivity(seviye);
                overridePendingTransition(0,0);
                bolum11.setEnabled(false);
            }
        });
        bolum12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seviye=new Intent(bolumsec2.this,oyun17.class);
                startActivity(seviye);
                overridePendingTransition(0,0);
                bolum12.setEnabled(false);
            }
        });
        bolum13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seviye=new Intent(bolumsec2.this,oyun24.class);
                startActivity(seviye);
                overridePendingTransition(0,0);
                bolum13.setEnabled(false);
            }
        });
        bolum14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seviye=new Intent(bolumsec2.this,oyun30.class);
                startActivity(seviye);
                overridePendingTransition(0,0);
                bolum14.setEnabled(false);
            }
        });
        bolum15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seviye=new Intent(bolumsec2.this,oyun12.class);
                startActivity(seviye);
                overridePendingTransition(0,0);
                bolum15.setEnabled(false);
            }
        });
        bolum16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seviye=new Intent(bolumsec2.this,oyun15.class);
                startActivity(seviye);
                overridePendingTransition(0,0);
                bolum16.setEnabled(false);
            }
        });
        bolum17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seviye=new Intent(bolumsec2.this,oyun18.class);
                startActivity(seviye);
                overridePendingTransition(0,0);
                bolum17.setEnabled(false);
            }
        });
        bolum18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seviye=new Intent(bolumsec2.this,oyun27.class);
                startActivity(seviye);
                overridePendingTransition(0,0);
                bolum18.setEnabled(false);
            }
        });
        bolum19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seviye=new Intent(bolumsec2.this,oyun14.class);
                startActivity(seviye);
                overridePendingTransition(0,0);
                bolum19.setEnabled(false);
            }
        });
        bolum20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seviye=new Intent(bolumsec2.this,oyun13.class);
                startActivity(seviye);
                overridePendingTransition(0,0);
                bolum20.setEnabled(false);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this page without animation and returns to whatever activity lies below
                // it in the back stack.
                finish();
                overridePendingTransition(0,0);
            }
        });
        // A touch listener is used instead of a click listener so the arrow can show its pressed
        // image on ACTION_DOWN and act on ACTION_UP.
        sol.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        sol.setImageResource(R.drawable.prevouspagebas);
                        break;

                    case MotionEvent.ACTION_UP:
                        sol.setImageResource(R.drawable.prevouspage);
                        // Both arrows are disabled so that a further touch can't start a second
                        // page before finish takes effect. onResume enables them again if this
                        // activity comes back to the front.
                        sol.setEnabled(false);
                        sag.setEnabled(false);
                        Intent geri=new Intent(bolumsec2.this,bolumsec.class);
                        startActivity(geri);
                        // The incoming page slides in from the left and this page slides out to
                        // the right, matching a move to the previous page.
                        overridePendingTransition(R.anim.slideleft,R.anim.slideoutright);
                        // Finishing means the pages replace one another instead of piling up on
                        // the back stack.
                        finish();
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is what lets this view receive the
                // later ACTION_UP. Other actions are ignored.
                return true;
            }
        });
        sag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        sag.setImageResource(R.drawable.nextpagebas);
                        break;

                    case MotionEvent.ACTION_UP:
                        sag.setImageResource(R.drawable.nextpage);
                        sag.setEnabled(false);
                        sol.setEnabled(false);
                        Intent ileri=new Intent(bolumsec2.this,bolumsec3.class);
                        startActivity(ileri);
                        // The slide directions mirror the left arrow, matching a move forward to
                        // the next page.
                        overridePendingTransition(R.anim.slideright,R.anim.slideoutleft);
                        finish();
                        break;
                }
                return true;
            }
        });


    }
    /**
     * Redraws the whole page from bolumdoru, yildizsayisi and admin. It first puts every button in
     * the locked state, then lifts the lock only when the threshold is met. It runs from both
     * onCreate and onResume, and each run rebuilds the state lists.
     */
    public void butonbas(){
        btn=getResources().getDrawable(R.drawable.levels);
        btnbas=getResources().getDrawable(R.drawable.levelsbas);
        // A StateListDrawable checks its states in the order they were added, and the first match
        // wins. The pressed state must therefore come before the empty set, which matches any
        // state. A pressed button shows btnbas; otherwise the empty set matches and btn is shown.
        // Each button gets its own instance rather than sharing one.
        StateListDrawable levelsebas = new StateListDrawable();
        levelsebas.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        levelsebas.addState(new int[]{}, btn);
        StateListDrawable levelsebas1 = new StateListDrawable();
        levelsebas1.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        levelsebas1.addState(new int[]{}, btn);
        StateListDrawable levelsebas2 = new StateListDrawable();
        levelsebas2.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        levelsebas2.addState(new int[]{}, btn);
        StateListDrawable levelsebas3 = new StateListDrawable();
        levelsebas3.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        levelsebas3.addState(new int[]{}, btn);
        StateListDrawable levelsebas4 = new StateListDrawable();
        levelsebas4.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        levelsebas4.addState(new int[]{}, btn);
        StateListDrawable levelsebas5 = new StateListDrawable();
        levelsebas5.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        levelsebas5.addState(new int[]{}, btn);
        StateListDrawable levelsebas6 = new StateListDrawable();
        levelsebas6.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        levelsebas6.addState(new int[]{}, btn);
        StateListDrawable levelsebas7 = new StateListDrawable();
        levelsebas7.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        levelsebas7.addState(new int[]{}, btn);
        StateListDrawable levelsebas8 = new StateListDrawable();
        levelsebas8.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        levelsebas8.addState(new int[]{}, btn);
        StateListDrawable levelsebas9 = new StateListDrawable();
        levelsebas9.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        levelsebas9.addState(new int[]{}, btn);


        // Shows the total out of thirty; for example, 8 stars gives "8/30".
        yildiztext.setText(yildizsayisi+ "/30");

        // Each star only switches to the filled image here and is never set back to empty. A star
        // that isn't filled keeps the image the layout gave it.
        if (bolumdoru[7]==1){
            star11.setImageResource(R.drawable.mstardolu);
        }
        if (bolumdoru[16]==1){
            star12.setImageResource(R.drawable.mstardolu);
        }
        if (bolumdoru[23]==1){
            star13.setImageResource(R.drawable.mstardolu);
        }
        if (bolumdoru[29]==1){
            star14.setImageResource(R.drawable.mstardolu);
        }
        if (bolumdoru[11]==1){
            star15.setImageResource(R.drawable.mstardolu);
        }
        if (bolumdoru[14]==1){
            star16.setImageResource(R.drawable.mstardolu);
        }
        if (bolumdoru[17]==1){
            star17.setImageResource(R.drawable.mstardolu);
        }
        if (bolumdoru[26]==1){
            star18.setImageResource(R.drawable.mstardolu);
        }

        if (bolumdoru[13]==1){
            star19.setImageResource(R.drawable.mstardolu);
        }
        if (bolumdoru[12]==1){
            star20.setImageResource(R.drawable.mstardolu);
        }

        // The locked look is applied on every call before the check below, so a page redrawn in
        // onResume starts from the locked state.
        star11.setAlpha(128);
        star12.setAlpha(128);
        star13.setAlpha(128);
        star14.setAlpha(128);
        star15.setAlpha(128);
        star16.setAlpha(128);
        star17.setAlpha(128);
        star18.setAlpha(128);
        star19.setAlpha(128);
        star20.setAlpha(128);

        // Disabled first for the same reason; only the unlock branch turns the buttons back on.
        bolum11.setEnabled(false);
        bolum12.setEnabled(false);
        bolum13.setEnabled(false);
        bolum14.setEnabled(false);
        bolum15.setEnabled(false);
        bolum16.setEnabled(false);
        bolum17.setEnabled(false);
        bolum18.setEnabled(false);
        bolum19.setEnabled(false);
        bolum20.setEnabled(false);
        // Needs at least 8 stars across all thirty files: with 7 the page stays locked, and with 8
        // it opens. admin equal to 1 opens it at any count.
        if (yildizsayisi>7 || admin==1){
            bolum11.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum11.setTextColor(Color.WHITE);
            bolum12.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum12.setTextColor(Color.WHITE);
            bolum13.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum13.setTextColor(Color.WHITE);
            bolum14.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum14.setTextColor(Color.WHITE);
            bolum15.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum15.setTextColor(Color.WHITE);
            bolum16.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum16.setTextColor(Color.WHITE);
            bolum17.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum17.setTextColor(Color.WHITE);
            bolum18.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum18.setTextColor(Color.WHITE);
            bolum19.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum19.setTextColor(Color.WHITE);
            bolum20.setBackground(getResources().getDrawable(R.drawable.levels));
            bolum20.setTextColor(Color.WHITE);

            // Full opacity marks the stars of an unlocked page.
            star11.setAlpha(255);
            star12.setAlpha(255);
            star13.setAlpha(255);
            star14.setAlpha(255);
            star15.setAlpha(255);
            star16.setAlpha(255);
            star17.setAlpha(255);
            star18.setAlpha(255);
            star19.setAlpha(255);
            star20.setAlpha(255);

            bolum11.setEnabled(true);
            bolum12.setEnabled(true);
            bolum13.setEnabled(true);
            bolum14.setEnabled(true);
            bolum15.setEnabled(true);
            bolum16.setEnabled(true);
            bolum17.setEnabled(true);
            bolum18.setEnabled(true);
            bolum19.setEnabled(true);
            bolum20.setEnabled(true);

            // The information text is hidden once the page is open.
            informt.setVisibility(View.INVISIBLE);


            // Replaces the plain backgrounds set above with the pressed-aware state lists, so the
            // last setBackground call is the one that shows.
            bolum11.setBackground(levelsebas);
            bolum12.setBackground(levelsebas1);
            bolum13.setBackground(levelsebas2);
            bolum14.setBackground(levelsebas3);
            bolum15.setBackground(levelsebas4);
            bolum16.setBackground(levelsebas5);
            bolum17.setBackground(levelsebas6);
            bolum18.setBackground(levelsebas7);
            bolum19.setBackground(levelsebas8);
            bolum20.setBackground(levelsebas9);


        }
    }
    /**
     * Fills bolumdoru from the files "bolum1" to "bolum30" and adds one to yildizsayisi for each
     * file whose first character code is 1. The files are read one at a time, and a failure on one
     * file does not stop the loop.
     */
    public void kilitvedogrular(){
        String dosyaadi="";
        for (int i=0;i<bolumdoru.length;i++){
            dosyaadi="bolum"+(i+1);
            try {

                FileInputStream fIn = openFileInput(dosyaadi);
                InputStreamReader isr = new InputStreamReader(fIn);
                BufferedReader bufferedReader = new BufferedReader(isr);


                // The slot gets the first character code, or -1 for an empty file. Only 1 counts
                // as a star; any other code is stored but ignored.
                bolumdoru[i]=bufferedReader.read();
                if (bolumdoru[i]==1){
                    yildizsayisi++;
                }



                fIn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Hides the status and navigation bars and lets content draw under them. With the sticky
     * immersive flag, a swipe brings the bars back only for a short time.
     */
    public void hidenavigationbar(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        //hide navigation bar
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The same flags are applied again whenever the window regains focus, such as after a
        // dialog or on returning from another app, because the system can clear them while focus
        // is elsewhere.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Zeroed before the reread because kilitvedogrular only adds to the count. This picks up
        // stars won in a level that was just played.
        yildizsayisi=0;
        kilitvedogrular();
        butonbas();
        // Enables the arrows again, since the touch handler disabled them before leaving the page.
        sag.setEnabled(true);
        sol.setEnabled(true);

    }
}
