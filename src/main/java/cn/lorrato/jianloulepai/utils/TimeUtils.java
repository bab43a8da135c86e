/*
 * Converts between epoch milliseconds, Date objects and text, and turns timestamps into short
 * Chinese relative-time labels. The pattern-based format and parse methods share one lazily
 * created SimpleDateFormat, and every getSimpleDateFormat call replaces its pattern. So a returned
 * formatter keeps its pattern only until the next such call. The five string-timestamp formatters
 * go through progressMS, which accepts 10-digit seconds, bare milliseconds or a wrapped form, and
 * turn its 0 failure value into an empty string. Calendar helpers use the device's default time
 * zone and locale.
 */
package cn.lorrato.jianloulepai.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

	/**
	 * Pattern used whenever a caller passes an empty pattern or a null formatter.
	 */
	public final static String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
	 * index 6.
	 */
	private final static String[] days = {"星期天","星期一","星期二","星期三","星期四","星期五","星期六"}; 
	/**
	 * Single shared formatter, created on first use; its pattern is replaced by every
	 * getSimpleDateFormat call.
	 */
	private static SimpleDateFormat simpleDateFormat = null;

	public static SimpleDateFormat getSimpleDateFormat(String format){
		if(simpleDateFormat==null)
			simpleDateFormat = new SimpleDateFormat();
		// Re-applies the pattern on each call, so callers must finish with the returned instance
		// before the next call changes it.
		simpleDateFormat.applyPattern(format);
		return simpleDateFormat;
	}

	public static long getSystemTime(){
		return System.currentTimeMillis();
	}

	public static String formatDate(long timeMillis, String datePattern){
		// A null or empty pattern falls back to DEFAULT_FORMAT.
		return formatDate(timeMillis,getSimpleDateFormat(TextUtils.isEmpty(datePattern)?DEFAULT_FORMAT:datePattern));
	}

	public static String formatDate(long timeMillis, SimpleDateFormat dateFormat){
		return formatDate(new Date(timeMillis), dateFormat);
	}

	public static String formatDate(Date date, SimpleDateFormat dateFormat){
		// A null date yields null rather than an empty string.
		if(date==null){
			return null;
		}
		dateFormat = dateFormat==null?getSimpleDateFormat(DEFAULT_FORMAT):dateFormat;
		return dateFormat.format(date);
	}

	public static Date parseDate(String strDate, String datePattern){
		Date date = null;
		if(!TextUtils.isEmpty(strDate)) {
			datePattern = TextUtils.isEmpty(datePattern)?DEFAULT_FORMAT:datePattern;
			try {
				// A parse failure is printed and null is returned, the same as for empty input.
				date = getSimpleDateFormat(datePattern).parse(strDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	/**
	 * Round-trips through text at second precision to drop milliseconds, e.g. a time ending in
	 * 05.789 seconds comes back ending in 05.000; both steps use the default time zone.
	 */
	public static Date toParseDate(long timeMillis) {
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String d=sdf.format(timeMillis);
		Date date=null;
		try {
			date=sdf.parse(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static int getLastYear(){
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -1);
		return c.get(Calendar.YEAR);
	}

	public static int getNextYear(){
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, 1);
		return c.get(Calendar.YEAR);
	}

	public static int compareDate(String strDate1, String strDate2, String datePattern){
		// Unparseable or empty strings become null, so the result is then -2.
		return compareDate(parseDate(strDate1, datePattern), parseDate(strDate2, datePattern));
	}

	public static int compareDate(Date date1, Date date2){
		// -2 marks that either date is null; otherwise the result is 1, -1 or 0 as date1 is later
		// than, earlier than or equal to date2.
		int result = -2;
		if(date1!=null && date2!=null){
			result = date1.getTime()>date2.getTime()?1:date1.getTime()<date2.getTime()?-1:0;
		}
		return result;
	}

	/**
	 * 得到星期
	 * @return
	 */
	public static String getWeekDay(Date date) {
		String day = null;
		if(date!=null){
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			// DAY_OF_WEEK runs from 1 to 7, which keeps the index within days.
			if (dayOfWeek <= 7) {
				day = days[dayOfWeek - 1];
			}
		}
		return day;
	}

	/**得到该月最大天数*/
	public static int getMonthDays(Date date){
		int lastDay = 0;
		if(date!=null){
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			// e.g. a date in February of a leap year gives 29.
			lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);//获取月份中的最大值
		}
		return lastDay;
	}

	public static String getCurrentMonth(Date date){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return getCurrentMonth(calendar.get(Calendar.MONTH));
	}

	public static String getCurrentMonth(int month){
		// month is 0-based like Calendar.MONTH (0 = January) and names come from the default
		// locale; an index outside the returned array throws ArrayIndexOutOfBoundsException.
		return new DateFormatSymbols().getMonths()[month];
	}

	// type: 0 同年, 1 同年同月, 2 同年同周, 3 同年同日
	public static boolean isSameInDate(Date date1, Date date2, int type){
		boolean ret = false;
        if(date1!=null && date2!=null){
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);
            int subYear = calendar1.get(Calendar.YEAR)-calendar2.get(Calendar.YEAR);
            // Years must match first, so types 1 to 3 never match across years even when month,
            // week or day numbers agree.
            if(subYear==0){
                switch (type) {
					case 0:
						ret = true;
						break;
					case 1:
						if(calendar1.get(Calendar.MONTH)==calendar2.get(Calendar.MONTH))
							ret = true;
						break;
					case 2:
                        if(calendar1.get(Calendar.WEEK_OF_YEAR)==calendar2.get(Calendar.WEEK_OF_YEAR))
							ret = true;
						break;
					case 3:
                        if(calendar1.get(Calendar.DAY_OF_YEAR)==calendar2.get(Calendar.DAY_OF_YEAR))
							ret = true;
						break;
					// Unknown type values leave the result false.
					default:
						break;
				}
            }
        }
		return ret;
	}

	//传入秒级时间戳,返回相对时间(超过14天返回 yyyy-MM-dd)
    public static String secondToTime(String releasedate) {
    	String resultString ="";
        if (isBlank(releasedate)) return "";
        Date registDate = new Date();
	    // longValue drops any fractional seconds; non-numeric text makes BigDecimal throw
	    // NumberFormatException.
	    BigDecimal bigDecimalcrea = new BigDecimal(releasedate);
	    SimpleDateFormat simleformat_crea = new SimpleDateFormat("yyyy-MM-dd");
	    String d = simleformat_crea.format(bigDecimalcrea.longValue() * 1000L);	    
        // 以秒计算,并加上8小时
	    long registMillis = registDate.getTime()/1000;
        // Elapsed seconds plus 28800 (8 hours); e.g. a stamp exactly 2 days old gives 201600, so
        // nDay is 2 and the result is "2天前".
        long diff = registMillis - bigDecimalcrea.longValue()+(60*60*8);
	    long nDay = diff / (24 * 60 * 60);
	    long nHour = diff % (24 * 60 * 60) / (60 * 60);
	    long nMinute = diff % (60 * 60) / (60);
	    long nSecond = diff % (60);
	    // Only the largest nonzero unit is reported; if every unit is zero or negative, as for
	    // stamps more than 8 hours in the future, the empty string is returned.
	    if(nDay>14){
	    	return d;
	    }else if(nDay<=14&&nDay>0){
	    	resultString = String.valueOf(nDay)+"天前";
	    }else if(nHour>0){
	    	resultString = String.valueOf(nHour)+"小时前";
	    }else if(nMinute>0){
	    	resultString = String.valueOf(nMinute)+"分钟前";
	    }else if(nSecond>0){
	    	resultString = String.valueOf(nSecond)+"秒前";
	    }
	    
	    return resultString;
    }

	public static String progressDate(String dateString) {
		// 19 is the length of yyyy-MM-ddTHH:mm:ss; shorter text returns empty.
		if (isBlank(dateString) || dateString.length() < 19) {
			return "";
		}
		// Drops a '+' offset suffix such as +08:00; the remainder is parsed in the device time
		// zone.
		String dateNoZone = (dateString.indexOf("+") == -1) ? dateString
				: dateString.substring(0, dateString.indexOf("+"));

		Date nowdate = new Date();
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		try {
			date = format.parse(dateNoZone);
		} catch (ParseException e) {
			return "";
		}

		long between = (nowdate.getTime() - date.getTime()) / 1000;
		long day = between / (24 * 3600);
		long hour = between % (24 * 3600) / 3600;
		long minute = between % 3600 / 60;
		long second = between % 60;

		if( day > 14){
			// Over 14 days returns the date part before 'T', taken from the original text.
			return dateString.substring(0,dateString.indexOf("T"));
		}else if( day <= 14 && day > 0 ){
			return String.valueOf(day) + "天前";
		}else if( hour > 0 ){
			return String.valueOf(hour) + "小时前";
		}else if( minute > 0 ){
			return String.valueOf(minute) + "分钟前";
		}else{
			// Under a minute, including future times, reads as one minute ago.
			return "1分钟前";
		}
	}

	public static String progressDateUseMSReturnWithYear(String dateStr_MS){

		long ms = progressMS(dateStr_MS);
		if (ms == 0){
			return "";
		}

		Date date = new Date(ms);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);

	}
	
	/**
	 * 获取时间,用毫秒表示
	 * @param dateStr_MS 带日期的毫秒 类似这种：  /Date(1441353187673)/  或  1441353187673 或 10位秒数
	 * @return yyyy.MM.dd  HH:mm 格式的时间
	 */
	public static String progressDateAutionTime(String dateStr_MS){
		long ms = progressMS(dateStr_MS);
		if (ms == 0){
			return "";
		}
		Date date = new Date(ms);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd  HH:mm");
		return sdf.format(date);	
	}
	public static String getLLTime(String dateStr_MS){
		long ms = progressMS(dateStr_MS);
		if (ms == 0){
			return "";
		}
		Date date = new Date(ms);
		// Digits only, 14 characters with no separators.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(date);	
	}

	public static String progressDateUseMSReturnWithMonth(String dateStr_MS){

		long ms = progressMS(dateStr_MS);
		if (ms == 0){
			return "";
		}

		Date date = new Date(ms);
		SimpleDateFormat sdf=new SimpleDateFormat("MM/dd HH:mm");
		return sdf.format(date);

	}

	public static String progressDateHour(String dateStr_MS){

		long ms = progressMS(dateStr_MS);
		if (ms == 0){
			return "";
		}

		Date date = new Date(ms);
		SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss");
		return sdf.format(date);

	}

	private static long progressMS(String dateStr_MS){
		if(dateStr_MS == null || dateStr_MS.length() == 0){
			return 0;
		}
		// Ten characters are taken as whole seconds and scaled to milliseconds. This runs before
		// the wrapper check, so a 10-character wrapped value such as /Date(12)/ returns 0.
		if(dateStr_MS.length() == 10){
			try{
				return (Long.parseLong(dateStr_MS) * 1000);
			}catch (NumberFormatException nfe){
				return 0;
			}
		}
		// Strips the wrapper only when both markers are present; other text is parsed as
		// milliseconds as it is.
		String ms = (dateStr_MS.indexOf("/Date(") >= 0 && dateStr_MS.indexOf(")/") >= 0) ? dateStr_MS.replace("/Date(", "").replace(")/", "") : dateStr_MS;

		long r = 0;
		try{

			r = Long.parseLong(ms);
		}catch (NumberFormatException nfe){

		}
		// 0 doubles as the failure value, so callers treat timestamp 0 as missing.
		return r;

	}
	
	public static boolean isBlank(String str) {
		// Whitespace-only text counts as blank, unlike TextUtils.isEmpty.
		return str == null || str.trim().length() == 0;
	}
}
