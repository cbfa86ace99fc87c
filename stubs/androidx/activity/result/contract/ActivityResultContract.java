// Stand-in for androidx.activity.result.contract.ActivityResultContract, with only its
// SynchronousResult: a result that is known without launching anything.
package androidx.activity.result.contract;

/**
 * Not generic and declares no createIntent() or parseResult(), unlike the library class.
 */
public abstract class ActivityResultContract {
    public static final class SynchronousResult {
        public final Object value;

        public SynchronousResult(Object value) {
            this.value = value;
        }
    }
}
