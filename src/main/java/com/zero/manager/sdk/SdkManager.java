/*
 * Connects a Unity game's script layer to the ZwPlatform SDK. Script-facing methods take a
 * JSONArray of arguments and return a string, which is empty for most calls, and many SDK calls
 * are posted to the UI thread of UnityPlayer.currentActivity. start calls initSDK, which registers
 * one listener through setUserListener. That listener's callbacks are the only way login, logout,
 * payment and exit results reach the scripts, as Lua events sent through UnityUtils.SendLuaEvent.
 * Login, logout, pay and the back-key exit flow therefore depend on initSDK having run first.
 */
package com.zero.manager.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.sy7.ActivityUtils;
import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.zero.define.NativeDefine;
import com.zero.main.BaseManager;
import com.zongwan.game.sdk.ZwPayParams;
import com.zongwan.game.sdk.verify.ZwToken;
import com.zongwan.mobile.platform.ZwInitListener;
import com.zongwan.mobile.platform.ZwPlatform;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkManager extends BaseManager
{  
    boolean canEnterGame=true;

    public SdkManager()
    {
    	
	
    }

    /**
     * The bundle is ignored, and initialization is deferred to the UI thread, so start returns
     * before the SDK is initialized.
     */
    @Override
    public void start( final Bundle bundle )
    {
        UnityPlayer.currentActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                // isSDKEnabled() always returns true, so this branch always runs.
                if( isSDKEnabled() )
                {
                    try
                    {
                    	
                    	initSDK(null);
                    	
                    }
                    catch( Exception e )
                    {
                        // An initialization failure is shown to the player as a toast with the
                        // exception message and is not rethrown, so start still completes
                        // normally.
                        ActivityUtils.toast( e.getMessage() );
                    }
                }
            }
        } );
    }

    /* PUBLIC (exposed to external code) */

    public boolean isSDKEnabled()
    {
        return true;
    }
    private boolean isInited = false;
	/**
	 * These three flags are private and never assigned after construction, so they keep their
	 * false values and getIsDowningApk always returns "0".
	 */
	private boolean isCheckedVersion = false;
	private boolean isDowningApk = false;
	private boolean isNeedCallLoginAfterCheckVersion = false;
	
    /**
     * The argument is never read, which is why start can pass null. The orientation is set on the
     * calling thread, while the listener registration runs later on the UI thread.
     */
    public String initSDK( final JSONArray data ) throws JSONException
    {
		ZwPlatform.getInstance().zwSetScreenOrientation(2);// 设置屏幕方向
		
		UnityPlayer.currentActivity.runOnUiThread( new Runnable()
        {
			@Override
			public void run() {
				isInited = true;//初始化标识
				setUserListener();
			}
        } );
		
        return "";
    }
    
    public String isSDKEnabled( final JSONArray data ) throws JSONException
    {
        return isSDKEnabled() ? "true" : "false";
    }

    /**
     * The result is not returned here. It arrives later in onLoginResult and is forwarded as
     * EVENT_SDK_MANAGER_LOGIN.
     */
    public String login( final JSONArray data ) throws JSONException
    {
        Log.e("开始登录。。。。。。。。","");
        UnityPlayer.currentActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                ZwPlatform.getInstance().login(UnityPlayer.currentActivity);
            }
        } );

        return "";
    }

    /**
     * Differs from userPt only in the integer passed to getUserAndPrivacy (2 here, 1 there). Both
     * run on the calling thread.
     */
    public String yinSi( final JSONArray data ) throws JSONException
    {
        ZwPlatform.getInstance().getUserAndPrivacy(UnityPlayer.currentActivity, 2);
        return "";
    }
    public String userPt( final JSONArray data ) throws JSONException
    {
        ZwPlatform.getInstance().getUserAndPrivacy(UnityPlayer.currentActivity, 1);
        return "";
    }

    /**
     * Builds the payload with empty uid and token. For example, loginFailed("logout_success")
     * yields {"uid":"","token":"","error":"logout_success"}. The fixed fallback string is returned
     * only if the JSON build throws.
     */
    private String loginFailed(String error)
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put( "uid", "" );
            json.put( "token", "" );
            json.put( "error", error);
            return json.toString();
        }
        catch( JSONException e )
        {
            e.printStackTrace();
        }
        return "login_success + jsonException";
    }

    /**
     * Expects at least 12 elements. Indexes 0, 1 and 5 are read only for logging. A non-numeric
     * price or role level throws NumberFormatException, and a missing index throws JSONException,
     * before the SDK is called.
     */
    public String pay( final JSONArray data ) throws JSONException
    {
        int productCount= data.getInt(0);
        String orderId= data.getString(1);
        String productId = data.getString(2);
        String productName = data.getString(3);
        String price = data.getString(4);
        float money = Float.parseFloat(price);
        String setExtension2= data.getString(6);
        String roleId = data.getString(7);
        String roleName = data.getString(8);
        String roleLevel = data.getString(9);
        String serverId = data.getString(10);
        String serverName = data.getString(11);
        String Url = "http://config.example/config/false_true.txt";//用于获取远程开关
        // The remote switch is fetched synchronously on the caller's thread, and any failure is
        // only printed.
        try {
            String remoteSwitch = readUrl(Url);
            if(remoteSwitch.equals("0")) {
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        ZwPayParams params = new ZwPayParams();
        params.setPrice(money);
        params.setRoleId(roleId);
        params.setRoleName(roleName);
        params.setRoleLevel(Integer.parseInt(roleLevel));
        params.setServerId(serverId);
        params.setServerName(serverName);
        params.setProductId(productId);//购买商品id
        params.setProductName(productName);//购买商品名称
        params.setProductDesc("暂无");//购买商品描述
        // The order ID is the current time in whole seconds, not the orderId argument. For
        // example, 12345678 ms becomes "12345", so two payments in the same second share an ID.
        params.setOrderID(""+System.currentTimeMillis() / 1000L);// 订单号，取当前秒级时间戳

        {
            // The extension is "0" only when the fetched body is exactly "0". Any other body gives
            // "1". If readUrl throws, no extension is set and the payment still proceeds.
            try {
                String str = readUrl(Url);
                if(str.equals("0")) {
                    params.setExtension("0");
                    Log.v("全民枪火2.0setExtension","0");
                }else{
                    params.setExtension("1");
                    Log.v("全民枪火2.0setExtension","1");
                }
                Log.e("全民枪火2.0","支付参数:"+"\n productCount:"+data.getInt(0)+"\n orderId:"+data.getString(1)+
                        "\n productId:"+data.getString(2)+"\n productName:"+money+"\n price:"+data.getString(4)+"\n setExtension:"
                        +data.getString(5)+"\n remark:"+str+"\n roleId:"+data.getString(7)+"\n roleName:"+
                        data.getString(8)+"\n roleLevel:"+data.getString(9)+"\n serverId:"+data.getString(10)+"\n serviceName:"+data.getString(11)
                        +"\n"+System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Called on the caller's thread. The outcome comes back only through onPayResult.
        ZwPlatform.getInstance().pay(UnityPlayer.currentActivity, params);

        return "";
    }
    /**
     * Blocks until the whole response has been read. The body is decoded as GB2312, and lines are
     * joined without separators, so a body of "0" followed by a newline still compares equal to
     * "0". Connection errors propagate to the caller.
     */
    public String readUrl(String strUrl) throws Exception {
        BufferedReader bufferedReader = null; // 读取访问结果
        // 创建URL
        URL url = new URL(strUrl);
        // 打开连接
        URLConnection urlconn = url.openConnection();
        urlconn.connect();
        // 读取访问结果
        bufferedReader = new BufferedReader(new InputStreamReader(
                urlconn.getInputStream(), "GB2312"));
        String line;
        StringBuffer result = new StringBuffer();
        try {
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
        } finally {
            // The reader is closed even if a read fails. Failures before it is created skip this
            // block.
            bufferedReader.close();
        }
        return result.toString();
    }
    /**
     * Only writes log lines. The data is ignored and nothing is sent to the scripts.
     */
    public String paySuccess( final JSONArray data ) throws JSONException
    {
        Log.d("unity pay", "paySuccess >>>>>>>>>>>>>>>>>>> 1");
        UnityPlayer.currentActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                Log.d("unity pay", "paySuccess >>>>>>>>>>>>>>>>>>> 2");

            }
        } );
        return "";
    }
    /**
     * Requires at least 13 elements or it throws JSONException. Only callbackInfo is used, for
     * logging, and the posted runnable does nothing.
     */
    public String paySuccessNew( final JSONArray data ) throws JSONException
    {
        String status = data.getString(0);

        String msg = data.getString(3);


        String orderId = data.getString(5);
        String oid = data.getString(2);
        String productId = data.getString(6);
        String productName = data.getString(7);
        String callbackInfo = data.getString(8);
        String remark = data.getString(9);
        String productCount = data.getString(10);
        String cpUserInfo = data.getString(1);
        String extraInfo = data.getString(11);
        String ftSsjCode = data.getString(12);

        Log.d("unity pay", "paySuccess >>>>>>>>>>>>>>>>>>> callbackInfo = " + callbackInfo);

        UnityPlayer.currentActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {

            }
        } );

        return "";
    }

    /**
     * Returns a fixed JSON object in which every field is empty except FNGid, which is "4". The
     * argument is ignored.
     */
    public String getFnInfo( final JSONArray data ) throws JSONException
    {
        JSONObject fnInfo = new JSONObject();
        fnInfo.put("DeviceId","");
        fnInfo.put("DeviceName","");
        fnInfo.put("DeviceType","");
        fnInfo.put("FNChannel","");
        fnInfo.put("FNGid","4");
        fnInfo.put("FNPid","");
        fnInfo.put("FNPTag","");
        fnInfo.put("NetworkName","");
        fnInfo.put("RawFNPid","");
        fnInfo.put("RawFNPTag","");
        fnInfo.put("SYChannel","");
        fnInfo.put("TChannel","");

        Log.v("FNGidsssss:",fnInfo.toString());
        return fnInfo.toString();
    }

    public String deleteAccount( final JSONArray data ) throws JSONException
    {
        Log.e("删除账号:","");
        // The logout event goes to the scripts before the deletion request, so they see a logout
        // whatever the deletion's outcome. This payload uses the uid/token/error keys rather than
        // the name/uid/ext keys that onLogoutshow sends.
        UnityUtils.SendLuaEvent( NativeDefine.EVENT_SDK_MANAGER_LOGOUT, loginFailed("logout_success" ) );
        ZwPlatform.getInstance().deleteAccount(UnityPlayer.currentActivity);
        return "";
    }
    /**
     * Finishes the activity and then terminates the process, so the caller never receives the
     * return value. Unlike the dialog in onExitSDK, it does not call exitGame.
     */
    public String exit( final JSONArray data ) throws JSONException
    {

        UnityPlayer.currentActivity.finish();
        System.exit(0);
        return "";
    }

    /**
     * The back key is routed to the SDK. The confirmation dialog appears later, from onExitSDK.
     */
    public String onKeycodeBack( final JSONArray data ) throws JSONException
    {
		UnityPlayer.currentActivity.runOnUiThread( new Runnable()
        {
			@Override
			public void run() {
				ZwPlatform.getInstance().exitSDK(UnityPlayer.currentActivity);
			}
		});
       
        return "";
    }
    public String getIsDowningApk( final JSONArray data ) throws JSONException
    {
        return isDowningApk ? "1" : "0";
    }

	/**
	 * Passes the single listener to init. Every later SDK result is delivered to this listener on
	 * whatever thread the SDK uses.
	 */
	private void setUserListener() {
		ZwPlatform.getInstance().init(UnityPlayer.currentActivity, new ZwInitListener() {
			@Override
			public void onInitResult(int code, String msg) {
				// Only codes 1 and 2 get specific log lines. Every code reaches the general log
				// line below.
				switch (code) {
				case 1:
					Log.d("zwsdk-初始化成功", msg);
					break;
				case 2: // 初始化失败
					Log.d("zwsdk-初始化失败", msg);
					break;
				}
				Log.d("TAG", "code: " + code + ",msg: " + msg);
			}

			@Override
			public void onLoginResult(int code, ZwToken token) {
				// Only codes 4 and 5 are handled, and any other code is ignored. Code 5 only logs,
				// so the scripts receive no login event on failure.
				switch (code) {
					case 4:
						Log.d("TAG", "code: " + code + ",uid: " + token.getUserID());
						Log.d("TAG", "code: " + code + ",token received");
						Log.d("TAG", "code: " + code + ",sdk token received");
						Log.d("TAG", "code: " + code + ",name: " + token.getUsername());

                        String loginStr = "loginFailed + jsonException";
                        try
                        {
                            JSONObject json = new JSONObject();
                            json.put( "name", token.getUsername() );
                            json.put( "uid", token.getUserID() );
                            // The ext field carries the SDK token. If building the JSON throws,
                            // the placeholder string above is sent instead.
                            json.put("ext", token.getSdkToken());
                            loginStr = json.toString();
                        }
                        catch (Exception e){
                        }
                        Log.e("正在登录..登录信息:", "uid: " + token.getUserID());
                        UnityUtils.SendLuaEvent( NativeDefine.EVENT_SDK_MANAGER_LOGIN, loginStr );
                        break;
					case 5:
						Log.e("TAG", "登录失败");
						break;
				}
			}

			@Override
			public void onLogout() {
                onLogoutshow();//注销回调

			}

			@Override
			public void onExitSDK(int code, String msg) {
				// The dialog must be built on the UI thread. The positive button tells the SDK the
				// game is exiting, then finishes the activity and kills the process. The negative
				// button only dismisses the dialog.
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
						builder.setTitle("退出游戏");
						builder.setMessage("确定退出游戏吗？");
						builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								ZwPlatform.getInstance().exitGame(UnityPlayer.currentActivity);
                                UnityPlayer.currentActivity.finish();
                                System.exit(0);
                            }
						});
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.show();
					}
				});
			}


			/**
			 * 支付结果回调
			 * @param code 代码
			 * @param msg 信息
			 */
            @Override
            public void onPayResult(int code, String msg) {
                // Code 10 maps to the success event and code 11 to the failure event. Neither
                // event carries a payload, msg is only logged, and other codes send nothing.
                switch (code) {
                    case 10:
                        Log.d("TAG", "success msg: " + msg);
                        UnityUtils.SendLuaEvent( NativeDefine.EVENT_SDK_MANAGER_PAY_SUCCESSED );
                        break;
                    case 11:
                        Log.d("TAG", "fail msg: " + msg);
                        UnityUtils.SendLuaEvent( NativeDefine.EVENT_SDK_MANAGER_PAY_FAILED );
                        break;
                }
            }
		});
	}

    /**
     * Starts the same SDK login as login, but on the caller's thread instead of the UI thread.
     */
    public String nosdktouch( final JSONArray data ) throws JSONException
    {
        ZwPlatform.getInstance().login(UnityPlayer.currentActivity);
        return "";
    }

    /**
     * The logout result arrives through the listener's onLogout, which calls onLogoutshow.
     */
    public String logout( final JSONArray data ) throws JSONException
    {   ZwPlatform.getInstance().logout(UnityPlayer.currentActivity);
        return "";
    }

    /**
     * Does nothing and returns an empty string, as switchUser does.
     */
    public String setOauth( final JSONArray data ) throws JSONException
    {
        return "";
    }

    public String switchUser( final JSONArray data ) throws JSONException
    {

        return "";
    }


    /**
     * Sends the same keys as a successful login payload, but with empty values, so the scripts can
     * parse login and logout events alike.
     */
    public void onLogoutshow(){
        String loginStr = "loginFailed + jsonException";
        try
            {
                JSONObject json = new JSONObject();
                json.put( "name", "" );
                json.put( "uid", "" );
                json.put("ext", "");
                loginStr = json.toString();
            }
              catch (Exception e){
              }
        Log.e("onLogout----", "");
        UnityUtils.SendLuaEvent( NativeDefine.EVENT_SDK_MANAGER_LOGOUT, loginStr );
    }

    /**
     * Requires two elements and only logs them. It always sends the success event without checking
     * anything, including canEnterGame.
     */
    public String canEnter( final JSONArray data ) throws JSONException{
        String serviceName = data.getString(0);
        String serviceId = data.getString(1);

        Log.d("service_name canEnter ", serviceName);
        Log.d("service_id  canEnter ", serviceId);
        UnityUtils.SendLuaEvent( NativeDefine.EVENT_SDK_MANAGER_CAN_ENTER_SUCCESSED);
        return "";
    }


}
