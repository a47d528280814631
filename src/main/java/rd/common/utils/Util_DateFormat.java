/*
 * Formats and parses dates with SimpleDateFormat. The instance methods reuse three lazily built
 * formatters through a lazily created singleton. The static helpers build a new formatter on each
 * call from a pattern the caller passes in. Parse failures are printed and turned into a fallback
 * value of null, 0, an empty string or false, instead of being thrown.
 */
package rd.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 获取时间格式
 *
 */

public class Util_DateFormat {
	/**
	 * Each formatter is built on first use by the matching dateFormatN method and then reused.
	 */
	private SimpleDateFormat m_DateFormat1;
	private SimpleDateFormat m_DateFormat2;
	private SimpleDateFormat m_DateFormat3;
	public static final String formatType="yy-MM-dd HH:mm:ss"; 
	public static String strDate2 = "yyyy-MM-dd HH:mm:ss.SSS";

	private static Util_DateFormat mInstance = null;
	public static Util_DateFormat getInstance(){
		if (mInstance == null) {  
			mInstance = new Util_DateFormat();
	    }  
		return mInstance;
	} 
	
	public String dateFormat1(Date date){
		if (m_DateFormat1 == null) {
			m_DateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
		return m_DateFormat1.format(date);
	}
	
	public String dateFormat2(Date date){
		if (m_DateFormat2 == null) {
			// Double quotes are not pattern letters, so the output comes wrapped in literal quote
			// marks.
			m_DateFormat2 = new SimpleDateFormat("\"yyyy-MM-dd HH:mm:ss.SSS\"");
		}
		return m_DateFormat2.format(date);
	}
	
	public String dateFormat3(Date date){
		if (m_DateFormat3 == null) {
			m_DateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
		}
		return m_DateFormat3.format(date);
	}

	/**
	 * 将字符串转为时间戳
	 * @param user_time
	 * @return
	 */
	public static long stringToLong(String user_time, String formatType) {
		Date d;
		d = stringToDate(user_time, formatType);
		// Input that does not parse returns 0 instead of throwing.
		if (d == null){
			return 0;
		}
		long l = dateToLong(d);
		return l;
	}

	/** 
	 * 将时间转换为时间戳
	 * @param date
	 * @return
	 */
	public static long dateToLong(Date date) {
		return date.getTime();
	}

	/**
	 * 将字符串转为时间
	 * @param user_time
	 * @return
	 */
	public static Date stringToDate(String user_time, String formatType) {
		// A new formatter on each call. Returns null, and prints the trace, when user_time does
		// not match formatType.
		SimpleDateFormat sdf = new SimpleDateFormat(formatType);
		Date d = null;
		try {
			d = sdf.parse(user_time);
		}catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	public static String getFileAddSpace(String replace){
		// Example: "aabbccddeeff" becomes "aa bb cc dd ee ff ". The first eight characters give
		// "aa/bb/cc", the rest without the trailing space gives "dd:ee:ff", and the result is
		// "aa/bb/cc dd:ee:ff".
		String regex = "(.{2})";
		String reset = replace.replaceAll(regex, "$1 ");
		// Input shorter than seven characters makes one of these substring calls throw
		// StringIndexOutOfBoundsException.
		String buf1 = reset.substring(0, 8);
		String buf2 = reset.substring(9, reset.length()-1);
		buf1 = buf1.replaceAll(" ","\\/");
		buf2 = buf2.replaceAll(" ","\\:");
		String strResult = buf1 +" "+ buf2;
		return strResult;
	}

	public static String getToDayDate(String format){
		String date="";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Formatted in the device's default time zone.
		Date today = new Date(System.currentTimeMillis());
		date = sdf.format(today);
		return date;
	}

	public static String getAddOrSubDayDate(String date, int dayNum, String format){
		String setAddSubDate="";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date classDate  = null;
		try{
			classDate = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return setAddSubDate;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(classDate);
		// dayNum may be negative, and Calendar.add carries across month and year ends. An
		// unparseable date has already returned an empty string.
		calendar.add(Calendar.DATE,dayNum);
		classDate = calendar.getTime();
		setAddSubDate = sdf.format(classDate);
		return setAddSubDate;
	}

	public static boolean isBeforBigAfter(String strDate1, String strDate2,String format, boolean isBig){
		boolean isOk=false;
		SimpleDateFormat formatType = new SimpleDateFormat(format);
		Date date1=null;
		Date date2=null;
		try{
		date1 = formatType.parse(strDate1);
		date2 = formatType.parse(strDate2);
		}catch (ParseException e){
			e.printStackTrace();
			return isOk;
		}
		// Strict comparison: equal instants give false for both isBig settings, and so does a
		// parse failure.
		if (isBig){
			if (date1.getTime()>date2.getTime()) isOk=true;
		}else{
			if (date1.getTime()<date2.getTime()) isOk=true;
		}
		return isOk;
	}

	public static boolean isBeTweenBeforAndAfter(String strDate,String strDate1,String strDate2,String format ){
		boolean isOk=false;
		SimpleDateFormat formatType = new SimpleDateFormat(format);
		Date date=null;
		Date date1=null;
		Date date2=null;
		try{
			date = formatType.parse(strDate);
			date1 = formatType.parse(strDate1);
			date2 = formatType.parse(strDate2);
		}catch (ParseException e){
			e.printStackTrace();
			return isOk;
		}
		// Both bounds are inclusive. The bounds are not reordered, so if strDate1 is later than
		// strDate2 the result is false for every date.
		if (date.getTime()>=date1.getTime()&&date.getTime()<=date2.getTime()) isOk=true;
		return isOk;
	}
	
	
	
}
