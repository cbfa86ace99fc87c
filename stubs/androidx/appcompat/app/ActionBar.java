// Stand-in for androidx.appcompat.app.ActionBar over the framework action bar, which hide() hides.
package androidx.appcompat.app;

/**
 * Concrete here; the library class is abstract.
 */
public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }
}
