/*
 * Builds a fresh set of request parameters on each call from push, login and device helpers; the
 * class holds no state.
 */
package cn.lorrato.jianloulepai.model.user;

import android.content.Context;

import cn.lorrato.jianloulepai.utils.DeviceUtils;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.UDIDUtil;
import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 *  网络请求参数
 **/
public class HttpParams {


    /**
     * Adds registrationID, ocKey and UUID as top-level keys, then gathers six device values in a
     * map that is sent as one nested systemInfo value.
     */
    public static RequestParams getPostParams(Context context) {
        RequestParams params = new RequestParams();
        try {
            params.put("registrationID", JPushInterface.getRegistrationID(context));
            params.put("ocKey", LoginUtils.getOcKetString(context));
            params.put("UUID", UDIDUtil.getUDID(context));
            Map<String,String> sysinfo = new HashMap<String,String>();
            sysinfo.put("clientType","Android");                 // 客户端类型
            sysinfo.put("systemName","Android");                 // 系统名称
            sysinfo.put("systemVersion", DeviceUtils.getSystemVersion());       // 系统版本
            // deviceToken repeats the same registration ID already sent at the top level.
            sysinfo.put("deviceToken", JPushInterface.getRegistrationID(context));          // 设备令牌
            sysinfo.put("name", DeviceUtils.getDeviceName()); // 设备名称
            sysinfo.put("identifier",DeviceUtils.getDeviceIMEI(context));      // 移动设备辨识码 手机拨号页输入*#06# 获取
            // Added only after all six map entries are filled, so if a helper throws, systemInfo
            // is absent rather than partial, while any top-level keys already put remain.
            params.put("systemInfo", sysinfo);
        }catch (Exception e){
            // 出错时返回已填入的参数
        }
        return params;
    }

}
