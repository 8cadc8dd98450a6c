/*
 * Runs the library end to end under Robolectric, as a caller app would. It installs the in-memory
 * share service so the bind can succeed, then registers. In the success callback it prints the
 * current values, changes scale, rotation, resolution by flag and HDMI resolution, and prints
 * again. The listener fires only while the main looper is idled, so all the tool calls happen
 * inside idleMainLooper and before unRegisterShareService.
 */
package com.selnolia.share.example;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.selnolia.share.SelnoliaShareListener;
import com.selnolia.share.SelnoliaShareService;
import com.selnolia.share.stub.StandInShareService;
import com.selnolia.share.tool.SelnoliaResolutionTool;
import com.selnolia.share.tool.SelnoliaScreenRotateTool;
import com.selnolia.share.tool.SelnoliaScreenScaleTool;

/**
 * The library as a caller app uses it, under Robolectric with the stand-in share service:
 * mvn -B test -Dtest=ShareServiceExample
 */
@RunWith(RobolectricTestRunner.class)
public class ShareServiceExample {
	@Test
	public void run() {
		// This must come before registering; with no service installed the bind fails and
		// registerFaile is called with 0 instead of registerSuccess.
		StandInShareService.install(RuntimeEnvironment.getApplication());
		final SelnoliaShareService shareService = new SelnoliaShareService(RuntimeEnvironment.getApplication());
		shareService.registerShareService(new SelnoliaShareListener() {
			@Override
			public void registerSuccess() {
				print(shareService);
				shareService.getSelnoliaScreenScaleTool().setScreenScale(90);
				shareService.getSelnoliaScreenRotateTool().setScreenRotation(1);
				SelnoliaResolutionTool resolutionTool = shareService.getSelnoliaResolutionTool();
				resolutionTool.setResolutionByFlag(SelnoliaResolutionTool.TV_SYS_720P_60HZ);
				// TV_SYS_* constants are strings of numeric codes, so parseInt turns the flag into
				// the int code that setHDMIResolution takes.
				resolutionTool.setHDMIResolution(Integer.parseInt(SelnoliaResolutionTool.TV_SYS_2160P_30HZ));
				print(shareService);
			}
			
			@Override
			public void registerFaile(int errorCode) {
				System.out.println("registerFaile " + errorCode);
			}
		});
		// Bind results are posted to the main looper; without idling it, registerSuccess never
		// runs here and nothing is printed.
		ShadowLooper.idleMainLooper();
		// Releases the binding made by registerShareService once the callback has finished.
		shareService.unRegisterShareService();
	}
	
	/**
	 * Each tool is fetched from the registered service. Calling this before and after the setters
	 * puts both readings side by side, so the printout shows what changed.
	 */
	private static void print(SelnoliaShareService shareService) {
		SelnoliaScreenScaleTool scaleTool = shareService.getSelnoliaScreenScaleTool();
		SelnoliaScreenRotateTool rotateTool = shareService.getSelnoliaScreenRotateTool();
		SelnoliaResolutionTool resolutionTool = shareService.getSelnoliaResolutionTool();
		System.out.println("scale " + scaleTool.getScreenScale() + ", rotation " + rotateTool.getScreenRotation()
				+ ", resolutions " + Arrays.toString(resolutionTool.getResolutionList())
				+ ", index " + resolutionTool.getResolution() + ", flag " + resolutionTool.getResolutionFlag()
				+ ", HDMI plugged " + resolutionTool.checkIfHDMIPlugged()
				+ ", HDMI resolution " + resolutionTool.getHDMIResolution());
	}
}
