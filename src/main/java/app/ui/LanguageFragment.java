/*
 * First-launch screen that lists command languages as radio buttons. Checking one saves the choice
 * and enables the next button through LanguageSelectListener. The next button then marks the first
 * launch done and opens the main screen through FirstLaunchClickListener. Both listeners write
 * through the same preference store.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.aldelia.okgoogleassistantcommand.R;
import com.aldelia.okgoogleassistantcommand.StartupActivity;

import storage.PreferenceStore;

public class LanguageFragment extends Fragment {
    public Context context;

    /**
     * Used when the system recreates the fragment. In that case onAttach sets context.
     */
    public LanguageFragment() {
    }

    public LanguageFragment(StartupActivity context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Setting context here also covers a fragment recreated through the empty constructor.
        // Because onAttach runs before onCreateView, the store below gets a non-null context.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_command_language, container, false);
        PreferenceStore settings = new PreferenceStore(context);

        Button nextButton = view.findViewById(R.id.btn_next);

        RadioGroup rb = view.findViewById(R.id.commandLangRadioGroup);
        rb.setOnCheckedChangeListener(new LanguageSelectListener(settings, nextButton));

        nextButton.setOnClickListener(new FirstLaunchClickListener(this, settings));

        return view;
    }
}
