package com.zenmeren.analytics;

public final class R {
    public static final class anim {
        public static final int animation_none = 2130968576;
        public static final int grow_from_center = 2130968579;
        public static final int news_animation = 2130968584;
        public static final int scale_from_bottom_left = 2130968591;
        public static final int shrink_from_center = 2130968592;
        public static final int slide_from_bottom = 2130968593;
        public static final int slide_from_left = 2130968594;
        public static final int slide_from_right = 2130968595;
        public static final int slide_from_top = 2130968596;
    }
    public static final class attr {
        public static final int cameraBearing = 2130771969;
        public static final int cameraTargetLat = 2130771970;
        public static final int cameraTargetLng = 2130771971;
        public static final int cameraTilt = 2130771972;
        public static final int cameraZoom = 2130771973;
        public static final int mapType = 2130771968;
        public static final int uiCompass = 2130771974;
        public static final int uiRotateGestures = 2130771975;
        public static final int uiScrollGestures = 2130771976;
        public static final int uiTiltGestures = 2130771977;
        public static final int uiZoomControls = 2130771978;
        public static final int uiZoomGestures = 2130771979;
        public static final int useViewLifecycle = 2130771980;
        public static final int zOrderOnTop = 2130771981;
    }
    public static final class drawable {
        public static final int agenda_daily_event = 2130837504;
        public static final int banner_close = 2130837525;
        public static final int bottom_bar = 2130837531;
        public static final int bottom_bar_highlight = 2130837532;
        public static final int button_blue = 2130837553;
        public static final int scrollbar_horizontal_thumb = 2130837800;
        public static final int scrollbar_horizontal_track = 2130837801;
        public static final int tabbar_arrow_left = 2130837811;
        public static final int tabbar_arrow_right = 2130837812;
    }
    public static final class id {
        public static final int banner_layout_close = 2131099769;
        public static final int banner_layout_image = 2131099768;
        public static final int bottomBar = 2131100057;
        public static final int bottomMenu = 2131100058;
        public static final int cancel = 2131099672;
        public static final int contentViewLayout = 2131100056;
        public static final int hybrid = 2131099652;
        public static final int message = 2131099669;
        public static final int nav_arrow_left = 2131100059;
        public static final int nav_arrow_right = 2131100060;
        public static final int none = 2131099648;
        public static final int normal = 2131099649;
        public static final int rate = 2131099670;
        public static final int rateLater = 2131099671;
        public static final int satellite = 2131099650;
        public static final int scrolltab_parent = 2131100055;
        public static final int terrain = 2131099651;
    }
    public static final class layout {
        public static final int appirater = 2130903043;
        public static final int banner_layout = 2130903060;
        public static final int scrollable_tab_host = 2130903118;
    }
    public static final class string {
        public static final int app_name = 2131165219;
        public static final int app_title = 2131165202;
        public static final int auth_client_availability_notification_title = 2131165198;
        public static final int auth_client_play_services_err_notification_msg = 2131165199;
        public static final int auth_client_requested_by_msg = 2131165200;
        public static final int common_google_play_services_enable_button = 2131165190;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_title = 2131165188;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165185;
        public static final int common_google_play_services_install_text_tablet = 2131165186;
        public static final int common_google_play_services_install_title = 2131165184;
        public static final int common_google_play_services_unknown_issue = 2131165193;
        public static final int common_google_play_services_unsupported_text = 2131165195;
        public static final int common_google_play_services_unsupported_title = 2131165194;
        public static final int common_google_play_services_update_button = 2131165196;
        public static final int common_google_play_services_update_text = 2131165192;
        public static final int common_google_play_services_update_title = 2131165191;
        public static final int common_signin_button_text_long = 2131165197;
        public static final int days_before_reminding = 2131165205;
        public static final int days_until_prompt = 2131165203;
        public static final int error = 2131165207;
        public static final int info = 2131165208;
        public static final int launches_until_prompt = 2131165204;
        public static final int market_url = 2131165201;
        public static final int mi_ubicacion_url_google = 2131165211;
        public static final int obteniendo_posicion_actual = 2131165210;
        public static final int ok = 2131165209;
        public static final int rate_button = 2131165214;
        public static final int rate_message = 2131165212;
        public static final int rate_message_title = 2131165213;
        public static final int rate_no_button = 2131165215;
        public static final int rate_remind_later = 2131165216;
        public static final int synchronization_periodic_ok = 2131165218;
        public static final int synchronization_periodic_title = 2131165217;
        public static final int test_mode = 2131165206;
    }
    public static final class style {
        public static final int AppTheme = 2131230720;
    }
    public static final class styleable {
        public static final int[] MapAttrs = {
            2130771968, 2130771969, 2130771970, 2130771971,
            2130771972, 2130771973, 2130771974, 2130771975,
            2130771976, 2130771977, 2130771978, 2130771979,
            2130771980, 2130771981
        };
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
