package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AppCompat's AppCompatActivity, which the package registries here do not serve:
 * the framework Activity under that name.
 */
public class AppCompatActivity extends Activity {
}
