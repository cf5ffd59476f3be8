/*
 * Level 12 on the shared keypad: activity_oyun12 is set first so that tanimla can find the la*
 * views, and then baslat takes the number and the answer.
 */
package com.valdaren.mindgames;

import android.os.Bundle;

/**
 * Screen 12: a keypad puzzle where the question is a placeholder picture. The player types at most
 * two digits into lasayigir and checks them with the OK button; the answer is "12". Vibration,
 * admin and hint state come from small private files.
 */
public class oyun12 extends KeypadLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun12);
        // Keys go in order la1 to la10, so la10 types 0, and entering 12 means pressing la1 then
        // la2.
        tanimla(R.id.lasayigir, R.id.ladel, R.id.laok, new int[]{R.id.la1, R.id.la2, R.id.la3,
                R.id.la4, R.id.la5, R.id.la6, R.id.la7, R.id.la8, R.id.la9, R.id.la10},
                R.id.back12, R.id.info12, R.id.hint12);
        baslat(12, "12", R.id.adView12, R.layout.cevap12, R.id.cevap12tm);
    }
}
