/*
 * Loads the public pair-key list from an app asset chosen by the configured environment, and keeps
 * three authentication values in ACache: uuid, dataKey and anonymousTicket. saveAuthData decrypts
 * the ticket with AESUtil before storing all three values, and the getters read them back.
 * deleteAll removes the values and then has HBUserAgent and AuthenticationHelper act on the same
 * Context.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.utils;

import android.content.Context;

import com.melrelix.hbsecuritycomponent.authentication.xutils.Constants.HttpConstants;
import com.melrelix.hbsecuritycomponent.authentication.xutils.beans.PairKey;
import com.melrelix.authentication.utils.JsonUtils;
import com.melrelix.hbsecuritycomponent.component.AuthenticationHelper;
import com.melrelix.hbsecuritycomponent.component.HBUserAgent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AuthDataUtils {
	/**
	 * These cache keys are shared by saveAuthData, the getters and deleteAll, so renaming one
	 * orphans any data already stored under it.
	 */
	private static final String uuid_key = "uuid";
	private static final String dataKey_key = "dataKey";
	private static final String anonymousTicket_key = "anonymousTicket";
	
	/**
	 * Synchronized on the class, so concurrent callers read the asset one at a time.
	 */
	public static synchronized List<PairKey> getPairKeys(Context ctx) throws Exception{
		InputStream is = null;
		// The DEV and TEST environments read the _DEV asset, and every other value reads the
		// production asset; getEnvironment() must not return null, or equals throws.
		if (HttpConstants.getInstance().getEnvironment().equals(HttpConstants.getInstance().getDEV())
				|| HttpConstants.getInstance().getEnvironment().equals(HttpConstants.getInstance().getTEST())) {
			is = ctx.getAssets().open("sourcePublicPairKeys_DEV.txt");
		}else{			
			is = ctx.getAssets().open("sourcePublicPairKeys.txt");
		}	
		
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is)); 	
		String keys = null;
        List<PairKey> pairKeyList = null;
		if(is != null){
			// Only the first line is read, so the whole key list must be one JSON array on a
			// single line.
			keys = bufferedReader.readLine();
			pairKeyList = JsonUtils.StringToObjectArray(keys, PairKey.class);
		}
		
		return pairKeyList;
	}
	
	public static String getUUid(Context ctx){
		String uuid = "";
		// Any exception from the cache is printed and leaves the empty string as the result;
		// otherwise the cached value is returned unchanged.
		try{
			ACache cache = ACache.get(ctx);
			uuid = cache.getAsString(uuid_key);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return uuid;
	}
	
	public static String getAnonymousTicket(Context ctx){
		String anonymousTicket = "";
		try{
			ACache cache = ACache.get(ctx);
			anonymousTicket = cache.getAsString(anonymousTicket_key);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return anonymousTicket;
	}
	
	public static String getDataKey(Context ctx){
		String dataKey = "";
		try{
			ACache cache = ACache.get(ctx);
			dataKey = cache.getAsString(dataKey_key);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return dataKey;
	}
	
	public static void saveAuthData(Context ctx,String vlue,String key,String uuid)throws Exception{
		// vlue is the Base64 AES ciphertext of the ticket under key; it is decrypted before
		// anything is cached, so a decryption failure throws and leaves the cache untouched.
		String anonymousTicket = AESUtil.decrypt(key, vlue);
		
		ACache cache = ACache.get(ctx);
		cache.put(uuid_key, uuid);
		// The key is stored in the cache next to the decrypted ticket and can be read back through
		// getDataKey.
		cache.put(dataKey_key, key);
		cache.put(anonymousTicket_key, anonymousTicket);
	}
	
	/**
	 * 清除缓存的认证数据
	 * @param ctx
	 * @throws Exception
	 */
	public static void deleteAll(Context ctx)throws Exception{
		// The cache entries go first, so if the HBUserAgent or AuthenticationHelper call then
		// throws, the values are already removed.
		ACache cache = ACache.get(ctx);
		cache.remove(uuid_key);
		cache.remove(dataKey_key);
		cache.remove(anonymousTicket_key);

		HBUserAgent.getInstance().deletTicket(ctx);

		AuthenticationHelper.getInstance().synsCookie(ctx);
	}
}
