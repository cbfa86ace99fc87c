/*
 * Requests several runtime permissions at once and reports a map from permission name to whether
 * it was granted. createIntent packs the requested names into a request-permissions Intent.
 * getSynchronousResult answers without any launch when the array is empty or every permission is
 * already held. Otherwise it returns null, and the Intent is launched. parseResult rebuilds the
 * map from the name array and the grant-result array that the finished request returns.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import collections.CollectionUtils;
import collections.EmptyMapHolder;

import content.PermissionChecks;

import tuples.ValuePair;

import util.Utils;

public final class RequestMultiplePermissionsContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        // The input is cast before the null checks, so an input that is not a String array fails
        // with ClassCastException rather than the parameter check.
        String[] permissions = (String[]) input;
        Utils.checkParameterNotNull(context, "context");
        Utils.checkParameterNotNull(permissions, "input");
        // The names travel under the PERMISSIONS extra, the same key parseResult reads back.
        Intent intent =
                new Intent(
                        "androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                        .putExtra(
                                "androidx.activity.result.contract.extra.PERMISSIONS",
                                permissions);
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Empty result unless the request finished with both extras present
        Map<String, Boolean> emptyMap = EmptyMapHolder.INSTANCE;
        // Any code but RESULT_OK gives the empty map.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyMap;
        }
        String[] permissions =
                intent.getStringArrayExtra(
                        "androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults =
                intent.getIntArrayExtra(
                        "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults != null && permissions != null) {
            ArrayList<Boolean> listGrantResults = new ArrayList<>(grantResults.length);
            for (int result : grantResults) {
                // Every result but PERMISSION_GRANTED maps to false.
                listGrantResults.add(result == PackageManager.PERMISSION_GRANTED);
            }
            // Null names are dropped before pairing.
            ArrayList<String> listPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (permission != null) { listPermissions.add(permission); }
            }
            Iterator<String> permissionIterator = listPermissions.iterator();
            Iterator<Boolean> resultIterator = listGrantResults.iterator();
            // Names and results are matched by position and stop at the shorter list, so 3 names
            // and 2 results give 2 entries; the capacity uses the same minimum.
            ArrayList<ValuePair> pairs = new ArrayList<>(Math.min(
                    CollectionUtils.sizeOrDefault(listPermissions),
                    CollectionUtils.sizeOrDefault(listGrantResults)));
            while (permissionIterator.hasNext() && resultIterator.hasNext()) {
                pairs.add(new ValuePair(permissionIterator.next(), resultIterator.next()));
            }
            return CollectionUtils.toMap(pairs);
        }
        return emptyMap;
    }

    @Override
    public final SynchronousResult getSynchronousResult(Context context, Object input) {
        String[] permissions = (String[]) input;
        Utils.checkParameterNotNull(context, "context");
        Utils.checkParameterNotNull(permissions, "input");
        // An empty request is answered at once with the empty map, so nothing is launched.
        boolean isEmpty = permissions.length == 0;
        if (isEmpty) {
            return new SynchronousResult(EmptyMapHolder.INSTANCE);
        }
        // The scan stops at the first permission not granted; the method then returns null, so the
        // caller launches the Intent from createIntent.
        boolean isEvery = true;
        for (String permission : permissions) {
            boolean isGranted = (PermissionChecks.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED);
            if (!isGranted) {
                isEvery = false;
                break;
            }
        }
        if (isEvery) {
            // The capacity from Utils.mapCapacity is raised to at least 16, so a short array such
            // as 3 names still gets 16.
            int capacity = Utils.mapCapacity(permissions.length);
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap<String, Boolean> map = new LinkedHashMap<>(capacity);
            // Every name maps to true here; a duplicated name collapses into a single entry.
            for (String permission : permissions) {
                map.put(permission, Boolean.TRUE);
            }
            return new SynchronousResult(map);
        }
        return null;
    }
}
