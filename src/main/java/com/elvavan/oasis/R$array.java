/*
 * Integer identifiers for array resources, all under the 0x7f08 prefix and filling entry indices
 * 0x0000 through 0x0014 with no gaps, so each of the 21 constants holds a different value. Only
 * the identifiers live here, as compile-time constants; the arrays' contents are not part of this
 * class.
 */
package com.elvavan.oasis;

public final class R$array {
    /** Drawer Rows
         */
    public static final int drawer_rows=0x7f080000;
    /**  联系客服 
     */
    public static final int serviceQQTitle=0x7f080001;
    /** 联系客服 
     */
    public static final int serviceQQNumber=0x7f080002;
    /**  服务热线 
     */
    public static final int servicePhoneTitle=0x7f080003;
    /** 服务热线 
     */
    public static final int servicePhoneNumber=0x7f080004;
    /**  地区 
     */
    public static final int region=0x7f080005;
    /**
     * The filter arrays come in Title/Value pairs on adjacent identifiers, with the title on an
     * even index and the value on the next odd one, for example filterTicketThemeTitle 0x7f080006
     * and filterTicketThemeValue 0x7f080007. The pairing rests on the names, not on the spacing of
     * the values.
     */
    public static final int filterTicketThemeTitle=0x7f080006;
    public static final int filterTicketThemeValue=0x7f080007;
    /**  门票价格 
     */
    public static final int filterTicketPriceTitle=0x7f080008;
    public static final int filterTicketPriceValue=0x7f080009;
    public static final int filterTicketLevelTitle=0x7f08000a;
    public static final int filterTicketLevelValue=0x7f08000b;
    /**  旅行天数 
     */
    public static final int filterTourDaysTitle=0x7f08000c;
    /**  天数 
     */
    public static final int filterTourDaysValue=0x7f08000d;
    /**  交通工具 
     */
    public static final int filterTourVehicleTitle=0x7f08000e;
    /**  工具 
     */
    public static final int filterTourVehicleValue=0x7f08000f;
    /**  目的地 
     */
    public static final int filterTourCityTitle=0x7f080010;
    /**  目的地 
     */
    public static final int filterTourCityValue=0x7f080011;
    /** Traveler Profile Filters
     */
    public static final int profileIDType=0x7f080012;
    /**  与被保险人关系 
     */
    public static final int insuranceRelation=0x7f080013;
    /**  性别 
     */
    public static final int gender=0x7f080014;
}
