/*
 * Shows the app's settings screen. The activity adds a SettingsFragment into its settings
 * container, and the fragment inflates the preference XML, installs it as the manager's screen,
 * then fills in summaries and click handlers. The commands-language entry shows the stored code
 * turned into a name through a built-in code-to-name table. It gets a CommandsLanguageListener,
 * which stores a new choice through PreferenceStore's editor and calls createPreferences again to
 * rebuild the whole screen. The remaining entries each get a SettingsClickListener, told apart by
 * an index from 0 to 6.
 */
package com.aldelia.okgoogleassistantcommand;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import text.Strings;

import storage.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.SettingsClickListener;

import util.AppInfo;

import prefs.PrefsFragment;
import prefs.PrefsInflater;
import prefs.PrefsManager;

/**
 * Hosts the settings fragment; all preference work happens in SettingsFragment.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        FragmentManager fm = getSupportFragmentManager();
        // The add operation puts a new SettingsFragment into the R.id.settings container with no
        // tag, and commitInternal(false) commits it.
        BackStackRecord transaction = new BackStackRecord(fm);
        transaction.doAddOp(R.id.settings, new SettingsFragment(getApplicationContext()), null, 2);
        transaction.commitInternal(false);
    }

    /**
     * context and helper are filled by the context-taking constructor and filled again in
     * onAttach, so createPreferences and CommandsLanguageListener can use them once the fragment
     * is attached.
     */
    public static class SettingsFragment extends PrefsFragment {
        public Context context;
        public PreferenceStore helper;

        /**
         * Used when the system recreates the fragment; context and helper are set in onAttach.
         */
        public SettingsFragment() {
            context = this.getContext();
        }

        public SettingsFragment(Context context) {
            this.context = context;
            helper = new PreferenceStore(context);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // The application context is kept rather than the activity. helper is rebuilt on each
            // attach, so it exists even when the no-argument constructor created the fragment.
            this.context = context.getApplicationContext();
            helper = new PreferenceStore(this.context);
        }

        @Override
        public final void createPreferences(String rootKey) {
            // preferenceManager is only set once super.onCreate has run, so an earlier call throws
            // here.
            PrefsManager manager = this.preferenceManager;
            if (manager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = requireContext();
            // noCommit is held true while the XML is inflated and attached; the manager's pending
            // editor is then applied once before the flag is cleared.
            manager.noCommit = true;
            PrefsInflater inflater = new PrefsInflater(context, manager);
            // The parser is closed in the finally block, so it is released even if inflation
            // throws.
            XmlResourceParser parser = context.getResources().getXml(R.xml.settings_screen);
            PreferenceGroup group;
            try {
                group = inflater.inflate(parser);
            } finally {
                parser.close();
            }
            // The inflated root is cast to PreferenceScreen, so the settings XML must have a
            // screen at its root or this throws ClassCastException.
            PreferenceScreen screen = (PreferenceScreen) group;
            Preference rootPreferences = screen;
            rootPreferences.onAttachedToHierarchy(manager);
            SharedPreferences.Editor editor = manager.editor;
            if (editor != null) {
                editor.apply();
            }
            manager.noCommit = false;
            // With a rootKey, the nested entry with that key becomes the shown screen and must
            // itself be a PreferenceScreen; a missing key gives null, which fails the instanceof
            // check and throws as well.
            if (rootKey != null) {
                rootPreferences = screen.findPreference(rootKey);
                if (!(rootPreferences instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(Strings.concat("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                }
            }
            PreferenceScreen rootScreen = (PreferenceScreen) rootPreferences;
            PreferenceGroup oldScreen = manager.screen;
            boolean changed;
            // The screen is only swapped when it differs. The old screen is detached before it is
            // replaced, so asking for the same screen again changes nothing.
            if (rootScreen != oldScreen) {
                if (oldScreen != null) {
                    oldScreen.onDetached();
                }
                manager.screen = rootScreen;
                changed = true;
            } else {
                changed = false;
            }
            if (changed && rootScreen != null) {
                // havePrefs records that a screen is installed. The handler message is posted only
                // once initDone is set. The hasMessages check means repeated rebuilds, such as
                // those from CommandsLanguageListener, queue at most one message. Before initDone,
                // nothing is posted here.
                havePrefs = true;
                if (initDone) {
                    // Ask the handler to bind the new screen once
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }

            // The cast requires the commandsLanguage entry in the XML to be a ListPreference.
            ListPreference listPreference = (ListPreference) findPreference("commandsLanguage");

            // The summary is the description string, a space, then the language name; for example,
            // the code "de" gives the description followed by " German".
            StringBuilder builder = new StringBuilder();
            builder.append(
                    getResources().getString(R.string.commands_setting_desc)).append(" ");
            // The code is read from the private "settings" preferences file and defaults to "en"
            // when nothing has been stored yet.
            SharedPreferences prefs = this.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
            String code = prefs.getString("commandsLanguage", "en");
            String language = null;
            try {
                // The table maps codes to display names; getString throws JSONException for a code
                // missing from it, and that exception is caught and printed, leaving language
                // null.
                JSONObject jsonObject = new JSONObject(
                        "{\n" +
                                "   \"af\":\"Afrikaans\",\n" +
                                "   \"sq\":\"Albanian\",\n" +
                                "   \"am\":\"Amharic\",\n" +
                                "   \"ar\":\"Arabic\",\n" +
                                "   \"hy\":\"Armenian\",\n" +
                                "   \"az\":\"Azerbaijani\",\n" +
                                "   \"eu\":\"Basque\",\n" +
                                "   \"be\":\"Belarusian\",\n" +
                                "   \"bn\":\"Bengali\",\n" +
                                "   \"bs\":\"Bosnian\",\n" +
                                "   \"bg\":\"Bulgarian\",\n" +
                                "   \"ca\":\"Catalan\",\n" +
                                "   \"ceb\":\"Cebuano\",\n" +
                                "   \"ny\":\"Chichewa\",\n" +
                                "   \"zh\":\"Chinese (Simplified)\",\n" +
                                "   \"zh-tw\":\"Chinese (Traditional)\",\n" +
                                "   \"co\":\"Corsican\",\n" +
                                "   \"hr\":\"Croatian\",\n" +
                                "   \"cs\":\"Czech\",\n" +
                                "   \"da\":\"Danish\",\n" +
                                "   \"nl\":\"Dutch\",\n" +
                                "   \"en\":\"English\",\n" +
                                "   \"eo\":\"Esperanto\",\n" +
                                "   \"et\":\"Estonian\",\n" +
                                "   \"tl\":\"Filipino\",\n" +
                                "   \"fi\":\"Finnish\",\n" +
                                "   \"fr\":\"French (Français)\",\n" +
                                "   \"fy\":\"Frisian\",\n" +
                                "   \"gl\":\"Galician\",\n" +
                                "   \"ka\":\"Georgian\",\n" +
                                "   \"de\":\"German\",\n" +
                                "   \"el\":\"Greek\",\n" +
                                "   \"gu\":\"Gujarati\",\n" +
                                "   \"ht\":\"Haitian Creole\",\n" +
                                "   \"ha\":\"Hausa\",\n" +
                                "   \"haw\":\"Hawaiian\",\n" +
                                "   \"he\":\"Hebrew\",\n" +
                                "   \"hi\":\"Hindi (हिन्दी)\",\n" +
                                "   \"hmn\":\"Hmong\",\n" +
                                "   \"hu\":\"Hungarian\",\n" +
                                "   \"is\":\"Icelandic\",\n" +
                                "   \"ig\":\"Igbo\",\n" +
                                "   \"id\":\"Indonesian\",\n" +
                                "   \"ga\":\"Irish\",\n" +
                                "   \"it\":\"Italian\",\n" +
                                "   \"ja\":\"Japanese\",\n" +
                                "   \"jw\":\"Javanese\",\n" +
                                "   \"kn\":\"Kannada\",\n" +
                                "   \"kk\":\"Kazakh\",\n" +
                                "   \"km\":\"Khmer\",\n" +
                                "   \"ko\":\"Korean\",\n" +
                                "   \"ku\":\"Kurdish (Kurmanji)\",\n" +
                                "   \"ky\":\"Kyrgyz\",\n" +
                                "   \"lo\":\"Lao\",\n" +
                                "   \"la\":\"Latin\",\n" +
                                "   \"lv\":\"Latvian\",\n" +
                                "   \"lt\":\"Lithuanian\",\n" +
                                "   \"lb\":\"Luxembourgish\",\n" +
                                "   \"mk\":\"Macedonian\",\n" +
                                "   \"mg\":\"Malagasy\",\n" +
                                "   \"ms\":\"Malay\",\n" +
                                "   \"ml\":\"Malayalam\",\n" +
                                "   \"mt\":\"Maltese\",\n" +
                                "   \"mi\":\"Maori\",\n" +
                                "   \"mr\":\"Marathi\",\n" +
                                "   \"mn\":\"Mongolian\",\n" +
                                "   \"my\":\"Myanmar (Burmese)\",\n" +
                                "   \"ne\":\"Nepali\",\n" +
                                "   \"no\":\"Norwegian\",\n" +
                                "   \"or\":\"Odia\",\n" +
                                "   \"ps\":\"Pashto\",\n" +
                                "   \"fa\":\"Persian\",\n" +
                                "   \"pl\":\"Polish\",\n" +
                                "   \"pt\":\"Portuguese\",\n" +
                                "   \"pa\":\"Punjabi\",\n" +
                                "   \"ro\":\"Romanian\",\n" +
                                "   \"ru\":\"Russian\",\n" +
                                "   \"sm\":\"Samoan\",\n" +
                                "   \"gd\":\"Scots Gaelic\",\n" +
                                "   \"sr\":\"Serbian\",\n" +
                                "   \"st\":\"Sesotho\",\n" +
                                "   \"sn\":\"Shona\",\n" +
                                "   \"sd\":\"Sindhi\",\n" +
                                "   \"si\":\"Sinhala\",\n" +
                                "   \"sk\":\"Slovak\",\n" +
                                "   \"sl\":\"Slovenian\",\n" +
                                "   \"so\":\"Somali\",\n" +
                                "   \"es\":\"Spanish ((Español))\",\n" +
                                "   \"su\":\"Sundanese\",\n" +
                                "   \"sw\":\"Swahili\",\n" +
                                "   \"sv\":\"Swedish\",\n" +
                                "   \"tg\":\"Tajik\",\n" +
                                "   \"ta\":\"Tamil\",\n" +
                                "   \"te\":\"Telugu\",\n" +
                                "   \"th\":\"Thai\",\n" +
                                "   \"tr\":\"Turkish\",\n" +
                                "   \"uk\":\"Ukrainian\",\n" +
                                "   \"ur\":\"Urdu\",\n" +
                                "   \"ug\":\"Uyghur\",\n" +
                                "   \"uz\":\"Uzbek\",\n" +
                                "   \"vi\":\"Vietnamese\",\n" +
                                "   \"cy\":\"Welsh\",\n" +
                                "   \"xh\":\"Xhosa\",\n" +
                                "   \"yi\":\"Yiddish\",\n" +
                                "   \"yo\":\"Yoruba\",\n" +
                                "   \"zu\":\"Zulu\"\n" +
                                "}"
                );

                language = jsonObject.getString(code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String value = builder.append(language).toString();
            listPreference.setSummary(value);
            // The listener is replaced on every rebuild; it holds this fragment so it can write
            // the choice and call createPreferences again.
            listPreference.onChangeListener = new CommandsLanguageListener(this);
            // All seven entries below are dereferenced without checks, so each key must exist in
            // the settings XML.
            androidx.preference.Preference privacy_policy = findPreference("privacyPolicy");
            androidx.preference.Preference about = findPreference("about_app");
            androidx.preference.Preference versionPreference = findPreference("app_version");
            androidx.preference.Preference use_app = findPreference("use_app");
            androidx.preference.Preference rateUs = findPreference("rateUs");
            androidx.preference.Preference contactPreference = findPreference("contact");
            androidx.preference.Preference language_change = findPreference("app_lang_change");
            // Index mapping: 0 is about_app, 1 is app_version, 2 is privacyPolicy, 3 is rateUs, 4
            // is contact, 5 is use_app and 6 is app_lang_change; each listener also gets this
            // fragment.
            about.onClickListener = new SettingsClickListener(this, 0);
            // The version text is the version resource string, a space, then AppInfo.getVersionName.
            String version = getResources().getString(R.string.version) + " " + AppInfo.getVersionName(this.context);
            // The summary is set and notifyChanged() called only when the text differs.
            if (!TextUtils.equals(version, versionPreference.summary)) {
                // Assigning the field directly bypasses setSummary, so notifyChanged is called by
                // hand to refresh the row.
                versionPreference.summary = version;
                versionPreference.notifyChanged();
            }
            // The version row gets its click listener whether or not its summary changed.
            versionPreference.onClickListener = new SettingsClickListener(this, 1);
            privacy_policy.onClickListener = new SettingsClickListener(this, 2);
            rateUs.onClickListener = new SettingsClickListener(this, 3);
            contactPreference.onClickListener = new SettingsClickListener(this, 4);
            use_app.onClickListener = new SettingsClickListener(this, 5);
            language_change.onClickListener = new SettingsClickListener(this, 6);
        }
    }
}
