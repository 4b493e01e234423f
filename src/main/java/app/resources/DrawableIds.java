/*
 * Maps each drawable name to a fixed int id, held as compile-time constants that other code reads
 * by field name instead of by number. Every value lies between 0x7f070006 and 0x7f0700aa, so all
 * of them share the high half 0x7f07 and differ only in the low 16 bits. Each decimal literal is
 * repeated in hex in its trailing comment. The class has no methods or mutable state, and the
 * values rise with the alphabetical order of the names.
 */
package app.resources;

/**
 * Holds no instance data, so every use goes through the static fields. Each field is a static
 * final int with a constant initializer, so the Java compiler copies its value into every class
 * that reads it. A value changed here only takes effect in those classes after they are recompiled
 * too.
 */
public final class DrawableIds {
    /**
     * The decimal and hex forms must name the same number. 0x7f070000 is 127 times 16777216 plus 7
     * times 65536, which is 2131165184, and adding the low half 6 gives 2131165190. With 0x7f as
     * the top byte the value stays below 2147483647, so it is positive as a signed int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha =
        2131165190; // 0x7f070006
    public static final int abc_action_bar_item_background_material =
        2131165191; // 0x7f070007
    public static final int abc_btn_borderless_material =
        2131165192; // 0x7f070008
    /**
     * Consecutive names take consecutive ids here. abc_btn_borderless_material has low half 8 and
     * this field has 9, so 2131165192 plus 1 gives 2131165193.
     */
    public static final int abc_btn_check_material = 2131165193; // 0x7f070009
    public static final int abc_btn_check_material_anim =
        2131165194; // 0x7f07000a
    public static final int abc_btn_check_to_on_mtrl_000 =
        2131165195; // 0x7f07000b
    public static final int abc_btn_check_to_on_mtrl_015 =
        2131165196; // 0x7f07000c
    public static final int abc_btn_colored_material =
        2131165197; // 0x7f07000d
    public static final int abc_btn_default_mtrl_shape =
        2131165198; // 0x7f07000e
    public static final int abc_btn_radio_material = 2131165199; // 0x7f07000f
    public static final int abc_btn_radio_material_anim =
        2131165200; // 0x7f070010
    public static final int abc_btn_radio_to_on_mtrl_000 =
        2131165201; // 0x7f070011
    public static final int abc_btn_radio_to_on_mtrl_015 =
        2131165202; // 0x7f070012
    public static final int abc_btn_switch_to_on_mtrl_00001 =
        2131165203; // 0x7f070013
    public static final int abc_btn_switch_to_on_mtrl_00012 =
        2131165204; // 0x7f070014
    public static final int abc_cab_background_internal_bg =
        2131165205; // 0x7f070015
    public static final int abc_cab_background_top_material =
        2131165206; // 0x7f070016
    public static final int abc_cab_background_top_mtrl_alpha =
        2131165207; // 0x7f070017
    public static final int abc_control_background_material =
        2131165208; // 0x7f070018
    public static final int abc_dialog_material_background =
        2131165209; // 0x7f070019
    public static final int abc_edit_text_material = 2131165210; // 0x7f07001a
    public static final int abc_ic_ab_back_material = 2131165211; // 0x7f07001b
    public static final int abc_ic_arrow_drop_right_black_24dp =
        2131165212; // 0x7f07001c
    public static final int abc_ic_clear_material = 2131165213; // 0x7f07001d
    public static final int abc_ic_commit_search_api_mtrl_alpha =
        2131165214; // 0x7f07001e
    public static final int abc_ic_go_search_api_material =
        2131165215; // 0x7f07001f
    public static final int abc_ic_menu_copy_mtrl_am_alpha =
        2131165216; // 0x7f070020
    public static final int abc_ic_menu_cut_mtrl_alpha =
        2131165217; // 0x7f070021
    public static final int abc_ic_menu_overflow_material =
        2131165218; // 0x7f070022
    public static final int abc_ic_menu_paste_mtrl_am_alpha =
        2131165219; // 0x7f070023
    public static final int abc_ic_menu_selectall_mtrl_alpha =
        2131165220; // 0x7f070024
    public static final int abc_ic_menu_share_mtrl_alpha =
        2131165221; // 0x7f070025
    public static final int abc_ic_search_api_material =
        2131165222; // 0x7f070026
    public static final int abc_ic_star_black_16dp = 2131165223; // 0x7f070027
    public static final int abc_ic_star_black_36dp = 2131165224; // 0x7f070028
    public static final int abc_ic_star_black_48dp = 2131165225; // 0x7f070029
    public static final int abc_ic_star_half_black_16dp =
        2131165226; // 0x7f07002a
    public static final int abc_ic_star_half_black_36dp =
        2131165227; // 0x7f07002b
    public static final int abc_ic_star_half_black_48dp =
        2131165228; // 0x7f07002c
    public static final int abc_ic_voice_search_api_material =
        2131165229; // 0x7f07002d
    public static final int abc_item_background_holo_dark =
        2131165230; // 0x7f07002e
    public static final int abc_item_background_holo_light =
        2131165231; // 0x7f07002f
    public static final int abc_list_divider_material = 2131165232; // 0x7f070030
    public static final int abc_list_divider_mtrl_alpha =
        2131165233; // 0x7f070031
    public static final int abc_list_focused_holo = 2131165234; // 0x7f070032
    public static final int abc_list_longpressed_holo =
        2131165235; // 0x7f070033
    public static final int abc_list_pressed_holo_dark =
        2131165236; // 0x7f070034
    public static final int abc_list_pressed_holo_light =
        2131165237; // 0x7f070035
    public static final int abc_list_selector_background_transition_holo_dark =
        2131165238; // 0x7f070036
    public static final int abc_list_selector_background_transition_holo_light =
        2131165239; // 0x7f070037
    public static final int abc_list_selector_disabled_holo_dark =
        2131165240; // 0x7f070038
    public static final int abc_list_selector_disabled_holo_light =
        2131165241; // 0x7f070039
    public static final int abc_list_selector_holo_dark =
        2131165242; // 0x7f07003a
    public static final int abc_list_selector_holo_light =
        2131165243; // 0x7f07003b
    public static final int abc_menu_hardkey_panel_mtrl_mult =
        2131165244; // 0x7f07003c
    public static final int abc_popup_background_mtrl_mult =
        2131165245; // 0x7f07003d
    public static final int abc_ratingbar_indicator_material =
        2131165246; // 0x7f07003e
    public static final int abc_ratingbar_material = 2131165247; // 0x7f07003f
    public static final int abc_ratingbar_small_material =
        2131165248; // 0x7f070040
    public static final int abc_scrubber_control_off_mtrl_alpha =
        2131165249; // 0x7f070041
    public static final int abc_scrubber_control_to_pressed_mtrl_000 =
        2131165250; // 0x7f070042
    public static final int abc_scrubber_control_to_pressed_mtrl_005 =
        2131165251; // 0x7f070043
    public static final int abc_scrubber_primary_mtrl_alpha =
        2131165252; // 0x7f070044
    public static final int abc_scrubber_track_mtrl_alpha =
        2131165253; // 0x7f070045
    public static final int abc_seekbar_thumb_material =
        2131165254; // 0x7f070046
    public static final int abc_seekbar_tick_mark_material =
        2131165255; // 0x7f070047
    public static final int abc_seekbar_track_material =
        2131165256; // 0x7f070048
    public static final int abc_spinner_mtrl_am_alpha =
        2131165257; // 0x7f070049
    public static final int abc_spinner_textfield_background_material =
        2131165258; // 0x7f07004a
    public static final int abc_switch_thumb_material =
        2131165259; // 0x7f07004b
    public static final int abc_switch_track_mtrl_alpha =
        2131165260; // 0x7f07004c
    public static final int abc_tab_indicator_material =
        2131165261; // 0x7f07004d
    public static final int abc_tab_indicator_mtrl_alpha =
        2131165262; // 0x7f07004e
    public static final int abc_text_cursor_material =
        2131165263; // 0x7f07004f
    public static final int abc_text_select_handle_left_mtrl_dark =
        2131165264; // 0x7f070050
    public static final int abc_text_select_handle_left_mtrl_light =
        2131165265; // 0x7f070051
    public static final int abc_text_select_handle_middle_mtrl_dark =
        2131165266; // 0x7f070052
    public static final int abc_text_select_handle_middle_mtrl_light =
        2131165267; // 0x7f070053
    public static final int abc_text_select_handle_right_mtrl_dark =
        2131165268; // 0x7f070054
    public static final int abc_text_select_handle_right_mtrl_light =
        2131165269; // 0x7f070055
    public static final int abc_textfield_activated_mtrl_alpha =
        2131165270; // 0x7f070056
    public static final int abc_textfield_default_mtrl_alpha =
        2131165271; // 0x7f070057
    public static final int abc_textfield_search_activated_mtrl_alpha =
        2131165272; // 0x7f070058
    public static final int abc_textfield_search_default_mtrl_alpha =
        2131165273; // 0x7f070059
    public static final int abc_textfield_search_material =
        2131165274; // 0x7f07005a
    /**
     * This is the last id in the first unbroken run, which climbs by one from low half 0x06 to
     * 0x5b. The next field jumps to 0x5f, so an id cannot be found by adding an offset to a known
     * one and must always be read from its field.
     */
    public static final int abc_vector_test = 2131165275; // 0x7f07005b
    /**
     * Starts a second run that climbs from 0x5f to 0x66. 2131165279 minus 2131165275 is 4, which
     * matches the hex step from 0x5b.
     */
    public static final int btn_checkbox_checked_mtrl =
        2131165279; // 0x7f07005f
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation =
        2131165280; // 0x7f070060
    public static final int btn_checkbox_unchecked_mtrl =
        2131165281; // 0x7f070061
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation =
        2131165282; // 0x7f070062
    public static final int btn_radio_off_mtrl = 2131165283; // 0x7f070063
    public static final int btn_radio_off_to_on_mtrl_animation =
        2131165284; // 0x7f070064
    public static final int btn_radio_on_mtrl = 2131165285; // 0x7f070065
    public static final int btn_radio_on_to_off_mtrl_animation =
        2131165286; // 0x7f070066
    /**
     * Another jump, from 0x66 to 0x99, which is 51 ids higher: 2131165337 minus 2131165286 is 51.
     * The run that follows climbs by one through 0xa4.
     */
    public static final int notification_action_background =
        2131165337; // 0x7f070099
    public static final int notification_bg = 2131165338; // 0x7f07009a
    public static final int notification_bg_low = 2131165339; // 0x7f07009b
    public static final int notification_bg_low_normal =
        2131165340; // 0x7f07009c
    public static final int notification_bg_low_pressed =
        2131165341; // 0x7f07009d
    /**
     * Values in this run keep rising with the alphabetical order of the names, with 0x9e here
     * after 0x9d. Inserting a new name in the middle of the list does not by itself keep that
     * order, because each value is written out explicitly.
     */
    public static final int notification_bg_normal = 2131165342; // 0x7f07009e
    public static final int notification_bg_normal_pressed =
        2131165343; // 0x7f07009f
    public static final int notification_icon_background =
        2131165344; // 0x7f0700a0
    public static final int notification_template_icon_bg =
        2131165345; // 0x7f0700a1
    public static final int notification_template_icon_low_bg =
        2131165346; // 0x7f0700a2
    public static final int notification_tile_bg = 2131165347; // 0x7f0700a3
    public static final int notify_panel_notification_icon_bg =
        2131165348; // 0x7f0700a4
    /**
     * The last two ids, 0xa9 and 0xaa, follow 0xa4 after a step of 5. So the low halves used in
     * this class run from 6 to 170, with gaps.
     */
    public static final int tooltip_frame_dark = 2131165353; // 0x7f0700a9
    /**
     * Highest id in the class. Equality checks against these constants can tell fields apart
     * because no two fields here share a value. None of them equals an id in the other two
     * classes, since those use different high halves.
     */
    public static final int tooltip_frame_light = 2131165354; // 0x7f0700aa
}
