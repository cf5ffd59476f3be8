/*
 * Level 1 on the shared keypad: activity_oyun1 is set first, because tanimla looks the ka* views
 * up in it, and baslat follows.
 */
package com.valdaren.mindgames;

import android.os.Bundle;

/**
 * Screen 1: a keypad puzzle where the question is a placeholder picture. The player types at most
 * one digit into kasayigir and checks it with the OK button; the answer is "1". Vibration, admin
 * and hint state come from small private files.
 */
public class oyun1 extends KeypadLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyun1);
        tanimla(R.id.kasayigir, R.id.kadel, R.id.kaok, new int[]{R.id.ka1, R.id.ka2, R.id.ka3,
                R.id.ka4, R.id.ka5, R.id.ka6, R.id.ka7, R.id.ka8, R.id.ka9, R.id.ka10},
                R.id.back1, R.id.info1, R.id.hint1);
        // Answer "1" caps input at one digit, so once a digit shows, further presses do nothing
        // until delete shortens the field.
        baslat(1, "1", R.id.adView1, R.layout.cevap1, R.id.cevap1tm);
    }
}
