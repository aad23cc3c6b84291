/*
 * Downloads a certificate over HTTP GET and stores its bytes through CertSaver under the key
 * name_version in the "crt" cache, unless a cached entry's version is not older and the entry is
 * not abnormal. The static connection field is shared across calls: it is opened per download and
 * set back to null in the finally block.
 */
package app.net.http;

import android.content.Context;
import android.text.TextUtils;

import app.codec.NetworkStatus;
import app.debug.DebugLog;
import app.web.CacheIndex;
import app.web.CertSaver;
import app.web.CrtInfo;
import app.web.TradeView;
import app.web.http.HttpUtils2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class CrtDownloader
{

	private static HttpURLConnection connection = null;

	/**
	 * 下载证书并保存到本地缓存，本地已有不旧的版本时跳过
	 */
	public static void downloadCrt( Context manager , CrtInfo crtInfo )
	{
		if ( manager == null || crtInfo == null || isBlank( crtInfo.getUrl() ) )
			return;

		CacheIndex.CacheEntry cache = CertSaver.loadCache( "crt", crtInfo.name + "_" + crtInfo.version, manager );

		DebugLog.error( "downloadCrt", "downloadCrt == " + crtInfo.getUrl() );
		if ( cache != null )
		{
			// 本地已有证书 且不比要下载的旧
			String localVersion = cache.certPath;
			// The version is whatever follows the first underscore of certPath: "ca_3" gives "3",
			// and a path with no underscore is used whole, because indexOf returns -1 and -1 + 1 =
			// 0.
			localVersion = localVersion.substring( localVersion.indexOf( "_" ) + 1 );

			// String compareTo compares character by character, so "10" sorts before "9" and would
			// count as older.
			if ( localVersion.compareTo( crtInfo.version ) >= 0 && !cache.isAbnormal() )
			{
				DebugLog.error( "downloadCrt", "downloadCrt == " + crtInfo.getUrl() + "本地已经有了  不用去下载" );
				return;
			}
		}

		InputStream is = null;
		ByteArrayOutputStream baos = null;

		try
		{
			if ( !NetworkStatus.isAvailable( manager ) )
				return;

			// 获取证书下载信息
			if ( CrtDownloader.connection == null )
			{
				TradeView.getDownHttpsCrtInfo();
			}

			connection = HttpUtils2.openConnection( crtInfo.getUrl() );

			connection.setRequestMethod( "GET" );// 设置请求方法为GET
			connection.connect();

			int responseCode = connection.getResponseCode();
			if ( responseCode == HttpURLConnection.HTTP_OK )
			{
				is = connection.getInputStream();
				baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];

				int read = 0;
				// Stops when read returns 0 or -1, the end of the stream.
				while ( ( read = is.read( buffer ) ) > 0 )
				{
					baos.write( buffer, 0, read );
					baos.flush();
				}

				// 保存文件
				CertSaver.save( "crt", crtInfo.name + "_" + crtInfo.version, baos.toByteArray(), 0, manager );
				is.close();
				baos.close();

			}

		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		finally
		{
			if ( connection != null )
			{
				try
				{
					// Resetting the shared field to null makes the next call run the
					// getDownHttpsCrtInfo branch again.
					connection.disconnect();
					connection = null;
				}
				catch ( Exception e )
				{
				}
			}
		}
	}

	/**
	 * Returns true for null or "", but a whitespace-only string counts as not blank.
	 */
	public static boolean isBlank( String str )
	{
		return ( str == null || TextUtils.isEmpty( str ) );
	}
}
