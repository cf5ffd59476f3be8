/*
 * Robolectric tests for MainActivity, the main menu. They cover language buttons, sound and
 * vibration toggles, reset, exit and play, and how the stored settings reach the menu and the
 * levels. Settings and progress live in small private files (dil, sesacikmi, titreacikmi, admin,
 * bolumN, ipucu…, cevap…), written by put() before an activity is built and read back with read().
 * The media player shadow is given a short fake clip before each test so the click sound can be
 * seen playing and ending, and the vibrator shadow records buzzes. Every check builds a fresh
 * activity after writing files, since the tests show settings being read when an activity starts.
 */
package com.valdaren.mindgames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ShadowVibrator vibrator;

    @Before
    public void sound() {
        // ShadowMediaPlayer needs media info for every data source. This gives each one a 100 ms
        // duration and no preparation delay, so a click sound ends well inside idle(1000).
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Overwrites the file with the exact bytes given, for example "tr" in UTF-8 or a single 0 or 1
     * byte.
     */
    private void put(String name, byte... bytes) throws Exception {
        try (OutputStream out = app.openFileOutput(name, Context.MODE_PRIVATE)) { out.write(bytes); }
    }

    private String read(String name) throws Exception {
        // Reads the whole file as UTF-8, so a one-byte 0 or 1 setting compares as "\0" or "\1".
        try (InputStream in = app.openFileInput(name)) { return new String(in.readAllBytes(), "UTF-8"); }
    }

    private static MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int resOf(Drawable d) {
        // The drawable resource id Robolectric recorded when the drawable was created, used to
        // tell icons apart.
        return shadowOf(d).getCreatedFromResId();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void languageButtonsSwitchLabelsTickStoredChoiceAndLevels() throws Exception {
        MainActivity m = menu();
        // The Turkish button relabels the menu at once and must also write "tr" to dil.
        m.trbtn.performClick();
        assertEquals("OYNA", text(m, R.id.oyna));
        assertEquals("SIFIRLA", text(m, R.id.allres));
        assertEquals("ÇIKIŞ", text(m, R.id.exit));
        assertEquals("SES AÇIK", text(m, R.id.ses));
        assertEquals("TİTREŞİM AÇIK", text(m, R.id.titretext));
        assertEquals(View.VISIBLE, m.trtick.getVisibility());
        assertEquals(View.INVISIBLE, m.entick.getVisibility());
        assertEquals("tr", read("dil"));
        oyun2 level = Robolectric.buildActivity(oyun2.class).setup().get();
        // A level built after the switch shows the Turkish wrong text when ok is pressed with
        // nothing typed.
        level.findViewById(R.id.bok).performClick();
        assertEquals("YANLIŞ", text(level, R.id.bsayigir));

        m.enbtn.performClick();
        assertEquals("PLAY", text(m, R.id.oyna));
        assertEquals("SOUND ON", text(m, R.id.ses));
        assertEquals("VIBRATION ON", text(m, R.id.titretext));
        assertEquals(View.INVISIBLE, m.trtick.getVisibility());
        assertEquals(View.VISIBLE, m.entick.getVisibility());
        assertEquals("en", read("dil"));
    }

    @Test
    public void storedSettingsApplyAgainAtNextStart() throws Exception {
        // These files exist before the menu is built, so its start must read them: Turkish labels,
        // sound off, vibration off.
        put("dil", "tr".getBytes("UTF-8"));
        put("sesacikmi", (byte) 0);
        put("titreacikmi", (byte) 0);
        MainActivity m = menu();
        assertEquals("OYNA", text(m, R.id.oyna));
        assertEquals(View.VISIBLE, m.trtick.getVisibility());
        assertEquals(View.INVISIBLE, m.entick.getVisibility());
        assertEquals("SES KAPALI", text(m, R.id.ses));
        assertEquals(R.drawable.ic_volume_off_white_40dp, resOf(m.ses.getCompoundDrawables()[0]));
        assertEquals("TİTREŞİM KAPALI", text(m, R.id.titretext));
        assertEquals(R.drawable.vibnow, resOf(m.titreimg.getDrawable()));
        m.oyna.performClick();
        // With sound stored off, play must not start the click.
        assertFalse(m.click.isPlaying());
    }

    @Test
    public void soundButtonSwitchesIconLabelAndFileAndClickPlaysOnlyWhileOn() throws Exception {
        MainActivity m = menu();
        assertEquals(R.drawable.ic_volume_up_white_40dp, resOf(m.ses.getCompoundDrawables()[0]));
        m.oyna.performClick();
        assertTrue(m.click.isPlaying());
        // The 100 ms fake clip has ended after one second of idling.
        idle(1000);
        assertFalse(m.click.isPlaying());

        m.ses.performClick();
        assertEquals("SOUND OFF", text(m, R.id.ses));
        assertEquals(R.drawable.ic_volume_off_white_40dp, resOf(m.ses.getCompoundDrawables()[0]));
        // Turning sound off stores a single zero byte. After that, neither play nor reset may
        // start the click.
        assertEquals("\0", read("sesacikmi"));
        m.oyna.performClick();
        m.allres.performClick();
        assertFalse(m.click.isPlaying());

        m.ses.performClick();
        assertEquals("SOUND ON", text(m, R.id.ses));
        assertEquals(R.drawable.ic_volume_up_white_40dp, resOf(m.ses.getCompoundDrawables()[0]));
        assertEquals("\1", read("sesacikmi"));
        // Turning sound back on stores 1 and plays the click itself as feedback.
        assertTrue(m.click.isPlaying());
    }

    @Test
    public void vibrationButtonSwitchesIconLabelAndFileAndBuzzesWhenSwitchedOn() throws Exception {
        MainActivity m = menu();
        assertEquals(R.drawable.vibw, resOf(m.titreimg.getDrawable()));
        m.titre.performClick();
        assertEquals("VIBRATION OFF", text(m, R.id.titretext));
        assertEquals(R.drawable.vibnow, resOf(m.titreimg.getDrawable()));
        assertEquals("\0", read("titreacikmi"));
        // Switching vibration off stores 0 and must not buzz.
        assertFalse(vibrator.isVibrating());

        m.titre.performClick();
        assertEquals("VIBRATION ON", text(m, R.id.titretext));
        assertEquals(R.drawable.vibw, resOf(m.titreimg.getDrawable()));
        assertEquals("\1", read("titreacikmi"));
        assertTrue(vibrator.isVibrating());
        // Switching it on stores 1 and buzzes for 50 ms.
        assertEquals(50, vibrator.getMilliseconds());
    }

    @Test
    public void levelKeysVibrateOnlyWhileVibrationIsOn() throws Exception {
        put("titreacikmi", (byte) 0);
        // Each level is built after its file is written, because the setting is read when the
        // level starts.
        Robolectric.buildActivity(oyun2.class).setup().get().findViewById(R.id.b1).performClick();
        assertFalse(vibrator.isVibrating());
        put("titreacikmi", (byte) 1);
        Robolectric.buildActivity(oyun2.class).setup().get().findViewById(R.id.b1).performClick();
        assertTrue(vibrator.isVibrating());
    }

    @Test
    public void oyun15WrongAnswerDoesNotVibrateWithVibrationOff() throws Exception {
        put("titreacikmi", (byte) 0);
        oyun15 level = Robolectric.buildActivity(oyun15.class).setup().get();
        // Pressing tamam with nothing ticked is a wrong answer: the wrong text shows, but with
        // vibration off there must be no buzz.
        level.tamam.performClick();
        assertEquals(View.VISIBLE, level.textView.getVisibility());
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void restartYesZeroesAllProgressAndCloses() throws Exception {
        put("admin", (byte) 1);
        // Sets all 121 progress files to 1: admin plus four files for each of the 30 levels.
        for (int n = 1; n <= 30; n++) {
            for (String f : new String[]{"bolum" + n, "ipucu" + n + "aok", "ipucu" + n + "bok", "cevap" + n + "ok"}) {
                put(f, (byte) 1);
            }
        }
        MainActivity m = menu();
        m.allres.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // restm is the yes button. It must dismiss the dialog and overwrite every file with a
        // single zero byte rather than delete it.
        d.findViewById(R.id.restm).performClick();
        assertFalse(d.isShowing());
        assertEquals("\0", read("admin"));
        for (int n = 1; n <= 30; n++) {
            for (String f : new String[]{"bolum" + n, "ipucu" + n + "aok", "ipucu" + n + "bok", "cevap" + n + "ok"}) {
                assertEquals(f, "\0", read(f));
            }
        }
    }

    @Test
    public void restartNoClosesAndKeepsProgress() throws Exception {
        put("bolum5", (byte) 1);
        MainActivity m = menu();
        m.allres.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        // resno only dismisses the dialog, and bolum5 keeps its 1.
        d.findViewById(R.id.resno).performClick();
        assertFalse(d.isShowing());
        assertEquals("\1", read("bolum5"));
    }

    @Test
    public void exitClosesTheMenu() {
        MainActivity m = menu();
        m.exit.performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void playOpensFirstLevelPageOncePerTap() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        tap(m.oyna);
        // Two taps before the menu resumes must start bolumsec only once, so the second
        // getNextStartedActivity finds nothing.
        tap(m.oyna);
        assertEquals(bolumsec.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(m).getNextStartedActivity());
        // A pause and resume re-arms play, and the next tap starts bolumsec again.
        c.pause().resume();
        tap(m.oyna);
        assertEquals(bolumsec.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sends a full down-up touch pair 10 ms apart instead of performClick, then idles the main
     * looper so posted work runs before the intents are checked.
     */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
