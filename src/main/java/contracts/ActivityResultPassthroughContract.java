/*
 * Contract whose input must already be an Intent, launched as is; the raw result code and returned
 * Intent come back wrapped in an ActivityResult without interpretation.
 */
package contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityResultPassthroughContract extends ResultContract {
    @Override
    public Intent createIntent(@NonNull ComponentActivity context, Object input) {
        // Any non-Intent input fails here with ClassCastException.
        return (Intent) input;
    }

    @NonNull
    @Override
    public Object parseResult(int resultCode, @Nullable Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
