/*
 * Runs one 4x4 number puzzle screen: sixteen cell buttons take the digits 1–4 from four pad
 * buttons. Each entry recolors the grid to flag broken rules, then checks for the one accepted
 * solution. Tapping a cell stores its 1-based index in kacbasili and highlights it. A pad press
 * goes through sayiver, which writes or toggles off the digit in that cell and calls kirmizi to
 * reset all colors and rerun the row, column, differ-by-one and double checks. kontrolet then
 * compares the cells with a fixed answer, and loadthings reads settings and hint flags from
 * app-private files at start and before each hint dialog.
 */
package com.valdaren.mindgames;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class oyun6 extends AppCompatActivity {

    /**
     * corner and cornerbas are the unselected and selected cell backgrounds. btn and btnbas are
     * the normal and pressed pad backgrounds.
     */
    Drawable corner,cornerbas,btn,btnbas;
    /**
     * Index 1–16 of the selected cell, or 0 when none is selected; sayiver writes only into the
     * cell whose index matches.
     */
    int kacbasili=0;
    /**
     * Pads vibrate only while this equals 1. It starts at 1 and is replaced by loadthings with the
     * result of read(), which is the first character's code or -1 for an empty file.
     */
    int titreacik=1;
    /**
     * These four values are filled by loadthings and passed unchanged to showhintdialog.
     */
    int admin=0;
    int ipucu1ok=0;
    int ipucu2ok=0;
    int cevapok=0;
    /**
     * Cells are numbered row by row, so cellN sits at row (N-1)/4 and column (N-1)%4. For example,
     * cell7 is row 1, column 2, counting from 0. numPad1–numPad4 enter "1"–"4".
     */
    Button cell1,cell2,cell3,cell4,cell5,cell6,cell7,cell8,cell9,cell10,cell11,cell12,cell13,cell14,cell15,cell16,numPad1,numPad2,numPad3,numPad4;
    ImageView back,info,hint;
    ImageButton restart;


    /**
     * Built in onCreate after tanimla, because its constructor receives the hint view.
     */
    CommonProperties commonProperties;
    adClass rewardedAd;
    private AdView mAdView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun6);

        // Runs first, so titreacik and the hint flags already hold the file values before any
        // listener can fire.
        loadthings();
        // Must run before setclicks and before CommonProperties: the listeners and the constructor
        // use the views found here.
        tanimla();
        setclicks();
        commonProperties =new CommonProperties(oyun6.this,oyun6.this,6,hint);

        // The banner view is looked up and given a default request; nothing else in this class
        // touches it.
        mAdView = findViewById(R.id.adView6);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Gets puzzle number 6 plus three layout and view id pairs for its dialogs; loading starts
        // right after construction.
        rewardedAd=new adClass(oyun6.this,6,R.layout.ipucu6a,R.id.ipucu6atm,R.layout.ipucu6b,R.id.ipucu6btm,R.layout.cevap6,R.id.cevap6tm);
        rewardedAd.createAndLoadRewardedAd();
    }

    private void tanimla() {

        cell1=findViewById(R.id.f1);
        cell2=findViewById(R.id.f2);
        cell3=findViewById(R.id.f3);
        cell4=findViewById(R.id.f4);
        cell5=findViewById(R.id.f5);
        cell6=findViewById(R.id.f6);
        cell7=findViewById(R.id.f7);
        cell8=findViewById(R.id.f8);
        cell9=findViewById(R.id.f9);
        cell10=findViewById(R.id.f10);
        cell11=findViewById(R.id.f11);
        cell12=findViewById(R.id.f12);
        cell13=findViewById(R.id.f13);
        cell14=findViewById(R.id.f14);
        cell15=findViewById(R.id.f15);
        cell16=findViewById(R.id.f16);
        numPad1=findViewById(R.id.f17);
        numPad2=findViewById(R.id.f18);
        numPad3=findViewById(R.id.f19);
        numPad4=findViewById(R.id.f20);
        restart=findViewById(R.id.imageButton3);
        back=findViewById(R.id.back6);
        info=findViewById(R.id.info6);
        hint=findViewById(R.id.hint6);


        btn=getResources().getDrawable(R.drawable.btnbos);
        btnbas=getResources().getDrawable(R.drawable.btnbosbas);

        // Each pad gets its own StateListDrawable, so each tracks the pressed state of its own
        // button. The pressed entry comes first because the first matching state set wins, and the
        // empty set matches everything.
        StateListDrawable res1 = new StateListDrawable();
        res1.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        res1.addState(new int[] {}, btn);

        StateListDrawable res2 = new StateListDrawable();
        res2.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        res2.addState(new int[] {}, btn);

        StateListDrawable res3 = new StateListDrawable();
        res3.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        res3.addState(new int[] {}, btn);

        StateListDrawable res4 = new StateListDrawable();
        res4.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        res4.addState(new int[] {}, btn);


        // These must be loaded before any cell tap, since the cell listeners and nullyap set them
        // directly.
        corner= getResources().getDrawable(R.drawable.cornerince);
        cornerbas=getResources().getDrawable(R.drawable.cornerbasince);
        numPad1.setBackground(res1);
        numPad2.setBackground(res2);
        numPad3.setBackground(res3);
        numPad4.setBackground(res4);

    }

    private void setclicks() {
        // Every cell listener follows this pattern. Tapping the selected cell again unhighlights
        // it and sets kacbasili to 0. Tapping any other cell first clears all highlights with
        // nullyap, so at most one cell is highlighted. Example: with cell3 selected, tapping cell5
        // highlights only cell5 and sets kacbasili to 5; tapping cell5 again sets it to 0.
        cell1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==1){
                    cell1.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell1.setBackground(cornerbas);
                    kacbasili=1;
                }
            }
        });
        cell2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==2){
                    cell2.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell2.setBackground(cornerbas);
                    kacbasili=2;
                }
            }
        });
        cell3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==3){
                    cell3.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell3.setBackground(cornerbas);
                    kacbasili=3;
                }
            }
        });
        cell4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==4){
                    cell4.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell4.setBackground(cornerbas);
                    kacbasili=4;
                }
            }
        });
        cell5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==5){
                    cell5.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell5.setBackground(cornerbas);
                    kacbasili=5;
                }
            }
        });
        cell6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==6){
                    cell6.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell6.setBackground(cornerbas);
                    kacbasili=6;
                }
            }
        });
        cell7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==7){
                    cell7.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell7.setBackground(cornerbas);
                    kacbasili=7;
                }
            }
        });
        cell8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==8){
                    cell8.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell8.setBackground(cornerbas);
                    kacbasili=8;
                }
            }
        });
        cell9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==9){
                    cell9.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell9.setBackground(cornerbas);
                    kacbasili=9;
                }
            }
        });
        cell10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==10){
                    cell10.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell10.setBackground(cornerbas);
                    kacbasili=10;
                }
            }
        });
        cell11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==11){
                    cell11.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell11.setBackground(cornerbas);
                    kacbasili=11;
                }
            }
        });
        cell12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==12){
                    cell12.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell12.setBackground(cornerbas);
                    kacbasili=12;
                }
            }
        });
        cell13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==13){
                    cell13.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell13.setBackground(cornerbas);
                    kacbasili=13;
                }
            }
        });
        cell14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==14){
                    cell14.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell14.setBackground(cornerbas);
                    kacbasili=14;
                }
            }
        });
        cell15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==15){
                    cell15.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell15.setBackground(cornerbas);
                    kacbasili=15;
                }
            }
        });
        cell16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kacbasili==16){
                    cell16.setBackground(corner);
                    kacbasili=0;
                }else{
                    nullyap();
                    cell16.setBackground(cornerbas);
                    kacbasili=16;
                }
            }
        });


        // Every pad press vibrates only when titreacik is 1, then edits the selected cell, then
        // checks for the solution. The check must come after sayiver so it sees the new text. With
        // kacbasili at 0, no cell changes but both steps still run.
        numPad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik==1){
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); //12 means milliseconds.
                    if (vib != null) {
                        vib.vibrate(12);
                    }
                }

                sayiver("1");
                kontrolet();
            }
        });

        numPad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik==1){
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); //12 means milliseconds.
                    if (vib != null) {
                        vib.vibrate(12);
                    }
                }

                sayiver("2");
                kontrolet();

            }
        });

        numPad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik==1){
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); //12 means milliseconds.
                    if (vib != null) {
                        vib.vibrate(12);
                    }
                }

                sayiver("3");
                kontrolet();

            }
        });

        numPad4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titreacik==1){
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); //12 means milliseconds.
                    if (vib != null) {
                        vib.vibrate(12);
                    }
                }

                sayiver("4");
                kontrolet();

            }
        });




        // Empties every cell and then calls kirmizi, which returns all cells to the normal color.
        // kacbasili and the current highlight are left as they were, so the next pad press still
        // goes into the selected cell.
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(oyun6.this, R.anim.rotate);
                restart.startAnimation(animation);

                cell1.setText("");
                cell2.setText("");
                cell3.setText("");
                cell4.setText("");
                cell5.setText("");
                cell6.setText("");
                cell7.setText("");
                cell8.setText("");
                cell9.setText("");
                cell10.setText("");
                cell11.setText("");
                cell12.setText("");
                cell13.setText("");
                cell14.setText("");
                cell15.setText("");
                cell16.setText("");

                // With every cell empty, the digit-pair checks skip all pairs. satirsutun still
                // marks empty cells as equal, but they show no text, so nothing red is visible.
                kirmizi();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0 for both animations removes the transition when this screen closes.
                overridePendingTransition(0, 0);
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonProperties.showinfodialog(R.layout.info6,R.id.info6tm);
            }
        });

        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are read again here rather than reused from onCreate, so the dialog
                // receives whatever the files hold at the moment of the tap.
                loadthings();
                rewardedAd.showhintdialog(admin,ipucu1ok,ipucu2ok,cevapok);
                commonProperties.hintbasla();
            }
        });

    }

    /**
     * Only unhighlights; the cell listeners set the new highlight after this call.
     */
    private void nullyap() {
        cell1.setBackground(corner);
        cell2.setBackground(corner);
        cell3.setBackground(corner);
        cell4.setBackground(corner);
        cell5.setBackground(corner);
        cell6.setBackground(corner);
        cell7.setBackground(corner);
        cell8.setBackground(corner);
        cell9.setBackground(corner);
        cell10.setBackground(corner);
        cell11.setBackground(corner);
        cell12.setBackground(corner);
        cell13.setBackground(corner);
        cell14.setBackground(corner);
        cell15.setBackground(corner);
        cell16.setBackground(corner);
    }

    /**
     * Toggles the digit in the selected cell. If the cell already shows s, it is emptied;
     * otherwise s replaces its text. Example: cell4 holds "2", so pressing 2 empties it and
     * pressing 3 makes it "3". When kacbasili is 0, no branch matches and only the recoloring
     * runs.
     */
    private void sayiver(String s) {
        if(kacbasili==1){
            if(cell1.getText().equals(s)){
                cell1.setText("");
            }else{
                cell1.setText(s);
            }
        }else if(kacbasili==2){
            if(cell2.getText().equals(s)){
                cell2.setText("");
            }else{
                cell2.setText(s);
            }
        }
        else if(kacbasili==3){
            if(cell3.getText().equals(s)){
                cell3.setText("");
            }else{
                cell3.setText(s);
            }
        }
        else if(kacbasili==4){
            if(cell4.getText().equals(s)){
                cell4.setText("");
            }else{
                cell4.setText(s);
            }
        }
        else if(kacbasili==5){
            if(cell5.getText().equals(s)){
                cell5.setText("");
            }else{
                cell5.setText(s);
            }
        }
        else if(kacbasili==6){
            if(cell6.getText().equals(s)){
                cell6.setText("");
            }else{
                cell6.setText(s);
            }
        }
        else if(kacbasili==7){
            if(cell7.getText().equals(s)){
                cell7.setText("");
            }else{
                cell7.setText(s);
            }
        }
        else if(kacbasili==8){
            if(cell8.getText().equals(s)){
                cell8.setText("");
            }else{
                cell8.setText(s);
            }
        }
        else if(kacbasili==9){
            if(cell9.getText().equals(s)){
                cell9.setText("");
            }else{
                cell9.setText(s);
            }
        }
        else if(kacbasili==10){
            if(cell10.getText().equals(s)){
                cell10.setText("");
            }else{
                cell10.setText(s);
            }
        }
        else if(kacbasili==11){
            if(cell11.getText().equals(s)){
                cell11.setText("");
            }else{
                cell11.setText(s);
            }
        }
        else if(kacbasili==12){
            if(cell12.getText().equals(s)){
                cell12.setText("");
            }else{
                cell12.setText(s);
            }
        }
        else if(kacbasili==13){
            if(cell13.getText().equals(s)){
                cell13.setText("");
            }else{
                cell13.setText(s);
            }
        }
        else if(kacbasili==14){
            if(cell14.getText().equals(s)){
                cell14.setText("");
            }else{
                cell14.setText(s);
            }
        }
        else if(kacbasili==15){
            if(cell15.getText().equals(s)){
                cell15.setText("");
            }else{
                cell15.setText(s);
            }
        }
        else if(kacbasili==16){
            if(cell16.getText().equals(s)){
                cell16.setText("");
            }else{
                cell16.setText(s);
            }
        }
        // Recolors after every entry, whether or not a cell changed.
        kirmizi();
    }



    /**
     * Starts by setting every cell to the normal color; the checks below can only mark cells,
     * never clear them. The colors therefore reflect only the current texts, and a cell stays red
     * while any rule it takes part in fails. The texts are read once into strings, so every check
     * sees the same values.
     */
    private void kirmizi() {
        cell1.setTextColor(Color.argb(255,0,188,212));
        cell2.setTextColor(Color.argb(255,0,188,212));
        cell3.setTextColor(Color.argb(255,0,188,212));
        cell4.setTextColor(Color.argb(255,0,188,212));
        cell5.setTextColor(Color.argb(255,0,188,212));
        cell6.setTextColor(Color.argb(255,0,188,212));
        cell7.setTextColor(Color.argb(255,0,188,212));
        cell8.setTextColor(Color.argb(255,0,188,212));
        cell9.setTextColor(Color.argb(255,0,188,212));
        cell10.setTextColor(Color.argb(255,0,188,212));
        cell11.setTextColor(Color.argb(255,0,188,212));
        cell12.setTextColor(Color.argb(255,0,188,212));
        cell13.setTextColor(Color.argb(255,0,188,212));
        cell14.setTextColor(Color.argb(255,0,188,212));
        cell15.setTextColor(Color.argb(255,0,188,212));
        cell16.setTextColor(Color.argb(255,0,188,212));
       String cell1s,cell2s,cell3s,cell4s,cell5s,cell6s,cell7s,cell8s,cell9s,cell10s,cell11s,cell12s,cell13s,cell14s,cell15s,cell16s;
        cell1s=cell1.getText().toString();
        cell2s=cell2.getText().toString();
        cell3s=cell3.getText().toString();
        cell4s=cell4.getText().toString();
        cell5s=cell5.getText().toString();
        cell6s=cell6.getText().toString();
        cell7s=cell7.getText().toString();
        cell8s=cell8.getText().toString();
        cell9s=cell9.getText().toString();
        cell10s=cell10.getText().toString();
        cell11s=cell11.getText().toString();
        cell12s=cell12.getText().toString();
        cell13s=cell13.getText().toString();
        cell14s=cell14.getText().toString();
        cell15s=cell15.getText().toString();
        cell16s=cell16.getText().toString();


        
        // Calls 1–4 cover the four rows and calls 5–8 the four columns; no digit may appear twice
        // in any of them.
        satirsutun(cell1s,cell2s,cell3s,cell4s,cell1,cell2,cell3,cell4);
        satirsutun(cell5s,cell6s,cell7s,cell8s,cell5,cell6,cell7,cell8);
        satirsutun(cell9s,cell10s,cell11s,cell12s,cell9,cell10,cell11,cell12);
        satirsutun(cell13s,cell14s,cell15s,cell16s,cell13,cell14,cell15,cell16);
        satirsutun(cell1s,cell5s,cell9s,cell13s,cell1,cell5,cell9,cell13);
        satirsutun(cell2s,cell6s,cell10s,cell14s,cell2,cell6,cell10,cell14);
        satirsutun(cell3s,cell7s,cell11s,cell15s,cell3,cell7,cell11,cell15);
        satirsutun(cell4s,cell8s,cell12s,cell16s,cell4,cell8,cell12,cell16);
        // Each listed pair of adjacent cells must differ by exactly one. In the accepted grid,
        // cell1 and cell2 hold 3 and 2.
        birfazla(cell1s,cell2s,cell1,cell2);
        birfazla(cell1s,cell5s,cell1,cell5);
        birfazla(cell2s,cell6s,cell2,cell6);
        birfazla(cell5s,cell6s,cell5,cell6);
        birfazla(cell6s,cell7s,cell6,cell7);
        birfazla(cell9s,cell13s,cell9,cell13);
        birfazla(cell11s,cell12s,cell11,cell12);
        birfazla(cell11s,cell15s,cell11,cell15);
        birfazla(cell12s,cell16s,cell12,cell16);
        birfazla(cell14s,cell15s,cell14,cell15);
        birfazla(cell15s,cell16s,cell15,cell16);
        // In each listed pair, one value must be twice the other. With digits 1–4, only {1,2} and
        // {2,4} pass; cell7 and cell11 hold 2 and 4 in the accepted grid.
        ikikat(cell2s,cell3s,cell2,cell3);
        ikikat(cell3s,cell7s,cell3,cell7);
        ikikat(cell7s,cell8s,cell7,cell8);
        ikikat(cell7s,cell11s,cell7,cell11);
        ikikat(cell5s,cell9s,cell5,cell9);
        ikikat(cell9s,cell10s,cell9,cell10);




    }

    /**
     * Skips the pair if either cell is empty. It marks both cells only when neither a*2==b nor
     * a==b*2 holds, so order does not matter. Example: a=3, b=1 gives 6≠1 and 3≠2, so both turn
     * red; a=4, b=2 passes through a==b*2. In this class, cell texts are only ever set to a pad
     * digit or to "", so the parse sees "1"–"4".
     */
    private void ikikat(String a,String b, Button cella,Button cellb) {
        if(!a.equals("")&& !b.equals("")){
            if(Integer.valueOf(a.trim())*2!=Integer.valueOf(b.trim()) && Integer.valueOf(a.trim())!=Integer.valueOf(b.trim())*2){
                cella.setTextColor(Color.argb(255,250,11,11));
                cellb.setTextColor(Color.argb(255,250,11,11));

            }
        }
    }

    /**
     * Skips the pair if either cell is empty. It marks both cells only when neither a+1==b nor
     * a==b+1 holds. Example: a=3, b=4 passes; a=1, b=3 gives 2≠3 and 1≠4, so both turn red.
     */
    private void birfazla(String a,String b, Button cella,Button cellb) {
        if(!a.equals("")&& !b.equals("")){
            if(Integer.valueOf(a.trim())+1!=Integer.valueOf(b.trim()) && Integer.valueOf(a.trim())!=Integer.valueOf(b.trim())+1){
                cella.setTextColor(Color.argb(255,250,11,11));
                cellb.setTextColor(Color.argb(255,250,11,11));

            }
        }
    }


    /**
     * Compares all six pairs among the four cells. Two empty cells compare equal and get the
     * conflict color, which has no visible effect because they show no text.
     */
    private void satirsutun(String a,String b,String c,String d, Button a1, Button b1, Button c1, Button d1) {//marks equal values within one row or column
        if(a.equals(b)){
            a1.setTextColor(Color.argb(255,250,11,11));
            b1.setTextColor(Color.argb(255,250,11,11));

        }
        if(a.equals(c)){
            a1.setTextColor(Color.argb(255,250,11,11));
            c1.setTextColor(Color.argb(255,250,11,11));

        }
        if(a.equals(d)){
            a1.setTextColor(Color.argb(255,250,11,11));
            d1.setTextColor(Color.argb(255,250,11,11));

        }

        if(b.equals(c)){
            b1.setTextColor(Color.argb(255,250,11,11));
            c1.setTextColor(Color.argb(255,250,11,11));

        }
        if(b.equals(d)){
            b1.setTextColor(Color.argb(255,250,11,11));
            d1.setTextColor(Color.argb(255,250,11,11));

        }
        if(c.equals(d)){

            c1.setTextColor(Color.argb(255,250,11,11));
            d1.setTextColor(Color.argb(255,250,11,11));

        }



    }

    /**
     * Checks for exact equality with one fixed grid, row by row: 3214, 4321, 2143, 1432. This grid
     * meets every row, column, differ-by-one and double check in kirmizi, but those colors are not
     * consulted here. The result depends on the texts alone.
     */
    private void kontrolet() {
        if(cell1.getText().equals("3") && cell2.getText().equals("2") && cell3.getText().equals("1") && cell4.getText().equals("4")  && cell5.getText().equals("4") && cell6.getText().equals("3") && cell7.getText().equals("2") && cell8.getText().equals("1")  && cell9.getText().equals("2") && cell10.getText().equals("1") && cell11.getText().equals("4") && cell12.getText().equals("3")  && cell13.getText().equals("1") && cell14.getText().equals("4") && cell15.getText().equals("3") && cell16.getText().equals("2")){
            commonProperties.showDialog();
        }
    }

    /**
     * Each file is read in its own try block. A missing or unreadable file only skips its own
     * assignment, so that field keeps its current value: the declared default on the first run, or
     * the previously read value. openFileInput reads from the app's private file storage.
     */
    private void loadthings() {

        try {
            FileInputStream fis2admin = openFileInput("admin");
            InputStreamReader is2admin =new InputStreamReader(fis2admin);
            BufferedReader bufferedreader2admin =new BufferedReader(is2admin);
            // read() returns the code of the first character, not a parsed number, and returns -1
            // when the file is empty.
            admin=bufferedreader2admin.read();
            fis2admin.close();
        }catch(Exception e){
            e.printStackTrace();
        }

        try {
            FileInputStream fis2ipucu1 = openFileInput("ipucu6aok");
            InputStreamReader is2ipucu1 =new InputStreamReader(fis2ipucu1);
            BufferedReader bufferedreader2ipucu1 =new BufferedReader(is2ipucu1);
            ipucu1ok=bufferedreader2ipucu1.read();
            fis2ipucu1.close();
        }catch(Exception e){
            e.printStackTrace();
        }

        try {
            FileInputStream fis2ipucu2 = openFileInput("ipucu6bok");
            InputStreamReader is2ipucu2 =new InputStreamReader(fis2ipucu2);
            BufferedReader bufferedreader2ipucu2 =new BufferedReader(is2ipucu2);
            ipucu2ok=bufferedreader2ipucu2.read();
            fis2ipucu2.close();
        }catch(Exception e){
            e.printStackTrace();
        }

        try {
            FileInputStream fis2cevap = openFileInput("cevap6ok");
            InputStreamReader is2cevap =new InputStreamReader(fis2cevap);
            BufferedReader bufferedreader2cevap =new BufferedReader(is2cevap);
            cevapok=bufferedreader2cevap.read();
            fis2cevap.close();
        }catch(Exception e){
            e.printStackTrace();
        }

        // The value read here is what the pad listeners compare with 1 before vibrating.
        try {
            FileInputStream fis2titre = openFileInput("titreacikmi");
            InputStreamReader is2titre =new InputStreamReader(fis2titre);
            BufferedReader bufferedreader2titre =new BufferedReader(is2titre);
            titreacik=bufferedreader2titre.read();
            fis2titre.close();
        }catch(Exception e){
            e.printStackTrace();
        }    }

    /**
     * This runs each time the window regains focus, for example after the info or hint dialog
     * closes, so the full-screen and hidden-navigation flags are applied again. IMMERSIVE_STICKY
     * lets the system bars reappear briefly on a swipe and then hide again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
