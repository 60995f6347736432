package de.elletec.plus.interactor.common.utils

data object DateTimeFormats {
    // CONTRACT: Date built with this pattern should support
    // 2021-12-22 and 2021-12-22T14:50:24.679Z
    // Please review if this contract still holds when adjusting the pattern
    const val DATE_FORMAT_ISO = "yyyy-MM-dd"
    const val DATE_FORMAT_YEAR = "yyyy"
    const val DATE_FORMAT_MONTH_YEAR = "MMMM yyyy"
    const val DATE_FORMAT_DAY_MONTH = "dd.MM."
    const val DATE_FORMAT_DOTTED = "dd.MM.yyyy"
    const val DATE_FORMAT_WEEKDAY = "EEEE"
    const val DATE_FORMAT_WEEKDAY_SHORT = "EE"
    const val DATE_FORMAT_WEEKDAY_DATE = "EE, dd.MM.yy"
    const val DATE_FORMAT_SHORT_YEAR = "dd.MM.yy"
    const val DATE_FORMAT_LONG = "dd. MMMM yyyy"
    const val DATE_FORMAT_COMPACT = "ddMMyyyy"
    const val DATE_TIME_FORMAT = "HH:mm"
    /**
     * Optional sections accept one to three fraction digits and an offset such as Z or +01:00;
     * OffsetDateTime parsing still fails when no offset is present.
     */
    const val SERVER_DATE_TIME_FORMAT_WITH_MILLIS =
        "yyyy-MM-dd'T'HH:mm:ss[.SSS][.SS][.S][XXX][XX][X]"
}
