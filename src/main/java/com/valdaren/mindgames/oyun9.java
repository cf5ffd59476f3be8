/*
 * Runs puzzle level 9: a numeric keypad builds up to three digits in the bsayigir display, and OK
 * compares that text with "8". A match opens the dialog from CommonProperties; anything else
 * flashes the wrong-answer string in red for 200 ms, then clears the display. Stored flags for
 * vibration, admin and hint/answer unlocks are read from private files into fields when the screen
 * is created and again on each hint tap. The hint tap hands those flags to adClass. A banner ad
 * and a rewarded ad are loaded during creation, and full-screen immersive mode is applied whenever
 * the window gains focus.
 */
package com.valdaren.mindgames;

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

public class oyun9 extends AppCompatActivity {

    TextView bsayigir; //buton sayiyi göster
    ImageButton bdel;
    Button okButton, digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button, digit7Button, digit8Button, digit9Button, digit0Button;
    ImageView back, info, hint;

    /**
     * False until the first keypad press. That first digit or delete replaces whatever text the
     * layout put in the display instead of appending to it.
     */
    Boolean sayigirildimi = false;

    Handler handler = new Handler();
    /**
     * titreacik enables vibration only when it equals 1. loadthings overwrites it with the first
     * character code of the stored file, so a stored character with code 1 turns vibration on. A
     * missing file leaves the default 1, and an empty file gives -1.
     */
    int titreacik = 1,
            admin = 0,
            ipucu1ok = 0,
            ipucu2ok = 0,
            cevapok = 0;

    /**
     * Normal and pressed backgrounds, shared as children by every keypad state list built in
     * butonbas.
     */
    Drawable btn, btnbas;

    CommonProperties commonProperties;
    adClass rewardedAd;

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_oyun9);

        // Fills the flag fields before any listener can read them. Each file is handled on its
        // own, so one missing file does not stop the others.
        loadthings();  // admin, ipucu ve titreşim ayarlarını dosyalardan oku

        // Views must be bound before setClicks attaches listeners and before CommonProperties
        // receives the hint view.
        tanimla();

        setClicks();


        // Built after the listeners are attached. That is fine because the listeners only
        // dereference commonProperties when clicked, after onCreate has returned.
        commonProperties=new CommonProperties(oyun9.this,oyun9.this,9,hint);

        //ads
        mAdView = findViewById(R.id.adView9);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Passes level 9 plus the layout and text-view ids for the first hint, second hint and
        // answer screens the rewarded ad can unlock.
        rewardedAd=new adClass(oyun9.this, 9, R.layout.ipucu9a, R.id.ipucu9atm,R.layout.ipucu9b,R.id.ipucu9btm,R.layout.cevap9,R.id.cevap9tm);
        // The rewarded ad starts loading now so it may be ready by the time the player taps hint.
        rewardedAd.createAndLoadRewardedAd();

    }

    /**
     * Looks up every view by id, then styles the keypad. butonbas must come last because it calls
     * setBackground on the buttons found here.
     */
    private void tanimla() {

        bsayigir = findViewById(R.id.ısayigir);
        bdel = findViewById(R.id.ıdel);
        okButton = findViewById(R.id.ıok);
        digit1Button = findViewById(R.id.ı1);
        digit2Button = findViewById(R.id.ı2);
        digit3Button = findViewById(R.id.ı3);
        digit4Button = findViewById(R.id.ı4);
        digit5Button = findViewById(R.id.ı5);
        digit6Button = findViewById(R.id.ı6);
        digit7Button = findViewById(R.id.ı7);
        digit8Button = findViewById(R.id.ı8);
        digit9Button = findViewById(R.id.ı9);
        digit0Button = findViewById(R.id.ı10);
        back=findViewById(R.id.back9);
        info=findViewById(R.id.info9);
        hint=findViewById(R.id.hint9);

        butonbas();

    }


    private void setClicks() {
        // Every digit listener follows the same pattern: an optional 12 ms vibration, then append
        // the digit while the text is shorter than 3. For example, pressing 1, 2, 3, 4 shows "1",
        // "12", "123" and then stays "123".
        digit1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }
                // On the first press the digit replaces the initial text rather than being
                // appended to it.
                if (!sayigirildimi) {
                    bsayigir.setText("1");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < 3)
                    bsayigir.setText(bsayigir.getText() + "1");
            }
        });

        digit2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("2");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < 3)
                    bsayigir.setText(bsayigir.getText() + "2");
            }
        });

        digit3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("3");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < 3)
                    bsayigir.setText(bsayigir.getText() + "3");
            }
        });

        digit4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("4");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < 3)
                    bsayigir.setText(bsayigir.getText() + "4");
            }
        });

        digit5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("5");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < 3)
                    bsayigir.setText(bsayigir.getText() + "5");
            }
        });

        digit6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("6");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < 3)
                    bsayigir.setText(bsayigir.getText() + "6");
            }
        });

        digit7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("7");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < 3)
                    bsayigir.setText(bsayigir.getText() + "7");
            }
        });

        digit8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("8");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < 3)
                    bsayigir.setText(bsayigir.getText() + "8");
            }
        });

        digit9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("9");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < 3)
                    bsayigir.setText(bsayigir.getText() + "9");
            }
        });

        digit0Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }
                if (!sayigirildimi) {
                    bsayigir.setText("0");
                    sayigirildimi = true;
                } else if (bsayigir.getText().length() < 3)
                    bsayigir.setText(bsayigir.getText() + "0");
            }
        });

        // Delete removes the last character. For example, "123" becomes "12", and pressing it on
        // an empty display does nothing.
        bdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titreacik==1) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null)
                        v.vibrate(12);
                }

                // If nothing has been entered yet, delete just clears the initial text and marks
                // input as started.
                if (!sayigirildimi)
                {
                    bsayigir.setText("");
                    sayigirildimi=true;
                }
                else if (bsayigir.getText().length() > 0)
                    bsayigir.setText(bsayigir.getText().toString().substring(0, bsayigir.getText().length() - 1));
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // doğru cevap 8
                if(bsayigir.getText().equals("8"))
                {
                    commonProperties.showDialog();
                }
                else
                {
                    // The wrong-answer string replaces the typed digits. sayigirildimi stays true,
                    // so later digits append to whatever text is showing.
                    bsayigir.setText(getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255, 189, 11, 11));
                    if (titreacik==1) {
                        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        // A longer 50 ms vibration marks a wrong answer, compared with the 12 ms
                        // key tap.
                        if (v != null)
                            v.vibrate(50);
                    }

                    // The handler was created on the main thread, so the runnable runs there after
                    // 200 ms. It empties the display and restores the cyan input color.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            bsayigir.setText("");
                            bsayigir.setTextColor(Color.argb(255, 0, 188, 212));
                        }
                    }, 200);
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes this level and returns to the previous activity.
                // overridePendingTransition(0, 0) right after finish suppresses the exit
                // animation.
                finish();
                overridePendingTransition(0, 0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the shared info dialog with the info2 layout and its text view.
                commonProperties.showinfodialog(R.layout.info2,R.id.info2tm);
            }
        });
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rereads the stored flags so showhintdialog gets the values current at tap time,
                // not those read in onCreate.
                loadthings();
                rewardedAd.showhintdialog(admin,ipucu1ok,ipucu2ok,cevapok);
                // hintbasla is called right after the hint dialog is requested, on every hint tap.
                commonProperties.hintbasla();
            }
        });


    }

    /**
     * Each keypad view gets its own StateListDrawable. States are matched in the order added, so
     * the pressed entry must come before the empty state set, which matches any state. Twelve
     * lists cover ten digits, delete and OK.
     */
    private void butonbas() {

        btn=getResources().getDrawable(R.drawable.btnbos);
        btnbas=getResources().getDrawable(R.drawable.btnbosbas);

        StateListDrawable bs1 = new StateListDrawable();
        bs1.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs1.addState(new int[]{}, btn);

        StateListDrawable bs2 = new StateListDrawable();
        bs2.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs2.addState(new int[]{}, btn);

        StateListDrawable bs3 = new StateListDrawable();
        bs3.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs3.addState(new int[]{}, btn);

        StateListDrawable bs4 = new StateListDrawable();
        bs4.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs4.addState(new int[]{}, btn);

        StateListDrawable bs5 = new StateListDrawable();
        bs5.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs5.addState(new int[]{}, btn);

        StateListDrawable bs6 = new StateListDrawable();
        bs6.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs6.addState(new int[]{}, btn);

        StateListDrawable bs7 = new StateListDrawable();
        bs7.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs7.addState(new int[]{}, btn);

        StateListDrawable bs8 = new StateListDrawable();
        bs8.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs8.addState(new int[]{}, btn);

        StateListDrawable bs9 = new StateListDrawable();
        bs9.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs9.addState(new int[]{}, btn);

        StateListDrawable bs10 = new StateListDrawable();
        bs10.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs10.addState(new int[]{}, btn);

        StateListDrawable bs11 = new StateListDrawable();
        bs11.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs11.addState(new int[]{}, btn);

        StateListDrawable bs12 = new StateListDrawable();
        bs12.addState(new int[]{android.R.attr.state_pressed}, btnbas);
        bs12.addState(new int[]{}, btn);

        // digit0Button takes bs10 because the numbering here follows keypad position, not the
        // digit value.
        digit1Button.setBackground(bs1);
        digit2Button.setBackground(bs2);
        digit3Button.setBackground(bs3);
        digit4Button.setBackground(bs4);
        digit5Button.setBackground(bs5);
        digit6Button.setBackground(bs6);
        digit7Button.setBackground(bs7);
        digit8Button.setBackground(bs8);
        digit9Button.setBackground(bs9);
        digit0Button.setBackground(bs10);
        bdel.setBackground(bs11);
        okButton.setBackground(bs12);

    }
    /**
     * Each flag file is opened, and only its first character is read with read(), which returns
     * that character's code or -1 for an empty file. If opening or reading throws, the stack trace
     * is printed and that field keeps its previous value.
     */
    private void loadthings() {
        try {
            FileInputStream fis = openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // The admin value and the three unlock flags are passed unchanged to showhintdialog on
            // hint taps.
            admin = bufferedReader.read();
            fis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Files ipucu9aok, ipucu9bok and cevap9ok hold this level's first-hint, second-hint
            // and answer unlock flags.
            FileInputStream fis = openFileInput("ipucu9aok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            ipucu1ok = bufferedReader.read();
            fis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis = openFileInput("ipucu9bok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            ipucu2ok = bufferedReader.read();
            fis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis = openFileInput("cevap9ok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            cevapok = bufferedReader.read();
            fis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Read last. A failure here still leaves the earlier flags loaded.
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
     * Reapplies full-screen mode each time the window regains focus, for example after a dialog
     * closes, because the system bars can come back while focus is elsewhere.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // IMMERSIVE_STICKY lets a swipe reveal the bars briefly without clearing these flags.
            // The LAYOUT flags keep the content laid out as if the bars were hidden, so it does
            // not jump when they appear.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
