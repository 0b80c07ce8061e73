/*
 * Holds one public static final int per layout name, sorted by name, with values rising by exactly
 * one from each entry to the next, so no two constants share a value. Because the fields are
 * compile-time constants, any class that reads them copies the number in at compile time.
 */
package com.elvavan.oasis;

/**
 * Final and holding only static fields, so it cannot be subclassed and its values are read through
 * the class name, not an instance.
 */
public final class R$layout {
	/**
	 * First value of the run; each later field adds one, e.g. activity_login is 2130903040 + 1 =
	 * 2130903041. A class compiled against these fields keeps the old number if a value here
	 * changes, until that class is recompiled too.
	 */
	public static final int activity_fragment = 2130903040;
	public static final int activity_login = 2130903041;
	public static final int activity_main = 2130903042;
	public static final int activity_register = 2130903043;
	public static final int activity_visa_home = 2130903044;
	public static final int ad_cycle_view = 2130903045;
	public static final int article_detail = 2130903046;
	public static final int custom_info_contents = 2130903047;
	public static final int custom_info_window = 2130903048;
	/**
	 * Names are used as spelled; this one and the next differ only by the _one suffix and hold
	 * adjacent values 2130903049 and 2130903050.
	 */
	public static final int customer_notitfication_layout = 2130903049;
	public static final int customer_notitfication_layout_one = 2130903050;
	public static final int drawer_row = 2130903051;
	public static final int footer_insurance_detail = 2130903052;
	public static final int footer_ticket_intro = 2130903053;
	public static final int footer_tour_detail = 2130903054;
	public static final int footview_loading = 2130903055;
	public static final int fragment_article_home = 2130903056;
	public static final int fragment_home = 2130903057;
	public static final int fragment_insurance_detail = 2130903058;
	public static final int fragment_insurance_home = 2130903059;
	public static final int fragment_main = 2130903060;
	public static final int fragment_navigation_drawer = 2130903061;
	public static final int fragment_order_list = 2130903062;
	public static final int fragment_payment = 2130903063;
	public static final int fragment_profile = 2130903064;
	public static final int fragment_reserve_insurance = 2130903065;
	/**
	 * The trailing 2 makes this a separate entry from fragment_reserve_insurance, one higher at
	 * 2130903066.
	 */
	public static final int fragment_reserve_insurance2 = 2130903066;
	public static final int fragment_reserve_ticket = 2130903067;
	public static final int fragment_reserve_tour = 2130903068;
	public static final int fragment_reserve_visa = 2130903069;
	public static final int fragment_search_node = 2130903070;
	public static final int fragment_setting = 2130903071;
	public static final int fragment_single_listview = 2130903072;
	public static final int fragment_ticket_detail = 2130903073;
	public static final int fragment_ticket_home = 2130903074;
	public static final int fragment_ticket_intro_detail = 2130903075;
	public static final int fragment_ticket_scenic_list = 2130903076;
	public static final int fragment_tour_detail = 2130903077;
	public static final int fragment_tour_home = 2130903078;
	public static final int fragment_tour_list = 2130903079;
	public static final int fragment_tour_price = 2130903080;
	public static final int fragment_visa_countries = 2130903081;
	public static final int fragment_visa_detail = 2130903082;
	public static final int fragment_visa_home = 2130903083;
	public static final int fragment_visa_stuff = 2130903084;
	public static final int header_insurance_detail = 2130903085;
	public static final int header_ticket_detail = 2130903086;
	public static final int header_tour_detail = 2130903087;
	public static final int header_visa_list = 2130903088;
	public static final int home_header = 2130903089;
	public static final int include_toolbar_order = 2130903090;
	public static final int include_toolbar_reserve = 2130903091;
	public static final int item_grid_image = 2130903092;
	public static final int item_grid_text = 2130903093;
	public static final int jpush_richpush_actionbar_layout = 2130903094;
	/**
	 * linear_layout sorts before the list_row_ group because n comes before s, so it sits between
	 * jpush_richpush_actionbar_layout and list_row_article.
	 */
	public static final int linear_layout = 2130903095;
	public static final int list_row_article = 2130903096;
	public static final int list_row_country = 2130903097;
	public static final int list_row_home_hot = 2130903098;
	public static final int list_row_insurance = 2130903099;
	public static final int list_row_intro = 2130903100;
	public static final int list_row_itinerary = 2130903101;
	public static final int list_row_order = 2130903102;
	public static final int list_row_plan = 2130903103;
	public static final int list_row_recommendation = 2130903104;
	public static final int list_row_reserve_contact = 2130903105;
	public static final int list_row_scenic = 2130903106;
	public static final int list_row_store = 2130903107;
	public static final int list_row_ticket = 2130903108;
	public static final int list_row_tour = 2130903109;
	public static final int list_row_tour_price = 2130903110;
	public static final int list_row_visa = 2130903111;
	/**
	 * listview follows list_row_visa because the underscore sorts before v; its value 2130903112
	 * is list_row_visa's 2130903111 plus one.
	 */
	public static final int listview = 2130903112;
	/**
	 * This main names a layout; the menu constants class has its own main with a different value,
	 * so the two never collide even though the names match.
	 */
	public static final int main = 2130903113;
	public static final int marker = 2130903114;
	public static final int marker_activity = 2130903115;
	public static final int pay_result = 2130903116;
	public static final int pull_to_refresh_header_horizontal = 2130903117;
	public static final int pull_to_refresh_header_vertical = 2130903118;
	public static final int push_set_dialog = 2130903119;
	public static final int set_push_time = 2130903120;
	public static final int skyblue_editpage = 2130903121;
	public static final int skyblue_editpage_at_layout = 2130903122;
	public static final int skyblue_editpage_inc_image_layout = 2130903123;
	public static final int skyblue_share_actionbar = 2130903124;
	public static final int skyblue_share_platform_list = 2130903125;
	public static final int skyblue_share_platform_list_item = 2130903126;
	public static final int test = 2130903127;
	public static final int ticket_header = 2130903128;
	/**
	 * Last entry: 2130903040 plus 89 steps gives 2130903129, so the class holds 90 constants in an
	 * unbroken run.
	 */
	public static final int weixin_pay = 2130903129;
}
