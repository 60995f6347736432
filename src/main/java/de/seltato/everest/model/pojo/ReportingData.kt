/*
 * Groups reporting settings, each with a default, so an empty constructor call gives usable
 * values.
 */
package de.seltato.everest.model.pojo

data class ReportingData(
    var agofCode: String = "",
    var comment: String = "",
    var isReportVideoStart: Boolean = false,
    var startTyp: String = "user"
)
