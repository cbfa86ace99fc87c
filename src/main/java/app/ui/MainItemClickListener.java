/*
 * Opens the preview screen for a tapped command group, passing the group's commands, feature tips
 * and title as intent extras.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.aldelia.okgoogleassistantcommand.MainActivity;
import com.aldelia.okgoogleassistantcommand.PreviewActivity;

import java.util.ArrayList;

public final class MainItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommandGroup item = (CommandGroup) activity.commandGroups.get(position);
        String title = item.title;
        ArrayList commands = item.commandList;
        ArrayList tips = item.featureTips;

        Intent intent = new Intent(activity, PreviewActivity.class);
        Bundle bundle = new Bundle();
        // putStringArrayList expects string entries, so both lists are taken to hold strings; the
        // raw types leave that unchecked here.
        bundle.putStringArrayList("COMMANDLIST", commands);
        bundle.putStringArrayList("FEATURETIP", tips);
        bundle.putString("Title", title);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }
}
