/*
 * Loads fonts from the app's assets by path and caches each Typeface in a Hashtable keyed by that
 * path, so repeat calls reuse it.
 */
package cn.galvizo.acg.util;

import android.graphics.Typeface;

import cn.galvizo.emstock.EMApplication;

import java.util.Hashtable;
import java.util.Map;

public class TypefaceUtils {

	private static Map<String, Typeface> typefaceMap = new Hashtable<>();

	/**
	 * Asset path of a bundled font, meant as the getTypeface key.
	 */
	public static String PATH_HelveticaLTStd_Roman = "HelveticaLTStd-Roman.otf";

	public static Typeface getTypeface(String path){
		Typeface typeface = typefaceMap.get(path);
		if(typeface == null){
			synchronized (typefaceMap) {
				typeface = Typeface.createFromAsset(EMApplication.getInstance().getAssets(), path);
				typefaceMap.put(path, typeface);
			}
		}
		return typeface;
	}

}
