// Stand-in for androidx.preference.PreferenceScreen: the root group of a settings screen.
package androidx.preference;

public final class PreferenceScreen extends PreferenceGroup {
}
