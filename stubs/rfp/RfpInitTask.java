// Stand-in for the RFP ad SDK's initialisation task (the RFP SDK is not served by Maven Central):
// there is no server to register with, so running it marks the SDK initialised, or failed when no
// media id is set.
package rfp;

import android.content.Context;
import android.os.AsyncTask;

import jp.fout.rfp.android.sdk.RFP;

public final class RfpInitTask {
    public final Context context;
    public final AsyncTask<Void, Void, Void> worker;

    public RfpInitTask(Context context) {
        this.context = context;
        this.worker = new Worker();
    }

    private static final class Worker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            RfpSdk.initStatus = RfpSdk.mediaId == null || RfpSdk.mediaId.isEmpty()
                    ? RFP.RFPInitStatusType.RFPInitStatusTypeFailed
                    : RFP.RFPInitStatusType.RFPInitStatusTypeDone;
            return null;
        }
    }
}
