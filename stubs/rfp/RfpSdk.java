// Stand-in for the RFP ad SDK's shared state (the RFP SDK is not served by Maven Central): the
// media id, the initialisation state and task, the user agent and the executor that ad work runs on.
package rfp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.fout.rfp.android.sdk.RFP;

public final class RfpSdk {
    public static volatile String mediaId;
    public static volatile RFP.RFPInitStatusType initStatus = RFP.RFPInitStatusType.RFPInitStatusTypeNone;
    public static volatile RfpInitTask initTask;
    public static volatile String userAgent;
    public static volatile boolean logSuppressed;
    public static final Executor executor = Executors.newCachedThreadPool();

    private RfpSdk() {
    }
}
