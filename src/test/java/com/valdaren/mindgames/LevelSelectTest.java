/*
 * Robolectric tests for the three level-select pages (bolumsec, bolumsec2, bolumsec3). They check
 * which level each button opens, the stars and the solved count, arrow and back navigation, the
 * unlock thresholds, and the admin unlock reached by repeated star taps. Progress is faked by
 * writing one-byte files into the app's private file storage. Each test must write its files
 * before building a fresh page with page(p). Views are looked up by resource name so loops can
 * reach bolum1..30 and star1..30, and started activities are read back from the shadow's intent
 * queue.
 */
package com.valdaren.mindgames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    /** LEVEL[b - 1] is the level that button b opens (bolum1..10 on bolumsec, 11..20 on bolumsec2, 21..30 on bolumsec3). */
    private static final int[] LEVEL = {2, 23, 21, 3, 1, 5, 7, 26, 29, 6, 8, 17, 24, 30, 12, 15, 18, 27, 14, 13,
            16, 25, 22, 20, 19, 9, 10, 28, 4, 11};
    /**
     * Page number p (1 to 3) maps to PAGE[p - 1]; page(p) builds that activity.
     */
    private static final Class<?>[] PAGE = {bolumsec.class, bolumsec2.class, bolumsec3.class};
    /**
     * Id of each page's solved-count TextView, indexed the same way as PAGE.
     */
    private static final int[] COUNT = {R.id.yildizsayisi, R.id.yildizsayisi2, R.id.yildizsayisi3};
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Writes a single byte (the low 8 bits of value) to a private file, replacing any earlier
     * content, which is how the pages read a level as solved or admin as on.
     */
    private void put(String name, int value) throws Exception {
        try (OutputStream out = app.openFileOutput(name, Context.MODE_PRIVATE)) { out.write(value); }
    }

    /**
     * Marks level files bolum{from}..bolum{to} inclusive as solved. These are level numbers, not
     * button numbers, so the unlock tests count solved levels wherever they sit. For example,
     * solve(30, 30) adds an eighth file after solve(1, 7).
     */
    private void solve(int from, int to) throws Exception {
        for (int n = from; n <= to; n++) put("bolum" + n, 1);
    }

    /**
     * The cast is unchecked because PAGE holds Class<?>. setup() runs create, start, postCreate,
     * resume and visible, so the page has already read the progress files when get() returns.
     */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> page(int p) {
        return Robolectric.buildActivity((Class<Activity>) PAGE[p - 1]).setup();
    }

    /**
     * Resolves the view by its id name, so callers can build names like "bolum" + b. getIdentifier
     * returns 0 for an unknown name.
     */
    private static View view(Activity a, String name) {
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
     * next start only once. If nothing was started, the null intent makes the test fail here.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Sends a real ACTION_DOWN then ACTION_UP at (1, 1), 10 ms apart, instead of performClick, so
     * a view driven by a touch listener sees a whole gesture. Idling the main looper then runs
     * anything the handler posted.
     */
    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the ten buttons from first to first + 9: enabled exactly when unlocked. It also
     * checks that the note view is VISIBLE when locked and INVISIBLE when unlocked.
     */
    private static void assertLocked(Activity a, int first, boolean locked, int note) {
        for (int b = first; b < first + 10; b++) assertEquals("bolum" + b, !locked, view(a, "bolum" + b).isEnabled());
        assertEquals(locked ? View.VISIBLE : View.INVISIBLE, a.findViewById(note).getVisibility());
    }

    @Test
    public void eachButtonOpensTheLevelItsCodeNames() throws Exception {
        // An admin byte of 1 unlocks all three pages, so every button can be clicked without
        // solving levels first.
        put("admin", 1);
        for (int p = 1; p <= 3; p++) {
            Activity a = page(p).get();
            // Button numbers on page p run from p*10-9 to p*10, for example 11..20 on page 2.
            for (int b = p * 10 - 9; b <= p * 10; b++) {
                View button = view(a, "bolum" + b);
                assertTrue("bolum" + b, button.isEnabled());
                button.performClick();
                // started() consumes the intent each time, so every assertion sees only the
                // activity that this click started.
                assertEquals("bolum" + b, "com.valdaren.mindgames.oyun" + LEVEL[b - 1], started(a));
            }
        }
    }

    @Test
    public void starsFillForSolvedLevelsAndCountShowsSolvedOutOf30() throws Exception {
        // Solves the level opened by each odd button. For b = 1 that is LEVEL[0] = 2, so bolum2 is
        // written. That gives 15 solved files in total.
        for (int b = 1; b <= 30; b += 2) put("bolum" + LEVEL[b - 1], 1);
        for (int p = 1; p <= 3; p++) {
            Activity a = page(p).get();
            // The count is the total over all 30 levels, so every page shows 15/30 and not just
            // its own page's share.
            assertEquals("15/30", ((TextView) a.findViewById(COUNT[p - 1])).getText().toString());
            for (int b = p * 10 - 9; b <= p * 10; b++) {
                int res = shadowOf(((ImageView) view(a, "star" + b)).getDrawable()).getCreatedFromResId();
                // A star is filled only when its button's level is solved, so here odd-numbered
                // stars are filled and even ones are empty.
                assertEquals("star" + b, b % 2 == 1 ? R.drawable.mstardolu : R.drawable.starbos, res);
            }
        }
    }

    @Test
    public void backClosesAndArrowsMoveBetweenPages() {
        // Each row holds the starting page, the arrow view to touch, and the class name expected
        // to start.
        String[][] moves = {{"1", "bolumsecsag", "bolumsec2"}, {"2", "bolumsec2sol", "bolumsec"},
                {"2", "bolumsec2sag", "bolumsec3"}, {"3", "bolumsec3sol", "bolumsec2"}};
        for (String[] m : moves) {
            Activity a = page(Integer.parseInt(m[0])).get();
            touch(view(a, m[1]));
            assertEquals(m[1], "com.valdaren.mindgames." + m[2], started(a));
            // Moving between pages also finishes the current page, so pages do not stack up.
            assertTrue(m[1], a.isFinishing());
        }
        String[] backs = {"bolumsecback", "bolumsec2back", "bolumsec3back"};
        for (int p = 1; p <= 3; p++) {
            Activity a = page(p).get();
            view(a, backs[p - 1]).performClick();
            assertTrue(backs[p - 1], a.isFinishing());
        }
    }

    @Test
    public void page2UnlocksAtEightSolvedLevels() throws Exception {
        solve(1, 7);
        // Seven solved levels keep bolum11..20 disabled and the note visible.
        assertLocked(page(2).get(), 11, true, R.id.informtext);
        // The eighth solved file is bolum30, a page-3 level, yet page 2 unlocks. This shows the
        // threshold counts solved levels anywhere.
        solve(30, 30);
        assertLocked(page(2).get(), 11, false, R.id.informtext);
    }

    @Test
    public void page3UnlocksAtEighteenSolvedLevels() throws Exception {
        solve(1, 17);
        // Seventeen solved levels keep page 3 locked, and the eighteenth (bolum30) unlocks it.
        assertLocked(page(3).get(), 21, true, R.id.informtext2);
        solve(30, 30);
        assertLocked(page(3).get(), 21, false, R.id.informtext2);
    }

    @Test
    public void twentyFiveStarTapsMakeAdminAndUnlockThePages() throws Exception {
        Activity a = page(3).get();
        View star = a.findViewById(R.id.yildiz3);
        // Twenty-four taps on yildiz3 must change nothing: page 3 stays locked and no admin file
        // exists.
        for (int i = 0; i < 24; i++) star.performClick();
        assertLocked(a, 21, true, R.id.informtext2);
        assertFalse(app.getFileStreamPath("admin").exists());
        // The 25th tap writes the admin byte 1 and re-enables bolum21..30 on the open page without
        // rebuilding it.
        star.performClick();
        try (InputStream in = app.openFileInput("admin")) { assertEquals(1, in.read()); }
        assertEquals("Artık adminsiniz.", ((TextView) a.findViewById(R.id.informtext2)).getText().toString());
        // The note stays VISIBLE to show the admin message, so assertLocked cannot be used on this
        // page. The buttons are checked one by one instead.
        assertEquals(View.VISIBLE, a.findViewById(R.id.informtext2).getVisibility());
        for (int b = 21; b <= 30; b++) assertTrue(view(a, "bolum" + b).isEnabled());
        // Freshly built pages read the admin file and open unlocked.
        assertLocked(page(2).get(), 11, false, R.id.informtext);
        assertLocked(page(3).get(), 21, false, R.id.informtext2);
    }

    @Test
    public void returningToAPageRecountsStarsOnce() throws Exception {
        // Each pass adds bolum{10 + p}, so page p starts at 2 + p solved. Page 1 sees 3, page 2
        // sees 4 (bolum11 was added in pass 1), and page 3 sees 5.
        solve(1, 3);
        for (int p = 1; p <= 3; p++) {
            ActivityController<Activity> c = page(p);
            TextView count = c.get().findViewById(COUNT[p - 1]);
            assertEquals((2 + p) + "/30", count.getText().toString());
            // A full stop-restart cycle must leave the count unchanged, so it is recomputed rather
            // than added to on each return.
            c.pause().stop().restart().start().resume();
            assertEquals((2 + p) + "/30", count.getText().toString());
            put("bolum" + (10 + p), 1);
            // A new solved file followed by a plain pause and resume raises the count by one, so
            // the count is rebuilt from the files on resume.
            c.pause().resume();
            assertEquals((3 + p) + "/30", count.getText().toString());
        }
    }
}
