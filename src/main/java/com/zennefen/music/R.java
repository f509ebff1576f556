package com.zennefen.music;

public final class R {
  private R() {}

  public static final class anim {
    public static final int activity_in_bottom = 0x7f01000c;

    public static final int activity_out_bottom = 0x7f01000d;

    public static final int anim_rotate_360_1 = 0x7f010010;

    public static final int slide_in_bottom = 0x7f010062;

    public static final int slide_out_bottom = 0x7f010064;

    private anim() {}
  }

  public static final class array {
    public static final int default_values = 0x7f030002;

    private array() {}
  }

  public static final class attr {
    public static final int allowHorizontalScroll = 0x7f040033;

    public static final int backgroundRadius = 0x7f040059;

    public static final int backgroundStrokeWidth = 0x7f04005c;

    public static final int bottomLineSelectedColor = 0x7f040090;

    public static final int cropBorderColor = 0x7f0401c1;

    public static final int cropBorderWidth = 0x7f0401c2;

    public static final int cropFocusHeight = 0x7f0401c3;

    public static final int cropFocusWidth = 0x7f0401c4;

    public static final int cropMaskColor = 0x7f0401c5;

    public static final int cropStyle = 0x7f0401c6;

    public static final int cursorColor = 0x7f0401c9;

    public static final int cursorDuration = 0x7f0401ca;

    public static final int cursorWidth = 0x7f0401cc;

    public static final int customAttribute = 0x7f0401ce;

    public static final int exitOffset = 0x7f04024d;

    public static final int figures = 0x7f040272;

    public static final int inHeight = 0x7f0402fb;

    public static final int inWidth = 0x7f0402fd;

    public static final int isSupportExit = 0x7f04030e;

    public static final int maxOffset = 0x7f040484;

    public static final int minOffset = 0x7f0404a4;

    public static final int mode = 0x7f0404ae;

    public static final int normalBackgroundColor = 0x7f0404e8;

    public static final int selectedBackgroundStrokeColor = 0x7f0405cb;

    public static final int srlAccentColor = 0x7f040610;

    public static final int srlClassicsSpinnerStyle = 0x7f040611;

    public static final int srlDrawableArrow = 0x7f040615;

    public static final int srlDrawableArrowSize = 0x7f040616;

    public static final int srlDrawableMarginRight = 0x7f040617;

    public static final int srlDrawableProgress = 0x7f040618;

    public static final int srlDrawableProgressSize = 0x7f040619;

    public static final int srlDrawableSize = 0x7f04061a;

    public static final int srlFinishDuration = 0x7f04062e;

    public static final int srlPrimaryColor = 0x7f04063b;

    public static final int srlTextFailed = 0x7f040642;

    public static final int srlTextFinish = 0x7f040643;

    public static final int srlTextLoading = 0x7f040644;

    public static final int srlTextNothing = 0x7f040645;

    public static final int srlTextPulling = 0x7f040646;

    public static final int srlTextRefreshing = 0x7f040647;

    public static final int srlTextRelease = 0x7f040648;

    public static final int srlTextSizeTitle = 0x7f04064b;

    public static final int verCodeMargin = 0x7f040762;

    public static final int verCodeWidth = 0x7f040763;

    private attr() {}
  }

  public static final class color {
    public static final int color_000000_0 = 0x7f0600d5;

    public static final int color_09c583_60 = 0x7f0600d6;

    public static final int color_0d0f0b = 0x7f0600d7;

    public static final int color_0d0f0b_40 = 0x7f0600d8;

    public static final int color_0d0f0b_60 = 0x7f0600d9;

    public static final int color_0d0f0b_80 = 0x7f0600da;

    public static final int color_0d1d14 = 0x7f0600db;

    public static final int color_0effffff = 0x7f0600dc;

    public static final int color_14fafffd = 0x7f0600dd;

    public static final int color_14ffffff = 0x7f0600de;

    public static final int color_15feac = 0x7f0600df;

    public static final int color_15feac_20 = 0x7f0600e0;

    public static final int color_15feac_40 = 0x7f0600e1;

    public static final int color_15feac_6 = 0x7f0600e2;

    public static final int color_15feac_60 = 0x7f0600e3;

    public static final int color_1a15feac = 0x7f0600e4;

    public static final int color_1c2318 = 0x7f0600e5;

    public static final int color_1d = 0x7f0600e6;

    public static final int color_1e3e29 = 0x7f0600e7;

    public static final int color_1e_16 = 0x7f0600e8;

    public static final int color_242625 = 0x7f0600e9;

    public static final int color_252723 = 0x7f0600ea;

    public static final int color_262724 = 0x7f0600eb;

    public static final int color_2eebfefa = 0x7f0600ec;

    public static final int color_333431 = 0x7f0600ed;

    public static final int color_3f1c2b = 0x7f0600ee;

    public static final int color_434343 = 0x7f0600ef;

    public static final int color_58e1fe = 0x7f0600f0;

    public static final int color_58e1fe_20 = 0x7f0600f1;

    public static final int color_58e1fe_30 = 0x7f0600f2;

    public static final int color_595959 = 0x7f0600f3;

    public static final int color_5effc2_16 = 0x7f0600f4;

    public static final int color_623107 = 0x7f0600f5;

    public static final int color_7e85ff = 0x7f0600f6;

    public static final int color_7e85ff_20 = 0x7f0600f7;

    public static final int color_7e85ff_30 = 0x7f0600f8;

    public static final int color_8d7dff = 0x7f0600f9;

    public static final int color_979797 = 0x7f0600fa;

    public static final int color_a1 = 0x7f0600fb;

    public static final int color_bd353b38 = 0x7f0600fd;

    public static final int color_black_16 = 0x7f0600fe;

    public static final int color_black_2 = 0x7f0600ff;

    public static final int color_black_40 = 0x7f060100;

    public static final int color_black_6 = 0x7f060101;

    public static final int color_black_60 = 0x7f060102;

    public static final int color_black_70 = 0x7f060103;

    public static final int color_black_8 = 0x7f060104;

    public static final int color_blur_track = 0x7f060105;

    public static final int color_c1c1c1 = 0x7f060106;

    public static final int color_ccebecea = 0x7f060107;

    public static final int color_ccfe58 = 0x7f060108;

    public static final int color_ccfe58_30 = 0x7f060109;

    public static final int color_ce5250 = 0x7f06010a;

    public static final int color_cfcfcf = 0x7f06010b;

    public static final int color_e9413c = 0x7f06010c;

    public static final int color_ebecea = 0x7f06010d;

    public static final int color_ebecea_30 = 0x7f06010e;

    public static final int color_ebecea_40 = 0x7f06010f;

    public static final int color_ebecea_50 = 0x7f060110;

    public static final int color_ebecea_60 = 0x7f060111;

    public static final int color_ebecea_70 = 0x7f060112;

    public static final int color_ebecea_80 = 0x7f060113;

    public static final int color_ebecea_90 = 0x7f060114;

    public static final int color_ecd09d = 0x7f060115;

    public static final int color_eeeeee = 0x7f060116;

    public static final int color_f3c9c1 = 0x7f060117;

    public static final int color_f3f4ea = 0x7f060118;

    public static final int color_f48dff = 0x7f060119;

    public static final int color_f48dff_20 = 0x7f06011a;

    public static final int color_f48dff_30 = 0x7f06011b;

    public static final int color_f7edcb = 0x7f06011c;

    public static final int color_fccfe58 = 0x7f06011d;

    public static final int color_need = 0x7f06011f;

    public static final int color_playlist_1 = 0x7f060121;

    public static final int color_playlist_2 = 0x7f060122;

    public static final int color_playlist_3 = 0x7f060123;

    public static final int color_playlist_4 = 0x7f060124;

    public static final int color_playlist_5 = 0x7f060125;

    public static final int color_search = 0x7f060126;

    public static final int color_selected = 0x7f060127;

    public static final int color_transparent_20 = 0x7f060128;

    public static final int color_transparent_70 = 0x7f060129;

    public static final int color_white = 0x7f06012a;

    public static final int color_white_10 = 0x7f06012b;

    public static final int color_white_12 = 0x7f06012c;

    public static final int color_white_16 = 0x7f06012d;

    public static final int color_white_20 = 0x7f06012e;

    public static final int color_white_30 = 0x7f06012f;

    public static final int color_white_4 = 0x7f060130;

    public static final int color_white_40 = 0x7f060131;

    public static final int color_white_6 = 0x7f060132;

    public static final int color_white_60 = 0x7f060133;

    public static final int color_white_8 = 0x7f060134;

    public static final int color_white_80 = 0x7f060135;

    public static final int color_white_90 = 0x7f060136;

    public static final int selector_15feac_99ebecea_color = 0x7f060469;

    public static final int selector_15feac_ccebecea_color = 0x7f06046a;

    public static final int selector_navigation = 0x7f06046b;

    public static final int selector_player_title_color = 0x7f06046c;

    public static final int selector_refund_price = 0x7f06046d;

    public static final int selector_refund_time = 0x7f06046e;

    public static final int selector_text_problem = 0x7f06046f;

    public static final int selector_theme_title_color = 0x7f060470;

    public static final int transparent = 0x7f0604b5;

    private color() {}
  }

  public static final class dimen {
    public static final int global_view_height = 0x7f0700de;

    private dimen() {}
  }

  public static final class drawable {
    public static final int animated_rotate = 0x7f080079;

    public static final int bg_0d0f0b_16 = 0x7f08007e;

    public static final int bg_0d0f0b_20 = 0x7f08007f;

    public static final int bg_0d0f0b_225 = 0x7f080080;

    public static final int bg_0d0f0b_tl19tr19 = 0x7f080081;

    public static final int bg_14white_6 = 0x7f080082;

    public static final int bg_15feac_11 = 0x7f080083;

    public static final int bg_15feac_23 = 0x7f080084;

    public static final int bg_15feac_24 = 0x7f080085;

    public static final int bg_15feac_35 = 0x7f080086;

    public static final int bg_15feac_b_11 = 0x7f080087;

    public static final int bg_15feac_rb_11 = 0x7f080088;

    public static final int bg_1affffff_21 = 0x7f080089;

    public static final int bg_242625_11 = 0x7f08008a;

    public static final int bg_242625_20 = 0x7f08008b;

    public static final int bg_242625_24 = 0x7f08008c;

    public static final int bg_242625_tl19_tr_19 = 0x7f08008d;

    public static final int bg_333431_8 = 0x7f08008e;

    public static final int bg_4white_11 = 0x7f08008f;

    public static final int bg_8484ff_all19_size12 = 0x7f080090;

    public static final int bg_8white_6 = 0x7f080091;

    public static final int bg_agree = 0x7f080092;

    public static final int bg_black_70_10 = 0x7f080096;

    public static final int bg_btn_login = 0x7f0800a1;

    public static final int bg_btn_other = 0x7f0800a2;

    public static final int bg_clear_text = 0x7f0800a5;

    public static final int bg_dialog = 0x7f0800aa;

    public static final int bg_ebefe6_tl11_tr11 = 0x7f0800b0;

    public static final int bg_edit_bt = 0x7f0800b1;

    public static final int bg_f3f4ea_11 = 0x7f0800b7;

    public static final int bg_f3f4ea_left_11 = 0x7f0800b8;

    public static final int bg_f4_11 = 0x7f0800b9;

    public static final int bg_float_grident = 0x7f0800ba;

    public static final int bg_float_grident_left = 0x7f0800bb;

    public static final int bg_header_grident = 0x7f0800c0;

    public static final int bg_login = 0x7f0800ce;

    public static final int bg_mv = 0x7f0800d1;

    public static final int bg_ringtone = 0x7f0800ea;

    public static final int bg_update = 0x7f080123;

    public static final int bg_vip = 0x7f080129;

    public static final int bg_vip_weiyu = 0x7f080133;

    public static final int bg_white8_11 = 0x7f080134;

    public static final int bg_white_10_bottom_14 = 0x7f080135;

    public static final int bg_white_11 = 0x7f080136;

    public static final int bg_white_12 = 0x7f080137;

    public static final int bg_white_15 = 0x7f080138;

    public static final int bg_white_20 = 0x7f080139;

    public static final int bg_wx_login_btn = 0x7f08013a;

    public static final int circle_white = 0x7f08017e;

    public static final int circle_white_40 = 0x7f08017f;

    public static final int circle_white_80 = 0x7f080180;

    public static final int custom_thumb = 0x7f080197;

    public static final int d1_11_top = 0x7f08019c;

    public static final int download_progress = 0x7f0801a4;

    public static final int download_ringtone_progress = 0x7f0801a5;

    public static final int error_mv = 0x7f0801aa;

    public static final int f10_16 = 0x7f080200;

    public static final int f10_225 = 0x7f080201;

    public static final int f6_11 = 0x7f080202;

    public static final int f6_22 = 0x7f080203;

    public static final int float_play_top = 0x7f080205;

    public static final int gradient_progress_layer = 0x7f08020a;

    public static final int grd_1e3e29_0d0f0b_270_bl23_br23 = 0x7f08020b;

    public static final int grd_295effc2_00d0f0b = 0x7f08020c;

    public static final int grd_3315feac_affffff_270 = 0x7f08020d;

    public static final int grd_3f1c2b_0d0f0b_270_bl23_br23 = 0x7f08020e;

    public static final int grd_4dccfe58_affffff_270 = 0x7f08020f;

    public static final int grd_c9b9b6_ebe0e0 = 0x7f080210;

    public static final int grd_dz = 0x7f080211;

    public static final int grd_ecd09d_f7edcb = 0x7f080212;

    public static final int grd_ecd09d_f7edcb_all_8 = 0x7f080213;

    public static final int grd_ff000000_00000000 = 0x7f080214;

    public static final int grd_pay = 0x7f080215;

    public static final int grd_th = 0x7f080216;

    public static final int grd_tran_0d0f0b = 0x7f080217;

    public static final int grd_vip_select = 0x7f080218;

    public static final int grd_vip_unselect = 0x7f080219;

    public static final int ic_add_large = 0x7f080225;

    public static final int ic_camera = 0x7f080259;

    public static final int ic_charge_finish = 0x7f08025a;

    public static final int ic_charge_not = 0x7f08025b;

    public static final int ic_choose_nor = 0x7f080262;

    public static final int ic_choose_sec = 0x7f080266;

    public static final int ic_circle_select = 0x7f080267;

    public static final int ic_circle_unselect = 0x7f080268;

    public static final int ic_clear_history = 0x7f08026a;

    public static final int ic_close_dialog = 0x7f08026d;

    public static final int ic_close_upload = 0x7f080270;

    public static final int ic_close_white_search = 0x7f080271;

    public static final int ic_collect_nor = 0x7f080273;

    public static final int ic_collect_sel = 0x7f080274;

    public static final int ic_current = 0x7f080278;

    public static final int ic_current_mode_all = 0x7f080279;

    public static final int ic_current_mode_one = 0x7f08027a;

    public static final int ic_current_mode_shuffle = 0x7f08027b;

    public static final int ic_custom_light = 0x7f08027c;

    public static final int ic_custom_song = 0x7f08027d;

    public static final int ic_custom_song_default = 0x7f08027e;

    public static final int ic_default_placeholder = 0x7f080282;

    public static final int ic_detail = 0x7f080284;

    public static final int ic_download = 0x7f080290;

    public static final int ic_download_center = 0x7f080291;

    public static final int ic_downloaded = 0x7f080292;

    public static final int ic_edit_delete = 0x7f080294;

    public static final int ic_edit_download = 0x7f080295;

    public static final int ic_edit_songmenu = 0x7f080296;

    public static final int ic_go = 0x7f0802a9;

    public static final int ic_google = 0x7f0802ab;

    public static final int ic_guide_delete = 0x7f0802cc;

    public static final int ic_guide_scan_local_song = 0x7f0802cd;

    public static final int ic_guide_switch_lyrics = 0x7f0802ce;

    public static final int ic_guide_switch_lyrics2 = 0x7f0802cf;

    public static final int ic_launcher = 0x7f0802dc;

    public static final int ic_left_white = 0x7f0802de;

    public static final int ic_like = 0x7f0802df;

    public static final int ic_load_manager = 0x7f0802e5;

    public static final int ic_local = 0x7f0802e6;

    public static final int ic_lock_select = 0x7f0802e7;

    public static final int ic_logo_transparent = 0x7f0802eb;

    public static final int ic_logout_suggest = 0x7f0802ec;

    public static final int ic_lyrics_select = 0x7f0802ee;

    public static final int ic_lyrics_unselect = 0x7f0802ef;

    public static final int ic_lyrics_unselect_guide = 0x7f0802f0;

    public static final int ic_me_add = 0x7f0802f7;

    public static final int ic_me_forward = 0x7f0802f8;

    public static final int ic_me_forward_member = 0x7f0802f9;

    public static final int ic_me_header = 0x7f0802fa;

    public static final int ic_me_header_login = 0x7f0802fb;

    public static final int ic_me_header_login_out = 0x7f0802fc;

    public static final int ic_me_scan = 0x7f0802fd;

    public static final int ic_mode_all = 0x7f080308;

    public static final int ic_mode_one = 0x7f080309;

    public static final int ic_mode_shuffle = 0x7f08030a;

    public static final int ic_music_pause = 0x7f080393;

    public static final int ic_music_play = 0x7f080394;

    public static final int ic_next = 0x7f080399;

    public static final int ic_next_set = 0x7f08039c;

    public static final int ic_next_top = 0x7f08039d;

    public static final int ic_notify_select = 0x7f0803a9;

    public static final int ic_off = 0x7f0803af;

    public static final int ic_pause_lyrics = 0x7f0803b2;

    public static final int ic_player_close = 0x7f0803c6;

    public static final int ic_player_list = 0x7f0803c7;

    public static final int ic_player_menu = 0x7f0803c8;

    public static final int ic_player_more = 0x7f0803c9;

    public static final int ic_player_pay = 0x7f0803ca;

    public static final int ic_player_share = 0x7f0803cb;

    public static final int ic_player_vip = 0x7f0803cc;

    public static final int ic_playlist = 0x7f0803ce;

    public static final int ic_playlist_vip = 0x7f0803cf;

    public static final int ic_pre = 0x7f0803d3;

    public static final int ic_refresh = 0x7f0803e9;

    public static final int ic_remove_drag = 0x7f0803eb;

    public static final int ic_remove_drag_select = 0x7f0803ec;

    public static final int ic_revert = 0x7f0803ef;

    public static final int ic_revert_nor = 0x7f0803f0;

    public static final int ic_ruler = 0x7f0803f1;

    public static final int ic_sada_tag = 0x7f0803f7;

    public static final int ic_scan_finish = 0x7f0803fb;

    public static final int ic_search_back = 0x7f0803fe;

    public static final int ic_search_expand = 0x7f080400;

    public static final int ic_search_guide_pause = 0x7f080402;

    public static final int ic_search_guide_play = 0x7f080403;

    public static final int ic_search_his_close = 0x7f080404;

    public static final int ic_search_his_open = 0x7f080405;

    public static final int ic_search_item = 0x7f080406;

    public static final int ic_search_loading = 0x7f080407;

    public static final int ic_search_top = 0x7f080409;

    public static final int ic_select_play_tag = 0x7f08040e;

    public static final int ic_song_close = 0x7f080420;

    public static final int ic_song_defualt = 0x7f080421;

    public static final int ic_song_delete = 0x7f080422;

    public static final int ic_song_edit = 0x7f080423;

    public static final int ic_song_edit_sure = 0x7f080424;

    public static final int ic_song_header_current_dark = 0x7f080425;

    public static final int ic_song_header_current_light = 0x7f080426;

    public static final int ic_song_header_dark = 0x7f080427;

    public static final int ic_song_header_download_dark = 0x7f080428;

    public static final int ic_song_header_download_light = 0x7f080429;

    public static final int ic_song_header_like_dark = 0x7f08042a;

    public static final int ic_song_header_like_light = 0x7f08042b;

    public static final int ic_song_more = 0x7f08042c;

    public static final int ic_telegram = 0x7f080441;

    public static final int ic_theme_title_guide = 0x7f080442;

    public static final int ic_top_hot_bg = 0x7f080466;

    public static final int ic_top_new = 0x7f080467;

    public static final int ic_upload_fail = 0x7f08046a;

    public static final int ic_uploading = 0x7f08046b;

    public static final int ic_vip_me = 0x7f080485;

    public static final int ic_vip_tag = 0x7f080487;

    public static final int ic_whatsapp = 0x7f080498;

    public static final int icon_add_to_local = 0x7f08049a;

    public static final int icon_back_dark = 0x7f08049c;

    public static final int icon_backarrow = 0x7f08049e;

    public static final int icon_camera = 0x7f0804a1;

    public static final int icon_download_all = 0x7f0804a6;

    public static final int icon_dz = 0x7f0804b2;

    public static final int icon_hlls = 0x7f0804b3;

    public static final int icon_hlls_vip = 0x7f0804b4;

    public static final int icon_home_next = 0x7f0804b5;

    public static final int icon_home_pay = 0x7f0804b7;

    public static final int icon_home_vip = 0x7f0804b8;

    public static final int icon_local_invaild_tag = 0x7f0804b9;

    public static final int icon_local_tag = 0x7f0804ba;

    public static final int icon_mfxz = 0x7f0804bc;

    public static final int icon_mfxz_vip = 0x7f0804bd;

    public static final int icon_off = 0x7f0804c7;

    public static final int icon_pause_all = 0x7f0804c8;

    public static final int icon_pop_ups_triangle = 0x7f0804cf;

    public static final int icon_qkct = 0x7f0804d2;

    public static final int icon_qkct_vip = 0x7f0804d3;

    public static final int icon_record = 0x7f0804d4;

    public static final int icon_ring = 0x7f0804d5;

    public static final int icon_ringtone = 0x7f0804d6;

    public static final int icon_scan_guide = 0x7f0804d7;

    public static final int icon_th = 0x7f0804dd;

    public static final int icon_vip = 0x7f0804e0;

    public static final int icon_vip_refund = 0x7f0804e1;

    public static final int icon_viptc_more = 0x7f0804e2;

    public static final int icon_wechat = 0x7f0804e3;

    public static final int icon_wechat_gray = 0x7f0804e4;

    public static final int icon_wechat_green = 0x7f0804e5;

    public static final int icon_wylt = 0x7f0804e6;

    public static final int icon_wylt_vip = 0x7f0804e7;

    public static final int img_about_logo = 0x7f0804ee;

    public static final int img_about_us = 0x7f0804ef;

    public static final int img_account_safe = 0x7f0804f0;

    public static final int img_become_vip = 0x7f0804f4;

    public static final int img_center_logo = 0x7f0804f7;

    public static final int img_check_update = 0x7f0804f8;

    public static final int img_clear_cache = 0x7f0804f9;

    public static final int img_close_dialog = 0x7f0804fa;

    public static final int img_connect = 0x7f0804fb;

    public static final int img_contact = 0x7f0804fc;

    public static final int img_dialog_feedback = 0x7f0804fd;

    public static final int img_dqgm_bg = 0x7f0804ff;

    public static final int img_feedback = 0x7f080500;

    public static final int img_guide = 0x7f080501;

    public static final int img_home_collect = 0x7f080502;

    public static final int img_home_list = 0x7f080503;

    public static final int img_home_pause = 0x7f080504;

    public static final int img_home_play = 0x7f080505;

    public static final int img_home_search = 0x7f080506;

    public static final int img_home_uncollect = 0x7f080507;

    public static final int img_info_share = 0x7f080508;

    public static final int img_zennefen_bg = 0x7f080509;

    public static final int img_zennefen_logo = 0x7f08050a;

    public static final int img_lang = 0x7f08050b;

    public static final int img_list_vip_tag = 0x7f08050c;

    public static final int img_lock = 0x7f08050d;

    public static final int img_lockscreen = 0x7f08050e;

    public static final int img_lockscreen1_nor = 0x7f08050f;

    public static final int img_lockscreen1_sec = 0x7f080510;

    public static final int img_lockscreen2_nor = 0x7f080511;

    public static final int img_lockscreen2_sec = 0x7f080512;

    public static final int img_log_off = 0x7f080513;

    public static final int img_log_on = 0x7f080514;

    public static final int img_logo = 0x7f080515;

    public static final int img_me_header = 0x7f080516;

    public static final int img_me_langswitch = 0x7f080517;

    public static final int img_more = 0x7f080518;

    public static final int img_mute_close = 0x7f080519;

    public static final int img_mute_open = 0x7f08051a;

    public static final int img_next_level = 0x7f08051b;

    public static final int img_next_theme = 0x7f08051c;

    public static final int img_off = 0x7f08051d;

    public static final int img_permissions = 0x7f08051e;

    public static final int img_personal = 0x7f08051f;

    public static final int img_play = 0x7f080520;

    public static final int img_pro_loading = 0x7f080521;

    public static final int img_refund = 0x7f080522;

    public static final int img_refund_v = 0x7f080523;

    public static final int img_scan_ready = 0x7f080524;

    public static final int img_service = 0x7f080525;

    public static final int img_set_share = 0x7f080526;

    public static final int img_set_up = 0x7f080527;

    public static final int img_share = 0x7f080528;

    public static final int img_shop_record = 0x7f080529;

    public static final int img_song_bg = 0x7f08052a;

    public static final int img_songcard_bg = 0x7f08052b;

    public static final int img_tab_fufei_bg = 0x7f08052c;

    public static final int img_tab_vip_bg = 0x7f08052d;

    public static final int img_tab_vip_bg_weiyu = 0x7f08052e;

    public static final int img_telegram = 0x7f08052f;

    public static final int img_timer = 0x7f080530;

    public static final int img_track_pause = 0x7f080531;

    public static final int img_track_play = 0x7f080532;

    public static final int img_vip_bg_def = 0x7f080533;

    public static final int img_vip_popups_bg_def = 0x7f080534;

    public static final int img_vippage_bg = 0x7f080535;

    public static final int img_vippage_bg_act = 0x7f080536;

    public static final int img_vippage_bg_ug = 0x7f080537;

    public static final int img_vippage_bg_ug_act = 0x7f080538;

    public static final int item_elec = 0x7f08053a;

    public static final int item_folk = 0x7f08053b;

    public static final int item_hiphop = 0x7f08053c;

    public static final int item_jazz = 0x7f08053d;

    public static final int item_playlist_content_1 = 0x7f08053e;

    public static final int item_playlist_content_2 = 0x7f08053f;

    public static final int item_playlist_content_3 = 0x7f080540;

    public static final int item_playlist_content_4 = 0x7f080541;

    public static final int item_playlist_content_5 = 0x7f080542;

    public static final int item_playlist_theme_1 = 0x7f080543;

    public static final int item_playlist_theme_2 = 0x7f080544;

    public static final int item_playlist_theme_3 = 0x7f080545;

    public static final int item_playlist_theme_4 = 0x7f080546;

    public static final int item_playlist_theme_5 = 0x7f080547;

    public static final int item_popular = 0x7f080548;

    public static final int item_punk = 0x7f080549;

    public static final int item_rb = 0x7f08054a;

    public static final int item_rock = 0x7f08054b;

    public static final int zennefen_loading = 0x7f08054f;

    public static final int layer_dispatch = 0x7f08061d;

    public static final int line_track = 0x7f08061e;

    public static final int oval_black_40_20 = 0x7f0806d5;

    public static final int oval_stroke_ffccfe58 = 0x7f0806d6;

    public static final int oval_white_16 = 0x7f0806d7;

    public static final int place_category = 0x7f0806dd;

    public static final int seek_background = 0x7f080734;

    public static final int sel_check_box_music_edit = 0x7f080735;

    public static final int sel_edit_select_switch = 0x7f080736;

    public static final int sel_play_music_switch = 0x7f080737;

    public static final int sel_play_music_switch_float = 0x7f080738;

    public static final int sel_play_mute_switch = 0x7f080739;

    public static final int sel_play_mv_switch = 0x7f08073a;

    public static final int sel_save_music_switch = 0x7f08073b;

    public static final int sel_save_music_switch_float = 0x7f08073c;

    public static final int selector_bg_vip = 0x7f08073d;

    public static final int selector_home = 0x7f080740;

    public static final int selector_ic_radio_button = 0x7f08074e;

    public static final int selector_me = 0x7f080753;

    public static final int selector_player_title_bg = 0x7f080754;

    public static final int selector_problem = 0x7f080755;

    public static final int selector_revert = 0x7f080757;

    public static final int selector_search = 0x7f080758;

    public static final int selector_search_history = 0x7f080759;

    public static final int selector_search_top = 0x7f08075a;

    public static final int selector_themt_list_title = 0x7f080768;

    public static final int selector_vip = 0x7f08076a;

    public static final int shape_0d1d14_17_stroke = 0x7f08076c;

    public static final int shape_bg_0d0f0b_r11 = 0x7f08076d;

    public static final int shape_bg_0d0f0b_tl_11_tr_11 = 0x7f08076f;

    public static final int shape_bg_0d0f0b_tl_23_tr_23 = 0x7f080770;

    public static final int shape_bg_14ffffff_r_11 = 0x7f080771;

    public static final int shape_bg_14ffffff_r_16 = 0x7f080772;

    public static final int shape_bg_14ffffff_r_6 = 0x7f080773;

    public static final int shape_bg_15feac_br_11 = 0x7f080774;

    public static final int shape_bg_15feac_r_22 = 0x7f080775;

    public static final int shape_bg_1affffff_r_20 = 0x7f080776;

    public static final int shape_bg_242625_tl_23_tr_23 = 0x7f080777;

    public static final int shape_bg_252723_tl_23_tr_23 = 0x7f080778;

    public static final int shape_bg_33000000_r_10 = 0x7f080779;

    public static final int shape_bg_33000000_r_12 = 0x7f08077a;

    public static final int shape_bg_33000000_r_4 = 0x7f08077b;

    public static final int shape_bg_3358e1f1f_r4 = 0x7f08077c;

    public static final int shape_bg_337e85ff_r4 = 0x7f08077d;

    public static final int shape_bg_33f48dff_r4 = 0x7f08077e;

    public static final int shape_bg_4d7e85ff_r4 = 0x7f08077f;

    public static final int shape_bg_4df48dff_r4 = 0x7f080780;

    public static final int shape_bg_4dffffff_r_14 = 0x7f080781;

    public static final int shape_bg_4f58e1f1f_r4 = 0x7f080782;

    public static final int shape_bg_4ffffff_r_13 = 0x7f080783;

    public static final int shape_bg_58e1f1f_r4 = 0x7f080784;

    public static final int shape_bg_6ffffff_r_11 = 0x7f080785;

    public static final int shape_bg_6ffffff_r_14 = 0x7f080786;

    public static final int shape_bg_7e85ff_r4 = 0x7f080787;

    public static final int shape_bg_b3000000_r_21 = 0x7f080788;

    public static final int shape_bg_current_default_r4 = 0x7f08078d;

    public static final int shape_bg_f48dff_r4 = 0x7f080790;

    public static final int shape_bg_ffffff_r_16 = 0x7f080795;

    public static final int shape_bg_like_default_r4 = 0x7f080796;

    public static final int shape_bg_local_default_r4 = 0x7f080797;

    public static final int shape_bg_white_20_10 = 0x7f08079b;

    public static final int shape_ccfe58_border_1 = 0x7f08079e;

    public static final int shape_gradient_0fccfe58_1915feac = 0x7f0807a6;

    public static final int shape_gradient_2eebfefe_bd353b38 = 0x7f0807a7;

    public static final int shape_gradient_ccfe58_15feac_r21 = 0x7f0807af;

    public static final int shape_transparent = 0x7f080801;

    public static final int shape_white_8_17 = 0x7f080803;

    public static final int switch_bg = 0x7f080809;

    public static final int tab_home = 0x7f08080a;

    public static final int tab_home_selected = 0x7f08080b;

    public static final int tab_home_vip = 0x7f08080c;

    public static final int tab_home_vip_sel = 0x7f08080d;

    public static final int tab_me = 0x7f08080e;

    public static final int tab_me_selected = 0x7f08080f;

    public static final int tab_search = 0x7f080810;

    public static final int tab_search_selected = 0x7f080811;

    public static final int tag_mv = 0x7f080812;

    public static final int tag_top_1 = 0x7f080813;

    public static final int tag_top_2 = 0x7f080814;

    public static final int tag_top_3 = 0x7f080815;

    private drawable() {}
  }

  public static final class font {
    public static final int ch_font = 0x7f090000;

    public static final int din_font = 0x7f090002;

    public static final int font_arial_black = 0x7f090003;

    public static final int uy_font = 0x7f090007;

    private font() {}
  }

  public static final class id {
    public static final int bg_cover = 0x7f0a0092;

    public static final int bottom_navigation = 0x7f0a0098;

    public static final int br_music_name = 0x7f0a009e;

    public static final int br_person_name = 0x7f0a009f;

    public static final int bt_cancel = 0x7f0a00a0;

    public static final int bt_pay = 0x7f0a00a1;

    public static final int bt_play_online = 0x7f0a00a2;

    public static final int bt_search_recommend = 0x7f0a00a3;

    public static final int bt_search_title = 0x7f0a00a4;

    public static final int bt_sure = 0x7f0a00a5;

    public static final int bt_time = 0x7f0a00a6;

    public static final int bt_title = 0x7f0a00a7;

    public static final int btv_content = 0x7f0a00a9;

    public static final int cir_progress = 0x7f0a00df;

    public static final int circle = 0x7f0a00e0;

    public static final int circularProgressBar = 0x7f0a00e2;

    public static final int clGo = 0x7f0a00ec;

    public static final int cl_header_bg = 0x7f0a0102;

    public static final int cons_bg = 0x7f0a011b;

    public static final int cons_content = 0x7f0a011c;

    public static final int cons_current = 0x7f0a011d;

    public static final int cons_dialog = 0x7f0a011e;

    public static final int cons_item = 0x7f0a011f;

    public static final int cons_like = 0x7f0a0120;

    public static final int cons_local = 0x7f0a0121;

    public static final int cons_pay = 0x7f0a0122;

    public static final int cons_play_all = 0x7f0a0123;

    public static final int cons_player = 0x7f0a0124;

    public static final int cons_root = 0x7f0a0125;

    public static final int cons_search = 0x7f0a0126;

    public static final int cons_search_root = 0x7f0a0127;

    public static final int cons_title = 0x7f0a0128;

    public static final int cons_vip = 0x7f0a0129;

    public static final int constraint_item_1 = 0x7f0a012b;

    public static final int constraint_item_2 = 0x7f0a012c;

    public static final int constraint_item_3 = 0x7f0a012d;

    public static final int constraint_main = 0x7f0a012e;

    public static final int constraint_playlist = 0x7f0a012f;

    public static final int constraint_search = 0x7f0a0130;

    public static final int content = 0x7f0a0134;

    public static final int content_view = 0x7f0a0136;

    public static final int crop_image = 0x7f0a0141;

    public static final int data = 0x7f0a0162;

    public static final int etPhone = 0x7f0a01a9;

    public static final int etVerification = 0x7f0a01aa;

    public static final int et_contact = 0x7f0a01ab;

    public static final int et_content = 0x7f0a01ac;

    public static final int et_suggest = 0x7f0a01ad;

    public static final int fl_detail = 0x7f0a020f;

    public static final int fl_enter = 0x7f0a0210;

    public static final int fl_guide = 0x7f0a0211;

    public static final int fl_header = 0x7f0a0212;

    public static final int fl_header_bg = 0x7f0a0213;

    public static final int fl_load_fail = 0x7f0a0215;

    public static final int fl_number_picker = 0x7f0a0217;

    public static final int fl_parent = 0x7f0a0218;

    public static final int fl_point = 0x7f0a0219;

    public static final int fl_progress = 0x7f0a021a;

    public static final int fl_recommend = 0x7f0a021b;

    public static final int fl_rv = 0x7f0a021c;

    public static final int frame_bg_root = 0x7f0a0229;

    public static final int frame_collect = 0x7f0a022a;

    public static final int frame_content = 0x7f0a022b;

    public static final int frame_delete = 0x7f0a022c;

    public static final int frame_download = 0x7f0a022d;

    public static final int frame_header = 0x7f0a022e;

    public static final int frame_list = 0x7f0a022f;

    public static final int frame_more = 0x7f0a0230;

    public static final int frame_play = 0x7f0a0231;

    public static final int frame_play_state = 0x7f0a0232;

    public static final int frame_result = 0x7f0a0233;

    public static final int frame_root = 0x7f0a0234;

    public static final int frame_search_icon = 0x7f0a0235;

    public static final int frame_song_menu = 0x7f0a0236;

    public static final int img_add_song = 0x7f0a025a;

    public static final int img_back = 0x7f0a025b;

    public static final int img_bg = 0x7f0a025c;

    public static final int img_center = 0x7f0a025d;

    public static final int img_change = 0x7f0a025e;

    public static final int img_charge = 0x7f0a025f;

    public static final int img_check = 0x7f0a0260;

    public static final int img_circle = 0x7f0a0261;

    public static final int img_clear = 0x7f0a0262;

    public static final int img_collect = 0x7f0a0264;

    public static final int img_content = 0x7f0a0265;

    public static final int img_cover = 0x7f0a0266;

    public static final int img_current_one = 0x7f0a0267;

    public static final int img_current_three = 0x7f0a0268;

    public static final int img_current_two = 0x7f0a0269;

    public static final int img_edit = 0x7f0a026a;

    public static final int img_forward = 0x7f0a026b;

    public static final int img_go = 0x7f0a026d;

    public static final int img_grid = 0x7f0a026e;

    public static final int img_guide = 0x7f0a026f;

    public static final int img_head = 0x7f0a0270;

    public static final int img_header = 0x7f0a0271;

    public static final int img_hide = 0x7f0a0272;

    public static final int img_his = 0x7f0a0273;

    public static final int img_like_one = 0x7f0a0274;

    public static final int img_like_three = 0x7f0a0275;

    public static final int img_like_two = 0x7f0a0276;

    public static final int img_list = 0x7f0a0277;

    public static final int img_lyrics_switch = 0x7f0a0278;

    public static final int img_lyrics_unselect = 0x7f0a0279;

    public static final int img_more = 0x7f0a027a;

    public static final int img_mp3_cover = 0x7f0a027b;

    public static final int img_mv = 0x7f0a027c;

    public static final int img_next = 0x7f0a027d;

    public static final int img_no_data = 0x7f0a027e;

    public static final int img_one = 0x7f0a027f;

    public static final int img_operate = 0x7f0a0280;

    public static final int img_pause = 0x7f0a0281;

    public static final int img_play = 0x7f0a0282;

    public static final int img_pre = 0x7f0a0283;

    public static final int img_refresh = 0x7f0a0284;

    public static final int img_save = 0x7f0a0285;

    public static final int img_scan = 0x7f0a0286;

    public static final int img_select = 0x7f0a0287;

    public static final int img_share = 0x7f0a0288;

    public static final int img_sure = 0x7f0a0289;

    public static final int img_tag = 0x7f0a028a;

    public static final int img_three = 0x7f0a028b;

    public static final int img_top_bg = 0x7f0a028c;

    public static final int img_two = 0x7f0a028d;

    public static final int img_vip = 0x7f0a0291;

    public static final int img_vip_bg = 0x7f0a0292;

    public static final int img_vip_tag = 0x7f0a0293;

    public static final int item_root = 0x7f0a029f;

    public static final int ivBg = 0x7f0a02ac;

    public static final int ivSelectPolicyStateLeft = 0x7f0a031d;

    public static final int ivSelectPolicyStateRight = 0x7f0a031e;

    public static final int iv_add_pic = 0x7f0a034c;

    public static final int iv_artist = 0x7f0a034e;

    public static final int iv_back = 0x7f0a034f;

    public static final int iv_bg = 0x7f0a0351;

    public static final int iv_cancel = 0x7f0a0352;

    public static final int iv_cancel_crop = 0x7f0a0353;

    public static final int iv_chinese = 0x7f0a0355;

    public static final int iv_choose = 0x7f0a0356;

    public static final int iv_choose_all = 0x7f0a0357;

    public static final int iv_clear_input = 0x7f0a0358;

    public static final int iv_close = 0x7f0a0359;

    public static final int iv_close_upload = 0x7f0a035a;

    public static final int iv_collect = 0x7f0a035b;

    public static final int iv_connect = 0x7f0a035c;

    public static final int iv_cover = 0x7f0a035d;

    public static final int iv_cover_1 = 0x7f0a035e;

    public static final int iv_cover_2 = 0x7f0a035f;

    public static final int iv_cover_3 = 0x7f0a0360;

    public static final int iv_crop = 0x7f0a0361;

    public static final int iv_delete = 0x7f0a0362;

    public static final int iv_download = 0x7f0a0364;

    public static final int iv_enter = 0x7f0a0365;

    public static final int iv_full = 0x7f0a0367;

    public static final int iv_guide_telegram = 0x7f0a0368;

    public static final int iv_header_bg = 0x7f0a0369;

    public static final int iv_history = 0x7f0a036a;

    public static final int iv_home = 0x7f0a036b;

    public static final int iv_img = 0x7f0a0370;

    public static final int iv_list = 0x7f0a0371;

    public static final int iv_list_1 = 0x7f0a0372;

    public static final int iv_list_2 = 0x7f0a0373;

    public static final int iv_list_3 = 0x7f0a0374;

    public static final int iv_logo = 0x7f0a0376;

    public static final int iv_me = 0x7f0a0378;

    public static final int iv_mute = 0x7f0a037a;

    public static final int iv_no_data = 0x7f0a037c;

    public static final int iv_off = 0x7f0a037d;

    public static final int iv_pic = 0x7f0a037e;

    public static final int iv_play = 0x7f0a037f;

    public static final int iv_refund = 0x7f0a0383;

    public static final int iv_remove_drag = 0x7f0a0384;

    public static final int iv_reply = 0x7f0a0385;

    public static final int iv_revert = 0x7f0a0386;

    public static final int iv_ring = 0x7f0a0387;

    public static final int iv_scan_finish = 0x7f0a0388;

    public static final int iv_scan_ready = 0x7f0a0389;

    public static final int iv_search = 0x7f0a038a;

    public static final int iv_set_up = 0x7f0a038c;

    public static final int iv_share = 0x7f0a038d;

    public static final int iv_status = 0x7f0a038e;

    public static final int iv_style = 0x7f0a038f;

    public static final int iv_style_lock = 0x7f0a0390;

    public static final int iv_style_notify = 0x7f0a0391;

    public static final int iv_tag = 0x7f0a0392;

    public static final int iv_top = 0x7f0a0394;

    public static final int iv_track = 0x7f0a0395;

    public static final int iv_upload_fail = 0x7f0a0396;

    public static final int iv_uploading = 0x7f0a0397;

    public static final int iv_uy = 0x7f0a0398;

    public static final int iv_vip = 0x7f0a0399;

    public static final int iv_wechat = 0x7f0a039a;

    public static final int zennefen_loading_parent = 0x7f0a03a0;

    public static final int zennefen_lottie_view = 0x7f0a03a1;

    public static final int layout_scroll = 0x7f0a060b;

    public static final int line_add_song = 0x7f0a0616;

    public static final int line_content = 0x7f0a0617;

    public static final int line_delete = 0x7f0a0618;

    public static final int line_download = 0x7f0a0619;

    public static final int line_hot_root = 0x7f0a061a;

    public static final int line_key_word_root = 0x7f0a061b;

    public static final int line_new_root = 0x7f0a061d;

    public static final int line_operate = 0x7f0a061e;

    public static final int line_title = 0x7f0a061f;

    public static final int line_toast = 0x7f0a0620;

    public static final int line_vip = 0x7f0a0621;

    public static final int llClickDetail = 0x7f0a0644;

    public static final int llLoadMoreEndVew = 0x7f0a065c;

    public static final int llLogin = 0x7f0a065e;

    public static final int llOperateContainer = 0x7f0a0670;

    public static final int llProgressContainer = 0x7f0a067b;

    public static final int llQuickLogin = 0x7f0a067c;

    public static final int llWechatLogin = 0x7f0a06b1;

    public static final int llWxLogin = 0x7f0a06b2;

    public static final int ll_about_us = 0x7f0a06b3;

    public static final int ll_add_local = 0x7f0a06b4;

    public static final int ll_add_playlist = 0x7f0a06b5;

    public static final int ll_agreement = 0x7f0a06b6;

    public static final int ll_agreement3 = 0x7f0a06b7;

    public static final int ll_agreement4 = 0x7f0a06b8;

    public static final int ll_agreement5 = 0x7f0a06b9;

    public static final int ll_alert_dialog = 0x7f0a06ba;

    public static final int ll_artist = 0x7f0a06bb;

    public static final int ll_bg = 0x7f0a06bc;

    public static final int ll_birth = 0x7f0a06bd;

    public static final int ll_chinese = 0x7f0a06bf;

    public static final int ll_choose = 0x7f0a06c0;

    public static final int ll_clear_cache = 0x7f0a06c1;

    public static final int ll_contact = 0x7f0a06c2;

    public static final int ll_content = 0x7f0a06c3;

    public static final int ll_control = 0x7f0a06c4;

    public static final int ll_crop = 0x7f0a06c5;

    public static final int ll_days = 0x7f0a06c6;

    public static final int ll_desc = 0x7f0a06c7;

    public static final int ll_download = 0x7f0a06c8;

    public static final int ll_download_all = 0x7f0a06c9;

    public static final int ll_download_ringtone = 0x7f0a06ca;

    public static final int ll_fail = 0x7f0a06cb;

    public static final int ll_feedback = 0x7f0a06cc;

    public static final int ll_feedback_history = 0x7f0a06cd;

    public static final int ll_go_sada = 0x7f0a06ce;

    public static final int ll_home = 0x7f0a06d0;

    public static final int ll_lang = 0x7f0a06d1;

    public static final int ll_listen = 0x7f0a06d2;

    public static final int ll_load_complete = 0x7f0a06d3;

    public static final int ll_load_end = 0x7f0a06d4;

    public static final int ll_loading = 0x7f0a06d5;

    public static final int ll_lock = 0x7f0a06d7;

    public static final int ll_log_off = 0x7f0a06d8;

    public static final int ll_logoff_account = 0x7f0a06d9;

    public static final int ll_me = 0x7f0a06da;

    public static final int ll_more = 0x7f0a06db;

    public static final int ll_nickname = 0x7f0a06dc;

    public static final int ll_notify = 0x7f0a06dd;

    public static final int ll_number_picker = 0x7f0a06de;

    public static final int ll_pay = 0x7f0a06e0;

    public static final int ll_pay_hint = 0x7f0a06e1;

    public static final int ll_pay_type = 0x7f0a06e2;

    public static final int ll_phone = 0x7f0a06e3;

    public static final int ll_phonebaseinfo = 0x7f0a06e4;

    public static final int ll_play_history = 0x7f0a06e5;

    public static final int ll_playlist = 0x7f0a06e6;

    public static final int ll_policy = 0x7f0a06e7;

    public static final int ll_popular_content = 0x7f0a06e8;

    public static final int ll_real_price = 0x7f0a06ea;

    public static final int ll_recommend = 0x7f0a06eb;

    public static final int ll_reply = 0x7f0a06ec;

    public static final int ll_ringtone = 0x7f0a06ed;

    public static final int ll_search = 0x7f0a06ef;

    public static final int ll_security = 0x7f0a06f0;

    public static final int ll_set_ringtone = 0x7f0a06f1;

    public static final int ll_share = 0x7f0a06f2;

    public static final int ll_shop_record = 0x7f0a06f3;

    public static final int ll_show_back = 0x7f0a06f4;

    public static final int ll_song = 0x7f0a06f5;

    public static final int ll_success = 0x7f0a06f6;

    public static final int ll_suggest = 0x7f0a06f7;

    public static final int ll_timer = 0x7f0a06f8;

    public static final int ll_tracks = 0x7f0a06f9;

    public static final int ll_unit = 0x7f0a06fa;

    public static final int ll_update = 0x7f0a06fb;

    public static final int ll_userbaseinfo = 0x7f0a06fc;

    public static final int ll_uy = 0x7f0a06fd;

    public static final int ll_vip = 0x7f0a0700;

    public static final int ll_vip_root = 0x7f0a0701;

    public static final int ll_vip_title = 0x7f0a0702;

    public static final int ll_wechatid = 0x7f0a0703;

    public static final int lo_sada = 0x7f0a0705;

    public static final int loading = 0x7f0a070a;

    public static final int lot_playing = 0x7f0a070f;

    public static final int lottie_view = 0x7f0a0711;

    public static final int main = 0x7f0a071f;

    public static final int manyLy = 0x7f0a0722;

    public static final int me_content = 0x7f0a073c;

    public static final int me_name = 0x7f0a073d;

    public static final int mt_add = 0x7f0a0782;

    public static final int mt_add_song = 0x7f0a0783;

    public static final int mt_add_title = 0x7f0a0784;

    public static final int mt_add_to_menu = 0x7f0a0785;

    public static final int mt_author = 0x7f0a0786;

    public static final int mt_count = 0x7f0a0787;

    public static final int mt_delete = 0x7f0a0788;

    public static final int mt_desc = 0x7f0a0789;

    public static final int mt_desc_count = 0x7f0a078a;

    public static final int mt_download = 0x7f0a078b;

    public static final int mt_edit = 0x7f0a078c;

    public static final int mt_go_vip = 0x7f0a078d;

    public static final int mt_hot = 0x7f0a078e;

    public static final int mt_login = 0x7f0a078f;

    public static final int mt_lyrics_name = 0x7f0a0790;

    public static final int mt_more = 0x7f0a0791;

    public static final int mt_multi = 0x7f0a0792;

    public static final int mt_music = 0x7f0a0793;

    public static final int mt_mv = 0x7f0a0794;

    public static final int mt_name = 0x7f0a0795;

    public static final int mt_new = 0x7f0a0796;

    public static final int mt_no_data = 0x7f0a0797;

    public static final int mt_num = 0x7f0a0798;

    public static final int mt_play = 0x7f0a0799;

    public static final int mt_recommend_categary = 0x7f0a079a;

    public static final int mt_search = 0x7f0a079b;

    public static final int mt_select = 0x7f0a079c;

    public static final int mt_sure = 0x7f0a079d;

    public static final int mt_switchlang = 0x7f0a079e;

    public static final int mt_title = 0x7f0a079f;

    public static final int mt_vip_date = 0x7f0a07a0;

    public static final int mt_vip_desc = 0x7f0a07a1;

    public static final int musicTextView = 0x7f0a07bd;

    public static final int nestedScrollView = 0x7f0a07c7;

    public static final int net_scroll = 0x7f0a07c8;

    public static final int page = 0x7f0a07f8;

    public static final int pbDownloadProgress = 0x7f0a0803;

    public static final int picker_day = 0x7f0a080c;

    public static final int picker_hour = 0x7f0a080d;

    public static final int picker_minute = 0x7f0a080e;

    public static final int picker_month = 0x7f0a080f;

    public static final int picker_year = 0x7f0a0810;

    public static final int play_state = 0x7f0a0812;

    public static final int play_state_1 = 0x7f0a0813;

    public static final int play_state_2 = 0x7f0a0814;

    public static final int play_state_3 = 0x7f0a0815;

    public static final int player = 0x7f0a0816;

    public static final int pro_loading = 0x7f0a081f;

    public static final int progressBar = 0x7f0a0821;

    public static final int progress_bar = 0x7f0a0822;

    public static final int rectangle = 0x7f0a083a;

    public static final int recycle = 0x7f0a083c;

    public static final int recycle_history = 0x7f0a083d;

    public static final int recycle_hot = 0x7f0a083e;

    public static final int recycle_me = 0x7f0a083f;

    public static final int recycle_new = 0x7f0a0840;

    public static final int recycle_recommend_categary = 0x7f0a0841;

    public static final int recycle_root = 0x7f0a0842;

    public static final int recycle_search_recommend = 0x7f0a0843;

    public static final int recycle_song = 0x7f0a0844;

    public static final int recycle_top = 0x7f0a0845;

    public static final int rel_add = 0x7f0a0846;

    public static final int rel_collect = 0x7f0a0847;

    public static final int rel_desc = 0x7f0a0848;

    public static final int rel_footer = 0x7f0a0849;

    public static final int rel_header = 0x7f0a084a;

    public static final int rel_history_root = 0x7f0a084b;

    public static final int rel_item = 0x7f0a084c;

    public static final int rel_list = 0x7f0a084d;

    public static final int rel_play_all = 0x7f0a084f;

    public static final int rel_podcasts = 0x7f0a0850;

    public static final int rel_recommecd_root = 0x7f0a0851;

    public static final int rel_root = 0x7f0a0852;

    public static final int rel_title = 0x7f0a0853;

    public static final int rel_top = 0x7f0a0854;

    public static final int right_view = 0x7f0a085e;

    public static final int rl_title_bar = 0x7f0a0866;

    public static final int roundedRectanglesView = 0x7f0a086a;

    public static final int rv_artist = 0x7f0a0894;

    public static final int rv_download = 0x7f0a0895;

    public static final int rv_feed = 0x7f0a0896;

    public static final int rv_home = 0x7f0a0897;

    public static final int rv_ind = 0x7f0a0898;

    public static final int rv_list = 0x7f0a0899;

    public static final int rv_local = 0x7f0a089a;

    public static final int rv_order = 0x7f0a089b;

    public static final int rv_pic = 0x7f0a089c;

    public static final int rv_podcasts = 0x7f0a089d;

    public static final int rv_popular = 0x7f0a089e;

    public static final int rv_problem = 0x7f0a089f;

    public static final int rv_reply = 0x7f0a08a1;

    public static final int rv_suggest = 0x7f0a08a2;

    public static final int rv_tracks = 0x7f0a08a3;

    public static final int rv_vip = 0x7f0a08ab;

    public static final int scroll = 0x7f0a08cb;

    public static final int search_guide_view = 0x7f0a08d6;

    public static final int seekbar = 0x7f0a08f5;

    public static final int shadowLayout = 0x7f0a08fd;

    public static final int space = 0x7f0a091c;

    public static final int space_mp4 = 0x7f0a0928;

    public static final int srl_classics_progress = 0x7f0a0942;

    public static final int srl_classics_title = 0x7f0a0943;

    public static final int tag_mv = 0x7f0a0965;

    public static final int tag_mv_1 = 0x7f0a0966;

    public static final int tag_mv_2 = 0x7f0a0967;

    public static final int tag_mv_3 = 0x7f0a0968;

    public static final int tag_top_1 = 0x7f0a096e;

    public static final int tag_top_2 = 0x7f0a096f;

    public static final int tag_top_3 = 0x7f0a0970;

    public static final int tag_vip = 0x7f0a0974;

    public static final int theme_recycle = 0x7f0a098f;

    public static final int toastText = 0x7f0a09a3;

    public static final int top_search = 0x7f0a09aa;

    public static final int tvCancel = 0x7f0a09e5;

    public static final int tvConfirm = 0x7f0a09f2;

    public static final int tvContent = 0x7f0a09f7;

    public static final int tvGetSmsCode = 0x7f0a0a25;

    public static final int tvLastLogin = 0x7f0a0a41;

    public static final int tvLoginPolicyText = 0x7f0a0a49;

    public static final int tvOtherLogin = 0x7f0a0a85;

    public static final int tvPhoneNum = 0x7f0a0a8b;

    public static final int tvQuickLogin = 0x7f0a0aa0;

    public static final int tvRenewSend = 0x7f0a0aa5;

    public static final int tvTitle = 0x7f0a0ad4;

    public static final int tv_5_times = 0x7f0a0b17;

    public static final int tv_agreement = 0x7f0a0b18;

    public static final int tv_album = 0x7f0a0b19;

    public static final int tv_artist = 0x7f0a0b20;

    public static final int tv_author = 0x7f0a0b21;

    public static final int tv_author_1 = 0x7f0a0b22;

    public static final int tv_author_2 = 0x7f0a0b23;

    public static final int tv_author_3 = 0x7f0a0b24;

    public static final int tv_birthday = 0x7f0a0b25;

    public static final int tv_cache = 0x7f0a0b26;

    public static final int tv_cancel = 0x7f0a0b27;

    public static final int tv_cancel_support = 0x7f0a0b28;

    public static final int tv_choose_all = 0x7f0a0b29;

    public static final int tv_choose_num = 0x7f0a0b2b;

    public static final int tv_close = 0x7f0a0b2c;

    public static final int tv_confirm_logoff = 0x7f0a0b2e;

    public static final int tv_contact = 0x7f0a0b2f;

    public static final int tv_content = 0x7f0a0b30;

    public static final int tv_days = 0x7f0a0b32;

    public static final int tv_delete_all = 0x7f0a0b34;

    public static final int tv_desc = 0x7f0a0b35;

    public static final int tv_download = 0x7f0a0b36;

    public static final int tv_download_all = 0x7f0a0b37;

    public static final int tv_download_progress = 0x7f0a0b38;

    public static final int tv_download_progress_num = 0x7f0a0b39;

    public static final int tv_download_size = 0x7f0a0b3a;

    public static final int tv_end = 0x7f0a0b3d;

    public static final int tv_feed = 0x7f0a0b3e;

    public static final int tv_feed_time = 0x7f0a0b3f;

    public static final int tv_find_version = 0x7f0a0b41;

    public static final int tv_genre = 0x7f0a0b42;

    public static final int tv_guide = 0x7f0a0b46;

    public static final int tv_hint = 0x7f0a0b47;

    public static final int tv_home = 0x7f0a0b48;

    public static final int tv_know = 0x7f0a0b49;

    public static final int tv_lang = 0x7f0a0b4c;

    public static final int tv_limit = 0x7f0a0b51;

    public static final int tv_list_1 = 0x7f0a0b52;

    public static final int tv_list_name = 0x7f0a0b55;

    public static final int tv_listen = 0x7f0a0b56;

    public static final int tv_listen_vip = 0x7f0a0b57;

    public static final int tv_local = 0x7f0a0b59;

    public static final int tv_log_out = 0x7f0a0b5a;

    public static final int tv_me = 0x7f0a0b5c;

    public static final int tv_more_second = 0x7f0a0b5d;

    public static final int tv_mp3 = 0x7f0a0b5e;

    public static final int tv_mp4 = 0x7f0a0b5f;

    public static final int tv_name = 0x7f0a0b61;

    public static final int tv_name_1 = 0x7f0a0b62;

    public static final int tv_name_2 = 0x7f0a0b63;

    public static final int tv_name_3 = 0x7f0a0b64;

    public static final int tv_net = 0x7f0a0b65;

    public static final int tv_next = 0x7f0a0b66;

    public static final int tv_nickname = 0x7f0a0b67;

    public static final int tv_now = 0x7f0a0b6a;

    public static final int tv_open = 0x7f0a0b6c;

    public static final int tv_origin_price = 0x7f0a0b6d;

    public static final int tv_other_title = 0x7f0a0b6e;

    public static final int tv_pay_price = 0x7f0a0b6f;

    public static final int tv_pay_subtitle = 0x7f0a0b70;

    public static final int tv_pay_title = 0x7f0a0b71;

    public static final int tv_phone = 0x7f0a0b74;

    public static final int tv_playlist = 0x7f0a0b75;

    public static final int tv_podcasts = 0x7f0a0b76;

    public static final int tv_price = 0x7f0a0b77;

    public static final int tv_problem = 0x7f0a0b78;

    public static final int tv_progress = 0x7f0a0b79;

    public static final int tv_real_price = 0x7f0a0b7c;

    public static final int tv_real_time_speed = 0x7f0a0b7d;

    public static final int tv_recommend = 0x7f0a0b7e;

    public static final int tv_refresh = 0x7f0a0b81;

    public static final int tv_reply = 0x7f0a0b82;

    public static final int tv_reply_time = 0x7f0a0b83;

    public static final int tv_ringtone = 0x7f0a0b86;

    public static final int tv_sada = 0x7f0a0b87;

    public static final int tv_scan = 0x7f0a0b89;

    public static final int tv_scan_result = 0x7f0a0b8a;

    public static final int tv_search = 0x7f0a0b8b;

    public static final int tv_select_second = 0x7f0a0b8c;

    public static final int tv_service = 0x7f0a0b8d;

    public static final int tv_set_ringtone = 0x7f0a0b8e;

    public static final int tv_song = 0x7f0a0b8f;

    public static final int tv_start = 0x7f0a0b91;

    public static final int tv_suggest = 0x7f0a0b92;

    public static final int tv_sure = 0x7f0a0b93;

    public static final int tv_tag = 0x7f0a0b94;

    public static final int tv_take_photo = 0x7f0a0b95;

    public static final int tv_time = 0x7f0a0b96;

    public static final int tv_timer = 0x7f0a0b97;

    public static final int tv_tip = 0x7f0a0b98;

    public static final int tv_title = 0x7f0a0b99;

    public static final int tv_total = 0x7f0a0b9a;

    public static final int tv_tracks = 0x7f0a0b9b;

    public static final int tv_unit = 0x7f0a0b9c;

    public static final int tv_unit_days = 0x7f0a0b9d;

    public static final int tv_upload_pic = 0x7f0a0b9e;

    public static final int tv_version = 0x7f0a0b9f;

    public static final int tv_version_code = 0x7f0a0ba0;

    public static final int tv_vip = 0x7f0a0ba2;

    public static final int tv_vip_notice = 0x7f0a0ba3;

    public static final int tv_wechatid = 0x7f0a0ba4;

    public static final int v_dex = 0x7f0a0c09;

    public static final int v_drag_image = 0x7f0a0c0a;

    public static final int v_ind = 0x7f0a0c0e;

    public static final int v_me_bg = 0x7f0a0c11;

    public static final int v_toolbar = 0x7f0a0c12;

    public static final int view = 0x7f0a0c18;

    public static final int view_bg = 0x7f0a0c20;

    public static final int view_bg1 = 0x7f0a0c21;

    public static final int view_bg2 = 0x7f0a0c22;

    public static final int view_bg_current = 0x7f0a0c23;

    public static final int view_bg_current1 = 0x7f0a0c24;

    public static final int view_bg_current2 = 0x7f0a0c25;

    public static final int view_bg_like = 0x7f0a0c26;

    public static final int view_bg_like1 = 0x7f0a0c27;

    public static final int view_bg_like2 = 0x7f0a0c28;

    public static final int view_divider = 0x7f0a0c29;

    public static final int viewpager2 = 0x7f0a0c33;

    public static final int web_container = 0x7f0a0c44;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about_us = 0x7f0d001c;

    public static final int activity_account_security = 0x7f0d001e;

    public static final int activity_device_info = 0x7f0d0027;

    public static final int activity_dispatch = 0x7f0d0028;

    public static final int activity_download = 0x7f0d0029;

    public static final int activity_edit_list_layout = 0x7f0d002a;

    public static final int activity_feed_list = 0x7f0d002d;

    public static final int activity_info_collection = 0x7f0d0031;

    public static final int activity_input_sms_code_login = 0x7f0d0032;

    public static final int activity_lock_screen_player_layout = 0x7f0d0033;

    public static final int activity_log_off = 0x7f0d0034;

    public static final int activity_log_on = 0x7f0d0035;

    public static final int activity_music_feedback = 0x7f0d003d;

    public static final int activity_music_main = 0x7f0d003e;

    public static final int activity_music_search = 0x7f0d003f;

    public static final int activity_order_list = 0x7f0d0042;

    public static final int activity_person = 0x7f0d0044;

    public static final int activity_phone_verify = 0x7f0d0045;

    public static final int activity_play_list_layout = 0x7f0d0047;

    public static final int activity_player = 0x7f0d0048;

    public static final int activity_quick_login_music = 0x7f0d004c;

    public static final int activity_ringtone = 0x7f0d0050;

    public static final int activity_scan = 0x7f0d0052;

    public static final int activity_set_lock = 0x7f0d0054;

    public static final int activity_set_up = 0x7f0d0055;

    public static final int activity_sms_code_login = 0x7f0d0059;

    public static final int activity_sms_verify = 0x7f0d005a;

    public static final int activity_song_feedback = 0x7f0d005b;

    public static final int activity_song_menu_edit_layout = 0x7f0d005c;

    public static final int activity_song_pay = 0x7f0d005d;

    public static final int activity_theme_list_layout = 0x7f0d0064;

    public static final int activity_top_list_layout = 0x7f0d0065;

    public static final int activity_vip_pay = 0x7f0d006a;

    public static final int activity_webview = 0x7f0d006c;

    public static final int add_music_to_menu_dialog_layout = 0x7f0d006d;

    public static final int base_no_data_layout = 0x7f0d0070;

    public static final int circle_progress_view_layout = 0x7f0d007b;

    public static final int create_song_menu_dialog_layout = 0x7f0d007c;

    public static final int dialog__multi_item_song_list_layout = 0x7f0d008e;

    public static final int dialog_crop_image_layout = 0x7f0d009a;

    public static final int dialog_current_play_list_layout = 0x7f0d009b;

    public static final int dialog_public = 0x7f0d00a8;

    public static final int fragment_home_new = 0x7f0d00c6;

    public static final int fragment_lyrics_layout = 0x7f0d00c8;

    public static final int fragment_me = 0x7f0d00c9;

    public static final int fragment_me_old = 0x7f0d00ca;

    public static final int fragment_play_list_layout = 0x7f0d00d2;

    public static final int fragment_player = 0x7f0d00d3;

    public static final int fragment_result_search = 0x7f0d00d4;

    public static final int fragment_search_music = 0x7f0d00d7;

    public static final int fragment_vip_music = 0x7f0d00e5;

    public static final int guide_back_cover_layout = 0x7f0d00e7;

    public static final int guide_list_delete_layout = 0x7f0d00e8;

    public static final int guide_scan_local_music_layout = 0x7f0d00e9;

    public static final int guide_switch_lyrics_layout = 0x7f0d00ea;

    public static final int guide_theme_title_layout = 0x7f0d00eb;

    public static final int history_recommend_layout = 0x7f0d00ed;

    public static final int item_artist = 0x7f0d00f2;

    public static final int item_dex_foot = 0x7f0d00fd;

    public static final int item_dialog_pic = 0x7f0d00fe;

    public static final int item_download = 0x7f0d00ff;

    public static final int item_edit_list_music_layout = 0x7f0d0100;

    public static final int item_feedback = 0x7f0d0101;

    public static final int item_footer_layout = 0x7f0d0104;

    public static final int item_history_recommend_keywords = 0x7f0d0108;

    public static final int item_history_recommend_keywords_footer = 0x7f0d0109;

    public static final int item_home_artist = 0x7f0d010a;

    public static final int item_home_podcasts = 0x7f0d010b;

    public static final int item_home_popular = 0x7f0d010c;

    public static final int item_home_recommend = 0x7f0d010d;

    public static final int item_home_suggest = 0x7f0d010e;

    public static final int item_home_track = 0x7f0d010f;

    public static final int item_ind = 0x7f0d0110;

    public static final int item_load_end = 0x7f0d0111;

    public static final int item_local = 0x7f0d0112;

    public static final int item_me_common_menu = 0x7f0d0113;

    public static final int item_me_custom_menu = 0x7f0d0114;

    public static final int item_me_footer = 0x7f0d0115;

    public static final int item_me_header = 0x7f0d0116;

    public static final int item_order = 0x7f0d0127;

    public static final int item_pic = 0x7f0d0129;

    public static final int item_pic_foot = 0x7f0d012a;

    public static final int item_pic_normal = 0x7f0d012b;

    public static final int item_play_list_music_layout = 0x7f0d012c;

    public static final int item_podcasts = 0x7f0d012d;

    public static final int item_popular = 0x7f0d012f;

    public static final int item_problem = 0x7f0d0130;

    public static final int item_recommend = 0x7f0d0134;

    public static final int item_search_keywords = 0x7f0d0135;

    public static final int item_search_music_result = 0x7f0d0136;

    public static final int item_search_recommend_keywords = 0x7f0d013a;

    public static final int item_single_title = 0x7f0d0141;

    public static final int item_suggest = 0x7f0d0144;

    public static final int item_theme_list_title_layout = 0x7f0d0147;

    public static final int item_track = 0x7f0d0149;

    public static final int item_vip = 0x7f0d014e;

    public static final int item_vip_desc = 0x7f0d014f;

    public static final int item_vip_footer = 0x7f0d0150;

    public static final int item_vip_item = 0x7f0d0151;

    public static final int zennefen_loading_layout = 0x7f0d0153;

    public static final int layout_bind_adapter = 0x7f0d01f0;

    public static final int layout_float_play = 0x7f0d01fc;

    public static final int layout_load_more = 0x7f0d0201;

    public static final int layout_music_refresh_header = 0x7f0d020b;

    public static final int layout_no_data_page_no_listen = 0x7f0d0210;

    public static final int layout_quick_login_music_adapter = 0x7f0d0215;

    public static final int layout_search = 0x7f0d0218;

    public static final int layout_web_error = 0x7f0d0221;

    public static final int layouyt_refresh_footer = 0x7f0d0222;

    public static final int me_item_add_new_song_layout = 0x7f0d023b;

    public static final int me_item_song_list_layout = 0x7f0d023c;

    public static final int me_song_list_layout = 0x7f0d023d;

    public static final int play_state_view_layout = 0x7f0d0288;

    public static final int player_circle_progress_view_layout = 0x7f0d0289;

    public static final int recommend_categary_layout = 0x7f0d0293;

    public static final int search_hot_item_layout = 0x7f0d0294;

    public static final int search_hot_layout = 0x7f0d0295;

    public static final int search_new_layout = 0x7f0d0298;

    public static final int search_recommend_layout = 0x7f0d0299;

    public static final int search_top_layout = 0x7f0d029a;

    public static final int search_top_view_layout = 0x7f0d029b;

    public static final int song_edit_dialog_layout = 0x7f0d02a7;

    public static final int view_center_dialog_layout = 0x7f0d02db;

    public static final int view_center_pay_invalid_dialog_layout = 0x7f0d02dd;

    public static final int view_center_retention_dark_dialog_layout = 0x7f0d02de;

    public static final int view_center_retention_dialog_layout = 0x7f0d02df;

    public static final int view_center_show_pic_dialog_layout = 0x7f0d02e0;

    public static final int view_center_vip_dialog_layout = 0x7f0d02e1;

    public static final int view_center_vip_invalid_dialog_layout = 0x7f0d02e2;

    public static final int view_date_dialog_layout = 0x7f0d02e3;

    public static final int view_edit_dialog_layout = 0x7f0d02e4;

    public static final int view_format_dialog_layout = 0x7f0d02e6;

    public static final int view_guide_dialog_layout = 0x7f0d02e7;

    public static final int view_language_dialog_layout = 0x7f0d02e8;

    public static final int view_lock_dialog_layout = 0x7f0d02e9;

    public static final int view_more_dialog_layout = 0x7f0d02ea;

    public static final int view_pay_dialog_layout = 0x7f0d02eb;

    public static final int view_permission_dialog_layout = 0x7f0d02ec;

    public static final int view_photo_dialog_layout = 0x7f0d02ee;

    public static final int view_set_ringtone_dialog_layout = 0x7f0d02f0;

    public static final int view_timer_dialog_layout = 0x7f0d02f2;

    public static final int view_update_dialog_layout = 0x7f0d02f3;

    public static final int view_vip_dialog_layout = 0x7f0d02f4;

    private layout() {}
  }

  public static final class raw {
    public static final int anim_music_playing = 0x7f110009;

    public static final int anim_prepare = 0x7f11000d;

    public static final int anim_tab_sada = 0x7f110014;

    private raw() {}
  }

  public static final class string {
    public static final int Go_to_open = 0x7f120000;

    public static final int account_security = 0x7f12001f;

    public static final int add_menu_success_notice = 0x7f120024;

    public static final int add_new_song = 0x7f120025;

    public static final int add_song_menu = 0x7f120028;

    public static final int add_song_notice = 0x7f120029;

    public static final int add_to_local = 0x7f12002a;

    public static final int add_to_menu = 0x7f12002b;

    public static final int add_to_playlist = 0x7f12002c;

    public static final int agree_and_continue_text = 0x7f1200bf;

    public static final int agreement1 = 0x7f1200c0;

    public static final int agreement2 = 0x7f1200c1;

    public static final int agreement3 = 0x7f1200c2;

    public static final int agreement4 = 0x7f1200c3;

    public static final int agreement5 = 0x7f1200c4;

    public static final int album = 0x7f1200c5;

    public static final int aleady_add_to_like = 0x7f1200c6;

    public static final int aleady_delte_to_like = 0x7f1200c7;

    public static final int all_select = 0x7f1200cb;

    public static final int all_your_data_delete = 0x7f1200d0;

    public static final int allow = 0x7f1200d1;

    public static final int allow_change_system = 0x7f1200d2;

    public static final int already_clear_history = 0x7f1200d5;

    public static final int already_close_time = 0x7f1200d6;

    public static final int already_new_version = 0x7f1200e1;

    public static final int already_saved = 0x7f1200e7;

    public static final int app_name = 0x7f1200eb;

    public static final int app_version = 0x7f1200ec;

    public static final int author_type = 0x7f1200f2;

    public static final int bind_confirm = 0x7f1200ff;

    public static final int bind_fail = 0x7f120100;

    public static final int bind_other_phone = 0x7f120101;

    public static final int bind_success = 0x7f120103;

    public static final int bind_tip1 = 0x7f120104;

    public static final int birthday = 0x7f120106;

    public static final int cancel = 0x7f120120;

    public static final int cancel_scan = 0x7f120121;

    public static final int ch_lang = 0x7f120158;

    public static final int change = 0x7f120159;

    public static final int change_bind_phone = 0x7f12015a;

    public static final int change_cover = 0x7f12015d;

    public static final int change_lock_style = 0x7f12015e;

    public static final int change_notify_style = 0x7f12015f;

    public static final int change_phone = 0x7f120161;

    public static final int choose_not_all = 0x7f12016a;

    public static final int clear_all_download_task = 0x7f12016d;

    public static final int cleared_cache = 0x7f12016f;

    public static final int click_detail = 0x7f120171;

    public static final int close = 0x7f120173;

    public static final int code_login = 0x7f120177;

    public static final int code_send = 0x7f120178;

    public static final int confirm = 0x7f120190;

    public static final int confirm_and_open_vip = 0x7f120191;

    public static final int confirm_logoff = 0x7f12019a;

    public static final int confirm_logout = 0x7f12019b;

    public static final int contact_information = 0x7f12019f;

    public static final int continue_pay = 0x7f1201a2;

    public static final int create_new_song = 0x7f1201a5;

    public static final int current_phone = 0x7f1201ae;

    public static final int current_play = 0x7f1201b0;

    public static final int currently_download_data = 0x7f1201b2;

    public static final int day = 0x7f1201b7;

    public static final int def_text = 0x7f1201bb;

    public static final int delete = 0x7f1201bd;

    public static final int delete_acc = 0x7f1201be;

    public static final int delete_acc_before_login = 0x7f1201bf;

    public static final int delete_all = 0x7f1201c0;

    public static final int delete_data = 0x7f1201c1;

    public static final int delete_music_desc = 0x7f1201c3;

    public static final int delete_songs_tips = 0x7f1201c4;

    public static final int delete_success = 0x7f1201c5;

    public static final int deleted = 0x7f1201c8;

    public static final int deny = 0x7f1201c9;

    public static final int device_info = 0x7f1201ca;

    public static final int device_info1 = 0x7f1201cb;

    public static final int device_info10 = 0x7f1201cc;

    public static final int device_info2 = 0x7f1201cd;

    public static final int device_info3 = 0x7f1201ce;

    public static final int device_info4 = 0x7f1201cf;

    public static final int device_info5 = 0x7f1201d0;

    public static final int device_info6 = 0x7f1201d1;

    public static final int device_info7 = 0x7f1201d2;

    public static final int device_info8 = 0x7f1201d3;

    public static final int device_info9 = 0x7f1201d4;

    public static final int disagree_text = 0x7f1201d5;

    public static final int downlaod_ringtone = 0x7f1201db;

    public static final int download = 0x7f1201dc;

    public static final int download_5_times = 0x7f1201dd;

    public static final int download_fail = 0x7f1201de;

    public static final int download_format = 0x7f1201e1;

    public static final int download_free = 0x7f1201e2;

    public static final int download_free_vip = 0x7f1201e3;

    public static final int download_has_pay_vip = 0x7f1201e4;

    public static final int download_notice = 0x7f1201e6;

    public static final int download_progress = 0x7f1201e8;

    public static final int downloaded = 0x7f1201ea;

    public static final int downloading = 0x7f1201eb;

    public static final int downloading_music_num = 0x7f1201ec;

    public static final int edit = 0x7f1201f1;

    public static final int edit_add = 0x7f1201f2;

    public static final int edit_select_desc = 0x7f1201f3;

    public static final int edit_song_msg = 0x7f1201f4;

    public static final int email = 0x7f1201f5;

    public static final int every_day_need = 0x7f12020a;

    public static final int feedback = 0x7f120249;

    public static final int feedback_history = 0x7f12024a;

    public static final int feedback_record = 0x7f12024c;

    public static final int find_new_version = 0x7f120250;

    public static final int finish = 0x7f120251;

    public static final int get_local_phone_null = 0x7f12025a;

    public static final int get_sms_code_text = 0x7f12025c;

    public static final int give_rating = 0x7f12025e;

    public static final int go_activate = 0x7f12025f;

    public static final int go_pay = 0x7f120264;

    public static final int go_sada = 0x7f120267;

    public static final int go_sada_notice = 0x7f120268;

    public static final int go_set_text = 0x7f120269;

    public static final int go_to_load_manager = 0x7f12026b;

    public static final int go_update = 0x7f12026d;

    public static final int guide_back_cover = 0x7f12027a;

    public static final int guide_list_delete = 0x7f12027b;

    public static final int guide_scan_local_music = 0x7f12027c;

    public static final int guide_switch_lyrics = 0x7f12027d;

    public static final int guide_text = 0x7f12027e;

    public static final int guide_theme_tile_desc = 0x7f12027f;

    public static final int header_text = 0x7f120282;

    public static final int history = 0x7f120285;

    public static final int home = 0x7f12028e;

    public static final int hot_list = 0x7f120290;

    public static final int hot_top = 0x7f120291;

    public static final int hour = 0x7f120292;

    public static final int huxkuy_vip = 0x7f120298;

    public static final int i_know = 0x7f120299;

    public static final int infocollction_tip1 = 0x7f1202a0;

    public static final int last_login = 0x7f1202cf;

    public static final int last_login_text = 0x7f1202d0;

    public static final int leave_your_email = 0x7f1202d3;

    public static final int leave_your_nickname = 0x7f1202d4;

    public static final int leave_your_question = 0x7f1202d5;

    public static final int leave_your_social_email = 0x7f1202d6;

    public static final int less_second = 0x7f1202d7;

    public static final int list_song_empty = 0x7f1202d8;

    public static final int listen_all = 0x7f1202d9;

    public static final int listen_all_vip = 0x7f1202da;

    public static final int listen_anywhere = 0x7f1202db;

    public static final int listen_anywhere_vip = 0x7f1202dc;

    public static final int listen_need_buy = 0x7f1202dd;

    public static final int listen_need_vip = 0x7f1202de;

    public static final int listen_to_music = 0x7f1202e0;

    public static final int load_complete = 0x7f1202e3;

    public static final int load_end = 0x7f1202e4;

    public static final int load_error_retry_text = 0x7f1202e5;

    public static final int load_error_text = 0x7f1202e6;

    public static final int load_fail = 0x7f1202e7;

    public static final int loading_text = 0x7f1202e9;

    public static final int local_music = 0x7f1202eb;

    public static final int lock_show = 0x7f1202ee;

    public static final int lock_style = 0x7f1202ef;

    public static final int log_in_fail = 0x7f1202f0;

    public static final int log_off_acc = 0x7f1202f1;

    public static final int log_off_desc = 0x7f1202f2;

    public static final int log_off_success = 0x7f1202f3;

    public static final int log_out_tips = 0x7f1202f4;

    public static final int login = 0x7f1202f5;

    public static final int login_agree_policy_tip_text = 0x7f1202f6;

    public static final int login_click = 0x7f1202f8;

    public static final int login_last = 0x7f1202fc;

    public static final int login_not_vip = 0x7f1202ff;

    public static final int login_out = 0x7f120300;

    public static final int login_policy = 0x7f120303;

    public static final int login_register = 0x7f120304;

    public static final int login_success = 0x7f120305;

    public static final int login_sync_song = 0x7f120307;

    public static final int logoff_account = 0x7f12030a;

    public static final int logoff_tip1 = 0x7f12030b;

    public static final int logoff_tip2 = 0x7f12030c;

    public static final int lyrics = 0x7f120310;

    public static final int lyrics_loading_text = 0x7f120311;

    public static final int me = 0x7f12033e;

    public static final int me_current = 0x7f12033f;

    public static final int me_custom = 0x7f120340;

    public static final int me_local = 0x7f120341;

    public static final int mine_order = 0x7f120355;

    public static final int minute = 0x7f120358;

    public static final int month = 0x7f1203a5;

    public static final int more = 0x7f1203a6;

    public static final int more_ringtone = 0x7f1203a8;

    public static final int more_ringtone_vip = 0x7f1203a9;

    public static final int more_second = 0x7f1203aa;

    public static final int multi_select = 0x7f120403;

    public static final int multiple_selection = 0x7f120404;

    public static final int music = 0x7f120405;

    public static final int music_already_remove = 0x7f120406;

    public static final int music_mp3 = 0x7f120407;

    public static final int mv = 0x7f120408;

    public static final int my_like = 0x7f12040b;

    public static final int my_song_list = 0x7f12040c;

    public static final int need_input_content = 0x7f12040e;

    public static final int need_input_email = 0x7f12040f;

    public static final int need_input_nickname = 0x7f120410;

    public static final int need_lock_permission = 0x7f120411;

    public static final int need_open_camera = 0x7f120412;

    public static final int need_update = 0x7f120414;

    public static final int need_write_setting_permission = 0x7f120415;

    public static final int new_create = 0x7f120418;

    public static final int new_list = 0x7f120419;

    public static final int new_top = 0x7f12041a;

    public static final int new_version_downloading_text = 0x7f12041b;

    public static final int next_step = 0x7f120421;

    public static final int nickname = 0x7f120423;

    public static final int no_data = 0x7f120427;

    public static final int no_login = 0x7f12042b;

    public static final int no_music = 0x7f12042d;

    public static final int nonsupport_text = 0x7f120431;

    public static final int not_need_update = 0x7f12043a;

    public static final int not_support_play = 0x7f12043c;

    public static final int notify_content = 0x7f120441;

    public static final int notify_text = 0x7f120442;

    public static final int num_songs = 0x7f120444;

    public static final int one_key_scan = 0x7f120445;

    public static final int only_quick_login_policy = 0x7f120446;

    public static final int open_listen_tips = 0x7f12044f;

    public static final int open_notify = 0x7f120451;

    public static final int open_notify_already = 0x7f120452;

    public static final int open_notify_need = 0x7f120453;

    public static final int open_now = 0x7f120455;

    public static final int open_overlay_already = 0x7f120456;

    public static final int open_read_audio = 0x7f120457;

    public static final int open_storage_permission_tips = 0x7f120459;

    public static final int open_system_alert_already = 0x7f12045a;

    public static final int open_system_alert_need = 0x7f12045b;

    public static final int open_system_permission = 0x7f12045c;

    public static final int open_vip = 0x7f12045d;

    public static final int other_login_method_text = 0x7f120461;

    public static final int pause_all = 0x7f120469;

    public static final int pausing = 0x7f12046a;

    public static final int pay_agreement = 0x7f12046b;

    public static final int pay_finish = 0x7f12046e;

    public static final int pay_hint = 0x7f12046f;

    public static final int pay_hint_detail = 0x7f120470;

    public static final int pay_invalid = 0x7f120472;

    public static final int pay_listen = 0x7f120473;

    public static final int pay_subtitle = 0x7f120476;

    public static final int pay_title = 0x7f120478;

    public static final int person_data = 0x7f120482;

    public static final int phone_base_info = 0x7f120483;

    public static final int phone_number = 0x7f120484;

    public static final int phone_quick_login = 0x7f120486;

    public static final int play_all = 0x7f120487;

    public static final int play_history = 0x7f12048a;

    public static final int play_online = 0x7f12048c;

    public static final int please_bind_phone = 0x7f12048f;

    public static final int please_change_bind_phone = 0x7f120491;

    public static final int please_choose_birth = 0x7f120493;

    public static final int please_delete_song = 0x7f120495;

    public static final int please_input_correct_phone_number_text = 0x7f120497;

    public static final int please_input_new_phone = 0x7f120499;

    public static final int please_input_phone_number_text = 0x7f12049b;

    public static final int please_input_sms = 0x7f12049d;

    public static final int please_install_wechat_text = 0x7f12049f;

    public static final int please_select_data = 0x7f1204a0;

    public static final int please_song_desc = 0x7f1204a1;

    public static final int please_update_wechat_text = 0x7f1204a2;

    public static final int pleaser_cancel_edit = 0x7f1204a4;

    public static final int private_policy = 0x7f1204a9;

    public static final int problem = 0x7f1204aa;

    public static final int problem_description = 0x7f1204ab;

    public static final int problem_need_select = 0x7f1204ac;

    public static final int question = 0x7f1204af;

    public static final int quick_bind_fail_switch_code = 0x7f1204b0;

    public static final int quick_bind_phone = 0x7f1204b1;

    public static final int quick_login_fail_switch_code = 0x7f1204b2;

    public static final int quick_login_policy = 0x7f1204b3;

    public static final int quick_login_policy_cmcc = 0x7f1204b4;

    public static final int quick_login_policy_ctcc = 0x7f1204b5;

    public static final int quick_login_policy_cucc = 0x7f1204b6;

    public static final int quit = 0x7f1204bb;

    public static final int read_and_agree_policy_text = 0x7f1204bd;

    public static final int read_and_agree_text = 0x7f1204c0;

    public static final int realy_retention = 0x7f1204c6;

    public static final int recently_played = 0x7f1204c7;

    public static final int recommend_categary = 0x7f1204c8;

    public static final int refreh = 0x7f1204cb;

    public static final int renew_send_text = 0x7f1204d0;

    public static final int repeat_mode_all = 0x7f1204d1;

    public static final int repeat_mode_one = 0x7f1204d2;

    public static final int repeat_mode_shuffle = 0x7f1204d3;

    public static final int replace_cover = 0x7f1204d4;

    public static final int reply_feedback = 0x7f1204d7;

    public static final int requesting = 0x7f1204d9;

    public static final int retry = 0x7f1204dc;

    public static final int ringtone_not_support = 0x7f1204e0;

    public static final int save = 0x7f1204ed;

    public static final int save_crop_fail = 0x7f1204ee;

    public static final int scan_local_music = 0x7f1204f0;

    public static final int scan_no_result = 0x7f1204f1;

    public static final int scan_progress = 0x7f1204f2;

    public static final int scan_result = 0x7f1204f3;

    public static final int scan_songs = 0x7f1204f4;

    public static final int screen_problem = 0x7f1204f5;

    public static final int screen_shot = 0x7f1204f6;

    public static final int search = 0x7f1204f7;

    public static final int search_hint = 0x7f1204f9;

    public static final int search_music_empty_ytub = 0x7f1204fc;

    public static final int search_recode = 0x7f1204fd;

    public static final int search_recommend = 0x7f1204fe;

    public static final int select_download = 0x7f12056e;

    public static final int selected = 0x7f120570;

    public static final int selected_second = 0x7f120571;

    public static final int set_ringtone = 0x7f120574;

    public static final int set_ringtone_fail = 0x7f120575;

    public static final int set_ringtone_must_in_10_30 = 0x7f120576;

    public static final int set_ringtone_success = 0x7f120577;

    public static final int set_up = 0x7f120578;

    public static final int set_up_about_us = 0x7f120579;

    public static final int set_up_birth = 0x7f12057a;

    public static final int set_up_clear_cache = 0x7f12057b;

    public static final int set_up_contact = 0x7f12057c;

    public static final int set_up_feedback = 0x7f12057d;

    public static final int set_up_lang = 0x7f12057e;

    public static final int set_up_lock_screen = 0x7f12057f;

    public static final int set_up_share = 0x7f120580;

    public static final int set_up_timer = 0x7f120581;

    public static final int set_up_update = 0x7f120582;

    public static final int shop_record = 0x7f12058b;

    public static final int show_alert_dialog = 0x7f12058f;

    public static final int show_back_text = 0x7f120590;

    public static final int singer_or_song = 0x7f120593;

    public static final int sms_code_already_send_to = 0x7f120597;

    public static final int sms_code_send_fail = 0x7f120598;

    public static final int song_buy_alreadey = 0x7f12059d;

    public static final int song_dont_need_buy = 0x7f12059e;

    public static final int song_edit = 0x7f12059f;

    public static final int song_edit_success = 0x7f1205a0;

    public static final int song_pay = 0x7f1205a1;

    public static final int song_type = 0x7f1205a2;

    public static final int special_price = 0x7f1205a9;

    public static final int start_all = 0x7f1205bb;

    public static final int start_download = 0x7f1205bc;

    public static final int start_scan = 0x7f1205bd;

    public static final int submit = 0x7f1205c6;

    public static final int suggestion = 0x7f1205cc;

    public static final int suggestion_hint = 0x7f1205cd;

    public static final int suggestion_need_input = 0x7f1205ce;

    public static final int support_download = 0x7f1205cf;

    public static final int sure = 0x7f1205d0;

    public static final int sure_back = 0x7f1205d1;

    public static final int sure_back_tip1 = 0x7f1205d2;

    public static final int sure_clear_history = 0x7f1205d3;

    public static final int sure_to_cancel_edit = 0x7f1205d4;

    public static final int sure_to_delete_acc = 0x7f1205d5;

    public static final int sure_to_delete_playlist = 0x7f1205d6;

    public static final int sure_to_log_out = 0x7f1205d7;

    public static final int switch2chinese = 0x7f1205d8;

    public static final int switch2uy = 0x7f1205d9;

    public static final int switch_language = 0x7f1205da;

    public static final int take_photo = 0x7f1205dc;

    public static final int theme_list = 0x7f1205eb;

    public static final int think_again = 0x7f1205ec;

    public static final int time_set_success = 0x7f1205ef;

    public static final int to_delete_account_or_data = 0x7f1205f4;

    public static final int try_ringtone = 0x7f1205fa;

    public static final int ug_lang = 0x7f120632;

    public static final int unbind = 0x7f120673;

    public static final int unbind_confirm = 0x7f120674;

    public static final int unbind_fail = 0x7f120675;

    public static final int update_new_version = 0x7f12067e;

    public static final int update_nickname = 0x7f12067f;

    public static final int update_now = 0x7f120680;

    public static final int update_title = 0x7f120682;

    public static final int upload = 0x7f120683;

    public static final int upload_img = 0x7f120686;

    public static final int upload_pic = 0x7f120687;

    public static final int upload_success = 0x7f120689;

    public static final int uploading_now_wait = 0x7f12068b;

    public static final int use_other_account_login = 0x7f12068d;

    public static final int user_agreement = 0x7f12068e;

    public static final int user_base_info = 0x7f12068f;

    public static final int user_privacy_policy_text = 0x7f120690;

    public static final int user_service_policy_text = 0x7f120691;

    public static final int verify_your_identity = 0x7f120696;

    public static final int video_mp4 = 0x7f120698;

    public static final int vip = 0x7f120699;

    public static final int vip_expiry_date = 0x7f1206a5;

    public static final int vip_invalid = 0x7f1206a6;

    public static final int vip_listen = 0x7f1206a7;

    public static final int vip_listen_ing = 0x7f1206a8;

    public static final int vip_listen_ing_pay = 0x7f1206a9;

    public static final int vip_local_notice = 0x7f1206aa;

    public static final int vip_local_notice_time_out = 0x7f1206ab;

    public static final int waiting = 0x7f1206b0;

    public static final int warm_reminder = 0x7f1206b1;

    public static final int wechat_bind_tip = 0x7f1206b6;

    public static final int wechat_id = 0x7f1206b9;

    public static final int wechat_login_text = 0x7f1206ba;

    public static final int wechat_name = 0x7f1206bb;

    public static final int wechat_pay = 0x7f1206bc;

    public static final int welcome_to_feedback = 0x7f1206bd;

    public static final int year = 0x7f1206c4;

    private string() {}
  }

  public static final class style {
    public static final int BottomDialogAnimation = 0x7f13012b;

    public static final int LockScreenStyle = 0x7f130165;

    public static final int Theme_ZennefenCommon = 0x7f13028d;

    public static final int Theme_ZennefenCommon_Push = 0x7f13028e;

    public static final int Theme_ZennefenComponents = 0x7f13028f;

    public static final int Theme_player_ui = 0x7f1302e8;

    public static final int TransparentDialog = 0x7f13035e;

    public static final int TransparentDialogWithAnimation = 0x7f130360;

    private style() {}
  }

  public static final class styleable {
    public static final int[] BNScrollLayout = {
      0x7f040033, 0x7f04024d, 0x7f04030e, 0x7f040484, 0x7f0404a4, 0x7f0404ae
    };

    public static final int BNScrollLayout_allowHorizontalScroll = 0x00000000;

    public static final int BNScrollLayout_exitOffset = 0x00000001;

    public static final int BNScrollLayout_isSupportExit = 0x00000002;

    public static final int BNScrollLayout_maxOffset = 0x00000003;

    public static final int BNScrollLayout_minOffset = 0x00000004;

    public static final int BNScrollLayout_mode = 0x00000005;

    public static final int[] CropImageView = {
      0x7f0401c1, 0x7f0401c2, 0x7f0401c3, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6
    };

    public static final int CropImageView_cropBorderColor = 0x00000000;

    public static final int CropImageView_cropBorderWidth = 0x00000001;

    public static final int CropImageView_cropFocusHeight = 0x00000002;

    public static final int CropImageView_cropFocusWidth = 0x00000003;

    public static final int CropImageView_cropMaskColor = 0x00000004;

    public static final int CropImageView_cropStyle = 0x00000005;

    public static final int[] CustomRefreshHeader = {
      0x7f0401ce, 0x7f040610, 0x7f040611, 0x7f040615, 0x7f040616, 0x7f040617,
      0x7f040618, 0x7f040619, 0x7f04061a, 0x7f04062e, 0x7f04063b, 0x7f040642,
      0x7f040643, 0x7f040644, 0x7f040645, 0x7f040646,
      0x7f040647, 0x7f040648, 0x7f04064b
    };

    public static final int CustomRefreshHeader_customAttribute = 0x00000000;

    public static final int CustomRefreshHeader_srlAccentColor = 0x00000001;

    public static final int CustomRefreshHeader_srlClassicsSpinnerStyle = 0x00000002;

    public static final int CustomRefreshHeader_srlDrawableArrow = 0x00000003;

    public static final int CustomRefreshHeader_srlDrawableArrowSize = 0x00000004;

    public static final int CustomRefreshHeader_srlDrawableMarginRight = 0x00000005;

    public static final int CustomRefreshHeader_srlDrawableProgress = 0x00000006;

    public static final int CustomRefreshHeader_srlDrawableProgressSize = 0x00000007;

    public static final int CustomRefreshHeader_srlDrawableSize = 0x00000008;

    public static final int CustomRefreshHeader_srlFinishDuration = 0x00000009;

    public static final int CustomRefreshHeader_srlPrimaryColor = 0x0000000a;

    public static final int CustomRefreshHeader_srlTextFailed = 0x0000000b;

    public static final int CustomRefreshHeader_srlTextFinish = 0x0000000c;

    public static final int CustomRefreshHeader_srlTextLoading = 0x0000000d;

    public static final int CustomRefreshHeader_srlTextNothing = 0x0000000e;

    public static final int CustomRefreshHeader_srlTextPulling = 0x0000000f;

    public static final int CustomRefreshHeader_srlTextRefreshing = 0x00000010;

    public static final int CustomRefreshHeader_srlTextRelease = 0x00000011;

    public static final int CustomRefreshHeader_srlTextSizeTitle = 0x00000012;

    public static final int[] PlayStateView = {
      0x7f0402fb, 0x7f0402fd
    };

    public static final int PlayStateView_inHeight = 0x00000000;

    public static final int PlayStateView_inWidth = 0x00000001;

    public static final int[] VerCodeEditText = {
      0x7f040059, 0x7f04005c, 0x7f040090, 0x7f0401c9,
      0x7f0401ca, 0x7f0401cc, 0x7f040272, 0x7f0404e8,
      0x7f0405cb, 0x7f040762, 0x7f040763
    };

    public static final int VerCodeEditText_backgroundRadius = 0x00000000;

    public static final int VerCodeEditText_backgroundStrokeWidth = 0x00000001;

    public static final int VerCodeEditText_bottomLineSelectedColor = 0x00000002;

    public static final int VerCodeEditText_cursorColor = 0x00000003;

    public static final int VerCodeEditText_cursorDuration = 0x00000004;

    public static final int VerCodeEditText_cursorWidth = 0x00000005;

    public static final int VerCodeEditText_figures = 0x00000006;

    public static final int VerCodeEditText_normalBackgroundColor = 0x00000007;

    public static final int VerCodeEditText_selectedBackgroundStrokeColor = 0x00000008;

    public static final int VerCodeEditText_verCodeMargin = 0x00000009;

    public static final int VerCodeEditText_verCodeWidth = 0x0000000a;

    private styleable() {}
  }
}
