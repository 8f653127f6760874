package com.qualelor.ecni;

/**
 * Each constant is a view or item ID in the form 0xPPTTEEEE: a package byte, a resource type byte
 * and an entry index. Every value in this class starts with 0x7F0C, so only the low 16 bits differ
 * between fields. Because the fields are static final int, javac copies their values into every
 * class that reads them. A changed value only takes effect in callers that are recompiled as well.
 */
public final class R$id {
    /**
     * 2131492953 is 0x7F0C0059: package 0x7F, type 0x0C, entry 89. The order of lines in this file
     * does not follow the entry numbers. Lookups go by value, so reordering lines changes nothing,
     * but renumbering a field breaks every lookup that uses it.
     */
    public static final int action_bar = 2131492953;
    /**
     * This is the lowest entry of the type: 2131492864 is 0x7F0C0000, entry 0. Entries run without
     * gaps from here up to 0x7F0C00A5 on action_settings, which accounts for all 166 fields of
     * this class. A number outside that range does not belong to this table.
     */
    public static final int action_bar_activity_content = 2131492864;
    public static final int action_bar_container = 2131492952;
    public static final int action_bar_root = 2131492948;
    public static final int action_bar_spinner = 2131492865;
    public static final int action_bar_subtitle = 2131492925;
    public static final int action_bar_title = 2131492924;
    public static final int action_context_bar = 2131492954;
    public static final int action_menu_divider = 2131492866;
    public static final int action_menu_presenter = 2131492867;
    public static final int action_mode_bar = 2131492950;
    public static final int action_mode_bar_stub = 2131492949;
    public static final int action_mode_close_button = 2131492926;
    /**
     * R$string has a field with the same name but the value 2131099668. The two are not
     * interchangeable: passing the string ID where a view ID is expected finds no view.
     */
    public static final int action_settings = 2131493029;
    public static final int activity_chooser_view_content = 2131492927;
    public static final int always = 2131492903;
    public static final int alwaysScroll = 2131492911;
    public static final int beginning = 2131492900;
    public static final int bottom = 2131492873;
    public static final int buttonPanel = 2131492943;
    public static final int center = 2131492874;
    public static final int center_horizontal = 2131492875;
    public static final int center_vertical = 2131492876;
    public static final int checkbox = 2131492945;
    public static final int clip_horizontal = 2131492877;
    public static final int clip_vertical = 2131492878;
    public static final int collapseActionView = 2131492904;
    public static final int contentPanel = 2131492938;
    public static final int content_fragment = 2131493028;
    public static final int custom = 2131492942;
    public static final int customPanel = 2131492941;
    public static final int decor_content_parent = 2131492951;
    public static final int default_activity_button = 2131492930;
    public static final int dialog = 2131492908;
    public static final int disableHome = 2131492888;
    public static final int disabled = 2131492912;
    public static final int dropdown = 2131492909;
    public static final int edit_query = 2131492955;
    public static final int end = 2131492901;
    public static final int expand_activities_button = 2131492928;
    public static final int expanded_menu = 2131492944;
    public static final int ecni_logo = 2131493023;
    public static final int ecni_account = 2131493025;
    public static final int ecni_info = 2131493026;
    public static final int ecni_specialization = 2131493027;
    public static final int available_specializations_list_view = 2131492968;
    public static final int cancel_check_account_button = 2131492974;
    public static final int check_account_button = 2131492975;
    /**
     * This is the view ID of the login field. The R$string field of the same name is 2131099666
     * and refers to text, not to a view.
     */
    public static final int account_identifiant = 2131492972;
    public static final int account_password = 2131492973;
    public static final int valider_button = 2131492969;
    public static final int dossier_number = 2131492976;
    public static final int show_dossier_clinique = 2131492977;
    public static final int specializations_gridview = 2131493022;
    public static final int simple_text_view = 2131493020;
    public static final int ok_button = 2131493021;
    public static final int specialization_name = 2131492971;
    public static final int question_number = 2131492970;
    public static final int select_dialog_listview = 2131492967;
    public static final int image = 2131492929;
    public static final int title = 2131492933;
    public static final int fill = 2131492879;
    public static final int fill_horizontal = 2131492880;
    public static final int fill_vertical = 2131492881;
    public static final int home = 2131492868;
    public static final int homeAsUp = 2131492889;
    public static final int horizontal = 2131492913;
    public static final int icon = 2131492932;
    public static final int ifRoom = 2131492905;
    public static final int alertTitle = 2131492937;
    public static final int left = 2131492882;
    public static final int listMode = 2131492885;
    public static final int list_item = 2131492931;
    public static final int middle = 2131492902;
    public static final int multiply = 2131492919;
    public static final int never = 2131492906;
    public static final int none = 2131492890;
    public static final int normal = 2131492886;
    public static final int parentPanel = 2131492934;
    public static final int progress_circular = 2131492869;
    public static final int progress_horizontal = 2131492870;
    public static final int radio = 2131492947;
    public static final int right = 2131492883;
    public static final int screen = 2131492920;
    public static final int scrollView = 2131492939;
    public static final int search_badge = 2131492957;
    public static final int search_bar = 2131492956;
    public static final int search_button = 2131492958;
    public static final int search_close_btn = 2131492963;
    public static final int search_edit_frame = 2131492959;
    public static final int search_go_btn = 2131492965;
    public static final int search_mag_icon = 2131492960;
    public static final int search_plate = 2131492961;
    public static final int search_src_text = 2131492962;
    public static final int search_voice_btn = 2131492966;
    public static final int shortcut = 2131492946;
    public static final int showCustom = 2131492891;
    public static final int showHome = 2131492892;
    public static final int showTitle = 2131492893;
    public static final int split_action_bar = 2131492871;
    public static final int src_atop = 2131492921;
    public static final int src_in = 2131492922;
    public static final int src_over = 2131492923;
    public static final int submit_area = 2131492964;
    public static final int tabMode = 2131492887;
    public static final int textSpacerNoButtons = 2131492940;
    public static final int title_template = 2131492936;
    public static final int top = 2131492884;
    public static final int topPanel = 2131492935;
    public static final int up = 2131492872;
    public static final int useLogo = 2131492894;
    public static final int withText = 2131492907;
    public static final int wrap_content = 2131492910;
    public static final int vertical = 2131492914;
    public static final int columnWidth = 2131492915;
    public static final int spacingWidth = 2131492916;
    public static final int spacingWidthUniform = 2131492917;
    public static final int auto_fit = 2131492918;
    public static final int explanations = 2131492997;
    public static final int good_answer = 2131493000;
    public static final int suggested_answers_list = 2131492995;
    public static final int question_icon = 2131492994;
    public static final int container_view = 2131493002;
    public static final int evaluation_content = 2131492989;
    public static final int main_fragment = 2131492991;
    public static final int answer_edit_text = 2131493001;
    public static final int correct_answers_list = 2131492993;
    public static final int question = 2131493003;
    public static final int question_image = 2131493004;
    public static final int go_back_to_records_button = 2131492983;
    public static final int dossier_clinique_progressif = 2131492984;
    public static final int question_image_view = 2131492998;
    public static final int isolated_question_number = 2131492990;
    public static final int title_explanations = 2131492996;
    public static final int the_corrected_answers = 2131492999;
    public static final int information_webview = 2131492988;
    public static final int full_screen_view_pager = 2131492987;
    public static final int questions_list = 2131492979;
    public static final int record_media_container = 2131493007;
    public static final int record_description = 2131493005;
    public static final int webview_description = 2131493006;
    /**
     * This view ID is 2131493008, while the string start_quiz is 2131099705. Code that finds the
     * button must use this value.
     */
    public static final int start_quiz = 2131493008;
    public static final int go_to_records = 2131493009;
    public static final int go_to_isolated_questions = 2131493010;
    public static final int parent_view = 2131492986;
    public static final int content = 2131492985;
    public static final int suggested_answer = 2131493024;
    public static final int end_quiz_view = 2131492981;
    public static final int record_text_view = 2131492978;
    public static final int save_button = 2131492980;
    public static final int home_button = 2131492982;
    public static final int text_message = 2131492992;
    public static final int item_image = 2131493016;
    public static final int item_title = 2131493017;
    public static final int item_status_image = 2131493018;
    public static final int item_description = 2131493019;
    public static final int accesories = 2131493014;
    public static final int evaluation_grid_view = 2131493011;
    public static final int item_background_view = 2131493015;
    public static final int score_dossier = 2131493012;
    public static final int see_correct_answers = 2131493013;
    public static final int roboto_bold = 2131492895;
    public static final int roboto_light = 2131492896;
    public static final int roboto_medium = 2131492897;
    public static final int roboto_regular = 2131492898;
    public static final int roboto_thin = 2131492899;
}
