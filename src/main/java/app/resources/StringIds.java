/*
 * Maps each string name to a fixed int id in the same style as the other id classes, with every
 * value sharing the high half 0x7f0e.
 */
package app.resources;

/**
 * No two fields in this class share a value, so any of them can serve as a distinct case label in
 * a switch.
 */
public final class StringIds {
    /**
     * First id, with low half 0: 2130706432 plus 14 times 65536 gives 2131623936. Each following
     * field adds one, through 0x1a.
     */
    public static final int abc_action_bar_home_description = 2131623936; // 0x7f0e0000
    public static final int abc_action_bar_up_description = 2131623937; // 0x7f0e0001
    public static final int abc_action_menu_overflow_description = 2131623938; // 0x7f0e0002
    public static final int abc_action_mode_done = 2131623939; // 0x7f0e0003
    public static final int abc_activity_chooser_view_see_all = 2131623940; // 0x7f0e0004
    public static final int abc_activitychooserview_choose_application = 2131623941; // 0x7f0e0005
    public static final int abc_capital_off = 2131623942; // 0x7f0e0006
    public static final int abc_capital_on = 2131623943; // 0x7f0e0007
    public static final int abc_menu_alt_shortcut_label = 2131623944; // 0x7f0e0008
    public static final int abc_menu_ctrl_shortcut_label = 2131623945; // 0x7f0e0009
    public static final int abc_menu_delete_shortcut_label = 2131623946; // 0x7f0e000a
    public static final int abc_menu_enter_shortcut_label = 2131623947; // 0x7f0e000b
    public static final int abc_menu_function_shortcut_label = 2131623948; // 0x7f0e000c
    public static final int abc_menu_meta_shortcut_label = 2131623949; // 0x7f0e000d
    public static final int abc_menu_shift_shortcut_label = 2131623950; // 0x7f0e000e
    public static final int abc_menu_space_shortcut_label = 2131623951; // 0x7f0e000f
    public static final int abc_menu_sym_shortcut_label = 2131623952; // 0x7f0e0010
    public static final int abc_prepend_shortcut_label = 2131623953; // 0x7f0e0011
    public static final int abc_search_hint = 2131623954; // 0x7f0e0012
    public static final int abc_searchview_description_clear = 2131623955; // 0x7f0e0013
    public static final int abc_searchview_description_query = 2131623956; // 0x7f0e0014
    public static final int abc_searchview_description_search = 2131623957; // 0x7f0e0015
    public static final int abc_searchview_description_submit = 2131623958; // 0x7f0e0016
    public static final int abc_searchview_description_voice = 2131623959; // 0x7f0e0017
    public static final int abc_shareactionprovider_share_with = 2131623960; // 0x7f0e0018
    public static final int abc_shareactionprovider_share_with_application = 2131623961; // 0x7f0e0019
    public static final int abc_toolbar_collapse_description = 2131623962; // 0x7f0e001a
    /**
     * After 0x1a the values jump to 0x78, which is 120, and the last field jumps to 0xce, which is
     * 206. So only the first 27 fields form an unbroken run.
     */
    public static final int search_menu_title = 2131624056; // 0x7f0e0078
    /**
     * Largest value in the class, 2131624142. It still fits in a positive signed int because its
     * top byte is 0x7f.
     */
    public static final int status_bar_notification_info_overflow = 2131624142; // 0x7f0e00ce
}
