/*
 * Holds integer ids for string resources in the 0x7f06 range, mixing fields set in their
 * declarations with blank finals that the static initializer assigns exactly once.
 */
package android.support.v7.appcompat;

public final class R$string {

    // Boilerplate constants assigned at build time
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_action_bar_up_description;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_action_mode_done = 0x7f060003;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_action_bar_home_description = 0x7f060000;
    public static final int abc_toolbar_collapse_description = 0x7f060011;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_searchview_description_search = 0x7f060008;
    public static final int abc_searchview_description_submit = 0x7f060009;
    public static final int abc_searchview_description_voice = 0x7f06000a;
    public static final int abc_search_hint = 0x7f060010;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f06000f;
    public static final int abc_searchview_description_clear = 0x7f060006;
    public static final int abc_action_bar_home_description_format = 0x7f06000e;
    public static final int abc_action_menu_overflow_description = 0x7f060002;
    public static final int abc_searchview_description_query = 0x7f060007;

    static {
        // Assigns the five blank finals; with the inline values, the ids run from 0x7f060000 to
        // 0x7f060011 and no two fields share a value.
        abc_action_bar_up_description = 0x7f060001;
        abc_activity_chooser_view_see_all = 0x7f060004;
        abc_activitychooserview_choose_application = 0x7f060005;
        abc_shareactionprovider_share_with = 0x7f06000b;
        abc_shareactionprovider_share_with_application = 0x7f06000c;
    }
}
