/*
 * Runs a level's hint screen. It offers up to two hints and an answer, or only an answer, and
 * unlocks each one in one of two ways: directly when the caller passes an earned flag or admin as
 * 1, otherwise by showing a rewarded video ad. createAndLoadRewardedAd must run before any hint
 * button is tapped, because the click handlers use rewardedAd directly. A tap stores its choice in
 * whichIpucuClicked and sets reklamAcildiMi. The ad listener reads both to show a late-loading ad,
 * and on reward it opens the chosen dialog and writes a one-byte marker file named after the
 * level. If no ad loads within 6000 ms, a waiting dialog gives way to a notice.
 */
package com.valdaren.mindgames;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.FileOutputStream;

public class adClass {

    /**
     * Assigned in createAndLoadRewardedAd and null until then, so every click handler below
     * depends on that call having happened first.
     */
    public RewardedVideoAd rewardedAd;
    /**
     * True while a tap is waiting for an ad to appear. onRewardedVideoAdLoaded shows the ad only
     * when this is set. Closing the ad or the six-second timeout clears it, so a later load does
     * not pop an ad up unasked.
     */
    boolean reklamAcildiMi=false;
    /**
     * 1, 2 and 3 select the first hint, second hint and answer. A click handler sets it before any
     * ad is requested, and onRewarded reads it to pick the dialog and marker file. With 0,
     * onRewarded does nothing.
     */
    int whichIpucuClicked=0;
    /**
     * Waiting dialog built by showwait. Each showwait call replaces the reference. The loaded
     * callback, the failure callback and the timeout runnables each dismiss it.
     */
    AlertDialog wait;
    /**
     * Notice shown by showwaitno when the timeout fires. It is kept in a field so its own button's
     * listener can dismiss it.
     */
    AlertDialog waitno;
    /**
     * Bound to the looper of the thread that builds this object. The 6000 ms timeouts are posted
     * here, and removeCallbacksAndMessages(null) in onRewardedVideoAdLoaded cancels them all at
     * once.
     */
    Handler waithandler=new Handler();
    /**
     * Used to build the marker file names in onRewarded and to pick the special answer text in
     * checkTexts.
     */
    int level=0;
    Context levelContext;
    /**
     * Layout resource ids for the first hint dialog and its confirm button. ipucu2dialog and
     * ipucu2tm do the same for the second hint. Both pairs stay 0 when the four-argument
     * constructor is used.
     */
    int ipucu1dialog;
    int ipucu1tm;
    int ipucu2dialog;
    int ipucu2tm;
    /**
     * Layout id of the answer dialog and id of the confirm button inside it, used by
     * showcevapDialog.
     */
    int cevapDialog;
    int cevaptm;

    /**
     * For levels that only offer the answer, as shown by showhintdialog2. The hint layout ids
     * remain 0, so only the answer dialog can be inflated with this instance.
     */
    public adClass(Context levelContext, int level, int cevapDialog, int cevaptm) {
        this.levelContext = levelContext;
        this.level = level;
        this.cevapDialog = cevapDialog;
        this.cevaptm = cevaptm;
    }

    /**
     * For levels with two hints and an answer. Each dialog id must name a layout that contains the
     * matching button id, because the show methods look the button up inside the inflated layout.
     */
    public adClass(Context levelContext, int level, int ipucu1dialog, int ipucu1tm, int ipucu2dialog, int ipucu2tm, int cevapDialog, int cevaptm) {
        this.levelContext = levelContext;
        this.level = level;
        this.ipucu1dialog = ipucu1dialog;
        this.ipucu1tm = ipucu1tm;
        this.ipucu2dialog = ipucu2dialog;
        this.ipucu2tm = ipucu2tm;
        this.cevapDialog = cevapDialog;
        this.cevaptm = cevaptm;
    }

    /**
     * Fetches the rewarded video instance for levelContext, attaches the listener and starts the
     * first load. After that, the listener itself requests each new ad when one is closed or fails
     * to load, so an ad is kept loading for the next tap.
     */
    public void createAndLoadRewardedAd() {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(levelContext);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // The ad can finish loading after a tap has already found it not ready. If that
                // tap is still pending, the ad is shown now and the pending timeout is cancelled,
                // so the "no ad" notice cannot follow. Without a pending tap, the ad just stays
                // loaded for the next isLoaded check.
                if(reklamAcildiMi)
                {
                    rewardedAd.show();
                    waithandler.removeCallbacksAndMessages(null);
                }

                // wait stays null until showwait has run once, so the null check keeps a load
                // before any tap from failing.
                if(wait!=null)
                {
                    wait.dismiss();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // A rewarded ad can be shown only once. The flag is cleared and a fresh ad
                // requested right away so that the next tap can find one ready.
                reklamAcildiMi=false;
                loadRewardedVideoAd();

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Runs once the user has earned the reward. The chosen dialog opens first, then a
                // file holding the single byte 1 is written to app-private storage. For example,
                // level 7 with the first hint gives "ipucu7aok", and level 12 with the answer
                // gives "cevap12ok".
                if(whichIpucuClicked==1)
                {
                    showipucu1Dialog();
                    String ipucu1filename="ipucu"+level+"aok";
                    try {
                        // MODE_PRIVATE overwrites any existing file, so earning the same item
                        // again leaves the same one-byte content. A write error is only printed;
                        // the dialog has already been shown.
                        FileOutputStream fileOutputStream= levelContext.openFileOutput(ipucu1filename, Context.MODE_PRIVATE);
                        fileOutputStream.write(1);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else if(whichIpucuClicked==2)
                {
                    showipucu2Dialog();
                    String ipucu2filename="ipucu"+level+"bok";
                    try {
                        FileOutputStream fileOutputStream= levelContext.openFileOutput(ipucu2filename, Context.MODE_PRIVATE);
                        fileOutputStream.write(1);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else if(whichIpucuClicked==3)
                {
                    showcevapDialog();

                    String cevapfilename="cevap"+level+"ok";
                    try {
                        FileOutputStream fileOutputStream= levelContext.openFileOutput(cevapfilename, Context.MODE_PRIVATE);
                        fileOutputStream.write(1);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                if(wait!=null)
                {
                    wait.dismiss();
                }
                loadRewardedVideoAd();


            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
        loadRewardedVideoAd();
    }

    /**
     * Requests an ad for the fixed ad unit id with a default request. This needs rewardedAd to
     * have been set by createAndLoadRewardedAd.
     */
    private void loadRewardedVideoAd() {
        rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }
    /**
     * Each int flag counts as true only when it equals 1. Unlocking goes in a chain: the second
     * hint is enabled only once the first is earned, and the answer only once the second is. Ticks
     * mark items already earned. Example: ipucu1ok=1, ipucu2ok=0, cevapok=0, admin=0 leaves the
     * second hint enabled with tick1 visible, the answer disabled, and tick2 and tick3 hidden.
     */
    public void showhintdialog(int admin,int ipucu1ok,int ipucu2ok,int cevapok)
    {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(levelContext);
        View layout=LayoutInflater.from(levelContext).inflate(R.layout.hint1,null);

        Button ipucu1=layout.findViewById(R.id.hint1a);
        Button ipucu2=layout.findViewById(R.id.hint1b);
        Button cevap=layout.findViewById(R.id.hint1cevap);
        Button tamam=layout.findViewById(R.id.hint1tamam);
        ImageView tick1=layout.findViewById(R.id.tick1);
        ImageView tick2=layout.findViewById(R.id.tick2);
        ImageView tick3=layout.findViewById(R.id.tick3);

        alertDialog.setView(layout);
        final AlertDialog dialog=alertDialog.create();
        dialog.show();
        // Both later buttons start disabled and are turned on only by the checks below. The first
        // hint button is never disabled here.
        ipucu2.setEnabled(false);
        cevap.setEnabled(false);

        tick1.setVisibility(View.INVISIBLE);
        tick2.setVisibility(View.INVISIBLE);
        tick3.setVisibility(View.INVISIBLE);
        if(ipucu1ok==1 || admin==1)
        {
            // White text marks an enabled button; the disabled look comes from the layout.
            ipucu2.setTextColor(Color.WHITE);
            ipucu2.setEnabled(true);
            tick1.setVisibility(View.VISIBLE);
        }
        if(ipucu2ok==1 || admin==1)
        {
            cevap.setTextColor(Color.WHITE);
            cevap.setEnabled(true);
            tick2.setVisibility(View.VISIBLE);
        }
        if(cevapok==1 || admin==1)
        {
            tick3.setVisibility(View.VISIBLE);
        }

        ipucu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button at once keeps a second tap from starting another ad request
                // before the dialog closes.
                ipucu1.setEnabled(false);
                whichIpucuClicked=1;
                // An item already earned, or admin mode, opens its dialog directly. No ad is shown
                // and no marker file is written.
                if(admin==1 || ipucu1ok==1 )
                {
                    showipucu1Dialog();

                }
                else
                {
                    // The flag is set before the isLoaded check so that, if the ad loads later,
                    // onRewardedVideoAdLoaded knows a tap is waiting and shows it.
                    reklamAcildiMi=true;
                    if(rewardedAd.isLoaded())
                    {
                        rewardedAd.show();
                    }
                    else
                    {

                        // No ad yet, so a waiting dialog is shown together with a 6000 ms timeout.
                        // If the timeout fires first, it closes the waiting dialog, shows the
                        // notice and clears the flag, so a late ad is not shown on its own.
                        showwait();


                        waithandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                wait.dismiss();
                                showwaitno();
                                reklamAcildiMi=false;



                            }
                        },6000);
                    }
                }

                // The hint menu closes on every path; the hint, the ad or the waiting dialog takes
                // its place.
                dialog.dismiss();



            }
        });

        // Same flow as the first hint, but whichIpucuClicked is 2, so the reward opens the second
        // hint and writes the "b" marker file.
        ipucu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ipucu2.setEnabled(false);
                whichIpucuClicked=2;
                if(admin==1 || ipucu2ok==1 )
                {
                    showipucu2Dialog();

                }
                else
                {
                    reklamAcildiMi=true;
                    if(rewardedAd.isLoaded())
                    {
                        rewardedAd.show();
                    }
                    else
                    {

                        showwait();

                        waithandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                wait.dismiss();
                                showwaitno();
                                reklamAcildiMi=false;


                            }
                        },6000);
                    }
                }

                dialog.dismiss();



            }
        });


        // Same flow with whichIpucuClicked 3, so the reward opens the answer dialog and writes the
        // "cevap" marker file.
        cevap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cevap.setEnabled(false);
                whichIpucuClicked=3;
                if(admin==1 || cevapok==1 )
                {
                    showcevapDialog();

                }
                else
                {
                    reklamAcildiMi=true;
                    if(rewardedAd.isLoaded())
                    {
                        rewardedAd.show();

                    }
                    else
                    {

                        showwait();

                        waithandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                wait.dismiss();
                                showwaitno();
                                reklamAcildiMi=false;

                            }
                        },6000);
                    }
                }

                dialog.dismiss();


            }
        });

        // Closes the menu without changing any state.
        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });






        // Each button gets its own StateListDrawable: infobtnbas while pressed, infobtn otherwise.
        // The empty state array matches any state, and the first matching entry wins, so it must
        // be added after the pressed entry or the pressed image would never show.
        Drawable infobtn=levelContext.getResources().getDrawable(R.drawable.infobtn);
        Drawable infobtnbas=levelContext.getResources().getDrawable(R.drawable.infobtnbas);
        StateListDrawable hintbtn1=new StateListDrawable();
        hintbtn1.addState(new int[] {android.R.attr.state_pressed},infobtnbas);
        hintbtn1.addState(new int[] {},infobtn);
        StateListDrawable hintbtn2=new StateListDrawable();
        hintbtn2.addState(new int[] {android.R.attr.state_pressed},infobtnbas);
        hintbtn2.addState(new int[] {},infobtn);
        StateListDrawable hintbtn3=new StateListDrawable();
        hintbtn3.addState(new int[] {android.R.attr.state_pressed},infobtnbas);
        hintbtn3.addState(new int[] {},infobtn);
        ipucu1.setBackground(hintbtn1);
        ipucu2.setBackground(hintbtn2);
        cevap.setBackground(hintbtn3);

    }
    /**
     * Single-button form for answer-only levels. The answer button is not disabled at the start,
     * so the answer can be unlocked by an ad without any earlier hint. Its tick shows when cevapok
     * or admin is 1.
     */
    public void showhintdialog2(int admin,int cevapok)
    {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(levelContext);
        View layout=LayoutInflater.from(levelContext).inflate(R.layout.hint2,null);

        Button cevap=layout.findViewById(R.id.hint2cevap);
        Button tamam=layout.findViewById(R.id.hint2tamam);
        ImageView tick4=layout.findViewById(R.id.tick4);
        alertDialog.setView(layout);
        final AlertDialog dialog=alertDialog.create();
        dialog.show();

        tick4.setVisibility(View.INVISIBLE);
        if(cevapok==1 || admin==1)
        {
            tick4.setVisibility(View.VISIBLE);
        }


        cevap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click flow matches the answer button of showhintdialog: it disables the
                // button, sets whichIpucuClicked to 3, then opens the answer directly or goes
                // through the ad, waiting dialog and 6000 ms timeout.
                cevap.setEnabled(false);
                whichIpucuClicked=3;
                if(admin==1|| cevapok==1)
                {
                    showcevapDialog();


                }
                else
                {
                    reklamAcildiMi=true;
                    if(rewardedAd.isLoaded())
                    {
                        rewardedAd.show();
                    }
                    else
                    {

                        showwait();

                        waithandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                wait.dismiss();
                                showwaitno();
                                reklamAcildiMi=false;

                            }
                        },6000);
                    }
                }

                dialog.dismiss();


            }
        });

        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });




        // Same pressed and default background pair as the other buttons; the default entry must
        // stay last.
        Drawable infobtn=levelContext.getResources().getDrawable(R.drawable.infobtn);
        Drawable infobtnbas=levelContext.getResources().getDrawable(R.drawable.infobtnbas);
        StateListDrawable hintbtn3=new StateListDrawable();
        hintbtn3.addState(new int[] {android.R.attr.state_pressed},infobtnbas);
        hintbtn3.addState(new int[] {},infobtn);
        cevap.setBackground(hintbtn3);

    }
    /**
     * Inflates the layout id given to the constructor. The dialog cannot be cancelled, so only its
     * confirm button closes it. If ipucu1tm is not a view inside that layout, findViewById returns
     * null and setBackground throws.
     */
    public void showipucu1Dialog()
    {

        AlertDialog.Builder alertDialog1=new AlertDialog.Builder(levelContext);
        View layout1= LayoutInflater.from(levelContext).inflate(ipucu1dialog,null);
        Button ipucu1tamam=layout1.findViewById(ipucu1tm);

        alertDialog1.setView(layout1);
        final AlertDialog dialog1=alertDialog1.create();
        dialog1.setCancelable(false);
        dialog1.show();

        Drawable infobtn=levelContext.getResources().getDrawable(R.drawable.infobtn);
        Drawable infobtnbas=levelContext.getResources().getDrawable(R.drawable.infobtnbas);
        StateListDrawable stateListDrawablebtn=new StateListDrawable();
        stateListDrawablebtn.addState(new int[]{android.R.attr.state_pressed},infobtnbas);
        stateListDrawablebtn.addState(new int[]{ },infobtn);
        ipucu1tamam.setBackground(stateListDrawablebtn);
        ipucu1tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });


    }
    /**
     * Same as showipucu1Dialog, using the second hint's layout and button ids.
     */
    public void showipucu2Dialog()
    {
        AlertDialog.Builder alertDialog2=new AlertDialog.Builder(levelContext);
        View layout2= LayoutInflater.from(levelContext).inflate(ipucu2dialog,null);
        Button ipucu2tamam=layout2.findViewById(ipucu2tm);

        alertDialog2.setView(layout2);
        final AlertDialog dialog2=alertDialog2.create();
        dialog2.setCancelable(false);
        dialog2.show();

        Drawable infobtn=levelContext.getResources().getDrawable(R.drawable.infobtn);
        Drawable infobtnbas=levelContext.getResources().getDrawable(R.drawable.infobtnbas);
        StateListDrawable stateListDrawablebtn=new StateListDrawable();
        stateListDrawablebtn.addState(new int[]{android.R.attr.state_pressed},infobtnbas);
        stateListDrawablebtn.addState(new int[]{ },infobtn);
        ipucu2tamam.setBackground(stateListDrawablebtn);
        ipucu2tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog2.dismiss();
            }
        });


    }
    /**
     * checkTexts runs on the inflated layout before the dialog is shown, so levels 10 and 19 show
     * their replacement text when the dialog first appears.
     */
    public void showcevapDialog()
    {

        AlertDialog.Builder alertDialog=new AlertDialog.Builder(levelContext);
        View layout=LayoutInflater.from(levelContext).inflate(cevapDialog,null);
        Button cevaptamam=layout.findViewById(cevaptm);
        checkTexts(layout);
        alertDialog.setView(layout);
        final AlertDialog dialog=alertDialog.create();
        dialog.setCancelable(false);
        dialog.show();

        Drawable infobtn=levelContext.getResources().getDrawable(R.drawable.infobtn);
        Drawable infobtnbas=levelContext.getResources().getDrawable(R.drawable.infobtnbas);
        StateListDrawable stateListDrawablebtn=new StateListDrawable();
        stateListDrawablebtn.addState(new int[]{android.R.attr.state_pressed},infobtnbas);
        stateListDrawablebtn.addState(new int[]{ },infobtn);
        cevaptamam.setBackground(stateListDrawablebtn);
        cevaptamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



    }
    /**
     * Only levels 10 and 19 change text; every other level keeps the text from the layout. The
     * language comes from LocaleHelper: "tr" picks the Turkish text and any other code picks the
     * English one. Span ranges end-exclusive, so setSpan(p,7,9,...) colours the characters at
     * index 7 and 8.
     */
    private void checkTexts(View layout) {
        if(level==10)
        {
            TextView c10=layout.findViewById(R.id.cevap10text3);
            if(LocaleHelper.getLanguage(levelContext).equals("tr"))
            {
                SpannableString spannableString=new SpannableString("PAZARTESİ\nSALI\nÇARŞAMBA\nPERŞEMBE\nCUMA\nCUMARTESİ\nPAZAR\n");
                // One span gets the colour (189,21,85) and the rest share (0,188,212). Each range
                // needs its own span object, because setting a span object already attached to the
                // same text moves it rather than adding a second range.
                ForegroundColorSpan t=new ForegroundColorSpan(Color.argb(255,189,21,85));
                ForegroundColorSpan n=new ForegroundColorSpan(Color.argb(255,0,188,212));
                ForegroundColorSpan n1=new ForegroundColorSpan(Color.argb(255,0,188,212));
                ForegroundColorSpan n2=new ForegroundColorSpan(Color.argb(255,0,188,212));
                ForegroundColorSpan n3=new ForegroundColorSpan(Color.argb(255,0,188,212));
                ForegroundColorSpan n4=new ForegroundColorSpan(Color.argb(255,0,188,212));
                ForegroundColorSpan p=new ForegroundColorSpan(Color.argb(255,0,188,212));
                spannableString.setSpan(p,7,9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n,12,14,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n1,21,23,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n2,30,32,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n3,35,37,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n4,45,47,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(t,51,53,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                c10.setText(spannableString);
            }
            else
            {
                SpannableString spannableString=new SpannableString("MONDAY\nTUESDAY\nWEDNESDAY\nTHURSDAY\nFRIDAY\nSATURDAY\nSUNDAY\n");
                ForegroundColorSpan s=new ForegroundColorSpan(Color.argb(255,189,21,85));
                ForegroundColorSpan sn=new ForegroundColorSpan(Color.argb(255,0,188,212));
                ForegroundColorSpan sn1=new ForegroundColorSpan(Color.argb(255,0,188,212));
                ForegroundColorSpan sn2=new ForegroundColorSpan(Color.argb(255,0,188,212));
                ForegroundColorSpan sn3=new ForegroundColorSpan(Color.argb(255,0,188,212));
                ForegroundColorSpan sn4=new ForegroundColorSpan(Color.argb(255,0,188,212));
                ForegroundColorSpan sn5=new ForegroundColorSpan(Color.argb(255,0,188,212));
                // The offsets are fixed positions in this exact string, so changing the text
                // shifts which characters get coloured. An offset past the end throws
                // IndexOutOfBoundsException.
                spannableString.setSpan(sn5,1,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sn,8,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sn1,16,18,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sn2,26,28,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sn3,35,37,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sn4,42,44,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(s,51,53,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                c10.setText(spannableString);
                // Only the non-Turkish level 10 text is aligned to the start; the Turkish branch
                // keeps the layout's gravity.
                c10.setGravity(Gravity.START);

            }
        }
        else if(level==19)
        {
            // Fills a text view with a long worked explanation and colours four single characters
            // red at fixed offsets. As with level 10, the offsets are bound to the exact string in
            // each language, so any edit to the text must also update them.
            TextView c19=layout.findViewById(R.id.textView59);
            if(LocaleHelper.getLanguage(levelContext).equals("tr"))
            {
                SpannableString spannableString=new SpannableString("6 x KAL = OBA\n\n-K rakamı 1'den fazla olamaz çünkü olsaydı cevap 4 basamaklı olurdu. Aynı nedenden dolayı, A da 6'dan büyük olamaz.\nK = 1 ve A < 7\n\n-L, çift sayı olamaz çünkü 6 ile çarpılan her çift sayının sonucunun son basamağı yine aynı sayıdır.\n(6 x 2 = 12, 6 x 4 = 24, 6 x 6 = 36 ...)\nKAL ve OBA sayılarının da son basamağı farklı olduğu için L çift değildir.\n\n-L, 1 de olamaz çünkü K'ya 1 vermiştik ve K, L'den farklı bir sayıdır.\n\n-L, 3 de olmayacaktır çünkü 3 x 6 = 18 ve A, 8 olamaz (6'dan büyük olamayacağı için).\n\n-Geriye üç olasılık kaldı:\nL = 5 ve A = 0\nL = 7 ve A = 2\nL = 9 ve A = 4\n\n-Devamında sayıları 6 ile çarparak deneyebiliriz.\n105 x 6 = 630\n127 x 6 = 762\n149 x 6 = 894\n\n-Olası tek cevap 105'tir.\n\nCevap: 105");
                ForegroundColorSpan t=new ForegroundColorSpan(Color.RED);
                ForegroundColorSpan n=new ForegroundColorSpan(Color.RED);
                ForegroundColorSpan n1=new ForegroundColorSpan(Color.RED);
                ForegroundColorSpan n2=new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(t,663,664,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n1,671,672,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n,677,678,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n2,686,687,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                c19.setText(spannableString);
            }
            else
            {
                SpannableString spannableString=new SpannableString("6 x KAL = OBA\n\n-K can't be more than 1 because the answer would be 4 digit than. A is also can't be more than 6 for the same reason.\nK = 1 and A < 7\n\n-L can't be even because every even number gives itself when they multiplied by 6\n(6 x 2 = 12, 6 x 4 = 24, 6 x 6 = 36 ...)\nKAL and OBA has different last digits so L is not even.\n\n-L, also can't be 1 because K is 1 and K differs from L.\n\n-L is not 3 because 3 x 6 = 18 and A can't be 8 (A < 7).\n\n-There are 3 possibility left:\nL = 5 and A = 0\nL = 7 and A = 2\nL = 9 and A = 4\n\n-Afterwards, we can multiply the numbers with 6.\n105 x 6 = 630\n127 x 6 = 762\n149 x 6 = 894\n\n-Only possible answer is 105.\n\nAnswer: 105");
                ForegroundColorSpan t=new ForegroundColorSpan(Color.RED);
                ForegroundColorSpan n=new ForegroundColorSpan(Color.RED);
                ForegroundColorSpan n1=new ForegroundColorSpan(Color.RED);
                ForegroundColorSpan n2=new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(t,591,592,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n1,599,600,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n,605,606,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(n2,614,615,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                c19.setText(spannableString);

            }

        }

    }
    /**
     * Cannot be cancelled, so it closes only when the ad loads, the load fails or the timeout
     * fires. The new dialog replaces any earlier reference in wait.
     */
    public void showwait()
    {

        AlertDialog.Builder alertDialog=new AlertDialog.Builder(levelContext);
        alertDialog.setView(LayoutInflater.from(levelContext).inflate(R.layout.wait,null));
        wait=alertDialog.create();
        wait.setCancelable(false);
        wait.show();


    }
    /**
     * Unlike the waiting dialog, this one can be cancelled, and its button also dismisses it. The
     * button gets the same pressed and default images, with the default entry last.
     */
    public void showwaitno()
    {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(levelContext);
        View layout=LayoutInflater.from(levelContext).inflate(R.layout.waitno,null);
        Button tamam=layout.findViewById(R.id.waitnotm);
        alertDialog.setView(layout);
        waitno=alertDialog.create();
        waitno.show();
        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                waitno.dismiss();
            }
        });
        Drawable tamambtn=levelContext.getResources().getDrawable(R.drawable.infobtn);
        Drawable tamambtnbas=levelContext.getResources().getDrawable(R.drawable.infobtnbas);
        StateListDrawable stateListbtndrawable=new StateListDrawable();
        stateListbtndrawable.addState(new int[]{android.R.attr.state_pressed},tamambtnbas);
        stateListbtndrawable.addState(new int[]{},tamambtn);
        tamam.setBackground(stateListbtndrawable);

    }
}
