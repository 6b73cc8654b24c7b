package com.zenmeren.commons;

public final class R {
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
    public static final class attr {
        /**  Enum property indicating the type of map. 
             must be one of the following constant values.

<p>Must be one of the following constant values.</p>

<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>normal</code></td><td>1</td><td></td></tr>
<tr><td><code>satellite</code></td><td>2</td><td></td></tr>
<tr><td><code>terrain</code></td><td>3</td><td></td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
</table>
         */
        public static final int mapType=0x7f010000;
        /**  Float property indicating the camera bearing, which is the direction that the camera is pointing in, measured in degrees clockwise from north. 
             <p>This is a float value. 
         */
        public static final int cameraBearing=0x7f010001;
        /**  The initial latitude of the camera's target. 
             must be a floating point value, such as "<code>-53.1</code>".
         */
        public static final int cameraTargetLat=0x7f010002;
        /**  The initial longitude of the camera's target. 
             must be a floating point value, such as "<code>53.1</code>".
         */
        public static final int cameraTargetLng=0x7f010003;
        /**  The initial camera tilt, which is the angle, in degrees, that the camera is tilted away from the nadir. 
             must be a floating point value, such as "<code>40.0</code>".
         */
        public static final int cameraTilt=0x7f010004;
        /**  The initial camera zoom level. 
             must be a floating point value, such as "<code>20.0</code>".
         */
        public static final int cameraZoom=0x7f010005;
        /**  Controls if the compass can be used in the map display. The user must touch the 
 map to display the compass. The compass will be displayed on the top
 left hand side of the map. It indicates the orientation of the map by
 pointing to the North. This only applies when the bearing of the map is
 not equal to 0. 
             <p>This is a boolean value. 
         */
        public static final int uiCompass=0x7f010006;
        /**  Controls if the rotation gesture can be used in the map view. The user must two or more fingers
 on the map to rotate the camera. This attribute also controls the display
 of the compass on the map. This only applies when bearing is
 not equal to 0. 
             <p>This is a boolean value. 
         */
        public static final int uiRotateGestures=0x7f010007;
        /**  Controls if scrolling gestures can be used in the map view. When enabled the user can
 scroll the map view by dragging the map. 
             <p>This is a boolean value. 
         */
        public static final int uiScrollGestures=0x7f010008;
        /**  Controls if tilt gestures can be used on the map. The user must drag the map with two
 fingers touching the screen together to tilt the camera. This attribute also
 controls the display of the map toolbar. 
             <p>This is a boolean value. 
         */
        public static final int uiTiltGestures=0x7f010009;
        /**  Controls if zooming gestures can be used in the map view. When enabled the user can zoom
 around a certain point in the map view by double tapping, holding the
 second tap, and dragging the finger. Tilting the map can also be performed
 using this gesture. If disabled, the user will still be able to zoom and
 tilt with the corresponding zoom in, and zoom out buttons. 
             <p>This is a boolean value. 
         */
        public static final int uiZoomGestures=0x7f01000b;
        /**  Controls if zooming controls can be displayed on the map view. 
             <p>This is a boolean value. 
         */
        public static final int uiZoomControls=0x7f01000a;
        /**  Controls whether to use the current fragment or activity to determine lifecycle
 events. If set to false, the lifecycle of the parent will be used. 
             <p>This is a boolean value. 
         */
        public static final int useViewLifecycle=0x7f01000c;
        /**  Property indicating whether the map's 'surface' should be placed on top of its window. 
             <p>This is a boolean value. 
         */
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class drawable {
        public static final int agenda_daily_event=0x7f020000;
        public static final int banner_close=0x7f020015;
        public static final int bottom_bar=0x7f02001b;
        public static final int bottom_bar_highlight=0x7f02001c;
        public static final int button_blue=0x7f020031;
        public static final int scrollbar_horizontal_thumb=0x7f020128;
        public static final int scrollbar_horizontal_track=0x7f020129;
        public static final int tabbar_arrow_left=0x7f020133;
        public static final int tabbar_arrow_right=0x7f020134;
    }
    public static final class string {
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_unknown_issue=0x7f070009;
        public static final int common_google_play_services_unsupported_title=0x7f07000a;
        public static final int common_google_play_services_unsupported_text=0x7f07000b;
        public static final int common_google_play_services_update_button=0x7f07000c;
        public static final int common_signin_button_text_long=0x7f07000d;
        public static final int auth_client_availability_notification_title=0x7f07000e;
        public static final int auth_client_play_services_err_notification_msg=0x7f07000f;
        public static final int auth_client_requested_by_msg=0x7f070010;
        public static final int market_url=0x7f070011;
        public static final int app_title=0x7f070012;
        public static final int days_until_prompt=0x7f070013;
        public static final int launches_until_prompt=0x7f070014;
        public static final int days_before_reminding=0x7f070015;
        public static final int test_mode=0x7f070016;
        public static final int error=0x7f070017;
        public static final int info=0x7f070018;
        public static final int ok=0x7f070019;
        public static final int obteniendo_posicion_actual=0x7f07001a;
        public static final int mi_ubicacion_url_google=0x7f07001b;
        public static final int rate_message=0x7f07001c;
        public static final int rate_message_title=0x7f07001d;
        public static final int rate_button=0x7f07001e;
        public static final int rate_no_button=0x7f07001f;
        public static final int rate_remind_later=0x7f070020;
        public static final int synchronization_periodic_title=0x7f070021;
        public static final int synchronization_periodic_ok=0x7f070022;
    }
    public static final class layout {
        public static final int appirater=0x7f030003;
        public static final int banner_layout=0x7f030014;
        public static final int scrollable_tab_host=0x7f03004e;
    }
    public static final class id {
        /**  Sets the map to be of type Hybrid. 
         */
        public static final int hybrid=0x7f060004;
        /**  Sets the map to be normal. 
         */
        public static final int normal=0x7f060001;
        /**  Sets the map to be of type Satellite. 
         */
        public static final int satellite=0x7f060002;
        /**  Sets the map to be of type Terrain. 
         */
        public static final int terrain=0x7f060003;
        /**  Sets the map to have no display. 
         */
        public static final int none=0x7f060000;
        public static final int message=0x7f060015;
        public static final int rate=0x7f060016;
        public static final int rateLater=0x7f060017;
        public static final int cancel=0x7f060018;
        public static final int banner_layout_image=0x7f060078;
        public static final int banner_layout_close=0x7f060079;
        public static final int scrolltab_parent=0x7f060197;
        public static final int contentViewLayout=0x7f060198;
        public static final int bottomBar=0x7f060199;
        public static final int bottomMenu=0x7f06019a;
        public static final int nav_arrow_left=0x7f06019b;
        public static final int nav_arrow_right=0x7f06019c;
    }
    public static final class styleable {
        /**  Attribute for use with fragments, controlling whether the lifecycle of the fragment
 should be bound to the lifecycle of the view, or the lifecycle of the
 activity. 
         */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**  Attribute for use in fragments specifying whether the surface should be placed
     on top of its window. 
         */
        public static final int MapAttrs_zOrderOnTop = 13;
        /**  Attribute one can use to control if the compass should be displayed. 
         */
        public static final int MapAttrs_uiCompass = 6;
        /**  Attribute one can use to control if the rotation gesture is available on the map. 
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**  Attribute one can use to control if the scroll gesture is available on the map. 
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**  Attribute one can use to control if the tilt gesture is available on the map. 
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**  Attribute one can use to control if the zoom controls should be available on the map. 
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**  Attribute one can use to control if the zoom gestures are available on the map. 
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**  Attribute specifying the initial camera bearing. 
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**  Attribute specifying the initial latitude of the camera's target. 
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**  Attribute specifying the initial longitude of the camera's target. 
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**  Attribute specifying the initial camera tilt. 
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**  Attribute specifying the initial camera zoom level. 
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**  Sets the type of the Google Map when it is created. 
         */
        public static final int MapAttrs_mapType = 0;

        /** Attributes that can be used with a MapFragment or MapView.
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010000,
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005,
            0x7f010006,
            0x7f010007,
            0x7f010008,
            0x7f010009,
            0x7f01000a,
            0x7f01000b,
            0x7f01000c,
            0x7f01000d
        };
    }
}
