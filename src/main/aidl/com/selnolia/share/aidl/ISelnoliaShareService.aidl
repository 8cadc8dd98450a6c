package com.selnolia.share.aidl;

/**
 * The share service's binder interface: the calls that SelnoliaScreenScaleTool,
 * SelnoliaScreenRotateTool and SelnoliaResolutionTool make on it.
 */
interface ISelnoliaShareService {
	int getScreenScale();
	void setScreenScale(int curentScale);
	int getScreenRotation();
	void setScreenRotation(int curentRotation);
	String[] getResolutionList();
	int getResolution();
	boolean setResolution(int resolutionIndex);
	String getResolutionFlag();
	boolean setResolutionByFlag(String resolution);
	boolean checkIfHDMIPlugged();
	int[] getHDMIResolutions();
	int setHDMIResolution(int resolution);
	int getHDMIResolution();
}
