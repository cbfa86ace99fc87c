/*
 * Maps the checked radio button to a language code, saves it under the commandsLanguage key and
 * enables the next button. For example, checking R.id.hin stores "hi" and R.id.eng stores "en";
 * each of the other listed ids stores its own two-letter name.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.RadioGroup;

import com.aldelia.okgoogleassistantcommand.R;

import storage.PreferenceStore;

public final class LanguageSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final Button nextButton;
    public final PreferenceStore settings;

    public LanguageSelectListener(PreferenceStore settings, Button nextButton) {
        this.settings = settings;
        this.nextButton = nextButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String code;
        switch (checkedId) {
            case R.id.ar:
                code = "ar";
                break;
            case R.id.bg:
                code = "bg";
                break;
            case R.id.bn:
                code = "bn";
                break;
            case R.id.eng:
                code = "en";
                break;
            case R.id.es:
                code = "es";
                break;
            case R.id.fa:
                code = "fa";
                break;
            case R.id.fr:
                code = "fr";
                break;
            case R.id.hin:
                code = "hi";
                break;
            case R.id.id:
                code = "id";
                break;
            case R.id.it:
                code = "it";
                break;
            case R.id.ja:
                code = "ja";
                break;
            case R.id.nl:
                code = "nl";
                break;
            case R.id.pt:
                code = "pt";
                break;
            case R.id.ro:
                code = "ro";
                break;
            case R.id.ru:
                code = "ru";
                break;
            case R.id.zh:
                code = "zh";
                break;
            // An id outside the list enables the button without writing anything, so any earlier
            // saved code stays. This includes the -1 that RadioGroup passes when the selection is
            // cleared.
            default:
                nextButton.setEnabled(true);
                return;
        }
        SharedPreferences.Editor editor = settings.editor;
        editor.putString("commandsLanguage", code);
        // commit writes synchronously, so the code is stored before the button is enabled on the
        // next line.
        editor.commit();
        nextButton.setEnabled(true);
    }
}
