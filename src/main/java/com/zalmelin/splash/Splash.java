/*
 * Shows a centered splash image, picked by the default locale's language or overridden by the
 * "logo" system property, while a client application starts. main invokes the client's static main
 * by reflection on the same thread, so the splash stays up until that call returns, then 1.5
 * seconds more. The window and its hidden owner frame are then both disposed.
 */
package com.zalmelin.splash;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.lang.reflect.Method;
import java.util.Locale;

public final class Splash extends Window {
    private static final long serialVersionUID = 520L;

    // main class of the application started behind the splash screen
    private static final String clientName = "com.zalmelin.client.Client";

    private Image image;

    private Splash(String imagePath) {
	// A Window needs an owner frame; this invisible one is disposed at the end of main through
	// getOwner.
	super(new Frame());
	this.image = load(imagePath);
	// load the image
	MediaTracker mt = new MediaTracker(this);
	try {
	    mt.addImage(this.image, 0);
	    // Blocks until the image is loaded, so the width and height read below are known sizes
	    // rather than -1.
	    mt.waitForAll();
	} catch (Throwable t) {
	}
	int iWidth = this.image.getWidth(this);
	int iHeight = this.image.getHeight(this);
	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	// Centers the window: a 400x300 image on a 1920x1080 screen gets x = 960 - 200 = 760 and y =
	// 540 - 150 = 390.
	this.setBounds(d.width / 2 - iWidth / 2, d.height / 2 - iHeight / 2, iWidth, iHeight);
    }

    public void dispose() {
	super.dispose();
	this.image = null;
    }

    private static Image load(String name) {
	try {
	    return Toolkit.getDefaultToolkit().createImage(Splash.class.getResource(name));
	} catch (Exception e) {
	    System.err.println("Error trying to load image " + name);
	    return null;
	}
    }

    public void paint(Graphics g) {
	g.drawImage(this.image, 0, 0, this);
    }

    public static void main(String args[]) throws SecurityException, NoSuchMethodException, ClassNotFoundException {
	String imageName;
	if (Locale.getDefault().getLanguage().equalsIgnoreCase("FR")) {
	    imageName = "/com/zalmelin/splash/res/aboutFR.gif";
	} else {
	    imageName = "/com/zalmelin/splash/res/aboutEN.gif";
	}
	if (null != System.getProperty("logo"))
	    imageName = "/com/zalmelin/splash/res/" + System.getProperty("logo");
	Splash win = new Splash(imageName);
	win.show();
	try {
	    Method m = Class.forName(clientName).getMethod("main", String[].class);
	    // The receiver is null because main is static; wrapping args in an Object array passes it
	    // as one String[] argument instead of spreading its elements.
	    m.invoke(null, new Object[] { args });
	    Thread.sleep(1500);
	} catch (Throwable t) {
	    t.printStackTrace();
	}
	win.dispose();
	win.getOwner().dispose();
    }

}
