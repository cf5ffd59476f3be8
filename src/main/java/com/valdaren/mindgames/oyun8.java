/*
 * An Android activity for a digit puzzle. The player selects one of two answer cells and fills it
 * from a ten-key pad. When the first cell holds "3" and the second holds "7", it calls
 * commonProperties.showDialog(). onCreate reads three small files from app storage, binds the
 * views, wires the listeners, then builds the CommonProperties and adClass helpers with the number
 * 8 and loads a banner ad. The field kacbasili is shared by every listener and decides which cell
 * a digit tap writes into.
 */
package com.valdaren.mindgames;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class oyun8 extends AppCompatActivity {
    ImageView geri, info, hint;
    /**
     * corner and cornerbas are the unselected and selected backgrounds for the answer cells; btn
     * and btnbas are the normal and pressed looks of the digit keys.
     */
    Drawable corner, cornerbas, btn, btnbas;
    Button digitButton1,digitButton2,digitButton3,digitButton4,digitButton5,
    digitButton6,digitButton7,digitButton8,digitButton9,digitButton0;
    Button firstAnswerCell;
    Button secondAnswerCell;
    CommonProperties commonProperties;
    /**
     * Which answer cell is selected: 0 for none, 1 for the first, 2 for the second; digit taps are
     * ignored while it is 0.
     */
    int kacbasili = 0;
    /**
     * Vibration runs only when this equals 1; it starts at 1 and loadthings overwrites it with
     * whatever read() returns from titreacikmi, which is -1 if that file is empty.
     */
    int titreacik = 1;
    /**
     * admin and cevapok hold the values read by loadthings and are only passed on to
     * rewardedAd.showhintdialog2.
     */
    int admin = 0;
    int cevapok = 0;

    adClass rewardedAd;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun8);

        // loadthings runs first so titreacik already holds the stored value before any key can be
        // tapped.
        loadthings();
        // tanimla must run before setclicks, because setclicks attaches listeners to the fields
        // that tanimla fills; in the other order they would still be null.
        tanimla();
        setclicks();

        // Built after tanimla so hint is already bound; the listeners set earlier touch
        // commonProperties only when clicked, by which time it exists.
        commonProperties = new CommonProperties(this, this, 8, hint);

        mAdView = findViewById(R.id.adView8);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The rewarded-ad helper gets the number 8 plus a layout and view id, which it is handed
        // for its answer view.
        this.rewardedAd = new adClass(this, 8, R.layout.cevap8, R.id.cevap8tm);
        this.rewardedAd.createAndLoadRewardedAd();
    }

    /**
     * Binds views by id: h1 to h9 are keys 1 to 9, h10 is key 0, and h11 and h13 are the two
     * answer cells.
     */
    private void tanimla() {
        digitButton1 = findViewById(R.id.h1);
        digitButton2 = findViewById(R.id.h2);
        digitButton3 = findViewById(R.id.h3);
        digitButton4 = findViewById(R.id.h4);
        digitButton5 = findViewById(R.id.h5);
        digitButton6 = findViewById(R.id.h6);
        digitButton7 = findViewById(R.id.h7);
        digitButton8 = findViewById(R.id.h8);
        digitButton9 = findViewById(R.id.h9);
        digitButton0 = findViewById(R.id.h10);

        firstAnswerCell = findViewById(R.id.h11);
        secondAnswerCell = findViewById(R.id.h13);

        geri = findViewById(R.id.back8);
        info = findViewById(R.id.info8);
        hint = findViewById(R.id.hint8);

        // One corner and one cornerbas instance are shared by both answer cells.
        corner = getResources().getDrawable(R.drawable.corner);
        cornerbas = getResources().getDrawable(R.drawable.cornerbas);

        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);
        butonbas();
    }

    /**
     * Gives each digit key its own StateListDrawable. The pressed entry is added before the empty
     * state array because StateListDrawable uses the first entry that matches, and an empty array
     * matches every state; swapped, the pressed look would never show.
     */
    private void butonbas() {
        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] { android.R.attr.state_pressed }, btnbas);
        states.addState(new int[] {  }, btn);

        StateListDrawable states2 = new StateListDrawable();
        states2.addState(new int[] { android.R.attr.state_pressed }, btnbas);
        states2.addState(new int[] {  }, btn);

        StateListDrawable states3 = new StateListDrawable();
        states3.addState(new int[] { android.R.attr.state_pressed }, btnbas);
        states3.addState(new int[] {  }, btn);

        StateListDrawable states4 = new StateListDrawable();
        states4.addState(new int[] { android.R.attr.state_pressed }, btnbas);
        states4.addState(new int[] {  }, btn);

        StateListDrawable states5 = new StateListDrawable();
        states5.addState(new int[] { android.R.attr.state_pressed }, btnbas);
        states5.addState(new int[] {  }, btn);

        StateListDrawable states6 = new StateListDrawable();
        states6.addState(new int[] { android.R.attr.state_pressed }, btnbas);
        states6.addState(new int[] {  }, btn);

        StateListDrawable states7 = new StateListDrawable();
        states7.addState(new int[] { android.R.attr.state_pressed }, btnbas);
        states7.addState(new int[] {  }, btn);

        StateListDrawable states8 = new StateListDrawable();
        states8.addState(new int[] { android.R.attr.state_pressed }, btnbas);
        states8.addState(new int[] {  }, btn);

        StateListDrawable states9 = new StateListDrawable();
        states9.addState(new int[] { android.R.attr.state_pressed }, btnbas);
        states9.addState(new int[] {  }, btn);

        StateListDrawable states0 = new StateListDrawable();
        states0.addState(new int[] { android.R.attr.state_pressed }, btnbas);
        states0.addState(new int[] {  }, btn);

        digitButton1.setBackground(states);
        digitButton2.setBackground(states2);
        digitButton3.setBackground(states3);
        digitButton4.setBackground(states4);
        digitButton5.setBackground(states5);
        digitButton6.setBackground(states6);
        digitButton7.setBackground(states7);
        digitButton8.setBackground(states8);
        digitButton9.setBackground(states9);
        digitButton0.setBackground(states0);
    }

    private void setclicks() {
        // Tapping the selected first cell deselects it. Otherwise it becomes selected and the
        // second cell is reset. Example: kacbasili is 2, so a tap gives the second cell corner,
        // the first cornerbas, and sets kacbasili to 1.
        firstAnswerCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kacbasili == 1){
                    firstAnswerCell.setBackground(corner);
                    kacbasili = 0;
                }else {
                    secondAnswerCell.setBackground(corner);
                    firstAnswerCell.setBackground(cornerbas);
                    kacbasili = 1;
                }
            }
        });

        // Mirror of the first cell's listener. A tap while kacbasili is 2 clears the selection;
        // otherwise it resets the first cell and selects this one.
        secondAnswerCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kacbasili == 2){
                    secondAnswerCell.setBackground(corner);
                    kacbasili = 0;
                }else {
                    firstAnswerCell.setBackground(corner);
                    secondAnswerCell.setBackground(cornerbas);
                    kacbasili = 2;
                }
            }
        });

        // Every digit key follows the same steps. It gives a 12 ms buzz when vibration is on,
        // skipping it if the service is null. Then sayiver writes the digit and kontrolet checks
        // the answer, in that order so the check sees the new text.
        digitButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) { vibrator.vibrate(12);}
                }
                sayiver("1");
                kontrolet();
            }
        });
        digitButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) { vibrator.vibrate(12);}
                }
                sayiver("2");
                kontrolet();
            }
        });
        digitButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) { vibrator.vibrate(12);}
                }
                sayiver("3");
                kontrolet();
            }
        });
        digitButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) { vibrator.vibrate(12);}
                }
                sayiver("4");
                kontrolet();
            }
        });
        digitButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) { vibrator.vibrate(12);}
                }
                sayiver("5");
                kontrolet();
            }
        });
        digitButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) { vibrator.vibrate(12);}
                }
                sayiver("6");
                kontrolet();
            }
        });
        digitButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) { vibrator.vibrate(12);}
                }
                sayiver("7");
                kontrolet();
            }
        });
        digitButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) { vibrator.vibrate(12);}
                }
                sayiver("8");
                kontrolet();
            }
        });
        digitButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) { vibrator.vibrate(12);}
                }
                sayiver("9");
                kontrolet();
            }
        });
        digitButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik == 1){
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) { vibrator.vibrate(12);}
                }
                sayiver("0");
                kontrolet();
            }
        });

        // Closes the screen; passing 0,0 turns off the exit animation.
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(0,0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens an info dialog from the info8 layout, passing the id of a view inside it.
                commonProperties.showinfodialog(R.layout.info8, R.id.info8tm);
            }
        });
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rereads the three files before showing the hint dialog, so showhintdialog2 gets
                // the values stored now rather than those read in onCreate.
                loadthings();
                rewardedAd.showhintdialog2(admin, cevapok);
                commonProperties.hintbasla();
            }
        });
    }

    /**
     * Toggles a digit in the selected cell: the same digit again clears it, and any other digit
     * replaces it. Example: the first cell holds "3"; tapping 3 leaves "", tapping 5 leaves "5".
     * With kacbasili at 0 nothing changes.
     */
    private void sayiver(String string) {
        if (kacbasili == 1){
            if (firstAnswerCell.getText().equals(string)){
                firstAnswerCell.setText("");
            }else{
                firstAnswerCell.setText(string);}
        }
        else if (kacbasili == 2){
            if (secondAnswerCell.getText().equals(string)){
                secondAnswerCell.setText("");
            }else{
                secondAnswerCell.setText(string);}
        }
    }
    /**
     * Runs after every digit tap, not just when a cell changes. Once the cells hold "3" and "7",
     * any further digit tap calls showDialog again, even with no cell selected.
     */
    private void kontrolet() {
        if (firstAnswerCell.getText().equals("3") && secondAnswerCell.getText().equals("7")){
            commonProperties.showDialog();
        }
    }

    /**
     * Each file is read in its own try block, so a missing or unreadable file only prints a stack
     * trace and leaves that one field at its previous value. read() returns the first character as
     * its char code, not a parsed number, or -1 if the file is empty.
     */
    private void loadthings() {
        try {
            FileInputStream fis = openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // admin becomes the first character's code from the admin file.
            admin = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis = openFileInput("cevap8ok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // cevapok likewise comes from the cevap8ok file.
            cevapok = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis = openFileInput("titreacikmi");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            titreacik = bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fullscreen and hidden navigation flags are set each time the window gains focus, not once in
     * onCreate. This hides the system bars again when focus returns, for example after a dialog
     * closes. IMMERSIVE_STICKY lets a swipe reveal the bars briefly without ending immersive mode.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|
                            View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
