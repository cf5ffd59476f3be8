/*
 * Runs one number-placement puzzle screen. The player taps one of seven editable cells to select
 * it, then taps a digit button 1–7 to write, replace or clear that digit. After every digit press,
 * all nine cells are compared pairwise and any cells with equal text turn red. The seven editable
 * cells are then checked against one fixed filling, and a match opens CommonProperties' dialog.
 * The field kacbasili holds the selected cell and is shared by the cell listeners, nullyap and
 * sayiver. Views must be bound before clicks and backgrounds are set up, and settings and hint
 * flags are read from private files at start and again before each hint dialog.
 */
package com.valdaren.mindgames;

import android.graphics.Color;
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

/**
 * Every helper built here is passed the number 3 and resources whose names end in 3, which ties
 * them to this puzzle's layouts and files.
 */
public class oyun3 extends AppCompatActivity {
    /**
     * Nine board cells. Only cells 1, 2 and 5–9 get click listeners and are ever edited; cell3 and
     * cell4 are only read and recolored.
     */
    Button cell1, cell2, cell3, cell4, cell5, cell6, cell7, cell8, cell9;
    /**
     * Bound in order to ids c10–c16, each button writing its own digit from "1" to "7" into the
     * selected cell.
     */
    Button digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button, digit7Button;
    /**
     * btn and btnbas are the normal and pressed images for the digit buttons; corner and cornerbas
     * are the unselected and selected cell backgrounds.
     */
    Drawable btn, btnbas, corner, cornerbas;
    ImageView back, info, hint;
    /**
     * Number of the selected cell (1, 2 or 5–9), or 0 when none is selected; every cell listener
     * and every sayiver branch tests it.
     */
    int kacbasili = 0;
    /**
     * Vibration switch. It starts at 1, so vibration stays on when its file cannot be opened;
     * otherwise it holds the character code that loadthings read.
     */
    int titreacik=1;
    /**
     * admin and the three flags below are filled by loadthings with the code of each file's first
     * character, or -1 for an empty file, and stay 0 when the file is missing; they are handed
     * unchanged to showhintdialog.
     */
    int admin=0;
    int ipucu1ok=0;
    int ipucu2ok=0;
    int cevapok=0;
    /**
     * Created in onCreate only after tanimla, because its constructor takes the hint view; used
     * for the info, hint and completion dialogs.
     */
    CommonProperties commonProperties;
    private AdView mAdView;
    /**
     * Rewarded-ad helper, given this screen's two hint layouts and its answer layout, each with
     * its text view id.
     */
    adClass rewardedAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun3);
        // Settings are read first, so titreacik holds the stored value before any digit can be
        // pressed.
        loadthings();
        // Views must be bound here, before setclicks and butonbas, because both call methods on
        // every field that tanimla assigns.
        tanimla();
        setclicks();
        butonbas();
        // The listeners set above reach commonProperties only when clicked, so assigning it after
        // setclicks still happens before any tap can run.
        commonProperties = new CommonProperties(this, this, 3, hint);

        mAdView = findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts the banner load with a default request.
        mAdView.loadAd(adRequest);
        rewardedAd = new adClass(this, 3, R.layout.ipucu3a, R.id.ipucu3atm, R.layout.ipucu3b,R.id.ipucu3btm, R.layout.cevap3, R.id.cevap3tm);
        // Loading begins at creation, before any hint tap can ask for the ad.
        rewardedAd.createAndLoadRewardedAd();
    }

    /**
     * Looks up all views and loads the two cell backgrounds once; every cell reuses the same
     * corner and cornerbas objects.
     */
    private void tanimla() {
        cell1 = findViewById(R.id.c1);
        cell2 = findViewById(R.id.c2);
        cell3 = findViewById(R.id.c3);
        cell4 = findViewById(R.id.c4);
        cell5 = findViewById(R.id.c5);
        cell6 = findViewById(R.id.c6);
        cell7 = findViewById(R.id.c7);
        cell8 = findViewById(R.id.c8);
        cell9 = findViewById(R.id.c9);
        digit1Button = findViewById(R.id.c10);
        digit2Button = findViewById(R.id.c11);
        digit3Button = findViewById(R.id.c12);
        digit4Button = findViewById(R.id.c13);
        digit5Button = findViewById(R.id.c14);
        digit6Button = findViewById(R.id.c15);
        digit7Button = findViewById(R.id.c16);
        back = findViewById(R.id.back3);
        info = findViewById(R.id.info3);
        hint = findViewById(R.id.hint3);
        corner = getResources().getDrawable(R.drawable.circlebtn);
        cornerbas = getResources().getDrawable(R.drawable.circlebtnbas);
    }

    /**
     * Wires every tap. All cell listeners follow one pattern: tapping the selected cell deselects
     * it, and tapping any other cell clears all highlights and selects that one, so at most one
     * cell shows cornerbas. Example: with cell2 selected, tapping cell5 resets every background,
     * highlights cell5 and sets kacbasili to 5; tapping cell5 again restores corner and sets
     * kacbasili to 0.
     */
    private void setclicks() {
        cell1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kacbasili == 1) {
                    cell1.setBackground(corner);
                    kacbasili = 0;
                } else {
                    // nullyap must run before the new highlight is set, or the previously selected
                    // cell would stay highlighted.
                    nullyap();
                    cell1.setBackground(cornerbas);
                    kacbasili = 1;
                }
            }
        });
        cell2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kacbasili == 2) {
                    cell2.setBackground(corner);
                    kacbasili = 0;
                } else {
                    nullyap();
                    cell2.setBackground(cornerbas);
                    kacbasili = 2;
                }
            }
        });

        // cell3 and cell4 get no listener, so kacbasili never becomes 3 or 4 and nothing here
        // changes their text.
        cell5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kacbasili == 5) {
                    cell5.setBackground(corner);
                    kacbasili = 0;
                } else {
                    nullyap();
                    cell5.setBackground(cornerbas);
                    kacbasili = 5;
                }
            }
        });

        cell6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kacbasili == 6) {
                    cell6.setBackground(corner);
                    kacbasili = 0;
                } else {
                    nullyap();
                    cell6.setBackground(cornerbas);
                    kacbasili = 6;
                }
            }
        });

        cell7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kacbasili == 7) {
                    cell7.setBackground(corner);
                    kacbasili = 0;
                } else {
                    nullyap();
                    cell7.setBackground(cornerbas);
                    kacbasili = 7;
                }
            }
        });

        cell8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kacbasili == 8) {
                    cell8.setBackground(corner);
                    kacbasili = 0;
                } else {
                    nullyap();
                    cell8.setBackground(cornerbas);
                    kacbasili = 8;
                }
            }
        });

        cell9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kacbasili == 9) {
                    cell9.setBackground(corner);
                    kacbasili = 0;
                } else {
                    nullyap();
                    cell9.setBackground(cornerbas);
                    kacbasili = 9;
                }
            }
        });

        // Each digit button runs the same order: an optional 12 ms vibration, then writing the
        // digit, then the solution check, so the check sees the digit just entered.
        digit1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tests the value loadthings read at creation or at the most recent hint tap.
                if(titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    // The null check skips vibration when no vibrator service is returned.
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                // With no cell selected (kacbasili 0), sayiver changes no text but still recolors
                // the board.
                sayiver("1");
                kontrolet();
            }
        });
        digit2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                sayiver("2");
                kontrolet();
            }
        });
        digit3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                sayiver("3");
                kontrolet();
            }
        });
        digit4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                sayiver("4");
                kontrolet();
            }
        });
        digit5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                sayiver("5");
                kontrolet();
            }
        });
        digit6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                sayiver("6");
                kontrolet();
            }
        });
        digit7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1){
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(12);
                    }
                }
                sayiver("7");
                kontrolet();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen; calling overridePendingTransition(0, 0) right after finish
                // turns off the exit animation.
                finish();
                oyun3.this.overridePendingTransition(0, 0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows this puzzle's info layout through the shared dialog helper.
                commonProperties.showinfodialog(R.layout.info3, R.id.info3tm);
            }
        });
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are reread on every tap, so values written to those files since
                // onCreate are passed instead of the ones read at start.
                loadthings();
                // The four flags are passed exactly as read; how they gate the hint content is
                // decided inside adClass.
                rewardedAd.showhintdialog(admin, ipucu1ok, ipucu2ok, cevapok);
                commonProperties.hintbasla();
            }
        });
    }

    /**
     * Resets the seven editable cells to the unselected background. Cells 3 and 4 are skipped
     * because they can never be highlighted.
     */
    private void nullyap() {
        cell1.setBackground(corner);
        cell2.setBackground(corner);
        cell5.setBackground(corner);
        cell6.setBackground(corner);
        cell7.setBackground(corner);
        cell8.setBackground(corner);
        cell9.setBackground(corner);
    }

    /**
     * Writes mytext into the selected cell, or clears the cell if it already holds that same text,
     * so pressing a digit twice undoes it. Example: if cell6 holds "1", pressing 1 empties it and
     * pressing 4 replaces it with "4". The comparison is on text, not on a number.
     */
    private void sayiver(String mytext) {
        if (kacbasili == 1) {
            if (cell1.getText().equals(mytext)) {
                cell1.setText("");
            } else {
                cell1.setText(mytext);
            }
        } else if (kacbasili == 2) {
            if (cell2.getText().equals(mytext)) {
                cell2.setText("");
            } else {
                cell2.setText(mytext);
            }
        } else if (kacbasili == 5) {
            if (cell5.getText().equals(mytext)) {
                cell5.setText("");
            } else {
                cell5.setText(mytext);
            }
        } else if (kacbasili == 6) {
            if (cell6.getText().equals(mytext)) {
                cell6.setText("");
            } else {
                cell6.setText(mytext);
            }
        } else if (kacbasili == 7) {
            if (cell7.getText().equals(mytext)) {
                cell7.setText("");
            } else {
                cell7.setText(mytext);
            }
        } else if (kacbasili == 8) {
            if (cell8.getText().equals(mytext)) {
                cell8.setText("");
            } else {
                cell8.setText(mytext);
            }
        } else if (kacbasili == 9) {
            if (cell9.getText().equals(mytext)) {
                cell9.setText("");
            } else {
                cell9.setText(mytext);
            }
        }
        // Recoloring runs after every press, even when no cell changed, so the colors always match
        // the current texts.
        kirmizi();
    }

    /**
     * Gives each digit button its own StateListDrawable that shows btnbas while pressed and btn
     * otherwise. The entry with the empty state array is added last because a StateListDrawable
     * uses the first entry that matches, and an empty set matches every state; adding it first
     * would hide the pressed image.
     */
    private void butonbas() {
        btn = getResources().getDrawable(R.drawable.btnbos);
        btnbas = getResources().getDrawable(R.drawable.btnbosbas);
        // The same btnbas and btn objects are placed in all seven lists; only the lists themselves
        // are separate.
        StateListDrawable states1 = new StateListDrawable();
        states1.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        states1.addState(new int[]{}, btn);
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
        digit1Button.setBackground(states1);
        digit2Button.setBackground(states2);
        digit3Button.setBackground(states3);
        digit4Button.setBackground(states4);
        digit5Button.setBackground(states5);
        digit6Button.setBackground(states6);
        digit7Button.setBackground(states7);
    }

    /**
     * Marks conflicting cells. Every cell is first reset to its normal color (cyan for editable
     * cells, white for cells 3 and 4), then all 36 pairs of the nine texts are compared, and both
     * cells of each equal pair turn red. The reset is what removes red once a conflict is gone.
     * Example: cell1 "3" and cell3 "3" both turn red; after cell1 becomes "5", the next call
     * leaves both in their normal colors unless another pair matches.
     */
    private void kirmizi() {
        cell1.setTextColor(Color.argb(255, 0, 188, 212));
        cell2.setTextColor(Color.argb(255, 0, 188, 212));
        // Cells 3 and 4 get white rather than cyan, which sets them apart from the editable cells
        // whenever they are not in conflict.
        cell3.setTextColor(Color.WHITE);
        cell4.setTextColor(Color.WHITE);
        cell5.setTextColor(Color.argb(255, 0, 188, 212));
        cell6.setTextColor(Color.argb(255, 0, 188, 212));
        cell7.setTextColor(Color.argb(255, 0, 188, 212));
        cell8.setTextColor(Color.argb(255, 0, 188, 212));
        cell9.setTextColor(Color.argb(255, 0, 188, 212));
        // Each text is read once into a String, so the 36 comparisons below use String equality on
        // stable values.
        String text1, text2, text3, text4, text5, text6, text7, text8, text9;
        text1 = cell1.getText().toString();
        text2 = cell2.getText().toString();
        text3 = cell3.getText().toString();
        text4 = cell4.getText().toString();
        text5 = cell5.getText().toString();
        text6 = cell6.getText().toString();
        text7 = cell7.getText().toString();
        text8 = cell8.getText().toString();
        text9 = cell9.getText().toString();
        // A cell that matches several others is set red once per matching pair; repeated calls
        // leave the same final color.
        if (text1.equals(text2)) {
            cell1.setTextColor(Color.argb(255, 250, 11, 11));
            cell2.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text1.equals(text3)) {
            cell1.setTextColor(Color.argb(255, 250, 11, 11));
            cell3.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text1.equals(text4)) {
            cell1.setTextColor(Color.argb(255, 250, 11, 11));
            cell4.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text1.equals(text5)) {
            cell1.setTextColor(Color.argb(255, 250, 11, 11));
            cell5.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text1.equals(text6)) {
            cell1.setTextColor(Color.argb(255, 250, 11, 11));
            cell6.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text1.equals(text7)) {
            cell1.setTextColor(Color.argb(255, 250, 11, 11));
            cell7.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text1.equals(text8)) {
            cell1.setTextColor(Color.argb(255, 250, 11, 11));
            cell8.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text1.equals(text9)) {
            cell1.setTextColor(Color.argb(255, 250, 11, 11));
            cell9.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text2.equals(text3)) {
            cell2.setTextColor(Color.argb(255, 250, 11, 11));
            cell3.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text2.equals(text4)) {
            cell2.setTextColor(Color.argb(255, 250, 11, 11));
            cell4.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text2.equals(text5)) {
            cell2.setTextColor(Color.argb(255, 250, 11, 11));
            cell5.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text2.equals(text6)) {
            cell2.setTextColor(Color.argb(255, 250, 11, 11));
            cell6.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text2.equals(text7)) {
            cell2.setTextColor(Color.argb(255, 250, 11, 11));
            cell7.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text2.equals(text8)) {
            cell2.setTextColor(Color.argb(255, 250, 11, 11));
            cell8.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text2.equals(text9)) {
            cell2.setTextColor(Color.argb(255, 250, 11, 11));
            cell9.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text3.equals(text4)) {
            cell3.setTextColor(Color.argb(255, 250, 11, 11));
            cell4.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text3.equals(text5)) {
            cell3.setTextColor(Color.argb(255, 250, 11, 11));
            cell5.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text3.equals(text6)) {
            cell3.setTextColor(Color.argb(255, 250, 11, 11));
            cell6.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text3.equals(text7)) {
            cell3.setTextColor(Color.argb(255, 250, 11, 11));
            cell7.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text3.equals(text8)) {
            cell3.setTextColor(Color.argb(255, 250, 11, 11));
            cell8.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text3.equals(text9)) {
            cell3.setTextColor(Color.argb(255, 250, 11, 11));
            cell9.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text4.equals(text5)) {
            cell4.setTextColor(Color.argb(255, 250, 11, 11));
            cell5.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text4.equals(text6)) {
            cell4.setTextColor(Color.argb(255, 250, 11, 11));
            cell6.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text4.equals(text7)) {
            cell4.setTextColor(Color.argb(255, 250, 11, 11));
            cell7.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text4.equals(text8)) {
            cell4.setTextColor(Color.argb(255, 250, 11, 11));
            cell8.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text4.equals(text9)) {
            cell4.setTextColor(Color.argb(255, 250, 11, 11));
            cell9.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text5.equals(text6)) {
            cell5.setTextColor(Color.argb(255, 250, 11, 11));
            cell6.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text5.equals(text7)) {
            cell5.setTextColor(Color.argb(255, 250, 11, 11));
            cell7.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text5.equals(text8)) {
            cell5.setTextColor(Color.argb(255, 250, 11, 11));
            cell8.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text5.equals(text9)) {
            cell5.setTextColor(Color.argb(255, 250, 11, 11));
            cell9.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text6.equals(text7)) {
            cell6.setTextColor(Color.argb(255, 250, 11, 11));
            cell7.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text6.equals(text8)) {
            cell6.setTextColor(Color.argb(255, 250, 11, 11));
            cell8.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text6.equals(text9)) {
            cell6.setTextColor(Color.argb(255, 250, 11, 11));
            cell9.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text7.equals(text8)) {
            cell7.setTextColor(Color.argb(255, 250, 11, 11));
            cell8.setTextColor(Color.argb(255, 250, 11, 11));
        }
        if (text7.equals(text9)) {
            cell7.setTextColor(Color.argb(255, 250, 11, 11));
            cell9.setTextColor(Color.argb(255, 250, 11, 11));
        }
        // Last of the pairs, which run over every i < j among cells 1–9, so each pair is tested
        // exactly once.
        if (text8.equals(text9)) {
            cell8.setTextColor(Color.argb(255, 250, 11, 11));
            cell9.setTextColor(Color.argb(255, 250, 11, 11));
        }


    }

    /**
     * Accepts exactly one filling: cells 1, 2, 5, 6, 7, 8 and 9 must read 3, 4, 5, 1, 2, 6 and 7
     * in that order. Cells 3 and 4 are not checked. The check runs after every digit press,
     * whichever cell was changed.
     */
    private void kontrolet() {
        if (cell1.getText().equals("3") && cell2.getText().equals("4") && cell5.getText().equals("5") && cell6.getText().equals("1") && cell7.getText().equals("2") && cell8.getText().equals("6") && cell9.getText().equals("7")) {
            // Called only from here, and only when all seven texts match.
            commonProperties.showDialog();
        }
    }

    /**
     * Reapplies fullscreen and hidden navigation each time the window gains focus, so the
     * immersive layout comes back after a dialog closes or the user returns from another app.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Nothing is changed when focus is lost.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // IMMERSIVE_STICKY lets the user swipe the system bars in for a moment, after which
            // they hide again, and the LAYOUT flags keep the content laid out as if the bars were
            // hidden.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            );
        }
    }

    /**
     * Reads one character from each of five private files into its field. BufferedReader.read
     * returns that character's code (a stored "1" yields 49), or -1 when the file is empty. Each
     * file has its own try block, so a missing file (FileNotFoundException) only leaves that one
     * field at its previous value, and the others still load.
     */
    private void loadthings() {
        try {
            // The names "admin" and "titreacikmi" carry no puzzle number, unlike the three hint
            // and answer files read below.
            FileInputStream fIn = this.openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader buffreader = new BufferedReader(isr);
            // Only the first character is used; anything after it in the file is ignored.
            admin = buffreader.read();
            fIn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fIn = this.openFileInput("ipucu3aok");
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader buffreader = new BufferedReader(isr);
            ipucu1ok = buffreader.read();
            fIn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fIn = this.openFileInput("ipucu3bok");
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader buffreader = new BufferedReader(isr);
            ipucu2ok = buffreader.read();
            fIn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fIn = this.openFileInput("cevap3ok");
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader buffreader = new BufferedReader(isr);
            cevapok = buffreader.read();
            fIn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fIn = this.openFileInput("titreacikmi");
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader buffreader = new BufferedReader(isr);
            // The digit listeners compare this value with 1, so vibration stays on only when the
            // first stored character has code 1; any other readable content turns it off.
            titreacik = buffreader.read();
            fIn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
