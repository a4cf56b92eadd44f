package contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

/**
 * Turns an input into an Intent to launch, and the launched activity's result
 * into an output value.
 */
public abstract class ResultContract {
    /**
     * Creates the Intent to launch for the given input.
     */
    public abstract Intent createIntent(@NonNull ComponentActivity context, Object input);

    /**
     * Provides a result for the given input without launching anything.
     *
     * @param context The activity the contract is used from.
     * @param input The input parameter.
     * @return a synchronous result or null; null unless overridden
     */
    @Nullable
    public SynchronousResult getSynchronousResult(@NonNull ComponentActivity context,
                                    Object input) {return null;}

    /**
     * Converts the activity's result code and returned Intent into an output value.
     * @param resultCode The result code of the launched activity.
     * @param intent The Intent returned by the activity, may be null.
     * @return Parsed output for this result.
     */
    public abstract Object parseResult(int resultCode, @Nullable Intent intent);
}
