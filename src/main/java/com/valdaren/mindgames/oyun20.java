/*
 * Level 20 on the shared keypad: activity_oyun20 is set first so that tanimla can find the va*
 * views, and then baslat takes the number and the answer.
 */
package com.valdaren.mindgames;

import android.os.Bundle;

/**
 * Screen 20: a keypad puzzle where the question is a placeholder picture. The player types at most
 * two digits into vasayigir and checks them with the OK button; the answer is "20". Vibration,
 * admin and hint state come from small private files.
 */
public class oyun20 extends KeypadLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun20);
        tanimla(R.id.vasayigir, R.id.vadel, R.id.vaok, new int[]{R.id.va1, R.id.va2, R.id.va3,
                R.id.va4, R.id.va5, R.id.va6, R.id.va7, R.id.va8, R.id.va9, R.id.va10},
                R.id.back20, R.id.info20, R.id.hint20);
        // The answer "20" ends in 0, so it is typed as va2 then va10, the tenth key.
        baslat(20, "20", R.id.adView20, R.layout.cevap20, R.id.cevap20tm);
    }
}
