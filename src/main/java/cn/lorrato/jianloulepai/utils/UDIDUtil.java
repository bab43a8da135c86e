/*
 * Supplies a per-install device identifier. getUDID returns the value cached under the "udid" key,
 * and only on a miss derives one from telephony and Android IDs and stores it, so later calls
 * return the same string.
 */
package cn.lorrato.jianloulepai.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.lorrato.jianloulepai.utils.permissionutil.PermissionUtil;

import java.util.UUID;

public class UDIDUtil {

	private static final String UDID = "udid";

	public static String getUDID(Context cxt){
		String udid = CacheUtils.get(cxt).getAsString(UDID);
		if(TextUtils.isEmpty(udid)){
			udid = generateUDID(cxt);
			CacheUtils.get(cxt).put(UDID, udid);
		}
		return udid;
	}

	public static String generateUDID(Context cxt){

		if (Build.VERSION.SDK_INT >= 23) {
			PermissionUtil.requestPermissions(cxt, 1,false, Manifest.permission.READ_PHONE_STATE);
		}

		final  TelephonyManager tm = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Prefixing with "" turns a null ID into the text "null", so hashCode is never called on
		// null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + Settings.Secure.getString(cxt.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// The Android ID hash fills the high 64 bits; the device ID hash shifted up 32 bits, OR'd
		// with the SIM serial hash, fills the low 64 bits.
		UUID deviceUuid = new UUID((long) androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String uniqueId = deviceUuid.toString();
		return uniqueId;
	}

}
