package com.huawei.hms.pay;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int emui_color_gray_1 = 2131099825;
        public static final int emui_color_gray_10 = 2131099826;
        public static final int emui_color_gray_7 = 2131099827;
    }

    public static final class id {
        private id() {
        }

        public static final int enable_service_text = 2131362411;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_endisable_service = 2131558468;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2132017248;

        public static final int hms_bindfaildlg_message = 2132017697;

        public static final int hms_bindfaildlg_title = 2132017698;

        public static final int hms_confirm = 2132017699;
    }
}
