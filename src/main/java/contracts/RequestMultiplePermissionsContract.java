/*
 * Requests a set of runtime permissions and reports a map from each permission name to whether it
 * was granted. Before launching, getSynchronousResult answers directly when the array is empty or
 * every permission is already held, so no request is started; otherwise it returns null, the
 * Intent from createIntent is launched, and parseResult reads the reply.
 */
package contracts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.collections.ArraysKt;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import kotlin.collections.MapsKt;

public final class RequestMultiplePermissionsContract extends ResultContract {
    @Override
    public Intent createIntent(@NonNull ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @Nullable
    @Override
    public SynchronousResult getSynchronousResult(@NonNull ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        // An empty request yields an empty map without checking anything.
        if (permissions.length == 0) {
            return new SynchronousResult(MapsKt.emptyMap());
        }
        // Stops at the first permission not held; one missing permission makes the method return
        // null below.
        boolean allGranted = true;
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            int capacity = MapsKt.mapCapacity(permissions.length);
            // Capacity comes from the count with a floor of 16, and LinkedHashMap keeps input
            // order, so a request for three held permissions gives those three names mapped to
            // true in order.
            Map<String, Boolean> output = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (String perm : permissions) {
                output.put(perm, Boolean.TRUE);
            }
            return new SynchronousResult(output);
        }
        return null;
    }

    @Override
    public Object parseResult(int resultCode, @Nullable Intent intent) {
        // A non-OK result, a missing Intent or a missing extra all yield an empty map rather than
        // an error.
        if (resultCode != Activity.RESULT_OK) return MapsKt.emptyMap();
        if (intent == null) return MapsKt.emptyMap();

        String[] permissions =
                intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");

        int[] grantResults =
                intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

        if (grantResults == null || permissions == null) return MapsKt.emptyMap();

        ArrayList<Boolean> grantedList = new ArrayList<>(grantResults.length);

        // Grant codes become booleans in array order and pair with names by position; zip stops at
        // the shorter list, and toMap keeps the last value for a repeated name.
        for (int grantResult : grantResults) {
            grantedList.add(grantResult == PackageManager.PERMISSION_GRANTED);
        }

        // Pairs each permission with its grant state and builds the map from those pairs
        return MapsKt.toMap(kotlin.collections.CollectionsKt.zip(ArraysKt.filterNotNull(permissions), grantedList));
    }
}
