package com.zenmeren.pushnotification;

public final class R {
    public static final class attr {
        public static final int cameraBearing=0x7f010001;
        public static final int cameraTargetLat=0x7f010002;
        public static final int cameraTargetLng=0x7f010003;
        public static final int cameraTilt=0x7f010004;
        public static final int cameraZoom=0x7f010005;
        public static final int mapType=0x7f010000;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        public static final int useViewLifecycle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class drawable {
        public static final int agenda_daily_event=0x7f020000;
        public static final int banner_close=0x7f020015;
        public static final int bottom_bar=0x7f02001b;
        public static final int bottom_bar_highlight=0x7f02001c;
        public static final int button_blue=0x7f020031;
        public static final int ic_action_search=0x7f02003a;
        public static final int ic_launcher=0x7f02009f;
        public static final int scrollbar_horizontal_thumb=0x7f020128;
        public static final int scrollbar_horizontal_track=0x7f020129;
        public static final int tabbar_arrow_left=0x7f020133;
        public static final int tabbar_arrow_right=0x7f020134;
    }
    public static final class id {
        public static final int banner_layout_close=0x7f060079;
        public static final int banner_layout_image=0x7f060078;
        public static final int bottomBar=0x7f060199;
        public static final int bottomMenu=0x7f06019a;
        public static final int cancel=0x7f060018;
        public static final int contentViewLayout=0x7f060198;
        public static final int hybrid=0x7f060004;
        public static final int menu_settings=0x7f0601d8;
        public static final int message=0x7f060015;
        public static final int nav_arrow_left=0x7f06019b;
        public static final int nav_arrow_right=0x7f06019c;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int rate=0x7f060016;
        public static final int rateLater=0x7f060017;
        public static final int satellite=0x7f060002;
        public static final int scrolltab_parent=0x7f060197;
        public static final int terrain=0x7f060003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;

        public static final int appirater=0x7f030003;
        public static final int banner_layout=0x7f030014;
        public static final int main=0x7f030046;
        public static final int scrollable_tab_host=0x7f03004e;
    }
    public static final class menu {
        public static final int activity_main=0x7f0c0000;
    }
    public static final class string {
        public static final int app_name=0x7f070023;
        public static final int app_title=0x7f070012;
        public static final int auth_client_availability_notification_title=0x7f07000e;
        public static final int auth_client_play_services_err_notification_msg=0x7f07000f;
        public static final int auth_client_requested_by_msg=0x7f070010;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_unknown_issue=0x7f070009;
        public static final int common_google_play_services_unsupported_text=0x7f07000b;
        public static final int common_google_play_services_unsupported_title=0x7f07000a;
        public static final int common_google_play_services_update_button=0x7f07000c;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text_long=0x7f07000d;
        public static final int days_before_reminding=0x7f070015;
        public static final int days_until_prompt=0x7f070013;
        public static final int error=0x7f070017;
        public static final int error_autoguardado_formulario=0x7f070026;
        public static final int hello=0x7f070024;
        public static final int hello_world=0x7f070027;
        public static final int info=0x7f070018;
        public static final int launches_until_prompt=0x7f070014;
        public static final int market_url=0x7f070011;
        public static final int menu_settings=0x7f070028;
        public static final int mi_ubicacion_url_google=0x7f07001b;
        public static final int obteniendo_posicion_actual=0x7f07001a;
        public static final int ok=0x7f070019;
        public static final int rate_button=0x7f07001e;
        public static final int rate_message=0x7f07001c;
        public static final int rate_message_title=0x7f07001d;
        public static final int rate_no_button=0x7f07001f;
        public static final int rate_remind_later=0x7f070020;
        public static final int required_error_format=0x7f070025;
        public static final int synchronization_periodic_ok=0x7f070022;
        public static final int synchronization_periodic_title=0x7f070021;
        public static final int test_mode=0x7f070016;
        public static final int title_activity_main=0x7f070029;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080000;
    }
    public static final class anim {
        public static final int animation_none=0x7f040000;
        public static final int grow_from_center=0x7f040003;
        public static final int news_animation=0x7f040008;
        public static final int scale_from_bottom_left=0x7f04000f;
        public static final int shrink_from_center=0x7f040010;
        public static final int slide_from_bottom=0x7f040011;
        public static final int slide_from_left=0x7f040012;
        public static final int slide_from_right=0x7f040013;
        public static final int slide_from_top=0x7f040014;
    }
    public static final class styleable {
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
