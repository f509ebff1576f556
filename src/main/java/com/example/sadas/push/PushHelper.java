/*
 * Sets up push messaging in two stages: preInit configures the ACCS channel and pre-initializes
 * UMConfigure, and init, which does anything only once the user has agreed to the privacy policy,
 * fully initializes the SDK and registers the device. A successful registration sends the device
 * token on, reports an alias, stores the token in shared preferences and registers the vendor
 * channels. Notification clicks go to a shared handler that either starts the activity named in
 * the message or parses the specific payload and routes it through MainHelper. getRomProperty
 * reads system properties through getprop to decide whether registration is skipped.
 */
package com.example.sadas.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.sadas.api.GlobalScopeUtils;
import com.example.sadas.ext.ContextExtKt;
import com.example.sadas.main.MainHelper;
import com.example.sadas.store.UserKt;
import com.example.sadas.utils.LogHelper;
import com.example.sadas.utils.SpHelperKt;
import com.google.gson.Gson;
import com.gyf.immersionbar.OSUtils;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.common.UPLog;
import com.umeng.message.entity.UMessage;
import com.vivo.push.PushClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    private static final String TAG = "PushHelper";
    /**
     * Put under ACTION_FROM on intents started from a notification click, marking them as coming
     * from a push.
     */
    private static final String mPush = "push";
    /**
     * Key in the message extras whose value is parsed as JSON into UPushSpecificData for custom
     * routing.
     */
    private static final String mSpecific = "specific";

    /**
     * System property read through getRomProperty for the ROM version check in init.
     */
    public static String KEY_MIUI_VERSION = "ro.build.version.incremental";


    /**
     * Shared handler given to PushAgent in init; launchApp and openUrl keep the SDK default
     * behaviour and only add logging.
     */
    private static UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {

        @Override
        public void launchApp(Context context, UMessage uMessage) {
            super.launchApp(context, uMessage);
            LogHelper.d(TAG, "通知点击--打开app");
        }

        @Override
        public void openUrl(Context context, UMessage uMessage) {
            super.openUrl(context, uMessage);
            LogHelper.d(TAG, "通知点击--打开h5页");
        }

        @Override
        public void openActivity(Context context, UMessage uMessage) {
            LogHelper.d(TAG, "通知点击--打开activity页");
            try {
                // Without a target class name there is nothing to start, so the click is ignored.
                if (uMessage.activity == null || TextUtils.isEmpty(uMessage.activity.trim())) {
                    return;
                }

                Intent intent = new Intent();
                // Every extra with a non-null key is copied, so the target activity receives the
                // message fields as string extras.
                if (uMessage != null && uMessage.extra != null) {
                    for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (key != null) {
                            intent.putExtra(key, value);
                        }
                    }
                }
                // Set after the copy loop, so it overrides any message extra with the same name.
                intent.putExtra("ACTION_FROM", mPush);
                intent.setClassName(context, uMessage.activity);
                // Needed because context need not be an Activity, and starting an activity from a
                // non-Activity context without this flag fails.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Throwable t) {
                // Any failure, such as an unknown class name, is logged here instead of escaping
                // the click callback.
                UPLog.e("UmengNotificationClickHandler", "openActivity error:", t.getMessage());
            }
        }

        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {
            super.dealWithCustomAction(context, uMessage);
            // Without extras there is no payload to route.
            if (uMessage.extra == null) {
                return;
            }
            LogHelper.d(TAG, "通知点击--自定义" + uMessage.extra.entrySet());
            for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
                Object key = entry.getKey();
                if (key instanceof String) {
                    // Only the entry under the specific key is routed; other extras are just
                    // logged above.
                    if (mSpecific.equals(key)) {
                        String specificJson = entry.getValue().toString();
                        LogHelper.d(TAG, "通知点击--自定义参数内容" + specificJson);
                        try {
                            Gson gson = new Gson();
                            // Gson maps the JSON onto UPushSpecificData, whose id, type and
                            // targetValue are then handed to pushActivityRoute.
                            UPushSpecificData specificData = gson.fromJson(specificJson, UPushSpecificData.class);
                            // A null result ends the whole handler, so later entries are not
                            // examined.
                            if (specificData == null) {
                                LogHelper.d(TAG, "通知点击--json解析对象为null");
                                return;
                            }
                            String id = specificData.getId();
                            String type = specificData.getType();
                            String targetValue = specificData.getTargetValue();
                            pushActivityRoute(context, type, id, targetValue);
                        } catch (Exception e) {
                            // Malformed JSON is logged and the loop continues with the remaining
                            // entries.
                            LogHelper.d(TAG, "通知点击--json解析出现异常");
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    };

    /**
     * Needs no privacy consent, so it can run before init; a failure in the ACCS setup is printed
     * but does not stop UMConfigure.preInit below.
     */
    public static void preInit(Application context) {
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + PushConstants.APP_KEY);//格式为：umeng:xxxxxx
            builder.setAppSecret(PushConstants.MESSAGE_SECRET);
            // The same default tag is given to TaobaoRegister below, so both refer to this ACCS
            // config.
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // SDK logging is turned off before pre-initialization.
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(context, PushConstants.APP_KEY, ContextExtKt.getChannel(context));
    }

    public static void init(Application context) {
        // The consent flag saved in shared preferences defaults to false, so nothing is
        // initialized until the user has agreed.
        Boolean agreePolicy = SpHelperKt.getSpValue("agree_privacy_policy_key", false);
        if (!agreePolicy) {
            return;
        }
        UMConfigure.init(context, PushConstants.APP_KEY, ContextExtKt.getChannel(context)
                , UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);

        // Logged on every device, not only on XiaoMi ones.
        LogHelper.d(TAG,"小米手机版本号码"+getRomProperty(KEY_MIUI_VERSION) );

        // A substring test on the incremental build value; on a match the whole branch is skipped,
        // so neither registration, the channel name nor the click handler is set.
        if (OSUtils.isXiaoMi() && getRomProperty(KEY_MIUI_VERSION).contains("14.0.2")){
            // 该版本的小米系统不注册推送
        }else {
            PushAgent mPushAgent = PushAgent.getInstance(context);
            //注册推送服务，每次调用register方法都会回调该接口
            mPushAgent.setDisplayNotificationNumber(0);
            mPushAgent.register(new UPushRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    // Runs on every successful register call, so the steps below can repeat for
                    // the same token.
                    LogHelper.i(TAG, "deviceToken --> " + deviceToken);
                    // Order here: the token goes to GlobalScopeUtils, the alias is reported with
                    // the user report id, the token is saved under j_push_registration_id_key,
                    // then the vendor channels are registered, so they are only registered after a
                    // successful registration.
                    GlobalScopeUtils.INSTANCE.pushToken(deviceToken);
                    reportAlias(context, UserKt.getReportId(), "DEVICE_MESSAGE");
                    SpHelperKt.putSpValue("j_push_registration_id_key", deviceToken);
                    // context is the Application passed to init, which matches the Application
                    // parameter of registerDeviceChannel.
                    registerDeviceChannel(context);
                }

                @Override
                public void onFailure(String code, String desc) {
                    LogHelper.e(TAG, "register failure：--> code:" + code + ",desc:" + desc);
                }
            });
            //设置通知渠道名称
            mPushAgent.setNotificationChannelName("推送通知");
            //设置通知点击处理
            mPushAgent.setNotificationClickHandler(clickHandler);
        }
    }

    /**
     * Binds the alias and its type to this device; the result arrives asynchronously and is only
     * logged, with no retry on failure.
     */
    public static void reportAlias(Context context, String alias, String aliasType) {
        PushAgent.getInstance(context).setAlias(alias, aliasType, (isSuccess, message) -> {
            if (isSuccess) {
                LogHelper.i(TAG, "别名上报成功,message-->" + message + "alias-->" + alias);
            } else {
                LogHelper.i(TAG, "别名上报失败,message-->" + message + "alias-->" + alias);
            }
        });
    }

    /**
     * Calls each vendor registrar in a fixed order; the vivo support check is only logged and does
     * not stop VivoRegister.register from being called.
     */
    private static void registerDeviceChannel(Application application) {
        MiPushRegistar.register(application, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", false);
        LogHelper.d("小米推送", "小米推送注册");
        HuaWeiRegister.register(application);
        LogHelper.d("华为推送", "华为推送注册");
        OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        LogHelper.d("oppo推送", "oppo推送注册");
        LogHelper.d("vivo推送", "vivo推送是否支持注册-->" + PushClient.getInstance(application).isSupport());
        VivoRegister.register(application);
        LogHelper.d("vivo推送", "vivo推送注册");
        HonorRegister.register(application);
        LogHelper.d("honor推送", "honor推送注册");
    }


    /**
     * @return 是否是主进程，是返回true
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }


    /**
     * Any exception from MainHelper is caught and discarded, so a failed route leaves the click
     * with no visible effect and callers see no error.
     */
    public static void pushActivityRoute(Context context, String type, String id, String targetValue){
        try {
            MainHelper.INSTANCE.startMainByPush(context, type, id, targetValue);
        }
        catch (Exception e){
        }
    }

    /**
     * Reads a system property through the getprop shell command. Returns the first output line, ""
     * when the command fails, or null when there is no output. The process, when one was started,
     * is destroyed after use.
     */
    public static String getRomProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            // The property name is appended to the command, for example getprop
            // ro.build.version.incremental.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first line is read; readLine gives null when the command prints nothing.
            line = input.readLine();
        } catch (Exception ex) {
            ex.printStackTrace();
            // The finally block still closes the reader and destroys the process before this value
            // is returned.
            return "";
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (p != null) {
                // Destroying the process releases it whether or not its output was read to the
                // end.
                p.destroy();
            }
        }
        return line;
    }

}
