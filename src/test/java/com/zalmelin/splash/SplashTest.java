/*
 * Tests the splash launcher by calling Splash.main directly and inspecting the windows it opens. A
 * static AWT listener records every opened window; run clears that list, launches, and returns the
 * first Splash found. After each test, restore resets the default locale and the logo property so
 * later tests start from defaults.
 */
package com.zalmelin.splash;

import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;

public class SplashTest {

    // every window opened, the splash and the client's
    private static final List<Window> opened = new CopyOnWriteArrayList<Window>();

    static {
	// Registered once when the class loads, so the client's frame is recorded as well as the
	// splash.
	Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
	    if (e.getID() == WindowEvent.WINDOW_OPENED)
		opened.add(((WindowEvent) e).getWindow());
	}, AWTEvent.WINDOW_EVENT_MASK);
    }

    private final Locale locale = Locale.getDefault();

    // runs the launcher as the program does and returns the splash window it showed
    private static Window run(String... args) throws Exception {
	opened.clear();
	Splash.main(args);
	for (Window w : opened)
	    if (w instanceof Splash)
		return w;
	return null;
    }

    @After
    public void restore() {
	Locale.setDefault(locale);
	System.clearProperty("logo");
    }

    @Test
    public void showsEnglishImageCentred() throws Exception {
	Locale.setDefault(Locale.ENGLISH);
	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	// A 320x200 image on a 1920x1080 screen should sit at (800, 440).
	assertEquals(new Rectangle(d.width / 2 - 160, d.height / 2 - 100, 320, 200), run().getBounds());
    }

    @Test
    public void picksImageByLocaleOrLogo() throws Exception {
	Locale.setDefault(Locale.FRENCH);
	assertEquals(new Dimension(300, 180), run().getSize());
	Locale.setDefault(Locale.ENGLISH);
	// With the locale English, only the logo property can select the 300x180 French image.
	System.setProperty("logo", "aboutFR.gif");
	assertEquals(new Dimension(300, 180), run().getSize());
    }

    @Test
    public void startsClientWithArgumentsThenClosesSplash() throws Exception {
	// The splash must already be undisplayable once main returns with the client started.
	assertFalse(run("hello", "world").isDisplayable());
	assertTrue(opened.stream().anyMatch(w -> w instanceof Frame && "hello world".equals(((Frame) w).getTitle())));
    }

}
