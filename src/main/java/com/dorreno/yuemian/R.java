package com.dorreno.yuemian;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int anim_disappear_gift = 2130771980;
  }

  public static final class attr {
    private attr() {}

    public static final int isScroll = 2130969221;

    public static final int maskLayerColor = 2130969377;

    public static final int scrollOrientation = 2130969602;

    public static final int speed = 2130969673;

    public static final int src = 2130969683;
  }

  public static final class color {
    private color() {}

    public static final int bgPrimary = 2131099682;

    public static final int bgPrimary_normal = 2131099683;

    public static final int black = 2131099684;

    public static final int color_00D7B1 = 2131099702;

    public static final int color_111111 = 2131099703;

    public static final int color_12151B = 2131099704;

    public static final int color_1D1D1D = 2131099705;

    public static final int color_1E1A33 = 2131099706;

    public static final int color_202020 = 2131099707;

    public static final int color_222222 = 2131099708;

    public static final int color_24262F = 2131099709;

    public static final int color_2B8D86 = 2131099710;

    public static final int color_2BC59A = 2131099711;

    public static final int color_2E2F38 = 2131099712;

    public static final int color_2c2c2c = 2131099713;

    public static final int color_313131 = 2131099714;

    public static final int color_333333 = 2131099715;

    public static final int color_33DFFD = 2131099716;

    public static final int color_3CE795 = 2131099717;

    public static final int color_434343 = 2131099718;

    public static final int color_43BBF0 = 2131099719;

    public static final int color_444444 = 2131099720;

    public static final int color_44D67F = 2131099721;

    public static final int color_4885FF = 2131099722;

    public static final int color_49d990 = 2131099723;

    public static final int color_508bed = 2131099724;

    public static final int color_52324B = 2131099725;

    public static final int color_555555 = 2131099726;

    public static final int color_57270f = 2131099727;

    public static final int color_5A9EF7 = 2131099728;

    public static final int color_626262 = 2131099729;

    public static final int color_666666 = 2131099730;

    public static final int color_68C7FC = 2131099731;

    public static final int color_6935F9 = 2131099732;

    public static final int color_702CF9 = 2131099733;

    public static final int color_735437 = 2131099734;

    public static final int color_777777 = 2131099735;

    public static final int color_79E8C9 = 2131099736;

    public static final int color_7F5DFA = 2131099737;

    public static final int color_7F5FFA = 2131099738;

    public static final int color_80313131 = 2131099739;

    public static final int color_8262FF = 2131099740;

    public static final int color_87AAFB = 2131099741;

    public static final int color_8A81F7 = 2131099742;

    public static final int color_8C000000 = 2131099743;

    public static final int color_8C67FF = 2131099744;

    public static final int color_949599 = 2131099745;

    public static final int color_999999 = 2131099746;

    public static final int color_99AFF3 = 2131099747;

    public static final int color_9A99FD = 2131099748;

    public static final int color_A4A4A4 = 2131099749;

    public static final int color_A7A6A6 = 2131099750;

    public static final int color_A892F9 = 2131099751;

    public static final int color_A9A9A9 = 2131099752;

    public static final int color_AAAAAA = 2131099753;

    public static final int color_ADADAD = 2131099754;

    public static final int color_ADADD4 = 2131099755;

    public static final int color_AFB0B3 = 2131099756;

    public static final int color_B8B8B8 = 2131099757;

    public static final int color_B97D00 = 2131099758;

    public static final int color_BDBDBD = 2131099759;

    public static final int color_BEBEBE = 2131099760;

    public static final int color_C18BF7 = 2131099761;

    public static final int color_D5B2F8 = 2131099762;

    public static final int color_D9272727 = 2131099763;

    public static final int color_DDDDDD = 2131099764;

    public static final int color_E24153 = 2131099765;

    public static final int color_E2C694 = 2131099766;

    public static final int color_E43244 = 2131099767;

    public static final int color_E5BC77 = 2131099768;

    public static final int color_E73F29 = 2131099769;

    public static final int color_E9432C = 2131099770;

    public static final int color_EC5225 = 2131099771;

    public static final int color_F36B26 = 2131099772;

    public static final int color_F5333C = 2131099773;

    public static final int color_F59334 = 2131099774;

    public static final int color_F5D048 = 2131099775;

    public static final int color_F7F7FE = 2131099776;

    public static final int color_F85E87 = 2131099777;

    public static final int color_F99EC7 = 2131099778;

    public static final int color_FC1010 = 2131099779;

    public static final int color_FEFEFE = 2131099780;

    public static final int color_FF4350 = 2131099781;

    public static final int color_FF487C = 2131099782;

    public static final int color_FF6500 = 2131099783;

    public static final int color_FFD5E0 = 2131099784;

    public static final int color_FFF8E7 = 2131099785;

    public static final int color_a4873c = 2131099786;

    public static final int color_cccccc = 2131099787;

    public static final int color_d10707 = 2131099788;

    public static final int color_dadada = 2131099789;

    public static final int color_dc9d5f = 2131099790;

    public static final int color_dcdcdc = 2131099791;

    public static final int color_e5e5e5 = 2131099792;

    public static final int color_e70012 = 2131099793;

    public static final int color_eC669f = 2131099794;

    public static final int color_eb6100 = 2131099795;

    public static final int color_eeeeee = 2131099796;

    public static final int color_f36b26 = 2131099797;

    public static final int color_f5f5f5 = 2131099798;

    public static final int color_f7f7f7 = 2131099799;

    public static final int color_f8f8f8 = 2131099800;

    public static final int color_fd0304 = 2131099801;

    public static final int color_fdd923 = 2131099802;

    public static final int color_ff1e1a33 = 2131099803;

    public static final int color_ff333333 = 2131099804;

    public static final int color_ff573817 = 2131099805;

    public static final int color_ff7505 = 2131099806;

    public static final int color_ff7705 = 2131099807;

    public static final int color_ff8262ff = 2131099808;

    public static final int color_ff8484a8 = 2131099809;

    public static final int color_ff8732 = 2131099810;

    public static final int color_ffadadd4 = 2131099811;

    public static final int color_ffdbe7ff = 2131099812;

    public static final int color_fff0ecff = 2131099813;

    public static final int color_fff4f4fe = 2131099814;

    public static final int color_fff7f7fe = 2131099815;

    public static final int color_ffff487c = 2131099816;

    public static final int color_ffffeff3 = 2131099817;

    public static final int purple_200 = 2131100449;

    public static final int purple_500 = 2131100450;

    public static final int tab_color_sel = 2131100463;

    public static final int textPrimary = 2131100464;

    public static final int transparent_000000_25 = 2131100468;

    public static final int transparent_111111_d9 = 2131100469;

    public static final int transparent_20 = 2131100470;

    public static final int white = 2131100499;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dp_20 = 2131165342;

    public static final int sp_10 = 2131165869;

    public static final int sp_11 = 2131165870;

    public static final int sp_12 = 2131165871;

    public static final int sp_13 = 2131165872;

    public static final int sp_14 = 2131165873;

    public static final int sp_15 = 2131165874;

    public static final int sp_16 = 2131165875;

    public static final int sp_17 = 2131165876;

    public static final int sp_18 = 2131165877;

    public static final int sp_20 = 2131165878;

    public static final int sp_21 = 2131165879;

    public static final int sp_22 = 2131165880;

    public static final int sp_25 = 2131165881;
  }

  public static final class drawable {
    private drawable() {}

    public static final int anim_wait_loading = 2131230841;

    public static final int baseline_arrow_drop_down_24 = 2131230844;

    public static final int baseline_close_24 = 2131230845;

    public static final int bg_bind_phone_cancle = 2131230846;

    public static final int bg_bt_charge = 2131230847;

    public static final int bg_chat = 2131230848;

    public static final int bg_chat_list = 2131230849;

    public static final int bg_chat_person_center_voice = 2131230850;

    public static final int bg_filled_pink_golden = 2131230851;

    public static final int bg_home_item = 2131230852;

    public static final int bg_improve_info_nan2 = 2131230853;

    public static final int bg_improve_info_normal = 2131230854;

    public static final int bg_improve_info_nv = 2131230855;

    public static final int bg_item_process_fail = 2131230856;

    public static final int bg_jpush_login_normal = 2131230857;

    public static final int bg_login_out = 2131230858;

    public static final int bg_look_person = 2131230859;

    public static final int bg_member_permission_table_footer = 2131230860;

    public static final int bg_member_permission_table_header = 2131230861;

    public static final int bg_message_num = 2131230862;

    public static final int bg_notice = 2131230863;

    public static final int bg_on_line = 2131230864;

    public static final int bg_onekey_hi = 2131230865;

    public static final int bg_other_login_normal = 2131230866;

    public static final int bg_person_center_f4f4fe = 2131230867;

    public static final int bg_person_center_praise = 2131230868;

    public static final int bg_person_center_voice = 2131230869;

    public static final int bg_person_center_white = 2131230870;

    public static final int bg_personal_sixin = 2131230871;

    public static final int bg_personal_tonghua = 2131230872;

    public static final int bg_round_time_out = 2131230873;

    public static final int bg_search = 2131230874;

    public static final int bg_small_voice_call = 2131230875;

    public static final int bg_task_center_group_header = 2131230876;

    public static final int bg_task_center_item_completed = 2131230877;

    public static final int bg_task_center_item_uncompleted = 2131230878;

    public static final int bg_task_finish = 2131230879;

    public static final int bg_task_start = 2131230880;

    public static final int bg_third_login_normal = 2131230881;

    public static final int bg_upload_photo = 2131230882;

    public static final int bt_bg_search = 2131230883;

    public static final int button_filled_golden = 2131230892;

    public static final int button_filled_primary = 2131230893;

    public static final int button_filled_wechat_green = 2131230894;

    public static final int button_holo_golden = 2131230895;

    public static final int button_holo_white = 2131230896;

    public static final int check_gold_pay = 2131230897;

    public static final int check_gold_pay_normal = 2131230898;

    public static final int check_login_agrmeet = 2131230899;

    public static final int check_setting_switch = 2131230900;

    public static final int check_setting_switch_normal = 2131230901;

    public static final int check_third_login_normal = 2131230902;

    public static final int circle_f36b26 = 2131230903;

    public static final int dialog_bt_cancle = 2131230911;

    public static final int dialog_bt_sure = 2131230912;

    public static final int discover_add_dynamic = 2131230913;

    public static final int ellipse_6935f9_ra30 = 2131231098;

    public static final int giadual_2bc59a_79e8c9_ra30 = 2131231179;

    public static final int giadual_43bbf0_33dffd_ra30 = 2131231180;

    public static final int giadual_99aff3_7f5dfa_ra30 = 2131231181;

    public static final int giadual_99aff3_7f5dfa_ra5 = 2131231182;

    public static final int giadual_c18bf7_b5d2f8_ra30 = 2131231183;

    public static final int giadual_faab82_fffee5d8_ra30 = 2131231184;

    public static final int giadual_fd0304_ff7505_ra30 = 2131231185;

    public static final int gradient_e5bc77_fff8e7_e2c694_ra5 = 2131231186;

    public static final int ic_launcher_background = 2131231189;

    public static final int ic_launcher_foreground = 2131231190;

    public static final int icon_add = 2131231198;

    public static final int icon_add_white = 2131231199;

    public static final int img = 2131231200;

    public static final int jpush_notification_icon = 2131231207;

    public static final int main_tab_discovery = 2131231219;

    public static final int main_tab_discovery_normal = 2131231220;

    public static final int main_tab_home = 2131231221;

    public static final int main_tab_home_normal = 2131231222;

    public static final int main_tab_messages = 2131231223;

    public static final int main_tab_messages_normal = 2131231224;

    public static final int main_tab_profile = 2131231225;

    public static final int main_tab_profile_normal = 2131231226;

    public static final int page_about_us_share_black = 2131231287;

    public static final int page_charm_title_bg_normal1 = 2131231288;

    public static final int page_charm_title_bg_normal10 = 2131231289;

    public static final int page_charm_title_bg_normal11 = 2131231290;

    public static final int page_charm_title_bg_normal2 = 2131231291;

    public static final int page_charm_title_bg_normal3 = 2131231292;

    public static final int page_charm_title_bg_normal4 = 2131231293;

    public static final int page_charm_title_bg_normal5 = 2131231294;

    public static final int page_charm_title_bg_normal6 = 2131231295;

    public static final int page_charm_title_bg_normal7 = 2131231296;

    public static final int page_charm_title_bg_normal8 = 2131231297;

    public static final int page_charm_title_bg_normal9 = 2131231298;

    public static final int page_join_bg = 2131231299;

    public static final int page_jpush_login = 2131231300;

    public static final int page_jpush_logo_with_name_normal = 2131231301;

    public static final int page_wealth_title_bg_normal1 = 2131231302;

    public static final int page_wealth_title_bg_normal10 = 2131231303;

    public static final int page_wealth_title_bg_normal11 = 2131231304;

    public static final int page_wealth_title_bg_normal2 = 2131231305;

    public static final int page_wealth_title_bg_normal3 = 2131231306;

    public static final int page_wealth_title_bg_normal4 = 2131231307;

    public static final int page_wealth_title_bg_normal5 = 2131231308;

    public static final int page_wealth_title_bg_normal6 = 2131231309;

    public static final int page_wealth_title_bg_normal7 = 2131231310;

    public static final int page_wealth_title_bg_normal8 = 2131231311;

    public static final int page_wealth_title_bg_normal9 = 2131231312;

    public static final int page_wode_charm_bg_normal1 = 2131231313;

    public static final int page_wode_charm_bg_normal10 = 2131231314;

    public static final int page_wode_charm_bg_normal11 = 2131231315;

    public static final int page_wode_charm_bg_normal2 = 2131231316;

    public static final int page_wode_charm_bg_normal3 = 2131231317;

    public static final int page_wode_charm_bg_normal4 = 2131231318;

    public static final int page_wode_charm_bg_normal5 = 2131231319;

    public static final int page_wode_charm_bg_normal6 = 2131231320;

    public static final int page_wode_charm_bg_normal7 = 2131231321;

    public static final int page_wode_charm_bg_normal8 = 2131231322;

    public static final int page_wode_charm_bg_normal9 = 2131231323;

    public static final int page_wode_wealth_bg_normal1 = 2131231324;

    public static final int page_wode_wealth_bg_normal10 = 2131231325;

    public static final int page_wode_wealth_bg_normal11 = 2131231326;

    public static final int page_wode_wealth_bg_normal2 = 2131231327;

    public static final int page_wode_wealth_bg_normal3 = 2131231328;

    public static final int page_wode_wealth_bg_normal4 = 2131231329;

    public static final int page_wode_wealth_bg_normal5 = 2131231330;

    public static final int page_wode_wealth_bg_normal6 = 2131231331;

    public static final int page_wode_wealth_bg_normal7 = 2131231332;

    public static final int page_wode_wealth_bg_normal8 = 2131231333;

    public static final int page_wode_wealth_bg_normal9 = 2131231334;

    public static final int picture_image_placeholder = 2131231340;

    public static final int point_on_line = 2131231341;

    public static final int radius_pro_bottom_bg = 2131231403;

    public static final int radius_pro_center_bg = 2131231404;

    public static final int radius_pro_item_four = 2131231405;

    public static final int radius_pro_item_one = 2131231406;

    public static final int radius_pro_item_three = 2131231407;

    public static final int radius_pro_item_two = 2131231408;

    public static final int radius_pro_point_one = 2131231409;

    public static final int radius_pro_point_two = 2131231410;

    public static final int radius_pro_top_bg = 2131231411;

    public static final int rectangle_000000_ra10 = 2131231412;

    public static final int rectangle_111111_ra30 = 2131231413;

    public static final int rectangle_1d1d1d_ra5 = 2131231414;

    public static final int rectangle_222222_ra10 = 2131231415;

    public static final int rectangle_24262f_2e2f38_ra30 = 2131231416;

    public static final int rectangle_2c2c2c_ra3 = 2131231417;

    public static final int rectangle_2c2c2c_ra5 = 2131231418;

    public static final int rectangle_313131_ra10 = 2131231419;

    public static final int rectangle_333333_ra30 = 2131231420;

    public static final int rectangle_434343_ra30 = 2131231421;

    public static final int rectangle_434343_ra7 = 2131231422;

    public static final int rectangle_5a9ef7_ra30 = 2131231423;

    public static final int rectangle_626262_ra5 = 2131231424;

    public static final int rectangle_6c6e7b_2a2d3e_ra7 = 2131231425;

    public static final int rectangle_702cf9_ra30 = 2131231426;

    public static final int rectangle_7f57fa_ra30 = 2131231427;

    public static final int rectangle_7f57fa_ra5 = 2131231428;

    public static final int rectangle_7f5ffa_ra30 = 2131231429;

    public static final int rectangle_86c7fc_ra30 = 2131231430;

    public static final int rectangle_99aff3_ra5 = 2131231431;

    public static final int rectangle_bf000000_ra12 = 2131231432;

    public static final int rectangle_dbe7ff_ra11 = 2131231433;

    public static final int rectangle_eb6100_ra5 = 2131231434;

    public static final int rectangle_ec5225_ra30 = 2131231435;

    public static final int rectangle_ec669f_ra5 = 2131231436;

    public static final int rectangle_empty_434343_ra10 = 2131231437;

    public static final int rectangle_empty_666666_ra30 = 2131231438;

    public static final int rectangle_empty_cfcfcf_ra5 = 2131231439;

    public static final int rectangle_empty_dcdcdc_ra30 = 2131231440;

    public static final int rectangle_empty_e5e5e5_ra5 = 2131231441;

    public static final int rectangle_empty_ffffff_ra30 = 2131231442;

    public static final int rectangle_f0ecff_ra23 = 2131231443;

    public static final int rectangle_f0ecff_ra30 = 2131231444;

    public static final int rectangle_f36b26_ra3 = 2131231445;

    public static final int rectangle_f36b26_ra30 = 2131231446;

    public static final int rectangle_f5333c_ra30 = 2131231447;

    public static final int rectangle_f59334_ra30 = 2131231448;

    public static final int rectangle_f7f7fe_ra12 = 2131231449;

    public static final int rectangle_f7f7fe_ra14 = 2131231450;

    public static final int rectangle_f7f7fe_ra30 = 2131231451;

    public static final int rectangle_f99ec7_ra30 = 2131231452;

    public static final int rectangle_ffd5e0_ra11 = 2131231453;

    public static final int rectangle_fff0ecff_ra12 = 2131231454;

    public static final int rectangle_ffffff_ra10 = 2131231455;

    public static final int rectangle_ffffff_ra11 = 2131231456;

    public static final int rectangle_ffffff_ra15 = 2131231457;

    public static final int rectangle_ffffff_ra30 = 2131231458;

    public static final int rectangle_white_ra20 = 2131231459;

    public static final int rightangle_222222_ra10 = 2131231460;

    public static final int rightangle_222222_ra20 = 2131231461;

    public static final int rightangle_434343_ra24 = 2131231462;

    public static final int rightangle_434343_right_ra24 = 2131231463;

    public static final int rightangle_68c7fc_ra24 = 2131231464;

    public static final int rightangle_e9432c_ra10 = 2131231465;

    public static final int rightangle_f99ec7_right_ra24 = 2131231466;

    public static final int rightangle_fb2e55_bot_ra7 = 2131231467;

    public static final int rightangle_ffffff_ra10 = 2131231468;

    public static final int send_progress_bg = 2131231470;

    public static final int splash_background = 2131231472;

    public static final int tablayout_indicator = 2131231473;

    public static final int tablayout_indicator2 = 2131231474;
  }

  public static final class id {
    private id() {}

    public static final int NestedScrollView = 2131361806;

    public static final int about_us_return = 2131361816;

    public static final int about_us_share = 2131361817;

    public static final int about_us_title = 2131361818;

    public static final int about_us_top = 2131361819;

    public static final int about_us_tv1 = 2131361820;

    public static final int activity_allAddProfit = 2131361891;

    public static final int activity_allProfit = 2131361892;

    public static final int activity_dayProfit = 2131361894;

    public static final int activity_endDate = 2131361895;

    public static final int activity_startDate = 2131361896;

    public static final int age = 2131361898;

    public static final int agreement_top = 2131361899;

    public static final int agreement_web = 2131361900;

    public static final int all_atlas_rv = 2131361906;

    public static final int appBarLayout1 = 2131361912;

    public static final int auth_top = 2131361916;

    public static final int avatar = 2131361921;

    public static final int backBtn = 2131361923;

    public static final int barrage_content = 2131361933;

    public static final int barrage_head = 2131361934;

    public static final int big_photo_top = 2131361940;

    public static final int big_photo_tv = 2131361941;

    public static final int big_photo_vp = 2131361942;

    public static final int bind_alipay_cancel = 2131361943;

    public static final int bind_alipay_sure = 2131361944;

    public static final int block_list_rv = 2131361945;

    public static final int block_list_top = 2131361946;

    public static final int bmapView = 2131361948;

    public static final int btn_dialog_recollect = 2131361965;

    public static final int btn_dialog_return = 2131361966;

    public static final int bubble = 2131361973;

    public static final int button = 2131361974;

    public static final int buy_gold_money = 2131361976;

    public static final int buy_vip_money = 2131361977;

    public static final int buy_vip_money_unit = 2131361978;

    public static final int cancel = 2131361981;

    public static final int cancel_policy_btn = 2131361984;

    public static final int card_look_me = 2131361985;

    public static final int card_same_city = 2131361986;

    public static final int card_top = 2131361987;

    public static final int charger_norm_top = 2131361999;

    public static final int charmCenter = 2131362000;

    public static final int charmHead = 2131362001;

    public static final int charm_rv = 2131362002;

    public static final int charm_top = 2131362003;

    public static final int chat_gift_rv = 2131362004;

    public static final int chat_image_rv = 2131362005;

    public static final int chat_return = 2131362007;

    public static final int chat_setting_top = 2131362008;

    public static final int circleImageView = 2131362016;

    public static final int client_service_top = 2131362020;

    public static final int client_service_web = 2131362021;

    public static final int close_account_know = 2131362025;

    public static final int close_account_message = 2131362026;

    public static final int coin_exchange_cancel = 2131362028;

    public static final int coin_exchange_gold = 2131362029;

    public static final int coin_exchange_score = 2131362030;

    public static final int coin_exchange_sure = 2131362031;

    public static final int collapsing_toolbar_layout = 2131362033;

    public static final int constraintLayout = 2131362040;

    public static final int contactCustomerServiceBtn = 2131362041;

    public static final int container_chat = 2131362045;

    public static final int conversation_city = 2131362053;

    public static final int conversation_content = 2131362054;

    public static final int conversation_head = 2131362055;

    public static final int conversation_name = 2131362056;

    public static final int conversation_time = 2131362057;

    public static final int coslay_head = 2131362060;

    public static final int custom_rv = 2131362067;

    public static final int data = 2131362069;

    public static final int day = 2131362072;

    public static final int delete_dynamic_cancel = 2131362077;

    public static final int delete_dynamic_sure = 2131362078;

    public static final int detail_rules_cancel = 2131362086;

    public static final int detail_rules_content = 2131362087;

    public static final int dialog_back = 2131362097;

    public static final int dialog_cancel = 2131362099;

    public static final int dialog_download = 2131362100;

    public static final int dialog_endDate = 2131362101;

    public static final int dialog_enter = 2131362102;

    public static final int dialog_startDate = 2131362103;

    public static final int dialog_sure = 2131362104;

    public static final int dis_btn = 2131362107;

    public static final int discover_head = 2131362112;

    public static final int discover_name = 2131362113;

    public static final int discover_rv = 2131362114;

    public static final int discover_splicing = 2131362115;

    public static final int dynamic_dt_head = 2131362128;

    public static final int dynamic_dt_name = 2131362129;

    public static final int dynamic_dt_praise_rv = 2131362130;

    public static final int dynamic_dt_rv = 2131362131;

    public static final int dynamic_dt_splicing = 2131362132;

    public static final int dynamic_top = 2131362133;

    public static final int ed_bind_ali_name = 2131362138;

    public static final int ed_bind_ali_number = 2131362139;

    public static final int ed_bindali_name = 2131362140;

    public static final int ed_bindali_number = 2131362141;

    public static final int ed_intput_num = 2131362142;

    public static final int ed_location_search = 2131362143;

    public static final int ed_release_content = 2131362144;

    public static final int ed_report_content = 2131362145;

    public static final int ed_update_pwd_code = 2131362146;

    public static final int ed_update_pwd_mumber = 2131362147;

    public static final int ed_update_pwd_new_pwd = 2131362148;

    public static final int ed_update_pwd_pwd = 2131362149;

    public static final int ed_update_pwd_sure_pwd = 2131362150;

    public static final int et_improve_city = 2131362167;

    public static final int et_improve_invote_code = 2131362168;

    public static final int et_improve_name_input = 2131362169;

    public static final int et_improve_wechat_no = 2131362170;

    public static final int et_search = 2131362171;

    public static final int et_update_name_input = 2131362173;

    public static final int et_update_setting_hi_input = 2131362174;

    public static final int et_update_sign_input = 2131362175;

    public static final int fast = 2131362239;

    public static final int female_avatar_tip = 2131362240;

    public static final int female_state_btn = 2131362241;

    public static final int female_state_cancel = 2131362242;

    public static final int female_state_tips = 2131362243;

    public static final int female_state_top = 2131362244;

    public static final int female_wechat_no_tip = 2131362245;

    public static final int fl_play_video = 2131362260;

    public static final int fl_play_video_forget = 2131362261;

    public static final int fl_play_video_join = 2131362262;

    public static final int fl_play_video_pwd = 2131362263;

    public static final int fm_image_rc = 2131362269;

    public static final int fm_video_rc = 2131362270;

    public static final int forget_confirm = 2131362273;

    public static final int forget_input_code = 2131362274;

    public static final int forget_input_number = 2131362275;

    public static final int forget_new_pwd = 2131362276;

    public static final int forget_pwd_check = 2131362277;

    public static final int forget_pwd_privacy = 2131362278;

    public static final int forget_pwd_return = 2131362279;

    public static final int forget_send_code = 2131362280;

    public static final int gift_dialog = 2131362288;

    public static final int gift_dismiss = 2131362289;

    public static final int gift_title = 2131362290;

    public static final int gift_viewpager = 2131362291;

    public static final int gift_viewpager2 = 2131362292;

    public static final int gold_coins_number = 2131362294;

    public static final int gold_coins_rv = 2131362295;

    public static final int gold_coins_voucher = 2131362296;

    public static final int gold_coins_withdrawal = 2131362297;

    public static final int gold_tv = 2131362298;

    public static final int head = 2131362307;

    public static final int home_barrage_rv = 2131362313;

    public static final int home_recommend_rv = 2131362314;

    public static final int home_user_head = 2131362315;

    public static final int home_user_name = 2131362316;

    public static final int home_user_sign = 2131362317;

    public static final int home_user_splicing = 2131362318;

    public static final int home_vp2 = 2131362319;

    public static final int hour = 2131362324;

    public static final int ic_back = 2131362325;

    public static final int icon = 2131362326;

    public static final int id_card = 2131362328;

    public static final int id_card_container = 2131362329;

    public static final int imageView2 = 2131362334;

    public static final int image_error_btn = 2131362335;

    public static final int image_error_tv = 2131362336;

    public static final int image_icon = 2131362337;

    public static final int image_waiting_icon = 2131362343;

    public static final int img_check = 2131362346;

    public static final int img_close = 2131362347;

    public static final int img_head_small = 2131362348;

    public static final int img_logo_wx = 2131362349;

    public static final int img_online = 2131362350;

    public static final int img_photo = 2131362351;

    public static final int img_praise = 2131362352;

    public static final int img_random_nickname = 2131362353;

    public static final int img_search = 2131362354;

    public static final int img_select_all = 2131362355;

    public static final int img_task_center = 2131362356;

    public static final int img_update_number = 2131362357;

    public static final int img_wx = 2131362358;

    public static final int img_zfb = 2131362359;

    public static final int improve_return = 2131362361;

    public static final int improve_title = 2131362362;

    public static final int improve_user_head = 2131362363;

    public static final int improve_user_state = 2131362364;

    public static final int income = 2131362366;

    public static final int invite_link = 2131362372;

    public static final int invite_moments = 2131362373;

    public static final int invite_qq = 2131362374;

    public static final int invite_qrcode = 2131362375;

    public static final int invite_rv = 2131362376;

    public static final int invite_sina = 2131362377;

    public static final int invite_wechat = 2131362378;

    public static final int invote_container = 2131362379;

    public static final int invote_top = 2131362380;

    public static final int item_allProfit = 2131362383;

    public static final int item_block_cancel = 2131362384;

    public static final int item_block_head = 2131362385;

    public static final int item_block_name = 2131362386;

    public static final int item_center_photo = 2131362387;

    public static final int item_center_play = 2131362388;

    public static final int item_city_check = 2131362389;

    public static final int item_data = 2131362390;

    public static final int item_giftCount = 2131362391;

    public static final int item_media_delete = 2131362392;

    public static final int item_media_src = 2131362393;

    public static final int item_newest_photo = 2131362394;

    public static final int item_number_head = 2131362395;

    public static final int item_number_name = 2131362396;

    public static final int item_number_time = 2131362397;

    public static final int item_photo_fail = 2131362398;

    public static final int item_photo_play = 2131362399;

    public static final int item_photo_src = 2131362400;

    public static final int item_photo_time = 2131362401;

    public static final int item_praise_head = 2131362402;

    public static final int item_praise_name = 2131362403;

    public static final int item_praise_time = 2131362404;

    public static final int item_procince = 2131362405;

    public static final int item_profitJinBi = 2131362406;

    public static final int item_profitText = 2131362407;

    public static final int item_profitVideo = 2131362408;

    public static final int item_profitVoice = 2131362409;

    public static final int item_report_delte = 2131362410;

    public static final int item_report_src = 2131362411;

    public static final int item_selected_city = 2131362412;

    public static final int item_selected_city_delete = 2131362413;

    public static final int item_textChat = 2131362414;

    public static final int item_videoChat = 2131362416;

    public static final int item_voiceChat = 2131362417;

    public static final int ivLevelGift = 2131362420;

    public static final int iv_answer_call_beauty = 2131362424;

    public static final int iv_answer_call_flip = 2131362425;

    public static final int iv_answer_call_gift = 2131362426;

    public static final int iv_answer_call_hf = 2131362427;

    public static final int iv_answer_call_micro = 2131362428;

    public static final int iv_answer_call_refuse = 2131362429;

    public static final int iv_answer_call_turn = 2131362430;

    public static final int iv_atlas_src = 2131362431;

    public static final int iv_auth_card = 2131362432;

    public static final int iv_auth_people = 2131362433;

    public static final int iv_authed = 2131362434;

    public static final int iv_big_photo = 2131362436;

    public static final int iv_call_beauty = 2131362437;

    public static final int iv_call_flip = 2131362438;

    public static final int iv_call_gift = 2131362439;

    public static final int iv_call_head = 2131362440;

    public static final int iv_call_refuse = 2131362441;

    public static final int iv_card_code = 2131362442;

    public static final int iv_card_head = 2131362443;

    public static final int iv_card_sex = 2131362444;

    public static final int iv_charm_head = 2131362445;

    public static final int iv_charm_logo = 2131362446;

    public static final int iv_clipboard_cancel = 2131362447;

    public static final int iv_close_advert = 2131362448;

    public static final int iv_customer_service = 2131362449;

    public static final int iv_dianhua = 2131362450;

    public static final int iv_dis_marks = 2131362451;

    public static final int iv_discover_content = 2131362452;

    public static final int iv_discover_delete = 2131362453;

    public static final int iv_discover_msg = 2131362454;

    public static final int iv_discover_name = 2131362455;

    public static final int iv_discover_praise = 2131362456;

    public static final int iv_discover_reality = 2131362457;

    public static final int iv_discover_report = 2131362458;

    public static final int iv_discover_sex = 2131362459;

    public static final int iv_dynamic_dt_content = 2131362460;

    public static final int iv_dynamic_dt_delete = 2131362461;

    public static final int iv_dynamic_dt_marks = 2131362462;

    public static final int iv_dynamic_dt_msg = 2131362463;

    public static final int iv_dynamic_dt_name = 2131362464;

    public static final int iv_dynamic_dt_praise = 2131362465;

    public static final int iv_dynamic_dt_reality = 2131362466;

    public static final int iv_dynamic_dt_report = 2131362467;

    public static final int iv_dynamic_dt_sex = 2131362468;

    public static final int iv_dynamic_dt_stop = 2131362469;

    public static final int iv_gift_content = 2131362473;

    public static final int iv_gift_src = 2131362474;

    public static final int iv_gift_src2 = 2131362475;

    public static final int iv_home_user_hellomsg = 2131362476;

    public static final int iv_home_user_name = 2131362477;

    public static final int iv_home_user_reality = 2131362478;

    public static final int iv_home_user_vip = 2131362479;

    public static final int iv_huiyuan = 2131362480;

    public static final int iv_improve_man = 2131362482;

    public static final int iv_improve_woman = 2131362483;

    public static final int iv_level = 2131362484;

    public static final int iv_lightening = 2131362485;

    public static final int iv_location = 2131362486;

    public static final int iv_look_head = 2131362487;

    public static final int iv_member_head = 2131362488;

    public static final int iv_member_king = 2131362489;

    public static final int iv_mesh_notify = 2131362490;

    public static final int iv_mesh_official = 2131362491;

    public static final int iv_mesh_push = 2131362492;

    public static final int iv_mesh_shock = 2131362493;

    public static final int iv_mesh_sms = 2131362494;

    public static final int iv_mesh_sound = 2131362495;

    public static final int iv_mesh_vote = 2131362496;

    public static final int iv_mesh_wechat = 2131362497;

    public static final int iv_not_answer_call_accept = 2131362498;

    public static final int iv_not_answer_call_flip = 2131362499;

    public static final int iv_not_answer_call_gift = 2131362500;

    public static final int iv_not_answer_call_refuse = 2131362501;

    public static final int iv_official_play = 2131362502;

    public static final int iv_official_src = 2131362503;

    public static final int iv_pay_alipay = 2131362504;

    public static final int iv_pay_wechat = 2131362505;

    public static final int iv_personal_auth = 2131362506;

    public static final int iv_personal_head = 2131362507;

    public static final int iv_personal_head_big = 2131362508;

    public static final int iv_personal_hellomsg = 2131362509;

    public static final int iv_personal_phone = 2131362510;

    public static final int iv_personal_realname = 2131362511;

    public static final int iv_personal_voice = 2131362512;

    public static final int iv_photo_fail = 2131362514;

    public static final int iv_player_btn = 2131362519;

    public static final int iv_poster_bot_code = 2131362520;

    public static final int iv_poster_bot_head = 2131362521;

    public static final int iv_poster_code = 2131362522;

    public static final int iv_poster_head = 2131362523;

    public static final int iv_poster_her_big_head = 2131362524;

    public static final int iv_poster_her_code = 2131362525;

    public static final int iv_poster_her_head = 2131362526;

    public static final int iv_pro_bg = 2131362527;

    public static final int iv_pronew_age = 2131362528;

    public static final int iv_pronew_invote = 2131362529;

    public static final int iv_pronew_reality = 2131362530;

    public static final int iv_pronew_realname = 2131362531;

    public static final int iv_pronew_strategy = 2131362532;

    public static final int iv_pronew_wallet = 2131362533;

    public static final int iv_redness = 2131362534;

    public static final int iv_release_location = 2131362536;

    public static final int iv_release_select = 2131362537;

    public static final int iv_result_state = 2131362539;

    public static final int iv_say_hi = 2131362540;

    public static final int iv_score_coins = 2131362541;

    public static final int iv_setting_topping = 2131362542;

    public static final int iv_sex = 2131362543;

    public static final int iv_show_gift = 2131362544;

    public static final int iv_single_sign = 2131362545;

    public static final int iv_smoothness = 2131362546;

    public static final int iv_thumb = 2131362547;

    public static final int iv_unlock_wechat_cancel = 2131362548;

    public static final int iv_unread_look_1 = 2131362549;

    public static final int iv_unread_look_2 = 2131362550;

    public static final int iv_unread_look_3 = 2131362551;

    public static final int iv_update_head = 2131362553;

    public static final int iv_userhead = 2131362554;

    public static final int iv_video_type = 2131362555;

    public static final int iv_voice_again = 2131362557;

    public static final int iv_voice_bg = 2131362558;

    public static final int iv_voice_play = 2131362559;

    public static final int iv_voice_record = 2131362560;

    public static final int iv_voice_save = 2131362561;

    public static final int iv_voice_type = 2131362562;

    public static final int iv_wealth_head = 2131362563;

    public static final int iv_wealth_logo = 2131362564;

    public static final int join_btn = 2131362574;

    public static final int join_check = 2131362575;

    public static final int join_privacy = 2131362576;

    public static final int layoutLevelHeadBg = 2131362581;

    public static final int layout_center = 2131362583;

    public static final int layout_menu = 2131362586;

    public static final int layout_title = 2131362589;

    public static final int layout_title_1 = 2131362590;

    public static final int lin_main = 2131362597;

    public static final int lin_message = 2131362598;

    public static final int lin_photo = 2131362599;

    public static final int lin_play = 2131362600;

    public static final int lin_voice = 2131362601;

    public static final int line1 = 2131362602;

    public static final int line2 = 2131362603;

    public static final int line3 = 2131362604;

    public static final int line_charge = 2131362605;

    public static final int line_content = 2131362606;

    public static final int line_del = 2131362607;

    public static final int line_foot = 2131362608;

    public static final int line_head = 2131362609;

    public static final int line_info = 2131362610;

    public static final int line_nick_name = 2131362611;

    public static final int line_online = 2131362612;

    public static final int line_praise = 2131362613;

    public static final int line_title = 2131362614;

    public static final int line_zan = 2131362615;

    public static final int linearLayout = 2131362617;

    public static final int linearLayout1 = 2131362618;

    public static final int linearLayout2 = 2131362619;

    public static final int linearLayout4 = 2131362620;

    public static final int linearLayout5 = 2131362621;

    public static final int linearLayout6 = 2131362622;

    public static final int linearLayout7 = 2131362623;

    public static final int list_rv = 2131362628;

    public static final int ll_btn_must = 2131362634;

    public static final int ll_btn_normal = 2131362635;

    public static final int ll_card = 2131362636;

    public static final int ll_chat_auth = 2131362637;

    public static final int ll_chat_info = 2131362638;

    public static final int ll_conversation_city = 2131362639;

    public static final int ll_discover_praise = 2131362640;

    public static final int ll_discover_report = 2131362641;

    public static final int ll_discover_select = 2131362642;

    public static final int ll_downing = 2131362643;

    public static final int ll_dynamic_dt_image = 2131362644;

    public static final int ll_dynamic_dt_praise = 2131362645;

    public static final int ll_dynamic_dt_report = 2131362646;

    public static final int ll_install = 2131362647;

    public static final int ll_invote_choose = 2131362648;

    public static final int ll_leve = 2131362649;

    public static final int ll_location_search = 2131362651;

    public static final int ll_login_tips = 2131362652;

    public static final int ll_look_not_vip = 2131362653;

    public static final int ll_money_btn = 2131362654;

    public static final int ll_not_call = 2131362655;

    public static final int ll_not_data = 2131362656;

    public static final int ll_not_vip = 2131362657;

    public static final int ll_personal_call = 2131362658;

    public static final int ll_personal_center_head = 2131362659;

    public static final int ll_personal_chat = 2131362660;

    public static final int ll_personal_to_auth = 2131362661;

    public static final int ll_personal_wechat = 2131362662;

    public static final int ll_pronew_age = 2131362664;

    public static final int ll_pronew_auth = 2131362665;

    public static final int ll_pronew_charm = 2131362666;

    public static final int ll_pronew_city = 2131362667;

    public static final int ll_pronew_invote = 2131362668;

    public static final int ll_pronew_money = 2131362669;

    public static final int ll_pronew_strategy = 2131362670;

    public static final int ll_pronew_wallet = 2131362671;

    public static final int ll_pronew_wealth = 2131362672;

    public static final int ll_pwd_login_tips = 2131362673;

    public static final int ll_select_pay = 2131362675;

    public static final int ll_time = 2131362676;

    public static final int ll_undown_load = 2131362677;

    public static final int ll_vip_have = 2131362678;

    public static final int ll_vip_run_out = 2131362679;

    public static final int ll_voice_change = 2131362680;

    public static final int ll_wallet = 2131362681;

    public static final int local_video_view_container = 2131362690;

    public static final int location_map = 2131362691;

    public static final int location_poi_address = 2131362692;

    public static final int location_poi_check = 2131362693;

    public static final int location_poi_title = 2131362694;

    public static final int location_rv = 2131362695;

    public static final int location_top = 2131362696;

    public static final int logo = 2131362698;

    public static final int magic_indicator = 2131362699;

    public static final int massage_push_top = 2131362703;

    public static final int member_rv = 2131362727;

    public static final int message = 2131362731;

    public static final int message_delete_con_list = 2131362733;

    public static final int message_top_list = 2131362735;

    public static final int min = 2131362738;

    public static final int mine_rv = 2131362739;

    public static final int money_list_rv = 2131362741;

    public static final int month = 2131362742;

    public static final int msg_status = 2131362751;

    public static final int my_atlas_vp2 = 2131362777;

    public static final int my_dynamic_rv = 2131362778;

    public static final int my_viewPager = 2131362779;

    public static final int name_auth_top = 2131362781;

    public static final int name_input = 2131362782;

    public static final int new_come_tip = 2131362796;

    public static final int news_list_rv = 2131362797;

    public static final int nickname = 2131362798;

    public static final int no_empty = 2131362801;

    public static final int not_free_layout = 2131362805;

    public static final int not_vip_btn = 2131362806;

    public static final int not_vip_gold = 2131362807;

    public static final int not_vip_tips = 2131362808;

    public static final int notify_cancel = 2131362812;

    public static final int notify_sure = 2131362813;

    public static final int number_input = 2131362815;

    public static final int number_input_code = 2131362816;

    public static final int number_input_number = 2131362817;

    public static final int number_list_rv = 2131362818;

    public static final int number_login_btn = 2131362819;

    public static final int number_login_check = 2131362820;

    public static final int number_login_privacy = 2131362821;

    public static final int number_login_return = 2131362822;

    public static final int number_login_topwd = 2131362823;

    public static final int number_send_code = 2131362824;

    public static final int official_news_top = 2131362826;

    public static final int one_title_return = 2131362830;

    public static final int options1 = 2131362831;

    public static final int options2 = 2131362832;

    public static final int options3 = 2131362833;

    public static final int optionspicker = 2131362834;

    public static final int ordinary = 2131362835;

    public static final int permission_cancel = 2131362856;

    public static final int permission_sure = 2131362857;

    public static final int person_auth_cancel = 2131362859;

    public static final int person_auth_sure = 2131362860;

    public static final int personal_center_bianji = 2131362861;

    public static final int personal_center_dy_rv = 2131362862;

    public static final int personal_center_dy_tv = 2131362863;

    public static final int personal_center_gift_rv = 2131362864;

    public static final int personal_center_info_rv = 2131362865;

    public static final int personal_center_more = 2131362866;

    public static final int personal_center_tag_rv = 2131362867;

    public static final int personal_center_tag_tip = 2131362868;

    public static final int personal_center_top = 2131362869;

    public static final int personal_video_rv = 2131362870;

    public static final int personal_video_tv = 2131362871;

    public static final int player_vp = 2131362874;

    public static final int policy_top = 2131362875;

    public static final int policy_web = 2131362876;

    public static final int privacy_policy_dialog_root = 2131362885;

    public static final int pro_new_big_head = 2131362886;

    public static final int problem_top = 2131362888;

    public static final int problem_web = 2131362889;

    public static final int progress_bar = 2131362892;

    public static final int pronew_age = 2131362895;

    public static final int pronew_city = 2131362896;

    public static final int pronew_head = 2131362897;

    public static final int pronew_nickname = 2131362898;

    public static final int pronew_pen = 2131362899;

    public static final int pronew_setting = 2131362900;

    public static final int purchase = 2131362917;

    public static final int pwd_login_btn = 2131362951;

    public static final int pwd_login_check = 2131362952;

    public static final int pwd_login_eyes = 2131362953;

    public static final int pwd_login_forgetpwd = 2131362954;

    public static final int pwd_login_input_number = 2131362955;

    public static final int pwd_login_input_pwd = 2131362956;

    public static final int pwd_login_notpwd = 2131362957;

    public static final int pwd_login_privacy = 2131362958;

    public static final int pwd_login_return = 2131362959;

    public static final int real_name_top = 2131362962;

    public static final int real_person_top = 2131362963;

    public static final int recharge_rv = 2131362964;

    public static final int recharge_top = 2131362965;

    public static final int recyclerView = 2131362970;

    public static final int redDot = 2131362972;

    public static final int refreshLayout = 2131362973;

    public static final int relativeLayout3 = 2131362974;

    public static final int relativeLayout4 = 2131362975;

    public static final int release_rv = 2131362977;

    public static final int release_top = 2131362978;

    public static final int release_tv_size = 2131362979;

    public static final int remote_video_view_container = 2131362980;

    public static final int report_btn = 2131362981;

    public static final int report_iv_1 = 2131362982;

    public static final int report_iv_2 = 2131362983;

    public static final int report_iv_3 = 2131362984;

    public static final int report_iv_4 = 2131362985;

    public static final int report_iv_5 = 2131362986;

    public static final int report_iv_6 = 2131362987;

    public static final int report_other_top = 2131362988;

    public static final int report_rv = 2131362989;

    public static final int report_tips = 2131362990;

    public static final int report_tv_1 = 2131362991;

    public static final int report_tv_2 = 2131362992;

    public static final int report_tv_3 = 2131362993;

    public static final int report_tv_4 = 2131362994;

    public static final int report_tv_5 = 2131362995;

    public static final int report_tv_6 = 2131362996;

    public static final int rl_about_check_version = 2131363006;

    public static final int rl_about_score = 2131363007;

    public static final int rl_age = 2131363008;

    public static final int rl_answer = 2131363009;

    public static final int rl_answer_call_beauty = 2131363010;

    public static final int rl_answer_call_flip = 2131363011;

    public static final int rl_answer_call_gift = 2131363012;

    public static final int rl_answer_call_hf = 2131363013;

    public static final int rl_answer_call_micro = 2131363014;

    public static final int rl_answer_call_turn = 2131363015;

    public static final int rl_answer_function = 2131363016;

    public static final int rl_auth_card = 2131363017;

    public static final int rl_auth_people = 2131363018;

    public static final int rl_auth_phone = 2131363019;

    public static final int rl_balance = 2131363020;

    public static final int rl_block = 2131363021;

    public static final int rl_buy_gold = 2131363023;

    public static final int rl_buy_vip = 2131363024;

    public static final int rl_call_beauty = 2131363025;

    public static final int rl_call_empty = 2131363026;

    public static final int rl_call_flip = 2131363027;

    public static final int rl_call_gift = 2131363028;

    public static final int rl_cancel = 2131363029;

    public static final int rl_cancel_set_beauty = 2131363030;

    public static final int rl_charm = 2131363031;

    public static final int rl_charm_title = 2131363032;

    public static final int rl_chat_card = 2131363033;

    public static final int rl_chat_more = 2131363034;

    public static final int rl_chat_real = 2131363035;

    public static final int rl_check_click = 2131363036;

    public static final int rl_click = 2131363037;

    public static final int rl_close_advert = 2131363038;

    public static final int rl_conversation = 2131363039;

    public static final int rl_customer_service = 2131363040;

    public static final int rl_data_error_recommend = 2131363041;

    public static final int rl_dialog_invest = 2131363042;

    public static final int rl_discover_age = 2131363043;

    public static final int rl_discover_top = 2131363044;

    public static final int rl_dynamic_dt_age = 2131363045;

    public static final int rl_dynamic_dt_sign = 2131363046;

    public static final int rl_dynamic_not_data = 2131363047;

    public static final int rl_foot = 2131363049;

    public static final int rl_gift_check = 2131363050;

    public static final int rl_gift_give = 2131363051;

    public static final int rl_gift_notcheck = 2131363052;

    public static final int rl_gift_recharge = 2131363053;

    public static final int rl_head = 2131363054;

    public static final int rl_home_nearby = 2131363055;

    public static final int rl_home_recommend = 2131363056;

    public static final int rl_home_user_hellomsg = 2131363057;

    public static final int rl_hot_tag_bg = 2131363058;

    public static final int rl_improve_age = 2131363059;

    public static final int rl_improve_btn = 2131363060;

    public static final int rl_improve_head = 2131363061;

    public static final int rl_improve_man = 2131363062;

    public static final int rl_improve_random_name = 2131363063;

    public static final int rl_improve_top = 2131363064;

    public static final int rl_improve_woman = 2131363065;

    public static final int rl_invote_copy = 2131363066;

    public static final int rl_invote_list = 2131363067;

    public static final int rl_invote_number = 2131363068;

    public static final int rl_invote_rules = 2131363069;

    public static final int rl_invote_share = 2131363070;

    public static final int rl_level_title = 2131363071;

    public static final int rl_lightening = 2131363072;

    public static final int rl_look_btn = 2131363073;

    public static final int rl_lookme_unread2 = 2131363074;

    public static final int rl_main_tab = 2131363075;

    public static final int rl_mask_black = 2131363076;

    public static final int rl_member_card = 2131363077;

    public static final int rl_mesh_wechat = 2131363078;

    public static final int rl_name = 2131363079;

    public static final int rl_name_btn = 2131363080;

    public static final int rl_not_answer_call_flip = 2131363081;

    public static final int rl_not_answer_call_gift = 2131363082;

    public static final int rl_not_answered = 2131363083;

    public static final int rl_notice = 2131363084;

    public static final int rl_one_delete = 2131363085;

    public static final int rl_pay_alipay = 2131363086;

    public static final int rl_pay_wechat = 2131363087;

    public static final int rl_personal_auth = 2131363088;

    public static final int rl_personal_bottom = 2131363089;

    public static final int rl_personal_center_dy = 2131363090;

    public static final int rl_personal_hellomsg = 2131363091;

    public static final int rl_personal_voice = 2131363092;

    public static final int rl_phone_num = 2131363093;

    public static final int rl_porple_btn = 2131363094;

    public static final int rl_preferential = 2131363095;

    public static final int rl_profile_blacklist = 2131363096;

    public static final int rl_real_person_btn = 2131363097;

    public static final int rl_recharge_btn = 2131363098;

    public static final int rl_redness = 2131363099;

    public static final int rl_release_content = 2131363100;

    public static final int rl_release_location = 2131363101;

    public static final int rl_report = 2131363102;

    public static final int rl_result_btn = 2131363103;

    public static final int rl_samll_voice = 2131363104;

    public static final int rl_save_code = 2131363105;

    public static final int rl_save_pic = 2131363106;

    public static final int rl_set_all_beauty = 2131363107;

    public static final int rl_set_beauty = 2131363108;

    public static final int rl_setting_about_us = 2131363109;

    public static final int rl_setting_block = 2131363110;

    public static final int rl_setting_cancel_account = 2131363111;

    public static final int rl_setting_charges = 2131363112;

    public static final int rl_setting_clear = 2131363113;

    public static final int rl_setting_common_problem = 2131363114;

    public static final int rl_setting_hi_word = 2131363115;

    public static final int rl_setting_info = 2131363116;

    public static final int rl_setting_message_push = 2131363117;

    public static final int rl_setting_privacy = 2131363118;

    public static final int rl_setting_report = 2131363119;

    public static final int rl_setting_update_pwd = 2131363120;

    public static final int rl_setting_user_agreement = 2131363121;

    public static final int rl_sex = 2131363122;

    public static final int rl_share = 2131363123;

    public static final int rl_share_poster = 2131363124;

    public static final int rl_share_poster_bot = 2131363125;

    public static final int rl_share_poster_her = 2131363126;

    public static final int rl_show_gift = 2131363127;

    public static final int rl_smoothness = 2131363128;

    public static final int rl_title = 2131363129;

    public static final int rl_update_affective = 2131363132;

    public static final int rl_update_age = 2131363133;

    public static final int rl_update_education = 2131363134;

    public static final int rl_update_ercode = 2131363135;

    public static final int rl_update_head = 2131363136;

    public static final int rl_update_height = 2131363137;

    public static final int rl_update_job = 2131363138;

    public static final int rl_update_loc = 2131363139;

    public static final int rl_update_money = 2131363140;

    public static final int rl_update_mytag = 2131363141;

    public static final int rl_update_nickname = 2131363142;

    public static final int rl_update_number = 2131363143;

    public static final int rl_update_pwd_btn = 2131363144;

    public static final int rl_update_sex = 2131363145;

    public static final int rl_update_sign = 2131363146;

    public static final int rl_update_voice = 2131363147;

    public static final int rl_update_wechat_no = 2131363148;

    public static final int rl_update_weight = 2131363149;

    public static final int rl_video = 2131363150;

    public static final int rl_video_call = 2131363151;

    public static final int rl_view = 2131363152;

    public static final int rl_voice_bg = 2131363153;

    public static final int rl_voice_call = 2131363154;

    public static final int rl_vp_video = 2131363155;

    public static final int rl_waiting_recommend = 2131363156;

    public static final int rl_wealth = 2131363157;

    public static final int rl_wealth_title = 2131363158;

    public static final int rl_withdraw_btn = 2131363159;

    public static final int run_out_btn = 2131363169;

    public static final int score_cash_rv = 2131363180;

    public static final int score_coin_rv = 2131363181;

    public static final int score_detail_rv = 2131363182;

    public static final int score_detail_top = 2131363183;

    public static final int scroll_framelayout = 2131363189;

    public static final int second = 2131363202;

    public static final int select_city_complete = 2131363205;

    public static final int select_city_rc = 2131363206;

    public static final int select_city_rc2 = 2131363207;

    public static final int select_city_rc3 = 2131363208;

    public static final int select_city_return = 2131363209;

    public static final int select_city_three = 2131363210;

    public static final int select_photo_tip = 2131363213;

    public static final int selected_city_rc = 2131363215;

    public static final int selected_color = 2131363216;

    public static final int selected_photo_preview = 2131363217;

    public static final int send_location_return = 2131363219;

    public static final int send_location_sure = 2131363220;

    public static final int set_seekbar = 2131363221;

    public static final int setting_head = 2131363222;

    public static final int setting_login_out = 2131363223;

    public static final int setting_name = 2131363224;

    public static final int share_poster_return = 2131363225;

    public static final int share_poster_vp = 2131363226;

    public static final int slow = 2131363239;

    public static final int src_iv = 2131363259;

    public static final int state_tv = 2131363277;

    public static final int status = 2131363280;

    public static final int statusbarutil_fake_status_bar_view = 2131363283;

    public static final int statusbarutil_translucent_view = 2131363284;

    public static final int sure_block_btn = 2131363293;

    public static final int sure_block_cancel = 2131363294;

    public static final int sure_policy_btn = 2131363295;

    public static final int system_src = 2131363298;

    public static final int tabLayout = 2131363299;

    public static final int tag_info_rv = 2131363307;

    public static final int tag_select_rv = 2131363312;

    public static final int task_center_top = 2131363318;

    public static final int task_rv1 = 2131363319;

    public static final int task_rv2 = 2131363320;

    public static final int textView2 = 2131363328;

    public static final int textView3 = 2131363329;

    public static final int textView4 = 2131363330;

    public static final int textView6 = 2131363331;

    public static final int textView7 = 2131363332;

    public static final int textView9 = 2131363333;

    public static final int text_title = 2131363337;

    public static final int timepicker = 2131363350;

    public static final int timestamp = 2131363351;

    public static final int tip = 2131363352;

    public static final int tips_tv = 2131363353;

    public static final int title = 2131363354;

    public static final int titleBar = 2131363355;

    public static final int title_btn_complete = 2131363360;

    public static final int title_btn_return = 2131363361;

    public static final int title_btn_title = 2131363362;

    public static final int tl_not_data = 2131363365;

    public static final int toBottom = 2131363366;

    public static final int toLeft = 2131363367;

    public static final int toRight = 2131363368;

    public static final int toTop = 2131363369;

    public static final int toolbar = 2131363373;

    public static final int top1 = 2131363376;

    public static final int top_wallet_new = 2131363380;

    public static final int turn_pro_bg = 2131363392;

    public static final int tvLevelGiftTitle = 2131363395;

    public static final int tv_86 = 2131363398;

    public static final int tv_about_current_version = 2131363399;

    public static final int tv_ack = 2131363400;

    public static final int tv_answer_call_flip = 2131363402;

    public static final int tv_answer_call_hf = 2131363403;

    public static final int tv_answer_call_micro = 2131363404;

    public static final int tv_answer_call_refuse = 2131363405;

    public static final int tv_answer_call_turn = 2131363406;

    public static final int tv_answer_time = 2131363407;

    public static final int tv_auth_card = 2131363409;

    public static final int tv_auth_people = 2131363410;

    public static final int tv_auth_tips = 2131363411;

    public static final int tv_barrage = 2131363412;

    public static final int tv_beauty = 2131363413;

    public static final int tv_bind_all_score = 2131363414;

    public static final int tv_bind_cash = 2131363415;

    public static final int tv_bind_score = 2131363416;

    public static final int tv_bind_text = 2131363417;

    public static final int tv_call_invite_tips = 2131363418;

    public static final int tv_call_name = 2131363419;

    public static final int tv_call_nickname = 2131363420;

    public static final int tv_call_refuse = 2131363421;

    public static final int tv_cancle = 2131363422;

    public static final int tv_card_age = 2131363423;

    public static final int tv_card_city = 2131363424;

    public static final int tv_card_name = 2131363425;

    public static final int tv_cash_2 = 2131363426;

    public static final int tv_cash_describe = 2131363427;

    public static final int tv_cash_money = 2131363428;

    public static final int tv_cash_rmb = 2131363429;

    public static final int tv_cash_score = 2131363430;

    public static final int tv_charm_number = 2131363431;

    public static final int tv_charm_title = 2131363432;

    public static final int tv_chat_distance = 2131363433;

    public static final int tv_chat_title = 2131363434;

    public static final int tv_check = 2131363436;

    public static final int tv_city_distance = 2131363437;

    public static final int tv_clipboard = 2131363438;

    public static final int tv_coin_describe = 2131363439;

    public static final int tv_coin_score = 2131363440;

    public static final int tv_coins_call_content = 2131363441;

    public static final int tv_coins_call_recharge = 2131363442;

    public static final int tv_coins_call_type = 2131363443;

    public static final int tv_del = 2131363448;

    public static final int tv_delivered = 2131363449;

    public static final int tv_detail_rules = 2131363450;

    public static final int tv_dialog_policy = 2131363451;

    public static final int tv_dis_sign_time = 2131363452;

    public static final int tv_discover_age = 2131363453;

    public static final int tv_discover_content = 2131363454;

    public static final int tv_discover_praise = 2131363455;

    public static final int tv_discover_report = 2131363456;

    public static final int tv_discover_sign = 2131363457;

    public static final int tv_down_tips = 2131363458;

    public static final int tv_dynamic_dt_age = 2131363460;

    public static final int tv_dynamic_dt_content = 2131363461;

    public static final int tv_dynamic_dt_praise = 2131363462;

    public static final int tv_dynamic_dt_report = 2131363463;

    public static final int tv_dynamic_dt_sign = 2131363464;

    public static final int tv_ease_tip = 2131363465;

    public static final int tv_edit = 2131363466;

    public static final int tv_finish = 2131363470;

    public static final int tv_forget = 2131363472;

    public static final int tv_gift_coin = 2131363473;

    public static final int tv_gift_coin2 = 2131363474;

    public static final int tv_gift_content = 2131363475;

    public static final int tv_gift_name = 2131363476;

    public static final int tv_gift_number = 2131363477;

    public static final int tv_gold_coins_tip = 2131363478;

    public static final int tv_gold_number = 2131363479;

    public static final int tv_home_user_hellomsg = 2131363480;

    public static final int tv_hot_tag = 2131363481;

    public static final int tv_id = 2131363482;

    public static final int tv_improve_age = 2131363483;

    public static final int tv_improve_man = 2131363484;

    public static final int tv_improve_woman = 2131363485;

    public static final int tv_income_analysis = 2131363486;

    public static final int tv_install = 2131363487;

    public static final int tv_invote_code = 2131363488;

    public static final int tv_invote_list = 2131363489;

    public static final int tv_invote_number = 2131363490;

    public static final int tv_invote_tip = 2131363491;

    public static final int tv_level = 2131363493;

    public static final int tv_level_difference = 2131363494;

    public static final int tv_level_max = 2131363495;

    public static final int tv_level_min = 2131363496;

    public static final int tv_level_name = 2131363497;

    public static final int tv_level_number = 2131363498;

    public static final int tv_level_range = 2131363499;

    public static final int tv_level_title = 2131363500;

    public static final int tv_lightening = 2131363501;

    public static final int tv_list_points = 2131363502;

    public static final int tv_list_time = 2131363503;

    public static final int tv_list_tip = 2131363504;

    public static final int tv_login_guest = 2131363507;

    public static final int tv_look_name = 2131363508;

    public static final int tv_look_person = 2131363509;

    public static final int tv_look_time = 2131363510;

    public static final int tv_look_tip1 = 2131363511;

    public static final int tv_look_tip2 = 2131363512;

    public static final int tv_mask = 2131363513;

    public static final int tv_member_exptime = 2131363515;

    public static final int tv_my_photo = 2131363516;

    public static final int tv_my_vedio = 2131363517;

    public static final int tv_name = 2131363518;

    public static final int tv_name_number = 2131363519;

    public static final int tv_net_error = 2131363520;

    public static final int tv_next = 2131363521;

    public static final int tv_nickname = 2131363522;

    public static final int tv_nickname_tip = 2131363523;

    public static final int tv_not_answer_call_accept = 2131363525;

    public static final int tv_not_answer_call_refuse = 2131363526;

    public static final int tv_number_login_tips = 2131363527;

    public static final int tv_office_message = 2131363528;

    public static final int tv_official_content = 2131363529;

    public static final int tv_official_name = 2131363530;

    public static final int tv_official_text = 2131363531;

    public static final int tv_official_time = 2131363532;

    public static final int tv_one_title = 2131363533;

    public static final int tv_onekey_hi = 2131363534;

    public static final int tv_online = 2131363535;

    public static final int tv_pay_num = 2131363536;

    public static final int tv_payment = 2131363537;

    public static final int tv_permission_name = 2131363539;

    public static final int tv_permission_reason = 2131363540;

    public static final int tv_permission_tips = 2131363541;

    public static final int tv_personal_auth = 2131363542;

    public static final int tv_personal_center_gift = 2131363543;

    public static final int tv_personal_distance = 2131363544;

    public static final int tv_personal_hellomsg = 2131363545;

    public static final int tv_personal_phone = 2131363546;

    public static final int tv_personal_realname = 2131363547;

    public static final int tv_personal_sign = 2131363548;

    public static final int tv_personal_sign_tips = 2131363549;

    public static final int tv_personal_voice = 2131363550;

    public static final int tv_personal_wechat = 2131363551;

    public static final int tv_phone_num = 2131363552;

    public static final int tv_photo_fail = 2131363553;

    public static final int tv_praise_num = 2131363554;

    public static final int tv_praise_size = 2131363555;

    public static final int tv_price_msg = 2131363556;

    public static final int tv_price_video = 2131363557;

    public static final int tv_price_voice = 2131363558;

    public static final int tv_random_nickname = 2131363560;

    public static final int tv_redness = 2131363561;

    public static final int tv_register_tip1 = 2131363562;

    public static final int tv_register_tip2 = 2131363563;

    public static final int tv_release_location = 2131363564;

    public static final int tv_remaining_sum = 2131363565;

    public static final int tv_remaining_sum1 = 2131363566;

    public static final int tv_result_reason = 2131363567;

    public static final int tv_result_state = 2131363568;

    public static final int tv_result_tip = 2131363569;

    public static final int tv_same_city_unread = 2131363570;

    public static final int tv_say_hi = 2131363571;

    public static final int tv_score_num = 2131363572;

    public static final int tv_score_points = 2131363573;

    public static final int tv_score_time = 2131363574;

    public static final int tv_score_tip = 2131363575;

    public static final int tv_search = 2131363576;

    public static final int tv_select_all = 2131363577;

    public static final int tv_set_beauty = 2131363579;

    public static final int tv_sex_tip = 2131363580;

    public static final int tv_sign = 2131363581;

    public static final int tv_sign_number = 2131363582;

    public static final int tv_smal_voice = 2131363583;

    public static final int tv_small_big = 2131363584;

    public static final int tv_smoothness = 2131363585;

    public static final int tv_sure = 2131363587;

    public static final int tv_task_center = 2131363588;

    public static final int tv_title = 2131363589;

    public static final int tv_today_number = 2131363590;

    public static final int tv_today_points = 2131363591;

    public static final int tv_total_number = 2131363593;

    public static final int tv_total_points = 2131363594;

    public static final int tv_tourist = 2131363595;

    public static final int tv_undown_cancel = 2131363596;

    public static final int tv_undown_sure = 2131363597;

    public static final int tv_undown_sure_1 = 2131363598;

    public static final int tv_undown_tips = 2131363599;

    public static final int tv_update_affective = 2131363600;

    public static final int tv_update_age = 2131363601;

    public static final int tv_update_education = 2131363602;

    public static final int tv_update_height = 2131363603;

    public static final int tv_update_job = 2131363604;

    public static final int tv_update_loc = 2131363605;

    public static final int tv_update_money = 2131363606;

    public static final int tv_update_mytag = 2131363607;

    public static final int tv_update_mytag2 = 2131363608;

    public static final int tv_update_nickname = 2131363609;

    public static final int tv_update_number = 2131363610;

    public static final int tv_update_pwd_send_code = 2131363611;

    public static final int tv_update_sex = 2131363612;

    public static final int tv_update_sign = 2131363613;

    public static final int tv_update_sign_content = 2131363614;

    public static final int tv_update_voice = 2131363615;

    public static final int tv_update_wechat_no = 2131363616;

    public static final int tv_update_weight = 2131363617;

    public static final int tv_userid = 2131363618;

    public static final int tv_video_state = 2131363619;

    public static final int tv_vip_gold = 2131363620;

    public static final int tv_vip_title = 2131363621;

    public static final int tv_voice_content = 2131363622;

    public static final int tv_voice_state = 2131363623;

    public static final int tv_voice_time = 2131363624;

    public static final int tv_wallet_list = 2131363625;

    public static final int tv_wallet_score = 2131363626;

    public static final int tv_wealth_level = 2131363627;

    public static final int tv_wealth_num = 2131363628;

    public static final int tv_wealth_number = 2131363629;

    public static final int tv_wealth_title = 2131363630;

    public static final int unlock_layout = 2131363644;

    public static final int unlock_wechat_top = 2131363645;

    public static final int unread_msg_number = 2131363646;

    public static final int update_info_top = 2131363649;

    public static final int update_nickname_top = 2131363650;

    public static final int update_pro_bg_btn = 2131363651;

    public static final int update_pwd_top = 2131363652;

    public static final int update_tag_top = 2131363653;

    public static final int upload_container = 2131363654;

    public static final int upload_failed_btn = 2131363655;

    public static final int upload_failed_iv = 2131363656;

    public static final int upload_failed_tv = 2131363657;

    public static final int upload_id_card_tip = 2131363658;

    public static final int user_atlas_tab = 2131363660;

    public static final int user_atlas_top = 2131363661;

    public static final int user_dynamic_rv = 2131363662;

    public static final int user_dynamic_top = 2131363663;

    public static final int user_setting_top = 2131363664;

    public static final int view = 2131363672;

    public static final int view1 = 2131363673;

    public static final int view2 = 2131363674;

    public static final int view3 = 2131363675;

    public static final int view4 = 2131363676;

    public static final int viewPager = 2131363678;

    public static final int view_line1 = 2131363681;

    public static final int view_line2 = 2131363682;

    public static final int vip_have_btn = 2131363690;

    public static final int vip_have_tips = 2131363691;

    public static final int voucher_center_top = 2131363695;

    public static final int voucher_tab = 2131363696;

    public static final int voucher_top = 2131363697;

    public static final int voucher_vp2 = 2131363698;

    public static final int wallet_tab = 2131363699;

    public static final int wallet_top = 2131363700;

    public static final int wallet_vp2 = 2131363701;

    public static final int wealthCenter = 2131363702;

    public static final int wealthHead = 2131363703;

    public static final int wealth_rv = 2131363704;

    public static final int wealth_top = 2131363705;

    public static final int wechat = 2131363706;

    public static final int withdrawal_top = 2131363711;

    public static final int year = 2131363724;

    public static final int action_chat_forward = 2131363725;

    public static final int action_chat_recall = 2131363726;

    public static final int extend_item_audio_call = 2131363727;

    public static final int extend_item_gift = 2131363728;

    public static final int extend_item_location = 2131363729;

    public static final int extend_item_picture = 2131363730;

    public static final int extend_item_take_picture = 2131363731;

    public static final int extend_item_video = 2131363732;

    public static final int extend_item_video_call = 2131363733;

    public static final int item_extend_audio = 2131363734;

    public static final int item_extend_call_video = 2131363735;

    public static final int item_extend_gift = 2131363736;

    public static final int item_extend_location = 2131363737;

    public static final int item_extend_picture = 2131363738;

    public static final int item_extend_take_photo = 2131363739;

    public static final int item_extend_video = 2131363740;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 2131558428;

    public static final int activity_about_us_normal = 2131558429;

    public static final int activity_account_close = 2131558430;

    public static final int activity_atlas_big_photo = 2131558431;

    public static final int activity_atlas_big_photo_normal = 2131558432;

    public static final int activity_authentication_center = 2131558433;

    public static final int activity_authentication_center_normal = 2131558434;

    public static final int activity_big_photo_delete = 2131558435;

    public static final int activity_big_photo_delete_normal = 2131558436;

    public static final int activity_bind_phone_normal = 2131558437;

    public static final int activity_block_list = 2131558438;

    public static final int activity_block_list_normal = 2131558439;

    public static final int activity_charges_norm = 2131558440;

    public static final int activity_charm_level = 2131558441;

    public static final int activity_charm_level_normal = 2131558442;

    public static final int activity_chat = 2131558443;

    public static final int activity_chat_normal = 2131558444;

    public static final int activity_chat_send_location_baidu = 2131558445;

    public static final int activity_chat_setting = 2131558446;

    public static final int activity_chat_setting_normal = 2131558447;

    public static final int activity_chat_video_call_receiver = 2131558448;

    public static final int activity_chat_video_call_receiver2 = 2131558449;

    public static final int activity_chat_video_call_sent = 2131558450;

    public static final int activity_chat_video_call_sent2 = 2131558451;

    public static final int activity_client_service = 2131558452;

    public static final int activity_client_service_normal = 2131558453;

    public static final int activity_common_problem = 2131558454;

    public static final int activity_dialog = 2131558455;

    public static final int activity_discover_release = 2131558456;

    public static final int activity_discover_release_normal = 2131558457;

    public static final int activity_dynamic_detail = 2131558458;

    public static final int activity_dynamic_detail_normal = 2131558459;

    public static final int activity_forget_pwd = 2131558462;

    public static final int activity_forget_pwd_normal = 2131558463;

    public static final int activity_gold_withdrawal = 2131558464;

    public static final int activity_improve_info = 2131558465;

    public static final int activity_improve_info_normal = 2131558466;

    public static final int activity_invote_user = 2131558467;

    public static final int activity_join_yue_mian = 2131558468;

    public static final int activity_join_yue_mian_normal = 2131558469;

    public static final int activity_liveness_result = 2131558470;

    public static final int activity_liveness_result_normal = 2131558471;

    public static final int activity_location_marker_baidu = 2131558472;

    public static final int activity_login_normal = 2131558473;

    public static final int activity_look_mine = 2131558474;

    public static final int activity_look_mine_normal = 2131558475;

    public static final int activity_message_push = 2131558476;

    public static final int activity_message_push_normal = 2131558477;

    public static final int activity_my_data = 2131558478;

    public static final int activity_my_image = 2131558479;

    public static final int activity_my_profit = 2131558480;

    public static final int activity_my_video = 2131558481;

    public static final int activity_my_wallet = 2131558482;

    public static final int activity_my_wallet_new = 2131558483;

    public static final int activity_name_auth_success = 2131558484;

    public static final int activity_number_login = 2131558485;

    public static final int activity_official_news = 2131558486;

    public static final int activity_official_news_normal = 2131558487;

    public static final int activity_personal_center = 2131558488;

    public static final int activity_personal_center2 = 2131558489;

    public static final int activity_personal_center_normal = 2131558490;

    public static final int activity_popularize_card = 2131558491;

    public static final int activity_popularize_card_normal = 2131558492;

    public static final int activity_privacy_policy = 2131558493;

    public static final int activity_pwd_login = 2131558494;

    public static final int activity_real_name_auth = 2131558495;

    public static final int activity_real_name_auth_normal = 2131558496;

    public static final int activity_real_person_auth = 2131558497;

    public static final int activity_real_person_auth_normal = 2131558498;

    public static final int activity_recharge_list = 2131558499;

    public static final int activity_release_select_location_baidu = 2131558500;

    public static final int activity_release_select_location_baidu_normal = 2131558501;

    public static final int activity_report_other = 2131558502;

    public static final int activity_report_other_normal = 2131558503;

    public static final int activity_score_detail = 2131558504;

    public static final int activity_search = 2131558505;

    public static final int activity_select_city = 2131558506;

    public static final int activity_share_poster = 2131558507;

    public static final int activity_show_html = 2131558508;

    public static final int activity_task_center = 2131558509;

    public static final int activity_task_center_normal = 2131558510;

    public static final int activity_update_nickname = 2131558511;

    public static final int activity_update_nickname_normal = 2131558512;

    public static final int activity_update_profile_bg = 2131558513;

    public static final int activity_update_pwd = 2131558514;

    public static final int activity_update_pwd_normal = 2131558515;

    public static final int activity_update_record_voice = 2131558516;

    public static final int activity_update_record_voice_normal = 2131558517;

    public static final int activity_update_setting_hi_normal = 2131558518;

    public static final int activity_update_sign = 2131558519;

    public static final int activity_update_sign_normal = 2131558520;

    public static final int activity_update_user_info = 2131558521;

    public static final int activity_update_user_info_normal = 2131558522;

    public static final int activity_update_user_select_tag = 2131558523;

    public static final int activity_update_wechat_num = 2131558524;

    public static final int activity_update_wechat_num_normal = 2131558525;

    public static final int activity_user_agreement = 2131558526;

    public static final int activity_user_all_atlas = 2131558527;

    public static final int activity_user_dynamic = 2131558528;

    public static final int activity_user_info_auditing = 2131558529;

    public static final int activity_user_setting = 2131558530;

    public static final int activity_user_setting_normal = 2131558531;

    public static final int activity_voucher_center = 2131558532;

    public static final int activity_voucher_center_normal = 2131558533;

    public static final int activity_wealth_level = 2131558534;

    public static final int activity_wealth_level_normal = 2131558535;

    public static final int dialog_bind_alipay = 2131558553;

    public static final int dialog_bind_phone_normal = 2131558554;

    public static final int dialog_cancel_account = 2131558555;

    public static final int dialog_charm_lever = 2131558556;

    public static final int dialog_chat_unlock_wx = 2131558557;

    public static final int dialog_choose_payment = 2131558558;

    public static final int dialog_choose_poster_share = 2131558559;

    public static final int dialog_choose_share = 2131558560;

    public static final int dialog_close_account = 2131558561;

    public static final int dialog_coin_exchange = 2131558562;

    public static final int dialog_coins_not_call = 2131558563;

    public static final int dialog_coins_not_call_normal = 2131558564;

    public static final int dialog_delete_dynamic = 2131558565;

    public static final int dialog_delete_dynamic_normal = 2131558566;

    public static final int dialog_detail_rules = 2131558567;

    public static final int dialog_download = 2131558568;

    public static final int dialog_female_state = 2131558569;

    public static final int dialog_login_out = 2131558570;

    public static final int dialog_man_call_not_golds = 2131558571;

    public static final int dialog_man_call_not_golds_normal = 2131558572;

    public static final int dialog_manual_copy = 2131558573;

    public static final int dialog_message_chat_gift = 2131558574;

    public static final int dialog_message_chat_gift2 = 2131558575;

    public static final int dialog_notify_power = 2131558576;

    public static final int dialog_permission_text = 2131558577;

    public static final int dialog_permission_text_normal = 2131558578;

    public static final int dialog_person_auth = 2131558579;

    public static final int dialog_personal_auth = 2131558580;

    public static final int dialog_privacy_policy = 2131558581;

    public static final int dialog_profit_time = 2131558582;

    public static final int dialog_report_block = 2131558583;

    public static final int dialog_report_block_normal = 2131558584;

    public static final int dialog_request_permission = 2131558585;

    public static final int dialog_select_call = 2131558586;

    public static final int dialog_select_call_normal = 2131558587;

    public static final int dialog_sent_gift_not_golds = 2131558588;

    public static final int dialog_sent_gift_not_golds_normal = 2131558589;

    public static final int dialog_sure_block = 2131558590;

    public static final int dialog_time_out = 2131558591;

    public static final int dialog_upload_failed_tip = 2131558592;

    public static final int dialog_user_image_error_tip = 2131558593;

    public static final int dialog_waiting = 2131558594;

    public static final int dialog_wealth_lever = 2131558595;

    public static final int ease_row_received_gift = 2131558636;

    public static final int ease_row_received_video_call = 2131558641;

    public static final int ease_row_received_voice_call = 2131558643;

    public static final int ease_row_sent_gift = 2131558646;

    public static final int ease_row_sent_video_call = 2131558651;

    public static final int ease_row_sent_voice_call = 2131558653;

    public static final int ease_row_tip = 2131558654;

    public static final int fragment_big_photo = 2131558678;

    public static final int fragment_discover = 2131558679;

    public static final int fragment_discover_normal = 2131558680;

    public static final int fragment_home = 2131558681;

    public static final int fragment_home_nearby = 2131558682;

    public static final int fragment_home_nearby_normal = 2131558683;

    public static final int fragment_home_normal = 2131558684;

    public static final int fragment_home_recommend = 2131558685;

    public static final int fragment_home_recommend_normal = 2131558686;

    public static final int fragment_invite_money_list = 2131558687;

    public static final int fragment_invite_people_number = 2131558688;

    public static final int fragment_member_permission_compartion = 2131558689;

    public static final int fragment_member_recharge = 2131558690;

    public static final int fragment_message = 2131558691;

    public static final int fragment_message_chat_gift = 2131558692;

    public static final int fragment_message_normal = 2131558693;

    public static final int fragment_my_dynamic = 2131558694;

    public static final int fragment_my_gold_coins = 2131558695;

    public static final int fragment_my_image = 2131558696;

    public static final int fragment_my_image_normal = 2131558697;

    public static final int fragment_my_infomation = 2131558698;

    public static final int fragment_my_video = 2131558699;

    public static final int fragment_my_video_normal = 2131558700;

    public static final int fragment_phone_login = 2131558701;

    public static final int fragment_profile = 2131558702;

    public static final int fragment_profile2 = 2131558703;

    public static final int fragment_pwd_login = 2131558704;

    public static final int fragment_recharge_list = 2131558705;

    public static final int fragment_score_cash = 2131558706;

    public static final int fragment_score_coins = 2131558707;

    public static final int fragment_share_poster = 2131558708;

    public static final int fragment_share_poster_bot = 2131558709;

    public static final int fragment_share_poster_her = 2131558710;

    public static final int fragment_user_all = 2131558711;

    public static final int fragment_user_image = 2131558712;

    public static final int fragment_user_video = 2131558713;

    public static final int header_view = 2131558714;

    public static final int include_data_analysis = 2131558715;

    public static final int include_head_norma = 2131558716;

    public static final int include_income_analysis = 2131558717;

    public static final int include_level_center = 2131558718;

    public static final int include_one_title_empty_head = 2131558719;

    public static final int include_one_title_head = 2131558720;

    public static final int include_one_title_head_normal = 2131558721;

    public static final int include_one_title_right_head_normal = 2131558722;

    public static final int include_wealth_level_head = 2131558724;

    public static final int item_block_list = 2131558725;

    public static final int item_block_list_normal = 2131558726;

    public static final int item_charm_level = 2131558727;

    public static final int item_charm_level_normal = 2131558728;

    public static final int item_charm_level_one = 2131558729;

    public static final int item_charm_level_one_normal = 2131558730;

    public static final int item_chat_image = 2131558731;

    public static final int item_chat_image_normal = 2131558732;

    public static final int item_custom_conversation = 2131558733;

    public static final int item_custom_conversation_normal = 2131558734;

    public static final int item_detail_praise = 2131558735;

    public static final int item_detail_praise_normal = 2131558736;

    public static final int item_dis_newest_more_image = 2131558737;

    public static final int item_dis_newest_more_image_normal = 2131558738;

    public static final int item_dis_newest_no_image = 2131558739;

    public static final int item_dis_newest_no_image_normal = 2131558740;

    public static final int item_dis_newest_one = 2131558741;

    public static final int item_dis_newest_one_normal = 2131558742;

    public static final int item_dis_newest_signature = 2131558743;

    public static final int item_dis_newest_signature_normal = 2131558744;

    public static final int item_dis_newest_video = 2131558745;

    public static final int item_dis_newest_video_normal = 2131558746;

    public static final int item_dis_newest_visit_card = 2131558747;

    public static final int item_dis_newest_visit_card_normal = 2131558748;

    public static final int item_discover_dynamic_foot = 2131558749;

    public static final int item_discover_dynamic_head = 2131558750;

    public static final int item_home_barrage = 2131558751;

    public static final int item_home_barrage_gift = 2131558752;

    public static final int item_home_barrage_gift_normal = 2131558753;

    public static final int item_home_barrage_nomal = 2131558754;

    public static final int item_home_user = 2131558755;

    public static final int item_home_user_normal = 2131558756;

    public static final int item_home_user_vip = 2131558757;

    public static final int item_home_user_vip_normal = 2131558758;

    public static final int item_improveinfo_step1 = 2131558759;

    public static final int item_improveinfo_step2 = 2131558760;

    public static final int item_invite_money_list = 2131558761;

    public static final int item_invite_people_number = 2131558762;

    public static final int item_invite_user_tag = 2131558763;

    public static final int item_look_mine = 2131558764;

    public static final int item_media_resources = 2131558765;

    public static final int item_member_buy_gold = 2131558766;

    public static final int item_member_buy_gold_normal = 2131558767;

    public static final int item_member_buy_vip = 2131558768;

    public static final int item_message_chat_gift = 2131558769;

    public static final int item_my_analysis_normal = 2131558770;

    public static final int item_my_profit_normal = 2131558771;

    public static final int item_newest_photo = 2131558772;

    public static final int item_newest_photo_normal = 2131558773;

    public static final int item_newest_photo_normal2 = 2131558774;

    public static final int item_official_check = 2131558775;

    public static final int item_official_picture = 2131558776;

    public static final int item_official_register = 2131558777;

    public static final int item_official_text = 2131558778;

    public static final int item_official_video = 2131558779;

    public static final int item_official_voice = 2131558780;

    public static final int item_personal_center_atals = 2131558781;

    public static final int item_personal_center_dynamic = 2131558782;

    public static final int item_personal_center_gift = 2131558783;

    public static final int item_personal_center_info = 2131558784;

    public static final int item_personal_center_info_normal = 2131558785;

    public static final int item_personal_center_tag = 2131558786;

    public static final int item_personal_center_tag_normal = 2131558787;

    public static final int item_release_hot_tag = 2131558788;

    public static final int item_release_location_poi = 2131558789;

    public static final int item_report_image = 2131558790;

    public static final int item_score_cash = 2131558791;

    public static final int item_score_coins = 2131558792;

    public static final int item_score_detail = 2131558793;

    public static final int item_select_city_province = 2131558794;

    public static final int item_selected_city = 2131558795;

    public static final int item_task_center = 2131558796;

    public static final int item_task_center_normal = 2131558797;

    public static final int item_third_login_title = 2131558798;

    public static final int item_user_photo = 2131558799;

    public static final int item_user_photo_normal = 2131558800;

    public static final int item_user_vedio_normal = 2131558801;

    public static final int item_withdraw_list_detail = 2131558802;

    public static final int main_activity = 2131558811;

    public static final int main_tab_item = 2131558812;

    public static final int main_tab_item_normal = 2131558813;

    public static final int pay_result = 2131558875;

    public static final int pickerview_custom_options = 2131558878;

    public static final int pickerview_custom_time = 2131558879;

    public static final int popup_delete_conversion_list = 2131558882;

    public static final int src_scroll_layout = 2131558913;

    public static final int view_gallery = 2131558926;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bg_authentication_dis = 2131755008;

    public static final int bg_authentication_sel = 2131755009;

    public static final int bg_bind_phone_dialog = 2131755010;

    public static final int bg_charm_leve = 2131755011;

    public static final int bg_chongzhi = 2131755012;

    public static final int bg_chongzhi_normal = 2131755013;

    public static final int bg_entrance_bottom = 2131755014;

    public static final int bg_entrance_logo_with_name = 2131755015;

    public static final int bg_ic_charm_logo = 2131755016;

    public static final int bg_ic_wealth_logo = 2131755017;

    public static final int bg_person_default = 2131755018;

    public static final int bg_qianbao = 2131755019;

    public static final int bg_shouye = 2131755020;

    public static final int bg_tanchuang = 2131755021;

    public static final int bg_task_item = 2131755022;

    public static final int bg_unlock_wechat_long = 2131755023;

    public static final int bg_unlock_wechat_short = 2131755024;

    public static final int bg_weath_leve = 2131755025;

    public static final int bg_wode = 2131755026;

    public static final int call_beauty_bg = 2131755027;

    public static final int call_lightening_off = 2131755028;

    public static final int call_lightening_on = 2131755029;

    public static final int call_redness_off = 2131755030;

    public static final int call_redness_on = 2131755031;

    public static final int call_smoothness_off = 2131755032;

    public static final int call_smoothness_on = 2131755033;

    public static final int ic_applause = 2131755086;

    public static final int ic_arrow_right = 2131755087;

    public static final int ic_arrow_right_xiao = 2131755088;

    public static final int ic_banwo = 2131755089;

    public static final int ic_bianji_bai = 2131755090;

    public static final int ic_bianji_hei = 2131755091;

    public static final int ic_bling = 2131755092;

    public static final int ic_bofang = 2131755093;

    public static final int ic_bofang_voice = 2131755094;

    public static final int ic_caifu_logo = 2131755095;

    public static final int ic_caifudengji = 2131755096;

    public static final int ic_celebrate = 2131755097;

    public static final int ic_cha = 2131755098;

    public static final int ic_charge_dis = 2131755099;

    public static final int ic_charge_sel = 2131755100;

    public static final int ic_charge_wx = 2131755101;

    public static final int ic_charge_zfb = 2131755102;

    public static final int ic_chat_bofang = 2131755103;

    public static final int ic_chat_filled_white = 2131755104;

    public static final int ic_chat_yinbo = 2131755105;

    public static final int ic_circle_dis = 2131755106;

    public static final int ic_circle_sel = 2131755107;

    public static final int ic_crown = 2131755108;

    public static final int ic_dazhaohu = 2131755109;

    public static final int ic_denglu_hook_dis = 2131755110;

    public static final int ic_denglu_hook_sel = 2131755111;

    public static final int ic_dianhua = 2131755112;

    public static final int ic_dianzan_dis = 2131755113;

    public static final int ic_dianzan_sel = 2131755114;

    public static final int ic_didian_dis = 2131755115;

    public static final int ic_dingwei = 2131755116;

    public static final int ic_erweima_tuiguang = 2131755117;

    public static final int ic_fanhui_voice = 2131755118;

    public static final int ic_faxian_dis = 2131755119;

    public static final int ic_faxian_sel = 2131755120;

    public static final int ic_gengduo_bai = 2131755121;

    public static final int ic_gengduo_hei = 2131755122;

    public static final int ic_horn = 2131755123;

    public static final int ic_huangguan = 2131755124;

    public static final int ic_huiyuan_sel = 2131755125;

    public static final int ic_improve_info_nan = 2131755126;

    public static final int ic_improve_info_nv = 2131755127;

    public static final int ic_jinbi = 2131755128;

    public static final int ic_jubao_dis = 2131755129;

    public static final int ic_launcher = 2131755130;

    public static final int ic_liwu = 2131755131;

    public static final int ic_liwu2 = 2131755132;

    public static final int ic_load_photo_fial = 2131755133;

    public static final int ic_load_vedio_fail = 2131755134;

    public static final int ic_login_input_bg = 2131755135;

    public static final int ic_meili_logo = 2131755136;

    public static final int ic_meilidengji = 2131755137;

    public static final int ic_meiyan = 2131755138;

    public static final int ic_member_permission_chakan = 2131755139;

    public static final int ic_member_permission_chat = 2131755140;

    public static final int ic_member_permission_fabudongtai = 2131755141;

    public static final int ic_member_permission_vip = 2131755142;

    public static final int ic_member_permission_weixin = 2131755143;

    public static final int ic_nan = 2131755144;

    public static final int ic_page_charm_iv1 = 2131755145;

    public static final int ic_page_charm_iv10 = 2131755146;

    public static final int ic_page_charm_iv11 = 2131755147;

    public static final int ic_page_charm_iv2 = 2131755148;

    public static final int ic_page_charm_iv3 = 2131755149;

    public static final int ic_page_charm_iv4 = 2131755150;

    public static final int ic_page_charm_iv5 = 2131755151;

    public static final int ic_page_charm_iv6 = 2131755152;

    public static final int ic_page_charm_iv7 = 2131755153;

    public static final int ic_page_charm_iv8 = 2131755154;

    public static final int ic_page_charm_iv9 = 2131755155;

    public static final int ic_page_push_switch_off = 2131755156;

    public static final int ic_page_push_switch_on = 2131755157;

    public static final int ic_page_wealth_iv1 = 2131755158;

    public static final int ic_page_wealth_iv10 = 2131755159;

    public static final int ic_page_wealth_iv11 = 2131755160;

    public static final int ic_page_wealth_iv2 = 2131755161;

    public static final int ic_page_wealth_iv3 = 2131755162;

    public static final int ic_page_wealth_iv4 = 2131755163;

    public static final int ic_page_wealth_iv5 = 2131755164;

    public static final int ic_page_wealth_iv6 = 2131755165;

    public static final int ic_page_wealth_iv7 = 2131755166;

    public static final int ic_page_wealth_iv8 = 2131755167;

    public static final int ic_page_wealth_iv9 = 2131755168;

    public static final int ic_person_deault_logo = 2131755169;

    public static final int ic_phone_authentication_dis = 2131755170;

    public static final int ic_phone_authentication_sel = 2131755171;

    public static final int ic_photo_boy = 2131755172;

    public static final int ic_photo_girl = 2131755173;

    public static final int ic_play_stop = 2131755174;

    public static final int ic_quan_xian_dui_bi_border = 2131755175;

    public static final int ic_real_name_authentication_dis = 2131755176;

    public static final int ic_real_name_authentication_sel = 2131755177;

    public static final int ic_renwuzhongxin = 2131755178;

    public static final int ic_renwuzhongxin_normal = 2131755179;

    public static final int ic_renzhengchenggong = 2131755180;

    public static final int ic_renzhengshibai = 2131755181;

    public static final int ic_renzhengzhongxin = 2131755182;

    public static final int ic_search_hint = 2131755183;

    public static final int ic_shanchu = 2131755184;

    public static final int ic_shanchu_normal = 2131755185;

    public static final int ic_shenhezhong = 2131755186;

    public static final int ic_shezhi = 2131755187;

    public static final int ic_shiming = 2131755188;

    public static final int ic_shiping = 2131755189;

    public static final int ic_shouye_dis = 2131755190;

    public static final int ic_shouye_sel = 2131755191;

    public static final int ic_shuikanguowo = 2131755192;

    public static final int ic_single_sign = 2131755193;

    public static final int ic_sixin = 2131755194;

    public static final int ic_sixin_logo = 2131755195;

    public static final int ic_sousuo = 2131755196;

    public static final int ic_suofang = 2131755198;

    public static final int ic_task_center_logo = 2131755199;

    public static final int ic_task_gexingqianming = 2131755200;

    public static final int ic_task_meiriqiandao = 2131755201;

    public static final int ic_task_real_person = 2131755202;

    public static final int ic_task_shiming = 2131755203;

    public static final int ic_task_wstag = 2131755204;

    public static final int ic_task_yuyingqianming = 2131755205;

    public static final int ic_tianjia = 2131755206;

    public static final int ic_tianjia2 = 2131755207;

    public static final int ic_tianjia3 = 2131755208;

    public static final int ic_title_arrow_left = 2131755209;

    public static final int ic_title_arrow_left1 = 2131755210;

    public static final int ic_title_arrow_left2 = 2131755211;

    public static final int ic_title_arrow_left_black = 2131755212;

    public static final int ic_tonghua_logo = 2131755213;

    public static final int ic_voice_hi = 2131755214;

    public static final int ic_wancheng_voice = 2131755215;

    public static final int ic_wechat = 2131755216;

    public static final int ic_wechat_filled_white = 2131755217;

    public static final int ic_weitongguo2 = 2131755218;

    public static final int ic_wode_dis = 2131755219;

    public static final int ic_wode_sel = 2131755220;

    public static final int ic_wodexiangce = 2131755221;

    public static final int ic_xiaoxi_dis = 2131755222;

    public static final int ic_xiaoxi_sel = 2131755223;

    public static final int ic_xitong = 2131755224;

    public static final int ic_yinbowen = 2131755225;

    public static final int ic_yuying = 2131755226;

    public static final int ic_zanting = 2131755227;

    public static final int ic_zanting_voice = 2131755228;

    public static final int ic_zhaohuyu = 2131755229;

    public static final int ic_zhenren = 2131755230;

    public static final int ic_zhenren_authentication_dis = 2131755231;

    public static final int ic_zhenren_authentication_sel = 2131755232;

    public static final int icon = 2131755233;

    public static final int icon_liveness_detection_passed = 2131755236;

    public static final int icon_liveness_detection_rejected = 2131755237;

    public static final int icon_overtime = 2131755238;

    public static final int id_card_place_holder = 2131755245;

    public static final int id_card_place_holder_normal = 2131755246;

    public static final int img_qianbao = 2131755247;

    public static final int img_qianbao_bg = 2131755248;

    public static final int item_select_city_check = 2131755249;

    public static final int item_select_city_delete = 2131755250;

    public static final int iv_nv = 2131755251;

    public static final int loading_1 = 2131755284;

    public static final int loading_10 = 2131755285;

    public static final int loading_11 = 2131755286;

    public static final int loading_12 = 2131755287;

    public static final int loading_2 = 2131755288;

    public static final int loading_3 = 2131755289;

    public static final int loading_4 = 2131755290;

    public static final int loading_5 = 2131755291;

    public static final int loading_6 = 2131755292;

    public static final int loading_7 = 2131755293;

    public static final int loading_8 = 2131755294;

    public static final int loading_9 = 2131755295;

    public static final int login_long_bg = 2131755296;

    public static final int main_tab_discovery_normal = 2131755297;

    public static final int main_tab_discovery_selected = 2131755298;

    public static final int main_tab_home_normal = 2131755299;

    public static final int main_tab_home_selected = 2131755300;

    public static final int main_tab_messages_normal = 2131755301;

    public static final int main_tab_messages_selected = 2131755302;

    public static final int main_tab_profile_normal = 2131755303;

    public static final int main_tab_profile_selected = 2131755304;

    public static final int page_about_us_share = 2131755329;

    public static final int page_auth_authed = 2131755330;

    public static final int page_auth_btn_bg = 2131755331;

    public static final int page_auth_card_img = 2131755332;

    public static final int page_auth_lampbulb = 2131755333;

    public static final int page_auth_people_img = 2131755334;

    public static final int page_auth_phone_img = 2131755335;

    public static final int page_bind_alipay_cancel = 2131755336;

    public static final int page_black_logo = 2131755337;

    public static final int page_charm_chat = 2131755338;

    public static final int page_charm_decorate = 2131755339;

    public static final int page_charm_decorate_1 = 2131755340;

    public static final int page_charm_gift = 2131755341;

    public static final int page_charm_hi = 2131755342;

    public static final int page_charm_iv1 = 2131755343;

    public static final int page_charm_iv10 = 2131755344;

    public static final int page_charm_iv11 = 2131755345;

    public static final int page_charm_iv2 = 2131755346;

    public static final int page_charm_iv3 = 2131755347;

    public static final int page_charm_iv4 = 2131755348;

    public static final int page_charm_iv5 = 2131755349;

    public static final int page_charm_iv6 = 2131755350;

    public static final int page_charm_iv7 = 2131755351;

    public static final int page_charm_iv8 = 2131755352;

    public static final int page_charm_iv9 = 2131755353;

    public static final int page_charm_title_bg1 = 2131755354;

    public static final int page_charm_title_bg10 = 2131755355;

    public static final int page_charm_title_bg11 = 2131755356;

    public static final int page_charm_title_bg2 = 2131755357;

    public static final int page_charm_title_bg3 = 2131755358;

    public static final int page_charm_title_bg4 = 2131755359;

    public static final int page_charm_title_bg5 = 2131755360;

    public static final int page_charm_title_bg6 = 2131755361;

    public static final int page_charm_title_bg7 = 2131755362;

    public static final int page_charm_title_bg8 = 2131755363;

    public static final int page_charm_title_bg9 = 2131755364;

    public static final int page_charm_video = 2131755365;

    public static final int page_charm_voice = 2131755366;

    public static final int page_chat_card = 2131755367;

    public static final int page_chat_real_people = 2131755368;

    public static final int page_default_woman_head = 2131755369;

    public static final int page_detail_rules_bg = 2131755370;

    public static final int page_dis_delete = 2131755371;

    public static final int page_dis_hello = 2131755372;

    public static final int page_dis_man = 2131755373;

    public static final int page_dis_mark_bg = 2131755374;

    public static final int page_dis_marks_left = 2131755375;

    public static final int page_dis_marks_right = 2131755376;

    public static final int page_dis_msg = 2131755377;

    public static final int page_dis_praise_off = 2131755378;

    public static final int page_dis_praise_on = 2131755379;

    public static final int page_dis_report = 2131755380;

    public static final int page_dis_woman = 2131755381;

    public static final int page_discover_map_location = 2131755382;

    public static final int page_discover_release_btn = 2131755383;

    public static final int page_ease_video_received = 2131755384;

    public static final int page_ease_video_sent = 2131755385;

    public static final int page_ease_voice_received = 2131755386;

    public static final int page_ease_voice_sent = 2131755387;

    public static final int page_failed_pass_red_big = 2131755388;

    public static final int page_failed_pass_red_small = 2131755389;

    public static final int page_failed_pass_yellow_big = 2131755390;

    public static final int page_failed_pass_yellow_small = 2131755391;

    public static final int page_gold_alipay = 2131755392;

    public static final int page_gold_pay_btn_bg = 2131755393;

    public static final int page_gold_pay_gold = 2131755394;

    public static final int page_gold_pay_item_song = 2131755395;

    public static final int page_gold_pay_off = 2131755396;

    public static final int page_gold_pay_on = 2131755397;

    public static final int page_gold_wechat = 2131755398;

    public static final int page_home_barrge_bg = 2131755399;

    public static final int page_home_video_play = 2131755400;

    public static final int page_home_vip = 2131755401;

    public static final int page_image_add_rectangle = 2131755402;

    public static final int page_impro_refresh_normal = 2131755403;

    public static final int page_improve_man_off = 2131755404;

    public static final int page_improve_man_on = 2131755405;

    public static final int page_improve_refresh = 2131755406;

    public static final int page_improve_right_back = 2131755407;

    public static final int page_improve_woman_off = 2131755408;

    public static final int page_improve_woman_on = 2131755409;

    public static final int page_invite_link = 2131755410;

    public static final int page_invite_moments = 2131755411;

    public static final int page_invite_qq = 2131755412;

    public static final int page_invite_qrcode = 2131755413;

    public static final int page_invite_sina = 2131755414;

    public static final int page_invite_wechat = 2131755415;

    public static final int page_invote_06 = 2131755416;

    public static final int page_invote_07 = 2131755417;

    public static final int page_invote_12 = 2131755418;

    public static final int page_invote_bg = 2131755419;

    public static final int page_invote_coin = 2131755420;

    public static final int page_invote_layer = 2131755421;

    public static final int page_item_user_image_bg = 2131755422;

    public static final int page_iv_head_placeholder = 2131755423;

    public static final int page_iv_placeholder = 2131755424;

    public static final int page_join_bg = 2131755425;

    public static final int page_joinheidong_whitebg = 2131755426;

    public static final int page_jpush_logo = 2131755427;

    public static final int page_location_search = 2131755428;

    public static final int page_login_bg = 2131755429;

    public static final int page_login_check_2_on = 2131755430;

    public static final int page_login_check_off = 2131755431;

    public static final int page_login_whitebg = 2131755432;

    public static final int page_look_mine_lock = 2131755433;

    public static final int page_look_mine_pic1 = 2131755434;

    public static final int page_look_mine_pic2 = 2131755435;

    public static final int page_look_mine_pic3 = 2131755436;

    public static final int page_manual_copy = 2131755437;

    public static final int page_message_city_bg = 2131755438;

    public static final int page_message_eyes_bg = 2131755439;

    public static final int page_message_loc = 2131755440;

    public static final int page_message_service = 2131755441;

    public static final int page_my_wallet_bg = 2131755442;

    public static final int page_official_system = 2131755443;

    public static final int page_person_dialog_auth = 2131755444;

    public static final int page_person_dialog_bg1 = 2131755445;

    public static final int page_person_dialog_cancel = 2131755446;

    public static final int page_person_dialog_chat = 2131755447;

    public static final int page_person_dialog_hi = 2131755448;

    public static final int page_personal_auth_off = 2131755449;

    public static final int page_personal_auth_on = 2131755450;

    public static final int page_personal_call = 2131755451;

    public static final int page_personal_collect_off = 2131755452;

    public static final int page_personal_dialog_btn = 2131755453;

    public static final int page_personal_greet = 2131755454;

    public static final int page_personal_more = 2131755455;

    public static final int page_personal_msg = 2131755456;

    public static final int page_personal_phone_on = 2131755457;

    public static final int page_personal_play = 2131755458;

    public static final int page_personal_real_off = 2131755459;

    public static final int page_personal_real_on = 2131755460;

    public static final int page_personal_right_back = 2131755461;

    public static final int page_personal_schat = 2131755462;

    public static final int page_personal_voice_play = 2131755463;

    public static final int page_personal_voice_stop = 2131755464;

    public static final int page_porple_btn = 2131755465;

    public static final int page_profile_man = 2131755466;

    public static final int page_profile_new_pen = 2131755467;

    public static final int page_profile_woman = 2131755468;

    public static final int page_pronew_charm_center = 2131755469;

    public static final int page_pronew_money_center = 2131755470;

    public static final int page_pronew_reality = 2131755471;

    public static final int page_pronew_realname = 2131755472;

    public static final int page_pronew_redpacket = 2131755473;

    public static final int page_pronew_retask = 2131755474;

    public static final int page_pronew_setting = 2131755475;

    public static final int page_pronew_wallet = 2131755476;

    public static final int page_pronew_wealth_center = 2131755477;

    public static final int page_push_switch_off = 2131755478;

    public static final int page_push_switch_on = 2131755479;

    public static final int page_record_voice_again = 2131755480;

    public static final int page_record_voice_circle = 2131755481;

    public static final int page_record_voice_circle_black = 2131755482;

    public static final int page_record_voice_ongoing = 2131755483;

    public static final int page_record_voice_play = 2131755484;

    public static final int page_record_voice_playing = 2131755485;

    public static final int page_record_voice_save = 2131755486;

    public static final int page_record_voice_start = 2131755487;

    public static final int page_release_add_photo = 2131755488;

    public static final int page_release_add_photo_nomal = 2131755489;

    public static final int page_release_delete = 2131755490;

    public static final int page_release_location_off = 2131755491;

    public static final int page_release_location_on = 2131755492;

    public static final int page_report_check_off = 2131755493;

    public static final int page_report_check_on = 2131755494;

    public static final int page_score_cioins_bg = 2131755495;

    public static final int page_shadow_btn = 2131755496;

    public static final int page_share_poster_bg1_with_name = 2131755497;

    public static final int page_share_poster_bg2 = 2131755498;

    public static final int page_update_info_ercode = 2131755499;

    public static final int page_video_accept = 2131755500;

    public static final int page_video_flip = 2131755501;

    public static final int page_video_refuse = 2131755502;

    public static final int page_video_turn = 2131755503;

    public static final int page_voice_accept = 2131755504;

    public static final int page_voice_close_hf = 2131755505;

    public static final int page_voice_close_micro = 2131755506;

    public static final int page_voice_open_hf = 2131755507;

    public static final int page_voice_open_micro = 2131755508;

    public static final int page_wallet_cash = 2131755509;

    public static final int page_wealth_iv1 = 2131755510;

    public static final int page_wealth_iv10 = 2131755511;

    public static final int page_wealth_iv11 = 2131755512;

    public static final int page_wealth_iv2 = 2131755513;

    public static final int page_wealth_iv3 = 2131755514;

    public static final int page_wealth_iv4 = 2131755515;

    public static final int page_wealth_iv5 = 2131755516;

    public static final int page_wealth_iv6 = 2131755517;

    public static final int page_wealth_iv7 = 2131755518;

    public static final int page_wealth_iv8 = 2131755519;

    public static final int page_wealth_iv9 = 2131755520;

    public static final int page_wealth_title_bg1 = 2131755521;

    public static final int page_wealth_title_bg10 = 2131755522;

    public static final int page_wealth_title_bg11 = 2131755523;

    public static final int page_wealth_title_bg2 = 2131755524;

    public static final int page_wealth_title_bg3 = 2131755525;

    public static final int page_wealth_title_bg4 = 2131755526;

    public static final int page_wealth_title_bg5 = 2131755527;

    public static final int page_wealth_title_bg6 = 2131755528;

    public static final int page_wealth_title_bg7 = 2131755529;

    public static final int page_wealth_title_bg8 = 2131755530;

    public static final int page_wealth_title_bg9 = 2131755531;

    public static final int picture_icon_video_play = 2131755532;

    public static final int pwd_login_eyes = 2131755533;

    public static final int pwd_login_eyes_off = 2131755534;

    public static final int return_black = 2131755535;

    public static final int return_white = 2131755536;

    public static final int task_basics = 2131755569;

    public static final int task_biometric = 2131755570;

    public static final int task_chat = 2131755571;

    public static final int task_check_in = 2131755572;

    public static final int task_face_time = 2131755573;

    public static final int task_give_gift = 2131755574;

    public static final int task_greetings = 2131755575;

    public static final int task_invite_friend = 2131755576;

    public static final int task_my_tag = 2131755577;

    public static final int task_post_activities = 2131755578;

    public static final int task_receive_gift = 2131755579;

    public static final int task_signature = 2131755580;

    public static final int task_upload_avatar = 2131755581;

    public static final int task_upload_photos = 2131755582;

    public static final int task_voice_call = 2131755583;

    public static final int task_voice_signatures = 2131755584;

    public static final int text_quan_xian_dui_bi = 2131755585;

    public static final int user_info_auditing = 2131755618;
  }

  public static final class raw {
    private raw() {}

    public static final int ring = 2131886090;
  }

  public static final class string {
    private string() {}

    public static final int able_see_each_other_again_are_you_sure = 2131951654;

    public static final int about_us = 2131951655;

    public static final int accept_push_notification = 2131951656;

    public static final int actual_amount_received = 2131951663;

    public static final int advertising_marketing = 2131951664;

    public static final int agree = 2131951665;

    public static final int album = 2131951666;

    public static final int alipay_account_confidential_content = 2131951667;

    public static final int alipay_pay = 2131951668;

    public static final int app_name = 2131951672;

    public static final int are_you_sure_you_want_cancel_please_operate_carefully = 2131951674;

    public static final int auth_center_tip = 2131951682;

    public static final int bind_phone = 2131951684;

    public static final int blacklist = 2131951685;

    public static final int block = 2131951686;

    public static final int block_list = 2131951687;

    public static final int cancel = 2131951702;

    public static final int cancel_account = 2131951703;

    public static final int cancel_banned = 2131951704;

    public static final int cancel_sharing = 2131951705;

    public static final int check_for_new_version = 2131951709;

    public static final int china_86 = 2131951710;

    public static final int choose_your_city_of_residence = 2131951711;

    public static final int click_share_in_the_right_corner = 2131951713;

    public static final int code_not_empty = 2131951714;

    public static final int common_problem = 2131951716;

    public static final int complete = 2131951717;

    public static final int configuration_content_error = 2131951718;

    public static final int confirm = 2131951719;

    public static final int confirm_cancel = 2131951720;

    public static final int confirm_exit = 2131951721;

    public static final int content_error = 2131951724;

    public static final int current_version = 2131951725;

    public static final int customer_service_contact = 2131951728;

    public static final int customer_service_tip = 2131951729;

    public static final int data_you_uploaded_not_pass_please_submit_again = 2131951730;

    public static final int disagree = 2131951753;

    public static final int discover_no_more = 2131951754;

    public static final int dynamic = 2131951764;

    public static final int enter_not_empty = 2131951777;

    public static final int falsification_of_personal_information = 2131951836;

    public static final int fraud = 2131951838;

    public static final int get_certified_right_now = 2131951839;

    public static final int give_me_a_score = 2131951840;

    public static final int go_to_the_personal_data_center = 2131951841;

    public static final int information = 2131951854;

    public static final int invite_join_the_heidong_with_name = 2131951855;

    public static final int invite_to_make_money = 2131951856;

    public static final int jverification_code = 2131951863;

    public static final int laws_and_regulations_with_name = 2131951864;

    public static final int login_out = 2131951874;

    public static final int male_failed_tips = 2131951886;

    public static final int malicious_harassment = 2131951887;

    public static final int message_push = 2131951908;

    public static final int my_wallet = 2131951967;

    public static final int next = 2131951968;

    public static final int not_going_to_cancel = 2131951971;

    public static final int number_not_empty = 2131951972;

    public static final int official_message_notify = 2131951973;

    public static final int operation_cannot_performed = 2131951975;

    public static final int order_cancelled = 2131951976;

    public static final int other = 2131951977;

    public static final int page_forgetpwd_confirm = 2131951978;

    public static final int page_forgetpwd_inputnumber = 2131951979;

    public static final int page_forgetpwd_newpwd = 2131951980;

    public static final int page_join_agree_2_with_name = 2131951981;

    public static final int page_join_agree_3_with_name = 2131951982;

    public static final int page_join_us_with_name = 2131951983;

    public static final int page_main_message = 2131951984;

    public static final int page_numberlogin_input_code = 2131951985;

    public static final int page_numberlogin_login = 2131951986;

    public static final int page_numberlogin_number = 2131951987;

    public static final int page_numberlogin_privacy_clause = 2131951988;

    public static final int page_numberlogin_pwd = 2131951989;

    public static final int page_numberlogin_verification_code = 2131951990;

    public static final int page_pwdlogin_forgetpwd = 2131951991;

    public static final int page_pwdlogin_intputpwd = 2131951992;

    public static final int page_pwdlogin_notpwd = 2131951993;

    public static final int password_not_empty = 2131951994;

    public static final int pay_immediately = 2131952000;

    public static final int pay_result_tip = 2131952001;

    public static final int payment_amount = 2131952002;

    public static final int payment_error = 2131952003;

    public static final int payment_successful = 2131952004;

    public static final int please_complete_authentication_possible_to_unlock_more_functions = 2131952022;

    public static final int please_enter_true_phone_number = 2131952023;

    public static final int please_input_again = 2131952024;

    public static final int please_input_new_password = 2131952025;

    public static final int please_input_password = 2131952026;

    public static final int please_provide_relevant_screenshots_pictures_for_verification = 2131952027;

    public static final int please_read_and_agree_irst = 2131952028;

    public static final int please_send_code_new = 2131952029;

    public static final int popularize_card_tip = 2131952030;

    public static final int pornographic_and_vulgar = 2131952031;

    public static final int privacy_policy_html = 2131952032;

    public static final int private_message_notify = 2131952033;

    public static final int pwd_the_least_6 = 2131952111;

    public static final int real_name_certified = 2131952112;

    public static final int real_name_tips = 2131952113;

    public static final int reasons_for_reporting = 2131952114;

    public static final int register_success_inbox_tip = 2131952116;

    public static final int release_spot = 2131952117;

    public static final int report = 2131952119;

    public static final int rmb = 2131952121;

    public static final int search_location = 2131952122;

    public static final int secret_high_value_tribal_app_you_can_make_appointment_with_name = 2131952125;

    public static final int select_city = 2131952126;

    public static final int select_province = 2131952127;

    public static final int selected_cities = 2131952128;

    public static final int send_code_success = 2131952129;

    public static final int send_jverification_code = 2131952131;

    public static final int setting = 2131952132;

    public static final int share_failure = 2131952133;

    public static final int share_success = 2131952134;

    public static final int share_your_feelings_moment = 2131952135;

    public static final int shock_notify = 2131952136;

    public static final int sms_notify = 2131952137;

    public static final int sound_notify = 2131952138;

    public static final int submit = 2131952157;

    public static final int supplementary_description = 2131952158;

    public static final int sure = 2131952159;

    public static final int task_center = 2131952160;

    public static final int there_is_no_market_installed = 2131952163;

    public static final int to_be_improved = 2131952165;

    public static final int toast_plase_wait_until_profile_reviewed = 2131952166;

    public static final int toast_please_update_profile = 2131952167;

    public static final int two_password_not_like = 2131952168;

    public static final int up_to_one_cities = 2131952181;

    public static final int up_to_three_cities = 2131952182;

    public static final int update_password = 2131952183;

    public static final int update_pwd_success_return = 2131952184;

    public static final int update_setting_hi = 2131952185;

    public static final int user_agreement = 2131952186;

    public static final int user_agreement_html = 2131952187;

    public static final int user_privacy_policy = 2131952188;

    public static final int videos = 2131952191;

    public static final int vote_notify = 2131952194;

    public static final int warm_tips = 2131952195;

    public static final int wechat_message_notify = 2131952196;

    public static final int wechat_pay = 2131952197;

    public static final int well = 2131952198;

    public static final int who_look_me = 2131952201;

    public static final int year = 2131952202;

    public static final int you_cant_pull_yourself_black = 2131952203;

    public static final int you_cant_report_yourself = 2131952204;

    public static final int you_have_not_selected_location = 2131952205;

    public static final int you_have_paid_the_unlocking_private_chat_fee_within_72_hours = 2131952206;

    public static final int you_havent_installed_wechat = 2131952207;

    public static final int your_friends_can_also_download_heidong_with_name = 2131952208;
  }

  public static final class style {
    private style() {}

    public static final int BaseAppTheme = 2132017424;

    public static final int BaseAppTheme2 = 2132017425;

    public static final int DefaultDialog = 2132017429;

    public static final int NavPage = 2132017483;

    public static final int XiaoYi = 2132018256;

    public static final int dialog_profitEditText = 2132018261;

    public static final int dialogstyle = 2132018262;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] SrcLoopScrollFrameLayout = {
      2130969221, 2130969377, 2130969602, 2130969673, 2130969683
    };

    public static final int SrcLoopScrollFrameLayout_isScroll = 0;

    public static final int SrcLoopScrollFrameLayout_maskLayerColor = 1;

    public static final int SrcLoopScrollFrameLayout_scrollOrientation = 2;

    public static final int SrcLoopScrollFrameLayout_speed = 3;

    public static final int SrcLoopScrollFrameLayout_src = 4;

    public static final int[] SrcScrollFrameLayout = {
      2130969221, 2130969377, 2130969602, 2130969673, 2130969683
    };

    public static final int SrcScrollFrameLayout_isScroll = 0;

    public static final int SrcScrollFrameLayout_maskLayerColor = 1;

    public static final int SrcScrollFrameLayout_scrollOrientation = 2;

    public static final int SrcScrollFrameLayout_speed = 3;

    public static final int SrcScrollFrameLayout_src = 4;
  }

  public static final class xml {
    private xml() {}

    public static final int jshare_file_provider_paths = 2132148225;

    public static final int network_security_config = 2132148226;
  }
}
