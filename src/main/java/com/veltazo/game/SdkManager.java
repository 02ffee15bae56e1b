/*
 * Serves as the game's native entry point: static methods queue numbered messages onto one
 * Handler, and its handleMessage dispatches each to an instance method on the singleton. Those
 * methods drive ads through ADManager, read the OAID for login, save images to the gallery, show
 * the privacy page or close the activity. Results return to script code as strings run by
 * Cocos2dxJavascriptJavaBridge.evalString on the GL thread, with string arguments passed through
 * escapeJsString. init must run before any message is handled, since every handler path and
 * callback uses the stored activity.
 */
package com.veltazo.game;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import com.veltazo.xfzb.R;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.io.File;
import java.io.FileOutputStream;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.WebviewActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkManager {

    /**
     * Message codes shared by the static senders and the switch in handleMessage; each must stay
     * distinct or two actions would share one case.
     */
    private static final int MSG_LOGIN = 1;
    private static final int MSG_BANNERAD = 2;
    private static final int MSG_INTERSTITIALAD = 3;
    private static final int MSG_REWARDVIDEOAD = 4;
    private static final int MSG_CHOOSEIMAGE = 5;
    private static final int MSG_SAVEIMAGE = 6;
    private static final int MSG_HIDEBANNERAD = 7;
    private static final int MSG_WXPAY = 8;
    private static final int MSG_EXIT = 9;
    private static final int MSG_NATIVEAD = 10;
    private static final int MSG_PRIVACY = 11;


    private static SdkManager instance;
    /**
     * Set by init and read by every dispatch and callback; it is null before init.
     */
    private AppActivity activity = null;
    /**
     * Holds the id from the most recent pay call and is read later by onPaySuccess, so a second
     * pay before the callback replaces it.
     */
    private static int sId;

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();

        }
        return instance;
    }

    public void init(AppActivity activity) {

        this.activity = activity;
        // Gives ADManager the same activity, so banner views and script callbacks go through one
        // activity.
        ADManager.getInstance().init(activity);

    }


    /**
     * Static senders only build and post a Message; the action runs later in handleMessage, so the
     * caller returns before it happens.
     */
    public static void chooseImage() {

        Message message = new Message();
        message.what = MSG_CHOOSEIMAGE;
        handler.sendMessage(message);
    }

    public static void saveImage(String imagePath) {

        Message message = new Message();
        message.what = MSG_SAVEIMAGE;
        // The path travels in obj and is cast back to String in handleMessage.
        message.obj = imagePath;
        handler.sendMessage(message);
    }

    public static void login() {
        Message message = new Message();
        message.what = MSG_LOGIN;
        handler.sendMessage(message);
    }


    public static void showBannerAd() {
        Message message = new Message();
        message.what = MSG_BANNERAD;
        handler.sendMessage(message);
    }


    public static void hideBannerAd() {
        Message message = new Message();
        message.what = MSG_HIDEBANNERAD;
        handler.sendMessage(message);
    }

    public static void showInterstitialAd() {

        Message message = new Message();
        message.what = MSG_INTERSTITIALAD;
        handler.sendMessage(message);
    }

    public static void showRewardVideoAd() {
        Message message = new Message();
        message.what = MSG_REWARDVIDEOAD;
        handler.sendMessage(message);
    }

    public static void showNativeAd() {
        Message message = new Message();
        message.what = MSG_NATIVEAD;
        handler.sendMessage(message);
    }

    public static void pay(int id) {
        Log.i("ID",id+"");
        Message message = new Message();
        message.what = MSG_WXPAY;
        // Stored before the message is sent, so it is already set when the payment result is
        // reported.
        sId = id;
        handler.sendMessage(message);
    }

    public static int getChannel() {
        Log.i("getChannel","0");
        return 0;
    }

    public static void onPrivacyPolicy(){
        Message message = new Message();
        message.what = MSG_PRIVACY;
        handler.sendMessage(message);
    }

    public static void exit() {
        // sendEmptyMessage posts a message carrying only the code; handleMessage then finishes the
        // activity.
        handler.sendEmptyMessage(MSG_EXIT);
    }

    public static String getLanguage(){
        return  "zhcn";
    }

    public static boolean isRealName() {
        return false;
    }

    public void onSaveImage(String imagePath) {

        // decodeFile yields null for a missing or unreadable file; compress then throws,
        // saveImageToGallery returns false, and the script gets code 1.
        final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        boolean isSuccess = saveImageToGallery(bitmap);
        if (isSuccess) {
            // Result goes to the script as code 0 on success or 1 on failure, always on the GL
            // thread.
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("calljs","cc.saveImageCallback_android(0)");
                    Cocos2dxJavascriptJavaBridge.evalString("cc.saveImageCallback_android(0)");
                }
            });
        } else {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("calljs","cc.saveImageCallback_android(1)");

                    Cocos2dxJavascriptJavaBridge.evalString("cc.saveImageCallback_android(1)");
                }
            });
        }
    }

    public void onChooseImage() {

    }

    public void onLogin() {
        // The OAID arrives asynchronously and is used as the user id for tracking and for the
        // login callback.
        UMConfigure.getOaid(activity, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {

                Log.e("TAG", String.valueOf(oaid));

                // isFirst defaults to true, so the first login registers the OAID once and then
                // stores false; later logins skip registration.
                if (SharedPreferencesUtils.getBoolean(activity, "isFirst", true)) {
                    Tracking.setRegisterWithAccountID(oaid);
                    SharedPreferencesUtils.saveBoolean(activity, "isFirst", false);
                }
                Tracking.setLoginSuccessBusiness(oaid);
                // Always reports code 0, with the OAID as uid and the literal "token" as token.
                onLoginCallBack(0, oaid, "token");

            }
        });

    }


    public void onShowBannerAd() {

        ADManager.getInstance().showBannerAd();
    }


    public void onHideBannerAd() {

        ADManager.getInstance().closeBanner();
    }

    public void onShowInterstitialAd() {

    }

    public void onShowNativeAd() {
        ADManager.getInstance().showNativeAd();
    }

    public void onShowRewardVideoAd() {

        ADManager.getInstance().showRewardVideo();
    }


    private void wxPay() {
    }

    public void onLoginCallBack(final Integer code, final String uid, final String token) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For code 0 and uid abc this runs cc.loginCallback_android(0, "abc","token").
                String jsStr = "cc.loginCallback_android(" + code + ", \"" + escapeJsString(uid) + "\",\"" + escapeJsString(token) + "\")";
                Log.e("calljs",jsStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
            }
        });
    }

    public void onRewardVideoAdCallback(int code, String msg) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For code 1 and message a"b this runs cc.rewardVideoAdCallback_android(1,"a\"b").
                String jsStr = "cc.rewardVideoAdCallback_android(" + code + ",\"" + escapeJsString(msg) + "\")";
                Log.e("calljs",jsStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
            }
        });
    }

    public void onNativeAdShow(int code) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String jsStr = "cc.showNativeAdCallback_android(" + code + ")";
                Log.e("calljs",jsStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
            }
        });
    }

    public void onPaySuccess(int code,String msg){
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The code is sent inside quotes, so for sId 3, code 0 and message ok this runs
                // cc.payCallback_android(3,"0","ok").
                String jsStr = "cc.payCallback_android(" + sId + ",\"" + code + "\",\"" + escapeJsString(msg) + "\")";
                Log.e("calljs",jsStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
            }
        });
    }

    /**
     * Makes a value fit inside a quoted script literal: backslash and both quote marks get a
     * backslash prefix. String.valueOf turns null into the text null.
     */
    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public void onShowPrivacy() {
        // Opens the web view with a title extra under "name" and the address from the privacy
        // string resource under "url".
        Intent intent = new Intent(activity,WebviewActivity.class);
        intent.putExtra("name","隐私政策");
        intent.putExtra("url",activity.getResources().getString(R.string.privacy));
        activity.startActivity(intent);
    }

    /**
     * 将图片保存到相册
     */
    public boolean saveImageToGallery(Bitmap bitmap) {
        // 首先保存图片
        try {
            // Saving is attempted only when external storage is mounted; otherwise it returns
            // false.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
                if (!sdCardDir.exists()) { // 若目录不存在
                    // mkdir creates only the last folder and its result is not checked; a failure
                    // surfaces as an exception when the stream opens.
                    sdCardDir.mkdir();//建立文件夹
                }
                // The name is the current time in milliseconds plus .jpg.
                String fileName = System.currentTimeMillis() + ".jpg";
                File file = new File(sdCardDir, fileName);
                FileOutputStream fos = new FileOutputStream(file);
                // The finally block closes the stream even if compress or flush throws.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

                //将保存的图片插入相册
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
                // The scan broadcast asks the media scanner to index the new file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                activity.sendBroadcast(intent);
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * The no-argument constructor ties this handler to the Looper of the thread that initializes
     * SdkManager, so every dispatched action runs there.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Relies on init having run; otherwise activity is null and most cases fail.
            SdkManager sdkManager = SdkManager.getInstance();
            Log.i("HANDLER",msg.what+"");
            switch (msg.what) {
                case MSG_LOGIN:
                    sdkManager.onLogin();
                    break;
                case MSG_BANNERAD:
                    sdkManager.onShowBannerAd();
                    break;
                case MSG_INTERSTITIALAD:
                    sdkManager.onShowInterstitialAd();
                    break;
                case MSG_REWARDVIDEOAD:
                    sdkManager.onShowRewardVideoAd();
                    break;
                case MSG_CHOOSEIMAGE:
                    sdkManager.onChooseImage();
                    break;
                case MSG_SAVEIMAGE:
                    // Matches the String placed in obj by saveImage.
                    sdkManager.onSaveImage((String) msg.obj);
                    break;
                case MSG_HIDEBANNERAD:
                    sdkManager.onHideBannerAd();
                    break;
                case MSG_WXPAY:
                    sdkManager.wxPay();
                    break;
                case MSG_NATIVEAD:
                    sdkManager.onShowNativeAd();
                    break;
                case MSG_EXIT:
                    // Closes the game activity directly instead of going through a helper method.
                    sdkManager.activity.finish();
                    break;

                case MSG_PRIVACY:
                    sdkManager.onShowPrivacy();
                    break;
                default:
                    break;
            }
        }
    };

}
