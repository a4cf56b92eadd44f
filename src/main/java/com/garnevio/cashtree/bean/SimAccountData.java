/*
 * Jackson-mapped per-SIM account record that also classifies itself. getSimState derives a
 * SimState from the serial number through AppUtils.getOperatorName and the whitelist flag.
 * getStateCode turns the join flag and that state into a short code: XPhone or OPhone for joined
 * accounts, F1 to F3 for rejected SIM states, New otherwise.
 */
package com.garnevio.cashtree.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.socks.library.KLog;
import com.garnevio.cashtree.common.AppUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimAccountData implements Serializable {
    @JsonProperty("p")
    public String phoneNumber;

    /**
     * Int flag: 0 means the country test in getSimState applies, and any other value lifts it.
     */
    @JsonProperty("a")
    public int isIncludeWhiteList;

    @JsonProperty("t")
    public long registeredDate;

    @JsonProperty("r")
    public boolean isAlreadyJoin;

    @JsonProperty("c")
    public long cashAmount;

    @JsonProperty("s")
    public String serialNumber;

    // ==============================================================================================
    // Method
    // ==============================================================================================

    public SimState getSimState() {
        SimState result = SimState.Normal;
        if (TextUtils.isEmpty(serialNumber)) {
            result = SimState.No_Sim_Card;
        } else {
            String operatorName = AppUtils.getOperatorName(serialNumber);
            // An empty operator name always fails. A name not starting with 510 fails only when
            // the whitelist flag is 0; for example, 45005 with flag 1 passes this test.
            if (TextUtils.isEmpty(operatorName) || (!operatorName.startsWith("510") && isIncludeWhiteList == 0)) {
                result = SimState.Not_Allowed_Country;
            } else if (operatorName.startsWith("51003") || operatorName.startsWith("51027")) {
                result = SimState.Not_Allowed_Operator;
            } else {
                KLog.v("operatorName : " + operatorName);
            }
        }

        return result;
    }

    public String getStateCode() {
        String result = "";
        // A joined account yields XPhone or OPhone from the phone number alone, without checking
        // the SIM state.
        if (isAlreadyJoin) {
            result = TextUtils.isEmpty(phoneNumber) ? "XPhone" : "OPhone";
        } else if (getSimState() != SimState.Normal) {
            switch (getSimState()) {
                case No_Sim_Card:
                    result = "F1";
                    break;
                case Not_Allowed_Country:
                    result = "F2";
                    break;
                case Not_Allowed_Operator:
                    result = "F3";
                    break;
            }
        } else {
            result = "New";
        }
        return result;
    }

    // ==============================================================================================
    // Member
    // ==============================================================================================

    public enum SimState {
        Normal, Not_Allowed_Country, Not_Allowed_Operator, No_Sim_Card
    }
}
