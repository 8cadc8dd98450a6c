/*
 * Keeps every share-service value in plain fields of an in-memory binder, so setters only store
 * and getters return what was stored. The HDMI check always reports plugged. install() maps this
 * binder to the service intent with Robolectric, so binding that intent returns it.
 */
package com.selnolia.share.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.selnolia.share.aidl.ISelnoliaShareService;
import com.selnolia.share.tool.SelnoliaResolutionTool;

/**
 * Stand-in for the share service, the app on the TV box (package com.selnolia.share) that drives
 * the box's display output; that device-side service is not rebuilt here. This binder keeps the
 * state in memory, so what is set is what is read back. install() plays the host's part under
 * Robolectric.
 */
public class StandInShareService extends ISelnoliaShareService.Stub {
	private static final String SERVICE_PNAME = "com.selnolia.share";
	private static final String[] RESOLUTION_LIST = {"1080p 60Hz", "720p 60Hz", "2160p 30Hz"};
	private static final String[] RESOLUTION_FLAGS = {SelnoliaResolutionTool.TV_SYS_1080P_60HZ,
			SelnoliaResolutionTool.TV_SYS_720P_60HZ, SelnoliaResolutionTool.TV_SYS_2160P_30HZ};
	
	private int mScreenScale = 100;
	private int mScreenRotation = 0;
	private int mResolution = 0;
	private final int[] mHDMIResolutions = new int[31];
	private int mHDMIResolution;
	
	public StandInShareService() {
		// The HDMI support array marks the listed resolutions, indexed by their TV_SYS_* codes.
		for (String flag : RESOLUTION_FLAGS) {
			mHDMIResolutions[Integer.parseInt(flag)] = 1;
		}
		mHDMIResolution = Integer.parseInt(RESOLUTION_FLAGS[mResolution]);
	}
	
	/**
	 * installPackage：安装共享服务包，但不提供服务<br>
	 */
	public static void installPackage(Application app) {
		PackageInfo info = new PackageInfo();
		info.packageName = SERVICE_PNAME;
		shadowOf(app.getPackageManager()).installPackage(info);
	}
	
	/**
	 * install：安装共享服务包，并为服务 Intent 提供此 binder<br>
	 */
	public static StandInShareService install(Application app) {
		installPackage(app);
		StandInShareService service = new StandInShareService();
		Intent intent = new Intent("com.selnolia.share.service").setPackage(SERVICE_PNAME);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(SERVICE_PNAME, StandInShareService.class.getName()), service);
		return service;
	}
	
	@Override
	public int getScreenScale() {
		return mScreenScale;
	}
	
	@Override
	public void setScreenScale(int curentScale) {
		mScreenScale = curentScale;
	}
	
	@Override
	public int getScreenRotation() {
		return mScreenRotation;
	}
	
	@Override
	public void setScreenRotation(int curentRotation) {
		mScreenRotation = curentRotation;
	}
	
	@Override
	public String[] getResolutionList() {
		return RESOLUTION_LIST.clone();
	}
	
	@Override
	public int getResolution() {
		return mResolution;
	}
	
	@Override
	public boolean setResolution(int resolutionIndex) {
		if (resolutionIndex < 0 || resolutionIndex >= RESOLUTION_LIST.length) {
			return false;
		}
		mResolution = resolutionIndex;
		return true;
	}
	
	@Override
	public String getResolutionFlag() {
		return RESOLUTION_FLAGS[mResolution];
	}
	
	@Override
	public boolean setResolutionByFlag(String resolution) {
		for (int i = 0; i < RESOLUTION_FLAGS.length; i++) {
			if (RESOLUTION_FLAGS[i].equals(resolution)) {
				return setResolution(i);
			}
		}
		return false;
	}
	
	@Override
	public boolean checkIfHDMIPlugged() {
		return true;
	}
	
	@Override
	public int[] getHDMIResolutions() {
		return mHDMIResolutions.clone();
	}
	
	/**
	 * @return 0:调用成功，1:解析的分辨率无效<br>
	 */
	@Override
	public int setHDMIResolution(int resolution) {
		if (resolution < 0 || resolution >= mHDMIResolutions.length || mHDMIResolutions[resolution] == 0) {
			return 1;
		}
		mHDMIResolution = resolution;
		return 0;
	}
	
	@Override
	public int getHDMIResolution() {
		return mHDMIResolution;
	}
}
