/*
 * Identifiers for drawable resources, all under the 0x7f02 prefix, numbered consecutively from
 * 0x7f020000 (apptheme_switch_bg) to 0x7f020112 (white_button): 275 constants with no gaps or
 * repeats. Unlike the attribute and color tables, the indices here follow the ASCII order of the
 * names, with the underscore sorting before lowercase letters, so skyblue_logo_wechat_checked
 * (0x7f0200df) comes before skyblue_logo_wechatfavorite (0x7f0200e0). The same low 16 bits recur
 * in the other tables; 0x0000 is also the first animation and the white color, and only the second
 * byte, 0x02 here, tells them apart.
 */
package com.elvavan.oasis;

public final class R$drawable {
    /**
     * The nine switch drawables, 0x0000 to 0x0008, split into a bg family and a thumb family, each
     * with a bare name plus holo_light variants. Only the bg family has a focused variant, and
     * only the thumb family has activated and pressed ones; both have disabled.
     */
    public static final int apptheme_switch_bg=0x7f020000;
    public static final int apptheme_switch_bg_disabled_holo_light=0x7f020001;
    public static final int apptheme_switch_bg_focused_holo_light=0x7f020002;
    public static final int apptheme_switch_bg_holo_light=0x7f020003;
    public static final int apptheme_switch_thumb=0x7f020004;
    public static final int apptheme_switch_thumb_activated_holo_light=0x7f020005;
    public static final int apptheme_switch_thumb_disabled_holo_light=0x7f020006;
    public static final int apptheme_switch_thumb_holo_light=0x7f020007;
    public static final int apptheme_switch_thumb_pressed_holo_light=0x7f020008;
    /**
     * arrow (0x0009) is a resource of its own, distinct from btn_arrow_right_gray, the ic_arrow_
     * icons and indicator_arrow, all of which hold other values.
     */
    public static final int arrow=0x7f020009;
    public static final int auth_follow_cb_chd=0x7f02000a;
    public static final int auth_follow_cb_unc=0x7f02000b;
    public static final int auth_title_back=0x7f02000c;
    /**
     * banner_dian_blur and banner_dian_focus are adjacent at 0x000d and 0x000e. By contrast,
     * blue_point (0x0012) and light_blue_point (0x005f) lie far apart, because the sort files the
     * light_ name under l.
     */
    public static final int banner_dian_blur=0x7f02000d;
    public static final int banner_dian_focus=0x7f02000e;
    public static final int bg_light_gray=0x7f02000f;
    public static final int bg_login=0x7f020010;
    public static final int bg_title=0x7f020011;
    public static final int blue_point=0x7f020012;
    public static final int border_bg=0x7f020013;
    public static final int bottom_bg=0x7f020014;
    /**
     * btn_add and btn_minus each have a separate _disabled constant at the next index
     * (0x0015/0x0016 and 0x0022/0x0023). button_add (0x0028) and button_minus (0x002a) are
     * distinct resources with their own values, so the two spellings are not interchangeable.
     */
    public static final int btn_add=0x7f020015;
    public static final int btn_add_disabled=0x7f020016;
    public static final int btn_arrow_right_gray=0x7f020017;
    public static final int btn_back_nor=0x7f020018;
    public static final int btn_close=0x7f020019;
    /**
     * The eight btn_home_ entries take the contiguous run 0x001a to 0x0021, so their order by
     * value is the alphabetical order: abroad, article, domestic, free, insurance, island, ticket,
     * visa.
     */
    public static final int btn_home_abroad=0x7f02001a;
    public static final int btn_home_article=0x7f02001b;
    public static final int btn_home_domestic=0x7f02001c;
    public static final int btn_home_free=0x7f02001d;
    public static final int btn_home_insurance=0x7f02001e;
    public static final int btn_home_island=0x7f02001f;
    public static final int btn_home_ticket=0x7f020020;
    public static final int btn_home_visa=0x7f020021;
    public static final int btn_minus=0x7f020022;
    public static final int btn_minus_disabled=0x7f020023;
    public static final int btn_orange=0x7f020024;
    public static final int btn_orange_small=0x7f020025;
    public static final int btn_search=0x7f020026;
    public static final int btn_search_bg=0x7f020027;
    public static final int button_add=0x7f020028;
    public static final int button_green_text_state=0x7f020029;
    public static final int button_minus=0x7f02002a;
    public static final int classic_platform_corners_bg=0x7f02002b;
    public static final int corners_bg=0x7f02002c;
    public static final int custom_info_bubble=0x7f02002d;
    public static final int default_ptr_flip=0x7f02002e;
    public static final int default_ptr_rotate=0x7f02002f;
    public static final int drawer_shadow=0x7f020030;
    public static final int edittext_back=0x7f020031;
    public static final int emotionstore_progresscancelbtn=0x7f020032;
    public static final int home_ad_logo=0x7f020033;
    /**
     * The ic_ icons fill 34 consecutive indices, 0x0034 through 0x0055. Several names recur
     * elsewhere with another prefix, such as ic_alipay (0x0035) versus logo_alipay (0x0061) and
     * ic_qq (0x004a) versus logo_qq (0x0078). Each is its own resource, so swapping the prefix
     * changes which drawable is referenced.
     */
    public static final int ic_adult=0x7f020034;
    public static final int ic_alipay=0x7f020035;
    public static final int ic_arrow_down_gray=0x7f020036;
    public static final int ic_arrow_down_green=0x7f020037;
    public static final int ic_arrow_right_gray=0x7f020038;
    public static final int ic_arrow_up_gray=0x7f020039;
    public static final int ic_call=0x7f02003a;
    public static final int ic_child=0x7f02003b;
    public static final int ic_dinner=0x7f02003c;
    public static final int ic_dot_orange=0x7f02003d;
    public static final int ic_drawer=0x7f02003e;
    public static final int ic_empty=0x7f02003f;
    public static final int ic_error=0x7f020040;
    public static final int ic_home=0x7f020041;
    public static final int ic_hotel=0x7f020042;
    public static final int ic_launcher=0x7f020043;
    public static final int ic_map_pin=0x7f020044;
    public static final int ic_orders=0x7f020045;
    public static final int ic_password=0x7f020046;
    public static final int ic_pencil=0x7f020047;
    public static final int ic_phone=0x7f020048;
    public static final int ic_profile=0x7f020049;
    public static final int ic_qq=0x7f02004a;
    public static final int ic_richpush_actionbar_back=0x7f02004b;
    public static final int ic_richpush_actionbar_divider=0x7f02004c;
    public static final int ic_search=0x7f02004d;
    public static final int ic_search_text=0x7f02004e;
    public static final int ic_settings=0x7f02004f;
    public static final int ic_signpost=0x7f020050;
    public static final int ic_stores=0x7f020051;
    public static final int ic_stub=0x7f020052;
    public static final int ic_triangle_down=0x7f020053;
    public static final int ic_username=0x7f020054;
    public static final int ic_wxpay=0x7f020055;
    public static final int image_border=0x7f020056;
    public static final int img_cancel=0x7f020057;
    public static final int img_visa_process=0x7f020058;
    public static final int img_visa_success=0x7f020059;
    /**
     * indicator_arrow, indicator_bg_bottom and indicator_bg_top hold 0x005a to 0x005c, right after
     * the img_ entries, because "im" sorts before "in".
     */
    public static final int indicator_arrow=0x7f02005a;
    public static final int indicator_bg_bottom=0x7f02005b;
    public static final int indicator_bg_top=0x7f02005c;
    public static final int jpush_notification_icon=0x7f02005d;
    public static final int layerlist_tab_indicator_sel=0x7f02005e;
    public static final int light_blue_point=0x7f02005f;
    public static final int login_logo=0x7f020060;
    /**
     * The 40 logo_ entries occupy 0x0061 through 0x0088 in name order. This set does not match the
     * skyblue_logo_ set one for one: alipay and laiwang appear only here, while alipayshare,
     * baidutieba, neteasemicroblog and sohumicroblog appear only in the skyblue set, which gives
     * 42 names there.
     */
    public static final int logo_alipay=0x7f020061;
    public static final int logo_bluetooth=0x7f020062;
    public static final int logo_douban=0x7f020063;
    public static final int logo_dropbox=0x7f020064;
    public static final int logo_email=0x7f020065;
    public static final int logo_evernote=0x7f020066;
    public static final int logo_facebook=0x7f020067;
    public static final int logo_facebookmessenger=0x7f020068;
    public static final int logo_flickr=0x7f020069;
    public static final int logo_foursquare=0x7f02006a;
    public static final int logo_googleplus=0x7f02006b;
    public static final int logo_instagram=0x7f02006c;
    public static final int logo_instapaper=0x7f02006d;
    public static final int logo_kaixin=0x7f02006e;
    public static final int logo_kakaostory=0x7f02006f;
    public static final int logo_kakaotalk=0x7f020070;
    public static final int logo_laiwang=0x7f020071;
    public static final int logo_laiwangmoments=0x7f020072;
    public static final int logo_line=0x7f020073;
    public static final int logo_linkedin=0x7f020074;
    public static final int logo_mingdao=0x7f020075;
    public static final int logo_pinterest=0x7f020076;
    public static final int logo_pocket=0x7f020077;
    public static final int logo_qq=0x7f020078;
    public static final int logo_qzone=0x7f020079;
    public static final int logo_renren=0x7f02007a;
    public static final int logo_shortmessage=0x7f02007b;
    public static final int logo_sinaweibo=0x7f02007c;
    public static final int logo_sohusuishenkan=0x7f02007d;
    public static final int logo_tencentweibo=0x7f02007e;
    public static final int logo_tumblr=0x7f02007f;
    public static final int logo_twitter=0x7f020080;
    public static final int logo_vkontakte=0x7f020081;
    public static final int logo_wechat=0x7f020082;
    public static final int logo_wechatfavorite=0x7f020083;
    public static final int logo_wechatmoments=0x7f020084;
    public static final int logo_whatsapp=0x7f020085;
    public static final int logo_yixin=0x7f020086;
    public static final int logo_yixinmoments=0x7f020087;
    public static final int logo_youdao=0x7f020088;
    /**
     * pin (0x0089) and ic_map_pin (0x0044) are separate drawables despite the shared word.
     */
    public static final int pin=0x7f020089;
    public static final int richpush_btn_selector=0x7f02008a;
    public static final int search_bar_edit_normal=0x7f02008b;
    public static final int search_bar_edit_pressed=0x7f02008c;
    public static final int search_bar_edit_selector=0x7f02008d;
    public static final int search_bar_icon_normal=0x7f02008e;
    public static final int show_head_toast_bg=0x7f02008f;
    public static final int sidebar_background=0x7f020090;
    /**
     * The skyblue_actionbar and skyblue_editpage entries, 0x0091 to 0x0097, sort ahead of the
     * skyblue_logo_ block because "a" and "e" precede "l".
     */
    public static final int skyblue_actionbar_back_btn=0x7f020091;
    public static final int skyblue_actionbar_ok_btn=0x7f020092;
    public static final int skyblue_editpage_bg=0x7f020093;
    public static final int skyblue_editpage_close=0x7f020094;
    public static final int skyblue_editpage_divider=0x7f020095;
    public static final int skyblue_editpage_image_bg=0x7f020096;
    public static final int skyblue_editpage_image_remove=0x7f020097;
    /**
     * From 0x0098 to 0x00eb the skyblue_logo_ entries form 42 pairs: a plain name at an even index
     * and its _checked form at the following odd index. For example, skyblue_logo_qq is 0x7f0200c8
     * and skyblue_logo_qq_checked is 0x7f0200c9. This plus-one relation holds only inside this
     * block, and only as a result of the sort order.
     */
    public static final int skyblue_logo_alipayshare=0x7f020098;
    public static final int skyblue_logo_alipayshare_checked=0x7f020099;
    public static final int skyblue_logo_baidutieba=0x7f02009a;
    public static final int skyblue_logo_baidutieba_checked=0x7f02009b;
    public static final int skyblue_logo_bluetooth=0x7f02009c;
    public static final int skyblue_logo_bluetooth_checked=0x7f02009d;
    public static final int skyblue_logo_douban=0x7f02009e;
    public static final int skyblue_logo_douban_checked=0x7f02009f;
    public static final int skyblue_logo_dropbox=0x7f0200a0;
    public static final int skyblue_logo_dropbox_checked=0x7f0200a1;
    public static final int skyblue_logo_email=0x7f0200a2;
    public static final int skyblue_logo_email_checked=0x7f0200a3;
    public static final int skyblue_logo_evernote=0x7f0200a4;
    public static final int skyblue_logo_evernote_checked=0x7f0200a5;
    public static final int skyblue_logo_facebook=0x7f0200a6;
    public static final int skyblue_logo_facebook_checked=0x7f0200a7;
    public static final int skyblue_logo_facebookmessenger=0x7f0200a8;
    public static final int skyblue_logo_facebookmessenger_checked=0x7f0200a9;
    public static final int skyblue_logo_flickr=0x7f0200aa;
    public static final int skyblue_logo_flickr_checked=0x7f0200ab;
    public static final int skyblue_logo_foursquare=0x7f0200ac;
    public static final int skyblue_logo_foursquare_checked=0x7f0200ad;
    public static final int skyblue_logo_googleplus=0x7f0200ae;
    public static final int skyblue_logo_googleplus_checked=0x7f0200af;
    public static final int skyblue_logo_instagram=0x7f0200b0;
    public static final int skyblue_logo_instagram_checked=0x7f0200b1;
    public static final int skyblue_logo_instapaper=0x7f0200b2;
    public static final int skyblue_logo_instapaper_checked=0x7f0200b3;
    public static final int skyblue_logo_kaixin=0x7f0200b4;
    public static final int skyblue_logo_kaixin_checked=0x7f0200b5;
    public static final int skyblue_logo_kakaostory=0x7f0200b6;
    public static final int skyblue_logo_kakaostory_checked=0x7f0200b7;
    public static final int skyblue_logo_kakaotalk=0x7f0200b8;
    public static final int skyblue_logo_kakaotalk_checked=0x7f0200b9;
    public static final int skyblue_logo_laiwangmoments=0x7f0200ba;
    public static final int skyblue_logo_laiwangmoments_checked=0x7f0200bb;
    public static final int skyblue_logo_line=0x7f0200bc;
    public static final int skyblue_logo_line_checked=0x7f0200bd;
    public static final int skyblue_logo_linkedin=0x7f0200be;
    public static final int skyblue_logo_linkedin_checked=0x7f0200bf;
    public static final int skyblue_logo_mingdao=0x7f0200c0;
    public static final int skyblue_logo_mingdao_checked=0x7f0200c1;
    public static final int skyblue_logo_neteasemicroblog=0x7f0200c2;
    public static final int skyblue_logo_neteasemicroblog_checked=0x7f0200c3;
    public static final int skyblue_logo_pinterest=0x7f0200c4;
    public static final int skyblue_logo_pinterest_checked=0x7f0200c5;
    public static final int skyblue_logo_pocket=0x7f0200c6;
    public static final int skyblue_logo_pocket_checked=0x7f0200c7;
    public static final int skyblue_logo_qq=0x7f0200c8;
    public static final int skyblue_logo_qq_checked=0x7f0200c9;
    public static final int skyblue_logo_qzone=0x7f0200ca;
    public static final int skyblue_logo_qzone_checked=0x7f0200cb;
    public static final int skyblue_logo_renren=0x7f0200cc;
    public static final int skyblue_logo_renren_checked=0x7f0200cd;
    public static final int skyblue_logo_shortmessage=0x7f0200ce;
    public static final int skyblue_logo_shortmessage_checked=0x7f0200cf;
    public static final int skyblue_logo_sinaweibo=0x7f0200d0;
    public static final int skyblue_logo_sinaweibo_checked=0x7f0200d1;
    public static final int skyblue_logo_sohumicroblog=0x7f0200d2;
    public static final int skyblue_logo_sohumicroblog_checked=0x7f0200d3;
    public static final int skyblue_logo_sohusuishenkan=0x7f0200d4;
    public static final int skyblue_logo_sohusuishenkan_checked=0x7f0200d5;
    public static final int skyblue_logo_tencentweibo=0x7f0200d6;
    public static final int skyblue_logo_tencentweibo_checked=0x7f0200d7;
    public static final int skyblue_logo_tumblr=0x7f0200d8;
    public static final int skyblue_logo_tumblr_checked=0x7f0200d9;
    public static final int skyblue_logo_twitter=0x7f0200da;
    public static final int skyblue_logo_twitter_checked=0x7f0200db;
    public static final int skyblue_logo_vkontakte=0x7f0200dc;
    public static final int skyblue_logo_vkontakte_checked=0x7f0200dd;
    public static final int skyblue_logo_wechat=0x7f0200de;
    public static final int skyblue_logo_wechat_checked=0x7f0200df;
    public static final int skyblue_logo_wechatfavorite=0x7f0200e0;
    public static final int skyblue_logo_wechatfavorite_checked=0x7f0200e1;
    public static final int skyblue_logo_wechatmoments=0x7f0200e2;
    public static final int skyblue_logo_wechatmoments_checked=0x7f0200e3;
    public static final int skyblue_logo_whatsapp=0x7f0200e4;
    public static final int skyblue_logo_whatsapp_checked=0x7f0200e5;
    public static final int skyblue_logo_yixin=0x7f0200e6;
    public static final int skyblue_logo_yixin_checked=0x7f0200e7;
    public static final int skyblue_logo_yixinmoments=0x7f0200e8;
    public static final int skyblue_logo_yixinmoments_checked=0x7f0200e9;
    public static final int skyblue_logo_youdao=0x7f0200ea;
    public static final int skyblue_logo_youdao_checked=0x7f0200eb;
    /**
     * The five skyblue_platform_ entries, 0x00ec to 0x00f0, follow directly after the last logo
     * pair. Their checked and checked_disabled are separate constants from the per-platform
     * _checked ones above.
     */
    public static final int skyblue_platform_checked=0x7f0200ec;
    public static final int skyblue_platform_checked_disabled=0x7f0200ed;
    public static final int skyblue_platform_list_item=0x7f0200ee;
    public static final int skyblue_platform_list_item_selected=0x7f0200ef;
    public static final int skyblue_platform_list_selector=0x7f0200f0;
    /**
     * The 28 ssdk_ entries run from 0x00f1 to 0x010c, and 21 of them, 0x00f7 through 0x010b, carry
     * the ssdk_recomm_ prefix. ssdk_auth_title_back is distinct from the plain auth_title_back at
     * 0x000c.
     */
    public static final int ssdk_auth_title_back=0x7f0200f1;
    public static final int ssdk_back_arr=0x7f0200f2;
    public static final int ssdk_logo=0x7f0200f3;
    public static final int ssdk_oks_ptr_ptr=0x7f0200f4;
    public static final int ssdk_oks_shake_to_share_back=0x7f0200f5;
    public static final int ssdk_oks_yaoyiyao=0x7f0200f6;
    public static final int ssdk_recomm_back=0x7f0200f7;
    public static final int ssdk_recomm_btn_bg=0x7f0200f8;
    public static final int ssdk_recomm_def_ad_image=0x7f0200f9;
    public static final int ssdk_recomm_def_app_image=0x7f0200fa;
    public static final int ssdk_recomm_def_app_logo=0x7f0200fb;
    public static final int ssdk_recomm_def_avatar=0x7f0200fc;
    public static final int ssdk_recomm_def_plat_logo=0x7f0200fd;
    public static final int ssdk_recomm_download_app=0x7f0200fe;
    public static final int ssdk_recomm_friends_share_msg=0x7f0200ff;
    public static final int ssdk_recomm_list_item_back=0x7f020100;
    public static final int ssdk_recomm_list_item_back_bottom=0x7f020101;
    public static final int ssdk_recomm_list_item_back_top=0x7f020102;
    public static final int ssdk_recomm_list_item_mask=0x7f020103;
    public static final int ssdk_recomm_plats_less=0x7f020104;
    public static final int ssdk_recomm_plats_more=0x7f020105;
    public static final int ssdk_recomm_result_back=0x7f020106;
    /**
     * The share result images come in _cn and _en forms, ordered fail_cn, fail_en, success_cn,
     * success_en at 0x0107 to 0x010a. Choosing a language means choosing a constant, since nothing
     * in this table ties either form to a locale.
     */
    public static final int ssdk_recomm_share_fail_cn=0x7f020107;
    public static final int ssdk_recomm_share_fail_en=0x7f020108;
    public static final int ssdk_recomm_share_success_cn=0x7f020109;
    public static final int ssdk_recomm_share_success_en=0x7f02010a;
    public static final int ssdk_recomm_title_back=0x7f02010b;
    public static final int ssdk_title_div=0x7f02010c;
    /**
     * The last six entries, stripes through white_button, close the table at 0x7f020112, which is
     * entry 274 counting from zero and so the 275th drawable.
     */
    public static final int stripes=0x7f02010d;
    public static final int tiledstripes=0x7f02010e;
    public static final int title_back=0x7f02010f;
    public static final int title_shadow=0x7f020110;
    public static final int top_bg=0x7f020111;
    public static final int white_button=0x7f020112;
}
