package com.branotor.pig020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branotor.pig020.activity.MainActivity;
import com.branotor.pig020.utils.common.AppConfig;

import org.junit.Test;

public class StartAndLogInTest extends TillTest {

	@Test
	public void merchantLogsInFromTheLauncher() throws Exception {
		MainActivity main = logInAs(true);
		assertEquals("1001", AppConfig.merchantId);
		assertTrue(main.findViewById(R.id.fyt_content) != null);
	}
}
