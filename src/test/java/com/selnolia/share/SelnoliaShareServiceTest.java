/*
 * Tests SelnoliaShareService and its three tools under Robolectric. Most tests install the
 * in-memory share service first. register() then builds a service with a listener that records
 * "success" or "faile <code>", and idles the main looper so the bind result lands before any
 * assertion. JUnit makes a new instance for each test, so events always starts empty. The tool
 * tests check that set values read back. The last test checks the fallbacks each tool gives when
 * it has no proxy at all.
 */
package com.selnolia.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.app.Application;
import android.content.ServiceConnection;

import com.selnolia.share.stub.StandInShareService;
import com.selnolia.share.tool.SelnoliaResolutionTool;
import com.selnolia.share.tool.SelnoliaScreenRotateTool;
import com.selnolia.share.tool.SelnoliaScreenScaleTool;

@RunWith(RobolectricTestRunner.class)
public class SelnoliaShareServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Callback outcomes in arrival order, so a test can assert exactly which callbacks fired and
	 * how many times.
	 */
	private final List<String> events = new ArrayList<>();
	
	private SelnoliaShareService register() {
		SelnoliaShareService service = new SelnoliaShareService(app);
		service.registerShareService(new SelnoliaShareListener() {
			@Override
			public void registerSuccess() {
				events.add("success");
			}
			
			@Override
			public void registerFaile(int errorCode) {
				events.add("faile " + errorCode);
			}
		});
		// Until the looper runs, the bind result has not been delivered and events is still empty.
		ShadowLooper.idleMainLooper();
		return service;
	}
	
	@Test
	public void registerSucceedsWithTheServiceInstalled() {
		StandInShareService.install(app);
		register();
		assertEquals(List.of("success"), events);
	}
	
	/**
	 * Error 0 comes when the package is absent. Once the package is installed but no binder is
	 * mapped to the intent, the bind yields a null binder, which the service reports as error 1.
	 */
	@Test
	public void registerFailsUninstalledThenUnknownForANullBinder() {
		register();
		assertEquals(List.of("faile 0"), events);
		StandInShareService.installPackage(app);
		register();
		assertEquals(List.of("faile 0", "faile 1"), events);
	}
	
	@Test
	public void unRegisterUnbindsAndSwallowsANeverBoundConnection() {
		// As on a device, unbinding a connection that was never bound throws.
		shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
		// Registration fails here, so no connection was ever bound. unRegisterShareService must
		// catch the IllegalArgumentException from unbinding, or this test fails with it.
		register().unRegisterShareService();
		shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(false);
		StandInShareService.install(app);
		SelnoliaShareService service = register();
		// The connection recorded by bindService must be the same one unRegisterShareService
		// passes to unbindService, as checked below.
		ServiceConnection bound = shadowOf(app).getBoundServiceConnections().get(0);
		service.unRegisterShareService();
		assertEquals(List.of(bound), shadowOf(app).getUnboundServiceConnections());
	}
	
	@Test
	public void screenScaleIsSetAndReadBack() {
		StandInShareService.install(app);
		SelnoliaScreenScaleTool tool = register().getSelnoliaScreenScaleTool();
		assertTrue(tool.setScreenScale(90));
		assertEquals(90, tool.getScreenScale());
	}
	
	@Test
	public void screenRotationIsSetAndReadBack() {
		StandInShareService.install(app);
		SelnoliaScreenRotateTool tool = register().getSelnoliaScreenRotateTool();
		assertTrue(tool.setScreenRotation(3));
		assertEquals(3, tool.getScreenRotation());
	}
	
	@Test
	public void resolutionIsSetByIndexFlagAndHDMICode() {
		StandInShareService.install(app);
		SelnoliaResolutionTool tool = register().getSelnoliaResolutionTool();
		assertEquals(3, tool.getResolutionList().length);
		// Index 2 is the third entry in the service's lists, whose flag is TV_SYS_2160P_30HZ.
		// Setting the 720p flag afterwards moves the index back to 1, its position in the list.
		assertTrue(tool.setResolution(2));
		assertEquals(2, tool.getResolution());
		assertEquals(SelnoliaResolutionTool.TV_SYS_2160P_30HZ, tool.getResolutionFlag());
		assertTrue(tool.setResolutionByFlag(SelnoliaResolutionTool.TV_SYS_720P_60HZ));
		assertEquals(1, tool.getResolution());
		assertTrue(tool.checkIfHDMIPlugged());
		// getHDMIResolutions is a 31-entry array indexed by code, where 1 marks a supported code.
		// Entry 6 being 1 is why setHDMIResolution(6) returns 0 for success.
		assertEquals(1, tool.getHDMIResolutions()[6]);
		assertEquals(0, tool.setHDMIResolution(6));
		assertEquals(6, tool.getHDMIResolution());
	}
	
	/**
	 * Tools built with a null proxy never reach a service. Getters return fixed defaults: scale
	 * 50, rotation 0, a null list, index 0, flag "0", HDMI code 0 and a zeroed 31-entry array.
	 * Setters report failure with false or -1 instead of throwing.
	 */
	@Test
	public void toolsFallBackWithANullProxy() {
		SelnoliaScreenScaleTool scale = new SelnoliaScreenScaleTool(app, null);
		assertEquals(50, scale.getScreenScale());
		assertFalse(scale.setScreenScale(90));
		SelnoliaScreenRotateTool rotate = new SelnoliaScreenRotateTool(app, null);
		assertEquals(0, rotate.getScreenRotation());
		assertFalse(rotate.setScreenRotation(1));
		SelnoliaResolutionTool resolution = new SelnoliaResolutionTool(app, null);
		assertNull(resolution.getResolutionList());
		assertEquals(0, resolution.getResolution());
		assertFalse(resolution.setResolution(1));
		assertEquals("0", resolution.getResolutionFlag());
		assertFalse(resolution.setResolutionByFlag("6"));
		assertFalse(resolution.checkIfHDMIPlugged());
		assertArrayEquals(new int[31], resolution.getHDMIResolutions());
		assertEquals(-1, resolution.setHDMIResolution(6));
		assertEquals(0, resolution.getHDMIResolution());
	}
}
