// Stand-in for androidx.appcompat's AppCompatActivity, which the registries reached here don't serve:
// a plain android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
