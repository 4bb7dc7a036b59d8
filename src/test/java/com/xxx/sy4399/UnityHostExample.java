/*
 * Reads a plain-text script of routed calls, skipping blank and comment lines, and sends each
 * through StartedApp.call, printing the line and the string it returned.
 */
package com.xxx.sy4399;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: plays Unity's part and no more. It launches MainActivity, makes the handshake
 * (setDefaultCallbackGameObj, checkAppReady), then runs each line of a calls file
 * ("Manager.method [json array]") through callByJson and prints what came back.
 * Run with: mvn -B test -Dtest=UnityHostExample [-Dunity.calls=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		// Sends ShadowLog output to standard out so ZwPlatform and Unity log lines print between
		// the calls they answer.
		ShadowLog.stream = System.out;
		String calls = System.getProperty("unity.calls", "src/test/resources/unity-calls.txt");
		MainActivity activity = StartedApp.start();
		for (String line : Files.readAllLines(Paths.get(calls), StandardCharsets.UTF_8)) {
			// Only a # in the first column marks a comment; an indented # line is run as a call.
			if (line.trim().isEmpty() || line.startsWith("#"))
				continue;
			// Splits at the first space only: SdkManager.canEnter ["Server 1","s1"] gives the name
			// and the whole array, its inner space kept; with no space the arguments are "".
			String[] call = line.trim().split(" ", 2);
			System.out.println("callByJson " + line.trim());
			String result = StartedApp.call(activity, call[0], call.length > 1 ? call[1] : "");
			System.out.println("  returned \"" + result + "\"");
		}
	}
}
