// Stand-in for the androidx synchronous-result holder (named l_2 in the app's code): carries a
// result that is known without launching anything.
package androidx.fragment.app;

public final class l_2 {
    public final Object value;

    public l_2(Object value) {
        this.value = value;
    }
}
