/*
 * Shows the about screen and gives each of its four rows an AboutClickListener that knows the row
 * only by its index.
 */
package com.aldelia.okgoogleassistantcommand;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AboutClickListener;

/**
 * Four entries: the privacy policy, share the app, the developer's page and the other app.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        int[] entries = {R.id.aboutPrivacy, R.id.aboutShare, R.id.aboutDeveloper, R.id.aboutOtherApp};
        // The index passed is the row's place in entries, 0 to 3, so reordering the array changes
        // which action a row runs.
        for (int action = 0; action < entries.length; action++) {
            findViewById(entries[action]).setOnClickListener(new AboutClickListener(this, action));
        }
    }
}
