/*
 * Runs one numeric-answer puzzle screen: it shows a two-line prompt picked by the app language,
 * lets the player type up to three digits on an on-screen keypad, and checks the typed text
 * against a fixed answer. onCreate reads the saved flags from private files first. It then looks
 * up the views and restyles the keypad, wires the click handlers, and only after that builds the
 * helper objects that need the hint view. The digit, delete and OK handlers share the display
 * TextView and the sayigirildimi flag, while the flags read by loadthings control vibration and
 * what the hint dialog is given. A correct answer opens CommonProperties.showDialog, and a wrong
 * one flashes an error in the display and then clears it.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class oyun10 extends AppCompatActivity {

    /**
     * Created with the activity on the main thread, so the runnable posted after a wrong answer
     * runs on the UI thread and may change views.
     */
    Handler handler = new Handler();
    CommonProperties commonProperties;
    adClass rewardedAd;
    /**
     * Vibration switch tested against 1. It stays 1 when the titreacikmi file cannot be opened, so
     * feedback is on by default. After a successful read it holds the code of that file's first
     * character, or -1 for an empty file.
     */
    int titreacik=1;
    /**
     * These four flags are passed unchanged to the hint dialog. Each stays 0 until loadthings
     * reads its file, and after that holds the code of that file's first character.
     */
    int admin=0;
    int ipucu1ok=0;
    int ipucu2ok=0;
    int cevapok=0;
    ImageView back,info,hint;

    Drawable btn,btnbas;
    Button b1,b2,b3,b4,b5,b6,b7,b8,b9,b10,bok;
    ImageButton bdel;
    TextView bsayigir,textView,textView2;
    /**
     * False until the first keypad or delete press. That press replaces whatever the display shows
     * instead of appending to it. Nothing here sets the flag back to false.
     */
    Boolean sayigirildimi=false;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun10);

        // Order matters: the flags are read before any handler can use them, and tanimla must look
        // up every view before setclicks attaches listeners to them.
        loadthings();
        tanimla();
        setclicks();

        // The OK handler runs the same language test, so the prompt shown here and the answer
        // accepted there always come from the same branch.
        if(LocaleHelper.getLanguage(this).equals("tr")) {
            SpannableString notext = new SpannableString("? yerine gelecek harflerin alfabedeki sıralarının çarpımı nedir?");
            // Index 0 is the leading "?", coloured cyan to match the display text colour used
            // elsewhere.
            notext.setSpan(new ForegroundColorSpan(Color.argb(255,0,188,212)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(notext);

            SpannableString notext2 = new SpannableString("Sİ, LI, BA, BE, MA, Sİ, ?");
            // The sequence has 25 characters: each of the six pairs plus ", " takes four, so 6 × 4
            // = 24 is the index of the closing "?".
            notext2.setSpan(new ForegroundColorSpan(Color.argb(255,0,188,212)), 24, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(notext2);
        }
        else
        {
            SpannableString notext = new SpannableString("What is the product of alphabetical order numbers of letters that comes for \"?\" ?");
            // 77 is the index of the ? between the quotes. Editing the sentence means
            // recounting, and an end index past the text length makes setSpan throw.
            notext.setSpan(new ForegroundColorSpan(Color.argb(255,0,188,212)), 77, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(notext);

            SpannableString notext2 = new SpannableString("ON, UE, ED, HU, Rİ, AT, ?");
            // The same layout as the Turkish sequence, six four-character groups, so index 24 is
            // again the final "?".
            notext2.setSpan(new ForegroundColorSpan(Color.argb(255,0,188,212)), 24, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(notext2);
        }

        // This must come after tanimla, because hint is only looked up there and would be null
        // before it.
        commonProperties=new CommonProperties(this,this,10,hint);

        mAdView = findViewById(R.id.adView10);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The level number 10 and the layout and text-view ids for the two hints and the answer
        // are passed in, so the ad helper can fill the dialog for this puzzle.
        rewardedAd=new adClass(this,10,R.layout.ipucu10a,R.id.ipucu10atm,R.layout.ipucu10b,R.id.ipucu10btm,R.layout.cevap10,R.id.cevap10tm);
        rewardedAd.createAndLoadRewardedAd();

    }

    private void tanimla()
    {
        bsayigir=findViewById(R.id.isayigir);
        bdel=findViewById(R.id.idel);
        bok=findViewById(R.id.iok);

        b1=findViewById(R.id.i1);
        b2=findViewById(R.id.i2);
        b3=findViewById(R.id.i3);
        b4=findViewById(R.id.i4);
        b5=findViewById(R.id.i5);
        b6=findViewById(R.id.i6);
        b7=findViewById(R.id.i7);
        b8=findViewById(R.id.i8);
        b9=findViewById(R.id.i9);
        b10=findViewById(R.id.i10);

        back=findViewById(R.id.back10);
        info=findViewById(R.id.info10);
        hint=findViewById(R.id.hint10);
        textView=findViewById(R.id.tv101);
        textView2=findViewById(R.id.tv102);
        butonbas();
    }
    private void setclicks()
    {
        // Every digit handler follows the same steps: an optional 12 ms buzz, then the digit
        // either replaces the display on the first press or is appended to it.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if(!sayigirildimi)
                {
                    bsayigir.setText("1");
                    sayigirildimi=true;
                }
                else if(!(bsayigir.getText().length()>=3))
                {
                    bsayigir.setText(bsayigir.getText()+"1");
                }
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if(!sayigirildimi)
                {
                    bsayigir.setText("2");
                    sayigirildimi=true;
                }
                else if(!(bsayigir.getText().length()>=3))
                {
                    bsayigir.setText(bsayigir.getText()+"2");
                }
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if(!sayigirildimi)
                {
                    bsayigir.setText("3");
                    sayigirildimi=true;
                }
                else if(!(bsayigir.getText().length()>=3))
                {
                    bsayigir.setText(bsayigir.getText()+"3");
                }
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if(!sayigirildimi)
                {
                    bsayigir.setText("4");
                    sayigirildimi=true;
                }
                else if(!(bsayigir.getText().length()>=3))
                {
                    bsayigir.setText(bsayigir.getText()+"4");
                }
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if(!sayigirildimi)
                {
                    bsayigir.setText("5");
                    sayigirildimi=true;
                }
                else if(!(bsayigir.getText().length()>=3))
                {
                    bsayigir.setText(bsayigir.getText()+"5");
                }
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if(!sayigirildimi)
                {
                    bsayigir.setText("6");
                    sayigirildimi=true;
                }
                else if(!(bsayigir.getText().length()>=3))
                {
                    bsayigir.setText(bsayigir.getText()+"6");
                }
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if(!sayigirildimi)
                {
                    bsayigir.setText("7");
                    sayigirildimi=true;
                }
                else if(!(bsayigir.getText().length()>=3))
                {
                    bsayigir.setText(bsayigir.getText()+"7");
                }
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if(!sayigirildimi)
                {
                    bsayigir.setText("8");
                    sayigirildimi=true;
                }
                else if(!(bsayigir.getText().length()>=3))
                {
                    bsayigir.setText(bsayigir.getText()+"8");
                }
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if(!sayigirildimi)
                {
                    bsayigir.setText("9");
                    sayigirildimi=true;
                }
                else if(!(bsayigir.getText().length()>=3))
                {
                    bsayigir.setText(bsayigir.getText()+"9");
                }
            }
        });
        // b10 is the keypad's zero key and types "0".
        b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                if(!sayigirildimi)
                {
                    bsayigir.setText("0");
                    sayigirildimi=true;
                }
                else if(!(bsayigir.getText().length()>=3))
                {
                    bsayigir.setText(bsayigir.getText()+"0");
                }
            }
        });
        bdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titreacik==1)
                {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(12);
                    }
                }
                // A delete as the very first press only clears the display's initial text and arms
                // the flag, so later digits append.
                if(!sayigirildimi)
                {
                    bsayigir.setText("");
                    sayigirildimi=true;
                }
                else if(bsayigir.getText().length()>0)
                    bsayigir.setText(bsayigir.getText().toString().substring(0,bsayigir.getText().length()-1));
            }
        });
        bok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer is compared as text, per language: "21" for tr and "294" (21 × 14)
                // for every other language, which is shown the English prompt.
                if((bsayigir.getText().equals("21")&&LocaleHelper.getLanguage(oyun10.this).equals("tr"))||
                        bsayigir.getText().equals("294")&&!LocaleHelper.getLanguage(oyun10.this).equals("tr"))
                {
                    commonProperties.showDialog();

                }
                else {
                    // The error text and red colour replace the entry in the same TextView that
                    // shows the typed digits.
                    bsayigir.setText(oyun10.this.getResources().getString(R.string.wrong));
                    bsayigir.setTextColor(Color.argb(255,189,11,11));
                    if(titreacik==1)
                    {
                        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        if (v != null) {
                            v.vibrate(50);
                        }
                    }
                    // After 200 ms the display is emptied and turned cyan again. sayigirildimi
                    // stays true, so the next digits append to the now-empty text.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bsayigir.setText("");
                            bsayigir.setTextColor(Color.argb(255,0,188,212));
                        }
                    }, 200);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Zero animation ids turn off the exit transition, so the screen closes at once.
                overridePendingTransition(0, 0);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonProperties.showinfodialog(R.layout.info2,R.id.info2tm);
            }
        });
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are read again because they may have changed since onCreate, and the
                // hint dialog must get their current values.
                loadthings();
                rewardedAd.showhintdialog(admin,ipucu1ok,ipucu2ok,cevapok);
                commonProperties.hintbasla();
            }
        });
    }

    private void butonbas()
    {
        btn=getResources().getDrawable(R.drawable.btnbos);
        btnbas=getResources().getDrawable(R.drawable.btnbosbas);
        // Each button gets its own StateListDrawable, because one Drawable instance can only
        // report to a single view as its callback.
        StateListDrawable statebtn = new StateListDrawable();
        // States are matched in the order they are added. The empty state set matches every state,
        // so if it came first the pressed image would never show.
        statebtn.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn.addState(new int[] {}, btn);
        StateListDrawable statebtn1 = new StateListDrawable();
        statebtn1.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn1.addState(new int[] {}, btn);
        StateListDrawable statebtn2 = new StateListDrawable();
        statebtn2.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn2.addState(new int[] {}, btn);
        StateListDrawable statebtn3 = new StateListDrawable();
        statebtn3.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn3.addState(new int[] {}, btn);
        StateListDrawable statebtn4 = new StateListDrawable();
        statebtn4.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn4.addState(new int[] {}, btn);
        StateListDrawable statebtn5 = new StateListDrawable();
        statebtn5.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn5.addState(new int[] {}, btn);
        StateListDrawable statebtn6 = new StateListDrawable();
        statebtn6.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn6.addState(new int[] {}, btn);
        StateListDrawable statebtn7 = new StateListDrawable();
        statebtn7.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn7.addState(new int[] {}, btn);
        StateListDrawable statebtn8 = new StateListDrawable();
        statebtn8.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn8.addState(new int[] {}, btn);
        StateListDrawable statebtn9 = new StateListDrawable();
        statebtn9.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn9.addState(new int[] {}, btn);
        StateListDrawable statebtn10 = new StateListDrawable();
        statebtn10.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn10.addState(new int[] {}, btn);
        StateListDrawable statebtn11 = new StateListDrawable();
        statebtn11.addState(new int[] {android.R.attr.state_pressed}, btnbas);
        statebtn11.addState(new int[] {}, btn);

        b1.setBackground(statebtn);
        b2.setBackground(statebtn1);
        b3.setBackground(statebtn2);
        b4.setBackground(statebtn3);
        b5.setBackground(statebtn4);
        b6.setBackground(statebtn5);
        b7.setBackground(statebtn6);
        b8.setBackground(statebtn7);
        b9.setBackground(statebtn8);
        b10.setBackground(statebtn9);
        bdel.setBackground(statebtn10);
        bok.setBackground(statebtn11);
    }

    private void loadthings()
    {
        try {
            FileInputStream fis=oyun10.this.openFileInput("admin");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // read() returns the numeric code of the file's first character, not a parsed number,
            // and -1 when the file is empty.
            admin=bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis=oyun10.this.openFileInput("ipucu10aok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            ipucu1ok=bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis=oyun10.this.openFileInput("ipucu10bok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            ipucu2ok=bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis=oyun10.this.openFileInput("cevap10ok");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            cevapok=bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis=oyun10.this.openFileInput("titreacikmi");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            titreacik=bufferedReader.read();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are applied again each time the window regains focus, because the system bars
        // can come back while a dialog or another window has focus.
        if (hasFocus) {
            getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // IMMERSIVE_STICKY lets a swipe show the bars for a moment; they hide again on their
            // own, without this method clearing the layout flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
