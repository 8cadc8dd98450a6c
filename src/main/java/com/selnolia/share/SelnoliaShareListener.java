/*
 * Callback for binding to the share service: registerSuccess or registerFaile reports the outcome,
 * and the failure code tells an absent service apart from any other failure.
 */
package com.selnolia.share;

public interface SelnoliaShareListener {
	public static final int REGISTER_FAILE_CODE_UNINSTALL_SERVICE = 0;
	public static final int REGISTER_FAILE_CODE_UNKNOW = 1;
	
	/**
	 * registerSuccess：注册服务成功<br>
	 */
	public void registerSuccess();
	
	/**
	 * registerFaile：注册服务失败<br>
	 * @param errorCode 错误代码<br>
	 * REGISTER_FAILE_CODE_UNINSTALL_SERVICE:服务端没有安装<br>
	 * REGISTER_FAILE_CODE_UNKNOW:未知错误<br>
	 */
	public void registerFaile(int errorCode);
}
