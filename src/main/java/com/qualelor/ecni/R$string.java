package com.qualelor.ecni;

/**
 * String IDs use type byte 0x06: 2131099648 is 0x7F060000, entry 0. The 63 fields fill entries 0
 * through 62 (2131099710 on your_score). Several names also appear in R$id with other numbers.
 * getString needs the value from this class, because an ID of another type does not yield this
 * text.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 2131099648;
    public static final int abc_action_bar_home_description_format = 2131099662;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099663;
    public static final int abc_action_bar_up_description = 2131099649;
    public static final int abc_action_menu_overflow_description = 2131099650;
    public static final int abc_action_mode_done = 2131099651;
    public static final int abc_activity_chooser_view_see_all = 2131099652;
    public static final int abc_activitychooserview_choose_application = 2131099653;
    public static final int abc_search_hint = 2131099664;
    public static final int abc_searchview_description_clear = 2131099654;
    public static final int abc_searchview_description_query = 2131099655;
    public static final int abc_searchview_description_search = 2131099656;
    public static final int abc_searchview_description_submit = 2131099657;
    public static final int abc_searchview_description_voice = 2131099658;
    public static final int abc_shareactionprovider_share_with = 2131099659;
    public static final int abc_shareactionprovider_share_with_application = 2131099660;
    public static final int abc_toolbar_collapse_description = 2131099665;
    public static final int account_mot_de_passe = 2131099667;
    public static final int error = 2131099683;
    public static final int app_name = 2131099673;
    public static final int available_specialiaties = 2131099674;
    public static final int compte_estem = 2131099675;
    /**
     * This text resource is 0x7F060012, entry 18. The login field view with the same name is
     * 2131492972 in R$id.
     */
    public static final int account_identifiant = 2131099666;
    public static final int empty_string = 2131099682;
    public static final int retry = 2131099700;
    public static final int no_internet_connection = 2131099691;
    public static final int positive_answer = 2131099693;
    public static final int annuler = 2131099669;
    public static final int valider = 2131099709;
    public static final int title_successful_check_account = 2131099708;
    public static final int dossier_progressif = 2131099679;
    public static final int start_quiz = 2131099705;
    public static final int see_correct_answers = 2131099703;
    public static final int description_start_quiz_dialog = 2131099677;
    public static final int description_stop_quiz_dialog = 2131099678;
    public static final int negative_start_quiz_dialog = 2131099688;
    public static final int title_start_quiz_dialog = 2131099706;
    public static final int title_stop_quiz_dialog = 2131099707;
    public static final int positive_start_quiz_dialog = 2131099695;
    public static final int positive_stop_quiz_dialog = 2131099696;
    public static final int negative_stop_quiz_dialog = 2131099689;
    public static final int explications = 2131099684;
    public static final int action_settings = 2131099668;
    public static final int question_with_position = 2131099698;
    public static final int answer_on = 2131099670;
    public static final int answer_with_1 = 2131099671;
    public static final int answer_with_multiple = 2131099672;
    public static final int next_question = 2131099690;
    public static final int soumettre = 2131099704;
    public static final int positive_continue_quiz_dialog = 2131099694;
    public static final int description_continue_quiz_dialog = 2131099676;
    public static final int negative_continue_quiz_dialog = 2131099687;
    public static final int points_string = 2131099692;
    public static final int your_score = 2131099710;
    public static final int good_answers = 2131099686;
    public static final int score_100 = 2131099701;
    public static final int general_error = 2131099685;
    public static final int score_display = 2131099702;
    public static final int question = 2131099697;
    public static final int dossiers_progressifs = 2131099681;
    public static final int questions_isolees = 2131099699;
    public static final int dossier_progressif_format = 2131099680;
    /**
     * DCP is entry 13 (0x7F06000D) and sits between abc_ entries 12 and 14, so the entry numbers
     * are not ordered by field name.
     */
    public static final int DCP = 2131099661;
}
