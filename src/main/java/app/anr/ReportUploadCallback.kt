/*
 * Handles the response to a report upload. Only when the response carries no error and its JSON
 * has success set to true is e_2.b called with each report's a_3 value. Both action branches take
 * the same steps, so any action value gets this handling.
 */
package app.anr

import com.facebook.k_2
import com.facebook.s_2
import kotlin.jvm.internal.e_2
import org.json.JSONException

class ReportUploadCallback(val action: Int, val reports: List<s8.a>) :
    k_2 {
    override fun a(response: s_2) {
        
        try {
            val resJson = response.a_3
            val error = response.d
            if (action == UPLOAD_REPORT_ACTION_SEND) {
                if (error == null) {
                    // getBoolean throws JSONException when success is missing or not convertible
                    // to a boolean, and the catch below absorbs it.
                    if (resJson != null && resJson.getBoolean("success")) {
                        for (report in reports) {
                            e_2.b(report.a_3)
                        }
                    }
                }
            }
            else {
                if(error == null) {
                    if (resJson != null && resJson.getBoolean("success")) {
                        for (report in reports) {
                            e_2.b(report.a_3)
                        }
                    }
                }
            }

        } catch (ex: JSONException) {
            // malformed response: the reports are kept
        }
    }

    companion object {
        const val UPLOAD_REPORT_ACTION_SEND = 0
    }
}
