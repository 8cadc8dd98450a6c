/*
 * Thin client for the resolution calls of the remote share service: each method forwards to the
 * proxy handed in at construction and turns any exception into a fixed fallback value. Two ways of
 * choosing a mode exist side by side. One uses the position in the list from getResolutionList,
 * through getResolution and setResolution. The other uses a string flag matching the TV_SYS_
 * constants, through getResolutionFlag and setResolutionByFlag. A separate group reads and sets
 * the hardware HDMI mode as plain integers.
 */
package com.selnolia.share.tool;

import android.content.Context;

import com.selnolia.share.aidl.ISelnoliaShareService;

public class SelnoliaResolutionTool {
	private Context mContext = null;
	/**
	 * Captured once when the service connects and never refreshed here.
	 */
	private ISelnoliaShareService mISelnoliaShareService = null;
	
	/* TV_SYS_HDMI_AUTO_DETECT:HDMI分辨率自动适配 */
	public static final String TV_SYS_HDMI_AUTO_DETECT = "0";
	/* TV_SYS_NTSC:HDMI 480i 60Hz */
	public static final String TV_SYS_NTSC = "1";
	/* TV_SYS_PAL:HDMI 576i 50Hz */
	public static final String TV_SYS_PAL = "2";
	/* TV_SYS_480P:HDMI 480p 60Hz */
	public static final String TV_SYS_480P = "3";
	/* TV_SYS_576P:HDMI 576p 50Hz */
	public static final String TV_SYS_576P = "4";
	/* TV_SYS_720P_50HZ:HDMI 720p 50Hz */
	public static final String TV_SYS_720P_50HZ = "5";
	/* TV_SYS_720P_60HZ:HDMI 720p 60Hz */
	public static final String TV_SYS_720P_60HZ = "6";
	/* TV_SYS_1080I_50HZ:HDMI 1080i 50Hz */
	public static final String TV_SYS_1080I_50HZ = "7";
	/* TV_SYS_1080I_60HZ:HDMI 1080i 60Hz */
	public static final String TV_SYS_1080I_60HZ = "8";
	/* TV_SYS_1080P_50HZ:HDMI 1080p 50Hz */
	public static final String TV_SYS_1080P_50HZ = "9";
	/* TV_SYS_1080P_60HZ:HDMI 1080p 60Hz */
	public static final String TV_SYS_1080P_60HZ = "10";
	/* TV_SYS_2160P_24HZ:HDMI 2160p 24Hz */
	public static final String TV_SYS_2160P_24HZ = "11";
	/* TV_SYS_2160P_25HZ:HDMI 2160p 25Hz */
	public static final String TV_SYS_2160P_25HZ = "12";
	/* TV_SYS_2160P_30HZ:HDMI 2160p 30Hz */
	public static final String TV_SYS_2160P_30HZ = "13";
	/**
	 * The flags continue from "14" to "27". Because they are Strings, a flag returned by
	 * getResolutionFlag must be compared with equals, since == tests identity.
	 */
	public static final String TV_SYS_4096_2160P_24HZ = "14";
	public static final String TV_SYS_1080P_24HZ = "15";
	public static final String TV_SYS_720P_59HZ = "16";
	public static final String TV_SYS_1080I_59HZ = "17";
	public static final String TV_SYS_1080P_23HZ = "18";
	public static final String TV_SYS_1080P_59HZ = "19";
	public static final String TV_SYS_2160P_23HZ = "20";
	public static final String TV_SYS_2160P_29HZ = "21";
	public static final String TV_SYS_2160P_60HZ = "22";
	public static final String TV_SYS_2160P_50HZ = "23";
	public static final String TV_SYS_4096_2160P_50HZ = "24";
	public static final String TV_SYS_4096_2160P_60HZ = "25";
	public static final String TV_SYS_4096_2160P_25HZ = "26";
	public static final String TV_SYS_4096_2160P_30HZ = "27";
	
	public SelnoliaResolutionTool(Context context,ISelnoliaShareService iSelnoliaShareService) {
		mContext = context;
		mISelnoliaShareService = iSelnoliaShareService;
	}
	
	/**
	 * getResolutionList：获取分辨率列表<br>
	 * @return 用以显示的分辨率列表<br>
	 */
	public String[] getResolutionList(){
		try {
			// A null proxy or a remote failure ends in the catch and yields null, so callers must
			// check the result before iterating.
			return mISelnoliaShareService.getResolutionList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * getResolution：获取列表序号<br>
	 * @return int
	 */
	public int getResolution(){
		try {
			return mISelnoliaShareService.getResolution();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The fallback 0 cannot be told apart from a real first list position.
		return 0;
	}
	
	/**
	 * setResolution：通过列表序号设置当前分辨率<br>
	 * @param resolutionIndex 列表索引<br>
	 * @return boolean<br>
	 */
	public boolean setResolution(int resolutionIndex){
		try {
			// The boolean comes from the remote side; false can also mean the call threw.
			return mISelnoliaShareService.setResolution(resolutionIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * getResolutionFlag：获取分辨率标志码<br>
	 * @return String
	 */
	public String getResolutionFlag(){
		try {
			return mISelnoliaShareService.getResolutionFlag();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed call reads as auto-detect.
		return TV_SYS_HDMI_AUTO_DETECT;
	}
	
	/**
	 * setResolutionByFlag：通过分辨率标志码设置当前分辨率<br>
	 * @param resolution
	 * @return boolean<br>
	 */
	public boolean setResolutionByFlag(String resolution){
		try {
			return mISelnoliaShareService.setResolutionByFlag(resolution);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * checkIfHDMIPlugged：是否插上高清线<br>
	 * @return boolean
	 */
	public boolean checkIfHDMIPlugged(){
		try {
			return mISelnoliaShareService.checkIfHDMIPlugged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With false on failure, an unplugged cable and a failed call look the same.
		return false;
	}
	
	/**
	 * getHDMIResolutions：获取硬件支持所有分辨率<br>
	 * @return int[] 值为1时为支持当前分辨率，调用失败时返回全0数组<br>
	 */
	public int[] getHDMIResolutions(){
		try {
			return mISelnoliaShareService.getHDMIResolutions();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The fallback holds 31 zero entries, so a caller may index 0 through 30 without a bounds
		// error even when the call failed.
		int[] defaultFormats = new int[31];
		for (int i = 0; i < defaultFormats.length; i++) {
			defaultFormats[i] = 0;
		}
		return defaultFormats;
	}
	
	/**
	 * setHDMIResolution：设置硬件分辨率<br>
	 * @param resolution<br>
	 * @return 0:调用成功<br>
	 * 1:解析的分辨率无效<br>
	 * 2:连接的HDMI线在当前设置中无效<br>
	 * -1:调用失败<br>
	 */
	public int setHDMIResolution(int resolution){
		try {
			return mISelnoliaShareService.setHDMIResolution(resolution);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// -1 sets a failed call apart from the 0, 1 and 2 results listed above.
		return -1;
	}
	
	/**
	 * getHDMIResolution：获取硬件当前设置分辨率
	 * @return int
	 */
	public int getHDMIResolution(){
		try {
			return mISelnoliaShareService.getHDMIResolution();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// As with getResolution, a failure reads as 0, which callers cannot tell from a real
		// reading of 0.
		return 0;
	}
}
