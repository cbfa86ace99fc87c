// Stand-in for the androidx activity base class (named h_2 in the app's code): a plain framework
// Activity.
package androidx.activity;

import android.app.Activity;

public class h_2 extends Activity {
}
