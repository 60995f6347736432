// Stand-in for the spinner date picker library com.tsongkha.spinnerdatepicker (not served): the picker view type the
// date callback names (the stand-in dialog uses the platform's picker and passes one of these).
package com.tsongkha.spinnerdatepicker;

public class DatePicker {
}
