package com.zenmeren.vending;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f02009f;
    }
    public static final class id {
        public static final int progressBar1=0x7f06000d;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_purchase=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f070023;
        public static final int hello_world=0x7f070027;
        public static final int menu_settings=0x7f070028;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080000;
    }
}
