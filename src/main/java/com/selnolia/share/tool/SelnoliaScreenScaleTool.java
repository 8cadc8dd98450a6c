/*
 * Forwards screen scale reads and writes, as a percentage, to the remote share service, with
 * exceptions mapped to fallbacks.
 */
package com.selnolia.share.tool;

import android.content.Context;

import com.selnolia.share.aidl.ISelnoliaShareService;

public class SelnoliaScreenScaleTool {
	private Context mContext = null;
	private ISelnoliaShareService mISelnoliaShareService = null;
	
	public SelnoliaScreenScaleTool(Context context,ISelnoliaShareService iSelnoliaShareService) {
		mContext = context;
		mISelnoliaShareService = iSelnoliaShareService;
	}
	
	/**
	 * getScreenScale：获得当前屏幕缩放的百分比<br>
	 * @return 百分比<br>
	 */
	public int getScreenScale(){
		try {
			return mISelnoliaShareService.getScreenScale();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed read reports 50 rather than a real value, so it cannot be told apart from an
		// actual 50 percent.
		return 50;
	}
	
	/**
	 * setScreenScale：设置屏幕缩放<br>
	 * @param curentScale<br>
	 * @return boolean<br>
	 */
	public boolean setScreenScale(int curentScale){
		try {
			// true reports only that no exception was thrown.
			mISelnoliaShareService.setScreenScale(curentScale);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
