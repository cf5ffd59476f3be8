/*
 * Robolectric tests that play each of the thirty level activities oyun1..oyun30 through their real
 * layouts. Taps are driven by id name, and the tests check for the win dialog, the stored bolumN
 * progress byte, keypad input, wrong-answer flashes, grid colour marks, locale-dependent answers,
 * timed countdowns, the win-dialog navigation table and the back buttons. Levels are started
 * through start(), which builds each activity with a customHandler before setup. For the timed
 * levels 26 to 28 that handler swallows the self-reposting countdown, so tests advance the clock
 * themselves and run the tick by hand with tick(). A win dialog is recognised by containing the
 * wincontinue view.
 */
package com.valdaren.mindgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Plays the thirty level screens (oyun1..oyun30) through their real layouts and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
    /**
     * Text colours asserted by the tests: WRONG_RED for a wrong answer or a low timer, CYAN for
     * normal text, MARK_RED for grid cells that break a rule.
     */
    private static final int WRONG_RED = Color.argb(255, 189, 11, 11);
    private static final int CYAN = Color.argb(255, 0, 188, 212);
    private static final int MARK_RED = Color.argb(255, 250, 11, 11);

    /**
     * One row per level: "N prefix cap answer" for keypad levels (answer digits, or a formula of
     * the numbers on screen for the timed ones), "N : ids..." for views tapped in order.
     */
    private static final String[] LEVELS = {
            "1 ka 1 1", "2 b 3 21", "3 : c1 c12 c2 c13 c5 c14 c6 c10 c7 c11 c8 c15 c9 c16",
            "4 d 3 580", "5 : checkBox2 checkBox8 tamam",
            "6 : f1 f19 f2 f18 f3 f17 f4 f20 f5 f20 f6 f19 f7 f18 f8 f17"
                    + " f9 f18 f10 f17 f11 f20 f12 f19 f13 f17 f14 f20 f15 f19 f16 f18",
            "7 g 3 64", "8 : h11 h3 h13 h7", "9 ı 3 8", "10 i 3 294", "11 j 2 22", "12 la 2 12",
            "13 ma 2 13", "14 na 2 14", "15 : cb5 cb8 tamam15", "16 ra 2 16", "17 p 2 15",
            "18 o 3 300", "19 sa 3 105", "20 va 2 20", "21 t 2 17", "22 u 4 1856", "23 ea 2 23",
            "24 y 2 24", "25 z 3 617", "26 x 3 textView54+textView50+textView49+textView51+textView45",
            "27 w 4 tv271*tv272*tv273", "28 aa 4 tv281*tv2810*tv286+tv2812+tv289+tv288+tv287+tv2811",
            "29 fa 2 29", "30 ha 2 30"};

    /**
     * The application whose private files and resources every helper reads and writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyLevelPlaysToItsWinDialogAndMarksItDone() throws Exception {
        for (String row : LEVELS) {
            String[] p = row.split(" ");
            Activity a = start(Integer.parseInt(p[0]));
            String[] taps = p[1].equals(":") ? Arrays.copyOfRange(p, 2, p.length)
                    : keys(p[1], p[3].matches("\\d+") ? p[3] : evaluate(a, p[3]));
            // A missing progress file reads as -1, so this checks that nothing marked the level
            // done before the win.
            assertEquals("bolum" + p[0] + " before", -1, state("bolum" + p[0]));
            assertNotNull("oyun" + p[0] + " win dialog", winAfter(a, taps));
            assertEquals("bolum" + p[0], 1, state("bolum" + p[0]));
        }
    }

    @Test
    public void keypadKeysTypeUpToTheCapDeleteTheLastDigitAndAWrongAnswerFlashesRed() throws Exception {
        String wrong = app.getString(R.string.wrong);
        for (String row : LEVELS) {
            String[] p = row.split(" ");
            if (p[1].equals(":")) continue;
            // base is the first cap - 1 digits of 123456789. For example, cap 3 gives "12" and cap
            // 1 gives "".
            String k = p[1], level = "oyun" + p[0], base = "123456789".substring(0, Integer.parseInt(p[2]) - 1);
            Activity a = start(Integer.parseInt(p[0]));
            TextView shown = a.findViewById(id(k + "sayigir"));
            // keys returns ten digit keys plus ok; copyOf keeps just the ten digits. The display
            // must stop at cap digits, for example "123" for cap 3.
            tap(a, Arrays.copyOf(keys(k, "1234567890"), 10));
            assertEquals(level + " cap", "1234567890".substring(0, base.length() + 1), shown.getText().toString());
            // Each round deletes the last digit back to base and types d. This covers every key,
            // including 0, which maps to the prefix10 key.
            for (char d : "0123456789".toCharArray()) {
                tap(a, k + "del");
                assertEquals(level + " del", base, shown.getText().toString());
                tap(a, keys(k, "" + d)[0]);
                assertEquals(level + " key " + d, base + d, shown.getText().toString());
            }
            tap(a, k + "del");
            // After the last delete, the display holds base, which must not be the answer because
            // no win dialog may open.
            assertNull(level + " wrong", winAfter(a, k + "ok"));
            assertEquals(level, wrong, shown.getText().toString());
            assertEquals(level, WRONG_RED, shown.getCurrentTextColor());
            // The wrong text stays in WRONG_RED for 200 ms: still shown at 199 ms, and cleared to
            // an empty CYAN display at 200 ms.
            idle(199);
            assertEquals(level, wrong, shown.getText().toString());
            idle(1);
            assertEquals(level + " cleared", "", shown.getText().toString());
            assertEquals(level, CYAN, shown.getCurrentTextColor());
        }
    }

    @Test
    public void checkboxLevelsFlashTheWrongTextForAnyOtherChoice() throws Exception {
        Activity five = start(5);
        View fiveWrong = five.findViewById(R.id.textView7);
        // Tapping checkBox as well as the correct pair makes a wrong choice. Tapping checkBox and
        // checkBox8 again then toggles them to a different set, which must also be rejected.
        tap(five, "checkBox2", "checkBox8", "checkBox");
        assertFlash(five, fiveWrong, "tamam");
        tap(five, "checkBox", "checkBox8");
        assertFlash(five, fiveWrong, "tamam");
        Activity fifteen = start(15);
        tap(fifteen, "cb5", "cb8", "cb1");
        assertFlash(fifteen, fifteen.findViewById(R.id.yanlis15), "tamam15");
        tap(fifteen, "cb1", "cb5");
        assertFlash(fifteen, fifteen.findViewById(R.id.yanlis15), "tamam15");
        // Mode 0 is MODE_PRIVATE. A zero byte in titreacikmi turns vibration off for levels
        // started afterwards.
        try (java.io.FileOutputStream out = app.openFileOutput("titreacikmi", 0)) {
            out.write(0);
        }
        Activity quiet = start(15);
        // A fresh oyun15 with nothing ticked is a wrong answer, and with vibration off it must not
        // buzz.
        assertNull(winAfter(quiet, "tamam15"));
        assertFalse("vibration off", shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void oyun10AndOyun11TakeTheAnswerOfTheLanguageAndOyun7MarksTheLetterB() throws Exception {
        Locale saved = Locale.getDefault();
        // Under the default test locale, levels 10 and 11 must reject the answers that win under
        // Turkish.
        assertNull("tr answer in en", winAfter(start(10), keys("i", "21")));
        assertNull("tr answer in en", winAfter(start(11), keys("j", "32")));
        try {
            LocaleHelper.setLocale(app, "tr");
            assertNull("en answer in tr", winAfter(start(10), keys("i", "294")));
            // Under Turkish the answers swap: 21 wins level 10 and 32 wins level 11, while 294 and
            // 22 are rejected.
            assertNotNull(winAfter(start(10), keys("i", "21")));
            assertNull("en answer in tr", winAfter(start(11), keys("j", "22")));
            assertNotNull(winAfter(start(11), keys("j", "32")));
            Spanned prompt = (Spanned) ((TextView) start(7).findViewById(R.id.textView6)).getText();
            assertTrue(prompt.toString(), prompt.toString().endsWith("b rakamıdır."));
            // The first ForegroundColorSpan in oyun7's prompt must cover exactly the letter b.
            ForegroundColorSpan span = prompt.getSpans(0, prompt.length(), ForegroundColorSpan.class)[0];
            assertEquals("b", prompt.subSequence(prompt.getSpanStart(span), prompt.getSpanEnd(span)).toString());
            LocaleHelper.setLocale(app, "de");
            // A language with no own answers, here de, takes the English answers.
            assertNotNull("en answer in de", winAfter(start(10), keys("i", "294")));
            assertNotNull("en answer in de", winAfter(start(11), keys("j", "22")));
        } finally {
            // Restores the saved language so later tests run under the default locale again.
            LocaleHelper.setLocale(app, saved.getLanguage());
            Locale.setDefault(saved);
        }
    }

    @Test
    public void gridLevelsMarkBrokenRulesRedAndRestartClearsTheGrid() throws Exception {
        Activity g = start(3);
        // The same digit key c12 put into c1 and c2 marks both cells MARK_RED.
        tap(g, "c1", "c12", "c2", "c12");
        assertColours(g, MARK_RED, "c1", "c2");
        // c2 is still selected, so c13 replaces its digit. Both cells go back to CYAN, and the
        // untouched c3 stays WHITE.
        tap(g, "c13");
        assertColours(g, CYAN, "c1", "c2");
        assertColours(g, Color.WHITE, "c3");
        // Tapping c2 again deselects it, so c10 leaves it holding the digit "4" that c13 gave it.
        // Selecting it and tapping c13 again empties it.
        tap(g, "c2", "c10");
        assertEquals("deselected cell keeps its digit", "4", text(g, "c2"));
        tap(g, "c2", "c13");
        assertEquals("same digit clears the cell", "", text(g, "c2"));

        Activity f = start(6);
        tap(f, "f4", "f17", "f8", "f17");
        assertColours(f, MARK_RED, "f4", "f8");
        tap(f, "f18");
        assertColours(f, CYAN, "f4", "f8");
        // Fills every cell with f(17 + i % 4): f1 gets f18, f2 gets f19, f3 gets f20, f4 gets f17,
        // and so on. Then imageButton3 must clear all sixteen.
        for (int i = 1; i <= 16; i++) tap(f, "f" + i, "f" + (17 + i % 4));
        tap(f, "imageButton3");
        for (int i = 1; i <= 16; i++) assertEquals("f" + i, "", text(f, "f" + i));
        // After the restart, marking must still work: f9 with f17 and f10 with f20 turn both red,
        // and changing f10 to f18 clears the mark.
        tap(f, "f9", "f17", "f10", "f20");
        assertColours(f, MARK_RED, "f9", "f10");
        tap(f, "f18");
        assertColours(f, CYAN, "f9", "f10");
        tap(f, "f14", "f17", "f15", "f19");
        assertColours(f, MARK_RED, "f14", "f15");
        tap(f, "f18");
        assertColours(f, CYAN, "f14", "f15");
    }

    @Test
    public void timedLevelsCountDownTurnRedUnderSixAndLoseAtZero() throws Exception {
        // Each pair is the timed level and its starting seconds. Each level runs twice, once for
        // each lose-dialog button.
        for (int[] t : new int[][]{{26, 20}, {27, 20}, {28, 30}}) {
            for (String button : new String[]{"losereplay", "losemenu"}) {
                String level = "oyun" + t[0];
                Activity a = start(t[0]);
                TextView time = a.findViewById(id("tv" + t[0] + "t"));
                AlertDialog before = latest();
                // start() discards the level's own reposted tick, so the clock is advanced with
                // idle and the tick is run once by hand. The display shows the starting seconds
                // minus whole elapsed seconds. For level 26: 20 at 0.5 s, 6 at 14.5 s, 5 at 15.5
                // s, 1 at 19.5 s, and 0 at 20 s.
                tick(a, 500);
                assertEquals(level, "" + t[1], time.getText().toString());
                tick(a, (t[1] - 6) * 1000);
                assertEquals(level, "6", time.getText().toString());
                assertNotEquals(level, WRONG_RED, time.getCurrentTextColor());
                tick(a, 1000);
                assertEquals(level, "5", time.getText().toString());
                assertEquals(level, WRONG_RED, time.getCurrentTextColor());
                tick(a, 4000);
                assertEquals(level, "1", time.getText().toString());
                // No dialog may appear while time remains, so the latest dialog must still be the
                // one from before the level started.
                assertSame(level + " no dialog before 0", before, latest());
                tick(a, 500);
                assertEquals(level, "0", time.getText().toString());
                AlertDialog lose = latest();
                assertTrue(level + " lose dialog", lose != before && lose.isShowing());
                lose.findViewById(id(button)).performClick();
                assertTrue(level, a.isFinishing());
                Intent next = shadowOf(a).getNextStartedActivity();
                // losereplay restarts the same level class, while losemenu only finishes and
                // starts nothing.
                assertEquals(level + " " + button, button.equals("losereplay") ? a.getClass().getName() : null,
                        next == null ? null : next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void timedLevelsDropTheirTickWhenDestroyedWithoutFinish() throws Exception {
        for (int n = 26; n <= 28; n++) {
            // Adds one hour to every send, so the reposted tick stays queued but never runs during
            // the test and can still be seen with hasCallbacks.
            Handler late = new Handler(Looper.getMainLooper()) {
                @Override
                public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                    return super.sendMessageAtTime(msg, uptimeMillis + 3_600_000);
                }
            };
            ActivityController<? extends Activity> c = build(n, late).setup();
            Runnable tick = timer(c.get());
            assertTrue("oyun" + n + " ticking", late.hasCallbacks(tick));
            // Destroying without finish() must remove the pending tick from the handler.
            c.pause().stop().destroy();
            assertFalse("oyun" + n + " tick after destroy", late.hasCallbacks(tick));
        }
    }

    @Test
    public void winDialogMenuLeavesReplayRestartsAndNextFollowsTheLevelTable() throws Exception {
        // levelClass is the play order that wincontinue follows. It must hold all thirty levels,
        // starting with oyun2 and ending with oyun11.
        Class<?>[] order = ((oyun2) start(2)).commonProperties.levelClass;
        Set<Class<?>> all = new HashSet<>(Arrays.asList(order));
        for (int n = 1; n <= 30; n++) assertTrue("oyun" + n + " in levelClass", all.contains(level(n)));
        assertSame(oyun2.class, order[0]);
        assertSame(oyun11.class, order[29]);
        assertNull(afterWin(2, "b 21", R.id.winmenu));
        assertEquals(oyun2.class.getName(), afterWin(2, "b 21", R.id.winreplay));
        // wincontinue on the level at index i starts index i + 1. Level 2 is at index 0, so it
        // goes to order[1], and level 3 going to order[4] places oyun3 at index 3.
        assertEquals(order[1].getName(), afterWin(2, "b 21", R.id.wincontinue));
        assertEquals(order[4].getName(), afterWin(3, ": c1 c12 c2 c13 c5 c14 c6 c10 c7 c11 c8 c15 c9 c16", R.id.wincontinue));
        // oyun11 is last, so its continue wraps round to order[0], which is oyun2.
        assertEquals(oyun2.class.getName(), afterWin(11, "j 22", R.id.wincontinue));
    }

    @Test
    public void backLeavesEveryLevel() throws Exception {
        for (int n = 1; n <= 30; n++) {
            Activity a = start(n);
            tap(a, "back" + n);
            assertTrue("oyun" + n, a.isFinishing());
        }
    }

    /** Wins level n with "prefix answer" or ": ids", taps the dialog button; the started class. */
    private String afterWin(int n, String play, int button) throws Exception {
        // Each call starts a fresh level, so the three dialog buttons are tested on separate
        // activities.
        Activity a = start(n);
        String[] p = play.split(" ");
        AlertDialog win = winAfter(a, p[0].equals(":") ? Arrays.copyOfRange(p, 1, p.length) : keys(p[0], p[1]));
        assertNotNull("oyun" + n + " win", win);
        win.findViewById(button).performClick();
        // Every dialog button must finish the level and dismiss the dialog. The result is null
        // when nothing was started.
        assertTrue("oyun" + n + " finishing", a.isFinishing());
        assertFalse(win.isShowing());
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The wrong-answer view must show right after the tap and hide again after 200 ms of idling.
     */
    private void assertFlash(Activity a, View wrongText, String button) {
        assertNull(winAfter(a, button));
        assertEquals(View.VISIBLE, wrongText.getVisibility());
        idle(200);
        assertEquals(View.INVISIBLE, wrongText.getVisibility());
    }

    private void assertColours(Activity a, int colour, String... cells) {
        for (String c : cells) {
            assertEquals(c, colour, ((TextView) a.findViewById(id(c))).getCurrentTextColor());
        }
    }

    /**
     * asSubclass throws if the loaded class is not an Activity.
     */
    private static Class<? extends Activity> level(int n) throws ClassNotFoundException {
        return Class.forName("com.valdaren.mindgames.oyun" + n).asSubclass(Activity.class);
    }

    /** Starts level n; the timed ones get a customHandler that drops their self-reposting tick. */
    private Activity start(int n) throws Exception {
        // Handler.post goes through sendMessageAtTime. Returning false there without queuing drops
        // every post made through this handler, including the countdown's repost of itself.
        Handler drop = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                return false;
            }
        };
        return build(n, drop).setup().get();
    }

    /** Builds level n; the timed ones tick through the given customHandler. */
    private static ActivityController<? extends Activity> build(int n, Handler customHandler) throws Exception {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(level(n));
        // The handler is set on the built but not yet created instance, before setup, so onCreate
        // already ticks through it. Other levels never read it.
        if (c.get() instanceof oyun26) ((oyun26) c.get()).customHandler = customHandler;
        if (c.get() instanceof oyun27) ((oyun27) c.get()).customHandler = customHandler;
        if (c.get() instanceof oyun28) ((oyun28) c.get()).customHandler = customHandler;
        return c;
    }

    /** The countdown tick of a timed level. */
    private static Runnable timer(Activity a) {
        if (a instanceof oyun26) return ((oyun26) a).updateTimerThread;
        if (a instanceof oyun27) return ((oyun27) a).updateTimerThread;
        // Any activity other than oyun26 or oyun27 is cast to oyun28, so passing a non-timed level
        // throws.
        return ((oyun28) a).updateTimerThread;
    }

    /** Advances the clock and takes one countdown reading. */
    private void tick(Activity a, long ms) {
        idle(ms);
        timer(a).run();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Maps each digit to its key id and appends the ok key. Digit 0 uses key 10, so keys("i",
     * "294") gives i2, i9, i4, iok and keys("b", "10") gives b1, b10, bok.
     */
    private static String[] keys(String prefix, String digits) {
        String[] ids = new String[digits.length() + 1];
        for (int i = 0; i < digits.length(); i++) {
            char d = digits.charAt(i);
            ids[i] = prefix + (d == '0' ? "10" : "" + d);
        }
        ids[digits.length()] = prefix + "ok";
        return ids;
    }

    /** A sum of products of the numbers shown in the named TextViews, e.g. "a*b+c". */
    private String evaluate(Activity a, String formula) {
        long sum = 0;
        for (String term : formula.split("\\+")) {
            long product = 1;
            for (String v : term.split("\\*")) product *= Long.parseLong(text(a, v));
            sum += product;
        }
        return "" + sum;
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The win dialog newly opened by the taps, or null if none opened. */
    private AlertDialog winAfter(Activity a, String... ids) {
        AlertDialog before = latest();
        tap(a, ids);
        AlertDialog d = latest();
        // Only a dialog that is new, showing and containing wincontinue counts as a win, so wrong
        // answers and lose dialogs both yield null.
        return d != before && d.isShowing() && d.findViewById(R.id.wincontinue) != null ? d : null;
    }

    private void tap(Activity a, String... ids) {
        for (String i : ids) {
            View v = a.findViewById(id(i));
            // A CheckBox toggles on performClick but returns false when no click listener handled
            // it, so compound buttons are allowed through. Any other view must report a handled
            // click.
            assertTrue(i, v.performClick() || v instanceof CompoundButton);
        }
    }

    private String text(Activity a, String name) {
        return ((TextView) a.findViewById(id(name))).getText().toString();
    }

    private int id(String name) {
        // A name with no matching id fails here with a clear message instead of a null view later.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        assertNotEquals("no id " + name, 0, id);
        return id;
    }

    private int state(String file) throws Exception {
        try (java.io.FileInputStream in = app.openFileInput(file)) {
            // Returns the first byte of the file. It returns -1 both for a missing file and for an
            // empty one, because read() returns -1 at end of stream.
            return in.read();
        } catch (java.io.FileNotFoundException e) {
            return -1;
        }
    }
}
