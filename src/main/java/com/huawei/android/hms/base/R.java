package com.huawei.android.hms.base;

public final class R
{
    private R()
    {
    }

    public static final class color
    {
        private color()
        {
        }

        public static int emui_color_gray_1 = 0x7f050086;

        public static int emui_color_gray_10 = 0x7f050087;

        public static int emui_color_gray_7 = 0x7f050088;
    }

    public static final class id
    {
        private id()
        {
        }

        public static int enable_service_text = 0x7f0800df;
    }

    public static final class layout
    {
        private layout()
        {
        }

        public static int activity_endisable_service = 0x7f0b001c;
    }

    public static final class string
    {
        private string()
        {
        }

        public static int hms_apk_not_installed_hints = 0x7f0e00ff;

        public static int hms_bindfaildlg_message = 0x7f0e0100;

        public static int hms_bindfaildlg_title = 0x7f0e0101;

        public static int hms_confirm = 0x7f0e0107;

        public static int hms_is_spoof = 0x7f0e0119;

        public static int hms_spoof_hints = 0x7f0e011b;
    }

    public static final class style
    {
        private style()
        {
        }

        public static int Base_Translucent = 0x7f0f00eb;
    }
}
