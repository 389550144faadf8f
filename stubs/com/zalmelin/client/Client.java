// Stand-in for the client application that the splash launcher is shipped with:
// it only opens a main window titled with its arguments, which ends the program when closed.
package com.zalmelin.client;

import javax.swing.JFrame;

public final class Client {

    public static void main(String args[]) {
	JFrame frame = new JFrame(String.join(" ", args));
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.setSize(480, 320);
	frame.setVisible(true);
    }

}
