/*
 * Maps each layout name to a fixed int id, declared as compile-time constants with no methods or
 * state. All values share the high half 0x7f0c, as the trailing hex comments show, and they rise
 * with the alphabetical order of the names.
 */
package app.resources;

/**
 * Like the other id classes, its fields are inlined by the compiler into the code that reads them,
 * so callers must be recompiled when a value here changes.
 */
public final  class LayoutIds {
    /**
     * The lowest layout id, with low half 0: 0x7f0c0000 is 2130706432 plus 12 times 65536, giving
     * 2131492864. Each of the next 27 fields adds one, up to 0x1b.
     */
    public static final int abc_action_bar_title_item = 2131492864; // 0x7f0c0000
    public static final int abc_action_bar_up_container = 2131492865; // 0x7f0c0001
    public static final int abc_action_menu_item_layout = 2131492866; // 0x7f0c0002
    public static final int abc_action_menu_layout = 2131492867; // 0x7f0c0003
    public static final int abc_action_mode_bar = 2131492868; // 0x7f0c0004
    public static final int abc_action_mode_close_item_material = 2131492869; // 0x7f0c0005
    public static final int abc_activity_chooser_view = 2131492870; // 0x7f0c0006
    public static final int abc_activity_chooser_view_list_item = 2131492871; // 0x7f0c0007
    public static final int abc_alert_dialog_button_bar_material = 2131492872; // 0x7f0c0008
    public static final int abc_alert_dialog_material = 2131492873; // 0x7f0c0009
    public static final int abc_alert_dialog_title_material = 2131492874; // 0x7f0c000a
    public static final int abc_cascading_menu_item_layout = 2131492875; // 0x7f0c000b
    public static final int abc_dialog_title_material = 2131492876; // 0x7f0c000c
    public static final int abc_expanded_menu_layout = 2131492877; // 0x7f0c000d
    public static final int abc_list_menu_item_checkbox = 2131492878; // 0x7f0c000e
    public static final int abc_list_menu_item_icon = 2131492879; // 0x7f0c000f
    public static final int abc_list_menu_item_layout = 2131492880; // 0x7f0c0010
    public static final int abc_list_menu_item_radio = 2131492881; // 0x7f0c0011
    public static final int abc_popup_menu_header_item_layout = 2131492882; // 0x7f0c0012
    public static final int abc_popup_menu_item_layout = 2131492883; // 0x7f0c0013
    public static final int abc_screen_content_include = 2131492884; // 0x7f0c0014
    public static final int abc_screen_simple = 2131492885; // 0x7f0c0015
    public static final int abc_screen_simple_overlay_action_mode = 2131492886; // 0x7f0c0016
    public static final int abc_screen_toolbar = 2131492887; // 0x7f0c0017
    public static final int abc_search_dropdown_item_icons_2line = 2131492888; // 0x7f0c0018
    public static final int abc_search_view = 2131492889; // 0x7f0c0019
    public static final int abc_select_dialog_material = 2131492890; // 0x7f0c001a
    public static final int abc_tooltip = 2131492891; // 0x7f0c001b
    /**
     * Jumps from 0x1b to 0x35, which is 26 ids higher, so the values are not contiguous and must
     * not be computed from a base plus an index.
     */
    public static final int custom_dialog = 2131492917; // 0x7f0c0035
    public static final int notification_action = 2131492959; // 0x7f0c005f
    public static final int notification_action_tombstone = 2131492960; // 0x7f0c0060
    public static final int notification_template_custom_big = 2131492967; // 0x7f0c0067
    public static final int notification_template_icon_group = 2131492968; // 0x7f0c0068
    public static final int notification_template_part_chronometer = 2131492972; // 0x7f0c006c
    public static final int notification_template_part_time = 2131492973; // 0x7f0c006d
    public static final int select_dialog_item_material = 2131492975; // 0x7f0c006f
    public static final int select_dialog_multichoice_material = 2131492976; // 0x7f0c0070
    public static final int select_dialog_singlechoice_material = 2131492977; // 0x7f0c0071
    /**
     * The highest id here is 0x74, or 116. From 0x5f onward the values rise in small uneven steps,
     * such as 0x6d to 0x6f and 0x71 to 0x74.
     */
    public static final int support_simple_spinner_dropdown_item = 2131492980; // 0x7f0c0074

}
