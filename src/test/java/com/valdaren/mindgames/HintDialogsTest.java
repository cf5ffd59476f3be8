/*
 * Drives level activities under Robolectric, running posted work explicitly through idle, at or
 * tap and reading the newest dialog through last. put and read write and read flags as single
 * bytes in the app's private files, matching the single read() the levels make; read returns -1
 * for a missing or empty file. Time is taken from SystemClock.uptimeMillis and moved forward by
 * idling the main looper, which lets the 6-second ad wait and the hint pulses be checked to the
 * millisecond.
 */
package com.valdaren.mindgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Info, hint and answer dialogs of the levels, and the rewarded ads that unlock them. */
@RunWith(RobolectricTestRunner.class)
public class HintDialogsTest {

    /**
     * Levels whose hint menu offers only the answer item hint2cevap; the others show hint1a,
     * hint1b and hint1cevap.
     */
    private static final List<Integer> ANSWER_ONLY = Arrays.asList(1, 8, 12, 13, 14, 16, 17, 18, 19, 20, 23, 29, 30);

    /**
     * Runs after each test to restore English. setLocale stores the language and changes the
     * process default, which would otherwise carry Turkish from answer10 into later tests.
     */
    @After
    public void english() {
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "en");
    }

    @Test
    public void everyLevelsInfoAndHintIconsOpenTheirDialogs() throws Exception {
        // The loop relies on admin being on, so every hint item opens without waiting for an ad.
        put("admin", 1);
        for (int n = 1; n <= 30; n++) {
            ActivityController<? extends Activity> c =
                    Robolectric.buildActivity(Class.forName("com.valdaren.mindgames.oyun" + n).asSubclass(Activity.class));
            // Levels 26 to 28 get a customHandler that refuses every message, so nothing they post
            // to it ever runs. It is set before setup, so the lifecycle calls that follow use it,
            // and these levels skip the hint checks below.
            if (n >= 26 && n <= 28) {
                c.get().getClass().getDeclaredField("customHandler").set(c.get(), new Handler(Looper.getMainLooper()) {
                    @Override public boolean sendMessageAtTime(Message msg, long uptimeMillis) { return false; }
                });
            }
            Activity level = c.setup().get();
            idle(0);
            tap(level.findViewById(id("info" + n)));
            AlertDialog info = last();
            assertTrue("oyun" + n, info.isShowing());
            // The info dialog is closed with the first Button found depth-first in its window,
            // whatever its id.
            firstButton(info.getWindow().getDecorView()).performClick();
            assertFalse("oyun" + n, info.isShowing());
            if (n >= 26 && n <= 28) continue;
            tap(level.findViewById(id("hint" + n)));
            boolean answerOnly = ANSWER_ONLY.contains(n);
            // A non-null hint2cevap marks the answer-only menu; the assertion requires it for
            // exactly the levels in ANSWER_ONLY.
            assertEquals("oyun" + n, answerOnly, last().findViewById(R.id.hint2cevap) != null);
            tap(last(), answerOnly ? R.id.hint2cevap : R.id.hint1cevap);
            // Dialog ids follow the level number, for example cevap12tm for level 12, and id looks
            // them up by name.
            close(last(), id("cevap" + n + "tm"));
            if (answerOnly) continue;
            tap(level.findViewById(id("hint" + n)));
            tap(last(), R.id.hint1a);
            close(last(), id("ipucu" + n + "atm"));
            tap(level.findViewById(id("hint" + n)));
            tap(last(), R.id.hint1b);
            close(last(), id("ipucu" + n + "btm"));
        }
    }

    @Test
    public void rewardedAdsUnlockTwoHintsAndTheAnswerInOrder() {
        oyun2 level = open(oyun2.class);
        View hint = level.findViewById(R.id.hint2);
        tap(hint);
        AlertDialog menu = last();
        assertFalse(menu.findViewById(R.id.hint1b).isEnabled());
        assertFalse(menu.findViewById(R.id.hint1cevap).isEnabled());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.tick1).getVisibility());
        tap(menu, R.id.hint1a);
        // The menu closes and, with the level's own ad, the hint dialog opens; afterwards
        // ipucu2aok holds byte 1.
        assertFalse(menu.isShowing());
        close(last(), R.id.ipucu2atm);
        assertEquals(1, read("ipucu2aok"));

        tap(hint);
        menu = last();
        assertTrue(menu.findViewById(R.id.hint1b).isEnabled());
        assertFalse(menu.findViewById(R.id.hint1cevap).isEnabled());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tick1).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.tick2).getVisibility());
        tap(menu, R.id.hint1b);
        close(last(), R.id.ipucu2btm);
        assertEquals(1, read("ipucu2bok"));

        tap(hint);
        menu = last();
        assertTrue(menu.findViewById(R.id.hint1cevap).isEnabled());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tick2).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.tick3).getVisibility());
        tap(menu, R.id.hint1cevap);
        close(last(), R.id.cevap2tm);
        assertEquals(1, read("cevap2ok"));

        // A fresh RewardedVideoAd has no ad ready, as the wait test shows, so these items opening
        // directly proves the stored unlock flags are used instead of an ad.
        level.rewardedAd.rewardedAd = new RewardedVideoAd();
        tap(hint);
        assertEquals(View.VISIBLE, last().findViewById(R.id.tick3).getVisibility());
        tap(last(), R.id.hint1a);
        close(last(), R.id.ipucu2atm);
        tap(hint);
        tap(last(), R.id.hint1b);
        close(last(), R.id.ipucu2btm);
        tap(hint);
        tap(last(), R.id.hint1cevap);
        close(last(), R.id.cevap2tm);
    }

    @Test
    public void answerOnlyMenuUnlocksTheAnswerThroughAnAd() {
        oyun8 level = open(oyun8.class);
        View hint = level.findViewById(R.id.hint8);
        tap(hint);
        AlertDialog menu = last();
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.tick4).getVisibility());
        tap(menu, R.id.hint2cevap);
        assertFalse(menu.isShowing());
        close(last(), R.id.cevap8tm);
        assertEquals(1, read("cevap8ok"));

        level.rewardedAd.rewardedAd = new RewardedVideoAd();
        tap(hint);
        assertEquals(View.VISIBLE, last().findViewById(R.id.tick4).getVisibility());
        tap(last(), R.id.hint2cevap);
        close(last(), R.id.cevap8tm);
    }

    @Test
    public void adminFromPageThreeOpensEveryItemWithoutAnAd() {
        bolumsec3 page = Robolectric.buildActivity(bolumsec3.class).setup().get();
        // The test relies on 25 taps on yildiz3 enabling admin mode for the levels opened next.
        for (int i = 0; i < 25; i++) page.findViewById(R.id.yildiz3).performClick();

        oyun2 level = open(oyun2.class);
        level.rewardedAd.rewardedAd = new RewardedVideoAd();
        View hint = level.findViewById(R.id.hint2);
        tap(hint);
        AlertDialog menu = last();
        assertTrue(menu.findViewById(R.id.hint1b).isEnabled());
        assertTrue(menu.findViewById(R.id.hint1cevap).isEnabled());
        for (int tick : new int[]{R.id.tick1, R.id.tick2, R.id.tick3}) {
            assertEquals(View.VISIBLE, menu.findViewById(tick).getVisibility());
        }
        int[][] items = {{R.id.hint1a, R.id.ipucu2atm}, {R.id.hint1b, R.id.ipucu2btm}, {R.id.hint1cevap, R.id.cevap2tm}};
        for (int[] item : items) {
            tap(hint);
            tap(last(), item[0]);
            close(last(), item[1]);
        }

        oyun8 answerOnly = open(oyun8.class);
        answerOnly.rewardedAd.rewardedAd = new RewardedVideoAd();
        tap(answerOnly.findViewById(R.id.hint8));
        assertEquals(View.VISIBLE, last().findViewById(R.id.tick4).getVisibility());
        tap(last(), R.id.hint2cevap);
        close(last(), R.id.cevap8tm);
        assertEquals(-1, read("ipucu2aok"));
        assertEquals(-1, read("cevap2ok"));
        assertEquals(-1, read("cevap8ok"));
    }

    @Test
    public void withNoAdReadyTheWaitDialogGivesUpAfterSixSecondsOrShowsALateAd() {
        oyun2 level = open(oyun2.class);
        RewardedVideoAd ad = level.rewardedAd.rewardedAd;
        View hint = level.findViewById(R.id.hint2);
        // Swapping in a RewardedVideoAd with nothing loaded makes the hint wait for an ad.
        level.rewardedAd.rewardedAd = new RewardedVideoAd();
        tap(hint);
        // The click is bracketed by before and after because the 6000 ms limit starts somewhere
        // inside it. At before + 5999 the wait dialog must still show, and at after + 6000 it must
        // not.
        long before = now();
        last().findViewById(R.id.hint1a).performClick();
        long after = now();
        AlertDialog wait = last();
        assertTrue(text(wait).contains(level.getString(R.string.wait_text)));
        at(before + 5999);
        assertTrue(wait.isShowing());
        assertSame(wait, last());
        at(after + 6000);
        assertFalse(wait.isShowing());
        AlertDialog none = last();
        assertTrue(none.isShowing());
        tap(none, R.id.waitnotm);
        assertFalse(none.isShowing());
        level.rewardedAd.rewardedAd = ad;
        // Loading the original ad after the wait gave up shows nothing and writes no file.
        ad.loadAd(null, null);
        idle(0);
        assertSame(none, last());
        assertEquals(-1, read("ipucu2aok"));

        level.rewardedAd.rewardedAd = new RewardedVideoAd();
        tap(hint);
        tap(last(), R.id.hint1a);
        wait = last();
        idle(3000);
        level.rewardedAd.rewardedAd = ad;
        ad.loadAd(null, null);
        idle(0);
        assertFalse(wait.isShowing());
        AlertDialog shown = last();
        assertNotNull(shown.findViewById(R.id.ipucu2atm));
        assertEquals(1, read("ipucu2aok"));
        // Six more seconds pass with no further dialog, so the give-up timer no longer fires once
        // the ad has shown.
        idle(6000);
        assertSame(shown, last());
    }

    @Test
    public void oyun10AnswerStatesTheCheckedAnswerInEnglishAndTurkish() {
        // Both unlock files are set first so the answer item opens without an ad; the two calls
        // then check the same dialog in each language.
        put("ipucu10bok", 1);
        put("cevap10ok", 1);
        answer10("en", "MONDAY\nTUESDAY\nWEDNESDAY\nTHURSDAY\nFRIDAY\nSATURDAY\nSUNDAY\n", "UN", "294");
        answer10("tr", "PAZARTESİ\nSALI\nÇARŞAMBA\nPERŞEMBE\nCUMA\nCUMARTESİ\nPAZAR\n", "AR", "21");
    }

    @Test
    public void hintIconPulsesAfter48SecondsThenEvery8AndATapRestartsTheWait() {
        // start is read before open and opened after it, because the 48 s wait begins somewhere
        // during it. So there must be no pulse at start + 47999 and one at opened + 48000.
        long start = now();
        oyun2 level = open(oyun2.class);
        long opened = now();
        View hint = level.findViewById(R.id.hint2);
        at(start + 47999);
        assertEquals(0, pulses(hint));
        at(opened + 48000);
        assertEquals(1, pulses(hint));
        long pulsed = now();
        Animation pulse = shadowOf(hint).getAnimations().get(0);
        assertTrue(pulse instanceof ScaleAnimation);
        assertEquals(400, pulse.getDuration());
        at(start + 55999);
        assertEquals(1, pulses(hint));
        at(pulsed + 8000);
        assertEquals(2, pulses(hint));
        long before = now();
        hint.performClick();
        long after = now();
        last().dismiss();
        // Tapping the hint restarts the 48 s wait: there is still no new pulse at before + 47999,
        // and the third comes at after + 48000.
        at(before + 47999);
        assertEquals(2, pulses(hint));
        at(after + 48000);
        assertEquals(3, pulses(hint));
    }

    /**
     * Counts every animation started on v, so each pulse adds one.
     */
    private static int pulses(View v) {
        return shadowOf(v).getAnimations().size();
    }

    private void answer10(String lang, String days, String missing, String answer) {
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), lang);
        oyun10 level = open(oyun10.class);
        tap(level.findViewById(R.id.hint10));
        tap(last(), R.id.hint1cevap);
        AlertDialog d = last();
        TextView list = d.findViewById(R.id.cevap10text3);
        assertEquals(days, list.getText().toString());
        Spanned s = (Spanned) list.getText();
        ForegroundColorSpan red = null;
        // Keeps the last span in that exact red; its range must cover only the missing letters.
        for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == Color.argb(255, 189, 21, 85)) red = span;
        }
        assertEquals(missing, s.subSequence(s.getSpanStart(red), s.getSpanEnd(red)).toString());
        // The dialog's text, gathered from its non-button TextViews, must end with the answer.
        assertTrue(text(d).endsWith(answer));
        close(d, R.id.cevap10tm);
        // Types the answer on the level's keypad, mapping '0' to the tenth key i10 and other
        // digits to i1 to i9; "294" presses i2, i9 and i4.
        for (char digit : answer.toCharArray()) tap(level.findViewById(id("i" + (digit == '0' ? 10 : digit - '0'))));
        tap(level.findViewById(R.id.iok));
        assertNotNull(last().findViewById(R.id.winmenu));
    }

    private static <T extends Activity> T open(Class<T> cls) {
        T level = Robolectric.buildActivity(cls).setup().get();
        idle(0);
        return level;
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due by then; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static long now() {
        return SystemClock.uptimeMillis();
    }

    private static void at(long time) {
        idle(time - now());
    }

    private static AlertDialog last() {
        // The most recent AlertDialog shown anywhere, which is still the one just closed if no new
        // one appeared.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void tap(View v) {
        v.performClick();
        // Idling after the click lets the dialogs and handlers the click posted take effect before
        // the assertions.
        idle(0);
    }

    private static void tap(AlertDialog d, int id) {
        tap(d.findViewById(id));
    }

    private static void close(AlertDialog d, int okId) {
        assertTrue(d.isShowing());
        tap(d, okId);
        assertFalse(d.isShowing());
    }

    private static int id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves an id resource by its name so ids built from a level number can be used;
        // getIdentifier returns 0 for an unknown name.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static String text(AlertDialog d) {
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        // Buttons are skipped because Button is a TextView, so their labels do not mix into the
        // dialog's text.
        if (v instanceof TextView && !(v instanceof Button)) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static Button firstButton(View v) {
        if (v instanceof Button) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = firstButton(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    private static void put(String file, int value) {
        try (java.io.FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(file, Context.MODE_PRIVATE)) {
            // write(int) stores one byte, the low eight bits of value, matching the one character
            // the levels read.
            out.write(value);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int read(String file) {
        try (java.io.FileInputStream in = RuntimeEnvironment.getApplication().openFileInput(file)) {
            return in.read();
        } catch (java.io.IOException e) {
            // A missing file makes openFileInput throw and yields -1, the same value read() gives
            // for an empty file.
            return -1;
        }
    }
}
