package com.example.cmplibrary;

public final class R {
    private R() {}

    public static final class id {
        public static final int accept_all_btn = 2131427360;
        public static final int cancel_btn = 2131427713;
        public static final int description_scrollview = 2131428032;
        public static final int msg_body_tv = 2131428709;
        public static final int native_message_v6 = 2131428765;
        public static final int reject_all_btn = 2131429006;
        public static final int show_options_btn = 2131429114;
        public static final int title_tv = 2131429309;
    }

    public static final class layout {
        public static final int sample_native_message_v6 = 2131624435;
    }

    public static final class string {
        public static final int agree_label = 2132082728;
        public static final int cancel_label = 2132082858;
        public static final int default_message_body = 2132083018;
        public static final int default_title = 2132083020;
        public static final int reject_all_label = 2132084137;
        public static final int show_options_label = 2132084258;
    }
}
