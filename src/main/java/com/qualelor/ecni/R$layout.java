package com.qualelor.ecni;

/**
 * Layout IDs use type byte 0x04: 2130968576 is 0x7F040000, entry 0. The 61 fields cover entries 0
 * through 60 (2130968636 on welcome_fragment) with no gaps, so no two layouts share a number. A
 * value here must match the compiled resource table, or inflating it fails with
 * Resources.NotFoundException.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * main is 0x7F040025, entry 37. Its place in the file says nothing about its entry number.
     */
    public static final int main = 2130968613;
    public static final int record_or_isolated_fragment = 2130968623;
    public static final int progress_dialog_layout = 2130968614;
    public static final int simple_dialog_layout = 2130968630;
    public static final int suggested_answer_layout = 2130968633;
    public static final int answered_question_list_item = 2130968602;
    public static final int specialization_fragment = 2130968631;
    public static final int check_account_layout = 2130968605;
    public static final int check_account_available_specializations = 2130968604;
    public static final int question_roc_explanation_fragment = 2130968618;
    public static final int question_roc_fragment = 2130968619;
    public static final int records_fragment = 2130968624;
    public static final int question_explanation = 2130968617;
    public static final int question_view = 2130968620;
    public static final int welcome_fragment = 2130968636;
    public static final int full_screen_image_layout = 2130968609;
    public static final int support_simple_spinner_dropdown_item = 2130968634;
    public static final int available_specialization_item_layout = 2130968603;
    public static final int activated_specializations_layout = 2130968601;
    public static final int correct_answers_layout = 2130968606;
    public static final int evaluation_fragment = 2130968608;
    public static final int information_fragment = 2130968610;
    public static final int intermediate_fragment = 2130968611;
    public static final int question_cm_explanation_fragment = 2130968615;
    public static final int question_cm_fragment = 2130968616;
    public static final int record_description_fragment = 2130968622;
    public static final int results_fragment = 2130968625;
    public static final int splash_layout = 2130968632;
    public static final int select_dialog_item_material = 2130968627;
    public static final int select_dialog_multichoice_material = 2130968628;
    public static final int select_dialog_singlechoice_material = 2130968629;
    public static final int rounded_item = 2130968626;
    public static final int isolated_question_list_item = 2130968612;
    public static final int title_item = 2130968635;
    public static final int questions_list_item = 2130968621;
    public static final int dcp_layout = 2130968607;
}
