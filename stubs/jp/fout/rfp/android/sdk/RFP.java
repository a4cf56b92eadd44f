// Stand-in for jp.fout.rfp.android.sdk.RFP (the RFP ad SDK is not served by Maven Central): the
// SDK's initialisation states.
package jp.fout.rfp.android.sdk;

public final class RFP {
    public enum RFPInitStatusType {
        RFPInitStatusTypeNone, RFPInitStatusTypeStart, RFPInitStatusTypeDone, RFPInitStatusTypeFailed
    }

    private RFP() {
    }
}
