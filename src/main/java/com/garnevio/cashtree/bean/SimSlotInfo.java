/*
 * Mutable holder for one SIM slot's serial, provider name, SIM state and IMEI, with the serial
 * normalised through AppUtils.formatSerialNumber when it is set.
 */
package com.garnevio.cashtree.bean;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.garnevio.cashtree.common.AppUtils;

public class SimSlotInfo {

    private String serialNumber;
    private String providerName;
    /**
     * Starts as SIM_STATE_UNKNOWN, so isAvailable stays false until setSimState records
     * SIM_STATE_READY.
     */
    private int simState = TelephonyManager.SIM_STATE_UNKNOWN;
    private String imei;

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Takes a Context because formatting is passed to AppUtils.formatSerialNumber.
     */
    public void setSerialNumber(Context context, String serialNumber) {
        this.serialNumber = AppUtils.formatSerialNumber(context, serialNumber);
    }

    public String getProviderName() {
        return providerName;
    }

    public int getSimState() {
        return simState;
    }

    public void setSimState(int simState) {
        this.simState = simState;
    }

    public boolean isAvailable() {
        return simState == TelephonyManager.SIM_STATE_READY;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
