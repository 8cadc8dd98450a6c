/*
 * Forwards screen rotation reads and writes to the remote share service and maps any exception to
 * a fallback: 0 for the read, false for the write.
 */
package com.selnolia.share.tool;

import android.content.Context;

import com.selnolia.share.aidl.ISelnoliaShareService;

public class SelnoliaScreenRotateTool {
	private Context mContext = null;
	private ISelnoliaShareService mISelnoliaShareService = null;
	
	public SelnoliaScreenRotateTool(Context context, ISelnoliaShareService iSelnoliaShareService) {
		mContext = context;
		mISelnoliaShareService = iSelnoliaShareService;
	}
	
	/**
	 * getScreenRotation：获取当前旋转度数<br>
	 * 例：0 表示默认设置，逆时针旋转，1表示向左旋转90°，2表示向左旋转180°，3表示向左旋转270°，4表示不锁定<br>
	 */
	public int getScreenRotation(){
		try {
			return mISelnoliaShareService.getScreenRotation();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failure reads as 0, the same as the default setting.
		return 0;
	}
	
	/**
	 * setScreenRotation：设置旋转度数<br>
	 * 例：0 表示默认设置，逆时针旋转，1表示向左旋转90°，2表示向左旋转180°，3表示向左旋转270°，4表示不锁定<br>
	 * @param curentRotation<br>
	 * @return boolean<br>
	 */
	public boolean setScreenRotation(int curentRotation){
		try {
			// Whatever the remote call returns is not used; true only means it raised no
			// exception.
			mISelnoliaShareService.setScreenRotation(curentRotation);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
