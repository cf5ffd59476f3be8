/*
 * Main menu screen: it restores the saved language, sound and vibration settings from small
 * private files, shows them on the menu, and wires the play, language, sound, vibration, reset and
 * exit buttons. Each setting lives in a field and is written back to its file whenever it changes,
 * so the choice survives the next launch. Play opens bolumsec, and reset overwrites the progress,
 * hint and answer files kept per level. The menu also loads a banner ad and keeps the window in
 * immersive full screen.
 */
package com.valdaren.mindgames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    Button trbtn, enbtn;
    /**
     * Tick marks beside the two language buttons; the code always shows one and hides the other,
     * matching the language in use.
     */
    ImageView trtick, entick;
    /**
     * Starts as the device language and is replaced by the saved choice when the file dil can be
     * read.
     */
    String dilne = Locale.getDefault().getLanguage();
    Button oyna, ses, allres, exit;
    MediaPlayer click;
    LinearLayout titre;
    ImageView titreimg;
    TextView titretext;
    /**
     * Sound flag, 1 for on and 0 for off, as stored in sesacikmi; it stays 1 when that file cannot
     * be read.
     */
    int sesacik = 1;
    /**
     * Vibration flag with the same 0 and 1 values, stored in titreacikmi.
     */
    int titreacik = 1;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hidenavigationbar();
        // The completion listener is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        trbtn = findViewById(R.id.tr);
        enbtn = findViewById(R.id.en);
        trtick = findViewById(R.id.trtick);
        entick = findViewById(R.id.entick);
        oyna = findViewById(R.id.oyna);
        ses = findViewById(R.id.ses);
        titre = findViewById(R.id.titre);
        allres = findViewById(R.id.allres);
        exit = findViewById(R.id.exit);
        titreimg = findViewById(R.id.titreimg);
        titretext = findViewById(R.id.titretext);
        click = MediaPlayer.create(this, R.raw.click);
        // Banner ad view; a default request is built and loaded once on each onCreate.
        mAdView = findViewById(R.id.adView31);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // butonbas sets backgrounds on oyna, ses, titre, allres and exit, so it must run after
        // these views are found.
        butonbas();
        // English tick is the default shown before the saved language is read.
        trtick.setVisibility(View.INVISIBLE);
        entick.setVisibility(View.VISIBLE);
        try {
            // openFileInput throws when dil has never been written; the catch then leaves dilne as
            // the device language.
            FileInputStream fileInputStream = openFileInput("dil");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // The language buttons write just tr or en with no line break, so readLine returns the
            // whole stored value; any value other than tr shows the English tick.
            dilne = bufferedReader.readLine();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dilne.equals("tr")) {
            trtick.setVisibility(View.VISIBLE);
            entick.setVisibility(View.INVISIBLE);
        } else {
            trtick.setVisibility(View.INVISIBLE);
            entick.setVisibility(View.VISIBLE);
        }
        try {
            FileInputStream fileInputStream = openFileInput("sesacikmi");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // read returns the first character, which is the raw byte 0 or 1 written by the sound
            // button rather than a digit character.
            sesacik = bufferedReader.read();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same scheme as the sound flag: a raw byte 0 or 1 in titreacikmi, read back as that
            // character value.
            FileInputStream fileInputStream = openFileInput("titreacikmi");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            titreacik = bufferedReader.read();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The labels are read from resources only after setLocale is given the saved language;
        // each language button repeats this same sequence.
        LocaleHelper.setLocale(this, dilne);
        oyna.setText(getResources().getString(R.string.play));
        // sesihallet needs sesacik and titreacik already loaded, so it must come after both file
        // reads.
        sesihallet();
        allres.setText(getResources().getString(R.string.restart));
        exit.setText(getResources().getString(R.string.exit));
        trbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocaleHelper.setLocale(MainActivity.this, "tr");
                oyna.setText(getResources().getString(R.string.play));
                // Every label the menu sets is reread after the setLocale call, the sound and
                // vibration texts through sesihallet.
                sesihallet();

                allres.setText(getResources().getString(R.string.restart));
                exit.setText(getResources().getString(R.string.exit));
                trtick.setVisibility(View.VISIBLE);
                entick.setVisibility(View.INVISIBLE);
                try {
                    // MODE_PRIVATE replaces the file's contents, so dil only ever holds the last
                    // language picked.
                    FileOutputStream fileOutputStream = openFileOutput("dil", Context.MODE_PRIVATE);
                    fileOutputStream.write("tr".getBytes());
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        enbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the Turkish button for English; it writes en to dil.
                LocaleHelper.setLocale(MainActivity.this, "en");
                oyna.setText(getResources().getString(R.string.play));
                sesihallet();
                allres.setText(getResources().getString(R.string.restart));
                exit.setText(getResources().getString(R.string.exit));
                trtick.setVisibility(View.INVISIBLE);
                entick.setVisibility(View.VISIBLE);
                try {
                    FileOutputStream fileOutputStream = openFileOutput("dil", Context.MODE_PRIVATE);
                    fileOutputStream.write("en".getBytes());
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        oyna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sesacik == 1) {
                    click.start();
                }
                Intent oyun = new Intent(MainActivity.this, bolumsec.class);
                startActivity(oyun);
                overridePendingTransition(0, 0);
                // Disabled so a second tap cannot start another bolumsec before this screen
                // pauses; onResume enables it again.
                oyna.setEnabled(false);
            }
        });
        ses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No click plays when switching sound off, while switching it on plays the click
                // before sesacik is set back to 1.
                if (sesacik == 1) {
                    ses.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_volume_off_white_40dp), null, null, null);
                    sesacik = 0;
                    ses.setText(getResources().getString(R.string.soundsoff));
                    try {
                        FileOutputStream fileOutputStream = openFileOutput("sesacikmi", Context.MODE_PRIVATE);
                        // Writes the raw byte 0, which onCreate later reads back with read().
                        fileOutputStream.write(0);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    click.start();
                    ses.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_volume_up_white_40dp), null, null, null);
                    sesacik = 1;
                    ses.setText(getResources().getString(R.string.soundson));
                    try {
                        FileOutputStream fileOutputStream = openFileOutput("sesacikmi", Context.MODE_PRIVATE);
                        fileOutputStream.write(1);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        titre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click depends only on sesacik, so it plays in either direction of this
                // toggle while sound is on.
                if (sesacik == 1) {
                    click.start();
                }
                if (titreacik == 1) {
                    // vibnow with vibrationoff marks the off state; sesihallet uses the same pair
                    // when titreacik is 0.
                    titreimg.setImageResource(R.drawable.vibnow);
                    titreacik = 0;
                    titretext.setText(getResources().getString(R.string.vibrationoff));
                    try {
                        FileOutputStream fileOutputStream = openFileOutput("titreacikmi", Context.MODE_PRIVATE);
                        fileOutputStream.write(0);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Switching vibration on gives a 50 millisecond pulse; getSystemService can
                    // return null, so the call is guarded.
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(50);
                    }
                    titreimg.setImageResource(R.drawable.vibw);
                    titreacik = 1;
                    titretext.setText(getResources().getString(R.string.vibrationon));
                    try {
                        FileOutputStream fileOutputStream = openFileOutput("titreacikmi", Context.MODE_PRIVATE);
                        fileOutputStream.write(1);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        allres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sesacik == 1) {
                    click.start();
                }
                // Nothing is reset until restm is pressed; resno only dismisses and leaves every
                // file as it is.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                View view1 = getLayoutInflater().inflate(R.layout.resdialog, null);

                Button restm = view1.findViewById(R.id.restm);
                Button resno = view1.findViewById(R.id.resno);
                builder.setView(view1);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                restm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            FileOutputStream fileOutputStream = openFileOutput("admin", Context.MODE_PRIVATE);

                            // admin is set to byte 0 once, before the per-level files are
                            // overwritten.
                            fileOutputStream.write(0);
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reset progress, hints and answers for levels 1 to 30
                        for (int i = 0; i < 30; i++) {
                            // levelNo runs from 1 to 30 and matches the "bolum" + gameNo names
                            // written on a win. For example, i = 0 gives bolum1, ipucu1aok,
                            // ipucu1bok and cevap1ok.
                            int levelNo = i + 1;
                            String dosyaisimi = "bolum" + levelNo;
                            String ipucua = "ipucu" + levelNo + "aok";
                            String ipucub = "ipucu" + levelNo + "bok";
                            String cevap = "cevap" + levelNo + "ok";
                            // Each file has its own try block, so one failed write is logged and
                            // the remaining files are still written.
                            try {
                                FileOutputStream fileOutputStream = openFileOutput(dosyaisimi, Context.MODE_PRIVATE);

                                fileOutputStream.write(0);
                                fileOutputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                FileOutputStream fileOutputStream = openFileOutput(ipucua, Context.MODE_PRIVATE);

                                fileOutputStream.write(0);
                                fileOutputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                FileOutputStream fileOutputStream = openFileOutput(ipucub, Context.MODE_PRIVATE);

                                fileOutputStream.write(0);
                                fileOutputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                FileOutputStream fileOutputStream = openFileOutput(cevap, Context.MODE_PRIVATE);

                                fileOutputStream.write(0);
                                fileOutputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Dismissed only after all 120 writes, four files for each of the 30
                        // levels.
                        alertDialog.dismiss();
                    }
                });
                resno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                // The two dialog buttons get separate StateListDrawables built from the same
                // pressed and normal shapes.
                Drawable shape1 = getResources().getDrawable(R.drawable.infobtn);
                Drawable shape2 = getResources().getDrawable(R.drawable.infobtnbas);
                StateListDrawable sld = new StateListDrawable();
                sld.addState(new int[]{android.R.attr.state_pressed}, shape2);
                sld.addState(new int[]{}, shape1);
                StateListDrawable sld2 = new StateListDrawable();
                sld2.addState(new int[]{android.R.attr.state_pressed}, shape2);
                sld2.addState(new int[]{}, shape1);
                restm.setBackground(sld);
                resno.setBackground(sld2);
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sesacik == 1) {
                    click.start();
                }
                // Ends this menu activity, which then reaches onDestroy and releases click.
                finish();
            }
        });
    }

    /**
     * Gives each of the five menu buttons its own StateListDrawable, with the pressed state added
     * first because the first matching entry wins and the empty set matches every state.
     */
    public void butonbas() {
        Drawable shape1 = getResources().getDrawable(R.drawable.mainbtn);
        Drawable shape2 = getResources().getDrawable(R.drawable.mainbtnbas);
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, shape2);
        sld.addState(new int[]{}, shape1);
        StateListDrawable sld2 = new StateListDrawable();
        sld2.addState(new int[]{android.R.attr.state_pressed}, shape2);
        sld2.addState(new int[]{}, shape1);
        StateListDrawable sld3 = new StateListDrawable();
        sld3.addState(new int[]{android.R.attr.state_pressed}, shape2);
        sld3.addState(new int[]{}, shape1);
        StateListDrawable sld4 = new StateListDrawable();
        sld4.addState(new int[]{android.R.attr.state_pressed}, shape2);
        sld4.addState(new int[]{}, shape1);
        StateListDrawable sld5 = new StateListDrawable();
        sld5.addState(new int[]{android.R.attr.state_pressed}, shape2);
        sld5.addState(new int[]{}, shape1);
        oyna.setBackground(sld);
        ses.setBackground(sld2);
        titre.setBackground(sld3);
        allres.setBackground(sld4);
        exit.setBackground(sld5);
    }

    /**
     * Sets the sound and vibration icons and texts from the flags: 0 shows the off icon and text,
     * and any other value shows on. Called after each locale change so these labels follow the
     * language too.
     */
    public void sesihallet() {
        if (sesacik == 0) {
            ses.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_volume_off_white_40dp), null, null, null);
            ses.setText(getResources().getString(R.string.soundsoff));
        } else {
            ses.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_volume_up_white_40dp), null, null, null);
            ses.setText(getResources().getString(R.string.soundson));
        }
        if (titreacik == 0) {
            titreimg.setImageResource(R.drawable.vibnow);
            titretext.setText(getResources().getString(R.string.vibrationoff));
        } else {
            titreimg.setImageResource(R.drawable.vibw);
            titretext.setText(getResources().getString(R.string.vibrationon));
        }
    }

    /**
     * Reapplies full screen, a translucent navigation bar and the immersive flags whenever the
     * window regains focus, for example after the reset dialog closes, since onCreate applies them
     * only once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void hidenavigationbar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Runs again on return from bolumsec and re-enables the play button that was disabled on tap.
     */
    protected void onResume() {
        super.onResume();
        oyna.setEnabled(true);
    }

    /**
     * Frees the MediaPlayer created in onCreate; click must not be started after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        click.release();
    }
}
