/*
 * Static file helpers for an Android app: create, delete, rename, size and list files by path;
 * read and write files in the app's private files directory; and append timestamped text to
 * several log files. Private-file helpers go through the Context's openFileInput and
 * openFileOutput, so names there are relative to that directory. Path-based helpers use java.io
 * directly. Several helpers print exceptions and return an empty or null result, while the
 * path-based helpers and write(Context, String) throw to the caller.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.utils;

import com.melrelix.authentication.utils.HBECLog;
import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文件工具类
 */
public class FileUtils {
	
	/**
	 * 在指定目录下创建文件对象，目录不存在时先创建目录
	 * 
	 * @param dirPath
	 * @param fileName
	 * @return
	 * @throws Exception
	 */
	public static File createFile(String dirPath, String fileName) throws Exception {
		// Only the directory is created here; the returned File is not created on disk.
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, fileName);
	}
	
	/**
	 * 删除应用私有目录下的指定文件
	 * 
	 * @param context
	 * @param fileName
	 */
	public static  void delete(Context context, String fileName){
		// The name is resolved against getFilesDir(), the same directory that read and write use
		// through the Context.
		String pathPrefix = context.getFilesDir().getAbsolutePath();
		File file = new File(pathPrefix, fileName);
		HBECLog.i("delete", file.getAbsolutePath());
		file.delete();
	}
	
	/**
	 * 删除指定路径的指定文件
	 * @param filePath String 文件路径及名称 如c:/fqf.txt
	 */
	public static boolean deleteFileWithPath(String filePath) throws Exception {
		SecurityManager checker = new SecurityManager();
		File myFilePath = new File(filePath);
		checker.checkDelete(filePath);
		// Only regular files are deleted, and directories or missing paths return false; true is
		// returned whenever the path is a file, whatever delete reports.
		if (myFilePath.isFile()) {
			myFilePath.delete();
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 获取某个文件的大小 *
	 * 
	 * @param filePath
	 * @return 返回文件的大小 单位为byte
	 */
	public static long getFileSize(String filePath) {
		File f = new File(filePath);
		// File.length() returns 0 for a missing file, so absence reads as size 0.
		return f.length();
	}

	/**
	 * 列出指定路径下的文件夹
	 * 
	 * @param filePath
	 *            文件路径
	 * @return List 文件夹路径 LIST
	 * @throws Exception
	 */
	public static List<String> listPath(String filePath) throws Exception {
		List<String> filelist = new ArrayList<String>();
		SecurityManager checker = new SecurityManager();
		File path = new File(filePath);
		checker.checkRead(filePath);
		if (path.isDirectory()) {
			// Non-directories and hidden entries (names starting with a dot) are skipped; if
			// filePath is not a directory, the list comes back empty.
			for (File file : path.listFiles()) {
				if (file.isDirectory() && !file.getName().startsWith(".")) {
					filelist.add(file.getAbsolutePath());
				}
			}
		}
		return filelist;
	}

	/**
	 * 
	 * 重命名文件
	 * 
	 * @param orgFilePathAndName
	 *            String 原文件路径及名称 如c:/fqf.txt
	 * @param newFilePathAndName
	 *            String 新的文件路径及名称 如c:/fqf.txt
	 * @return boolean true 成功 false 失败
	 */
	public static boolean reNamePath(String orgFilePathAndName,
			String newFilePathAndName) throws Exception {
		// The boolean from renameTo is returned as is, and false covers any failure, such as a
		// missing source.
		return new File(orgFilePathAndName).renameTo(new File(
				newFilePathAndName));
	}
	
	/**
	 * 读取文件
	 * 
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static  String read(Context context, String fileName){
		try {
			// A missing file makes openFileInput throw, which gives "", but a read error inside
			// readInStream passes its null through.
			FileInputStream in = context.openFileInput(fileName);
			return readInStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 读取文件数据
	 * 
	 * @param in
	 * @return 读取失败时返回null
	 */
	public static  String readInStream(InputStream in) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			// Copies in 512-byte chunks until read returns -1; toString then decodes the bytes
			// with the platform default charset.
			byte[] buffer = new byte[512];
			int length = -1;
			while ((length = in.read(buffer)) != -1) {
				outStream.write(buffer, 0, length);
			}
			outStream.close();
			// The caller's stream is closed here on success, so it cannot be reused afterwards.
			in.close();
			return outStream.toString();
		} catch (IOException e) {
			return null;
		}
	}
	
	/**
	 * 写入文件到 /data/data/packagename/files文件夹下
	 * 
	 * @param context
	 * @param fileName
	 * @param content
	 */
	public static  void write(Context context, String fileName, String content){
		try {	
			// A null content is written as an empty file rather than failing.
			if (content == null)
				content = "";
			// MODE_PRIVATE replaces any existing content of the file.
			FileOutputStream fos = context.openFileOutput(fileName,
					Context.MODE_PRIVATE);
			fos.write(content.getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 以追加方式写入私有文件 hbauthenticationlog.txt
	 * 
	 * @param context 
	 * @param content 待写入的内容
	 */
	public static  void  write_append(Context context,String  content){
		
		try{
			String forDate="";
			// hh gives a 12-hour hour and the pattern has no AM/PM field, so 21:05 prints as
			// 09:05.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			if(sdf.format(new Date())!=null){
				forDate=sdf.format(new Date()).toString();
			}		
			
			// The entry is written without a trailing newline.
			content=forDate+"   "+content;
	
			// MODE_APPEND adds to hbauthenticationlog.txt in the private files directory, the same
			// file that write(Context, String) appends to.
			FileOutputStream bw = context.openFileOutput("hbauthenticationlog.txt", context.MODE_APPEND);	
			bw.write(content.getBytes());
			bw.close();
			
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * 以追加方式写入文件 hbauthentication_log（相对路径）
	 * 
	 * @param context
	 * @param content 待写入的内容
	 */
	public static  void  write_append1(Context context,String  content){
		BufferedWriter bw = null;
		FileWriter fw=null;
		
		try{
			String forDate="";
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			if(sdf.format(new Date())!=null){
				forDate=sdf.format(new Date()).toString();			
			}			
				
			// The relative name resolves against the process working directory, not the app's
			// files directory.
			fw=new FileWriter("hbauthentication_log", true);
			bw=new BufferedWriter(fw);
				
			content=forDate+"[]"+content;
			// Each entry ends with "\n" followed by the platform line separator, which leaves a
			// blank line between entries.
			bw.write(content+"\n");
			bw.newLine();
			bw.flush();
			
			bw.close();
			fw.close();
		
		
		}catch(IOException e){
			e.printStackTrace();
			// Closing on failure is best-effort, and a second IOException is ignored.
			try{
				if(bw!=null){
					bw.close();
				}
				if(fw!=null){
					fw.close();
				}
			}catch (IOException e1) {
				
			}
		}
		
	}
	
	/**
	 * 写入外部存储文件 hbauthenticationlog/1.txt（覆盖原内容）
	 * 
	 * @param context
	 * @param content 待写入的内容
	 */
	public static  void  write_append2(Context context,String  content){
		try {			
			// The directory sits under the external storage root, and mkdir creates only this last
			// level.
			File fileParent=new File (Environment.getExternalStorageDirectory().getAbsolutePath()+"/hbauthenticationlog");
			if(!fileParent.exists()){
				fileParent.mkdir();
			}
			
			File file=new File (fileParent, "1.txt");
			if(!file.exists()){
				file.createNewFile();
			}
			FileOutputStream fOut;
		    // Without the append flag, the stream truncates, so 1.txt holds only the latest
		    // content; a null content throws NullPointerException, which the IOException handler
		    // does not catch.
		    fOut = new FileOutputStream (file);
	 
	        fOut.write (content.getBytes ());
	        fOut.close();
			
        }catch (IOException e) {
            e.printStackTrace ();
        }
	}
	
	/**
	 * 以追加方式写入私有文件 /data/data/package/files/hbauthenticationlog.txt<br>
	 * 
	 * @param context
	 * @param content 待写入的内容
	 */
	public static  void  write(Context context,String  content) throws Exception{
		// Same timestamped append to hbauthenticationlog.txt as write_append, but any exception
		// reaches the caller.
		String forDate="";
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		if(sdf.format(new Date())!=null){
			forDate=sdf.format(new Date()).toString();			
		}	
		
		content=forDate+"   "+content;
		
		FileOutputStream bw = context.openFileOutput("hbauthenticationlog.txt", context.MODE_APPEND);
		
		bw.write(content.getBytes());	
		
        bw.close();
	}

	public static void writeToFile(String  content,String  filePath) throws Exception{				
		// The true flag opens in append mode, creating the file if it is absent; each call adds
		// content plus one line separator.
		FileWriter writer = new FileWriter(filePath,true);
		BufferedWriter bufferwriter = new BufferedWriter(writer);
		
		bufferwriter.write(content);
		bufferwriter.newLine();
		bufferwriter.flush();
		bufferwriter.close();
	}

}
