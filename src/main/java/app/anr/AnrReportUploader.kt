/*
 * Gathers cached ANR report files, keeps the ones whose a() check passes and orders them through
 * b_2.G0 with g_2.b. It then passes up to five of them as one JSON array named anr_reports to
 * e_2.k. A ReportUploadCallback built with the ordered list handles the response.
 */
package app.anr

import c1.g_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.b_2
import kotlin.jvm.internal.e_2
import org.json.JSONArray
import q8.g0_2
import q8.h0_2

object AnrReportUploader {
    val uploading = AtomicBoolean(false)

    fun uploadCachedReports() {
        if (v8.a.b(AnrReportUploader::class.java)) return

        try {
            // Nothing is gathered or passed on when h0_2.K() is true.
            if (h0_2.K()) return

            val reportFiles = e_2.c()?.listFiles(g0_2.c)
            val reports =
                reportFiles?.map { s8.a(it) } ?: arrayListOf()

            val validReportList:ArrayList<s8.a> = arrayListOf()
            reports.forEach {
                if(it.a()) {
                    validReportList.add(it)
                }
            }

            val reportList = b_2.G0(g_2.b, validReportList) as List<s8.a>

            val report = JSONArray()
            // at most five reports are sent at once
            val n = kotlin.math.min(reportList.size, 5)

            for (i in 0 until n) {
                report.put(reportList.get(i))
            }
            e_2.k(
                "anr_reports",
                report,
                ReportUploadCallback(ReportUploadCallback.UPLOAD_REPORT_ACTION_SEND, reportList)
            )

        } catch (t: Throwable) {
            v8.a.a(AnrReportUploader::class.java, t)
        }
    }

}
