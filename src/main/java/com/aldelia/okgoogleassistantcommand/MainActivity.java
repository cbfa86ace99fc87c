/*
 * Shows the command groups of one language and opens a group when its row is tapped. onCreate
 * wires the search box, row taps and settings button once. onResume reads the stored language from
 * the settings store; when it differs from the language last shown, it rebuilds commandGroups from
 * the bundled JSON asset and sets a fresh CommandGroupAdapter over it. The listeners get the
 * activity itself, so they read commandGroups and adapter as they are when they fire.
 */
package com.aldelia.okgoogleassistantcommand;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.ui.CommandGroup;
import app.ui.CommandGroupAdapter;
import app.ui.MainItemClickListener;
import app.ui.SearchQueryListener;

import storage.PreferenceStore;

/**
 * Lists the command groups of the stored commands language, with a search box over the titles.
 */
public class MainActivity extends AppCompatActivity {
    // the very list the adapter shows, so a row's position indexes it
    public ArrayList commandGroups;
    public CommandGroupAdapter adapter;
    /**
     * Null until the first onResume, so the first resume always loads.
     */
    public String language;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SearchView searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        ListView listView = findViewById(R.id.groupList);
        listView.setOnItemClickListener(new MainItemClickListener(this));
        findViewById(R.id.settingsButton).setOnClickListener(
                view -> startActivity(new Intent(this, SettingsActivity.class)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads only when the language was changed in settings since the list was built.
        String code = new PreferenceStore(this).preferences.getString("commandsLanguage", "en");
        if (!code.equals(language)) {
            language = code;
            commandGroups = loadGroups(code);
            adapter = new CommandGroupAdapter(this, commandGroups);
            ListView listView = findViewById(R.id.groupList);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Reads the groups of one language from assets/commands.json.
     */
    public final ArrayList loadGroups(String code) {
        ArrayList groups = new ArrayList();
        // Reads the whole asset into memory before parsing, because JSONObject needs the complete
        // text. Try-with-resources closes the stream even when reading or parsing fails.
        try (InputStream in = getAssets().open("commands.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, count);
            }
            // The root object is keyed by language code. A code with no array makes getJSONArray
            // throw, and that ends as an IllegalStateException.
            JSONArray array = new JSONObject(bytes.toString("UTF-8")).getJSONArray(code);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                CommandGroup group = new CommandGroup();
                group.title = json.getString("title");
                group.featureTips = strings(json.getJSONArray("tips"));
                // Commands stay whole strings, such as "Today+What's the weather today?", which
                // hold a feature name and its sentences joined by '+'.
                group.commandList = strings(json.getJSONArray("commands"));
                groups.add(group);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return groups;
    }

    /**
     * Copies each element in order through getString, which throws JSONException to loadGroups
     * when an entry can't be read.
     */
    private static ArrayList strings(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
