/*
 * Holds integer ids for layout resources as static final fields, all in the 0x7f04 range. Some are
 * set in their declarations, and the rest are blank finals set once in the static initializer
 * below, so every field has a value once the class is initialized.
 */
package android.support.v7.appcompat;

public final class R$layout {

    // Boilerplate constants assigned at build time
    public static final int abc_search_view;
    /**
     * Initialized with a literal, so this is a constant variable that javac inlines into
     * referencing classes; changing it means recompiling those classes.
     */
    public static final int abc_select_dialog_material = 0x7f040017;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_simple_dropdown_hint = 0x7f040018;
    public static final int abc_screen_simple;
    public static final int abc_dialog_title_material;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_action_bar_title_item;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_action_menu_item_layout;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_list_menu_item_checkbox;
    public static final int select_dialog_multichoice_material = 0x7f040034;
    public static final int abc_list_menu_item_icon;
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int support_simple_spinner_dropdown_item = 0x7f04003a;
    public static final int abc_activity_chooser_view;
    public static final int select_dialog_item_material = 0x7f040033;
    public static final int abc_screen_toolbar;
    public static final int select_dialog_singlechoice_material = 0x7f040035;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_menu_layout;

    static {
        // Each blank final above must be assigned exactly once here or the class will not compile.
        // These ids start at 0x7f040000 and skip values already taken by initialized fields, such
        // as 0x7f040001 and 0x7f040002, so no two fields share an id.
        abc_action_bar_title_item = 0x7f040000;
        abc_action_menu_item_layout = 0x7f040003;
        abc_action_menu_layout = 0x7f040004;
        abc_action_mode_close_item_material = 0x7f040006;
        abc_activity_chooser_view = 0x7f040007;
        abc_activity_chooser_view_list_item = 0x7f040008;
        abc_dialog_title_material = 0x7f04000a;
        abc_expanded_menu_layout = 0x7f04000b;
        abc_list_menu_item_checkbox = 0x7f04000c;
        abc_list_menu_item_icon = 0x7f04000d;
        abc_list_menu_item_layout = 0x7f04000e;
        abc_list_menu_item_radio = 0x7f04000f;
        abc_popup_menu_item_layout = 0x7f040010;
        abc_screen_simple = 0x7f040012;
        abc_screen_simple_overlay_action_mode = 0x7f040013;
        abc_screen_toolbar = 0x7f040014;
        abc_search_dropdown_item_icons_2line = 0x7f040015;
        abc_search_view = 0x7f040016;
    }
}
