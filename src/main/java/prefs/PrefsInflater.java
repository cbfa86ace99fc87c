/*
 * Turns a preference xml into one PreferenceGroup. It walks the parser's events, makes a
 * preference for each start tag and reads its attributes through ATTRS. The first element becomes
 * the root, and every later element is appended to the root's children.
 */
package prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.InflateException;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Builds the preference tree of a settings xml: a PreferenceScreen root holding Preference and
 * ListPreference elements.
 */
public final class PrefsInflater {
    // in ascending id order, as obtainStyledAttributes needs
    private static final int[] ATTRS = {android.R.attr.entries, android.R.attr.title,
            android.R.attr.key, android.R.attr.summary, android.R.attr.entryValues};
    public final Context context;
    public final PrefsManager manager;

    public PrefsInflater(Context context, PrefsManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public PreferenceGroup inflate(XmlResourceParser parser) {
        PreferenceGroup root = null;
        try {
            // Depth is not tracked, so nested elements all land flat in root.children in document
            // order. An xml with no elements returns null.
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                // Any tag name other than the two known ones becomes a plain Preference.
                Preference preference = name.equals("PreferenceScreen") ? new PreferenceScreen()
                        : name.equals("ListPreference") ? new ListPreference() : new Preference();
                // Indexes into the TypedArray follow positions in ATTRS: 0 entries, 1 title, 2
                // key, 3 summary, 4 entryValues.
                TypedArray a = context.obtainStyledAttributes(parser, ATTRS);
                preference.key = a.getString(2);
                preference.title = a.getText(1);
                preference.summary = a.getText(3);
                if (preference instanceof ListPreference) {
                    ((ListPreference) preference).entries = a.getTextArray(0);
                    ((ListPreference) preference).entryValues = a.getTextArray(4);
                }
                // Returns the TypedArray to the system, so it must not be read after this.
                a.recycle();
                if (root == null) {
                    // The first element must make a PreferenceGroup, or this cast throws
                    // ClassCastException.
                    root = (PreferenceGroup) preference;
                } else {
                    root.children.add(preference);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(e);
        }
        return root;
    }
}
