// Stand-in for androidx.appcompat's AppCompatActivity (not served here): a platform Activity with getSupportFragmentManager.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

public class AppCompatActivity extends Activity {

    /**
     * Returns the platform FragmentManager, unlike AppCompat's androidx one.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
