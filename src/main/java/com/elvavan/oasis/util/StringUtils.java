/*
 * Gathers static string helpers for an Android app: validators that run regular expressions over
 * trimmed input, converters between epoch timestamps and formatted date text, splitters that pick
 * fields out of '@'- or '/'-delimited names, image URL rewriters, and builders that color text
 * spans or turn URLs into links. No state is kept between calls except the four shared date
 * formats and the compiled URL pattern. The static block pins the English created-at format to GMT
 * when the class loads, before any method parses with it. Most date helpers build a new
 * SimpleDateFormat per call in the device's default time zone. The display-length helpers weight
 * CJK characters double or count them as whole units.
 */
package com.elvavan.oasis.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static, so callers never create an instance; the public format fields are shared
 * by every caller.
 */
public class StringUtils {
	/**
	 * Renders month, day and time for created-at values older than today, e.g. '03 月 05 日 14:07',
	 * in the default locale and time zone.
	 */
	public final static SimpleDateFormat MM_dd_HH_mm_Format = new SimpleDateFormat(
			"MM 月 dd 日 HH:mm");
	/**
	 * SimpleDateFormat reads only ASCII letters as fields, so the Chinese word before HH:mm is
	 * printed literally.
	 */
	public final static SimpleDateFormat TODAY_HH_mm_Format = new SimpleDateFormat(
			"今天 HH:mm");
	/**
	 * Locale.ENGLISH keeps day and month names parseable on devices set to other languages.
	 */
	public final static SimpleDateFormat EEE_MMM_dd_HHmmss_z_yyyy = new SimpleDateFormat(
			"EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
	/**
	 * Four-digit year, month and day, with Chinese unit characters printed literally between them.
	 */
	public final static SimpleDateFormat yyyy_MM_dd_CN = new SimpleDateFormat(
			"yyyy 年 MM 月 dd 日");
	/**
	 * Needs a scheme, a host ending in a 2–4 letter suffix, an optional port and an optional path.
	 * Inside the brackets "&amp;" just adds the single chars &, a, m, p and ;.
	 */
	public final static Pattern weiboContentPattern = Pattern
			.compile("(http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^"
					+ "&amp;*+?:_/=<>]*)?");			
	static {
		// Runs once when the class loads, so every use of this shared field starts from GMT; a
		// zone written in the parsed text still decides the instant.
		EEE_MMM_dd_HHmmss_z_yyyy.setTimeZone(TimeZone.getTimeZone("GMT"));
	}	

	/**
	 * @description 向指定的editText指定位置插入指定的文字。
	 */
	public static void insertTextColor(Editable editable, int cursorIndex,
			String str, int color) {

		// 定义显示文字的颜色
		SpannableStringBuilder builder = new SpannableStringBuilder(str);
		// EXCLUSIVE_EXCLUSIVE keeps text typed later at either edge of the inserted run from
		// taking the color.
		builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// 将builder中的字符插入到编辑框中，cursorIndex为指定插入文字的索引
		editable.insert(cursorIndex, builder);
	}

	/**
	 * 服务器返回内容的处理
	 */
	public static String replaceBrChar(String str){
		// Only the exact form '<br />' with its space and slash is replaced; '<br>' and '<br/>'
		// pass through unchanged.
		return str.replace("<br />", "\n");
	}
		
	/**
	 * 判断字符串是否为null或空
	 */
	public static boolean isNull(String str) {
		// Unlike isEmpty below, a string of spaces counts as non-empty here.
		return str == null || "".equals(str);
	}

	// 判断字符串是否为null、空或只含空白字符
	public static boolean isEmpty(String str) {
		// Null and zero length skip the loop and fall through to true.
		if ((str != null) && (str.length() != 0)) {
			char c;
			for (int i = 0; i < str.length(); i++) {
				c = str.charAt(i);
				// The first non-whitespace char ends the scan with false; Character.isWhitespace
				// covers tab, newline and Unicode spaces but not the no-break space.
				if (!Character.isWhitespace(c)) {
					return false;
				}
			}
		}
		return true;
	}

	// 判断email格式是否正确
	public static boolean isEmail(String email) {
		String str = "^[a-zA-Z][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
		Pattern p = Pattern.compile(str);
		// The pattern is compiled on every call; trim() lets leading or trailing spaces pass, and
		// null input throws.
		Matcher m = p.matcher(email.trim());
		return m.matches();
	}

	// 判断联系电话是否正确
	public static boolean isTel(String tel) {
		// The whole trimmed input must be exactly twelve digits, so '010123456789' passes and
		// '0101-2345-6789' fails.
		String str = "([0-9]{4})([0-9]{4})([0-9]{4})";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(tel.trim());
		return m.matches();
	}

	// 判断是否包含特殊字符
	public static boolean isN(String tel) {
		// find() succeeds when any one of # $ & * ( ) | appears anywhere in the trimmed string,
		// not only when the whole string matches.
		String str = "[#$&*()|]";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(tel.trim());
		return m.find();
	}

	/**
	 * Returns true when the input, after CR and LF are removed, contains at least one of &, |, ',
	 * >, <, backslash or slash; the '|' chars in the class are themselves among those listed. Null
	 * gives false.
	 */
	public static boolean isSpecialChar(String str) {
		if (str == null) {
			return false;
		}
		// '.' in the pattern below does not match line terminators, so CR and LF are removed
		// first; otherwise matches() fails on any multi-line input.
		Pattern p = Pattern.compile("[\\r\\n]");
		Matcher m = p.matcher(str);
		String result = m.replaceAll("");

		// The leading and trailing '.*' let matches() act as a search over the whole string.
		String regEx = ".*[&|'|>|<|\\\\|/].*$";
		Pattern pattern = Pattern.compile(regEx);
		return pattern.matcher(result).matches();
	}

 
	/**
	 * Deletes every char in the class, ASCII and full-width punctuation alike, then trims; e.g.
	 * 'a(b)c。' becomes 'abc', while ASCII '!', '@', '%' and '-' survive.
	 */
	public static String StringFilter(String str) {   
		// 过滤特殊字符
		String regEx  =  "[`~#$&*()=|{}':;',\\[\\].<>/?~！#￥……&*（）—|{}【】‘；：”“’。，、？]";
		Pattern   p   =   Pattern.compile(regEx);   
		Matcher   m   =   p.matcher(str);
		// trim runs after removal, so spaces left at the ends by deleted chars also go.
		String s = m.replaceAll("").trim();
		return s;  
	}    
	/**
	 * 判断输入的是否是手机号
	 */
	public static boolean isPhone(String phone) {
		// An optional leading 0, then a 13x, 15x (not 154), 17[678], 18x or 14[57] prefix and
		// eight more digits, so '13812345678' matches and '15412345678' does not.
		String str = "0?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(phone.trim());
		return m.matches();
	}

	/**
	 * 判断输入是否为数字
	 */
	public static boolean isNumeric(final String str) {
		// '*' allows zero digits, so an empty or all-space string counts as numeric; a minus sign
		// or decimal point fails.
		Pattern p = Pattern.compile("[0-9]*");
		Matcher m = p.matcher(str.trim());
		if (m.matches()) {
			return true;
		}
		return false;
	}

	/**
	 * 判断输入的是否是数字或字母
	 */
	public static boolean isNumOrLetter(final String str) {
		// '+' needs at least one char, so unlike isNumeric the empty string is false.
		Pattern p = Pattern.compile("^[A-Za-z0-9]+$");
		Matcher m = p.matcher(str.trim());
		if (m.matches()) {
			return true;
		}
		return false;
	}

	/**
	 * 根据字符位数 判断字符长度 汉字占两位 字母占一位
	 */
	public static boolean isLength(String str, int len) {
		// Chars above 255, such as Chinese, weigh 2 and the rest 1; 'ab中' weighs 4, so
		// isLength('ab中', 4) is true and isLength('ab中', 5) false.
		char[] t = str.toCharArray();
		int c = 0;
		for (char a : t) {
			if (a > 255) {
				c += 2;
			} else {
				c++;
			}
		}
		// True means the weighted length reaches at least len, not that it equals it.
		return (c >= len) ? true : false;
	}

	/**
	 * 把秒转换为分秒格式
	 */
	public static String getFormatTimeMsg(int duration) {
		// t is the whole hours in seconds and is dropped from the output. For 3725 s: t = 3600, s
		// = 125 % 60 = 5, m = (3725 - 3600 - 5) / 60 = 2, giving '02分05秒'.
		int t = 60 * 60 * (duration / (60 * 60));
		int s = duration - t;
		s = s % 60;
		int m = (duration - t - s) / 60;
		String min = String.valueOf(m);
		String sec = String.valueOf(s);
		// Pads to two digits only when the value has one digit.
		if (min.length() == 1) {
			min = "0" + min;
		}
		if (sec.length() == 1) {
			sec = "0" + sec;
		}
		return min + "分" + sec + "秒";
	}

	/**
	 * 截取字符串
	 */
	public static String cutString(String str, int s) {
		String r = "";
		// A string exactly s long still gets '...', e.g. cutString('abc', 3) gives 'abc...'; null
		// or empty input comes back as given.
		if (!isNull(str) && str.length() >= s) {
			r = str.substring(0, s);
			r += "...";
		} else {
			r = str;
		}
		return r;
	}

	/**
	 * 取出字符串显示的字符个数，中文算两个字符
	 */
	public static int getLength(String s) {
		int valueLength = 0;
		// Any char from U+0391 to U+FFE5 counts 2 and the rest 1, so 'a中' gives 3.
		String chinese = "[\u0391-\uFFE5]";
		for (int i = 0; i < s.length(); i++) {
			String temp = s.substring(i, i + 1);
			if (temp.matches(chinese)) {
				valueLength += 2;
			} else {
				valueLength += 1;
			}
		}
		return valueLength;
	}

	/**
	 * 时间戳转换成日期格式字符串
	 */
	public static String getLongTime2Date(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Input is epoch seconds, scaled to milliseconds; non-numeric text throws
		// NumberFormatException, and output uses the default time zone.
		Long time = Long.parseLong(str) * 1000;
		String d = sdf.format(new Date(time));
		return d;
	}
	public static String getLongTime2Date2(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Unlike getLongTime2Date, the input here is already milliseconds.
		Long time = Long.parseLong(str);
		String d = sdf.format(new Date(time));
		return d;
	}
	public static String getLongTime2Date3(String str) {
		// The unit characters are literal text, and two spaces separate the date from the time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日  HH时mm分ss秒");
		Long time = Long.parseLong(str);
		String d = sdf.format(new Date(time));
		return d;
	}
	public static String getLongTime2Date2(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String d = sdf.format(new Date(time));
		return d;
	}
	/**
	 * Each helper from here to getLongTime2Date2222 takes epoch milliseconds and differs only in
	 * pattern.
	 */
	public static String getLongTime2Datetoday(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String d = sdf.format(new Date(time));
		return d;
	}
	public static String getLongTime2Date22(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String d = sdf.format(new Date(time));
		return d;
	}
	public static String getLongTime2Date222(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		String d = sdf.format(new Date(time));
		return d;
	}
	public static String getLongTime2Date2222(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		String d = sdf.format(new Date(time));
		return d;
	}
	/**
	 * 时间戳转换成日期格式字符串
	 */
	public static String getDate2LongTime(String str) {
		// String input is parsed as milliseconds, not seconds; the spaces around the unit
		// characters are kept in the output.
		SimpleDateFormat sdf = new SimpleDateFormat("MM 月 dd 日");
		Long time = Long.parseLong(str);
		String d = sdf.format(new Date(time));
		return d;
	}
		/**
		 * 时间戳转换成日期格式字符串
		 */
		public static String getDate2LongTime(long time) {
			SimpleDateFormat sdf = new SimpleDateFormat("MM 月 dd 日");
			String d = sdf.format(new Date(time));
			return d;
		}

	/**
	 * 时间戳转换成月-日格式字符串
	 */
	public static String getDate2LongTime2(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
		String d = sdf.format(new Date(time));
		return d;
	}

	/**
	 * 时间戳转换成日期格式字符串
	 */
	public static String getDate2LongTime(Long time) {
		// The boxed Long overload gives yyyy-MM-dd while a primitive long reaches the 'MM 月 dd 日'
		// overload, so the argument type picks the format; a null Long throws on unboxing.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String d = sdf.format(new Date(time));
		return d;
	}

	/**
	 * 日期转换成中文
	 */
	public static String getDate2ChineseTime(String date) {
		// Expects 'yyyy-MM-dd' text and keeps fields as written, so 'yyyy-07-09' gives '07月09日';
		// fewer than three parts throws ArrayIndexOutOfBoundsException.
		String str[] = date.split("-");
		return str[1] + "月" + str[2] + "日";
	}

	// 当天的时间 格式yyyy-MM-dd
	public static String getStringDateShort() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(currentTime);
		return dateString;
	}

	// 当前的详细时间  格式yyyy-MM-dd HH:mm:ss
	public static String getStringDateLongLen() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String dateString = formatter.format(currentTime);
		return dateString;
	}
			
	/**
	 * 当前日期的前天
	 */
	public static String getBeforeYesterday() {
		Calendar cd = Calendar.getInstance();
		// Calendar is lenient, so a day below 1 rolls back a month; on the 1st, 1 - 2 = -1 becomes
		// the second-to-last day of the previous month.
		cd.set(Calendar.DATE,  cd.get(Calendar.DATE)-2);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(cd.getTime());
		return dateString;
	}
	
	/**
	 * 当前日期的昨天
	 */
	public static String getYesterday() {
		Calendar cd = Calendar.getInstance();
		cd.set(Calendar.DATE,  cd.get(Calendar.DATE)-1);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(cd.getTime());
		return dateString;
	}
	
	/**
	 * 当前日期的明天
	 */
	public static String getTomorrow() {
		Calendar cd = Calendar.getInstance();
		// Day 32 of a 31-day month rolls forward to the 1st of the next month.
		cd.set(Calendar.DATE,  cd.get(Calendar.DATE)+1);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(cd.getTime());
		return dateString;
	}

	/**
	 * 当前日期的后天
	 */
	public static String getDayAfterTomorrow() {
		Calendar cd = Calendar.getInstance();
		// On the 30th of a 30-day month the value 32 becomes the 2nd of the next month.
		cd.set(Calendar.DATE,  cd.get(Calendar.DATE)+2);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(cd.getTime());
		return dateString;
	}
	
	// 当前的详细时间 格式HH:mm:ss
	public static String getStringDateLong() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		String dateString = formatter.format(currentTime);
		return dateString;
	}
	/**
	* 返回指定年月的天数
	*/
	public static int getMonthOfDay(int year, int month) {
		Calendar time = Calendar.getInstance();
		time.set(Calendar.YEAR, year);
		time.set(Calendar.MONTH, month);
		time.set(Calendar.DATE, 1);
		// Both instants keep the current time of day, so it cancels out in the difference.
		long startTime = time.getTimeInMillis();
		time.set(Calendar.MONTH, month + 1);
		long endTime = time.getTimeInMillis();
		// Month is Calendar's 0-based value, and month+1 rolls into the next year for 11. The day
		// count is the millisecond span over 86,400,000, rounded, as a daylight-saving shift makes
		// the span an hour short or long. Month 1 of a leap year gives 29.
		return (int) Math.round((endTime - startTime) / (1000.0 * 60 * 60 * 24));
	}
	/**
	 * 根据姓名动态改变Title
	 */
	public static String getName2Title(String name) {
		return "您为" + name + "请假如下";
	}
	
	/**
	 * hashmap的value转成String
	 */
	public static String getValue(HashMap<String, String> hashmap) {
		// Each value is wrapped in single quotes and followed by a comma; a null value throws when
		// toString() is called.
		StringBuffer positionids = new StringBuffer();
	    for (Iterator<Map.Entry<String, String>> it = hashmap.entrySet().iterator(); it.hasNext();) {
	        positionids.append("'" + it.next().getValue().toString() + "'");
	        positionids.append(",");
	    }
	    // Drops the trailing comma, so values a and b give "'a','b'" in HashMap iteration order.
	    // An empty map gives "".
	    String tmpString = positionids.substring(0, Math.max(0, positionids.lastIndexOf(",")));
	    return tmpString;
	}
	
	/**
	 * 根据相互@@的名称拆分出不带学校的名字
	 */	
	public static String getNameSplitForAt(String name) {
		// split keeps leading empty strings, so '@x' gives '', and text without '@' comes back
		// whole.
		String[] str = name.split("@");
		return str[0];
	}
	
	/**
	 * 获取群组ID
	 */
	public static String getGroupNameId(String name) {
		// Needs at least two '@' fields; fewer throws ArrayIndexOutOfBoundsException.
		String[] str = name.split("@");
		return str[1];
	}
	
	/**
	 * 获取群组名称
	 */
	public static String getGroupName(String name) {
		// Field 3 of the split, so at least four fields are needed or the call throws.
		String[] str = name.split("@");
		return str[3];
	}
	/**
	 * 获取学校名字
	 */
	public static String getSchoolName(String name) {
		// Field 2 of the split, so at least three fields are needed or the call throws.
		String[] str = name.split("@");
		return str[2];
	}
	/**
	 * 根据获取教师姓名名字
	 */	
	public static String getTeacherName(String name) {
		// Unlike the getters above, null or text without a second field returns the input
		// unchanged.
		if (null != name) {
			String[] str = name.split("@");
			if(str.length > 1){
				return str[1];
			}
		} 
		return name;
		
	}
	
	/**
	 * 获取科目名称
	 */	
	public static String getSubjectName(String subjectName) {
		// Fewer than four fields returns the input unchanged instead of throwing.
		String[] str = subjectName.split("@");
		if(str.length > 3){
			return str[3];
		}else
		return subjectName;
	}

	/**
	 * Collects the field before each field equal to uid; one match gives that name plus a suffix,
	 * so 'a@Li@1@Wang@u7' with uid 'u7' gives 'Wang的妈妈'. Null, three or fewer fields, or no match
	 * return the input unchanged.
	 */
	public static String getParentShowName(String str,String uid) {
		ArrayList<String> paList = new ArrayList<String>();
		if(null != str) {
	    	String [] _str = str.split("@");
	    	if(_str.length > 2) {
		    	for (int i = 0; i < _str.length; i++) {
		    		if(uid.equals(_str[i])) {
		    			paList.add(_str[i-1]);
		    		}
				}
		    	// Field 2 picks the suffix: '1' gives the mother form, any other value the father
		    	// form.
		    	String P = "1".equals(_str[2]) ? "的妈妈" : "的爸爸";
		    	
		    	if(paList.size() > 1) {
		    		// Several matches list the names, each followed by a comma including the last,
		    		// with no suffix.
		    		str = "";
		    		for (int i = 0; i < paList.size(); i++) {
		    			str += paList.get(i) + ",";
					}
		    	} else if (paList.size() == 1) {
		    		str = paList.get(0) + P;
		    	}
	    	}
    	}
		return str;
	}
	
	/**
	 * 根据获取系统消息跳转前的title
	 */	
	public static String getShowChatName(String str,String uid) {
		// Field 0 is a type code: '2' or '3' returns the field before uid plus a suffix, so
		// '2@x@0@Li@u7' with uid 'u7' gives 'Li的爸爸'; '1' gives field 1 plus the teacher word;
		// anything else, null or no match gives ''.
		String name = "";
		String P = "";
		if(null != str) {
	    	String [] _str = str.split("@");
		    	for (int i = 0; i < _str.length; i++) {
		    		// The branch depends only on field 0, so every pass makes the same choice; the
		    		// index matters only for the uid search.
		    		if("2".equals(_str[0]) || "3".equals(_str[0])) {
		    			// A field 2 other than '1' or '0' leaves the suffix empty.
		    			if("1".equals(_str[2])) {
		    				P = "的妈妈";
		    			} else if("0".equals(_str[2])) {
		    				P = "的爸爸";
		    			}
		    			if(uid.equals(_str[i])) {
		    				return _str[i-1] + P;
		    			}
		    		} else if("1".equals(_str[0])) {
		    			name = _str[1] + "老师";
		    		}
				}
	    	}
    	
		return name;
	}
	
	/**
	 * 获取斜杠后的名字
	 */	
	public static String getNameSplitForBeveled(String name) {
		// Needs text after a slash: 'a/b' gives 'b', while 'a' or 'a/' leave one element and
		// throw.
		return name.split("/")[1];
	}

	/**
	 * 根据获取姓名名字
	 */	
	public static String getNameSplitForLine(String name) {
		// Text without a slash comes back whole.
		return name.split("/")[0];
	}
		
	/**
	 * 根据上下午标签匹配
	 */	
	public static String getString2Tag(String tag) {
		String tag1 = "";
		// Only the exact lowercase tags 'am' and 'pm' map; anything else gives '' and null throws.
		if (tag.equals("am")) {
			tag1 = "上午";
		} else if (tag.equals("pm")) {
			tag1 = "下午";
		}
		return tag1;
	}
	
	/**
	 * Returns -1 when the first time is later, 1 when earlier, 0 when equal and -2 on empty or
	 * unparseable input, the reverse sign of compareDate below.
	 */
	public static int compare_date(String DATE1, String DATE2) {
        if(DATE1!="" && DATE2 !="") {
	        // parse reads from the start and ignores trailing text, so seconds after HH:mm are
	        // dropped, while date-only text fails and yields -2.
	        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
	        try { 
	        	Date dt1 = df.parse(DATE1); 
	            Date dt2 = df.parse(DATE2); 
	            if (dt1.getTime() > dt2.getTime()) { 
	                return -1; 
	            } else if (dt1.getTime() < dt2.getTime()) { 
	                return 1; 
	            } else if (dt1.getTime() == dt2.getTime()){ 
	                return 0; 
	            } 
	        } catch (Exception exception) { 
	            exception.printStackTrace(); 
	        } 
        } 
        return -2; 
    }
	
	/**
	 *   比较时间大小
	 */
	public static int compareDate(String strDate1,String strDate2) {
		// Returns the sign of Date.compareTo: -1 when the first day is earlier, 1 when later, and
		// 0 on equal days, empty input or a parse failure.
		int i = 0;
		if("".equals(strDate1) || "".equals(strDate2)){
			return 0;
		}else{
			// Only the day is compared; any time text after yyyy-MM-dd is ignored by parse.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			try { 
				Date date1 = formatter.parse(strDate1);
				Date date2 = formatter.parse(strDate2);
				i = date1.compareTo(date2);
			}catch (ParseException e) { 
				e.printStackTrace();
			} 
		}
		
		return i;
	}
	/**
	 * 根据字符串时间转化成时间戳
	 */
	public static String getTimeFromString(String str){
		String re_time ; 
		// The parsed value is midnight of that day in the default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		java.util.Date d;
		try {
			d = sdf.parse(str);
		    long l = d.getTime();
		    // Whole seconds of the millisecond value. A parse failure returns null.
		    re_time=String.valueOf(l / 1000);
		} catch (Exception e) {
			e.printStackTrace();
			re_time=null;
		}  
		return re_time;
	}
	
	/**
	 * 根据时间戳转化成日期字符串
	 */
	public static String getStringFromTime(String time){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Input is milliseconds, while getTimeFromString returns seconds, so a round trip needs a
		// factor of 1000.
		return sdf.format(new Date(Long.valueOf(time)));
	}
	
	
	
	/**
	 * 根据绝对路径获取图片文件名
	 */
	public static String getFileName(String filePath) {
		// Keeps the text after the last File.separator, trims it and swaps every lowercase '.jpg'
		// for '.png', so '/sd/a/p.jpg' gives 'p.png'; with no separator lastIndexOf is -1 and the
		// whole path is kept.
		return filePath.substring(filePath.lastIndexOf(File.separator) + 1).trim().replace(".jpg", ".png");
	}

	/**
	 * 从html中取出所有img标签的src
	 */
	public static List<String> getImgSrcFormHtml(String html) {
		List<String> srcList = new ArrayList<String>();
		// Finds each case-insensitive <img ...> tag holding 'src='; the lazy groups end a tag at
		// its first '>'.
		Matcher imgMatcher = Pattern.compile("<img (.*?)src=(.[^\\[^>]*)(.*?)>", Pattern.CASE_INSENSITIVE).matcher(html);
		while (imgMatcher.find()) {
			String img = imgMatcher.group();
			// The value starts after 'src=' and an optional double quote and stops at a quote, '>'
			// or whitespace, so src="a.png" yields 'a.png'; single-quoted values keep their quotes
			// for getCorrectImageUrl to strip.
			Matcher srcMatcher = Pattern.compile("src=\"?(.*?)(\"|>|\\s+)", Pattern.CASE_INSENSITIVE).matcher(img);
			while (srcMatcher.find()) {
				srcList.add(srcMatcher.group(1));
			}
		}
		return srcList;
	}

	/**
	 * 秒级时间戳转换成yyyy/MM/dd格式字符串
	 */
	public static String getLongTime2DateWithSecond(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		// Input is epoch seconds, scaled to milliseconds before formatting with slashes.
		Long time = Long.parseLong(str) * 1000;
		String d = sdf.format(new Date(time));
		return d;
	}

	public static String getTime2Date(double time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// format(Object) takes a Number's long value as milliseconds, so any fraction below a
		// millisecond is dropped.
		return sdf.format(Double.valueOf(time * 1000));
	}

	public static String getTime2DateNotSS(double time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Same seconds-to-milliseconds path as getTime2Date, without the seconds field.
		return sdf.format(Double.valueOf(time * 1000));
	}

	public static String getTime2DateShort(double time) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
		// Same seconds input, shown as month, day and time in the default time zone.
		return sdf.format(Double.valueOf(time * 1000));
	}

	/**
	 * 距今的简短时间描述
	 */
	public static String getBriefTime(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		// Whole seconds since time: under a minute gives 刚刚, under an hour minutes, under a day
		// hours, so 5,400 s gives '1小时前'; a future time has a negative diff and shows 刚刚.
		long diff = (System.currentTimeMillis() - time) / 1000;
		if (diff < 60) {
			return "刚刚";
		} else if (diff < 60 * 60) {
			return diff / 60 + "分钟前";
		} else if (diff < 24 * 60 * 60) {
			return diff / (60 * 60) + "小时前";
		}
		// A day or more back shows month, day and time, with no year.
		return sdf.format(Long.valueOf(time));
	}

	/**
	 * 去掉图片地址两端的引号
	 */
	public static String getCorrectImageUrl(String url) {
		// Only when both ends carry the same quote kind, and then every quote of both kinds is
		// removed, inner ones too; a lone "'" becomes empty.
		if ((url.startsWith("'") && url.endsWith("'")) || (url.startsWith("\"") && url.endsWith("\""))) {
			return url.replace("'", "").replace("\"", "");
		}
		return url;
	}

	public static String getMidelImageUrl(String url) {
		// For jpg, png or gif URLs on the listed static hosts outside the faces path, inserts '_b'
		// before the extension unless the name already ends in _s, _t, _m or _b, so '.../a.jpg'
		// becomes '.../a_b.jpg'; anything else, null included, is returned unchanged.
		if (url != null && !url.contains(".trailsite.example/files/faces/")
				&& (url.startsWith("http://static.trailsite.example")
						|| url.startsWith("http://static.beta.trailsite.example")
						|| url.startsWith("http://static.dev.trailsite.example"))
				&& (url.endsWith(".jpg") || url.endsWith(".JPG") || url.endsWith(".png") || url.endsWith(".PNG")
						|| url.endsWith(".gif") || url.endsWith(".GIF"))
				&& url.indexOf("dev.trailsite.example/files/mobile/") <= 0) {
			// The endsWith checks guarantee a dot, so lastIndexOf is never -1 here.
			String suffix = url.substring(url.lastIndexOf("."), url.length());
			String prefix = url.substring(0, url.lastIndexOf("."));
			if (!prefix.endsWith("_s") && !prefix.endsWith("_t") && !prefix.endsWith("_m") && !prefix.endsWith("_b")) {
				url = url.replace(suffix, "_b" + suffix);
			}
		}
		return url;
	}

	public static String getBigImageUrl(String url) {
		// Same rewrite as getMidelImageUrl without the faces exclusion, and the mobile-path test
		// uses '/files/mobile/' for every host.
		if (url != null
				&& (url.startsWith("http://static.trailsite.example")
						|| url.startsWith("http://static.beta.trailsite.example")
						|| url.startsWith("http://static.dev.trailsite.example"))
				&& (url.endsWith(".jpg") || url.endsWith(".JPG") || url.endsWith(".png") || url.endsWith(".PNG")
						|| url.endsWith(".gif") || url.endsWith(".GIF"))
				&& url.indexOf("/files/mobile/") <= 0) {
			String suffix = url.substring(url.lastIndexOf("."), url.length());
			String prefix = url.substring(0, url.lastIndexOf("."));
			if (!prefix.endsWith("_s") && !prefix.endsWith("_t") && !prefix.endsWith("_m") && !prefix.endsWith("_b")) {
				url = url.replace(suffix, "_b" + suffix);
			}
		}
		return url;
	}

	/**
	 * Takes the text after the second '&amp;id=', so 'a&amp;id=1 b&amp;id=42" c' gives 42.
	 */
	public static int getEventID(String str) {
		int id = 0;
		try {
			// Takes the text after the second "&amp;id=", cuts it at the first space and strips
			// quotes. Any failure, such as fewer occurrences or a non-number, leaves 0.
			id = Integer.valueOf(str.split("&amp;id=")[2].split(" ")[0].replace("\"", ""));
		} catch (Exception e) {
		}
		return id;
	}
	
	/**
	 * 全角字符转成半角
	 */
	public static String toDBC(String input) {
	    char c[] = input.toCharArray();
	    for (int i = 0; i < c.length; i++) {
	        // The ideographic space U+3000 becomes an ASCII space.
	        if (c[i] == '\u3000') {
	            c[i] = ' ';
	        } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
	            c[i] = (char) (c[i] - 65248);
	        }
	    }
	    
	    String returnString = new String(c);
	    
	    return returnString;
	}

	/**
	 * Null or empty text yields null; otherwise it is read with English names in GMT, and a
	 * ParseException is rethrown as a plain Exception carrying the input.
	 */
	public static Date parseDate(String dateStr, String format) throws Exception {
		Date date = null;
		if (dateStr == null || "".equals(dateStr)) {
			return date;
		}
		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		try {
			synchronized (formatter) {
				date = formatter.parse(dateStr);
			}
		} catch (ParseException ex) {
			throw new Exception("Unexpected format(" + dateStr + ") returned from sina.com.cn");
		}

		return date;
	}

	/**
	 * Null gives null; output is in GMT with English names, so it can differ from the device-local
	 * helpers by the zone offset.
	 */
	public static String parseStr(Date date, String format) throws Exception {
		if (date == null) {
			return null;
		}
		String dateStr = null;
		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		try {
			synchronized (formatter) {
				dateStr = formatter.format(date);
			}
		} catch (Exception ex) {
			throw new Exception("Unexpected format(" + date + ") returned from sina.com.cn");
		}

		return dateStr;
	}
	
	/**
	 * Within 30 minutes it shows 刚刚 or whole minutes; otherwise '今天 HH:mm' for the same calendar
	 * day, else month, day and time. Any exception, such as a parse failure, returns the input as
	 * given.
	 */
	public static String getTimeStrForSinaWeibo(String createdAt) {
		try {
			Date d = EEE_MMM_dd_HHmmss_z_yyyy.parse(createdAt);
			String showTime = createdAt;
			long d1 = new Date().getTime();
			long d2 = d.getTime();
			long diff = d1 - d2;
			// 150,000 ms gives '2分钟前'; exactly 60,000 still shows 刚刚 because the test is <=, and a
			// future time also shows 刚刚.
			if (diff <= 30 * 60 * 1000) {
				if (diff <= 60 * 1000) {
					showTime = "刚刚";
				} else {
					showTime = diff / (60 * 1000) + "分钟前";
				}
			} else {
				Date nowDate = new Date(d1);
				// Date's getYear, getMonth and getDate read the default time zone, the same zone
				// the two static display formats use.
				if (nowDate.getYear() == d.getYear() && nowDate.getMonth() == d.getMonth()
						&& nowDate.getDate() == d.getDate()) {
					showTime = TODAY_HH_mm_Format.format(d);
				}
				else {
					showTime = MM_dd_HH_mm_Format.format(d);
				}
			}
			
			return showTime;
		} catch (Exception ex) {
			
		}
		return createdAt;
	}
	
	public static String removeHtml(String delHTMLTag) {
		// Stripping can only shorten the text, so passing its own length means the result is never
		// cut, only cleaned of tags.
		return splitAndFilterString(delHTMLTag, delHTMLTag.length());
	}
	
	public static String splitAndFilterString(String input, int length) {
		if (input == null || input.trim().equals("")) {
			return "";
		}
		// 去掉所有html元素,
		String str = input.replaceAll("<(S*?)[^>]*>.*?|<.*? />", "");

		// The limit counts chars after tag removal; longer text is cut to length and gets '...'.
		if (str.length() <= length) {
			return str;
		}

		String strReturn = "";

		strReturn = str.substring(0, length);
		
		strReturn += "...";
		return strReturn;
	}
	
	public static String weiboContentConvter(String content) {
    	Matcher matcher = weiboContentPattern.matcher(content);
    	StringBuffer linked = new StringBuffer();
    	while (matcher.find()) {
    		// The href and link text are both the matched URL; quoteReplacement keeps '$' and '\'
    		// in a URL from being read as group references.
    		matcher.appendReplacement(linked, Matcher.quoteReplacement("<a href=\"" + matcher.group() + "\">" + matcher.group() + "</a>"));
    	}
    	matcher.appendTail(linked);
    	return linked.toString();
    }
    
    public static CharSequence weiboContentLink(String content) {
    	SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
    	Matcher matcher = weiboContentPattern.matcher(content);
    	while (matcher.find()) {
    		// Only color is applied: the text is unchanged and no click handling is attached.
    		spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	}
    	return spannableStringBuilder;
    }
    
    /**
     * 
     * 描述: 计算字符串长度，中文算一个，其他字符算半个，向上取整
     */
    public static double length(String str) {
    	double valueLength = 0;
    	for(int i = 0; i < str.length(); i++) {
    		String temp = str.substring(i, i + 1);
    		// Chars in U+4E00 to U+9FA5 count 1 and all others 0.5, rounded up, so '中a' is 1.5 and
    		// gives 2.0.
    		if (temp.matches("[\u4E00-\u9FA5]")) {
    			valueLength += 1;
    		} else {
    			valueLength += 0.5;
    		}
    	}
    	
    	return Math.ceil(valueLength);
    }
    /** 
     * 阿拉伯数字转换成汉字中文
     */  
    public static String numToChina(int num) {  
        String result = null;  
           
        String str=String.valueOf(num);
        // Lengths of one to three chars are converted and any other gives null; 15 gives '一十五',
        // 105 '一百零五', 120 '一百二十'.
        int length=str.length();  
        if (length==1)  
        	result= toChineseDigit(num);  
        else if (length==2) {  
            	result= toChineseDigit(num/10)+"十";  
            if ((num%10)!=0){
            	result+=toChineseDigit(num%10);  
            }
        }  
        else if (length==3) {  
            	result= toChineseDigit(num/100)+"百";  
            if ((num%100)!=0) {  
                num=num%100;  
                // A zero tens digit writes 零 instead of a tens word, and a zero ones digit adds
                // nothing, so 120 ends in 二十.
                result+=num/10==0 ? "零" : toChineseDigit(num/10)+"十";  
                if ((num%10)!=0){
                	result+=toChineseDigit(num%10);  
                }
            }
        }  
        return result;  
    }  
       /** 
    * 阿拉伯数字（0--9）转换成汉字中文(0--一)
    */  
	private static String toChineseDigit(int val) {  
        final String[] chineseDigits = new String[] { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
        StringBuffer sb = new StringBuffer();  
        // val indexes the table directly, so it must be 0 to 9 or the lookup throws
        // ArrayIndexOutOfBoundsException.
        sb.append(chineseDigits[val]);  
        return sb.toString();  
    }  
}
