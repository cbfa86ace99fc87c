// Stand-in for androidx.fragment.app.BackStackRecord with the members the app calls; it hands on
// to a framework FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public final class BackStackRecord {
    public final FragmentTransaction transaction;
    public boolean mAllowAddToBackStack = true;
    public boolean mAddToBackStack;
    public String mName;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    // opcmd 1 adds the fragment, 2 replaces what the container holds
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public int commitInternal(boolean allowStateLoss) {
        // Nothing consults mAllowAddToBackStack here; the library's addToBackStack() throws when
        // it is false.
        if (mAddToBackStack) {
            transaction.addToBackStack(mName);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
