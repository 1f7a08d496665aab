/*
 * Measures a file, or a directory by recursively summing its files, and turns the byte count into
 * a number in a chosen unit or into text with an automatic unit. The public methods catch and log
 * any exception raised while measuring, and the size then counts as 0. Measuring a path that does
 * not exist creates an empty file there.
 */
package com.belvaren.cloud.linfen.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtil {


	//定义GB的计算常量
	private static final int GB = 1024 * 1024 * 1024;
	//定义MB的计算常量
	private static final int MB = 1024 * 1024;
	//定义KB的计算常量
	private static final int KB = 1024;

	/**
	 * These are the values getFileOrFilesSize accepts; any other value makes it return 0.
	 */
	public static final int SIZETYPE_B = 1;//获取文件大小单位为B的double值
	public static final int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值
	public static final int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值
	public static final int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值

	/*
     * 获取指定文件大小，单位由sizeType指定
    */
	public static double getFileOrFilesSize(String filePath,int sizeType){
		// If reading fails, totalSize stays 0 and the failure is only logged.
		File file = new File(filePath);
		long totalSize = 0;
		try {
			if(file.isDirectory()){
				totalSize = getFileSizes(file);
			}else{
				totalSize = getFileSize(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取文件大小","获取失败!");
		}
		return FormetFileSize(totalSize,sizeType);
	}

    /*
     * 获取自动适应文件大小
    */
	public static String getAutoFileOrFilesSize(String filePath){
		File file = new File(filePath);
		long totalSize = 0;
		try {
			if(file.isDirectory()){
				totalSize = getFileSizes(file);
			}else{
				totalSize = getFileSize(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取文件大小","获取失败!");
		}
		return FormetFileSize(totalSize);
	}

	/*
     * 自动计算文件大小
     */
	private static long getFileSize(File file) throws Exception
	{
		long size = 0;
		if (file.exists()){
			// Opening the stream throws if the file cannot be read, which aborts the whole
			// measurement and makes the public methods report 0.
			FileInputStream fis = new FileInputStream(file);
			try {
				// The size comes from the file's length.
				size = file.length();
			} finally {
				fis.close();
			}
		}else{
			file.createNewFile();
			Log.e("获取文件大小","文件不存在!");
		}
		return size;
	}

	/*
     * 自动计算文件夹大小
     */
	private static long getFileSizes(File f) throws Exception
	{
		long size = 0;
		// listFiles returns null when the folder cannot be listed; the loop then throws and the
		// whole total becomes 0.
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++)
		{
			if (flist[i].isDirectory())
			{
				size = size + getFileSizes(flist[i]);
			}
			else
			{
				size = size + getFileSize(flist[i]);
			}
		}
		return size;
	}

    /*
     * 动态转换文件大小
    */
	private static String FormetFileSize(long fileSize) {
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		// 1536 bytes is below MB, so it becomes 1.50KB, and 512 bytes gives 512.00B. The decimal
		// separator follows the default locale.
		if (fileSize == 0){
			return "0B";
		}
		if (fileSize < KB) {
			fileSizeString = df.format((double) fileSize) + "B";
		}else if (fileSize < MB) {
			fileSizeString = df.format((double) fileSize / KB) + "KB";
		}else if (fileSize < GB) {
			fileSizeString = df.format((double) fileSize / MB) + "MB";
		}else{
			fileSizeString = df.format((double) fileSize / GB) + "GB";
		}
		return fileSizeString;
	}

    /*
     * 转换文件大小 可指定大小类型
    */
	private static double FormetFileSize(long fileSize, int sizeType) {
		// Locale.US keeps a dot as the separator so Double.valueOf can parse the formatted text.
		// Results keep two decimals, so 1536 bytes in KB gives 1.5.
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		double sizeInUnit = 0;
		switch (sizeType) {
			case SIZETYPE_B:
				sizeInUnit = Double.valueOf(df.format((double) fileSize));
				break;
			case SIZETYPE_KB:
				sizeInUnit = Double.valueOf(df.format((double) fileSize / KB));
				break;
			case SIZETYPE_MB:
				sizeInUnit = Double.valueOf(df.format((double) fileSize / MB));
				break;
			case SIZETYPE_GB:
				sizeInUnit = Double.valueOf(df.format((double) fileSize / GB));
				break;
			default:
				break;
		}
		return sizeInUnit;
	}
}
