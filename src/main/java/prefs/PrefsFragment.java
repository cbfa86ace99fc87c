/*
 * Base fragment that draws a preference screen as a plain ListView and handles taps itself.
 * onCreate makes the PrefsManager and lets the subclass build the screen through
 * createPreferences. onCreateView makes the list. onViewCreated binds at once if a screen already
 * exists, then sets initDone so that later screens are bound by a message to handler. A tap opens
 * a choice dialog for list preferences and then calls the row's click listener.
 */
package prefs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import java.util.Arrays;

/**
 * Shows the preferences that createPreferences puts on preferenceManager.screen as a list of
 * titles with their summaries. Message 1 on handler binds the current screen to the list.
 */
public abstract class PrefsFragment extends Fragment implements AdapterView.OnItemClickListener {
    public PrefsManager preferenceManager;
    /**
     * Read only by onViewCreated, to bind a screen that existed before the view did.
     */
    public boolean havePrefs;
    // true once the list view exists, so that a new screen is bound through the handler
    public boolean initDone;
    /**
     * Binds on any message it receives, whatever its what value, and it runs on the main looper,
     * where views may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        bindPreferences();
        return true;
    });
    public ListView list;

    public abstract void createPreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PrefsManager(requireContext());
        // Runs before onCreateView, so a screen built here can't be bound yet; onViewCreated binds
        // it through havePrefs.
        createPreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(requireContext());
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (havePrefs) {
            bindPreferences();
        }
        initDone = true;
    }

    public final void bindPreferences() {
        // Needs both screen and list to be set. The adapter wraps screen.children itself, and
        // resource id 0 is never inflated because getView is overridden.
        preferenceManager.adapter = new ArrayAdapter<Preference>(requireContext(), 0, preferenceManager.screen.children) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled two-line row when one is given; text1 gets the title and text2
                // the summary.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                }
                Preference preference = getItem(position);
                ((TextView) convertView.findViewById(android.R.id.text1)).setText(preference.title);
                ((TextView) convertView.findViewById(android.R.id.text2)).setText(preference.summary);
                return convertView;
            }
        };
        list.setAdapter(preferenceManager.adapter);
    }

    public final Preference findPreference(String key) {
        // Null while no screen exists.
        return preferenceManager.screen == null ? null : preferenceManager.screen.findPreference(key);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Preference preference = (Preference) parent.getItemAtPosition(position);
        // A list preference first opens its choices. Any click listener then runs too, right away,
        // before the user picks.
        if (preference instanceof ListPreference) {
            showChoices((ListPreference) preference);
        }
        if (preference.onClickListener != null) {
            preference.onClickListener.onPreferenceClicked(preference);
        }
    }

    /**
     * Offers the entries of a list preference; a pick that its change listener accepts, or any
     * pick when it has none, becomes its value.
     */
    private void showChoices(ListPreference preference) {
        // Finds the position of the current value among entryValues, or -1 when it is absent,
        // which checks no item. For example, values {en, fr} with value fr give 1.
        int checked = Arrays.asList(preference.entryValues).indexOf(preference.value);
        new AlertDialog.Builder(requireContext())
                .setTitle(preference.title)
                .setSingleChoiceItems(preference.entries, checked, (dialog, which) -> {
                    String value = preference.entryValues[which].toString();
                    // A rejected pick leaves value unchanged, but the dialog is dismissed either
                    // way.
                    if (preference.onChangeListener == null
                            || preference.onChangeListener.onPreferenceChange(preference, value)) {
                        preference.value = value;
                    }
                    dialog.dismiss();
                })
                .show();
    }
}
