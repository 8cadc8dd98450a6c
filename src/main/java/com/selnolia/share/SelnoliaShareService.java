/*
 * Binds to a separately installed share service by action and package, after first checking that
 * the package exists, and reports the outcome through a SelnoliaShareListener. Once the binder
 * arrives, it wraps the remote interface in three tool objects that callers fetch through the
 * getters. Calls must come in order: construct, call registerShareService, wait for
 * registerSuccess before using the tools, and call unRegisterShareService when the app shuts down.
 * The getters return null until a usable connection has been made.
 */
package com.selnolia.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.selnolia.share.aidl.ISelnoliaShareService;
import com.selnolia.share.tool.SelnoliaResolutionTool;
import com.selnolia.share.tool.SelnoliaScreenRotateTool;
import com.selnolia.share.tool.SelnoliaScreenScaleTool;

public class SelnoliaShareService {
	private static final String SERVICE_ACTION = "com.selnolia.share.service";
	private static final String SERVICE_PNAME = "com.selnolia.share";
	
	/**
	 * Set on connect and cleared on disconnect; each tool keeps the proxy it was built with, so
	 * clearing this field does not reach the tools.
	 */
	private ISelnoliaShareService mISelnoliaShareService = null;
	private ServiceConnection mServiceConnection = null;
	private Context mContext = null;
	private SelnoliaShareListener mSelnoliaShareListener = null;
	private SelnoliaScreenScaleTool mScreenScaleTool = null;
	private SelnoliaScreenRotateTool mSelnoliaScreenRotateTool = null;
	private SelnoliaResolutionTool mSelnoliaResolutionTool = null;
	/**
	 * SelnoliaShareService:共享服务<br>
	 * 注意：需要共享服务，必须先调用注册方法，并且在应用销毁时调用取消注册方法<br>
	 * @param context
	 */
	public SelnoliaShareService(Context context) {
		mContext = context;
	}
	
	/**
	 * registerShareService：注册共享服务<br>
	 */
	public void registerShareService(SelnoliaShareListener listener){
		mSelnoliaShareListener = listener;
		initService();
	}
	
	private void initTool(){
		mScreenScaleTool = new SelnoliaScreenScaleTool(mContext, mISelnoliaShareService);
		mSelnoliaScreenRotateTool = new SelnoliaScreenRotateTool(mContext, mISelnoliaShareService);
		mSelnoliaResolutionTool = new SelnoliaResolutionTool(mContext, mISelnoliaShareService);
	}
	
	private void initService(){
		mServiceConnection = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				mISelnoliaShareService = null;
			}
			
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// asInterface wraps the binder in a local or proxy implementation and gives null
				// for a null binder, which is reported as the unknown error.
				mISelnoliaShareService = ISelnoliaShareService.Stub.asInterface(service);
				if (mISelnoliaShareService != null) {
					// The tools are rebuilt on every connect, so after a reconnection the getters
					// return new objects bound to the new proxy.
					initTool();
					if (mSelnoliaShareListener != null)
						mSelnoliaShareListener.registerSuccess();
				} else {
					if (mSelnoliaShareListener != null)
						mSelnoliaShareListener.registerFaile(SelnoliaShareListener.REGISTER_FAILE_CODE_UNKNOW);
				}
			}
		};
		// A missing package fails at once with the uninstall code, and no bind is attempted.
		if (!isAppSystemInstall(mContext, SERVICE_PNAME)){
			if (mSelnoliaShareListener != null)
				mSelnoliaShareListener.registerFaile(SelnoliaShareListener.REGISTER_FAILE_CODE_UNINSTALL_SERVICE);
		} else {
			try{
				Intent intent = new Intent(SERVICE_ACTION);
				intent.setPackage(SERVICE_PNAME);
				// Success is reported later and asynchronously, from onServiceConnected; a refused
				// bind is reported at once as the unknown error.
				if (!mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
						&& mSelnoliaShareListener != null)
					mSelnoliaShareListener.registerFaile(SelnoliaShareListener.REGISTER_FAILE_CODE_UNKNOW);
			} catch(Exception e){
				// bindService can throw, for example a SecurityException when the caller lacks
				// permission, and this is reported as the unknown error.
				if (mSelnoliaShareListener != null)
					mSelnoliaShareListener.registerFaile(SelnoliaShareListener.REGISTER_FAILE_CODE_UNKNOW);
			}
		}
	}
	
	/**
	 * isAppSystemInstall：判断指定包名的应用是否已安装<br>
	 */
	private static boolean isAppSystemInstall(Context context, String pName){
		if (pName == null) {
			return false;
		}
		PackageInfo packageInfo;
		try {
			// getPackageInfo with flags 0 throws when the package is absent, and the catch turns
			// that into false.
			packageInfo = context.getPackageManager().getPackageInfo(pName, 0);
		} catch (Exception e) {
			packageInfo = null;
			e.printStackTrace();
		}
		if (packageInfo == null) {
			return false;
		}
		return true;
	}
	
	/**
	 * unRegisterShareService：取消注册共享服务<br>
	 * 注意：在应用销毁的时候必须调用<br>
	 */
	public void unRegisterShareService(){
		try {
			// This throws when the connection was never bound, such as after an uninstall failure
			// or on a second call; the exception is only printed.
			mContext.unbindService(mServiceConnection);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * getSelnoliaScreenScaleTool：屏幕缩放管理类<br>
	 * @return SelnoliaScreenScaleTool
	 */
	public SelnoliaScreenScaleTool getSelnoliaScreenScaleTool(){
		return mScreenScaleTool;
	}
	
	/**
	 * getSelnoliaScreenRotateTool：屏幕旋转管理类<br>
	 * @return SelnoliaScreenRotateTool
	 */
	public SelnoliaScreenRotateTool getSelnoliaScreenRotateTool(){
		return mSelnoliaScreenRotateTool;
	}
	
	/**
	 * getSelnoliaResolutionTool：显示分辨率管理类<br>
	 * @return SelnoliaResolutionTool
	 */
	public SelnoliaResolutionTool getSelnoliaResolutionTool(){
		return mSelnoliaResolutionTool;
	}
}
