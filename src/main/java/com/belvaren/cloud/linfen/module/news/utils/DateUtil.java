/*
 * Static helpers that convert between epoch times, date strings and Calendar fields, and that
 * build a month grid for a calendar view. Day arithmetic runs through loadDate, which parses a
 * year-month-day string via string2Date and steps back a number of days. getDayOfMonthFormat
 * combines getDaysOfMonth, getLastDaysOfMonth and the weekday of the 1st. Every method builds its
 * own SimpleDateFormat or Calendar, so no state is shared between calls.
 */
package com.belvaren.cloud.linfen.module.news.utils;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	
	public static String millisecondsString(String date){
		return millisecondsString(date, new SimpleDateFormat("MM/dd"));
	}
	
	/**
	 * Unlike the String overload, a Date is formatted as full year-month-day rather than
	 * month/day.
	 */
	public static String millisecondsString(Date date){
		return millisecondsString(date, new SimpleDateFormat("yyyy-MM-dd"));
	}
	
	public static String millisecondsString(Date date, SimpleDateFormat simpleDateFormat){
		return simpleDateFormat.format(date);
	}
		
	/**
	 * date holds epoch seconds and is scaled by 1000 to milliseconds. An empty string gives "",
	 * and a non-numeric one throws NumberFormatException from parseLong.
	 */
	public static String millisecondsString(String date, SimpleDateFormat simpleDateFormat){
		if(date.isEmpty()){
			return "";
		}
		long msl = 0;
		msl = Long.parseLong(date)*1000;
		return simpleDateFormat.format(new Date(msl));
	}
	
	
	/**
	 * 日期转换为毫秒
	 * @param date
	 * @return
	 */
	public static Long string2Milliseconds(String date){
		return string2Milliseconds(date, new SimpleDateFormat("yyyy-MM-dd"));
	}
	
	/**
	 * 自定义规则
	 * @param date
	 * @param simpleDateFormat
	 * @return
	 */
	public static Long string2Milliseconds(String date, SimpleDateFormat simpleDateFormat){
		Date d = null;
		try {
			d = simpleDateFormat.parse(date);
			return d.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// -1 marks a parse failure, which string2Date turns into a Date one millisecond before the
		// epoch rather than null.
		return (long)-1;
	}
	
	public static Date string2Date(String date){
		return string2Date(date, new SimpleDateFormat("yyyy-MM-dd"));
	}
	
	public static Date string2Date(String date, SimpleDateFormat simpleDateFormat){
		return new Date(string2Milliseconds(date, simpleDateFormat));
	}
	
	
	/**
	 * Builds two lines, month/day and then the weekday name. The weekday comes from a second
	 * loadDate call in yyyy-MM-dd, because loadWeek parses only that pattern.
	 */
	public static String loadDateWeek(int type, int year, int month, int date){
		return loadDate(type, "MM/dd", year, month, date) + "\n" + loadWeek(loadDate(type, year, month, date));
	}
	
	public static String loadDate(int type, int year, int month, int date){
		return loadDate(type, "yyyy-MM-dd", year, month, date);
	}
	
	/**
	 * 
	 * @param type  	输出往前推type天的日期
	 * @param format
	 * @param year
	 * @param month
	 * @param date
	 * @return
	 */
	public static String loadDate(int type, String format, int year, int month, int date){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Calendar calendarCurr = Calendar.getInstance();
		// month is 1-based here. Unpadded parts such as 3 or 5 still parse, since SimpleDateFormat
		// ignores pattern letter counts when parsing numbers.
		calendarCurr.setTime(string2Date(year + "-" + month + "-" + date));
		// A DATE below 1 is rolled back into earlier months by the lenient default Calendar. For
		// example, day 2 minus type 5 gives -3, which lands on the fourth-to-last day of the
		// previous month.
		calendarCurr.set(Calendar.DATE, calendarCurr.get(Calendar.DATE) - type);
		
		Date currDate = null;
		try {
			// The format-then-parse round trip keeps only the fields the target pattern contains,
			// and the parsed value is formatted again for the result.
			currDate = simpleDateFormat.parse(simpleDateFormat.format(calendarCurr.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return simpleDateFormat.format(currDate);
	}
	
	public static String loadWeek(String date){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendarCurr = Calendar.getInstance();
		try {
			calendarCurr.setTime(simpleDateFormat.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. If parsing failed, the calendar
		// still holds the current time, so today's weekday is returned.
		int day = calendarCurr.get(Calendar.DAY_OF_WEEK);
		String currDay = "";
		switch(day){
			case Calendar.SUNDAY:
				currDay = "周日";
				break;
			case Calendar.MONDAY:
				currDay = "周一";
				break;
			case Calendar.TUESDAY:
				currDay = "周二";
				break;
			case Calendar.WEDNESDAY:
				currDay = "周三";
				break;
			case Calendar.THURSDAY:
				currDay = "周四";
				break;
			case Calendar.FRIDAY:
				currDay = "周五";
				break;
			case Calendar.SATURDAY:
				currDay = "周六";
				break;
			default:
				break;
		}
		return currDay;
		
	}
	
	public static int getCurrYear(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.YEAR);
	}
	
	/**
     * 取得当前天数 
     * @return
     */
    public static int getCurrDay(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DATE);
	}
	
	public static int getCurrMonth(){
		Calendar cal = Calendar.getInstance();
		// Calendar.MONTH is 0-based, hence the +1.
		return cal.get(Calendar.MONTH) + 1;
	}
	
	/**
	 * Returns the same value as getCurrDay, because DATE and DAY_OF_MONTH are the same Calendar
	 * field.
	 */
	public static int getCurrentDayOfMonth(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
	public static int getCurrentDayOfWeek(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_WEEK);
	}
	
	public static int getHour(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.HOUR_OF_DAY);
	}
	
	public static int getMinute(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.MINUTE);
	}
	
	public static int getSecond(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.SECOND);
	}
	
	public static int[][] getDayOfMonthCurrent(){
		return getDayOfMonthFormat(getCurrYear(), getCurrMonth());
	}
	
	/**
	 * 以每个月5行来显示月日期，放不下时用6行
	 * @param year
	 * @param month
	 * @return
	 */
	public static int[][] getDayOfMonthFormat(int year, int month){
		Calendar cal = Calendar.getInstance();
		// Converts back to Calendar's 0-based month and reads the weekday of the 1st.
		cal.set(year, month - 1, 1);
		int dw = cal.get(Calendar.DAY_OF_WEEK); // 本月1日是星期几
		int mds = DateUtil.getDaysOfMonth(year, month);
		int lms = DateUtil.getLastDaysOfMonth(year, month);
		// The row count is the ceiling of (leading cells + days in month) / 7, with at least 5.
		// Example: a 31-day month starting Saturday (dw 7) gives (6 + 31 + 6) / 7 = 6 rows.
		int rows = Math.max(5, (dw - 1 + mds + 6) / 7);
		int[][] days = (int[][]) Array.newInstance(int.class, rows, 7);
		
		int m = 1, n = 1;
		for(int i = 0; i < days.length; i++){
			for(int j = 0; j < days[i].length; j++) {
				if(i == 0 && j < dw - 1){
					// Leading cells show the previous month's last days. With dw 4 and a 30-day
					// previous month, j = 0..2 gives 28, 29, 30.
					days[i][j] = lms - dw + 2 + j;
				}else {
					if(m <= mds) {
						days[i][j] = m;
						m++;
					}else {
						// Once the month is exhausted, the trailing cells count the next month
						// from 1.
						days[i][j] = n;
						n++;
					}
				}
			}
		}
		return days;
	}
	
	/**
	 * 当前月的上一个月
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getLastDaysOfMonth(int year, int month){ 
		// January wraps to December of the previous year.
		if(month == 1){
			return getDaysOfMonth(year - 1, 12);
		}
		return getDaysOfMonth(year, month - 1);
	}
	
	public static int getDaysOfMonth(int year, int month) { 
	    int days = 0; 
	    switch (month) { 
	        case 1: 
	        case 3: 
	        case 5: 
	        case 7: 
	        case 8: 
	        case 10: 
	        case 12: 
	            days = 31; 
	            break; 
	        case 4: 
	        case 6: 
	        case 9: 
	        case 11: 
	            days = 30; 
	            break; 
	        case 2: 
	            if (isLeap(year)) { 
	                days = 29; 
	            } else { 
	                days = 28; 
	            } 
	            break; 
	        // Months outside 1..12 yield -1.
	        default: 
	            days = -1; 
	    } 
	    return days; 
	} 

	/** 
	 * 判断某一年是否是闰年 
	 *  
	 * @param year 
	 * @return 
	 */  
	public static boolean isLeap(int year) { 
	    // Year 1900 is divisible by 100 but not 400, so it is not leap, while 2000 is.
	    return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0); 
	}  
	

	/**
	 * 是否是本月的当天
	 * @param year
	 * @param month
	 * @param date
	 * @return
	 */
	public static boolean isMonthCurrentDay(int year, int month, int date, int adapterDay) {
		//过滤开头的上月日期
		if(adapterDay < 7 && date > 20){
			return false;
		}
		//过滤末尾的下月日期
		if(adapterDay > 20 && date < 15){
			return false;
		}
		
	    // Compared against today's values, with month 1-based like getCurrMonth.
	    return year == DateUtil.getCurrYear() && month == DateUtil.getCurrMonth() && date == getCurrDay();
	}


	
	public static long getTimeBetween(Long start, Long end){
		
        //毫秒ms
        Date date = new Date(end * 1000);
        Date date1 = new Date(start);
        
        // Only end is multiplied by 1000 above, so end is read as seconds and start as
        // milliseconds.
        long dt1 = date.getTime() - date1.getTime();
        long days = dt1 / (1000 * 60 * 60 * 24);
        long hours = (dt1 / (1000 * 60 * 60) - days * 24);
        long min =  dt1 / (1000 * 60);
        long miao = dt1 / 1000;
        
		// Returns the hours left over after whole days. A 50-hour difference gives days 2 and
		// hours 50 - 48 = 2.
		return hours;
		
	}
}
